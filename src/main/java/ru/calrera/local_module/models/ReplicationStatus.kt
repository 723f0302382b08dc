package ru.calrera.local_module.models

/**
 * Local and server document counts side by side, with the time lag between them.
 */
data class ReplicationStatus (
    val localDocCount: Long,        // Количество документов в базе
    val serverDocCount: Long,
    val timeLag: Long
)
