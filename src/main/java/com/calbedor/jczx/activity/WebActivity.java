/*
 * initView prepares the WebView's settings and client, then initData reads the launching intent
 * and loads the page; the settings have to be in place before that loadUrl call so the page runs
 * with JavaScript and DOM storage.
 */
package com.calbedor.jczx.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;

import java.io.Serializable;

/**
 * 网页界面：标题栏加WebView。地址取自 URL，标题取自 CHANNEL_NAME（没有时取 "title"）；
 * 传入 MODEL 的 News 时用它的 url 和 title。
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        WebSettings webSettings = mWebView.getSettings();
        //启用js
        webSettings.setJavaScriptEnabled(true);
        //支持dom存储
        webSettings.setDomStorageEnabled(true);
        // 链接在本页面内打开
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(AppConstant.INSTANCE.getURL());
        String title = intent.getStringExtra(AppConstant.INSTANCE.getCHANNEL_NAME());
        // The CHANNEL_NAME extra wins; "title" is read only when it is absent, e.g. CHANNEL_NAME
        // unset and "title" set to "A" gives "A".
        if (title == null) {
            title = intent.getStringExtra("title");
        }
        Serializable model = intent.getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        // A null or non-News extra fails instanceof, so the extras stay; a News replaces both
        // values, even when one of its fields is null.
        if (model instanceof News) {
            url = ((News) model).url;
            title = ((News) model).title;
        }
        tvTitlebarName.setText(title);
        mWebView.loadUrl(url);
    }

    /**
     * Closes the screen on the back arrow; WebViewActivity inherits this handler.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
