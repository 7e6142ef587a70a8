/*
 * Renders a mixed list of News through BaseMultiItemQuickAdapter, which picks the layout
 * registered for each item's type and then calls convert to fill it. Every branch sends clicks to
 * the single OnItemClickListener, passing the item and its holder view type. That listener must be
 * set through setOnItemClickListener before the first tap, or the click handler dereferences null.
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

/**
 * 领导/互动页列表：1 为栏目标题行，3 为普通新闻行，4 为列表第一条的整幅图片行。
 */
public class OrderMultipleAdapterShengZhang extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    /**
     * This field is null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public OrderMultipleAdapterShengZhang(Context context, List<News> data) {
        super(data);
        this.context = context;
        // Each addItemType pairs a type value with a layout. convert has branches only for these
        // three values, so it fills nothing for an item of any other type.
        addItemType(1, R.layout.layout_title_flag);
        addItemType(3, R.layout.layout_adapter_type_normal);
        addItemType(4, R.layout.layout_adapter_type_img_header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final News item) {
        // The case values are the same numbers registered in the constructor.
        switch (item.itemType) {
            case 1:
                helper.setText(R.id.tv_title_flag, item.cname);
                helper.setOnClickListener(R.id.tv_title_flag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type comes from the holder, so the listener receives the type of the
                        // row that was tapped, for example 1 for a title row.
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;

            case 3:
                // 标题为空的行高度置 0 隐藏；每个分支都设置高度，避免复用的行保留旧值
                ViewGroup.LayoutParams linearParams = helper.itemView.getLayoutParams();
                if (TextUtils.isEmpty(item.title)) {
                    linearParams.height = 0;
                } else {
                    // dip2px(80) at density 2.0 gives (int)(160 + 0.5) = 160 px.
                    linearParams.height = CommonUtil.dip2px(80);
                }
                helper.itemView.setLayoutParams(linearParams);
                ImageView iv = helper.getView(R.id.iv_pic);
                // Both paths set the visibility, so a reused row never keeps an earlier picture.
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

            case 4:
                // 列表第一条：只显示图片，点击与普通行一样上报
                ImageView single = helper.getView(R.id.iv_pic_single);
                // Unlike the normal row, this branch does no empty check, so the URL goes to the
                // loader as it is.
                ShowImageUtils.showImageView(single, item.imgurl);
                helper.setOnClickListener(R.id.iv_pic_single, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;
        }
    }

    /**
     * This replaces any earlier listener; all three row types call whichever one was set last.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
