package com.melrinia.cashdesk.android.rest.bean.valvotra.create

/** Body of an instalment order created at a payment terminal. */
data class CreateTerminalOrderRequest(
    val subPartner: SubPartnerInfo,
    val order: OrderRequest,
    val terminalId: String
)
