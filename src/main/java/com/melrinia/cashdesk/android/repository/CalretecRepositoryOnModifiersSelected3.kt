/*
 * A shared lambda of arity 1 that takes an EventNomenclatureHistory and ignores it, returning
 * Unit.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory
import kotlin.jvm.internal.Lambda

internal object CalretecRepositoryOnModifiersSelected3 : Lambda<Unit>(1), (EventNomenclatureHistory) -> Unit
{
    override fun invoke(history: EventNomenclatureHistory) = Unit
}
