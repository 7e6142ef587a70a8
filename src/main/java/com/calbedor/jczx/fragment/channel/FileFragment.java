/*
 * Shows a refreshable document list that starts with a header image row. initData rewrites the
 * argument URL and fetches, and the callback stores the header item and passes the channels and
 * top-level list to initDa. initDa lays out the header, then the top-level list plus one blank
 * item, then each channel's documents. It types the rows and inserts a title row per channel
 * before handing the list to the handler for the adapter. Clicks open ListViewActivity for type 1,
 * WebActivity for type 4 and NewsDetailActivity otherwise.
 */
package com.calbedor.jczx.fragment.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeFile;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FileFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, OnItemClickListener {
    List<News> allChannels;
    private OrderMultipleAdapterTypeFile mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    public static FileFragment newInstance(String data, String url) {
        FileFragment fragment = new FileFragment();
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
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeFile(context,
                allChannels));
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void initData() {
        String url = getArguments().getString(AppConstant.INSTANCE.getURL());
        url = url.replace("documents", "list");
        getChannels(url);
    }

    /**
     * Starts as an empty News and is replaced by each response's header image before initDa puts
     * it at row 0.
     */
    News imgHeader = new News();

    private void getChannels(String url) {
        cot.getShengZhengFu(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object data) {
                ShengZhengFu sz = (ShengZhengFu) data;
                List<ChannelSZF> channels = sz.getChannels();
                List<News> channellist = sz.getChannellist();
                imgHeader = sz.getFileimg();
                initDa(channels, channellist);
            }

            @Override
            public void callBackError(int errCode) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast("加载失败");
            }
        });
    }

    public void initDa(List<ChannelSZF> channels, List<News> channellist) {
        allChannels = new ArrayList<>();
        Map<Integer, ChannelSZF> cmaps = new TreeMap<>();
        //头图
        allChannels.add(imgHeader);
        // Appends a blank item to the fetched list itself, so it sits between the top-level
        // entries and the first channel's documents.
        channellist.add(new News());
        allChannels.addAll(channellist);
        //填充真实数据
        for (int i = 0; i < channels.size(); i++) {
            // The key is the index of the channel's first document before any titles are added. A
            // channel with no documents shares its key with the next one, and the TreeMap keeps
            // only the later channel.
            cmaps.put(allChannels.size(), channels.get(i));
            allChannels.addAll(channels.get(i).list);
        }

        //装载展示类型
        for (int i = 0; i < allChannels.size(); i++) {
            // Only the header row gets type 2; every other row, the blank one included, gets 3.
            if (i == 0) {
                allChannels.get(i).itemType = 2;
            } else {
                allChannels.get(i).itemType = 3;
            }
        }

        int ia = 0;
        Set<Integer> keys = cmaps.keySet();
        for (Integer i : keys) {
            //填充标题
            allChannels.add(i + ia, new News(1, cmaps.get(i).cname,cmaps.get(i).documents));
            // When the title equals this name, the row just above it becomes type 4 and opens in
            // WebActivity; for the first channel that row is the blank item.
            if ("省政府文件".equals(cmaps.get(i).cname)) allChannels.get
                    (ia + i - 1).itemType = 4;


            ia++;
        }

        mHandler.sendEmptyMessage(0);

    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(allChannels);
        }
    };


    @Override
    public int initLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void OnItemClick(Object o, int type) {
        if (type == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, ListViewActivity.class);
        } else if (type == 4) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, WebActivity.class);

        } else {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, NewsDetailActivity.class);
        }
    }

    @Override
    public void onRefresh() {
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

}
