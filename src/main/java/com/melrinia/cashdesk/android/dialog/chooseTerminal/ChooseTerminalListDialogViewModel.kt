/*
 * Builds the terminal-choice dialog's list from navigation arguments. During construction it reads
 * a JSON array of terminal settings from saved state, parses it, wraps each terminal as one row
 * and posts the rows to the list LiveData. The optional report type is read alongside, and a
 * separate LiveData carries the chosen terminal as a one-shot event.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChooseTerminalListDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle
) : BaseViewModel() {
    val selectedTerminalEvent = MutableLiveData<Event<TerminalSettingEntity>>()
    val selectedTerminal: LiveData<Event<TerminalSettingEntity>> = selectedTerminalEvent

    val terminalItems = MutableLiveData<List<ItemViewModel>>(arrayListOf())
    val terminalItemsData: LiveData<List<ItemViewModel>> = terminalItems

    val terminals: List<TerminalSettingEntity>
    /**
     * Null when the argument is absent.
     */
    val reportType: ReportOperation? = state.get<ReportOperation>("reportType")

    init {
        // The double-bang throws if the argument is missing or parses to null, so construction
        // fails without it.
        terminals = state.get<String>("terminal")?.let {
            // The element type is built explicitly because List::class.java alone loses it at
            // runtime.
            val type =
                TypeToken.getParameterized(List::class.java, TerminalSettingEntity::class.java).type
            gson.fromJson<List<TerminalSettingEntity>>(it, type)
        }!!

        val list = mutableListOf<ChooseTerminalItemViewModel>()
        list.addAll(terminals.map { ChooseTerminalItemViewModel(it) })
        // postValue delivers later on the main thread, so observers first see the initial empty
        // list.
        terminalItems.postValue(list)
    }

}
