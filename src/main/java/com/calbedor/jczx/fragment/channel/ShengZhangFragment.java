/*
 * Shows a channel page as a RecyclerView list with a carousel header and pull-to-refresh. initData
 * rewrites the URL argument and asks cot for a ShengZhengFu. The callback flattens its lists into
 * allChannels through initDa, then signals mHandler, which on the main thread gives the list to
 * the adapter and rebuilds the header. mHandler relies on mAdapter and swipeRefresh, which
 * setListener sets up. Item clicks are routed by the type the adapter reports: list screen, web
 * page or news detail.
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
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterShengZhang;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.LunBoViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class ShengZhangFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    private OrderMultipleAdapterShengZhang mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    List<News> lunBoDatas;
    List<News> allChannels;
    public HeaderViewHolder headerViewHolder;

    /**
     * initData later reads the URL back from these arguments under the same AppConstant URL key.
     */
    public static ShengZhangFragment newInstance(String data, String url) {
        ShengZhangFragment fragment = new ShengZhangFragment();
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
        // On first setup allChannels may still be null; the real rows reach the adapter later
        // through setNewData in mHandler.
        mAdapter = new OrderMultipleAdapterShengZhang(context, allChannels);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }


    @Override
    public void initData() {
        // String.replace rewrites every "documents" in the URL to "list". A missing URL argument
        // makes getString return null, and replace then throws NullPointerException.
        getChannels(getArguments().getString(AppConstant.INSTANCE.getURL()).replace("documents", "list"));
    }

    /**
     * 从网络获取频道
     *
     * @param url 地址
     */
    private void getChannels(String url) {
        // A failed request leaves the list as it was, stops the refresh spinner and says so.
        cot.getShengZhengFu(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object object) {
                // The callback delivers an untyped object; any type other than ShengZhengFu throws
                // ClassCastException here.
                ShengZhengFu shengZhengFu = (ShengZhengFu) object;
                List<ChannelSZF> channels = shengZhengFu.getChannels();
                lunBoDatas = shengZhengFu.getLunbo();
                List<News> channelist = shengZhengFu.getChannellist();

                List<News> lingdaoxinxi = shengZhengFu.getLingdaoxinxi();

                // The carousel list stays in a field for addHeaderView; the other three lists are
                // merged by initDa.
                initDa(channels, channelist, lingdaoxinxi);
            }

            @Override
            public void callBackError(int code) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast("加载失败");
            }
        });


    }

    /**
     * 将数据写入适配器
     */
    public void initDa(List<ChannelSZF> channels, List<News> channelist, List<News> lingdaoxinxi) {
        // A fresh list replaces allChannels on every load, so a refresh never appends to old rows.
        // Rows go in this order: leader items, then channel-list items, then each channel's items.
        allChannels = new ArrayList<>();
        TreeMap<Integer, ChannelSZF> integerChannelSZFTreeMap = new TreeMap<>();
        if (!ListUtils.isEmpty(lingdaoxinxi)) {
            allChannels.addAll(lingdaoxinxi);
        }
        if (!ListUtils.isEmpty(channelist)) {
            allChannels.addAll(channelist);
        }
        // channels and each channel's list must be non-null. Each channel's start index is
        // recorded before its items are added. For example, with 2 leader items, 3 list items and
        // channels of 4 and 5 items, the keys are 5 and 9. A channel with an empty list shares its
        // key with the next channel, so the map keeps only the later one.
        for (int i = 0; i < channels.size(); i++) {
            integerChannelSZFTreeMap.put(allChannels.size(), channels.get(i));
            allChannels.addAll(channels.get(i).list);
        }
        // Types are set before the title rows are inserted, so the titles keep the type given to
        // their constructor. Only the first row can be type 4, and only when lingdaoxinxi is
        // non-empty.
        for (int i = 0; i < allChannels.size(); i++) {
            if (i == 0) {
                if (!ListUtils.isEmpty(lingdaoxinxi)) {
                    allChannels.get(i).itemType = 4;
                } else {
                    allChannels.get(i).itemType = 3;
                }
            } else {
                allChannels.get(i).itemType = 3;
            }
        }
        // Titles are inserted in ascending key order, and each insert shifts later rows down by
        // one, so j adds the number already inserted. With keys 5 and 9, titles land at 5 and then
        // at 10.
        int j = 0;
        Set<Integer> set = integerChannelSZFTreeMap.keySet();
        for (Integer in : set) {
            // Each title row is a News built with 1 as its first argument, carrying the channel's
            // cname and documents.
            allChannels.add(in + j, new News(1, integerChannelSZFTreeMap.get(in).cname, integerChannelSZFTreeMap.get(in).documents));
            j = j + 1;
        }

        // The adapter is updated through mHandler, so the change runs on the main thread whatever
        // thread this callback ran on.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Holds the carousel from the rv_header layout; its binding class fills lubBo.
     */
    public class HeaderViewHolder {
        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View header) {
            ButterKnife.bind(this, header);
        }
    }

    /**
     * The old headers are removed before a new one is added, so repeated refreshes leave exactly
     * one header.
     */
    private android.os.Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(allChannels);
            mAdapter.removeAllHeaderView();
            addHeaderView();
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole page from the same URL argument.
        initData();
    }

    private void addHeaderView() {
        // The view is inflated with no parent, so layout params are set explicitly below before
        // the header is added.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_header, null);
        headerViewHolder = new HeaderViewHolder(view);
        headerViewHolder.lubBo.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
            @Override
            public void OnItemClick(News news) {
                // Opens the news detail screen for the tapped carousel item, passing the News with
                // the MODEL key.
                startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);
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
        // With no carousel items only the carousel is hidden; the header view itself stays in the
        // adapter.
        if (!ListUtils.isEmpty(lunBoDatas)) {
            headerViewHolder.lubBo.initData(lunBoDatas);
        } else {
            headerViewHolder.lubBo.setVisibility(View.GONE);
        }

    }

    @Override
    public void OnItemClick(Object o, int type) {
        Log.e("获取过程", type + "=");
        // Type 1 opens ListViewActivity and type 2 opens WebActivity. Any other type opens
        // NewsDetailActivity, started directly through context with the News as an extra.
        if (type == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, ListViewActivity.class);
        } else if (type == 2) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, WebActivity.class);
        } else {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra(AppConstant.INSTANCE.getMODEL(), (News) o);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // headerViewHolder stays null until the first data arrives; after that, the carousel is
        // paused whenever the fragment pauses.
        if (headerViewHolder != null) {
            headerViewHolder.lubBo.onPause();
        }
    }

    @Override
    public int initLayout() {
        // This layout must contain recyclerView and swipeRefresh, which the binding requires.
        return R.layout.layout_recyclerview;
    }
}
