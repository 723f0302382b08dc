package com.melrinia.cashdesk.android.rest.bean.valvotra.create

import java.math.BigDecimal

/** Amount of a new instalment order; prepaid tells whether a first part is paid at once. */
data class OrderRequest(val amount: BigDecimal, val prepaid: Boolean)
