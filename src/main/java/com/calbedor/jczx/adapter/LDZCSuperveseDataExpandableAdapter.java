/*
 * Shows a two-level list built from a list of LingDaoZhiChuangBean. The bean list gives the
 * groups, and each bean's getZhiwei() list gives that group's child rows. Inside each child row, a
 * nested grid filled from that ZhiWei's getLingDaoBeans() list shows one cell per leader.
 * getChildView builds that grid with the inner LingDaoGridAdapter and wires its cell clicks. Every
 * count and lookup indexes the lists at call time, so nothing is cached between calls.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.bean.LingDaoBean;
import com.calbedor.jczx.bean.LingDaoZhiChuangBean;
import com.calbedor.jczx.bean.ZhiWei;
import com.calbedor.jczx.view.CustomGridView;

import java.util.ArrayList;

/**
 * 领导职务列表：每个 LingDaoZhiChuangBean 一组（显示标题），组内每个职位一行，
 * 行里显示职位名称和该职位领导姓名的网格；点姓名打开该领导的 ShengZhangActivity（type "ldzc"）。
 */
public class LDZCSuperveseDataExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is held by reference, so group and child counts follow whatever it
     * contains when the list view asks.
     */
    private ArrayList<LingDaoZhiChuangBean> beans;
    private Context mContext;

    public LDZCSuperveseDataExpandableAdapter(Context context,
            ArrayList<LingDaoZhiChuangBean> beans) {
        this.mContext = context;
        this.beans = beans;
    }

    @Override
    public boolean hasStableIds() {
        // Reports ids as stable while getGroupId and getChildId return positions, so a given
        // position always yields the same id.
        return true;
    }

    @Override
    public Object getChild(int groupPostion, int childPostion) {
        return beans.get(groupPostion).getZhiwei().get(childPostion);
    }

    @Override
    public long getChildId(int groupPostion, int childPostion) {
        // Child ids are unique only within a group: the first row of group 0 and the first row of
        // group 1 both get id 0.
        return childPostion;
    }

    @Override
    public int getChildrenCount(int groupPostion) {
        return beans.get(groupPostion).getZhiwei().size();
    }

    @Override
    public View getChildView(int groupPostion, int childPostion,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // A reused row arrives showing another position's content. The title, grid adapter and
        // click listener are all set again below, so nothing from that position remains.
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.activity_ldzc_child_item, null);
        }
        // This is the same child that getChild returns for this pair of positions.
        ZhiWei zhiWei = beans.get(groupPostion).getZhiwei().get(childPostion);
        TextView title = convertView.findViewById(R.id.tv_ldzc_zhiwei);
        title.setText(zhiWei.getTitle());

        CustomGridView gv = convertView.findViewById(R.id.gv_ldzc);
        // Declared final so the anonymous listener can capture it. The grid adapter and the click
        // handler share this one list, so a cell index means the same leader in both.
        final ArrayList<LingDaoBean> lingDaoBeans = zhiWei.getLingDaoBeans();
        // 每次绑定都新建适配器和点击监听，复用的行显示本职位的领导
        gv.setAdapter(new LingDaoGridAdapter(lingDaoBeans));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is the grid cell index, so tapping the second name opens the entry
                // at index 1 of this position's leader list.
                LingDaoBean lingDao = lingDaoBeans.get(position);
                Intent intent = new Intent(mContext, ShengZhangActivity.class);
                intent.putExtra("type", "ldzc");
                // The leader's getDocument() value is passed under the key url, and getCname()
                // under the key name.
                intent.putExtra("url", lingDao.getDocument());
                intent.putExtra("name", lingDao.getCname());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public Object getGroup(int groupPostion) {
        return beans.get(groupPostion);
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public long getGroupId(int groupPostion) {
        // Group ids are positions too, matching how getChildId numbers rows.
        return groupPostion;
    }

    @Override
    public View getGroupView(int groupPostion, boolean isExpanded, View convertView,
            ViewGroup parent) {
        // Group rows reuse the activity_zzjg_parent_item layout and set only the title; isExpanded
        // is not used.
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.activity_zzjg_parent_item, null);
        }
        TextView title = convertView.findViewById(R.id.tv_parent);
        title.setText(beans.get(groupPostion).getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPostion, int childPostion) {
        // 行本身不可选，点击交给行内的网格
        return false;
    }

    /**
     * 一个职位下的领导姓名网格，每人一格。
     */
    private class LingDaoGridAdapter extends BaseAdapter {
        /**
         * The list is kept by reference from the ZhiWei, so the grid shows its current contents
         * each time the grid asks.
         */
        private ArrayList<LingDaoBean> lingDaoBeans;

        LingDaoGridAdapter(ArrayList<LingDaoBean> lingDaoBeans) {
            this.lingDaoBeans = lingDaoBeans;
        }

        @Override
        public int getCount() {
            return lingDaoBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return lingDaoBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled like the outer rows, and the name is rewritten on every call.
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.activity_ldzc_list_gridview_item, null);
            }
            TextView name = convertView.findViewById(R.id.tv_ldzc_name);
            name.setText(lingDaoBeans.get(position).getCname());
            return convertView;
        }
    }
}
