/*
 * Searches by keyword and shows the results in a paged list with pull-to-refresh and load-more.
 * Text changes, the search button and pull-to-refresh all reset page to 1 and call search, while
 * load-more increments page first. search posts the trimmed text and page number. Its callback
 * drops replies whose page or text no longer match the screen, stores the page's list_datas in
 * listData with item type 2, and signals mHandler. The handler replaces the adapter's rows on page
 * 1, appends them on later pages, and ends load-more when a page comes back empty.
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

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, TextWatcher {


    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_click_search)
    TextView tvClickSearch;
    OrderMultipleAdapterTypeList mAdapter;

    List<News> topData = new ArrayList<>();
    /**
     * Starts as the list handed to the adapter; each accepted response replaces this reference
     * with that page's items, which the handler then sets or appends.
     */
    List<News> listData = new ArrayList<>();
    /**
     * 1-based page number sent as newspage; reset to 1 by every new query, decremented after a
     * failed later page.
     */
    int page = 1;


    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the initial empty list; later pages reach it through
        // setNewData or addData, not by changing this list.
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterTypeList(this, listData));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so search both sends it and captures it as
                // requestPage; from page 1 this asks for newspage=2.
                page++;
                search(etSearch.getText().toString().trim());
            }
        });

    }

    @Override
    public void initData() {

        tvTitlebarName.setText("搜索");
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onRefresh() {

        page = 1;
        search(etSearch.getText().toString().trim());
    }

    @Override
    public void OnItemClick(Object bean, int type) {

        // The cast expects the adapter to report News items; any other type throws
        // ClassCastException.
        startActivity(AppConstant.INSTANCE.getMODEL(), (News) bean, NewsDetailActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_click_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_click_search:

                // The keyboard is closed before the request so the results are not covered.
                hideInput();
                page = 1;
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        page = 1;
        // Every keystroke starts a new page-1 request; search drops a response whose text or page
        // is no longer the current one, so late replies for older text are not shown.
        search(charSequence.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void search(final String sword) {

        // Captured so the callback can tell whether a newer query or page has started while this
        // request was in flight.
        final int requestPage = page;
        FormBody formBody = new FormBody.Builder().add("sword", sword).add("newspage", page + "").build();
        cot.getSearch("http://app.portal.example/search/mobilesearch.jsp", formBody, new BeanCallBack() {
            @Override
            public void callBackBean(Object o) {
                // Example: typing "ab" sends page-1 requests for "a" and then "ab"; if the reply
                // for "a" arrives last, "a" no longer equals the field's "ab" and it is dropped.
                if (requestPage != page || !sword.equals(etSearch.getText().toString().trim())) return;

                Documents bean = (Documents) o;
                topData = bean.getTop_datas();
                listData = bean.getList_datas();
                // An empty page skips tagging; the handler then sees it empty and stops load-more.
                if (listData != null && listData.size() > 0) {
                    for (int i=0;i<listData.size();i++){
                        listData.get(i).itemType = 2;
                    }
                }
                // Display work goes through mHandler, which was created without a Looper and so
                // runs on the thread that built the activity.
                mHandler.sendEmptyMessage(0);
            }

            // A failed page is asked for again by the next load-more.
            @Override
            public void callBackError(int errorCode) {
                if (requestPage != page || !sword.equals(etSearch.getText().toString().trim())) return;
                // Page 1 is never stepped back, so page stays at least 1.
                if (page > 1) page--;
                swipeRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
                ToastUtils.showToast("加载失败");
            }
        });

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            swipeRefresh.setRefreshing(false);
            // page is read when the message is handled: page 1 replaces all rows, later pages are
            // appended and the load-more spinner is released.
            if (page == 1) {
                mAdapter.setNewData(listData);
            } else {
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
            }

            // An empty page stops further load-more requests until a new search or refresh.
            if (ListUtils.isEmpty(listData)) {
                mAdapter.loadMoreEnd();
            }
        }
    };

    public void hideInput() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

    }
}
