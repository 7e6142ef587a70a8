// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library), which the package
// registry does not serve. Only what this app uses: a plain RecyclerView.ViewHolder.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
