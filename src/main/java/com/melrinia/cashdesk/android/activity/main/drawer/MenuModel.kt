/*
 * Drawer group entry: ids, Int icon and name, optional sub-items, navigation args and unread-count
 * text.
 */
package com.melrinia.cashdesk.android.activity.main.drawer

import android.os.Bundle

data class MenuModel(
    val id: Int,
    val groupId: Int,
    val navId: Int,
    val icon: Int,
    val name: Int,
    val items: List<MenuSubItemModel>?,
    val args: Bundle?,
    val unreadNotificationsText: String?
)
