/*
 * Shows a grid of service channels fetched from the intent's "url" and opens ServiceGGFWActivity
 * for the tapped cell. initData sets the title and asks PresenterServiceHome, with this activity
 * as the callback, to load the channels. callBackBean stores the list and signals mHandler, which
 * builds the grid adapter and click listener on the main thread. A failure only shows a toast.
 */
package com.calbedor.jczx.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.ServiceHomeGridAdapter;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ServiceHomeBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.listener.OnItemClickListener;
import com.calbedor.jczx.presenter.PresenterServiceHome;
import com.calbedor.jczx.utils.ToastUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 领域服务
 */
public class ServiceLYFWActivity extends BaseActivity implements BeanCallBack, OnItemClickListener, View.OnClickListener {

    @BindView(R.id.service_lyfw_gv)
    GridView service_lyfw_gv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_titlebar_name)
    TextView tv_titlebar_name;


    private PresenterServiceHome presenterServiceHome;
    private ArrayList<ServiceHomeBean> beans = new ArrayList<>();
    private ServiceHomeGridAdapter adapter;


    @Override
    public int initLayout() {
        return R.layout.activity_service_lingyufuwu;
    }

    @Override
    public void initView() {

        iv_back.setOnClickListener(this);
    }

    @Override
    public void initData() {

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        Log.e("获取动态地址", url);
        tv_titlebar_name.setText(title);

        presenterServiceHome = new PresenterServiceHome(this);
        presenterServiceHome.getChannels(url);
    }

    @Override
    public void callBackBean(@NotNull Object o) {

        // Unchecked cast: the presenter's result is taken to be a list of ServiceHomeBean.
        beans = (ArrayList<ServiceHomeBean>) o;
        mHandler.sendEmptyMessage(0);

    }

    @Override
    public void callBackError(int errorCode) {
        ToastUtils.showToast("加载失败");
    }

    /**
     * Each message builds a new adapter over the current beans, replacing whatever the grid showed
     * before.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter = new ServiceHomeGridAdapter(ServiceLYFWActivity.this, beans);
            service_lyfw_gv.setAdapter(adapter);
            service_lyfw_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(ServiceLYFWActivity.this, ServiceGGFWActivity.class);
                    // Only the url extra is passed, so ServiceGGFWActivity gets no "type" and
                    // keeps its search panel hidden.
                    intent.putExtra("url", beans.get(position).getDocument());
                    startActivity(intent);
                }
            });
        }
    };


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

        }
    }
}
