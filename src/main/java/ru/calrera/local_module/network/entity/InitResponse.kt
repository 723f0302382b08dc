package ru.calrera.local_module.network.entity

/**
 * The answer to registration: the instance id, the replication server urls and the basic-auth
 * credentials for them.
 */
data class InitResponse(
    val inst: String?,
    val urls: List<String>?,
    val credentials: String?,
)
