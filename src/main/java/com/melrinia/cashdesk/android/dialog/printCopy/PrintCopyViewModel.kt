/*
 * Loads a receipt, its organization and the current organization's printers once on creation, then
 * publishes them together as one PrintCopyInfo event. The receipt is fetched by serverId when the
 * local id is zero, otherwise from local storage. buildPrintDocument reads the lateinit fields
 * that loading sets, so it must be called only after printCopyInfo has emitted; before that it
 * throws UninitializedPropertyAccessException.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PrintCopyViewModel @Inject constructor(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val devicesRepository: DevicesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both ids are required arguments: a missing key fails here through !!, and toLong accepts
     * whatever Number type the state holds.
     */
    private val receiptId = state.get<Number>("id")!!.toLong()
    private val serverId = state.get<Number>("serverId")!!.toLong()
    private lateinit var receiptContainer: ReceiptContainerEntity
    private lateinit var organization: OrganizationEntity
    private lateinit var printers: List<PrinterSettingEntity>

    private val infoEvents = MutableLiveData<Event<PrintCopyInfo>>()
    val printCopyInfo: LiveData<Event<PrintCopyInfo>> = infoEvents

    init {
        viewModelScope.launch {
            // A zero local id means the receipt exists only on the server
            receiptContainer = if (receiptId == 0L)
                receiptsRepository.loadReceiptById(serverId)
            else
                receiptsRepository.loadLocalReceipt(receiptId)
            // Needs the receipt's organizationId, so it must run after the receipt load.
            organization = organizationRepository.loadOrganization(receiptContainer.organizationId)
            // Printers come from the organization currently selected in userContext, not the
            // receipt's; a null current organization throws.
            printers = devicesRepository.loadPrinters(userContext.currentOrganization!!)
            infoEvents.postValue(Event(PrintCopyInfo(organization, receiptContainer, printers)))
        }
    }

    fun buildPrintDocument(): PrintDocument {
        return ReceiptUtils.buildReceiptDocument(receiptContainer, organization)
    }
}
