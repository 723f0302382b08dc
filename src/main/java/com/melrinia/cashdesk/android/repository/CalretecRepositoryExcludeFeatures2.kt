/*
 * Exposes a no-argument Boolean function whose result stays the same on every call.
 */
package com.melrinia.cashdesk.android.repository

internal class CalretecRepositoryExcludeFeatures2 (
    private val repo: CalretecRepository
) : () -> Boolean {
    // Features are never excluded.
    override fun invoke(): Boolean = false
}
