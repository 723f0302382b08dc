/*
 * Holds one request's id and time, optional texts, a Codes list and a nullable code.
 */
package ru.calrera.local_module.models

/**
 * As a data class, equality and hashCode compare all six fields, including the codes list.
 */
data class Receipt (
    val reqId: String,          // Идентификатор заявки
    val reqTimestamp:Long,     // Время запроса
    val inst: String?,
    val description: String?,
    val codes: List<Codes>,
    val code: Int?
)
