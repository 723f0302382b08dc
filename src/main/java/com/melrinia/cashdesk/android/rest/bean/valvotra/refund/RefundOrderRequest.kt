package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

/** Body of an instalment order refund. */
data class RefundOrderRequest(val order: OrderRequest)
