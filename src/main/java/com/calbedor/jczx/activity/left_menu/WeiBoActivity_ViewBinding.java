/*
 * Writes WeiBoActivity's title into its field and gives ivLeft, tv_weibo_xinlang and
 * tv_weibo_people debouncing listeners that pass the clicked view to onViewClicked(View), where
 * the activity tells them apart by id; the three kept views let unbind detach them, and a second
 * unbind throws.
 */
package com.calbedor.jczx.activity.left_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;

/**
 * Binds the title of WeiBoActivity and routes the back arrow and the two rows to
 * onViewClicked(View), clearing them on unbind.
 */
public class WeiBoActivity_ViewBinding implements Unbinder {
  private WeiBoActivity target;

  private View viewIvLeft;

  private View viewTvWeiboXinlang;

  private View viewTvWeiboPeople;

  @UiThread
  public WeiBoActivity_ViewBinding(WeiBoActivity target) {
    // The decor view as root means ids are found anywhere in the window once content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiBoActivity_ViewBinding(final WeiBoActivity target, View source) {
    this.target = target;

    View view;
    // Only the title is a field; the three clickable views are held here, not in the activity.
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tvTitlebarName, "field 'tvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // Debouncing drops clicks arriving before the listener re-enables itself, so a fast double tap
    // on a row starts WebActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_xinlang, "method 'onViewClicked'");
    viewTvWeiboXinlang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_people, "method 'onViewClicked'");
    viewTvWeiboPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiBoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarName = null;

    // Each listener captures the activity, so all three are removed before the views are let go.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvWeiboXinlang.setOnClickListener(null);
    viewTvWeiboXinlang = null;
    viewTvWeiboPeople.setOnClickListener(null);
    viewTvWeiboPeople = null;
  }
}
