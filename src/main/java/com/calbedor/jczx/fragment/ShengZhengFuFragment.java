/*
 * Loads a list page plus a footer for one channel and routes item clicks to detail screens.
 * initData builds a PresenterSZF, derives a list URL from the fragment's URL argument and requests
 * it. callBackBean splits the ShengZhengFu result into list items and two footer lists, then posts
 * to mHandler, which builds the RecyclerView adapter and footer. Pull-to-refresh simply reruns
 * initData.
 */
package com.calbedor.jczx.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeShengZhengFu;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.presenter.PresenterSZF;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.FooterView;

import java.util.ArrayList;
import java.util.List;

public class ShengZhengFuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, BeanCallBack {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private FooterView footerView;
    private OrderMultipleAdapterTypeShengZhengFu mAdapter;
    PresenterSZF presenter;
    List<News> allChannels = new ArrayList<>();
    List<ChannelSZF> allChannels_zzjg = new ArrayList<>();
    List<ChannelSZF> allChannels_ldzc = new ArrayList<>();

    @Override
    public void initData() {
        presenter = new PresenterSZF(this);
        // String.replace changes every "channels" in the URL, so ".../channels/12" becomes
        // ".../list/12".
        String url = getArguments().getString(AppConstant.INSTANCE.getURL()).replace("channels","list");
        Log.e("获取地址",url);
        presenter.getChannels(url);
    }

    @Override
    public void setListener() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Each refresh makes a new presenter and a new request; the spinner is stopped by the handler
     * or by callBackError.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            // The layout manager, adapter and footer are all recreated on each load, so a refresh
            // replaces the previous list rather than adding to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeShengZhengFu(context, allChannels));
            footerView = new FooterView(context);
            // Argument order is allChannels_ldzc first, then allChannels_zzjg.
            footerView.initData(allChannels_ldzc,allChannels_zzjg);
            mAdapter.addFooterView(footerView);
            mAdapter.setOnItemClickListener(ShengZhengFuFragment.this);
        }
    };

    @Override
    public void OnItemClick(Object item, int itemType) {
        // Routing by itemType: 1 goes to ShengZhangActivity when cname starts with "市长", "书记" or
        // "副书记", and to ListViewActivity otherwise; 4 goes to WebActivity; 11 goes to
        // ListViewActivity; 7 does nothing; any other type goes to NewsDetailActivity. Each call
        // passes AppConstant's MODEL value and the item.
        if (itemType == 1) {
            News news = (News) item;
            // "副书记" needs its own test because it does not start with "书记".
            if (news.cname.startsWith("市长") || news.cname.startsWith("书记") || news.cname.startsWith("副书记")) {
                startActivity(AppConstant.INSTANCE.getMODEL(), news, ShengZhangActivity.class);
            } else {
                startActivity(AppConstant.INSTANCE.getMODEL(), news, ListViewActivity.class);
            }
        } else if (itemType == 4) {
            News news = (News) item;
            startActivity(AppConstant.INSTANCE.getMODEL(), news, WebActivity.class);
        } else if (itemType != 7) {
            if (itemType == 11) {
                News news = (News) item;
                startActivity(AppConstant.INSTANCE.getMODEL(), news, ListViewActivity.class);
            } else {
                startActivity(AppConstant.INSTANCE.getMODEL(), (News) item, NewsDetailActivity.class);
            }
        }
    }

    @Override
    public void callBackBean(Object data) {
        ShengZhengFu shengZhengFu = (ShengZhengFu) data;
        List<ChannelSZF> channels = shengZhengFu.getChannels();
        allChannels_zzjg = shengZhengFu.getZuzhijigou();
        allChannels_ldzc = shengZhengFu.getLingdaozhichuang();
        // presenter.initDa turns the channel list into the News items the adapter shows.
        allChannels = presenter.initDa(channels);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void callBackError(int errorCode) {
        swipeRefresh.setRefreshing(false);
        ToastUtils.showToast("加载失败");
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_other;
    }


}
