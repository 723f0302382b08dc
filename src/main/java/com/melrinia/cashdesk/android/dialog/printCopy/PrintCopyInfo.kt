/*
 * Bundles what a receipt-copy print needs: the organization, the receipt container and the printer
 * settings, delivered together in one event.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class PrintCopyInfo(
    val organization: OrganizationEntity,
    val receiptContainerEntity: ReceiptContainerEntity,
    val printers: List<PrinterSettingEntity>
)
