/*
 * Posts an error message string, wrapped in an Event, to the view model's errorMessage whenever
 * invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event


class NomenclatureSelectedErrorCallback(
    private val viewModel: CalretecViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }
}
