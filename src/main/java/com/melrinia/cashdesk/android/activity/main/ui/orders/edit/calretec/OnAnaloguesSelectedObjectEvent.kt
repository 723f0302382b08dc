/*
 * Signals objectEvent by posting an Event around a new Any(); the payload carries no data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

class OnAnaloguesSelectedObjectEvent(private val viewModel: CalretecViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.objectEvent.postValue(Event(Any()))
    }

}
