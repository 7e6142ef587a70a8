/*
 * Shows a paged news list for a News or ChannelSZF passed in the intent, titled with its cname.
 * getData posts an empty form to cot.getDocuments and hands the result to a Handler: a non-empty
 * page is marked itemType 2 and appended, while an empty page or an error ends load-more. Each
 * load-more request builds the next page URL from documents and page. Refresh resets page and
 * errCode, empties the adapter and loads the first page again. listData, page and errCode are
 * shared between the callbacks, the Handler and the refresh path.
 */
package com.calbedor.jczx.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeList;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.Documents;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.FormBody;

public class ListViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    private OrderMultipleAdapterTypeList mAdapter;
    /**
     * listData holds only the most recently fetched page, which the Handler appends to the
     * adapter.
     */
    private List<News> listData,topData;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The first page uses documents unchanged, and load-more increments page before building its
     * URL, so the first extra page is next_1.
     */
    private int page = 0;
    /**
     * Stays 200 until a request fails; after that, load-more requests stop until a refresh resets
     * it.
     */
    private int errCode = 200;
    private String cname;
    private String documents;

    @Override
    public void initView() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeList(this, listData));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (errCode != 200) return;
                page++;
                // Example: "x/documents" becomes "x/next_1", then "x/next_2" on the following
                // request.
                String url = documents.replace("documents","next_"+page);
                getData(url);
            }
        });

    }


    @Override
    public void initData() {
        Serializable object = this.getIntent().getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        // Any extra that is not a News is cast to ChannelSZF, so the intent must carry one of
        // those two types.
        if (object instanceof News){
            News mBean = (News) object;
            cname=mBean.cname;
            documents=mBean.documents;
        }else{
            ChannelSZF mBean = (ChannelSZF) object;
            cname=mBean.cname;
            documents=mBean.documents;
        }
        tvTitlebarName.setText(cname);
        getData(documents);
    }

    public void getData(String url){
        FormBody formBody = new FormBody.Builder()
                .build();
        cot.getDocuments(url,formBody,new BeanCallBack() {
            @Override
            public void callBackBean(Object bean) {
                Documents data = (Documents) bean;
                topData = data.getTop_datas();
                listData = data.getList_datas();
                // An empty page is the end of the list: message 1 stops the spinner and load-more.
                if (!ListUtils.isEmpty(listData)){
                    for (int i = 0; i < listData.size(); i++) {
                        // Every row of a page is given type 2.
                        listData.get(i).itemType = 2;
                    }
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }


            }

            @Override
            public void callBackError(int errcode) {
                errCode = errcode;
                mHandler.sendEmptyMessage(1);
            }
        });
    }


    /**
     * The no-argument constructor ties the Handler to the creating thread's looper, where the
     * spinner and adapter updates run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            if (msg.what == 0) {
                // Appends the page and re-enables load-more so the adapter can ask for the next
                // one.
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
            }else{
                // Marks the end of the list, so no further load-more is requested.
                mAdapter.loadMoreEnd();
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_list_view;
    }
    @Override
    public void onRefresh() {
        errCode = 200;
        page = 0;
        // listData is still null until a page has loaded.
        if (listData != null) listData.clear();
        // Empties the adapter before the first page is fetched again.
        mAdapter.setNewData(listData);
        getData(documents);
    }

    @Override
    public void OnItemClick(Object object, int itemType) {
            // Every row opens the news detail, whatever its item type.
            startActivity(AppConstant.INSTANCE.getMODEL(), (News) object,NewsDetailActivity.class);
    }

    @OnClick(R.id.iv_exit)
    public void onViewClicked() {
        finish();
    }
}
