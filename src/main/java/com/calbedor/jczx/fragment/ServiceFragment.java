/*
 * Shows seven service tiles whose labels and targets come from a server list. initData hands the
 * URL from the fragment arguments to PresenterServiceHome, which reports back through
 * callBackBean. That method stores the list in beans and posts to mHandler, which fills the tiles
 * and only then attaches click listeners. A click opens the tile's entry with its document as
 * "url" and its cname as "title", in ServiceZFSJActivity for the second tile and in
 * WebViewActivity for the rest.
 */
package com.calbedor.jczx.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ServiceZFSJActivity;
import com.calbedor.jczx.activity.WebViewActivity;
import com.calbedor.jczx.adapter.ServiceHomeGridAdapter;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.ServiceHomeBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.presenter.PresenterServiceHome;
import com.calbedor.jczx.view.VerticalTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ServiceFragment extends BaseFragment implements BeanCallBack,View.OnClickListener {
    @BindView(R.id.service_tv_1)
    TextView service_home_tv1;
    @BindView(R.id.service_tv_2)
    VerticalTextView service_home_tv2;
    @BindView(R.id.service_tv_3)
    VerticalTextView service_home_tv3;
    @BindView(R.id.service_tv_4)
    TextView service_home_tv4;
    @BindView(R.id.service_tv_5)
    TextView service_home_tv5;
    @BindView(R.id.service_tv_6)
    TextView service_home_tv6;
    @BindView(R.id.service_tv_7)
    TextView service_home_tv7;

    /**
     * Entry i backs the tile bound to service_tv_(i+1); callBackBean replaces the whole list
     * rather than appending to it.
     */
    private ArrayList<ServiceHomeBean> beans = new ArrayList<>();
    private ServiceHomeGridAdapter adapter;
    private PresenterServiceHome presenterServiceHome;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Needs at least seven entries; entry i fills view i+1. With fewer the tiles stay empty.
            if (beans.size() < 7) return;
            service_home_tv1.setText(beans.get(0).getCname());
            service_home_tv2.setText(beans.get(1).getCname());
            service_home_tv3.setText(beans.get(2).getCname());
            service_home_tv4.setText(beans.get(3).getCname());
            service_home_tv5.setText(beans.get(4).getCname());
            service_home_tv6.setText(beans.get(5).getCname());
            service_home_tv7.setText(beans.get(6).getCname());

            // Listeners are attached only after the size check passes, so a tile cannot be clicked
            // until beans holds the entry its onClick case reads.
            service_home_tv1.setOnClickListener(ServiceFragment.this);
            service_home_tv2.setOnClickListener(ServiceFragment.this);
            service_home_tv3.setOnClickListener(ServiceFragment.this);
            service_home_tv4.setOnClickListener(ServiceFragment.this);
            service_home_tv5.setOnClickListener(ServiceFragment.this);
            service_home_tv6.setOnClickListener(ServiceFragment.this);
            service_home_tv7.setOnClickListener(ServiceFragment.this);
        }
    };

    @Override
    public void initData() {
        String url = getArguments().getString(AppConstant.INSTANCE.getURL());
        presenterServiceHome = new PresenterServiceHome(this);
        // The presenter reports back to this fragment, which it receives as a BeanCallBack.
        presenterServiceHome.getChannels(url);
        Log.e("获取服务地址",url);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void callBackBean(@NotNull Object data) {
        // Only the ArrayList type is checked by this cast, not the element type, so a list of
        // other objects would fail later when the handler reads an entry.
        beans = (ArrayList<ServiceHomeBean>) data;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // Each case reads the same index the handler used for that tile's label, so a tile opens
        // the entry whose name it shows.
        switch (v.getId()){
            case R.id.service_tv_1:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(0).getDocument());
                intent.putExtra("title",beans.get(0).getCname());
                context.startActivity(intent);
                break;
            // The second tile, a VerticalTextView, opens ServiceZFSJActivity instead of
            // WebViewActivity.
            case R.id.service_tv_2:
                intent = new Intent(context, ServiceZFSJActivity.class);
                intent.putExtra("url",beans.get(1).getDocument());
                intent.putExtra("title",beans.get(1).getCname());
                context.startActivity(intent);
                break;
            case R.id.service_tv_3:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(2).getDocument());
                intent.putExtra("title",beans.get(2).getCname());
                context.startActivity(intent);
                break;
            case R.id.service_tv_4:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(3).getDocument());
                intent.putExtra("title",beans.get(3).getCname());
                context.startActivity(intent);
                break;
            case R.id.service_tv_5:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(4).getDocument());
                intent.putExtra("title",beans.get(4).getCname());
                context.startActivity(intent);
                break;
            case R.id.service_tv_6:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(5).getDocument());
                intent.putExtra("title",beans.get(5).getCname());
                context.startActivity(intent);
                break;
            case R.id.service_tv_7:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",beans.get(6).getDocument());
                intent.putExtra("title",beans.get(6).getCname());
                context.startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Errors are ignored, so the tiles keep their layout text and stay unclickable.
     */
    @Override
    public void callBackError(int errorCode) {

    }
}
