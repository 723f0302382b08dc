/*
 * Wraps a printer setting and its menu callback as a list row item that uses the printer item
 * layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class PrinterItemModel(
    val setting: PrinterSettingEntity,
    val onMenu: (View, PrinterItemModel) -> Unit
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_printer
    /**
     * Fixed at 0 for every printer row, whatever the setting holds.
     */
    override val label: Int = 0
}
