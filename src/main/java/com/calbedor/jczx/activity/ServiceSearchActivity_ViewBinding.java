/*
 * Six ServiceSearchActivity fields, including the search_lin row, are filled from views under a
 * root, and clicks on iv_back and tv_click_search go to onViewClicked(View) with the clicked view;
 * unbind nulls the fields and detaches the two listeners, throwing if run twice.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the service search screen's views and routes the back and search clicks to
 * onViewClicked(View), clearing both on unbind.
 */
public class ServiceSearchActivity_ViewBinding implements Unbinder {
  private ServiceSearchActivity target;

  private View viewIvBack;

  private View viewTvClickSearch;

  @UiThread
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
    // The decor view as root lets the lookups reach every view in the window once its content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tvTitlebarName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvClickSearch = Utils.findRequiredViewAsType(source, R.id.tv_click_search, "field 'tvClickSearch'", TextView.class);
    // search_lin must be a LinearLayout; any other type makes the lookup throw, naming the field.
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text view is looked up twice, once as a field and once for its listener; both
    // lookups return the same view.
    view = Utils.findRequiredView(source, R.id.tv_click_search, "method 'onViewClicked'");
    viewTvClickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSearchActivity target = this.target;
    // The null check makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.tvClickSearch = null;
    target.search_lin = null;

    // Each listener closes over target, so detaching it stops the views from keeping the activity
    // alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvClickSearch.setOnClickListener(null);
    viewTvClickSearch = null;
  }
}
