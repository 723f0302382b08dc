/*
 * Backs a form that either creates an organization or edits an existing one; the id in saved state
 * picks the mode. In edit mode, init loads the organization into viewData. create checks the
 * fields, then either creates the organization or updates the existing one.
 * searchAndFillOrganizationInfo fills the fields from a lookup by inn. Every step runs in
 * viewModelScope and writes into the shared viewData, then calls notifyChange. After a successful
 * create, the member details and device identifiers go into userContext and the workplace is
 * created or updated, all before the new id is posted through idEvents.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigInteger
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject

@HiltViewModel
class CreateOrganizationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val workplaceRepository: WorkplaceRepository,
    val usersDao: UsersDao,
    val profileApi: ProfileApi,
    val prefs: Prefs,
    val logInterceptor: Logger,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * A null or empty value means create mode. Any other value is the id that init loads and that
     * create later updates.
     */
    val orgId = state.get<String?>("org_id")

    /**
     * Shared form state, written by init, create and the inn search.
     */
    val viewData = CreateOrganizationViewData(context)

    private val objectEvents = MutableLiveData<Event<Any>>()
    val objectEventsLive: LiveData<Event<Any>>
        get() = objectEvents

    private val secondaryEvents = MutableLiveData<Event<Any>>()
    val secondaryEventsLive: LiveData<Event<Any>>
        get() = secondaryEvents

    /**
     * Carries the organization id after a successful create, or after an update whose sync
     * returned true.
     */
    private val idEvents = MutableLiveData<Event<String>>()
    val idEventsLive: LiveData<Event<String>>
        get() = idEvents

    /**
     * Posted once from init with the loaded organization's name, which may be null.
     */
    val nameEvents = MutableLiveData<Event<String?>>()

    /** Posted by the form's add and remove phone buttons. */
    val addPhoneEvent = MutableLiveData<Event<Any>>()
    val removePhoneEvent = MutableLiveData<Event<Any>>()

    /**
     * Acts only in edit mode: a null or empty orgId leaves the form as constructed. The error
     * fields are cleared along with the values, so a loaded record shows no errors.
     */
    init {
        val isWizard: Boolean? = state.get("isWizard")
        viewModelScope.launch {
            orgId?.let {
                if (it.isNotEmpty()) {
                    val entity = organizationRepository.getById(it)
                    viewData.address = entity.address ?: ""
                    viewData.name = entity.name ?: ""
                    viewData.kpp = entity.kpp ?: ""
                    viewData.partnerKeyError = ""
                    viewData.partnerKey = entity.partnerKey ?: ""
                    viewData.emailError = ""
                    viewData.email = entity.email ?: ""
                    viewData.innError = ""
                    viewData.inn = entity.inn ?: ""
                    viewData.isActive = false
                    // Most of these fields do not notify on assignment: the form is rebound.
                    viewData.notifyChange()
                    nameEvents.postValue(Event(entity.name))
                }
            }
        }
    }

    /**
     * Copies this user's member profile for the organization into userContext, then makes sure a
     * device identifier exists. When no identifier is stored, a random UUID is saved and
     * registered, and the returned token is written to the user's row. If any of that throws, the
     * stored and in-memory identifiers are reset to null, so the next call tries again. The token
     * in userContext is read back from the row at the end, so it holds the new one after a
     * successful registration.
     */
    private suspend fun fillMemberInfo(userId: Long, organizationId: String) {
        val member = organizationRepository.getMember(userId, organizationId)
        // A blank inn on the member record leaves the inn already in userContext untouched.
        if (!member.inn.isNullOrBlank()) {
            userContext.inn = member.inn
        }
        userContext.firstName = member.firstName
        userContext.lastName = member.lastName
        userContext.patronymic = member.patronymic
        userContext.position = member.position
        userContext.userRole = member.userRole
        userContext.permissions = BigInteger(member.permissions)

        val userEntity = usersDao.getById(userId)
        val key = StringPref.COURIER_DEVICE_IDENTIFIER
        val deviceIdentifier = prefs.getString(key)
        if (deviceIdentifier == null) {
            try {
                val identifier = UUID.randomUUID().toString()
                val deviceInfo = PlainUtils.getDeviceInfo()
                deviceInfo.deviceIdentifier = identifier
                // The identifier is saved before registering; the catch below resets it if
                // registration or the row update fails.
                prefs.setString(key, identifier)

                userContext.deviceIdentifier = identifier
                HttpUtils.safeApiCall {
                    profileApi.registerDevice(deviceInfo).await()
                }.value().deviceToken!!.let { deviceToken ->
                    userEntity!!.deviceToken = deviceToken
                    usersDao.update(userEntity)
                }
            } catch (e: Exception) {
                prefs.setString(key, null)
                userContext.deviceIdentifier = null
                logInterceptor.log(e.stackTraceToString(), true)
            }
        } else {
            userContext.deviceIdentifier = prefs.getString(key)
        }
        userContext.deviceToken = userEntity!!.deviceToken
    }

    /**
     * Creates a workplace when none is stored for this organization, otherwise updates the stored
     * one; userContext is passed either way.
     */
    private suspend fun syncWorkplace(organizationId: String) {
        val entity = workplaceRepository.findByOrganizationId(organizationId)
        if (entity == null) {
            workplaceRepository.createWorkplace(context, userContext)
        } else {
            workplaceRepository.updateWorkplace(entity, userContext, context)
        }
    }

    /**
     * Checks the form, then either creates the organization and sets up userContext for it, or
     * updates the existing one and resyncs. The view argument is not read.
     */
    fun create(view: View) {
        viewModelScope.launch {
            // Every exit from this coroutine sets isEnabled to false, including both early
            // returns, so the two calls always pair up.
            viewData.isEnabled = true

            var isFieldsAreValid = true
            viewData.innError = ""
            viewData.nameError = ""
            viewData.emailError = ""
            viewData.addressError = ""
            viewData.kppError = ""

            // The inn must have exactly one of these two lengths. Any length between them or
            // outside them gets the error message that names both.
            val minLength = context.resources.getInteger(R.integer.min_inn_length)
            val maxLength = context.resources.getInteger(R.integer.max_inn_length)
            if (LoginUtils.textLength(viewData.inn) == 0) {
                viewData.innError = context.getString(R.string.field_empty_error)
                isFieldsAreValid = false
            } else if (LoginUtils.textLength(viewData.inn) == minLength ||
                LoginUtils.textLength(viewData.inn) == maxLength
            ) {
                isFieldsAreValid = isFieldsAreValid and true
            } else {
                viewData.innError = context.getString(R.string.error_incorrect_length_strictly_range, minLength, maxLength)
                isFieldsAreValid = false
            }

            if (LoginUtils.textLength(viewData.name) == 0) {
                viewData.nameError = context.getString(R.string.field_empty_error)
                isFieldsAreValid = false
            }

            if (LoginUtils.textLength(viewData.email) == 0) {
                viewData.emailError = context.getString(R.string.field_empty_error)
                isFieldsAreValid = false
            }

            if (LoginUtils.textLength(viewData.address) == 0) {
                viewData.addressError = context.getString(R.string.field_empty_error)
                isFieldsAreValid = false
            }

            // Если КПП заполнен, то проверяем его по паттерну
            if (LoginUtils.textLength(viewData.kpp) > 0) {
                // The whole kpp must match: four digits, two uppercase letters or digits, then
                // three digits, nine characters in all. For example, 1234AB567 passes, while
                // 1234ab567 or an eight-character value fails.
                val regex: Pattern = Pattern.compile("([0-9]{4}[A-Z0-9]{2}[0-9]{3})")
                if (!regex.matcher(viewData.kpp).matches()) {
                    viewData.kppError = context.getString(R.string.kpp_incorrect)
                    isFieldsAreValid = false
                } else {
                    isFieldsAreValid = isFieldsAreValid and true
                }
            }

            // Every check runs before this return, so each invalid field shows its own error at
            // once. The error fields do not notify on assignment, so the form is rebound here.
            viewData.notifyChange()
            if (!isFieldsAreValid) {
                viewData.isEnabled = false
                return@launch
            }

            // Empty kpp and partnerKey are sent as null. The other fields are known to be
            // non-empty after the checks above.
            val organization =
                Organization(
                    name = viewData.name,
                    inn = viewData.inn,
                    kpp = viewData.kpp.takeIf { it.isNotEmpty() },
                    address = viewData.address,
                    email = viewData.email,
                    partnerKey = viewData.partnerKey.takeIf { it.isNotEmpty() },
                )
            // No id was passed in, so a new organization is created.
            if (orgId.isNullOrEmpty()) {
                // The callback posts an error message that carries the repository's error text.
                val createdOrganization =
                    organizationRepository.createOrganization(organization, userContext) { error ->
                        errorMessage.postValue(
                            Event(
                                context.getString(R.string.create_organization_error) + ": " + error,
                            ),
                        )
                    }
                if (createdOrganization != null) {
                    val organizationId = createdOrganization.id
                    // userContext gets the new organization and the member's details before
                    // syncWorkplace, which is handed userContext.
                    userContext.currentOrganization = organizationId
                    fillMemberInfo(userContext.userId!!, organizationId!!)
                    // проверка на таблицу workplace пустая или не пустая
                    syncWorkplace(organizationId)
                    // The id is posted only after the member data and workplace are in place.
                    idEvents.postValue(Event(organizationId))
                } else {
                    // лог и ошибка
                    logInterceptor.log(context.getString(R.string.create_organization_error), true)
                    // Posted in addition to any message the callback already posted.
                    errorMessage.postValue(Event(context.getString(R.string.create_organization_error)))
                    viewData.isEnabled = false
                    return@launch
                }
            } else {
                organizationRepository.updateOrganization(orgId, organization)
                // The id is posted only if the sync reports success. Otherwise the coroutine ends
                // with no event and no error message from this method.
                if (organizationRepository.syncOrganizations(LoginUtils.getUserId(userContext))) {
                    idEvents.postValue(Event(orgId))
                }
            }

            viewData.isEnabled = false
        }
    }

    /**
     * Looks up registry data for the given inn and shows the outcome through the website text and
     * logo. The fields are filled only when the result has an address, an inn and a full name. In
     * that case, name and address are replaced, and kpp is set from the result or cleared to
     * empty. With no result, or a partial one, the typed values stay.
     */
    fun searchAndFillOrganizationInfo(inn: String) {
        viewModelScope.launch {
            val indicator = organizationRepository.findIndicator(inn)
            viewData.isVisible = false
            if (indicator != null) {
                val found = indicator.address != null && indicator.inn != null && indicator.fullName != null

                viewData.website =
                    if (found) {
                        context.getString(R.string.new_organization_found)
                    } else {
                        context.getString(R.string.new_organization_not_found)
                    }
                viewData.logo =
                    if (found) {
                        ContextCompat.getDrawable(context, R.drawable.ic_indicator)!!
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_indicator_disabled)!!
                    }
                // isLoading is set to true on both branches once the lookup has returned.
                viewData.isLoading = true

                if (found) {
                    viewData.name = indicator.fullName!!
                    viewData.address = indicator.address.toString()
                    viewData.kpp = indicator.kpp ?: ""
                }
            } else {
                viewData.website = context.getString(R.string.new_organization_not_found)
                viewData.logo = ContextCompat.getDrawable(context, R.drawable.ic_indicator_disabled)!!
                viewData.isLoading = true
            }
            // One notifyChange refreshes every property written above, on whichever branch ran.
            viewData.notifyChange()
        }
    }
}
