/*
 * initView sets up the WebView before initData loads into it; only JavaScript is enabled here,
 * unlike WebActivity, which also turns on DOM storage.
 */
package com.calbedor.jczx.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.base.BaseActivity;

/**
 * 隐私政策界面：显示 "title"，加载 "url"。同意/不同意一栏（bt_layout）没有调用方需要，保持隐藏。
 */
public class WebYSZCActivity extends BaseActivity {

    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.bt_layout)
    LinearLayout bt_layout;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.yes)
    TextView yes;

    @Override
    public int initLayout() {
        return R.layout.activity_web_yszc;
    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are read as given; no fallback key is tried, unlike WebActivity.
        tvTitlebarName.setText(intent.getStringExtra("title"));
        mWebView.loadUrl(intent.getStringExtra("url"));
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
