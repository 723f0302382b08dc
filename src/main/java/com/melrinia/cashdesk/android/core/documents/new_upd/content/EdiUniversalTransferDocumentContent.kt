package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct

/**
 * Content of a universal transfer document (UPD): its number and date (epoch ms as text), the
 * seller, and the goods it lists.
 */
data class EdiUniversalTransferDocumentContent(
    val numDoc: String? = null,
    val dateDoc: String? = null,
    val seller: Participant? = null,
    var products: List<EdiUniversalTransferDocumentContentProduct>? = null
) {
    /** A party of the document, by name and INN. */
    data class Participant(
        val name: String? = null,
        val inn: String? = null
    )
}
