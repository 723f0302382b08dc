/*
 * Exposes two event streams for a dialog, one carrying booleans and one carrying arbitrary
 * objects, each wrapped in Event. The public getters return the same MutableLiveData instances as
 * the backing fields, so posting or observing through either name reaches the same observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChooseBoxViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    state: SavedStateHandle
) : ViewModel() {

    private val viewData = ChooseBoxViewData()

    val booleanEvent = MutableLiveData<Event<Boolean>>()
    val objectEvent = MutableLiveData<Event<Any>>()

    /**
     * This returns the very same instance as booleanEvent, so callers can still post values to it.
     */
    val booleanEvents: MutableLiveData<Event<Boolean>>
        get() = booleanEvent
    val objectEvents: MutableLiveData<Event<Any>>
        get() = objectEvent
}
