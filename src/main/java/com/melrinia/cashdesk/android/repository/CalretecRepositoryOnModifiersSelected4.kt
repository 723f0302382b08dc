/*
 * A shared lambda that takes a String message and discards it.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Lambda

internal object CalretecRepositoryOnModifiersSelected4 : Lambda<Unit>(1), (String) -> Unit
{
    override fun invoke(message: String) = Unit
}
