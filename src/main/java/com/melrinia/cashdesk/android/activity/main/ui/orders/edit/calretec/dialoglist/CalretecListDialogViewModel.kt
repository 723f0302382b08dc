/*
 * Builds the item list for a nomenclature picker dialog from a JSON array passed in saved state.
 * During construction the array is parsed into calretec, each entity is wrapped in a
 * NomenclatureDialogItemViewModel, and the list is posted to itemsData for the dialog to bind.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CalretecListDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    private val selectedNomenclature = MutableLiveData<Event<NomenclatureEntity>>()
    /**
     * Exposes the mutable holder itself, so outside code can post selections to it.
     */
    val selectedNomenclatureData = selectedNomenclature

    private val itemsLiveData = MutableLiveData<List<ItemViewModel>>(mutableListOf())
    val itemsData = itemsLiveData

    val calretec: List<NomenclatureEntity>

    init {
        // The saved state must hold the list as a JSON string under "calretec"; if the key is
        // absent, the !! throws and the view model cannot be created.
        calretec = (state.get<String>("calretec")?.let {
            // The parameterized type token tells gson to build NomenclatureEntity elements rather
            // than generic maps.
            LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, NomenclatureEntity::class.java),
                gson,
                it
            ) as List<NomenclatureEntity>
        })!!

        val items = mutableListOf<ItemViewModel>()
        items.addAll(calretec.map { NomenclatureDialogItemViewModel(it) })
        // postValue hands the list to the main thread later, so observers receive the items after
        // construction finishes.
        itemsLiveData.postValue(items)
    }
}
