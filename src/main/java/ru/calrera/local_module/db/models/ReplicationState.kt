package ru.calrera.local_module.db.models

/**
 * The replication state of one replicated database: its name, how many documents it holds
 * locally, the state the server reported and how long ago (ms) it was last brought up to date.
 */
data class ReplicationState(
    val database: String,
    val size: Long,
    val state: String,
    val difference: Long,
)
