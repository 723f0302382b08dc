/*
 * Builds the list of organizations the logged-in user belongs to and exposes it as row models,
 * turning row clicks into one-shot events that carry the organization id. Loading starts in init
 * and can be repeated through loadData, with onFinish called after the new list is posted. Each
 * row's current flag and edit permission are captured at load time, so they only change on the
 * next load.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OrganizationsManagementViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val organizationRepository: OrganizationRepository,
    private val userContext: UserContext
) : BaseViewModel() {

    val organizationItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    /**
     * This is the same LiveData instance as organizationItems, not a filtered copy, so both names
     * always show the same list.
     */
    val visibleOrganizations: MutableLiveData<List<ItemViewModel>> = organizationItems

    val editEvent = MutableLiveData<Event<String>>()
    val detailEvent = MutableLiveData<Event<String>>()

    init {
        // Touches the PlainUtils object so that it is initialized
        PlainUtils
        loadData { }
    }

    fun loadData(onFinish: () -> Unit) {
        viewModelScope.launch {
            // Each run builds a fresh list that replaces the previous one outright instead of
            // appending to it.
            val organizations = ArrayList<ItemViewModel>()

            organizations.addAll(
                organizationRepository.organizationDao.getForUser(LoginUtils.getUserId(userContext))
                    .map { organization ->
                        OrganizationManagementItemModel(
                            context = context,
                            title = organization.name ?: "",
                            address = organization.address ?: "",
                            isCurrent = organization.id == userContext.currentOrganization!!,
                            canEdit = userContext.hasPermission(Permission.ORGANIZATIONS_EDIT),
                            detail = { detailEvent.postValue(Event(organization.id!!)) },
                            edit = { editEvent.postValue(Event(organization.id!!)) }
                        )
                    }
            )

            organizationItems.postValue(organizations)
            // onFinish runs right after postValue, which delivers on the main thread later, so
            // observers may not have received the new list yet.
            onFinish()
        }
    }
}
