/*
 * Takes HomeFragment and the view to search, assigns the tab, mVp and iconCategory fields by id,
 * and attaches one click listener. unbind nulls those fields and removes the listener, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.calbedor.jczx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.colortrackview.ColorTrackTabLayout;

/**
 * Binds the channel tabs, pager and category icon of HomeFragment, routes the icon's click to
 * onViewClicked(), and clears them on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewIconCategory;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorTrackTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // icon_category is looked up twice: here as an ImageView for the field, and next as a plain
    // View that carries the click listener and is kept for unbind.
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.icon_category, "field 'iconCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_category, "method 'onViewClicked'");
    viewIconCategory = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before calling doClick.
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.mVp = null;
    target.iconCategory = null;

    viewIconCategory.setOnClickListener(null);
    viewIconCategory = null;
  }
}
