package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.math.BigDecimal

/** Positions and total the local web server asks to show on the buyer's display. */
data class DisplayWebServerContainer(
    val items: List<ReceiptItem>,
    val total: BigDecimal
)
