/*
 * Connects a ShengZhangFragment header holder to its carousel view. The constructor finds
 * R.id.lubBo in the source view and stores it on the holder, failing if it is absent or of another
 * type. unbind clears that field and this binding's target, so a second call throws
 * IllegalStateException.
 */
package com.calbedor.jczx.fragment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.LunBoViewPager;

public class ShengZhangFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShengZhangFragment.HeaderViewHolder target;

  @UiThread
  public ShengZhangFragment$HeaderViewHolder_ViewBinding(ShengZhangFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.lubBo = Utils.findRequiredViewAsType(source, R.id.lubBo, "field 'lubBo'", LunBoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengZhangFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubBo = null;
  }
}
