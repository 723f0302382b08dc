/*
 * Holds the state of a dialog by reading an optional document item id from the saved arguments and
 * exposing a boolean result event for observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddItemsMethodViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * This is null when the key is absent from the saved state.
     */
    val documentItemId: Long? = state["document_item_id"]

    val resultEvent = MutableLiveData<Event<Boolean>>()
}
