/*
 * Backs the printer settings list. On creation it loads the current organization's printer
 * settings into row items, and each row's callback opens a popup menu to delete a printer or to
 * set or clear its default. Each action runs its DAO call in viewModelScope, then calls loadData
 * to rebuild items from the database.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.PrinterSettingsDao
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PrintersViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val userContext: UserContext,
    val printerSettingsDao: PrinterSettingsDao
) : ViewModel() {

    private val _items = MutableLiveData<List<ItemViewModel>>(listOf())
    val items: MutableLiveData<List<ItemViewModel>> = _items
    /**
     * Carries an Event with a bare Any payload, so only its arrival matters; it is posted after a
     * delete.
     */
    val messages = MutableLiveData<Event<Any>>()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val list = ArrayList<ItemViewModel>()
            list.addAll(printerSettingsDao
                .findByOrganization(userContext.requiredOrgId())
                .map { printer ->
                    PrinterItemModel(printer, ::menu)
                })
            // Publishes a new list on every load, replacing the previous items as a whole.
            _items.postValue(list)
        }
    }

    fun menu(view: View, item: ItemViewModel) {
        // The cast throws ClassCastException for any other ItemViewModel type; loadData builds
        // only PrinterItemModel rows.
        val printerItem = item as PrinterItemModel
        val wrapper = ContextThemeWrapper(appContext, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, view, Gravity.BOTTOM)
        // Default printers get the menu_terminals resource and others get menu_terminals_full; the
        // listener below handles ids from either menu.
        if (printerItem.setting.isDefault) {
            popupMenu.inflate(R.menu.menu_terminals)
        } else {
            popupMenu.inflate(R.menu.menu_terminals_full)
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> delete(printerItem.setting.id)
                R.id.make_default -> makeDefault(printerItem.setting.id)
                R.id.unmake_default -> unmakeDefault(printerItem.setting.id)
            }
            // Returning true marks every click as handled, including ids that match none of the
            // branches above.
            return@setOnMenuItemClickListener true
        }
        popupMenu.show()
    }

    fun delete(printerId: Long) {
        viewModelScope.launch {
            printerSettingsDao.deleteById(printerId)
            // loadData starts its own coroutine and returns without waiting for the reload to
            // finish.
            loadData()
            messages.postValue(Event(Any()))
        }
    }

    fun makeDefault(printerId: Long) {
        viewModelScope.launch {
            printerSettingsDao.setDefaultForOrganization(printerId, userContext.requiredOrgId())
            loadData()
        }
    }

    fun unmakeDefault(printerId: Long) {
        viewModelScope.launch {
            printerSettingsDao.clearDefault(printerId)
            loadData()
        }
    }
}
