/*
 * Wraps one Setting value as a list row that is drawn with the settings item layout and always has
 * label 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class SettingItemModel(
        val setting: Setting
) : ItemViewModel{
    override val layoutId: Int
        get() = R.layout.item_layout_setting

    override val label: Int
        get() = 0
}
