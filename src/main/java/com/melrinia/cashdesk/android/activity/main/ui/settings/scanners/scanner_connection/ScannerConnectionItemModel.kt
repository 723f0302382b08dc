/*
 * A list row model that ties one ScannerConnection value to the item_layout_scanner_connection
 * layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ScannerConnectionItemModel(@JvmField val connection: ScannerConnection) : ItemViewModel {
    override val layoutId: Int get() = R.layout.item_layout_scanner_connection

    override val label: Int get() = 0
}
