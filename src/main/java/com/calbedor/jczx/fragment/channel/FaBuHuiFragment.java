/*
 * Shows a refreshable list of channel sections under a carousel header. initData rewrites the
 * argument URL and fetches, and the callback keeps the carousel items in lunBoDatas and passes the
 * channels to initDa. initDa flattens every channel's documents into allChannels as type 3 and
 * inserts a type-1 title row before each section. A main-looper handler then stops the refresh
 * spinner, gives the list to the adapter and rebuilds the header with the carousel.
 * Pull-to-refresh reruns initData, and clicks open ListViewActivity for type 1 and
 * NewsDetailActivity for anything else.
 */
package com.calbedor.jczx.fragment.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeFaBuHui;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.LunBoViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FaBuHuiFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, OnItemClickListener {
    /**
     * Null until the first successful fetch; the adapter is built from whatever this holds in
     * setListener and later gets each rebuilt list through setNewData.
     */
    List<News> allChannels;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private OrderMultipleAdapterTypeFaBuHui mAdapter;

    public static FaBuHuiFragment newInstance(String data, String url) {
        FaBuHuiFragment fragment = new FaBuHuiFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString(AppConstant.INSTANCE.getURL(), url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setListener() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeFaBuHui
                (context, allChannels));
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void initData() {
        String url = getArguments().getString(AppConstant.INSTANCE.getURL());
        // String.replace changes every occurrence, and the argument itself is left as it was, so
        // each refresh rewrites the original URL again.
        url = url.replace("documents", "list");
        getChannels(url);
    }

    private void getChannels(String url) {
        cot.getShengZhengFu(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object data) {
                ShengZhengFu sz = (ShengZhengFu) data;
                List<ChannelSZF> channels = sz.getChannels();
                // Kept in a field because addHeaderView reads it when the handler rebuilds the
                // header.
                lunBoDatas = sz.getLunbo();
                List<News> channellist = sz.getChannellist();
                initDa(channels, channellist);
            }

            @Override
            public void callBackError(int errCode) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast("加载失败");
            }
        });
    }

    List<News> lunBoDatas;

    public void initDa(List<ChannelSZF> channels, List<News> channellist) {

        // Each response gets a fresh list, so a refresh replaces the rows instead of adding to
        // them.
        allChannels = new ArrayList<>();
        Map<Integer, ChannelSZF> cmaps = new TreeMap<>();

        //填充真实数据
        for (int i = 0; i < channels.size(); i++) {
            // The key is the index this channel's title takes: its first document's index plus the
            // titles before it, so an empty channel keeps its own key. For groups of 2 and 3
            // documents the keys are 0 and 3.
            cmaps.put(allChannels.size() + i, channels.get(i));
            allChannels.addAll(channels.get(i).list);
        }

        //装载展示类型
        for (int i = 0; i < allChannels.size(); i++) {
            // This runs before the titles go in, so only document rows get type 3; title rows are
            // built afterwards with 1 as their first constructor argument.
            allChannels.get(i).itemType = 3;
        }
        Set<Integer> keys = cmaps.keySet();
        // The TreeMap gives ascending keys, so each title goes in at its own key.
        for (Integer i : keys) {
            //填充标题
            allChannels.add(i, new News(1, cmaps.get(i).cname,cmaps.get(i).documents));
        }

        // The handler uses the main looper, so adapter and view changes happen on the main thread
        // whichever thread ran the callback.
        mHandler.sendEmptyMessage(0);

    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(allChannels);
            // Old headers are removed first so that repeated refreshes don't stack carousels.
            mAdapter.removeAllHeaderView();
            addHeaderView();

        }
    };

    private void addHeaderView() {
        //添加头布局
        View view = LayoutInflater.from(context).inflate(R.layout.rv_header, null);
        headerViewHolder = new HeaderViewHolder(view);
        // Inflating with a null parent drops the layout root's params, so width and height are set
        // here before the view is added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mAdapter.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        CommonUtil.suitDisplay(headerViewHolder.lubBo, 16, 9);
        //轮播逻辑
        headerViewHolder.lubBo.initData(lunBoDatas);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void OnItemClick(Object o, int type) {
        // Type 1 is a title row, which goes to ListViewActivity with the channel name and
        // documents it was built with.
        if (type == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, ListViewActivity.class);
        } else {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, NewsDetailActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Both callbacks stop the spinner: success through the handler, failure directly.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Replaced with a new holder every time the handler rebuilds the header.
     */
    public HeaderViewHolder headerViewHolder;

    public class HeaderViewHolder {
        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
