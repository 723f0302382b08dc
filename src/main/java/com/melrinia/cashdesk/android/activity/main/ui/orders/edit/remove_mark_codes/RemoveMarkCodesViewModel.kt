package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The mark codes of an order item that may be removed, one row per code with how often it was
 * scanned. Removed codes are kept for the edit screen.
 */
@HiltViewModel
class RemoveMarkCodesViewModel @Inject constructor(
    state: SavedStateHandle,
) : ViewModel() {

    private val isWeight: Boolean = state.get<Boolean>("isWeight")!!

    /** The item's codes, given as a JSON array under "markCodesForRemoveList". */
    private val markCodes: MutableList<String> =
        gson.fromJson(state.get<String>("markCodesForRemoveList")!!, Array<String>::class.java).toMutableList()

    val removedMarkCodes = mutableListOf<String>()

    val markCodesDataLiveData = MutableLiveData<List<ItemViewModel>>()

    /** Nothing is left to remove. */
    val removeButtonHidden: Boolean
        get() = markCodes.isEmpty()

    init {
        publish()
    }

    fun removeMarkCode(markCode: String) {
        if (markCodes.remove(markCode)) {
            removedMarkCodes.add(markCode)
            publish()
        }
    }

    fun removeAll() {
        removedMarkCodes.addAll(markCodes)
        markCodes.clear()
        publish()
    }

    private fun publish() {
        markCodesDataLiveData.value = markCodes.groupingBy { it }.eachCount()
            .map { (markCode, count) -> RemoveMarkCodeItemViewModel(count, markCode, isWeight, ::removeMarkCode) }
    }
}
