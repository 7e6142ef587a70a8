/*
 * Shows a paged news list for the channel URL and name held in the fragment arguments. initData
 * fetches the first page, and the adapter's load-more listener fetches later pages by rewriting
 * the URL. Each response's list rows are typed 3 for one channel name and 2 otherwise, then a
 * main-looper handler appends them and reports the load state. Pull-to-refresh resets page and
 * errCode, empties the list and fetches again. An error stores its code, which blocks further
 * load-more requests until the next refresh.
 */
package com.calbedor.jczx.fragment.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.adapter.OrderMultipleAdapterType1;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.Documents;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class NewsListFragment extends BaseFragment implements OnItemClickListener {

    List<News> topData = new ArrayList<>();
    List<News> listData = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    String cname = "";

    private OrderMultipleAdapterType1 mAdapter;

    public static NewsListFragment newInstance(String data, String url, String channelName) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString(AppConstant.INSTANCE.getURL(), url);
        args.putString(AppConstant.INSTANCE.getCHANNEL_NAME(), channelName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setListener() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting errCode back to 200 lets load-more run again after an earlier error.
                errCode = 200;
                page = 0;
                //变更为第一页
                listData.clear();
                // Passing the cleared list empties the rows on screen before the first page is
                // fetched again.
                mAdapter.setNewData(listData);
                initData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterType1(context, listData));
        mAdapter.setOnItemClickListener(this);
        //分页
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (errCode != 200) return;
                // page goes up before the request, so the first load-more after page 0 asks for
                // next_1, which replaces every "documents" in the original argument URL.
                page++;
                String url = getArguments().getString(AppConstant.INSTANCE.getURL());
                url = url.replace("documents", "next_" + page);
                getData(url);
            }
        });
    }


    @Override
    public void initData() {
        cname = getArguments().getString(AppConstant.INSTANCE.getCHANNEL_NAME());
        String url = getArguments().getString(AppConstant.INSTANCE.getURL());
        Log.e("获取动态地址", url);
        // An empty or null URL sends no request, so the spinner and list stay as they are.
        if (!TextUtils.isEmpty(url)) {
            getData(url);
        }
    }


    int page = 0;
    int errCode = 200;

    public void getData(String url) {
        // A response for a page that a refresh has since reset is dropped.
        final int requestPage = page;
        FormBody body = new FormBody.Builder().build();
        cot.getDocuments(url, body, new BeanCallBack() {
            @Override
            public void callBackBean(Object data) {
                // For example, if page 3 is in flight when a refresh sets page to 0, its response
                // carries requestPage 3 and is ignored.
                if (requestPage != page) return;
                Documents doc = (Documents) data;
                topData = doc.getTop_datas();
                // The response list replaces listData, and the handler appends it to the adapter,
                // so pages build up there.
                listData = doc.getList_datas();
                for (int i = 0; i < listData.size(); i++) {
                    if ("专题".equals(cname)) {
                        listData.get(i).itemType = 3;
                    } else {
                        listData.get(i).itemType = 2;
                    }
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void callBackError(int errorCode) {
                if (requestPage != page) return;
                // The stored code decides whether onLoadMoreRequested goes on, and only 200 lets
                // it.
                errCode = errorCode;
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            // A what of 0 means a page arrived, so rows are appended and load-more stays open. A
            // what of 1 means an error, so load-more is ended, even on the first page.
            if (msg.what == 0) {
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void OnItemClick(Object o, int type) {
        // Every row opens NewsDetailActivity, whatever its type.
        startActivity(AppConstant.INSTANCE.getMODEL(), (News) o, NewsDetailActivity.class);
    }
}
