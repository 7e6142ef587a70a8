/*
 * Holds the fixed web addresses the app loads and the string keys used to pass values;
 * FragmentController stores each tab's channel string under URL in a fragment Bundle.
 */
package com.calbedor.jczx.constant

object AppConstant {

    //主地址 更新库的地址 不变
    val HOST_UPDATE = "http://app.jcgov.gov.cn/qita/banbengengxin/201810/t20181025_286548.json"
    //栏目site的Url
    val HOST = "http://app.jcgov.gov.cn/site.json"
    //网民留言
    val HOST_MAIL = "http://wap.shanxi.gov.cn/hd/szxx/"
    //信息公开
    val HOST_XXGK = "http://wap.shanxi.gov.cn/zw/zfxxgk/"
    //机构图
    val HOST_JGT = "http://app2017.shanxi.gov.cn/model_2/zzjg/index.html"
    /**
     * Site root address with no page path.
     */
    val HOST_ZWDT = "http://www.sxzwfw.gov.cn"
    //微博
    val HOST_WEIBO = "https://weibo.com/shanxigov"
    //人民微博
    val HOST_PEOPLE_WEIBO = "http://t.people.com.cn/jconline"
    //新浪微博
    val HOST_XINLANG_WEIBO = "https://weibo.com/jconlinecn"
    //关于我们
    val HOST_ABOUT = "http://app.jcgov.gov.cn/qita/guanyuwomen/index.html"
    //wap地址
    val HOST_WAP = "http://wap.jcgov.gov.cn/"

    //便于携带
    val URL = "url"
    /**
     * These key strings match by value, not by name.
     */
    val CHANNEL_NAME = "channel_name"
    val TITLE_NAME = "title_name"
    val TITLE_JPUSH = "title"
    /**
     * URL and URL_JPUSH share the value "url", so a value put under either key is read back by the
     * other.
     */
    val URL_JPUSH = "url"
    val MODEL = "model"
    val FROM_FLAG = "from_flag"
    //等待框 文字
    val LOADING_TEXT = "正在加载。。。"
    //站内搜索
    //全站主动公开搜索
    val MSG_SEARCH = "http://app.jcgov.gov.cn/search/mobilesearchxxgk.jsp"
    //部门搜索
    val DEP_SEARCH = "http://app.jcgov.gov.cn/search/mobilesearchbumen.jsp"

    //网上申报
    val SERVICE_YSQGK = "http://xxgk.jconline.cn/daohangAction.do?menuType=4"

}
