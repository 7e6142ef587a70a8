/*
 * Connects ZuZhiJIGouListActivity to its views. The constructor finds the expandable list, the
 * back icon and the title text in the source view and assigns them to the activity's fields;
 * unbind clears them. There is no click wiring here, because the activity sets the back listener
 * itself in initView.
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

public class ZuZhiJIGouListActivity_ViewBinding implements Unbinder {
  private ZuZhiJIGouListActivity target;

  @UiThread
  public ZuZhiJIGouListActivity_ViewBinding(ZuZhiJIGouListActivity target) {
    // The default source is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuZhiJIGouListActivity_ViewBinding(ZuZhiJIGouListActivity target, View source) {
    this.target = target;

    target.mexpandableListview = Utils.findRequiredViewAsType(source, R.id.egv, "field 'mexpandableListview'", ExpandableListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_titlebar_name = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tv_titlebar_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuZhiJIGouListActivity target = this.target;
    // unbind may run only once; the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mexpandableListview = null;
    target.iv_back = null;
    target.tv_titlebar_name = null;
  }
}
