package com.melrinia.cashdesk.android.rest.bean.refs

import java.math.BigDecimal

/** A nomenclature item's price and state in one trade object. */
data class TradeObjectNomenclature(
    var organizationId: String? = null,
    var tradeObjectId: String? = null,
    var nomenclatureId: Long? = null,
    var sellingPrice: BigDecimal? = null,
    var blocked: Boolean = false
)
