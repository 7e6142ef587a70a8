/*
 * Reports either a raw response string or an integer failure code.
 */
package com.calbedor.jczx.callback

interface EnqueneCallBack {
    fun onResponse(result: String)
    fun onFailure(errorCode: Int)
}
