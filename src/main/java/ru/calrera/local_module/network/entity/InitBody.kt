package ru.calrera.local_module.network.entity

/**
 * The registration request of a local module: its API key and the place it works at (KPP, FIAS
 * id) and, when known, the fiscal drive number.
 */
data class InitBody(
    val xApiKey: String,
    val kpp: String?,
    val fiasId: String?,
    val fn: String?,
)
