/*
 * Backs the card-terminal settings list. loadData reads the current organization's terminal
 * settings through the DAO and posts them to items as TerminalItemModel rows. Each row carries
 * this view model's menu function as its onMenu callback, so a view can open a popup; which popup
 * opens depends on the webserver-orders mode and on the setting's default flag. Menu picks go to
 * the static onMenuItemClick, which runs DAO changes in viewModelScope and then calls loadData, so
 * the list shows the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TerminalsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val userContext: UserContext,
    private val terminalSettingsDao: TerminalSettingsDao
) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val items: MutableLiveData<List<ItemViewModel>> = mutableItems

    init {
        loadData()
    }

    companion object {
        @JvmStatic
        fun onMenuItemClick(
            model: TerminalsViewModel,
            item: ItemViewModel,
            terminalItem: TerminalItemModel,
            menuItem: MenuItem
        ) {
            when (menuItem.itemId) {
                R.id.make_default -> {
                    val orgId = terminalItem.setting.id
                    model.viewModelScope.launch {
                        // Each branch awaits its DAO call inside the coroutine before calling
                        // loadData, so the reload reads the rows that were just changed.
                        model.terminalSettingsDao.updateDefaultById(
                            orgId, model.userContext.requiredOrgId()
                        )
                        model.loadData()
                    }
                }
                R.id.unmake_default -> {
                    val orgId = terminalItem.setting.id
                    model.viewModelScope.launch {
                        model.terminalSettingsDao.clearDefaultById(orgId)
                        model.loadData()
                    }
                }
                R.id.delete -> {
                    // The webserver-orders menu does not hide delete, so this click-time check
                    // also covers that path. A denial posts the no_rule text as a one-shot Event
                    // instead.
                    if (model.userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)) {
                        val orgId = terminalItem.setting.id
                        model.viewModelScope.launch {
                            model.terminalSettingsDao.deleteById(orgId)
                            model.loadData()
                        }
                    } else {
                        model.infoMessage.postValue(
                            Event(model.context.getString(R.string.no_rule))
                        )
                    }
                }
            }
        }
    }

    /**
     * The work runs in a coroutine, so the list updates after this returns. requiredOrgId() is
     * read at load time, and items is replaced with a whole new list.
     */
    fun loadData() {
        viewModelScope.launch {
            val terminals = mutableListOf<ItemViewModel>()
            terminals.addAll(
                terminalSettingsDao.getByOrganization(userContext.requiredOrgId())
                    .map { TerminalItemModel(it, ::menu) })
            // If postValue is called several times before the main thread runs, only the last list
            // reaches observers.
            mutableItems.postValue(terminals)
        }
    }

    private fun menu(anchor: View, item: ItemViewModel) {
        // This cast throws for any other ItemViewModel type. After it, item is smart-cast for the
        // setting checks below.
        item as TerminalItemModel
        val contextWrapper = ContextThemeWrapper(context, R.style.PopupMenu)

        val popupMenu = PopupMenu(contextWrapper, anchor, Gravity.BOTTOM)

        // The order of these branches matters. Webserver-orders mode is checked first, so a
        // default terminal in that mode still gets the delete-only menu.
        when {
            PlainUtils.isWebserverOrders() ->
                popupMenu.inflate(R.menu.menu_terminals_only_delete)
            item.setting.isDefault -> {
                popupMenu.inflate(R.menu.menu_terminals)
                popupMenu.menu.findItem(R.id.delete).isVisible =
                    userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
            }
            else -> {
                popupMenu.inflate(R.menu.menu_terminals_full)
                popupMenu.menu.findItem(R.id.delete).isVisible =
                    userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
            }
        }
        // Returning true marks the click as handled. The same row is passed as both item and
        // terminalItem.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onMenuItemClick(this, item, item, menuItem)
            true
        }
        popupMenu.show()
    }
}
