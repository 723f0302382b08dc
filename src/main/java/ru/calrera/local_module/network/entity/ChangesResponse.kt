package ru.calrera.local_module.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The raw changes feed of a replicated database: each result names the changed document (its id
 * is the blocked value), its sequence and whether it was deleted; pending is how many changes
 * follow this page.
 */
data class ChangesResponse(
    val results: List<Change>?,
    @SerializedName("last_seq") val lastSeq: String?,
    val pending: Long?,
) {
    data class Change(
        val seq: String,
        val id: String,
        val deleted: Boolean?,
    )
}
