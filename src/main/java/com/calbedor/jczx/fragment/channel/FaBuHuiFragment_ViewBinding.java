/*
 * Binds FaBuHuiFragment's recyclerView and swipeRefresh fields to the views with the ids
 * recyclerView and swipeRefresh in the inflated layout. Butter Knife fails on a missing or
 * mistyped view, and unbind nulls both fields.
 */
package com.calbedor.jczx.fragment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class FaBuHuiFragment_ViewBinding implements Unbinder {
  private FaBuHuiFragment target;

  @UiThread
  public FaBuHuiFragment_ViewBinding(FaBuHuiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuHuiFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
