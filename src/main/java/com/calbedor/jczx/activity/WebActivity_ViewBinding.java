/*
 * The constructor writes two views into the activity and keeps the ivLeft view; unbind uses that
 * kept view to detach the listener after nulling the fields.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the title and web view of WebActivity (and of WebViewActivity, which ButterKnife binds
 * through its superclass) and the back arrow's click, and clears them on unbind.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewIvLeft;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view makes every lookup cover the whole window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    // web_view must be a WebView; otherwise the lookup throws, naming 'mWebView'.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // Debounced, so a quick double tap on the back arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;
    target.mWebView = null;

    // The listener captures target, so removing it stops the view from holding the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
