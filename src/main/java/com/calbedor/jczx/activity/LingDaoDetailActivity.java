/*
 * Shows one leader-detail page whose title and request URL come from a News passed in the intent.
 * The fetched ShengZhengFu response is flattened by initDa into one list: leader rows, then
 * channellist rows, then each channel's rows, each channel preceded by a title row. A main-looper
 * Handler then swaps that list into the adapter and rebuilds the carousel header. allChannels and
 * lunBoDatas are written in the callback and read in the Handler. mAdapter comes from initView, so
 * initView must run before the first response arrives. Pull-to-refresh simply repeats initData.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LingDaoDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener ,OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;
    /**
     * Rows shown by the adapter; replaced with a new list on every successful load.
     */
    List<News> allChannels;
    /**
     * Carousel items from the latest response; the header carousel is hidden when this is empty.
     */
    List<News> lunBoDatas;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private OrderMultipleAdapterShengZhang mAdapter;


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


        // The intent must carry a News under the model key; its documents value is used directly
        // as the request URL.
        News mBean = (News) this.getIntent().getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        tvTitlebarName.setText(mBean.cname);
        getChannels(mBean.documents);
    }

    private void getChannels(String url) {
        // On success the response is flattened and shown; on error the refresh spinner stops and a
        // load-failure toast appears.
        cot.getShengZhengFu(url,new BeanCallBack() {
            @Override
            public void callBackBean(Object bean) {
                ShengZhengFu data = (ShengZhengFu) bean;
                List<ChannelSZF> channels = data.getChannels();
                lunBoDatas = data.getLunbo();
                List<News> channellist = data.getChannellist();
                List<News> lingdaoxinxi = data.getLingdaoxinxi();
                initDa(channels,channellist,lingdaoxinxi);
            }

            @Override
            public void callBackError(int errcode) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast("加载失败");
            }
        });
    }

    /**
     * Example: two leader rows, no channellist, channel A with 3 rows and B with 1. After the
     * adds, temp is {2:A, 5:B}, and index 0 gets type 4 while the rest get 3. Key 2 with c=0
     * inserts A's title at 2; key 5 with c=1 inserts B's title at 6. The result is L0, L1, titleA,
     * A0, A1, A2, titleB, B0.
     */
    public void initDa(List<ChannelSZF> channels,List<News> channellist,List<News> lingdaoxinxi) {
        allChannels = new ArrayList<>();
        // position in allChannels -> channel whose title row goes there
        Map<Integer,ChannelSZF> temp = new HashMap<>();
        if (!ListUtils.isEmpty(lingdaoxinxi)) {
            allChannels.addAll(lingdaoxinxi);
        }
        if (!ListUtils.isEmpty(channellist)){
            allChannels.addAll(channellist);
        }
        // A channel with an empty list leaves the size unchanged, so the next channel overwrites
        // its key and only the later title is kept.
        for (int i = 0; i < channels.size(); i++) {
            temp.put(allChannels.size(),channels.get(i));
            allChannels.addAll(channels.get(i).list);
        }
        // Only the first row can be type 4, and only when leader rows exist; every other row,
        // including later leader rows, is type 3.
        for (int i = 0; i < allChannels.size(); i++) {
            if (i == 0) {
                if (!ListUtils.isEmpty(lingdaoxinxi)) {
                    allChannels.get(i).itemType = 4;
                }else{
                    allChannels.get(i).itemType = 3;
                }
            } else {
                allChannels.get(i).itemType = 3;
            }
        }
        // Insertion indexes assume ascending order (HashMap iterates small non-negative Integer
        // keys so); each insert shifts later rows by one, so each key is offset by the titles
        // already inserted.
        Set<Integer> integers = temp.keySet();
        int c = 0;
        for (Integer integer : integers) {
            // Each title row carries the channel's cname and documents, so opening it can load
            // that channel's own list.
            allChannels.add(integer + c++,new News(1,temp.get(integer).cname,temp.get(integer).documents));
        }


        // The Handler runs on the main looper, so the adapter and views are touched on the UI
        // thread whatever thread delivered the callback.
        mHandler.sendEmptyMessage(0);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            mAdapter.setNewData(allChannels);
            // Removing the old header first keeps repeated refreshes from stacking carousels above
            // the list.
            mAdapter.removeAllHeaderView();
            addHeaderView();
        }
    };

    private void addHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.rv_header, null);
        headerViewHolder = new HeaderViewHolder(headView);
        headerViewHolder.lubBo.setOnItemClickLisrener(new LunBoViewPager.OnItemClickListener() {
            @Override
            public void OnItemClick(News news) {
                startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);
            }
        });
        headView.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(headView);

        // The empty listener consumes taps on the header area, so they do nothing.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Sizes the carousel to a 16:9 ratio.
        CommonUtil.suitDisplay(headerViewHolder.lubBo, 16, 9);

        if (!ListUtils.isEmpty(lunBoDatas)) {
            headerViewHolder.lubBo.initData(lunBoDatas);
        } else {
            headerViewHolder.lubBo.setVisibility(View.GONE);
        }
    }

    /**
     * Replaced by a new holder each time the header is rebuilt.
     */
    public HeaderViewHolder headerViewHolder;

    public class HeaderViewHolder {

        @BindView(R.id.lubBo)
        public LunBoViewPager lubBo;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_sheng_zhang;
    }
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void OnItemClick(Object object, int itemType) {
        if (itemType == 1){
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) object,ListViewActivity.class);
        }else{
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) object,NewsDetailActivity.class);
        }
    }
    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }

}
