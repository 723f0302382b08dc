package ru.calrera.local_module.network.entity

/**
 * The error body the replication server returns.
 */
data class ApiErrorResponse(
    val error: String?,
    val reason: String?,
)
