/*
 * Forwards each String it is invoked with to the wrapped callback, unchanged.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Lambda

internal class CalretecRepositoryOnNomenclatureSelected8(private val callback: (String) -> Unit) : Lambda<Unit>(1), (String) -> Unit
{
    override fun invoke(it: String) = callback(it)
}
