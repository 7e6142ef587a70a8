/*
 * Base for the app's activities. onCreate fixes a setup order: the subclass supplies its layout id
 * through initLayout, ButterKnife binds views into that content, then initView and initData run in
 * turn. Subclasses also get shortcuts for launching activities with Serializable or boolean
 * extras, a spinner progress dialog, and their own MainControler for network requests. A static
 * field holds the first instance created.
 */
package com.calbedor.jczx.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.controler.MainControler;
import com.calbedor.jczx.view.SwipeBackLayout;

import java.io.Serializable;

/**
 * 这是一个activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Each activity gets its own controller for issuing requests whose results come back through
     * BeanCallBack.
     */
    protected MainControler cot=new MainControler();
    // 右滑关闭
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * Assigned only while still null, so it keeps the first BaseActivity created and is not
     * cleared by the code here.
     */
    public static BaseActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused input stays visible, rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(initLayout());
        if(activity==null)activity=this;
        // Binding must come after setContentView, because the bound views are looked up in the
        // content just set. initView can then use them, and initData runs last.
        ButterKnife.bind(this);
        initView();
        initData();

    }
    /**
     * 右滑关闭
     */
    private View getContainer() {
        // Wraps a SwipeBackLayout that drags from the left edge in a new RelativeLayout and
        // returns the wrapper; mSwipeBackLayout is assigned only here.
        RelativeLayout layout = new RelativeLayout(this);
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        layout.addView(mSwipeBackLayout);


        return layout;
    }
    /**
     * 设置是否右滑关闭
     */
    public void setEnableSwipe(boolean enable){
        mSwipeBackLayout.setEnablePullToBack(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
    /**
     * 导入布局
     * */
    public abstract int initLayout();

    /**
     * 初始化layout
     * */
    public abstract void initView();

    /**
     * 初始化数据
     * */
    public abstract void initData();


    /**
     * Launches cls with one Serializable extra stored under name; the receiving activity reads it
     * back by the same key.
     */
    public void startActivity(String name, Serializable value, Class cls) {
        Intent intent=new Intent(this,cls);
        intent.putExtra(name, value);
        startActivity(intent);
    }
    /**
     * Same as the single-extra form, but also adds a boolean extra under name2.
     */
    public void startActivity(String name, Serializable value,String name2,boolean value2,Class cls) {
        Intent intent=new Intent(this,cls);
        intent.putExtra(name, value);
        intent.putExtra(name2, value2);
        startActivity(intent);
    }
    public void startActivity( Class cls) {
        Intent intent=new Intent(this,cls);
        startActivity(intent);
    }

    /*
    * 创建等待框
    * */
    public ProgressDialog getProgressBar(Context context) {
        // Each call builds a new dialog and does not show it, so the caller must show and dismiss
        // it; the Back key can cancel it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置一个圆形的旋转进程条
        progressDialog.setMessage(AppConstant.INSTANCE.getLOADING_TEXT());// 设置显示在上面的文本。
        progressDialog.setIndeterminate(false);// 设置是否不确定，这一般是用在提示用户等待的进度对话框中
        progressDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        return progressDialog;
    }

}
