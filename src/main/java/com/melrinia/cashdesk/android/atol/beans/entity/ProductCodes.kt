/*
 * Mutable holder with one nullable string per named code kind, plus a codes list that starts empty
 * and can be appended to in place.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

/**
 * The named fields and the codes list are independent; nothing here keeps them in step.
 */
class ProductCodes(
    var undefined: String? = null,
    var ean8: String? = null,
    var ean13: String? = null,
    var itf14: String? = null,
    var gs10: String? = null,
    var gs1m: String? = null,
    var short: String? = null,
    var furs: String? = null,
    var egais20: String? = null,
    var egais30: String? = null,
    var f1: String? = null,
    var f2: String? = null,
    var f3: String? = null,
    var f4: String? = null,
    var f5: String? = null,
    var f6: String? = null,
    var codes: MutableList<String> = mutableListOf()
)
