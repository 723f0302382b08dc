/*
 * Wraps one notification as a list item that uses the notification item layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification

data class NotificationsItemModel (val notification: Notification) : ItemViewModel {
    @IdRes override val layoutId: Int = R.layout.item_layout_notification
    /**
     * Zero means this item carries no label resource.
     */
    @StringRes override val label: Int = 0
}
