/*
 * Writes SettingActivity's title and two SwitchCompat views into its fields and debounces ivLeft
 * clicks into onViewClicked(); the kept viewIvLeft lets unbind detach that listener after nulling
 * the fields, and a second unbind throws.
 */
package com.calbedor.jczx.activity.left_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the title and the two switches of SettingActivity and the back arrow's click, and clears
 * them on unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewIvLeft;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Decor-view root: the lookups search the whole window, which needs its content view set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    // Each switch id must hold a SwitchCompat, or the lookup throws naming the field.
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", SwitchCompat.class);
    target.switchWifi = Utils.findRequiredViewAsType(source, R.id.switch_wifi, "field 'switchWifi'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target being null marks an already-finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;
    target.switchPush = null;
    target.switchWifi = null;

    // The listener closes over the activity, so it is removed to let the activity be released.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
