/*
 * Holds a nullable size per database; all-null stands for a failed size query.
 */
package ru.calrera.local_module.models

data class LocalModuleDatabaseSize(
    val blockedCisDb: Long?,
    val blockedGtinDb: Long?,
    val blockedSeriesDb: Long?,
    val soldCisDb: Long?,
    val cisDb: Long?
)
