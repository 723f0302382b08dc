package ru.calrera.local_module.network.entity

/**
 * A change of the blocked-codes list: one mark code (cis) blocked or unblocked.
 */
data class BlockedCisChanges(
    override val key: String,
    override val value: String,
    override val deleted: Boolean = false,
) : BaseBlockedEntity()
