/*
 * List items expose an integer label and the layout resource used to show them.
 */
package com.melrinia.cashdesk.android.models

import androidx.annotation.LayoutRes

interface ItemViewModel {
    val label: Int

    @get:LayoutRes
    val layoutId: Int
}
