/*
 * Backs a grid of service entries from an ArrayList of ServiceHomeBean. Each cell shows an image
 * and its cname with every underscore removed. getView inflates a fresh cell on each call and
 * loads the picture through ImageLoaderManager. getItem and getItemId return fixed values, so
 * callers get no per-item data from them.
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
import com.calbedor.jczx.bean.ServiceHomeBean;
import com.calbedor.jczx.utils.imageloader.ImageLoaderManager;

import java.util.ArrayList;

public class ServiceHomeGridAdapter extends BaseAdapter {

	private ArrayList<ServiceHomeBean> beans;
	private Context mContext;

	public ServiceHomeGridAdapter(Context context,
			ArrayList<ServiceHomeBean> beans) {
		this.beans = beans;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return this.beans.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.activity_zzjg_list_gridview_item, null);
		TextView title = convertView.findViewById(R.id.tv);
		ImageView image = convertView.findViewById(R.id.img);
		image.setVisibility(View.VISIBLE);
		// String.replace removes all underscores, not only the first, so a cname of "a_b_c" shows
		// as "abc".
		title.setText(beans.get(position).getCname().replace("_",""));
		ImageLoaderManager.getInstance(mContext).displayImage(
				image, beans.get(position).getImgurl());

		return convertView;
	}
}
