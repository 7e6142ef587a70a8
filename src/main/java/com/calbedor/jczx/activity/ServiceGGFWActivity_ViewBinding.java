/*
 * Binds ServiceGGFWActivity's view fields by looking up each id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Every
 * lookup is required, so a missing id or a view of the wrong type fails while binding. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class ServiceGGFWActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ServiceGGFWActivity target;

  @UiThread
  public ServiceGGFWActivity_ViewBinding(ServiceGGFWActivity target) {
    // The decor view holds the whole window, so the ids are found only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceGGFWActivity_ViewBinding(ServiceGGFWActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_titlebar_name = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tv_titlebar_name'", TextView.class);
    target.msg_search = Utils.findRequiredViewAsType(source, R.id.msg_search, "field 'msg_search'", TextView.class);
    target.department_search = Utils.findRequiredViewAsType(source, R.id.department_search, "field 'department_search'", TextView.class);
    target.msg_search_edt = Utils.findRequiredViewAsType(source, R.id.msg_search_edt, "field 'msg_search_edt'", EditText.class);
    target.department_search_edt = Utils.findRequiredViewAsType(source, R.id.department_search_edt, "field 'department_search_edt'", EditText.class);
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    target.gongkai = Utils.findRequiredViewAsType(source, R.id.gongkai, "field 'gongkai'", TextView.class);
    target.tv_title_flag = Utils.findRequiredViewAsType(source, R.id.tv_title_flag, "field 'tv_title_flag'", TextView.class);
    target.top_tv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'top_tv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceGGFWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    // Setting the fields to null lets the views be released once the activity no longer uses them.
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.iv_back = null;
    target.tv_titlebar_name = null;
    target.msg_search = null;
    target.department_search = null;
    target.msg_search_edt = null;
    target.department_search_edt = null;
    target.search_lin = null;
    target.gongkai = null;
    target.tv_title_flag = null;
    target.top_tv = null;
  }
}
