/*
 * Single-method callback that passes a View with its ItemViewModel to the implementer.
 */
package com.melrinia.cashdesk.android.models

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, item: ItemViewModel)
}
