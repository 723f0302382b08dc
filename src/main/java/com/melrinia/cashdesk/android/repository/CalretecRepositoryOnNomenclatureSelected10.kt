/*
 * Wraps a no-argument callback so that each invoke calls it once, unchanged.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Lambda

internal class CalretecRepositoryOnNomenclatureSelected10(private val callback: () -> Unit) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke() = callback()
}
