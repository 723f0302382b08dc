/*
 * Builds the list of settings rows and decides, when one is tapped, whether to open its screen or
 * post an error. The init block fills a LiveData with one SettingItemModel per Setting value, and
 * the screen observes it. enter then takes the tapped row and its view, checks USB devices and the
 * workspace-edit permission, and navigates with the setting's direction from a coroutine in
 * viewModelScope. Errors go out through errorMessage as one-shot Event objects, and no navigation
 * happens on those paths.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
        @ApplicationContext private val context: Context,
        private val userContext: UserContext,
        private val workplaceRepository: WorkplaceRepository,
        prefs: Prefs
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers see no rows until the value posted from init arrives.
     */
    private val items = MutableLiveData<List<ItemViewModel>>(emptyList())
    val itemsLiveData: LiveData<List<ItemViewModel>> = items

    init {
        val items = mutableListOf<ItemViewModel>()
        // Every section gets a row; enter() checks USB devices and permissions.
        val settings = Setting.values()
        items.addAll(settings.map {SettingItemModel(
                setting = it
        )})

        // postValue hands the list to the main thread later, which is why the empty starting list
        // is seen first; the this. prefix is needed because the local list shadows the field.
        this.items.postValue(items)
    }

    /**
     * Expects item to be a SettingItemModel, and any other ItemViewModel makes the cast fail. The
     * checks run in order and the first match wins: for example, DISPLAYS with an empty USB device
     * list only posts no_usb_devices.
     */
    fun enter(view: View, item: ItemViewModel){
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        with((item as SettingItemModel).setting){
            when {
                this == Setting.DISPLAYS && usbManager.deviceList.isEmpty() -> {
                    errorMessage.postValue(Event(context.getString(R.string.no_usb_devices)))
                }
                (this == Setting.ADDITIONAL || this == Setting.WORKPLACE) && !userContext.hasPermission(Permission.WORKSPACE_EDIT) -> {
                    errorMessage.postValue(Event(context.getString(R.string.section_no_permission_error)))
                }
                else -> {
                    viewModelScope.launch {
                        when (this@with){
                            Setting.WORKPLACE -> {
                                // Requires currentOrganization to be set, since !! throws
                                // otherwise; a null workplace for that organization posts
                                // workplace_error instead of navigating.
                                userContext.currentOrganization!!.let { organization ->
                                    val workplace = workplaceRepository.getWorkplace(organization)
                                    if(workplace == null){
                                        errorMessage.postValue(Event(context.getString(R.string.workplace_error))                                        )
                                    }else {
                                        view.findNavController().navigate(direction)
                                    }
                                }
                            }
                            else -> view.findNavController().navigate(direction)
                        }

                    }
                }
            }
        }
    }
}
