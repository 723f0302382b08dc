package ru.calrera.local_module.network.entity

/**
 * A change of the blocked-products list: one GTIN blocked or unblocked.
 */
data class BlockedGtinChanges(
    override val key: String,
    override val value: String,
    override val deleted: Boolean = false,
) : BaseBlockedEntity()
