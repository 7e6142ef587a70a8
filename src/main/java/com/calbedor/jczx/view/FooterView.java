/*
 * A frame layout with two text entries, each of which opens a list screen for one channel. It
 * starts hidden. initData stores the non-empty lists, labels each entry with the cname of its
 * list's first channel, and then shows the view. A click starts the matching activity, passing
 * that first channel's documents as "url" and its cname as "title", with the context the view was
 * built with.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.LingDaoZhiChuangListActivity;
import com.calbedor.jczx.activity.ZuZhiJIGouListActivity;
import com.calbedor.jczx.bean.ChannelSZF;

import java.util.List;

public class FooterView extends FrameLayout implements View.OnClickListener {
    /**
     * 全局Context
     */
    private Context mContext;
    private LayoutInflater inflater;
    private TextView layout_adapter_type_zzjg;
    private TextView layout_adapter_type_ldzc;
    private List<ChannelSZF> list_ldzc;
    private List<ChannelSZF> list_zzjg;

    /** 构造函数 **/
    public FooterView(Context context) {
        super(context);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * A null or empty argument keeps the list already stored, so a later call cannot clear an
     * entry. The view is made visible even when both lists were empty.
     */
    public void initData(List<ChannelSZF> list_ldzc,
                         List<ChannelSZF> list_zzjg) {
        if (list_ldzc != null && !list_ldzc.isEmpty())
            this.list_ldzc = list_ldzc;
        if (list_zzjg != null && !list_zzjg.isEmpty())
            this.list_zzjg = list_zzjg;

        // Checks the stored fields rather than the arguments, so a label set by an earlier call is
        // refreshed from the list that was kept.
        if (this.list_zzjg != null && this.list_zzjg.size() > 0)
            layout_adapter_type_zzjg.setText(this.list_zzjg.get(0).cname);
        if (this.list_ldzc != null && this.list_ldzc.size() > 0)
            layout_adapter_type_ldzc.setText(this.list_ldzc.get(0).cname);
        setVisibility(View.VISIBLE);
    }

    public void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children to it directly, which is
        // what lets findViews look them up.
        inflater.inflate(R.layout.layout_adapter_type_zzjg, this);
        findViews();
        // Stays hidden until initData supplies data.
        setVisibility(GONE);
    }

    private void findViews() {
        layout_adapter_type_zzjg = findViewById(R.id.layout_adapter_type_zzjg);
        layout_adapter_type_ldzc = findViewById(R.id.layout_adapter_type_ldzc);
        layout_adapter_type_zzjg.setOnClickListener(this);
        layout_adapter_type_ldzc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches read entry 0 of a list; a view whose list initData never stored opens
        // nothing.
        switch (v.getId()) {
            case R.id.layout_adapter_type_zzjg:
                if (list_zzjg == null) break;
                Intent i = new Intent(mContext, ZuZhiJIGouListActivity.class);
                // The channel's documents value travels under the "url" key, and its cname under
                // "title".
                i.putExtra("url", list_zzjg.get(0).documents);
                i.putExtra("title", list_zzjg.get(0).cname);
                mContext.startActivity(i);
                break;
            case R.id.layout_adapter_type_ldzc:
                if (list_ldzc == null) break;
                Intent intent = new Intent(mContext,
                        LingDaoZhiChuangListActivity.class);
                intent.putExtra("url", list_ldzc.get(0).documents);
                intent.putExtra("title", list_ldzc.get(0).cname);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
