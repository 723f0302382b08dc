package ru.calrera.local_module.network.entity

/**
 * The statistics document the module sends: request counts and replication lag.
 */
data class Statistic(
    val request: Requests,
    val dbSyncLag: Db,
)
