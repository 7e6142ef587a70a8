/*
 * Shows service entries (ChannelSZF) as tiles with an icon and a label, and opens a screen when a
 * tile is tapped. A non-empty title makes the label the title and sends the tap to
 * NewsDetailActivity. Otherwise the label is cname and the tap opens ListViewActivity. In both
 * cases the whole entry goes to the started activity as an extra under the AppConstant model key.
 */
package com.calbedor.jczx.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.utils.imageloader.ShowImageUtils;

import java.util.List;

public class ServiceAdapter extends BaseMultiItemQuickAdapter<ChannelSZF, BaseViewHolder>{
    Context context;
    public ServiceAdapter(Context context, List data) {
        super(data);
        this.context = context;
        // Only itemType 1 has a layout and a branch in convert; any other type binds nothing.
        addItemType(1,R.layout.service_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ChannelSZF item) {
        if (item.itemType == 1){
            if (!TextUtils.isEmpty(item.title)){
                holder.setText(R.id.tv_service,item.title);
            }else {
                holder.setText(R.id.tv_service,item.cname);
            }

            ShowImageUtils.showImageViewError(holder.getView(R.id.iv_service), item.imgurl,item.cname);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i ;
                    // The same title test as the label chooses the target screen, so label and
                    // destination always agree.
                    if (!TextUtils.isEmpty(item.title)){
                        i = new Intent(context,NewsDetailActivity.class);
                    }else{
                        i = new Intent(context,ListViewActivity.class);
                    }
                    i.putExtra(AppConstant.INSTANCE.getMODEL(),item);
                    context.startActivity(i);
                }
            });
        }
    }
}
