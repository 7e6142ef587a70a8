/*
 * Looks up four label fields of ZhengWuFragment by id and puts a click listener on five views,
 * each calling onViewClicked with the tapped view, so the fragment tells them apart by that view.
 * The five listener views are kept in private fields so that unbind can detach them after nulling
 * the fragment's fields. Running unbind a second time throws IllegalStateException.
 */
package com.calbedor.jczx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.DrawableCenterTextView;

/**
 * Binds the four channel labels of ZhengWuFragment and routes the five entry clicks to
 * onViewClicked(View). Unbind clears fields and listeners.
 */
public class ZhengWuFragment_ViewBinding implements Unbinder {
  private ZhengWuFragment target;

  private View viewRlItemOne;

  private View viewTvItemTwo;

  private View viewTvItemThree;

  private View viewTvItemFour;

  private View viewTvItemFive;

  @UiThread
  public ZhengWuFragment_ViewBinding(final ZhengWuFragment target, View source) {
    this.target = target;

    View view;
    // tv_item_four has a listener below but no fragment field, so the fragment reaches it only
    // through the view passed to onViewClicked.
    target.tvItemOne = Utils.findRequiredViewAsType(source, R.id.tv_item_one, "field 'tvItemOne'", TextView.class);
    target.tvItemTwo = Utils.findRequiredViewAsType(source, R.id.tv_item_two, "field 'tvItemTwo'", DrawableCenterTextView.class);
    target.tvItemThree = Utils.findRequiredViewAsType(source, R.id.tv_item_three, "field 'tvItemThree'", DrawableCenterTextView.class);
    target.tvItemFive = Utils.findRequiredViewAsType(source, R.id.tv_item_five, "field 'tvItemFive'", DrawableCenterTextView.class);
    // The first entry's click goes on rl_item_one, not on the tv_item_one view bound above.
    view = Utils.findRequiredView(source, R.id.rl_item_one, "method 'onViewClicked'");
    viewRlItemOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, for example the tv_item_two view, passed on unchanged.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for each lookup, so each result is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_item_two, "method 'onViewClicked'");
    viewTvItemTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_three, "method 'onViewClicked'");
    viewTvItemThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_four, "method 'onViewClicked'");
    viewTvItemFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_five, "method 'onViewClicked'");
    viewTvItemFive = view;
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
    ZhengWuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemOne = null;
    target.tvItemTwo = null;
    target.tvItemThree = null;
    target.tvItemFive = null;

    // Each stored view has its listener removed and is then nulled, in the same order the
    // listeners were set.
    viewRlItemOne.setOnClickListener(null);
    viewRlItemOne = null;
    viewTvItemTwo.setOnClickListener(null);
    viewTvItemTwo = null;
    viewTvItemThree.setOnClickListener(null);
    viewTvItemThree = null;
    viewTvItemFour.setOnClickListener(null);
    viewTvItemFour = null;
    viewTvItemFive.setOnClickListener(null);
    viewTvItemFive = null;
  }
}
