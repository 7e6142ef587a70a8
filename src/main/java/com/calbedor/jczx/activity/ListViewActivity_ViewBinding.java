/*
 * Fills ListViewActivity's list, title and refresh fields from views found under a root and sends
 * clicks on iv_exit to onViewClicked(); the same object later undoes this in unbind, which throws
 * if called twice.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the list, title and refresh views and the exit button's click, and clears them on unbind.
 */
public class ListViewActivity_ViewBinding implements Unbinder {
  private ListViewActivity target;

  /**
   * Held only so unbind can detach the exit listener.
   */
  private View viewIvExit;

  @UiThread
  public ListViewActivity_ViewBinding(ListViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListViewActivity_ViewBinding(final ListViewActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The title here is looked up by tv_titlebar_name, not the tvTitlebarName id some other
    // screens use.
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tvTitlebarName'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onViewClicked'");
    viewIvExit = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap runs onViewClicked once.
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
    ListViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvTitlebarName = null;
    target.swipeRefresh = null;

    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
  }
}
