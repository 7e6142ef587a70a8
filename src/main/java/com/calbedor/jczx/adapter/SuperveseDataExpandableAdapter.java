/*
 * Renders an expandable list built from one ZuZhiJiGouBean. Groups come from bean.getZuzhijigou()
 * in list order, and each group row shows that group's title. Expanding a group reveals exactly
 * one child row holding a CustomGridView of all the group's getJigou() entries. Group and child
 * ids are their positions, and hasStableIds reports true.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.ZuZhiJiGouBean;
import com.calbedor.jczx.view.CustomGridView;

public class SuperveseDataExpandableAdapter extends BaseExpandableListAdapter {
	private ZuZhiJiGouBean bean;
	private Context mContext;
	
	private GridView gridView;

	public SuperveseDataExpandableAdapter(Context context,
			ZuZhiJiGouBean bean) {
		this.mContext = context;
		this.bean = bean;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public Object getChild(int groupPostion, int childPostion)
	{
		// With one child per group, childPostion is 0 here, so this returns the group's first
		// jigou entry.
		return bean.getZuzhijigou().get(groupPostion)
				.getJigou().get(childPostion);
	}

	@Override
	public long getChildId(int groupPostion, int childPostion)
	{
		return childPostion;
	}

	@Override
	public int getChildrenCount(int groupPostion)
	{
		// Each group has exactly one child, because the whole jigou list is shown inside the grid
		// of that single row.
		return 1;
	}

	@Override
	public View getChildView(int groupPostion, int childPostion,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.activity_zzjg_child_item, null);
		}
		CustomGridView gv = convertView.findViewById(R.id.gv);
		// A new GridAdapter is built on every bind, since a recycled child view may have shown
		// another group's entries.
		GridAdapter adapter = new GridAdapter(mContext, bean
				.getZuzhijigou().get(groupPostion).getJigou());
		gv.setAdapter(adapter);
		return convertView;
	}

	@Override
	public Object getGroup(int groupPostion)
	{
		return bean.getZuzhijigou().get(groupPostion);
	}

	@Override
	public int getGroupCount()
	{
		return bean.getZuzhijigou().size();
	}

	@Override
	public long getGroupId(int groupPostion)
	{
		return groupPostion;
	}

	@Override
	public View getGroupView(int groupPostion, boolean isExpanded, View convertView,
			ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.activity_zzjg_parent_item, null);
		}
		TextView title = convertView.findViewById(R.id.tv_parent);
		title.setText(bean.getZuzhijigou().get(groupPostion)
				.getTitle());

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPostion, int childPostion)
	{
		// Child rows report themselves as not selectable.
		return false;
	}
}
