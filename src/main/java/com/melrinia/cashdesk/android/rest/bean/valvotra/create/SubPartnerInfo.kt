package com.melrinia.cashdesk.android.rest.bean.valvotra.create

/** The sub-partner (shop login) an instalment order is created for. */
data class SubPartnerInfo(val login: String?)
