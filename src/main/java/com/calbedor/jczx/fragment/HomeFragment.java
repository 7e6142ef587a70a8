/*
 * Builds the home screen's channel tabs: each selected Channel gets a page fragment in a
 * ViewPager, titled in a ColorTrackTabLayout. When both channel lists are saved in
 * SharedPreferenceUtils, the tabs are built from them at once, and a server request then adjusts
 * the unselected list. Otherwise the server's lists are taken whole, and the tabs are built when
 * they arrive. The category icon opens ChannelDialogFragment, whose OnChannelListener callbacks
 * edit the lists in place, and closing it saves both lists again.
 */
package com.calbedor.jczx.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.ChannelPagerAdapter;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.bean.Channels;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.fragment.channel.NewsListFragment;
import com.calbedor.jczx.fragment.channel.ShengZhangFragment;
import com.calbedor.jczx.fragment.channel.YaoWenFragment;
import com.calbedor.jczx.listener.OnChannelListener;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.view.ChannelDialogFragment;
import com.calbedor.jczx.view.colortrackview.ColorTrackTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnChannelListener{

    @BindView(R.id.tab)
    ColorTrackTabLayout tab;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    Gson mGson = new Gson();
    ChannelPagerAdapter mTitlePagerAdapter;
    /**
     * Built in the same order as mSelectedDatas, so the page at index i belongs to the channel at
     * index i there.
     */
    List<BaseFragment> mFragments = new ArrayList<>();

    List<Channel> mSelectedDatas = new ArrayList<>();
    List<Channel> mUnSelectedDatas = new ArrayList<>();

    @Override
    public void initData() {
        getTitleData();
    }

    @Override

    public void setListener() {

    }

    /**
     * Selected plus unselected channels as read from preferences; set only on the cached path of
     * getTitleData and used as the baseline for the fresh server lists.
     */
    List<Channel> allCache;

    /**
     * With isCategory false the server's lists replace both local lists; with it true only the
     * unselected list is adjusted against allCache. Both branches save the two lists as JSON, and
     * errors are ignored.
     */
    private void getChannels(String url,final boolean isCategory) {
        cot.getChannels(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object data) {
                if (isCategory){
                    // add_more is the same object as mUnSelectedDatas, so the changes below edit
                    // the live unselected list.
                    List<Channel> add_more = mUnSelectedDatas;
                    List<Channel> add = new ArrayList<>();
                    Channels channels = (Channels) data;
                    add.addAll(channels.getGd());
                    add.addAll(channels.getMore());
                    // add holds every channel the server now offers; whatever
                    // ListUtils.getDiffrent returns for it and allCache is added to or removed
                    // from the unselected list, as the shared ListUtils.isAdd flag decides.
                    List<Channel> del_a = ListUtils.getDiffrent(add,allCache);
                    if (ListUtils.isAdd){
                        add_more.addAll(del_a);
                    }else {
                        for(int j = 0;j<del_a.size();j++){
                            add_more.remove(del_a.get(j));
                        }
                    }
                    // No message is posted in this branch, so the tabs built from the cache stay
                    // as they are.
                    String gd = mGson.toJson(mSelectedDatas);
                    SharedPreferenceUtils.setTitleSelect(context,gd);
                    String more = mGson.toJson(add_more);
                    SharedPreferenceUtils.setTitleUnSelect(context,more);
                }else {
                    Channels channels = (Channels) data;
                    mSelectedDatas = channels.getGd();
                    mUnSelectedDatas = channels.getMore();
                    for (int i = 0;i < mSelectedDatas.size();i++){
                        mSelectedDatas.get(i).setItemType(3);
                    }
                    for (int i = 0;i < mUnSelectedDatas.size();i++){
                        mUnSelectedDatas.get(i).setItemType(3);
                    }
                    String gd = mGson.toJson(mSelectedDatas);
                    SharedPreferenceUtils.setTitleSelect(context,gd);
                    String more = mGson.toJson(mUnSelectedDatas);
                    SharedPreferenceUtils.setTitleUnSelect(context,more);;
                    // mHandler runs on the main looper, so initChannelData touches the views on
                    // the main thread whichever thread delivers the callback.
                    mHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void callBackError(int errorCode) {

            }
        });
    }

    /**
     * Both saved strings must be non-empty to use the cache; if either is missing, nothing is
     * shown until the request returns.
     */
    private void getTitleData(){
        String gd = (String) SharedPreferenceUtils.getTitleSelect(context, "");
        String more = (String) SharedPreferenceUtils.getTitleUnSelect(context, "");
        if (TextUtils.isEmpty(gd)||TextUtils.isEmpty(more)){
            getChannels(getArguments().getString(AppConstant.INSTANCE.getURL()),false);
        }else {
            List<Channel> gd1 = mGson.fromJson(gd, new TypeToken<List<Channel>>(){}.getType());
            List<Channel> more1 = mGson.fromJson(more, new TypeToken<List<Channel>>(){}.getType());
            mSelectedDatas.addAll(gd1);
            mUnSelectedDatas.addAll(more1);
            initChannelData();
            allCache = new ArrayList<>();
            allCache.addAll(gd1);
            allCache.addAll(more1);
            getChannels(getArguments().getString(AppConstant.INSTANCE.getURL()),true);
        }
    }
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initChannelData();
        }
    };

    /**
     * Rebuilds mFragments from mSelectedDatas and picks the page type by channel name: "动态" gets a
     * YaoWenFragment, "互动", "书记" and "市长" get a ShengZhangFragment, and any other name gets a
     * NewsListFragment that also receives the name.
     */
    public void initChannelData() {
        mFragments.clear();
        for (int i = 0; i < mSelectedDatas.size(); i++) {
            BaseFragment homeListFragment;
            if ("动态".equals(mSelectedDatas.get(i).cname)){
                homeListFragment = YaoWenFragment.newInstance(mSelectedDatas.get(i).cid,mSelectedDatas.get(i).documents);
            }else if ("互动".equals(mSelectedDatas.get(i).cname)||"书记".equals(mSelectedDatas.get(i).cname)||"市长".equals(mSelectedDatas.get(i).cname)){
                homeListFragment = ShengZhangFragment.newInstance(mSelectedDatas.get(i).cid,mSelectedDatas.get(i).documents);
            }else {
                homeListFragment = NewsListFragment.newInstance(mSelectedDatas.get(i).cid,mSelectedDatas.get(i).documents,mSelectedDatas.get(i).cname);
            }
            mFragments.add(homeListFragment);
        }

        if (mTitlePagerAdapter == null) {
            mTitlePagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), mFragments, mSelectedDatas);
            mVp.setAdapter(mTitlePagerAdapter);
            tab.setSelectedTabIndicatorHeight(0);
            tab.setTabPaddingLeftAndRight(CommonUtil.dip2px(10), CommonUtil.dip2px(10));
            // Posted so it runs after layout, when measured widths are set; the strip's minimum
            // width becomes its own width plus the category icon's width.
            tab.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup slidingTabStrip = (ViewGroup) tab.getChildAt(0);
                    //添加padding
                    slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + iconCategory.getMeasuredWidth());
                }
            });
        } else {
            mTitlePagerAdapter.updateList(mFragments);
        }
        // The limit equals the page count, so pages are kept rather than recreated while swiping.
        mVp.setOffscreenPageLimit(mSelectedDatas.size());
        tab.setupWithViewPager(mVp);
    }


    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        ChannelDialogFragment channelDialogFragment = ChannelDialogFragment.newInstance(mSelectedDatas, mUnSelectedDatas);
        channelDialogFragment.setOnChannelListener(this);
        channelDialogFragment.show(getChildFragmentManager(), "CHANNEL");
        //监听频道页的关闭事件
        channelDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewGroup slidingTabStrip = (ViewGroup) tab.getChildAt(0);
                //先把原来的padding去掉
                slidingTabStrip.setMinimumWidth(0);
                // measure(0,0) passes MeasureSpec.UNSPECIFIED with size 0, so the strip reports
                // the width its tabs need once the old minimum is cleared.
                slidingTabStrip.measure(0,0);
                //重新添加上padding
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + iconCategory.getMeasuredWidth());

                SharedPreferenceUtils.setTitleSelect(context,mGson.toJson(mSelectedDatas));

                SharedPreferenceUtils.setTitleUnSelect(context,mGson.toJson(mUnSelectedDatas));
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // Both lists move by the same positions so each page stays beside its channel.
        listMove(mSelectedDatas,starPos,endPos);
        listMove(mFragments,starPos,endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // The page is made with the same name rule as initChannelData and appended to mFragments,
        // while the channel is inserted at endPos.
        Channel channelBean = mUnSelectedDatas.remove(starPos);
        mSelectedDatas.add(endPos,channelBean);
        if ("动态".equals(channelBean.cname)){
            mFragments.add(YaoWenFragment.newInstance(channelBean.cid,channelBean.documents));
        }else if ("互动".equals(channelBean.cname)||"书记".equals(channelBean.cname)||"市长".equals(channelBean.cname)){
            mFragments.add((ShengZhangFragment.newInstance(channelBean.cid,channelBean.documents)));
        }else {
            mFragments.add((NewsListFragment.newInstance(channelBean.cid,channelBean.documents,channelBean.cname)));
        }
        mTitlePagerAdapter.updateList(mFragments);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        Channel channelBean = mSelectedDatas.remove(starPos);
        mUnSelectedDatas.add(endPos,channelBean);
        mFragments.remove(starPos);
        mTitlePagerAdapter.updateList(mFragments);
    }

    /**
     * endPos indexes the list after removal: [A, B, C, D] with starPos 0 and endPos 2 becomes [B,
     * C, D], then [B, C, A, D].
     */
    private void listMove(List list, int starPos, int endPos) {
        Object o = list.get(starPos);
        list.remove(starPos);
        list.add(endPos, o);
    }

}
