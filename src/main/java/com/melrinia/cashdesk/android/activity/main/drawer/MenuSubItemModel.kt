/*
 * Drawer child entry: Int name, navigation id and args, and a navSecondId that defaults to null.
 */
package com.melrinia.cashdesk.android.activity.main.drawer

import android.os.Bundle

data class MenuSubItemModel(
    val name: Int,
    val navId: Int,
    val args: Bundle?,
    val navSecondId: String? = null
)
