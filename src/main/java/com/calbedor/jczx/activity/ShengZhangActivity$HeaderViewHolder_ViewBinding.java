/*
 * Binds the carousel view in a ShengZhangActivity header holder and later releases it. The
 * constructor finds R.id.lubBo in the given source view and stores it in the holder's lubBo field,
 * and unbind clears that field again.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class ShengZhangActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShengZhangActivity.HeaderViewHolder target;

  @UiThread
  public ShengZhangActivity$HeaderViewHolder_ViewBinding(
      ShengZhangActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the header layout lacks R.id.lubBo or the view there is not
    // a LunBoViewPager.
    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengZhangActivity.HeaderViewHolder target = this.target;
    // Nulling target on the first call makes any second unbind throw here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
