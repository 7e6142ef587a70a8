/*
 * Binds the header holder's lubBo field to the LunBoViewPager with id lubBo found inside the
 * header view passed in, and releases that field again on unbind.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class LingDaoDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private LingDaoDetailActivity.HeaderViewHolder target;

  @UiThread
  public LingDaoDetailActivity$HeaderViewHolder_ViewBinding(LingDaoDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingDaoDetailActivity.HeaderViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
