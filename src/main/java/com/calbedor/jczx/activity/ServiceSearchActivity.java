/*
 * Runs a keyword search against a URL passed in the intent and shows the results as a paged list
 * with pull-to-refresh and load-more. The `page` field is shared by every path: refresh, the
 * search button and each text change reset it to 1, and load-more increments it before calling
 * `search()`. `search()` posts the word and page, and its callback stores the results and messages
 * `mHandler`. The handler then replaces the list for page 1 or appends for later pages, and an
 * empty page ends load-more.
 */
package com.calbedor.jczx.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeList;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.Documents;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ServiceSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, TextWatcher {
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    OrderMultipleAdapterTypeList mAdapter;
    /**
     * Set by each search response but never passed to the adapter here.
     */
    List<News> topData = new ArrayList<>();
    /**
     * Replaced wholesale by each response, so it holds only the most recent page, not the
     * accumulated list.
     */
    List<News> listData = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_click_search)
    TextView tvClickSearch;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    int page = 1;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructed the activity;
     * adapter changes are made here rather than in the network callback.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The refresh spinner is stopped whichever path triggered the request.
            swipeRefresh.setRefreshing(false);
            // Page 1 replaces the adapter contents, for a fresh search or a refresh; higher pages
            // append and release the load-more spinner.
            if(page== 1){
                mAdapter.setNewData(listData);
            }else {
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
            }
            // An empty page tells the adapter there is nothing more. For example, page 3 returning
            // no rows appends nothing, then stops further load-more calls.
            if(ListUtils.isEmpty(listData)){
                mAdapter.loadMoreEnd();
            }
        }
    };
    private String url;
    private String word;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        swipeRefresh.setOnRefreshListener(this);
        search_lin.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the still-empty list; the real results arrive later through
        // `setNewData` or `addData`.
        mAdapter = new OrderMultipleAdapterTypeList(ServiceSearchActivity.this, listData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. If the request fails,
                // `callBackError` steps it back.
                page++;
                search();
            }
        });
    }

    @Override
    public void initData() {
        tvTitlebarName.setText("搜索");
        etSearch.addTextChangedListener(this);
        // Both values must be read before the first `search()` below, since every request sends
        // them.
        url = getIntent().getStringExtra("url");
        word = getIntent().getStringExtra("word");

        // The first page is loaded as soon as the screen opens.
        search();


    }

    @Override
    public void onRefresh() {
        page = 1;
        search();
    }

    @Override
    public void OnItemClick(Object o, int type) {
        // Assumes every adapter item is a `News`.
        News news = (News) o;
        startActivity(AppConstant.INSTANCE.getMODEL(), news, NewsDetailActivity.class);

    }

    @OnClick({R.id.iv_back, R.id.tv_click_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_click_search:
                // The keyboard is dismissed before the new first-page request is sent.
                hideInput();
                page = 1;
                search();


                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every edit to the search box restarts from page 1 and sends a new request.
        page = 1;
        search();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Always sends the current word and page; the page is set by the caller beforehand. A response
     * for a page that is no longer the current one (refresh during load-more) is dropped.
     */
    private void search() {
        // Snapshot of the page this request asked for. Both callbacks compare it with the live
        // `page` field.
        final int requestPage = page;
        //请求加入参数
        FormBody formBody = new FormBody.Builder().add("sword", word)
                .add("newspage", page + "").build();

        cot.getSearch(url, formBody, new BeanCallBack() {
            @Override
            public void callBackBean(Object o) {
                if (requestPage != page) return;
                Documents response = (Documents) o;
                topData = response.getTop_datas();
                listData = response.getList_datas();
                // Each returned row is given `itemType` 2 before the adapter sees it. A null or
                // empty list skips the loop and still reaches the handler.
                if(listData != null && listData.size() > 0){
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).itemType =2;

                    }
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void callBackError(int code) {
                if (requestPage != page) return;
                // The failed page is asked for again by the next load-more.
                if (page > 1) page--;
                // Both spinners are released so the user can pull or scroll to try again.
                swipeRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
                ToastUtils.showToast("加载失败");
            }
        });
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //隐藏键盘
    }
}
