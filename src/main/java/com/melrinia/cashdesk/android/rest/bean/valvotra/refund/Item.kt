package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

import java.math.BigDecimal

/** A refunded receipt line: its total price and name. */
data class Item(val amount: BigDecimal?, val name: String?)
