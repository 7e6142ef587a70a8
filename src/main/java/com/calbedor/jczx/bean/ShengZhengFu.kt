/*
 * Groups the parts of one page. These are channel lists, links, carousel and image-text News
 * lists, a structure image, and phone, organisation and leadership entries, all nullable.
 */
package com.calbedor.jczx.bean

class ShengZhengFu {
    var channels: List<ChannelSZF>? = null
    var zhuantilink: List<ChannelSZF>? = null// 主题链接
    var lunbo: List<News>? = null// 轮播图
    var channellist: List<News>? = null// 左右图文结构
    var tupianlink: List<News>? = null// 图文链接
    var fileimg: News? = null// 结构图
    var dianhuaxinxi: List<ChannelSZF>? = null// 电话信息
    var zuzhijigou: List<ChannelSZF>? = null// 组织机构图
    var lingdaozhichuang: List<ChannelSZF>? = null// 领导之窗
    var lingdaoxinxi: List<News>? = null// 领导信息
}
