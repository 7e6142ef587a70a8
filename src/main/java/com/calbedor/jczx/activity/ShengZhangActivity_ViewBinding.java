/*
 * The constructor fills ShengZhangActivity's fields and hooks ivLeft; the one view it keeps,
 * viewIvLeft, is what unbind later uses to detach that listener, after nulling the fields.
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
 * Binds the refresh, list and title views and the back arrow's click, and clears them on unbind.
 */
public class ShengZhangActivity_ViewBinding implements Unbinder {
  private ShengZhangActivity target;

  private View viewIvLeft;

  @UiThread
  public ShengZhangActivity_ViewBinding(ShengZhangActivity target) {
    // Uses the decor view, so the lookups search the whole window and need the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengZhangActivity_ViewBinding(final ShengZhangActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This screen's title uses the tvTitlebarName id; a missing or wrongly typed view makes the
    // lookup throw.
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // Debouncing drops clicks that arrive before the listener re-enables itself, so a quick double
    // tap reaches onViewClicked once.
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
    ShengZhangActivity target = this.target;
    // Throws on a second unbind, as the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvTitlebarName = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
