/*
 * Butter Knife view binding for `ServiceZFSJActivity`. The constructor looks up four views by id
 * and stores them in the activity's fields. `unbind` nulls them and may run only once.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

public class ServiceZFSJActivity_ViewBinding implements Unbinder {
  private ServiceZFSJActivity target;

  @UiThread
  public ServiceZFSJActivity_ViewBinding(ServiceZFSJActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceZFSJActivity_ViewBinding(ServiceZFSJActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_titlebar_name = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tv_titlebar_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceZFSJActivity target = this.target;
    // A second `unbind` call fails here because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is detected as already unbound.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.iv_back = null;
    target.tv_titlebar_name = null;
  }
}
