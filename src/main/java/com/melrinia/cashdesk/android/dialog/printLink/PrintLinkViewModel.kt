/*
 * Loads one locally stored receipt and its organization, then signals completion with an event
 * that carries no data. Observers of done should read receiptContainer and organization after the
 * signal, because the event holds nothing itself. The loading flag is raised while the two loads
 * run.
 */
package com.melrinia.cashdesk.android.dialog.printLink

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A subclass of [BaseViewModel] that loads the local receipt and its organization.
 */
@HiltViewModel
class PrintLinkViewModel @Inject constructor(
	@ApplicationContext context: Context,
	val receiptsRepository: ReceiptsRepository,
	val organizationRepository: OrganizationRepository,
	state: SavedStateHandle
) : BaseViewModel() {

	/**
	 * Set only by the init coroutine and readable once done has fired.
	 */
	lateinit var receiptContainer: ReceiptContainerEntity
	lateinit var organization: OrganizationEntity

	/**
	 * A missing "id" key in the saved state throws while the view model is being constructed.
	 */
	val id: Long = state["id"]!!

	val mutableDone = MutableLiveData<Event<Any>>()
	val done: LiveData<Event<Any>> = mutableDone

	init {
		viewModelScope.launch {
			loading.set(true)

			receiptContainer = receiptsRepository.loadLocalReceipt(id)
			// Depends on the receipt loaded just above for its organizationId.
			organization = organizationRepository.getOrganization(receiptContainer.organizationId)

			// Posted before loading is cleared, so observers may see done while the loading flag
			// is still true.
			mutableDone.postValue(Event(Any()))
			loading.set(false)
		}
	}

}
