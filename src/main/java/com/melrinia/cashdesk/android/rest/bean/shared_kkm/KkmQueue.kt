package com.melrinia.cashdesk.android.rest.bean.shared_kkm

/** The KKM as the fiscal-processing service registered it: its id and the message queues (with their login) it takes receipts from. */
data class KkmQueue(
    val kkmId: Long? = null,
    val queueLogin: String? = null,
    val queuePassword: String? = null,
    val receiptQueues: List<String>? = null
)
