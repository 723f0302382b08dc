package ru.calrera.local_module.network.entity

/**
 * One page of a changes feed: the number of changes left on the server and the rows of the page.
 */
abstract class BaseBlockedChangesResponse {
    abstract val total: Long?
    abstract val items: List<BaseBlockedEntity>?

    fun rows(): List<BaseBlockedEntity> = items.orEmpty()
}

/**
 * A page of changes of one kind of blocked value.
 */
data class BlockedChangesPage<E : BaseBlockedEntity>(
    override val total: Long?,
    override val items: List<E>?,
) : BaseBlockedChangesResponse()
