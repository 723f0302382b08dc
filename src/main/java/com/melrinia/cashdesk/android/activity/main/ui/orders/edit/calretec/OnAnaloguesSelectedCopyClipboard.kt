/*
 * Posts each copied text, wrapped in an Event, to the view model's clipboard.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

class OnAnaloguesSelectedCopyClipboard(private val viewModel: CalretecViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.clipboard.postValue(Event(text))
    }

}
