package com.melrinia.cashdesk.android.core.kkm.receipt

/** Buyer data of a receipt: a person or an organization (tags 1227, 1228, 1008 and 1256). */
data class Client(
    val name: String? = null,
    val inn: String? = null,
    val address: String? = null,
    val physicalAddress: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthDay: String? = null,
    val citizenship: String? = null,
    val document: String? = null,
    val documentCode: String? = null,
    val passport: String? = null
)
