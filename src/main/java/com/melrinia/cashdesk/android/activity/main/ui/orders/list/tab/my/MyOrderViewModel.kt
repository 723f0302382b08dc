/*
 * Loads the user's online orders for the organization one page at a time on an IO coroutine and
 * posts each page as a one-shot event. When the actual-orders preference is on, orders whose
 * delivery time has passed are dropped. Each remaining order is then marked with its receipt
 * state. reload resets paging, signals a refresh and posts an empty list before syncing page one
 * again, and init runs the first sync. The companion helper opens either the order card or one of
 * two late-delivery dialogs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MyOrderViewModel @Inject constructor(
	val userContext: UserContext,
	val onlineOrdersRepository: OnlineOrdersRepository,
	val receiptsRepository: ReceiptsRepository,
) : PageableViewModel() {
	var itemCount = 0L
	override val pageSize: Long = 50

	private val pageableData = MutableLiveData<PageableData>()

	val pageableDataView = pageableData

	val orderPage = MutableLiveData<Event<Page<OnlineOrderContainer>>>()

	val hasActiveLock = ObservableBoolean(false)

	val errorMessage2 = MutableLiveData<Event<String>>()

	val refreshEvent = MutableLiveData<Event<Any?>>()

	init {
		sync(first = true)
	}

	fun reload() {
		// Pages are 1-based: the offset in sync is pageSize * (page - 1), so page 1 gives offset 0
		// and page 3 gives offset 100.
		page = 1
		itemCount = 0
		refreshEvent.postValue(Event(Any()))
		pageableData.postValue(PageableData(ArrayList(), true))
		sync(first = true)
	}

	override fun sync(first: Boolean) {
		viewModelScope.launch(Dispatchers.IO) {
			if (first) {
				// Only a first-page load toggles the loading flag, so loading further pages
				// doesn't show it.
				loading.set(true)
			}
			try {
				var data =
					onlineOrdersRepository.loadMy(
						organizationId = userContext.requiredOrgId(),
						pageSize = pageSize,
						pageOffset = pageSize * (page - 1),
						onError = { errorMessage.postValue(Event(it)) },
						onNoConnection = { infoMessage.postValue(Event(it)) },
						userLogin = userContext.login,
					)
				// The filter runs after a full page is fetched, so a posted page can hold fewer
				// than pageSize items.
				if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
					// Keep only orders whose delivery time is unset or still in the future
					val actualItems = data.items
						.filter { item ->
							val deliveryTime = item.onlineOrder.deliveryTime
							val currentTimeMillis = System.currentTimeMillis()
							deliveryTime == null || deliveryTime > currentTimeMillis
						}
					data = data.copy(items = actualItems)
				}
				for (item in data.items) {
					// Two receipt lookups run one after another for every order on the IO
					// dispatcher.
					item.hasPayment = receiptsRepository.hasOpenReceiptWithCardPayment(item.onlineOrder.id)
					item.blocked = receiptsRepository.hasUnloadedReceipts(item.onlineOrder.id)
				}
				// On a first load the flag is recomputed from this page alone, while later pages
				// can only turn it on. A null endLockTime counts as no lock, and a lock ending one
				// minute from now counts as active.
				hasActiveLock.set((!first && hasActiveLock.get()) || data.items.any { it.onlineOrder.endLockTime?.let { endLockTime -> endLockTime > System.currentTimeMillis() } ?: false })
				orderPage.postValue(Event(data))
			} catch (e: Throwable) {
				// No page is posted on failure, and the loading flag is still cleared below.
				errorMessage.postValue(Event("Ошибка загрузки заказов"))
			}
			if (first) {
				loading.set(false)
			}
		}
	}

	companion object {
		@JvmStatic
		fun navigateToOrder(view: View, container: OnlineOrderContainer) {
			val navController = view.findNavController()
			val onlineOrderId = container.onlineOrder.id
			val externalId = container.onlineOrder.externalId
			// The !! throws if the order has no current status, before any navigation.
			val onlineOrderStatus = container.onlineOrder.currentStatusType!!.description
			// An unpaid delivery past its time that still carries its delivery line is late: the
			// late-delivery dialogs take the delivery out before the card opens. Late today (still an
			// actual order) the cashier is asked; late from an earlier day the cashier is told.
			val deliveryTime = container.onlineOrder.deliveryTime
			// A null paid counts as unpaid. For example, a delivery due an hour ago with an unpaid
			// SERVICE item described "Доставка курьером" is late.
			val late = deliveryTime != null && deliveryTime < System.currentTimeMillis() && container.onlineOrder.paid != true &&
				container.onlineOrderItems.any { it.paymentSubject == PaymentSubject.SERVICE && "доставка".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(it.description) }
			navController.navigate(
				when {
					!late -> OnlineOrdersFragmentDirections.actionNavOnlineOrdersToOnlineOrderFragment(onlineOrderId, externalId, onlineOrderStatus)
					// The !! holds here because late is only true when deliveryTime is non-null.
					DateUtils.isSameDayAsCurrent(deliveryTime!!) -> OnlineOrdersFragmentDirections.actionOnlineOrdersFragmentToCancelableLateDeliveryDialog(onlineOrderId, externalId, onlineOrderStatus)
					else -> OnlineOrdersFragmentDirections.actionOnlineOrdersFragmentToLateDeliveryDialog(onlineOrderId, externalId, onlineOrderStatus)
				},
			)
		}
	}
}
