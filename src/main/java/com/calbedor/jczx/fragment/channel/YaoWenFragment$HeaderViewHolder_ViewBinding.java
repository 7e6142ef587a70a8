/*
 * Connects a YaoWenFragment header holder to its carousel view. The constructor finds R.id.lubBo
 * in the source view and assigns it, failing if it is absent or of another type. unbind clears the
 * field and this binding's target, so calling it again throws IllegalStateException.
 */
package com.calbedor.jczx.fragment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class YaoWenFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private YaoWenFragment.HeaderViewHolder target;

  @UiThread
  public YaoWenFragment$HeaderViewHolder_ViewBinding(YaoWenFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoWenFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
