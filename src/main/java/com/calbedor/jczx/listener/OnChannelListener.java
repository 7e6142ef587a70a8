/*
 * Callbacks for moving a channel within or between lists, by position.
 */
package com.calbedor.jczx.listener;

public interface OnChannelListener {


    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);

}
