/*
 * Backs a grid with a list of JiGou, one cell per entry with its position as id. Each cell uses
 * the activity_zzjg_list_gridview_item layout and shows only its name text.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.JiGou;

import java.util.ArrayList;

/**
 * 组织机构分组里的网格：每个机构一格，显示机构名称（机构没有图片）。
 */
public class GridAdapter extends BaseAdapter {

    private ArrayList<JiGou> jiGous;
    private Context mContext;

    public GridAdapter(Context context, ArrayList<JiGou> jiGous) {
        this.jiGous = jiGous;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return this.jiGous.size();
    }

    @Override
    public Object getItem(int position) {
        return jiGous.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when there is no recycled one. The lines below rewrite the
        // cell's content on every call, so a reused cell never keeps the previous entry's name.
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.activity_zzjg_list_gridview_item, null);
        }
        TextView title = convertView.findViewById(R.id.tv);
        ImageView image = convertView.findViewById(R.id.img);
        // The image is hidden on every call, so no cell in this grid shows it.
        image.setVisibility(View.GONE);
        title.setText(jiGous.get(position).getCname());
        return convertView;
    }
}
