/*
 * Backs the KKM settings list by loading the organization's KKM settings from the local DAO into
 * KkmItemModel rows, each given menu as its callback. Tapping a row's menu view opens a PopupMenu;
 * which variant appears depends on whether the setting is the default, and delete is shown only
 * with the KKM_EDIT permission. Delete and make-default write to the database first, then call
 * loadData again to refresh items. Make-default also posts to events. Loading runs once, from
 * init.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class KkmsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    private val kkmsApi: KkmsApi,
    private val kkmSettingsDao: KkmSettingsDao
) : BaseViewModel() {

    private val _items = MutableLiveData<List<ItemViewModel>>(listOf())

    /**
     * Refers to the same MutableLiveData as _items, so observers see every list that loadData
     * posts.
     */
    val items = _items

    val events = MutableLiveData<Event<Any>>()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val kkmItems = arrayListOf<ItemViewModel>()
            val kkms = kkmSettingsDao.getByOrganizationId(userContext.requiredOrgId())
            kkmItems.addAll(kkms.map { kkm ->
                KkmItemModel(kkm, ::menu)
            })
            _items.postValue(kkmItems)
        }
    }

    fun menu(view: View, item: ItemViewModel) {
        // Throws ClassCastException for any other ItemViewModel; after this line, item is
        // smart-cast so item.setting can be read.
        item as KkmItemModel
        val context = ContextThemeWrapper(this.context, R.style.PopupMenu)
        val popupMenu = PopupMenu(context, view, Gravity.BOTTOM)
        val defaultItem = item.setting.isDefault

        // A default setting gets menu_kkms and any other setting gets menu_kkms_full; both must
        // contain a delete item, or findItem returns null and the assignment throws.
        if (defaultItem) {
            popupMenu.inflate(R.menu.menu_kkms)
            popupMenu.menu.findItem(R.id.delete).isVisible =
                userContext.hasPermission(Permission.KKM_EDIT)
        } else {
            popupMenu.inflate(R.menu.menu_kkms_full)
            popupMenu.menu.findItem(R.id.delete).isVisible =
                userContext.hasPermission(Permission.KKM_EDIT)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> {
                    delete(item.setting.id)
                }
                R.id.makeDefault -> {
                    makeDefault(item.setting.id)
                }
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }
        popupMenu.show()
    }

    private fun delete(kkmId: Long) {
        viewModelScope.launch {
            // Read before deleting, because the row is gone afterwards; a null result still
            // compares unequal, so the server call runs.
            val kkmToDelete = kkmSettingsDao.getById(kkmId)

            kkmSettingsDao.deleteById(kkmId)
            loadData()
            // KKMs of the fp plugin are removed only locally
            if (kkmToDelete?.artifactId != "com.melrinia.cashdesk.desktop.plugin.kkm.fp") {
                try {
                    HttpUtils.safeApiCall {
                        kkmsApi.deleteKkm(kkmId).await()
                    }
                } catch (e: Exception) {
                    // server-side removal errors are ignored
                }
            }
        }
    }

    private fun makeDefault(kkmId: Long) {
        viewModelScope.launch {
            kkmSettingsDao.setDefaultForOrganization(kkmId, userContext.requiredOrgId())
            // The event carries no payload; observers react only to its arrival, which follows the
            // database write.
            events.postValue(Event(Any()))
            loadData()
        }
    }
}
