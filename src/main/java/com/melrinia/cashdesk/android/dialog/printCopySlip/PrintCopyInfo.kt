/*
 * Groups the organization, the receipt container and the list of printer settings into one
 * immutable value that can be delivered to a print-copy screen in a single update.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class PrintCopyInfo(
    val organization: OrganizationEntity,
    val receiptContainerEntity: ReceiptContainerEntity,
    val printers: List<PrinterSettingEntity>
)
