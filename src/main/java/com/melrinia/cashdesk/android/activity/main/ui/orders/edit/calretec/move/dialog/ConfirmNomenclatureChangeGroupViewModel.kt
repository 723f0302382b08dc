/*
 * Holds two mutable LiveData event channels for a confirmation dialog, one for its result and one
 * for messages, each carrying an untyped Event<Any> payload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmNomenclatureChangeGroupViewModel @Inject constructor(
    state: SavedStateHandle
) : ViewModel() {

    val resultEvent = MutableLiveData<Event<Any>>()

    val messageEvent = MutableLiveData<Event<Any>>()
}
