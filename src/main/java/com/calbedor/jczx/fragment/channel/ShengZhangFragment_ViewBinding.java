/*
 * Connects ShengZhangFragment to its list and refresh views. The constructor finds recyclerView
 * and swipeRefresh in the source view by id and assigns them, failing if either is absent or of
 * another type. unbind nulls both fields and this binding's target, so it can run only once per
 * binding; a second call throws IllegalStateException.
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

public class ShengZhangFragment_ViewBinding implements Unbinder {
  private ShengZhangFragment target;

  @UiThread
  public ShengZhangFragment_ViewBinding(ShengZhangFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengZhangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
