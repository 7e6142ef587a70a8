/*
 * Callback for a clicked item, given the item object and an integer type.
 */
package com.calbedor.jczx.listener

interface OnItemClickListener {
    fun OnItemClick(obj: Any, type: Int)
}
