/*
 * Binds the grid, back button and title of ServiceLYFWActivity from a root view and clears them on
 * unbind. A missing or wrongly typed view fails while binding, and a second unbind throws
 * IllegalStateException.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class ServiceLYFWActivity_ViewBinding implements Unbinder {
  private ServiceLYFWActivity target;

  @UiThread
  public ServiceLYFWActivity_ViewBinding(ServiceLYFWActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLYFWActivity_ViewBinding(ServiceLYFWActivity target, View source) {
    this.target = target;

    target.service_lyfw_gv = Utils.findRequiredViewAsType(source, R.id.service_lyfw_gv, "field 'service_lyfw_gv'", GridView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_titlebar_name = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tv_titlebar_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLYFWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the check above instead of running
    // twice.
    this.target = null;

    target.service_lyfw_gv = null;
    target.iv_back = null;
    target.tv_titlebar_name = null;
  }
}
