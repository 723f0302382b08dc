package ru.calrera.local_module.models

/**
 * A sale saved in the local module's database until it is sent to the remote receipt database:
 * the marks (codes) it sold and the fiscal data it was registered with.
 */
data class ReceiptEntity(
    val id: String,
    val type: String,
    val kktNumber: String?,
    val date: Long,
    val codes: List<String>,
    val fiscalDriveNumber: String?,
    val documentNumber: String?,
    val inn: String?,
    val status: String,
)
