/*
 * Holds a code's print view, blocked flag, optional GTIN and CIS.
 */
package ru.calrera.local_module.models

data class Codes(
    val printView: String,
    val isBlocked: Boolean,
    val gtin: String?,
    val cis: String
)
