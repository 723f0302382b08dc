package ru.calrera.local_module.network.entity

/**
 * How far behind the server each replicated database is; a database never replicated is null.
 */
data class Db(
    val missingExpansionsLag: Table?,
    val missingOrdersLag: Table?,
    val missingReceiptsLag: Table?,
) {
    data class Table(val timeLag: TimeLag) {
        data class TimeLag(val value: Long)
    }
}
