package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

/** Refund part of a refund request body. */
data class OrderRequest(val refund: RefundRequest)
