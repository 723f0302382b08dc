/*
 * Lets the user pick a refusal reason for orders and then cancels their orders with it. On
 * creation it loads the organization's sub-statuses and keeps only those of the REFUSED status. It
 * wraps each one in an item view model whose click calls selectItem, then posts the list.
 * selectItem marks one item and stores its id, which yes hands to the repository. Calling yes
 * before any pick only posts an error message.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseOrderSubStatusViewModel @Inject constructor(
  @ApplicationContext context: Context,
  state: SavedStateHandle,
  private val userContext: UserContext,
  private val onlineOrdersSubStatusesDao: OnlineOrdersSubStatusesDao,
  private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

  /**
   * Stays null until an item is picked, and yes uses that to choose between the error and the
   * cancel call.
   */
  private var selectedSubStatusId: Long? = null

  val resultEvent = MutableLiveData<Event<Long>>()
  val messageEvent = MutableLiveData<Event<Any>>()
  /**
   * Starts as an empty list, so no rows show until the loaded items are posted.
   */
  private val itemsData = MutableLiveData<List<ChooseOrderSubStatusItemViewModel>>(ArrayList())
  val items: MutableLiveData<List<ChooseOrderSubStatusItemViewModel>> = itemsData

  init {
    viewModelScope.launch {

      val subStatuses = onlineOrdersSubStatusesDao
        .getByOrganizationId(userContext.requiredOrgId())
        .filter { it.status == OnlineOrderStatusType.REFUSED }

      // Each item's click passes no view to selectItem, which never reads it.
      buildList { addAll(subStatuses.map { ChooseOrderSubStatusItemViewModel(it) { itemViewModel -> selectItem(null, itemViewModel) } }) }
        .also { itemsData.postValue(it) }
    }
  }

  fun selectItem(view: View?, viewModel: ItemViewModel?) {
    // The cast fails for null or for any other item type.
    viewModel as ChooseOrderSubStatusItemViewModel
    val oldItems = itemsData.value
    if (oldItems != null) {
      // Only items whose state changes get a notification: picking B while A is selected notifies
      // A and B, and picking B again notifies neither.
      for (vm in oldItems) {
        // отметка выбранной категории
        if (viewModel.item.id == vm.item.id && !vm.selected) {
          vm.selected = true
          vm.notifyPropertyChanged(BR.selected)
        }
        else if (viewModel.item.id != vm.item.id && vm.selected) {
          vm.selected = false
          vm.notifyPropertyChanged(BR.selected)
        }
      }
    }
    selectedSubStatusId = viewModel.item.id
  }

  fun yes(view: View) {
    if (selectedSubStatusId == null)
      errorMessage.postValue(Event("Укажите причину отмены заказов"))
    else {
      viewModelScope.launch {
        onlineOrdersRepository.cancelMyOrders(
          selectedSubStatusId,
          userContext.requiredOrgId(),
          userContext.login,
          { errorMessage.postValue(Event(it)) },
          { infoMessage.postValue(Event(it)) },
          { resultEvent.postValue(Event(selectedSubStatusId!!)) },
          )
      }
    }
  }
}
