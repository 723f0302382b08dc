/*
 * Passes the new nomenclature id to the success handler, then sets the shared loading flag false,
 * in that order.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Ref

private class NewNomenclatureIdCallback(private val onSuccess: (String) -> Unit, private val isLoading: Ref.BooleanRef) : Function1<String, Unit> {
    override fun invoke(newNomenclatureId: String) {
        onSuccess.invoke(newNomenclatureId)
        isLoading.element = false
    }
}
