/*
 * Used as a one-argument function, it passes a repository modifiers wrapper on to observers by
 * posting it, wrapped in an Event, to modifiersEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository.ModifiersDataWrapper

class OnAnaloguesSelectedModifiers(private val viewModel: CalretecViewModel) : (ModifiersDataWrapper) -> Unit {
    override fun invoke(modifiersDataWrapper: ModifiersDataWrapper) {
        viewModel.modifiersEvents.postValue(Event(modifiersDataWrapper))
    }

}
