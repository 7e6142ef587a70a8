/*
 * Shows a flat RecyclerView list of News articles, each as type 2 in the normal article layout: an
 * optional thumbnail, a cleaned title and the update time. Items with any other itemType have no
 * registered layout and no case in convert. A tap on a row calls the OnItemClickListener with the
 * News and its view type.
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

public class OrderMultipleAdapterTypeList extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    private OnItemClickListener listener;

    public OrderMultipleAdapterTypeList(Context context, List<News> data) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.layout_adapter_type_normal);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        switch (item.itemType) {
            case 2:
                ImageView imageView = helper.getView(R.id.iv_pic);
                // TextUtils.isEmpty treats null and "" alike, and both hide the thumbnail. Setting
                // VISIBLE in the other branch restores a view hidden for an earlier, recycled
                // item.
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
                        // The listener is read at tap time, so setOnItemClickListener must run
                        // before rows can be tapped.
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
