package ru.calrera.local_module.network.entity

/**
 * One receipt document as the remote receipt database stores it (_id is the document id).
 */
data class ReceiptBody(
    val _id: String,
    val receiptId: String,
    val type: String,
    val kktNumber: String?,
    val date: Long,
    val codes: List<String>,
    val fiscalDriveNumber: String?,
    val documentNumber: String?,
    val inn: String?,
    val status: String,
)
