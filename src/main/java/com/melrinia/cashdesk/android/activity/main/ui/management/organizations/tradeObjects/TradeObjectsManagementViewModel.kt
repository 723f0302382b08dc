/*
 * Loads the trade objects of the organization named by the "org_id" saved-state argument and
 * exposes them as list rows, along with the organization itself as a one-time event. Loading runs
 * once on construction and can be repeated through loadData. Each run replaces the whole list, and
 * results arrive through postValue after the repository calls finish.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.TradeObjectItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TradeObjectsManagementViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val organizationRepository: OrganizationRepository,
    val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Must be present, since loadData asserts it non-null with !!.
     */
    val orgId = state.get<String>("org_id")
    private val items = MutableLiveData<List<ItemViewModel>>(listOf())
    val errorEvents = MutableLiveData<Event<String>>()
    /**
     * The same LiveData instance as items under a public name, so no filtering happens between
     * them.
     */
    val visibleItems: MutableLiveData<List<ItemViewModel>> = items
    /**
     * The organization may be null, and the Event wrapper lets observers handle each load once.
     */
    val organizationEvents = MutableLiveData<Event<OrganizationEntity?>>()

    init {
        loadData()
    }

    /**
     * onFinish runs after both values are posted, but observers may receive those posted values
     * after it returns.
     */
    fun loadData(onFinish: () -> Unit = {}) {
        viewModelScope.launch {
            val newItems = mutableListOf<ItemViewModel>()
            // The logged-in user's organization id is passed with orgId to scope which trade
            // objects the repository returns.
            val orgUserId = LoginUtils.getUserOrganizationId(userContext)
            val tradeObjects = organizationRepository.getTradeObjects(orgUserId, orgId!!)
                .map { TradeObjectItemModel(it) }
            newItems.addAll(tradeObjects)
            val organization = organizationRepository.getOrganization(orgId)
            // Posted before the item list, so each run delivers the organization first.
            organizationEvents.postValue(Event(organization))
            items.postValue(newItems)
            onFinish()
        }
    }

}
