/*
 * Binds and clears the seven tile views of ServiceFragment. The constructor looks each id up in
 * source, checks it against the field's declared type and stores it. Butter Knife's
 * findRequiredViewAsType throws IllegalStateException if a view is missing or of another type.
 * unbind sets the same fields back to null.
 */
package com.calbedor.jczx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.VerticalTextView;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.service_home_tv1 = Utils.findRequiredViewAsType(source, R.id.service_tv_1, "field 'service_home_tv1'", TextView.class);
    target.service_home_tv2 = Utils.findRequiredViewAsType(source, R.id.service_tv_2, "field 'service_home_tv2'", VerticalTextView.class);
    target.service_home_tv3 = Utils.findRequiredViewAsType(source, R.id.service_tv_3, "field 'service_home_tv3'", VerticalTextView.class);
    target.service_home_tv4 = Utils.findRequiredViewAsType(source, R.id.service_tv_4, "field 'service_home_tv4'", TextView.class);
    target.service_home_tv5 = Utils.findRequiredViewAsType(source, R.id.service_tv_5, "field 'service_home_tv5'", TextView.class);
    target.service_home_tv6 = Utils.findRequiredViewAsType(source, R.id.service_tv_6, "field 'service_home_tv6'", TextView.class);
    target.service_home_tv7 = Utils.findRequiredViewAsType(source, R.id.service_tv_7, "field 'service_home_tv7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_home_tv1 = null;
    target.service_home_tv2 = null;
    target.service_home_tv3 = null;
    target.service_home_tv4 = null;
    target.service_home_tv5 = null;
    target.service_home_tv6 = null;
    target.service_home_tv7 = null;
  }
}
