/*
 * Binds ListFlagActivity's recycler view, refresh layout and title text by id, and wires the exit
 * image to the activity's onViewClicked. The exit view is kept so that unbind can detach its
 * listener as well as null the activity's fields.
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

public class ListFlagActivity_ViewBinding implements Unbinder {
  private ListFlagActivity target;

  /**
   * Holds the exit view so unbind can remove the click listener it was given.
   */
  private View view2131558603;

  @UiThread
  public ListFlagActivity_ViewBinding(ListFlagActivity target) {
    // The decor view is the lookup root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFlagActivity_ViewBinding(final ListFlagActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tvTitlebarName'", TextView.class);
    // The description string names the method the click calls, and appears in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onViewClicked'");
    view2131558603 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap runs onViewClicked once.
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
    ListFlagActivity target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvTitlebarName = null;

    // Detaching the listener stops it from keeping a reference to the activity after unbind.
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
  }
}
