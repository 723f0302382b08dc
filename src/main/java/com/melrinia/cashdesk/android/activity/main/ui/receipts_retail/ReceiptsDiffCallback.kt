/*
 * Compares the receipts a ReceiptsRetailPagerAdapter currently holds with a replacement list for
 * DiffUtil, treating rows with the same id as the same receipt and then checking them for
 * equality.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.recyclerview.widget.DiffUtil
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * The old list is read live from adapter.receipts, so the diff must be calculated before that
 * property is replaced with newList.
 */
class ReceiptsDiffCallback(val adapter: ReceiptsRetailPagerAdapter, private val newList: List<ReceiptContainerEntity>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.receipts[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.receipts[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return adapter.receipts.size
    }

}
