/*
 * Binds the header holder's lubBo field to the LunBoViewPager with that id inside the header view,
 * when the holder's constructor calls ButterKnife.bind. unbind nulls the field and throws if
 * called twice.
 */
package com.calbedor.jczx.fragment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class FaBuHuiFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private FaBuHuiFragment.HeaderViewHolder target;

  @UiThread
  public FaBuHuiFragment$HeaderViewHolder_ViewBinding(FaBuHuiFragment.HeaderViewHolder target, View source) {
    this.target = target;

    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuHuiFragment.HeaderViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
