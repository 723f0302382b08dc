/*
 * A shared no-argument lambda that does nothing when invoked.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Lambda

internal object CalretecRepositoryOnModifiersSelected2 : Lambda<Unit>(0), () -> Unit
{
    override fun invoke() = Unit
}
