package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

/** A named parameter of a refund (MID, TID). */
data class Param(val name: String, val value: String?)
