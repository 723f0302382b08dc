/*
 * Backs a screen that moves chosen nomenclature items under another parent group. On creation it
 * loads the items for the current organization and trade object, then publishes their names, with
 * a fixed entry first, to the bound view data. proceedSave reloads each chosen item by id, sets
 * its parentId to the given group, passes it through the repository edit call and writes the
 * result with the DAO. Results reach the UI through LiveData events and a cleared selection flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CalretecGroupChangeViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository
) : BaseViewModel() {

    /**
     * Read once at construction from the saved state under the key "calretecData"; stays null if
     * the caller passed none.
     */
    val calretecData : CalretecDataWrapper? = state.get<CalretecDataWrapper>("calretecData")
    /**
     * Filled by the init coroutine, so it is null until that load finishes.
     */
    var calretec: List<NomenclatureEntity>? = null
    val groups = MutableLiveData<List<String>>(emptyList())

    val viewData = CalretecChangeGroupViewData(context)
    val messageEvent = MutableLiveData<Event<Any>>()
    val saveResult = MutableLiveData<Event<Boolean>>()
    /** The change button was pressed (the move is to be confirmed). */
    val changeGroupEvent = MutableLiveData<Event<Any>>()

    /**
     * Both the current organization and trade object must be set, or the !! asserts throw inside
     * the coroutine.
     */
    init {
        viewModelScope.launch {
            calretec = calretecRepository.loadByNameOrCode(
                userContext.currentOrganization!!,
                userContext.currentTradeOject!!
            )
            // Items with a null name get an empty string, so the names stay aligned with calretec,
            // shifted by one after the insert below.
            val groupNames = (calretec?.map{ it.name.orEmpty() } ?: mutableListOf()).toMutableList()
            groupNames.add(0, "Корневая группа")
            // data binding property ids: 222 = group names, 221 = group name
            viewData.groupNames = groupNames
            viewData.notifyPropertyChanged(222)
            // The insert at index 0 leaves at least one entry, so groupNames[0] cannot fail even
            // on an empty load; for example, two items give three names, and the first is
            // selected.
            viewData.groupName = groupNames[0]
            viewData.notifyPropertyChanged(221)
        }
    }

    /**
     * A null nomGroup sets each item's parentId to null.
     */
    fun proceedSave(nomGroup : Long?){
        viewModelScope.launch {
            // Only the keys are used, each as an id to load. When calretecData or its data is
            // null, nothing is saved, but the true result is still posted.
            var failed = false
            calretecData?.data?.entries?.toList()?.let {
                for(item in it) {
                    val nom = calretecRepository.loadById(item.key, false)
                    // An id that loads nothing throws here and ends the loop.
                    nom!!.parentId = nomGroup
                    val nomenclatureEditRequest = calretecRepository.editNomenclature(nom) { error ->
                        errorMessage.postValue(Event(error))
                        viewData.selected = false
                        viewData.notifyPropertyChanged(365)
                        // Marks failure so the final step skips posting true, and saveResult
                        // carries only false.
                        failed = true
                        saveResult.postValue(Event(false))
                    }
                    calretecRepository.calretecDao.update(nomenclatureEditRequest)
                }
            }
            // The selection is cleared after every call, whether or not an item failed.
            viewData.selected = false
            viewData.notifyPropertyChanged(365)
            if (!failed) saveResult.postValue(Event(true))
        }
    }
}
