/*
 * Reports whether some receipt item has an ALCOHOL mark, a null-or-empty serial and a nomenclature
 * id, stopping at the first match.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.PlainUtils

suspend fun ReceiptsRetailViewModel.validateAlcoholMarks(container: ReceiptContainerEntity): Boolean {
    for (item in container.receipt.items) {
        // When isReadMarks is false, no item matches, so the result is false.
        if (calretecRepository.isReadMarks() && item.markType == MarkType.ALCOHOL && PlainUtils.isNullOrEmpty(
                item.serial
            ) &&
            item.nomenclatureId != null
        ) {
            return true
        }
    }
    return false
}
