package com.melrinia.cashdesk.android.atol.beans.entity

/**
 * Marking code of a receipt item; imc holds the code in Base64.
 */
class MarkingCode(
    var imc: String? = null,
)
