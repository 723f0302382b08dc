/*
 * A parameterless function object that, when invoked, posts a new empty Event to the view model's
 * objectEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

private class RelatedGoodsEventAction(
    private val viewModel: CalretecViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.objectEvent.postValue(Event(Any()))
    }
}
