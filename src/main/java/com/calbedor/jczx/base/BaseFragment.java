/*
 * Gives subclasses a fixed creation order. onCreateView inflates the layout id from initLayout,
 * binds annotated views with ButterKnife, and then calls setListener and initData before returning
 * the view. Subclasses supply the layout id and the data loading.
 */
package com.calbedor.jczx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbedor.jczx.controler.MainControler;

import java.io.Serializable;

/**
 * 这是一个fragment基类：导入布局、绑定控件、设置监听、加载数据
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 宿主activity，在onAttach时赋值
     */
    protected Activity context;
    /**
     * 每个fragment有自己的请求控制器
     */
    protected MainControler cot = new MainControler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is taken from getActivity() rather than the passed Context, so it holds the
        // host Activity.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        // 先绑定控件，监听和数据加载才能用到它们
        ButterKnife.bind(this, view);
        setListener();
        // This runs on every onCreateView, so the data loads again whenever the fragment's view is
        // re-created.
        initData();
        return view;
    }

    /**
     * 导入布局
     */
    public abstract int initLayout();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置监听，需要时由子类重写
     */
    public void setListener() {
    }

    /**
     * 带一个Serializable参数打开activity
     */
    public void startActivity(String name, Serializable value, Class cls) {
        // This uses the activity saved in onAttach, so it must be called while the fragment is
        // attached.
        Intent intent = new Intent(context, cls);
        intent.putExtra(name, value);
        startActivity(intent);
    }
}
