package ru.calrera.local_module.network.entity

/**
 * One row of a changes feed of blocked codes: its sequence key (where the next page starts), the
 * blocked value and whether the block was lifted.
 */
abstract class BaseBlockedEntity {
    abstract val key: String
    abstract val value: String
    abstract val deleted: Boolean

    fun rowKey(): String = key
}
