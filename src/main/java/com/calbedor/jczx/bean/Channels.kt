/*
 * Holds the pinned channel list and the more-channels list, both null until set.
 */
package com.calbedor.jczx.bean

class Channels {
    var gd: List<Channel>? = null   //置顶频道
    var more: List<Channel>? = null  //更多频道
}
