package ru.calrera.local_module.network.entity

/**
 * A change of the blocked-series list: one production series blocked or unblocked.
 */
data class BlockedSeriesChanges(
    override val key: String,
    override val value: String,
    override val deleted: Boolean = false,
) : BaseBlockedEntity()
