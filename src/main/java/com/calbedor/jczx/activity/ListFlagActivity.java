/*
 * Shows a channel's list page with an optional carousel header. initData accepts a Channel, News
 * or ChannelSZF as the model extra, turns its documents URL into a list URL and asks
 * PresenterListFlag to fetch it. callBackBean keeps the carousel items, lets the presenter build
 * the row list from channels and channellist, then posts to a main-looper Handler. The Handler
 * creates a fresh layout manager and adapter for each response and adds the header only if
 * carousel items exist. Row clicks route by item type, and pull-to-refresh only stops the spinner.
 */
package com.calbedor.jczx.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeFaBuHui;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.presenter.PresenterListFlag;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.LunBoViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListFlagActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,BeanCallBack {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    List<News> lunBoDatas;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Created in initData with this activity as its callback, so results arrive in callBackBean or
     * callBackError.
     */
    PresenterListFlag presenter;

    private OrderMultipleAdapterTypeFaBuHui mAdapter;
    /**
     * Starts empty and is replaced by the presenter's list on each response.
     */
    List<News> allChannels = new ArrayList<>();

    @Override
    public void initView() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        presenter = new PresenterListFlag(this);
        Serializable model = this.getIntent().getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        String cname = "";
        String url = "";
        if (model instanceof Channel) {
            Channel channel = (Channel) model;
            cname = channel.cname;
            url = channel.documents;
        }else if (model instanceof News) {
            News channel = (News) model;
            cname = channel.cname;
            url = channel.documents;
        } else {
            ChannelSZF channelSZF = (ChannelSZF) model;
            cname = channelSZF.cname;
            url = channelSZF.documents;
        }
        // Every occurrence is replaced, e.g. "channel/documents" becomes "channel/list".
        url = url.replace("documents", "list");
        tvTitlebarName.setText(cname);
        presenter.getChannels(url);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recyclerView.setLayoutManager(new LinearLayoutManager(ListFlagActivity.this));
            // A new adapter per response discards the earlier rows and header instead of merging
            // with them.
            recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeFaBuHui(ListFlagActivity.this, allChannels));
            mAdapter.setOnItemClickListener(ListFlagActivity.this);

            // The header is added only when at least one carousel item came back.
            if (lunBoDatas.size() > 0) {
                addHeaderView();
            }
        }
    };


    private void addHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.rv_header, null);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(headView);
        headerViewHolder.lubBo.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
            @Override
            public void OnItemClick(News news) {
                startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);
            }
        });

        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mAdapter.addHeaderView(headView);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        CommonUtil.suitDisplay(headerViewHolder.lubBo, 16, 9);
        // Carousel clicks open the news detail for the tapped item.
        headerViewHolder.lubBo.initData(lunBoDatas);
    }

    public class HeaderViewHolder {

        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void OnItemClick(Object object, int itemType) {
        // Type-1 rows open the paged list screen; all other rows open the news detail.
        if (itemType == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) object, ListViewActivity.class);
        }else {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) object, NewsDetailActivity.class);
        }
    }

    @Override
    public void callBackBean(Object object) {
        // Only the channels, channellist and lunbo parts of the response are used here.
        ShengZhengFu data = (ShengZhengFu) object;
        List<ChannelSZF> channels = data.getChannels();
        lunBoDatas = data.getLunbo();
        List<News> channellist = data.getChannellist();
        allChannels = presenter.initDa(channels,channellist);
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_list_flag;
    }

    @Override
    public void callBackError(int errcode) {
        swipeRefresh.setRefreshing(false);
        ToastUtils.showToast("加载失败");
    }

    @OnClick(R.id.iv_exit)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(false);
    }
}
