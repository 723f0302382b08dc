/*
 * Gives a delete-confirmation dialog two event streams, one posted on confirm and one on cancel,
 * for observers to react to.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmCalretecDeleteViewModel @Inject constructor(
    state: SavedStateHandle
) : ViewModel() {

    @JvmField
    val confirmEvent = MutableLiveData<Event<Any>>()

    @JvmField
    val cancelEvent = MutableLiveData<Event<Any>>()
}
