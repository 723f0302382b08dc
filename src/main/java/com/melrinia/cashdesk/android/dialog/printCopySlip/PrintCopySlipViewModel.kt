/*
 * Loads the receipt a copy is printed from, the organization it belongs to and the printers
 * configured for the current organization, then publishes all three at once. The two ids come from
 * the saved state when the view model is created, and the loading starts at once in its scope.
 * Observers should read the data from the posted PrintCopyInfo. The lateinit fields are only
 * filled as each load returns.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyInfo
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A subclass of [BaseViewModel] that loads the receipt, its organization and the printers for printing a copy.
 */
@HiltViewModel
class PrintCopySlipViewModel @Inject constructor(
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val devicesRepository: DevicesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Assigned inside the init coroutine, so reading it before that load returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    lateinit var organization: OrganizationEntity
    lateinit var printers: List<PrinterSettingEntity>

    /**
     * Both keys must be present in the saved state; a missing key throws a NullPointerException
     * while the view model is being built.
     */
    val id: Long = state["id"]!!
    val serverId: Long = state["serverId"]!!

    /**
     * Written only here and exposed read-only through info; the Event wrapper carries a single
     * load result.
     */
    val mutableInfo = MutableLiveData<Event<PrintCopyInfo>>()
    val info: LiveData<Event<PrintCopyInfo>> = mutableInfo

    init {
        // Steps run in order: the receipt comes first because the organization lookup needs its
        // organizationId.
        viewModelScope.launch {
            //load local or server receipt
            receiptContainer = if (id == 0L) {
                receiptsRepository.loadReceiptById(serverId)
            } else {
                receiptsRepository.loadLocalReceipt(id)
            }

            organization = organizationRepository.getOrganization(receiptContainer.organizationId)
            // Printers come from the user's current organization, not from the receipt's
            // organizationId, and this throws if no current organization is set.
            printers = devicesRepository.loadPrinters(userContext.currentOrganization!!)
            // postValue lets observers get the result even if the coroutine resumes off the main
            // thread.
            mutableInfo.postValue(Event(PrintCopyInfo(organization, receiptContainer, printers)))
        }
    }
}
