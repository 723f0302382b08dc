package com.melrinia.cashdesk.android.core.kkm.receipt

/** The basis of a correction receipt (tag 1174): the date of the document it corrects by. */
data class Correction(
    var documentDate: String? = null
)
