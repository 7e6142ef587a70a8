/*
 * Binds ShengZhengFuFragment's recyclerView and swipeRefresh fields to the views with those ids in
 * the inflated source. Butter Knife fails if either view is missing or has another type, and
 * unbind nulls both fields again.
 */
package com.calbedor.jczx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class ShengZhengFuFragment_ViewBinding implements Unbinder {
  private ShengZhengFuFragment target;

  @UiThread
  public ShengZhengFuFragment_ViewBinding(ShengZhengFuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengZhengFuFragment target = this.target;
    // Clearing target first makes unbind one-shot, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
