/*
 * Wraps a single News item in datas, which is null until set.
 */
package com.calbedor.jczx.bean

class NewsDetail {
    var datas: News? = null
}
