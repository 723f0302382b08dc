/*
 * Works like the first clipboard handler but posts the wrapped text to secondClipboard instead.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

class OnAnaloguesSelectedCopySecondClipboard(private val viewModel: CalretecViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.secondClipboard.postValue(Event(text))
    }

}
