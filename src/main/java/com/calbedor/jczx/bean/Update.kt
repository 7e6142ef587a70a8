/*
 * Holds app update information, with title, address and version in UpdateData.
 */
package com.calbedor.jczx.bean

/** App更新相关类
 */
class Update {
    var datas: UpdateData? = null

    /**
     * As an inner class, UpdateData needs an enclosing Update instance.
     */
    inner class UpdateData {
        var title: String? = null// 标题
        var url: String? = null// 地址
        var cid: String?=null// 版本号
    }
}
