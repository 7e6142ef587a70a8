/*
 * Builds a mixed RecyclerView news feed from News rows of seven registered types: section titles
 * (1), big picture cards with text (2) or picture only (8), article rows with an audio marker (3),
 * a picture carousel (5), a topic banner (6), and type 4, which has a layout but no case in
 * convert. Most rows draw on their own News. The carousel instead draws on the list stored by
 * updateData, so updateData should run before a type 5 row binds. Types 2 and 8 share one layout
 * and switch the title and time on or off, so each case sets every visibility it relies on. All
 * taps, including those inside the carousel, reach the one OnItemClickListener.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.imageloader.ShowImageUtils;
import com.calbedor.jczx.utils.network.StringUtils;
import com.calbedor.jczx.view.LunBoViewPager;

import java.util.List;

public class OrderMultipleAdapterYaoWen extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    Context context;
    News jd1 ,jd2;
    private OnItemClickListener listener;
    List<News> jieDuNews;
    List<News> ztLink;
    /**
     * tupianLink stays null until updateData is called. It is handed to the type 5 carousel on
     * every bind.
     */
    List<News>  tupianLink;

    public OrderMultipleAdapterYaoWen(Context context, List<News> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.layout_title_flag);
        addItemType(2, R.layout.layout_adapter_type_big_img);
        // Type 8 reuses the big-picture layout of type 2. The two differ only in what convert
        // shows or hides.
        addItemType(8, R.layout.layout_adapter_type_big_img);
        addItemType(3, R.layout.layout_adapter_type_normal);
        addItemType(4, R.layout.layout_two_pic);
        addItemType(5, R.layout.layout_pic_lunbo);
        addItemType(6, R.layout.layout_pic_zt);
    }

    /**
     * Stores the three lists by reference and triggers no refresh, so rows already on screen keep
     * their old content until they are bound again. szf must be non-null because its list field is
     * read directly.
     */
    public void updateData(ChannelSZF szf, List<News> links, List<News> ztLinks){
        this.jieDuNews = szf.list;
        this.tupianLink = links;
        this.ztLink = ztLinks;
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
                // Topic pictures get 4 and 1 in suitDisplay and others get 16 and 9. The choice is
                // made per item because the same view can serve both kinds.
                if (item.isZtPic()) {
                    CommonUtil.suitDisplay(helper.getView(R.id.iv_pic_big), 4, 1);
                } else {
                    CommonUtil.suitDisplay(helper.getView(R.id.iv_pic_big), 16, 9);
                }

                // Title and time are shown again here because a type 8 row bound earlier in this
                // recycled view may have hidden them.
                helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                // This check matches TextUtils.isEmpty: a null or "" imgurl hides the picture.
                if (item.getImgurl() != null && !"".equals(item.getImgurl())) {
                    helper.getView(R.id.iv_pic_big).setVisibility(View.VISIBLE);
                    ShowImageUtils.showImageView(helper.getView(R.id.iv_pic_big), item.imgurl);
                } else {
                    helper.getView(R.id.iv_pic_big).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                helper.setOnClickListener(R.id.ll_pic_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;

            case 8:
                if (item.isZtPic()) {
                    CommonUtil.suitDisplay(helper.getView(R.id.iv_pic_big), 4, 1);
                } else {
                    CommonUtil.suitDisplay(helper.getView(R.id.iv_pic_big), 16, 9);
                }
                // Type 8 loads without checking for an empty url and forces the picture visible,
                // undoing a hide left by a type 2 row that had no image.
                ShowImageUtils.showImageView(helper.getView(R.id.iv_pic_big), item.imgurl);
                helper.getView(R.id.iv_pic_big).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_title).setVisibility(View.GONE);
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.setOnClickListener(R.id.ll_pic_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;

            case 3:
                final ImageView iv = helper.getView(R.id.iv_pic);
                if (TextUtils.isEmpty(item.imgurl)) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    ShowImageUtils.showImageView(iv, item.imgurl);
                }
                helper.setText(R.id.tv_title, StringUtils.replaceStr(item.title));
                helper.setText(R.id.tv_time, item.updatedate);
                // Only an xwbj value of exactly 1 shows the audio icon; 0 or any other value hides
                // it. Both branches set it for recycled views.
                if (item.getXwbj() == 1) {
                    helper.setVisible(R.id.iv_audio, true);
                } else {
                    helper.setVisible(R.id.iv_audio, false);
                }
                helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, helper.getItemViewType());
                    }
                });
                break;

            case 5:
                LunBoViewPager lunBoViewPager = helper.getView(R.id.lubBoPic);
                CommonUtil.suitDisplay(lunBoViewPager, 3, 1);
                // Carousel taps report the News tapped inside the carousel, not this row's item.
                // The view type passed along is still this row's.
                lunBoViewPager.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
                    @Override
                    public void OnItemClick(News news) {
                        listener.OnItemClick(news, helper.getItemViewType());
                    }
                });
                // The carousel is reloaded on each bind from whatever list updateData last stored.
                lunBoViewPager.initData(tupianLink);
                lunBoViewPager.onPause();
                break;

            case 6:
                ImageView ztImage = helper.getView(R.id.iv_pic_zt);
                // A banner with no imgurl is hidden. Otherwise it gets 23 and 10 in suitDisplay
                // and is shown. The click handler sits on the picture itself, so a hidden banner
                // cannot be tapped.
                if (TextUtils.isEmpty(item.imgurl)) {
                    ztImage.setVisibility(View.GONE);
                } else {
                    CommonUtil.suitDisplay(ztImage, 23, 10);
                    ztImage.setVisibility(View.VISIBLE);
                    com.calbedor.jczx.utils.imageloader.ShowImageUtils.showImageView(ztImage, item.imgurl);
                }

                helper.setOnClickListener(R.id.iv_pic_zt, new View.OnClickListener() {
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
