/*
 * Fills a RecyclerView from News rows with four registered types: a section title (1), a header
 * picture (2), an article row with an optional thumbnail, cleaned title and time (3), and type 4.
 * Type 4's layout is inflated, but convert leaves it unfilled. Title and article rows forward taps
 * to the OnItemClickListener with the News and the row's view type. The header picture gets no
 * click handler here.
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
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.imageloader.ImageLoaderManager;
import com.calbedor.jczx.utils.network.StringUtils;

import java.util.List;

public class OrderMultipleAdapterTypeFile extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    private OnItemClickListener listener;

    public OrderMultipleAdapterTypeFile(Context context, List<News> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.layout_title_flag);
        addItemType(2, R.layout.layout_adapter_type_img_header);
        addItemType(3, R.layout.layout_adapter_type_normal);
        // Type 4 falls to the default branch in convert, so it shows only what its layout holds by
        // itself.
        addItemType(4, R.layout.layout_adapter_type_img_search);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        switch (item.itemType) {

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
                ImageView img = helper.getView(R.id.iv_pic_single);
                // The header picture gets 3 and 1 through CommonUtil.suitDisplay and is then
                // loaded. Unlike type 3, it is never hidden when imgurl is empty.
                CommonUtil.suitDisplay(img, 3, 1);
                ImageLoaderManager.getInstance(context).displayImage(img, item.imgurl);
                break;
            case 3:
                ImageView imageView = helper.getView(R.id.iv_pic);
                // A null or empty imgurl hides the thumbnail. Setting VISIBLE in the other branch
                // undoes a hide left over from a recycled view.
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
                        // The listener must be set before a title or article row is tapped, since
                        // it is read only when the tap happens.
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
