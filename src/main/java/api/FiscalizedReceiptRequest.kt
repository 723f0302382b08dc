package api

import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/** A receipt the register fiscalized, with the register's answer. */
data class FiscalizedReceiptRequest(
    val receipt: ReceiptContainerEntity,
    val fiscalizationInfo: FiscalizationInfo
)
