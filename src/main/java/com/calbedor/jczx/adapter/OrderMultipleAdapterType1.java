/*
 * Renders channel News items through BaseMultiItemQuickAdapter. Types 2 and 4 share one normal-row
 * layout and one binding branch, while type 3 uses a big-image layout sized from the screen width.
 * Each branch fills the title and time and forwards taps, with the item and the holder's view
 * type, to the listener set by setOnItemClickListener. That listener has to be set before a row is
 * tapped.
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
import com.calbedor.jczx.utils.imageloader.ShowImageUtils;
import com.calbedor.jczx.utils.network.StringUtils;

import java.util.List;

/**
 * 频道新闻列表：2 和 4 为普通新闻行，3 为大图行（专题频道）。
 */
public class OrderMultipleAdapterType1 extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    private OnItemClickListener listener;

    public OrderMultipleAdapterType1(Context context, List<News> data) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.layout_adapter_type_normal);
        // Registering two types on the same layout lets a single case in convert bind both.
        addItemType(4, R.layout.layout_adapter_type_normal);
        addItemType(3, R.layout.layout_adapter_type_big_img);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        switch (item.itemType) {
            case 2:
            case 4:
                ImageView imageView = helper.getView(R.id.iv_pic);
                // 两个分支都设置可见性，避免复用的行留着上一行的图片
                if (TextUtils.isEmpty(item.imgurl)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    // This branch loads images through ImageLoaderManager, while the big-image
                    // branch uses ShowImageUtils.
                    ImageLoaderManager.getInstance(context).displayImage(imageView, item.imgurl);
                }
                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                // xwbj 为 1 的是音频新闻，显示音频图标
                helper.setVisible(R.id.iv_audio, item.getXwbj() == 1);
                helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows from this branch report 2 or 4, so the listener can still tell the
                        // two types apart.
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
            case 3:
                ImageView bigImage = helper.getView(R.id.iv_pic_big);
                // 大图按 16:9 显示
                CommonUtil.suitDisplay(bigImage, 16, 9);
                ShowImageUtils.showImageView(bigImage, item.imgurl);
                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                // For big-image rows, the whole ll_pic_item container is the tap target.
                helper.setOnClickListener(R.id.ll_pic_item, new View.OnClickListener() {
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
