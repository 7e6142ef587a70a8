/*
 * Loads a channel screen from a URL passed in the intent and shows it in one list under a title
 * also taken from the intent. `PresenterYaoWen` is built with this activity as its callback.
 * `callBackBean` unpacks the `ShengZhengFu` reply into header lists and a combined channel list.
 * It then messages a main-looper handler that pushes the header data and the list into the
 * adapter. Refresh simply re-runs `initData`, and item clicks open a list or a detail screen
 * depending on the item type.
 */
package com.calbedor.jczx.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.OrderMultipleAdapterYaoWen;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.fragment.channel.YaoWenFragment;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.presenter.PresenterYaoWen;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceZFSJActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BeanCallBack, OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OrderMultipleAdapterYaoWen mAdapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    PresenterYaoWen presenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_titlebar_name)
    TextView tv_titlebar_name;
    /**
     * The following three lists are filled in `callBackBean` and read by `mHandler`, so they must
     * be set before the message is sent.
     */
    List<News> lunBoDatas;
    List<News> tupianLink;
    List<News> ztLink;
    /**
     * Built by the presenter from the reply's channels and header lists.
     */
    List<News> allChannels;
    public YaoWenFragment.HeaderViewHolder headerViewHolder;

    @Override
    public int initLayout() {
        return R.layout.layout_service_recyclerview;
    }

    @Override
    public void initView() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ServiceZFSJActivity.this));
        // `allChannels` has not been loaded yet here; the adapter gets its list later in
        // `mHandler` through `setNewData`.
        mAdapter = new OrderMultipleAdapterYaoWen(ServiceZFSJActivity.this, allChannels);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A new presenter is made on every call, including each pull-to-refresh.
        presenter = new PresenterYaoWen(this);
        String url = getIntent().getStringExtra("url");
        Log.e("获取动态地址", url);
        String title = getIntent().getStringExtra("title");
        Log.e("获取动态地址", url);
        tv_titlebar_name.setText(title);
        // The reply comes back through `callBackBean` or `callBackError` on this activity.
        presenter.getChannels(url);
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the whole first load, re-reading the intent extras and rebuilding the
        // presenter.
        initData();
    }


    @Override
    public void callBackBean(@NotNull Object o) {
        ShengZhengFu shengZhengFu = (ShengZhengFu) o;
        List<ChannelSZF> channels = shengZhengFu.getChannels();
        //头布局数据
        lunBoDatas = shengZhengFu.getLunbo();
        tupianLink = shengZhengFu.getTupianlink();
        List<ChannelSZF> zhuantilink = shengZhengFu.getZhuantilink();
        // Only the first special-link entry's list is used. With none, an empty list is used so
        // the adapter still gets a non-null value.
        if (!ListUtils.isEmpty(zhuantilink))
            ztLink = zhuantilink.get(0).list;
        else ztLink = new ArrayList<>();
        List<News> channellist = shengZhengFu.getChannellist();
        allChannels = presenter.initDa(channels, channellist, tupianLink, ztLink);
        // All fields are assigned before this message, so the handler sees the complete result.
        mHandler.sendEmptyMessage(0);

    }


    @Override
    public void callBackError(int code) {
        Log.e("获取地址 zzjg  失败", code + "**");
        swipeRefresh.setRefreshing(false);
        ToastUtils.showToast("加载失败");
    }


    /**
     * Bound to the main looper, so the adapter is touched on the UI thread whichever thread
     * delivered the reply.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            swipeRefresh.setRefreshing(false);
            // Header data is handed over before the list is replaced.
            mAdapter.updateData(presenter.getJieDu(),  tupianLink, ztLink);
            mAdapter.setNewData(allChannels);

        }
    };

    @Override
    public void OnItemClick(Object itemData, int type) {
        News data = (News) itemData;
        // Type 1 items open `ListViewActivity`; every other type opens the news detail.
        if (type == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), data, ListViewActivity.class);
        } else {
            startActivity(AppConstant.INSTANCE.getMODEL(), data, NewsDetailActivity.class);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
