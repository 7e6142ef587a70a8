package com.calbedor.jczx.activity;

/**
 * 网页界面，给传 "url" 和 "title" 的调用方用；逻辑都在 WebActivity 里
 * （没有 CHANNEL_NAME 时标题取 "title"）。
 */
public class WebViewActivity extends WebActivity {
}
