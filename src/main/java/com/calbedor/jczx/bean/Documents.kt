/*
 * Splits news into pinned items and ordinary list items. Either list may be null.
 */
package com.calbedor.jczx.bean

class Documents{
    var top_datas: List<News>? = null//置顶新闻数据
    var list_datas: List<News>?=null//普通新闻数据
}
