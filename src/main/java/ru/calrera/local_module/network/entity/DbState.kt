package ru.calrera.local_module.network.entity

/**
 * The local state of one replicated database: the replication status and when (ms) it was last
 * brought up to date.
 */
data class DbState(
    val state: String,
    val unixTs: Long,
)
