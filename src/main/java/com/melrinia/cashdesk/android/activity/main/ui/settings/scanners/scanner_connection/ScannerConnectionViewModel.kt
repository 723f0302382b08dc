/*
 * Builds a fixed list of scanner connection rows and exposes it through items. The rows are built
 * once, when the view model is created, and are not changed afterwards.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScannerConnectionViewModel @Inject constructor() : BaseViewModel() {
    private val mutableItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val items: MutableLiveData<List<ItemViewModel>> = mutableItems

    init {
        val items = ArrayList<ItemViewModel>()
        // The list gets one row per enum constant, in declaration order.
        for (connection in ScannerConnection.values()) {
            items.add(ScannerConnectionItemModel(connection))
        }
        // postValue delivers the list on the main thread later, so observers first see the empty
        // list.
        mutableItems.postValue(items)
    }
}
