/*
 * Channel callbacks plus one fired when dragging a row starts.
 */
package com.calbedor.jczx.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener{

    void onStarDrag(BaseViewHolder baseViewHolder);
}
