package com.melrinia.cashdesk.android.core.beans

/** A picture a receipt template prints by its file name. */
data class ReceiptTemplatePicture(
    val templateId: Long? = null,
    val filename: String? = null,
    val mediaType: String? = null,
    val picture: ByteArray? = null,
    val templates: String? = null,
    val created: Long? = null
)
