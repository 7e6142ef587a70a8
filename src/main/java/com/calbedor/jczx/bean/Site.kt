package com.calbedor.jczx.bean

/** 右侧图标信息
 */
class Site {
    var model: List<Model>? = null

    /**
     * Model is an inner class, so each instance needs an enclosing Site.
     */
    inner class Model {
        var cid: String? = null// id
        var cname: String? = null//name
        var channels: String? = null
        var logo: String? = null//logo
        var lmt: String? = null
    }
}
