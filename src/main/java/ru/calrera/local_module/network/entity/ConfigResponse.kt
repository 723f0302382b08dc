package ru.calrera.local_module.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The module's configuration document: the names of the three blocked-list databases and whether
 * statistics are to be sent.
 */
data class ConfigResponse(
    @SerializedName("blocked_cis_db") val blockedCisDb: String?,
    @SerializedName("blocked_gtin_db") val blockedGtinDb: String?,
    @SerializedName("blocked_series_db") val blockedSeriesDb: String?,
    @SerializedName("send_stats") val sendStats: Boolean?,
)
