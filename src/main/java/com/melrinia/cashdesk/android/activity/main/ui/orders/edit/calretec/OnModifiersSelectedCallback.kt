/*
 * Posts an Event holding a new blank object to objectEvent; the payload carries no data, only the
 * signal itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

class OnModifiersSelectedCallback(
    private val viewModel: CalretecViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.objectEvent.postValue(Event(Any()))
    }
}
