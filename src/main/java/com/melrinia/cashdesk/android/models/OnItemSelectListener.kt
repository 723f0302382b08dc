/*
 * Generic single-item callback; the selected item of type T may be null.
 */
package com.melrinia.cashdesk.android.models

interface OnItemSelectListener<T> {
    fun onItemSelect(item: T?)
}
