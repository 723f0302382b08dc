package ru.calrera.local_module.network.entity

/**
 * A bulk upload of receipt documents; newEdits false keeps the ids the module gave them.
 */
data class ReceiptNetwork(
    val newEdits: Boolean,
    val docs: List<ReceiptBody>,
)
