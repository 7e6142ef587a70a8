/*
 * Shows a pull-to-refresh list of News rows with a carousel header for one page. initData takes a
 * URL from the intent and calls getChannels, which requests a ShengZhengFu result. initDa flattens
 * that result into allChannels, inserting a header row before each channel's items, then signals a
 * main-looper handler. The handler gives the list to the adapter and rebuilds the carousel header.
 * A refresh repeats the whole path from initData, and a row click opens one of two activities
 * depending on the row's view type.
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
import com.calbedor.jczx.adapter.OrderMultipleAdapterShengZhang;
import com.calbedor.jczx.base.BaseActivity;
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
import java.util.TreeMap;

public class ShengZhangActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;
    private OrderMultipleAdapterShengZhang mAdapter;
    /**
     * The flattened rows the adapter shows; initDa builds a new list on every load. It is still
     * unset when initView creates the adapter, so rows reach the adapter only through setNewData.
     */
    List<News> allChannels;
    /**
     * Carousel items from the latest response; an empty or null list hides the carousel.
     */
    List<News> lunBoDatas;

    /**
     * Replaced with a new holder each time addHeaderView runs.
     */
    public HeaderViewHolder headerViewHolder;

    @Override
    public void initView() {
        swipeRefresh.setOnRefreshListener(this);
        mAdapter = new OrderMultipleAdapterShengZhang(this, allChannels);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With type "ldzc", both the title and the URL come straight from the extras. Otherwise a
        // serialized News must be present under the MODEL key, and it supplies the title from
        // cname and the URL from documents.
        String type = getIntent().getStringExtra("type");
        if ("ldzc".equals(type)) {
            String url=getIntent().getStringExtra("url");
            String name=getIntent().getStringExtra("name");
            tvTitlebarName.setText(name);
            getChannels(url);
            return;
        }

        News model = (News) getIntent().getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        tvTitlebarName.setText(model.cname);
        String url = model.documents;
        getChannels(url);

    }

    private void getChannels(String url) {

        // The result is cast to ShengZhengFu, so the request must deliver that type. The error
        // path stops the spinner itself, while the success path leaves that to the handler.
        cot.getShengZhengFu(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object o) {
                ShengZhengFu shengZhengFu = (ShengZhengFu) o;
                List<ChannelSZF> channels = shengZhengFu.getChannels();
                lunBoDatas = shengZhengFu.getLunbo();
                List<News> list = shengZhengFu.getChannellist();
                List<News> lingdaoxinxi = shengZhengFu.getLingdaoxinxi();
                initDa(channels, list, lingdaoxinxi);
            }

            @Override
            public void callBackError(int errorCode) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast("加载失败");
            }
        });
    }

    /**
     * Row order is lingdaoxinxi, then list, then each channel's items; channels must be non-null
     * because its size is read. For example, take one lingdaoxinxi item, two list items, channel A
     * with three items and channel B with two. The map gets keys 3→A and 6→B, and the types become
     * 4,3,3,3,3,3,3,3. Inserting B's header at 6 and then A's at 3 gives L, l, l, A-header, A1–A3,
     * B-header, B1, B2.
     */
    public void initDa(List<ChannelSZF> channels, List<News> list, List<News> lingdaoxinxi) {
        allChannels = new ArrayList<>();
        TreeMap<Integer, ChannelSZF> map = new TreeMap<>();
        if (!ListUtils.isEmpty(lingdaoxinxi)) {
            allChannels.addAll(lingdaoxinxi);
        }
        if (!ListUtils.isEmpty(list)) {
            allChannels.addAll(list);
        }
        for (int i = 0; i < channels.size(); i++) {
            // The key is where this channel's items begin, before any header exists. A channel
            // with no items shares its key with the next channel, and put keeps only the later
            // one, so only one header is inserted there.
            map.put(allChannels.size(), channels.get(i));
            allChannels.addAll(channels.get(i).list);
        }
        // Only the very first row can be type 4, and only when lingdaoxinxi supplied it; every other
        // content row is type 3. Headers added below keep their own type.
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

        // Insert channel headers from the last position backwards so earlier positions stay valid
        for (Integer integer : map.descendingKeySet()) {
            // Each header row carries the channel's cname and documents, with 1 as the first News
            // argument, matching the viewType 1 branch in OnItemClick.
            allChannels.add(integer, new News(1, map.get(integer).cname, map.get(integer).documents));
        }
        // Posting to the main-looper handler keeps the adapter and header updates on the UI
        // thread, whatever thread delivered the callback.
        mHandler.sendEmptyMessage(0);

    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(allChannels);
            // Old headers are removed before a new one is added, so repeated refreshes do not
            // stack carousels.
            mAdapter.removeAllHeaderView();
            addHeaderView();
        }
    };

    private void addHeaderView() {
        // Inflating with a null parent leaves the view without layout params, hence the explicit
        // full-width, wrap-height params below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.rv_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.lubBo.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
            @Override
            public void OnItemClick(News news) {
                startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);
            }
        });
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        CommonUtil.suitDisplay(headerViewHolder.lubBo, 16, 9);
        // When there are no carousel items, the header is still added, but the carousel inside it
        // is gone.
        if (!ListUtils.isEmpty(lunBoDatas)) {
            headerViewHolder.lubBo.initData(lunBoDatas);
        } else {
            headerViewHolder.lubBo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing re-reads the intent extras and refetches from the same URL.
        initData();
    }

    @Override
    public void OnItemClick(Object bean, int viewType) {
        // Header rows open ListViewActivity; every other row, including type 3 and 4 items, opens
        // NewsDetailActivity. Both receive the clicked News under the MODEL key.
        if (viewType == 1) {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) bean, ListViewActivity.class);
        } else {
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) bean, NewsDetailActivity.class);
        }

    }

    @Override
    public int initLayout() {
        return R.layout.activity_sheng_zhang;
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }

    public class HeaderViewHolder {

        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }
}
