/*
 * Connects WeiXinActivity's tvTitlebarName field and the ivLeft view's click to the activity,
 * searching a source view for both ids. The unbind method undoes this and may run only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.calbedor.jczx.activity.left_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the title of WeiXinActivity and the back arrow's click, and clears them on unbind.
 */
public class WeiXinActivity_ViewBinding implements Unbinder {
  private WeiXinActivity target;

  private View viewIvLeft;

  @UiThread
  public WeiXinActivity_ViewBinding(WeiXinActivity target) {
    // The source here is the window's decor view, so the activity's content view must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinActivity_ViewBinding(final WeiXinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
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
    WeiXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
