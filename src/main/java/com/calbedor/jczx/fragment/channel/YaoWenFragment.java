/*
 * Shows a RecyclerView page with a carousel header and pull-to-refresh, with data supplied through
 * PresenterYaoWen. initData creates a presenter with this fragment as its BeanCallBack and asks it
 * to load the rewritten URL. callBackBean stores the carousel, picture-link and topic-link lists,
 * has the presenter build the flat list, and signals mHandler. On the main thread the handler
 * passes the presenter's data and the link lists to the adapter, sets the rows and rebuilds the
 * header. Clicks of type 1 open a list screen; all other types open news detail.
 */
package com.calbedor.jczx.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterYaoWen;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.presenter.PresenterYaoWen;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.LunBoViewPager;

import java.util.ArrayList;
import java.util.List;

public class YaoWenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, BeanCallBack {
    private OrderMultipleAdapterYaoWen mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    PresenterYaoWen presenter;
    List<News> lunBoDatas;
    List<News> tupianLink;
    List<News> allChannels;
    List<News> ztLink;
    public HeaderViewHolder headerViewHolder;

    /**
     * initData reads the URL back from these arguments under AppConstant's URL key.
     */
    public static YaoWenFragment newInstance(String data, String url) {
        YaoWenFragment fragment = new YaoWenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString(AppConstant.INSTANCE.getURL(), url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListener() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // allChannels may still be null here; the handler supplies the rows later through
        // setNewData.
        mAdapter = new OrderMultipleAdapterYaoWen(context, allChannels);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


    }


    @Override
    public void initData() {
        // A new presenter is made on every load and refresh, and mHandler reads getJieDu from
        // whichever presenter is current.
        presenter = new PresenterYaoWen(this);
        // Every "documents" in the URL becomes "index". If the URL argument is missing, getString
        // returns null and replace throws NullPointerException.
        String index = getArguments().getString(AppConstant.INSTANCE.getURL()).replace("documents", "index");
        Log.e("获取主页地址", index + "**");
        presenter.getChannels(index);
    }


    public class HeaderViewHolder {
        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View header) {
            ButterKnife.bind(this, header);
        }
    }


    @Override
    public void onRefresh() {
        initData();
    }

    private void addHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_header, null);
        headerViewHolder = new HeaderViewHolder(view);
        headerViewHolder.lubBo.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
            @Override
            public void OnItemClick(News news) {
                    // Carousel taps start NewsDetailActivity directly through context, with the
                    // News under the MODEL key.
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra(AppConstant.INSTANCE.getMODEL(), news);
                    context.startActivity(intent);

            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        CommonUtil.suitDisplay(headerViewHolder.lubBo, 16, 9);
        // With no carousel items the carousel is hidden, but the header view remains in the
        // adapter.
        if (!ListUtils.isEmpty(lunBoDatas)) {
            headerViewHolder.lubBo.initData(lunBoDatas);
        } else {
            headerViewHolder.lubBo.setVisibility(View.GONE);
        }

    }

    /**
     * updateData runs before setNewData, so the extra lists are in place before the new rows
     * arrive. Headers are cleared before one is added, so only one header remains after any number
     * of refreshes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.updateData(presenter.getJieDu(), tupianLink, ztLink);
            mAdapter.setNewData(allChannels);
            mAdapter.removeAllHeaderView();
            addHeaderView();
        }
    };

    @Override
    public void callBackBean(Object object) {
        // The object is cast without a check; any type other than ShengZhengFu throws
        // ClassCastException.
        ShengZhengFu shengZhengFu = (ShengZhengFu) object;
        List<ChannelSZF> channels = shengZhengFu.getChannels();
        lunBoDatas = shengZhengFu.getLunbo();
        tupianLink = shengZhengFu.getTupianlink();
        List<ChannelSZF> zhuantilink = shengZhengFu.getZhuantilink();
        // Only the first topic-link group's items are used. When there is none, an empty list is
        // used instead of null.
        if (!ListUtils.isEmpty(zhuantilink)) {
            ztLink = zhuantilink.get(0).list;
        } else {
            ztLink = new ArrayList<>();
        }
        List<News> channellist = shengZhengFu.getChannellist();

        allChannels = presenter.initDa(channels, channellist, tupianLink, ztLink);

        // The adapter is touched only through the main-thread handler, whichever thread delivered
        // this callback.
        mHandler.sendEmptyMessage(0);

    }

    @Override
    public void callBackError(int code) {
        // On failure the spinner stops and the current rows stay as they were.
        swipeRefresh.setRefreshing(false);
        ToastUtils.showToast("加载失败");
    }

    @Override
    public void OnItemClick(Object o, int type) {
        News news = (News) o;
        // Type 1 opens ListViewActivity; every other type opens NewsDetailActivity with the News.
        if (type == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), news, ListViewActivity.class);
        } else {
            startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // headerViewHolder is null until the first data arrives, hence the check before pausing
        // the carousel.
        if (headerViewHolder != null) {
            headerViewHolder.lubBo.onPause();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.layout_recyclerview;
    }

}
