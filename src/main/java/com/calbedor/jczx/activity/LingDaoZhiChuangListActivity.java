/*
 * Lists leader-office items in an expandable list, using a URL and title passed as intent extras.
 * PresenterLDZC does the request with this activity as its BeanCallBack. callBackBean stores the
 * result and posts to a Handler, which builds a new adapter and expands the first group. An error
 * callback does nothing, so the list simply stays empty. The back image finishes the activity.
 */
package com.calbedor.jczx.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.LDZCSuperveseDataExpandableAdapter;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.LingDaoZhiChuangBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.presenter.PresenterLDZC;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LingDaoZhiChuangListActivity extends BaseActivity implements BeanCallBack, View.OnClickListener {

    @BindView ( R.id.egv )
    ExpandableListView mexpandableListview;

    private LDZCSuperveseDataExpandableAdapter mSuperAdapter;


    private ArrayList<LingDaoZhiChuangBean> beans;
    private PresenterLDZC               presenter;
    @BindView ( R.id.iv_back )
    ImageView       iv_back;
    private ProgressDialog  progress;
    private String          url;
    @BindView ( R.id.tv_titlebar_name )
    TextView        tv_titlebar_name;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    private Handler          mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage ( msg );
            mSuperAdapter = new LDZCSuperveseDataExpandableAdapter( LingDaoZhiChuangListActivity.this, beans );
            mexpandableListview.setAdapter ( mSuperAdapter );
            // Each response replaces the adapter, and the first group is opened by default.
            mexpandableListview.expandGroup ( 0 );
        }
    };


    @Override
    public int initLayout() {
        return R.layout.activity_zuzhijigou_list;
    }

    @Override
    public void initData() {

        // The presenter reports results back through this activity's callBackBean and
        // callBackError.
        presenter = new PresenterLDZC ( this );
        //获取组织机构数据
        url = getIntent ().getStringExtra ( "url" );
        presenter.getChannels ( url );
        String title = getIntent ().getStringExtra ( "title" );
        tv_titlebar_name.setText ( title );

    }

    //回调回来数据
    @Override
    public void callBackBean(@NotNull Object bean) {
        // The cast requires the presenter to deliver an ArrayList of LingDaoZhiChuangBean.
        beans = ( ArrayList<LingDaoZhiChuangBean> ) bean;
        mHandler.sendEmptyMessage ( 0 );
    }

    @Override
    public void callBackError(int errcode) {
    }

    @Override
    public void initView() {
        progress = this.getProgressBar ( LingDaoZhiChuangListActivity.this );
        iv_back.setOnClickListener ( this );
    }


    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
        }

    }
}
