package ru.calrera.local_module.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The server's answer for one uploaded receipt document.
 */
data class NewReceiptResponse(
    @SerializedName("id") val receiptId: String,
    val ok: Boolean?,
    val error: String?,
)
