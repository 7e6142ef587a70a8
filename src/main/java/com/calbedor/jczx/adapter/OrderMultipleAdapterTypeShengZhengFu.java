/*
 * Binds RecyclerView rows of News in four types: 1 and 11 share one title layout and are filled
 * the same way, 2 is a large picture card, and 3 is an article row. Pictures load through
 * ShowImageUtils. A type 3 row with no title collapses to zero height so it takes no space. Every
 * tap goes to the OnItemClickListener with the News and the row's view type. Because 1 and 11 stay
 * distinct view types, the listener can tell them apart even though they look identical.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.imageloader.ShowImageUtils;
import com.calbedor.jczx.utils.network.StringUtils;

import java.util.List;

public class OrderMultipleAdapterTypeShengZhengFu extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    private OnItemClickListener listener;

    public OrderMultipleAdapterTypeShengZhengFu(Context context, List<News> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.layout_title_flag_szf);
        // Both title types inflate layout_title_flag_szf. Registering them separately keeps their
        // view types apart for the click callback.
        addItemType(11, R.layout.layout_title_flag_szf);
        addItemType(2, R.layout.layout_adapter_type_big_img);
        addItemType(3, R.layout.layout_adapter_type_normal);

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        switch (item.itemType) {
            case 11:
                helper.setText(R.id.tv_title_flag, item.cname);
                helper.setOnClickListener(R.id.tv_title_flag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
            case 1:
                helper.setText(R.id.tv_title_flag, item.cname);
                helper.setOnClickListener(R.id.tv_title_flag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_pic_big);
                // The big picture gets 16 and 9 through CommonUtil.suitDisplay before loading.
                // Unlike type 3, it is not hidden when imgurl is empty.
                CommonUtil.suitDisplay(imageView, 16, 9);

                ShowImageUtils.showImageView(helper.getView(R.id.iv_pic_big), item.imgurl);
                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                helper.setOnClickListener(R.id.ll_pic_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;

            case 3:
                ViewGroup.LayoutParams linearParams = helper.itemView.getLayoutParams();
                // Height is written on both branches because the row's LayoutParams travel with
                // the recycled view. An empty title gives 0; otherwise the height is
                // CommonUtil.dip2px(80). Without the else, a row collapsed once would stay
                // collapsed for later items.
                if (TextUtils.isEmpty(item.title)) {
                    linearParams.height = 0;
                } else {
                    linearParams.height = CommonUtil.dip2px(80);
                }

                // Re-applying the params makes the view lay out again with the new height.
                helper.itemView.setLayoutParams(linearParams);
                ImageView iv = helper.getView(R.id.iv_pic);
                // Visibility is set both ways so a thumbnail hidden for an earlier item in this
                // view reappears when this item has an imgurl.
                if (TextUtils.isEmpty(item.imgurl)) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    ShowImageUtils.showImageView(iv, item.imgurl);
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
