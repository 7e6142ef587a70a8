/*
 * Each view found under the root is either written into the activity's own fields or, for the four
 * clickable views, kept here so unbind can detach its listener; unbind then nulls both kinds and
 * throws if called again.
 */
package com.calbedor.jczx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.jczx.R;
import com.calbedor.jczx.view.VoiceView;

/**
 * Binds the article views of activity_news_detail; the font, collect and share rows go to
 * onViewClicked(View) and the back arrow to onViewClicked(). Unbind clears fields and listeners.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View viewRlDetailZiti;

  private View viewRlDetailCollect;

  private View viewRlDetailShare;

  private View viewIvTitlebarSearch;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With the decor view as root, lookups cover the whole window, so the activity's content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tvTitlebarName'", TextView.class);
    // R.id.voice must be a VoiceView; a view of another type makes the lookup throw, naming
    // 'voiceView' in the message.
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voiceView'", VoiceView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_ziti, "method 'onViewClicked'");
    viewRlDetailZiti = view;
    // The three rows share onViewClicked(View); the passed view p0 is the row itself, so the
    // activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_collect, "method 'onViewClicked'");
    viewRlDetailCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_share, "method 'onViewClicked'");
    viewRlDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_search, "method 'onViewClicked'");
    viewIvTitlebarSearch = view;
    // iv_titlebar_search calls the no-argument overload, so it gets no view to inspect.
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
    NewsDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitlebarName = null;
    target.voiceView = null;

    // Listeners capture the activity; removing them keeps these views from holding it once
    // unbound.
    viewRlDetailZiti.setOnClickListener(null);
    viewRlDetailZiti = null;
    viewRlDetailCollect.setOnClickListener(null);
    viewRlDetailCollect = null;
    viewRlDetailShare.setOnClickListener(null);
    viewRlDetailShare = null;
    viewIvTitlebarSearch.setOnClickListener(null);
    viewIvTitlebarSearch = null;
  }
}
