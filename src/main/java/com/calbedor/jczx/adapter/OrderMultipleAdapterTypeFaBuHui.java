/*
 * Binds a mixed RecyclerView list of News rows. Type 1 rows are a section title showing cname.
 * Type 3 rows show an optional picture, a cleaned title and the update time. The base class picks
 * each row's layout by matching itemType against the table built in the constructor, then calls
 * convert to fill it. Taps on either kind go to the single OnItemClickListener, which gets the
 * News and the row's view type, so the caller can tell titles from articles.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.imageloader.ImageLoaderManager;
import com.calbedor.jczx.utils.network.StringUtils;

import java.util.List;

public class OrderMultipleAdapterTypeFaBuHui extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    private OnItemClickListener listener;

    public OrderMultipleAdapterTypeFaBuHui(Context context, List<News> data) {
        super(data);
        this.context = context;
        // Only values 1 and 3 have both a registered layout and a case in convert.
        addItemType(1, R.layout.layout_title_flag);
        addItemType(3, R.layout.layout_adapter_type_normal);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        switch (item.itemType) {
            case 1:
                helper.setText(R.id.tv_title_flag, item.cname);
                helper.setOnClickListener(R.id.tv_title_flag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so setOnItemClickListener must
                        // have been called before any row can be tapped.
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
            case 3:
                ImageView imageView = helper.getView(R.id.iv_pic);
                // Visibility is set on both branches because row views are recycled, and a picture
                // hidden for an earlier item would otherwise stay hidden.
                if (TextUtils.isEmpty(item.imgurl)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance(context).displayImage(imageView, item.imgurl);
                }
                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
