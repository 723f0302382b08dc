/*
 * Mutable holder for optional header and footer template text, plus the receipt template pictures
 * that those templates can print by filename.
 */
package com.melrinia.cashdesk.android.core.beans.template

import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture

data class PrintTemplate(
    var header: String? = null,
    var footer: String? = null,
    var pictures: List<ReceiptTemplatePicture>? = null
)
