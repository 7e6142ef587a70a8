/*
 * Looks up the expandable list, back image and title text view of LingDaoZhiChuangListActivity by
 * id, stores them in the activity's fields, and nulls those fields on unbind.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class LingDaoZhiChuangListActivity_ViewBinding implements Unbinder {
  private LingDaoZhiChuangListActivity target;

  @UiThread
  public LingDaoZhiChuangListActivity_ViewBinding(LingDaoZhiChuangListActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingDaoZhiChuangListActivity_ViewBinding(LingDaoZhiChuangListActivity target,
      View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view is of another type, so the layout
    // must contain all three views.
    target.mexpandableListview = Utils.findRequiredViewAsType(source, R.id.egv, "field 'mexpandableListview'", ExpandableListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_titlebar_name = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tv_titlebar_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingDaoZhiChuangListActivity target = this.target;
    // The stored target is cleared on the first unbind, so a second unbind throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mexpandableListview = null;
    target.iv_back = null;
    target.tv_titlebar_name = null;
  }
}
