/*
 * Backs the organization picker shown after login. On creation it loads the current user's
 * organizations, each with that user's role, and publishes them as both the full and the filtered
 * list, signalling when there are none. Choosing an organization, by the user or automatically
 * when exactly one exists, records it in the shared UserContext, copies the member's profile into
 * it, ensures a device identifier and token, then creates or updates the workplace. The screen
 * reacts through single-use Event LiveData: a blocked cause, an add or cancel request, and a
 * completion message carrying the organization id.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigInteger
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class SelectOrganizationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val usersDao: UsersDao,
    private val organizationRepository: OrganizationRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val prefs: Prefs,
    private val profileApi: ProfileApi,
    private val logInterceptor: Logger
) : ViewModel() {

    /**
     * Both lists start empty and receive the same loaded list in init; nothing in this class
     * changes them afterwards.
     */
    private val mutableOrganizations =
        MutableLiveData<List<ItemViewModel>>(emptyList())
    val organizations: LiveData<List<ItemViewModel>>
        get() = mutableOrganizations

    private val mutableFilteredOrganizations =
        MutableLiveData<List<ItemViewModel>>(emptyList())
    val filteredOrganizations: LiveData<List<ItemViewModel>>
        get() = mutableFilteredOrganizations

    val viewData = SelectOrganizationViewData()

    private val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = mutableMessage

    /**
     * Carries the reason an organization is blocked and is exposed as blockedCause.
     */
    private val mutableClicked = MutableLiveData<Event<String>>()
    val blockedCause: LiveData<Event<String>>
        get() = mutableClicked

    /**
     * Posted true when the user has no organizations or presses add, and false on cancel.
     */
    private val mutableEmptyEvent = MutableLiveData<Event<Boolean>>()
    val emptyEvent: LiveData<Event<Boolean>>
        get() = mutableEmptyEvent

    private val mutableEvent = MutableLiveData<Any>()

    init {
        // The add control is shown only when the resource flag allows adding organizations and the
        // no-webserver terminal mode preference is off; every other combination hides it.
        if (context.resources.getBoolean(R.bool.add_new_organization)
            && !prefs.getBoolean(BoolPref.NO_WEBSERVER_TERMINAL_MODE)
        ) {
            viewData.visibility = View.VISIBLE
        } else {
            viewData.visibility = View.GONE
        }
        viewModelScope.launch {
            val items = mutableListOf<ItemViewModel>()
            // Each organization needs its own getMember lookup to supply the role on its item, so
            // a user in three organizations costs three member lookups.
            val organizations = organizationRepository.organizationsDao.getForUser(LoginUtils.getUserId(userContext))
                .map { organization ->
                    val workplaceMember = organizationRepository
                        .getMember(LoginUtils.getUserId(userContext), organization.id!!)
                    OrganizationItemModel(
                        organization,
                        workplaceMember.userRole
                    )
                }
            items.addAll(organizations)
            mutableOrganizations.postValue(items)
            mutableFilteredOrganizations.postValue(items)
            // Zero organizations raise the same event as the add button. Exactly one is selected
            // at once without a click, and two or more wait for the user.
            if (organizations.isEmpty()) mutableEmptyEvent.postValue(Event(true))
            if (organizations.size == 1) {
                selectOrganization(items[0] as OrganizationItemModel)
            }
        }
    }

    /**
     * The add button: a new organization is created, as when the user has none.
     */
    fun onActionButtonClick(v: View) {
        mutableEmptyEvent.postValue(Event(true))
    }

    fun onCancelClick(v: View) {
        mutableEmptyEvent.postValue(Event(false))
    }

    /**
     * Copies this user's member record for the organization into UserContext, then makes sure a
     * device identifier and token exist. INN is written only when the member has a non-blank one,
     * so an earlier value is otherwise kept.
     */
    private suspend fun fillMemberInfo(userId: Long, organizationId: String) {
        val member = organizationRepository.getMember(userId, organizationId)
        if (!member.inn.isNullOrBlank())
            userContext.setInn(member.inn)
        userContext.setFirstName(member.firstName)
        userContext.setLastName(member.lastName)
        userContext.setPatronymic(member.patronymic)
        userContext.setPosition(member.position)
        userContext.setUserRole(member.userRole)
        // Permissions arrive as a decimal string and are parsed into a BigInteger.
        userContext.setPermissions(BigInteger(member.permissions))

        val user = usersDao.getById(userId)

        // A stored identifier is reused, so registration runs once until a failure clears it.
        if (prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER) != null) {
            userContext.setDeviceIdentifier(prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER))
        } else {
            // No identifier stored yet: register this device and keep the issued token
            try {
                val randomUUID = UUID.randomUUID().toString()
                val deviceInfo = PlainUtils.getDeviceInfo()
                deviceInfo.setDeviceIdentifier(randomUUID)
                // The identifier is saved before the network call. If registration or the token
                // update throws, the catch clears it again, so the next selection retries
                // registration.
                prefs.setString(StringPref.COURIER_DEVICE_IDENTIFIER, randomUUID)
                userContext.setDeviceIdentifier(randomUUID)
                val deviceInfoResponse =
                    HttpUtils.safeApiCall { profileApi.registerDevice(deviceInfo).await() }
                val data = deviceInfoResponse.data
                user!!.deviceToken = data.deviceToken!!
                usersDao.update(user)
            } catch (e: Exception) {
                prefs.setString(StringPref.COURIER_DEVICE_IDENTIFIER, null)
                userContext.setDeviceIdentifier(null)
                logInterceptor.log(e.stackTraceToString(), true)
            }
        }
        // The token is read from the user row, which holds either an earlier token or the one just
        // written by registration.
        userContext.setDeviceToken(user!!.deviceToken)
    }

    /**
     * Creates a workplace from the current UserContext when the organization has none; otherwise
     * updates the existing one with it.
     */
    private suspend fun syncWorkplace(organizationId: String) {
        val workplace = workplaceRepository.findByOrganization(organizationId)
        if (workplace == null) {
            workplaceRepository.createWorkplace(context, userContext)
        } else {
            workplaceRepository.updateWorkplace(workplace, userContext, context)
        }
    }

    /**
     * A blocked organization stops here and reports its cause, or an empty string when none is
     * given. An organization without an id is ignored silently.
     */
    fun selectOrganization(model: OrganizationItemModel) {
        if (model.org.blocked) {
            mutableClicked.postValue(Event(model.org.blockedCause ?: ""))
            return
        }
        val organizationId = model.org.id ?: return
        userContext.setCurrentOrganization(organizationId)
        userContext.setTariffTypes(model.org.tariffTypes.orEmpty().mapNotNull { it?.name })
        // Member info is filled before the workplace sync, so the workplace calls read a
        // UserContext that already holds this member's data. The message with the organization id
        // is posted only after both finish.
        viewModelScope.launch {
            viewData.loading = true
            val userId = LoginUtils.getUserId(userContext)
            fillMemberInfo(userId, organizationId)
            syncWorkplace(organizationId)
            mutableMessage.postValue(Event(organizationId))
            viewData.loading = false
        }
    }

}
