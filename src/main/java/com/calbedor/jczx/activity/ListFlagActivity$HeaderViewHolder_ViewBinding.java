/*
 * Fills the ListFlagActivity header holder's lubBo field with the LunBoViewPager found by id in
 * the given header view, and clears it on unbind.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class ListFlagActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private ListFlagActivity.HeaderViewHolder target;

  @UiThread
  public ListFlagActivity$HeaderViewHolder_ViewBinding(ListFlagActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFlagActivity.HeaderViewHolder target = this.target;
    // Only one unbind is allowed, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
