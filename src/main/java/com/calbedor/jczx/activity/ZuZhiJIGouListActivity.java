/*
 * Shows an organisation structure as an expandable list loaded from a URL in the intent. initData
 * creates a PresenterZZJG with this activity as its callback and requests the URL. callBackBean
 * stores the ZuZhiJiGouBean and messages the handler, which builds the adapter, attaches it and
 * expands the first group. Errors are only logged, and the back icon closes the screen.
 */
package com.calbedor.jczx.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.adapter.SuperveseDataExpandableAdapter;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.ZuZhiJiGouBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.presenter.PresenterZZJG;

import org.jetbrains.annotations.NotNull;

public class ZuZhiJIGouListActivity extends BaseActivity implements BeanCallBack,View.OnClickListener {
    @BindView(R.id.egv)
    ExpandableListView mexpandableListview;
    private ProgressDialog progress;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_titlebar_name)
    TextView tv_titlebar_name;
    private SuperveseDataExpandableAdapter mSuperAdapter;

    private PresenterZZJG presenter;
    private ZuZhiJiGouBean bean;
    private String url;

    @Override
    public void initView() {
        progress = getProgressBar(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new PresenterZZJG(this);
        url = getIntent().getStringExtra("url");
        // The url extra must be present, because Android's Log rejects a null message.
        Log.e("获取地址 zzjg", url);
        presenter.getChannels(url);
        String title=getIntent().getStringExtra("title");
        tv_titlebar_name.setText(title);

    }

    /**
     * The no-argument Handler uses the looper of the thread running the field initializer, which
     * for an activity is the main thread. List updates therefore run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSuperAdapter = new SuperveseDataExpandableAdapter(ZuZhiJIGouListActivity.this, bean);
            mexpandableListview.setAdapter(mSuperAdapter);
            // The first group opens as soon as the data arrives.
            mexpandableListview.expandGroup(0);
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_zuzhijigou_list;
    }

    @Override
    public void callBackBean(@NotNull Object o) {
        bean = (ZuZhiJiGouBean) o;
        // The bean is saved before the message is sent, so the handler always reads the newest
        // result.
        mHandler.sendEmptyMessage(0);

    }

    @Override
    public void callBackError(int errorCode) {
        // On failure the list stays empty, and the user gets no message.
        Log.e("获取地址 zzjg  失败",errorCode+"**");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
