/*
 * Shows a paged list of documents loaded from the URL passed in the intent, with a search panel
 * shown only when the "type" extra is "show". initData reads the extras, sets the title and
 * fetches the first page. Load-more rewrites "documents" in the same URL to "next_N" for page N.
 * getData tags the parsed items and signals mHandler, which appends them or ends loading. errCode
 * keeps the last failure and blocks load-more until pull-to-refresh resets it. The two search
 * buttons pass their text and a search URL to ServiceSearchActivity.
 */
package com.calbedor.jczx.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.OrderMultipleAdapterType1;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.Documents;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ServiceGGFWActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_titlebar_name)
    TextView tv_titlebar_name;
    @BindView(R.id.msg_search)
    TextView msg_search;
    @BindView(R.id.department_search)
    TextView department_search;
    @BindView(R.id.msg_search_edt)
    EditText msg_search_edt;
    @BindView(R.id.department_search_edt)
    EditText department_search_edt;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    @BindView(R.id.gongkai)
    TextView gongkai;
    @BindView(R.id.tv_title_flag)
    TextView tv_title_flag;
    @BindView(R.id.top_tv)
    RelativeLayout top_tv;


    List<News> topData = new ArrayList<>();
    List<News> listData = new ArrayList<>();
    private OrderMultipleAdapterType1 mAdapter;

    /**
     * Compared with "专题" when tagging items: a match gives item type 3, anything else type 4.
     */
    String cname = "";
    /**
     * 0 means the plain URL has been loaded; load-more moves to 1, 2 and so on.
     */
    int page = 0;
    /**
     * 200 means no failure recorded; any code stored by callBackError makes load-more return
     * without a request.
     */
    int errCode = 200;

    @Override
    public int initLayout() {
        return R.layout.layout_service_recyclerview;
    }

    @Override
    public void initView() {


        tv_title_flag.setText("最新动态");


        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Resets paging and the error state, empties the list and the adapter, then refetches the
        // first page through initData, so refreshed rows are not appended after the old ones.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                errCode = 200;
                page = 0;
                listData.clear();
                mAdapter.setNewData(listData);
                initData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new OrderMultipleAdapterType1(this, listData));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a failure the handler has already called loadMoreEnd, so no further page
                // is requested.
                if (errCode != 200) {
                    return;
                }
                page++;

                String url = getIntent().getStringExtra("url");
                // replace changes every occurrence: a path segment "documents" becomes "next_1" on
                // the first load-more and "next_2" on the next.
                url = url.replace("documents", "next_" + page);
                getData(url);
            }
        });

        iv_back.setOnClickListener(this);

        msg_search.setOnClickListener(this);
        department_search.setOnClickListener(this);

        gongkai.setOnClickListener(this);
    }

    @Override
    public void initData() {

        String type = getIntent().getStringExtra("type");
        // The literal is compared first, so a missing "type" extra falls into the hidden branch.
        if ("show".equals(type)) {
            search_lin.setVisibility(View.VISIBLE);
            gongkai.setVisibility(View.VISIBLE);
            top_tv.setVisibility(View.VISIBLE);
        } else {
            search_lin.setVisibility(View.GONE);
            gongkai.setVisibility(View.GONE);
            top_tv.setVisibility(View.GONE);
        }
        String url = getIntent().getStringExtra("url");
        Log.e("获取动态地址", String.valueOf(url));
        String title = getIntent().getStringExtra("title");
        tv_titlebar_name.setText(title);
        // With an empty or missing url no request is made and the list stays empty.
        if (!TextUtils.isEmpty(url)) {
            getData(url);
        }


    }

    public void getData(String url) {
        // The request carries an empty form body; the page is chosen only by the URL.
        FormBody formBody = new FormBody.Builder().build();
        cot.getDocuments(url, formBody, new BeanCallBack() {
            @Override
            public void callBackBean(Object o) {
                Documents bean = (Documents) o;
                topData = bean.getTop_datas();
                // A page without list_datas ends the list, as a failed page does.
                if (bean.getList_datas() == null) {
                    mHandler.sendEmptyMessage(1);
                    return;
                }
                listData = bean.getList_datas();
                // Every item on the page gets the same type, chosen by cname.
                for (int i = 0; i < listData.size(); i++) {
                    if ("专题".equals(cname)) {
                        listData.get(i).itemType = 3;
                    } else {
                        listData.get(i).itemType = 4;
                    }
                }

                // Message 0 means new rows to append; message 1 means the list has ended.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void callBackError(int errorCode) {
                errCode = errorCode;
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Bound to the main looper, so the adapter and refresh calls run on the UI thread whichever
     * thread delivers the callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefresh.setRefreshing(false);
            if (msg.what == 0) {
                // Rows are appended, never replaced; pull-to-refresh clears them before page 0 is
                // loaded again.
                mAdapter.addData(listData);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    };

    @Override
    public void onRefresh() {

        // Reloads the URL without resetting page, errCode or the existing rows.
        initData();
    }

    @Override
    public void OnItemClick(Object bean, int type) {

        startActivity(AppConstant.INSTANCE.getMODEL(), (News) bean, NewsDetailActivity.class);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.gongkai:
                Intent intent_gongkai = new Intent(this, WebViewActivity.class);
                intent_gongkai.putExtra("url", AppConstant.INSTANCE.getSERVICE_YSQGK());
                intent_gongkai.putExtra("title", getString(R.string.service_ysqgk));
                startActivity(intent_gongkai);
                break;
            case R.id.msg_search:
                // The text is checked after trimming, but the extra carries the untrimmed text.
                if (TextUtils.equals("", msg_search_edt.getText().toString().trim())) {
                    Toast.makeText(ServiceGGFWActivity.this, "请输入搜索的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(ServiceGGFWActivity.this, ServiceSearchActivity.class);
                    intent.putExtra("word", msg_search_edt.getText().toString());
                    intent.putExtra("url", AppConstant.INSTANCE.getMSG_SEARCH());
                    startActivity(intent);
                }

                break;
            case R.id.department_search:
                if (TextUtils.equals("", department_search_edt.getText().toString().trim())) {
                    Toast.makeText(ServiceGGFWActivity.this, "请输入搜索的部门", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(ServiceGGFWActivity.this, ServiceSearchActivity.class);
                    intent1.putExtra("word", department_search_edt.getText().toString());
                    intent1.putExtra("url", AppConstant.INSTANCE.getDEP_SEARCH());
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
