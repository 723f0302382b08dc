package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * View model for editing mark codes by scanning
 *
 * [context] context of the application
 */
@HiltViewModel
class EditMarkCodesScanViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * App context from hilt
     */
    internal val appContext = context

    /**
     * Product which mark codes are changing
     */
    val item = MutableLiveData<Any>()

    /**
     * New amount of item
     */
    val newQuantity: String? = state["newQuantity"]

    /**
     * True if mark codes are adding, else - deleting
     */
    val isAdding: Boolean? = state["isAdding"]

    private val _markCodesData = MutableLiveData<Set<String>>()

    /**
     * Mark codes
     */
    val markCodesData: LiveData<Set<String>>
        get() = _markCodesData

    private val _markCodesEventData = MutableLiveData<Event<Set<String>>>()

    /**
     * Event for add mark codes
     */
    val markCodesEventData: LiveData<Event<Set<String>>>
        get() = _markCodesEventData

    /**
     * Set for mark codes
     */
    @Suppress("UNCHECKED_CAST")
    private val markCodes: MutableLiveData<MutableSet<String>>
        get() = _markCodesData as MutableLiveData<MutableSet<String>>

    init {
        // Throws if the saved state has no "item". postValue is asynchronous, so item.value stays
        // null until the main thread delivers it.
        item.postValue(state.get<Any>("item")!!)
        // A LinkedHashSet keeps scan order and is mutable, which the cast in markCodes relies on.
        _markCodesData.postValue(LinkedHashSet())
    }

    /** Adds a scanned mark code once; the screen shows the new set (its confirm button sends it). */
    fun addMarkCode(code: String) {
        val codes = LinkedHashSet(markCodes.value ?: emptySet())
        if (codes.add(code)) {
            _markCodesData.value = codes
        }
    }

    /**
     * Generates view models from mark codes
     */
    fun getMarkCodesViewModels(markCodes: Set<String>?): List<ItemViewModel> {
        // No rows are built until item has been delivered, even if codes exist.
        if (markCodes.isNullOrEmpty() || item.value == null) {
            return emptyList()
        }

        val result = ArrayList<ItemViewModel>(markCodes.size)
        markCodes.mapTo(result) { markCode ->
            MarkCodeScanItemViewModel(markCode) { code ->
                this.markCodes.value?.remove(code)
                // Posts the same set instance after removing in place, so observers are notified
                // of the change.
                _markCodesData.postValue(this.markCodes.value)
            }
        }

        return result
    }
}
