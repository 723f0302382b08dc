/*
 * A list row model for one stored terminal setting, drawn with item_layout_terminal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * onMenu receives the anchor view and this row, and TerminalsViewModel passes its menu function
 * here.
 */
data class TerminalItemModel(
    val setting: TerminalSettingEntity,
    val onMenu: (View, TerminalItemModel) -> Unit,
    val menuVisibility: Boolean = true
) : ItemViewModel {
    override val layoutId: Int get() = R.layout.item_layout_terminal

    override val label: Int get() = 0
}
