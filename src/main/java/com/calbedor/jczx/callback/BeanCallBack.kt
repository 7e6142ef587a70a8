/*
 * Reports either a parsed result object or an integer error code.
 */
package com.calbedor.jczx.callback

interface BeanCallBack {
    fun callBackBean(obj: Any)
    fun callBackError(errorCode: Int)
}
