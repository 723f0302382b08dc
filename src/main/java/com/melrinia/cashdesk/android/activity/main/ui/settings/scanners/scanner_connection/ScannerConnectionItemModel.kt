package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * One list row per ScannerConnection value; every row reports label 0.
 */
data class ScannerConnectionItemModel(val scannerConnection: ScannerConnection) : ItemViewModel {
    override fun getLayoutId() = R.layout.item_layout_scanner_connection

    override fun getLabel() = 0
}
