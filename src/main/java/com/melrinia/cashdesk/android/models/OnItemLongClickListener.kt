/*
 * Single-method callback for long presses that passes a View and its ItemViewModel.
 */
package com.melrinia.cashdesk.android.models

import android.view.View

interface OnItemLongClickListener {
    fun onItemLongClick(view: View, item: ItemViewModel)
}
