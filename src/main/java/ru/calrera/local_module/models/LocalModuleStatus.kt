/*
 * Holds a status snapshot with sync time, version, identity, optional state and mode, and
 * replication status by key.
 */
package ru.calrera.local_module.models

data class LocalModuleStatus(
    val lastSync: Long,
    val version: String,
    val inst: String,
    val name: String,
    val status: LocalModuleState?,
    val operationMode: OperationMode?,
    val replicationStatus: Map<String, ReplicationStatus>,
    val requiresDownload: Boolean
)
