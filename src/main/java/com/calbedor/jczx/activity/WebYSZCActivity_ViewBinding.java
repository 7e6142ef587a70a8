/*
 * Connects WebYSZCActivity to its views. The constructor finds the title text, web view, button
 * layout and the no and yes text views in the source view and assigns them to the activity's
 * fields. It also routes clicks on the ivLeft view to onViewClicked through a debouncing listener,
 * which ignores rapid repeat clicks. unbind clears those fields and detaches the listener, and it
 * works only once.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class WebYSZCActivity_ViewBinding implements Unbinder {
  private WebYSZCActivity target;

  private View viewClicked;

  @UiThread
  public WebYSZCActivity_ViewBinding(WebYSZCActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebYSZCActivity_ViewBinding(final WebYSZCActivity target, View source) {
    this.target = target;

    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.bt_layout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'bt_layout'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    // The back view is kept so unbind can detach its listener later.
    viewClicked = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebYSZCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;
    target.mWebView = null;
    target.bt_layout = null;
    target.no = null;
    target.yes = null;

    // Removing the listener drops its reference to the activity, along with the cleared fields.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
