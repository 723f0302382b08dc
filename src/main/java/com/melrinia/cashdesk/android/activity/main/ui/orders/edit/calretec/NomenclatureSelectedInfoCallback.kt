/*
 * Posts an info message string, wrapped in an Event, to the view model's infoMessage whenever
 * invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event


class NomenclatureSelectedInfoCallback(
    private val viewModel: CalretecViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.infoMessage.postValue(Event(message))
    }
}
