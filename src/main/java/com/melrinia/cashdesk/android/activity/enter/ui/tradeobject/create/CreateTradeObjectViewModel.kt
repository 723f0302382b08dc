/*
 * Drives the screen that creates or edits a trade object. At construction it builds the tax-system
 * summary from the TaxSystem descriptions, records those systems, and launches loadData, which
 * prefills the form from the organization in create mode or from the stored trade object in edit
 * mode. Edit mode applies when a trade object id arrives in saved state. onCreateClick checks the
 * name, builds a TradeObject with a mask from the recorded tax systems, and then either updates
 * the object and refreshes the organization or creates a new one. Results reach the UI as LiveData
 * events, and progress shows through viewData's loading flag.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.ByteUtil
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreateTradeObjectViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val tradeObjectRepository: TradeObjectRepository,
    private val organizationRepository: OrganizationRepository,
    private val logInterceptor: Logger
) : ViewModel() {

    /**
     * The layout binds to this form state, which is built here with the application context rather
     * than injected.
     */
    val viewData = CreateTradeObjectViewData(context)

    private val _tradeObjectCreated = MutableLiveData<Event<String>>()
    val tradeObjectCreated: LiveData<Event<String>>
        get() = _tradeObjectCreated

    private val _errorEvent = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _errorEvent

    private val _navigateBack = MutableLiveData<Event<Any>>()

    val navigateBack: LiveData<Event<Any>>
        get() = _navigateBack

    private val _finish = MutableLiveData<Event<Any>>()

    val finish: LiveData<Event<Any>>
        get() = _finish

    /** The same events as finish and navigateBack, posted by the layout's clicks. */
    val finishEvent: MutableLiveData<Event<Any>>
        get() = _finish
    val navigateBackEvent: MutableLiveData<Event<Any>>
        get() = _navigateBack


    /**
     * Holds the TaxSystem descriptions in declaration order, so position i matches index i in
     * selectedIndexes and selectedFlags.
     */
    private var taxSystemNames: Array<String>

    private var selectedIndexes: MutableList<Int> = mutableListOf(0, 1, 2, 3, 4, 5)

    /**
     * Has one flag per TaxSystem value; it is created false and then filled, so every flag starts
     * true.
     */
    private val selectedFlags: BooleanArray =
        BooleanArray(TaxSystem.values().size) { false }.apply { fill(true) }

    private val resultBuilder = StringBuilder()

    /**
     * buildTaxSystemsText fills this list and onCreateClick turns it into the mask, so it must be
     * filled before a save.
     */
    private val selectedTaxSystems = ArrayList<TaxSystem>()

    private val orgId: String? = state.get<String>("org_id")

    /**
     * A non-empty id puts loadData and onCreateClick into edit mode; null or empty means create
     * mode.
     */
    val tradeObjectId: String? = state.get<String>("trade_object_id")

    private val isWizard: Boolean? = state.get<Boolean>("isWizard")

    private val _tradeObjectLoaded = MutableLiveData<Event<String>>()
    val tradeObjectLoaded: LiveData<Event<String>>
        get() = _tradeObjectLoaded


    init {
        taxSystemNames = TaxSystem.values().map {
            it.description
        }.toTypedArray()

        viewData.taxSystems = buildTaxSystemsText(taxSystemNames)
        // The assignment above has no notifying setter, so data binding is told of the change
        // explicitly.
        viewData.notifyPropertyChanged(514)

        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Appends each selected description followed by ", " and cuts the last two characters, so
     * descriptions A and B give "A, B, " and then "A, B". Each included system is also added to
     * selectedTaxSystems.
     */
    private fun buildTaxSystemsText(values: Array<String>): String {
        resultBuilder.clear()
        selectedIndexes.forEach { i ->
            if (selectedFlags[i]) {
                resultBuilder.append(values[i])
                if (selectedIndexes.size != 1)
                    resultBuilder.append(", ")
                selectedTaxSystems.add(TaxSystem.fromDescription(values[i])!!)
            }
        }
        return resultBuilder.substring(0, resultBuilder.length - 2)
    }

    /**
     * Turns loading on, rejects an empty name with an error under the field, then saves; loading
     * is turned off both on the empty-name return and at the normal end.
     */
    fun onCreateClick(view: View) {
        viewModelScope.launch {
            viewData.loading = true
            viewData.notifyPropertyChanged(BR.loading)
            if (LoginUtils.textLength(viewData.name) == 0) {
                viewData.nameError = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(BR.nameError)
                viewData.loading = false
                viewData.notifyPropertyChanged(BR.loading)
                return@launch
            }
            // bit mask of the selected tax systems
            var addressMask: Long = 0
            // Adds ByteUtil.setBit(0, code) for each recorded tax system; the sum is narrowed to
            // Int for taxSystemMask.
            selectedTaxSystems.forEach {
                addressMask += ByteUtil.setBit(0, it.code)
            }

            // id stays null in both modes; edit mode passes its id to updateTradeObject
            // separately.
            val createModel = TradeObject(
                id = null,
                organizationId = orgId,
                name = viewData.name,
                address = viewData.address,
                taxSystemMask = addressMask.toInt()
            )

            // After the update, the organization is refreshed with the user's token, and the
            // created event is posted only if that refresh succeeds.
            if (!tradeObjectId.isNullOrEmpty()) {
                tradeObjectRepository.updateTradeObject(tradeObjectId, createModel)
                val token = LoginUtils.getToken(userContext)
                val orgUpdated = organizationRepository.updateOrganization(token)
                if (orgUpdated) {
                    _tradeObjectCreated.postValue(Event(tradeObjectId))
                }

            } else {
                // onError posts the repository's error text, and a null result also logs and posts
                // a generic error.
                val createdTradeObject =
                    tradeObjectRepository.createTradeObject(
                        createModel,
                        onError = { error ->
                            _errorEvent.postValue(
                                Event(
                                    context.getString(R.string.create_trade_object_error) + ": $error"
                                )
                            )
                        }
                    )

                if (createdTradeObject != null) {
                    // The new trade object becomes the user's current one before the screen is
                    // given its id.
                    userContext.setCurrentTradeOject(createdTradeObject.id)
                    _tradeObjectCreated.postValue(Event(createdTradeObject.id!!))
                } else {
                    logInterceptor.log(context.getString(R.string.create_trade_object_error), true)
                    _errorEvent.postValue(Event(context.getString(R.string.create_trade_object_error)))
                }
            }
            viewData.loading = false
            viewData.notifyPropertyChanged(BR.loading)
        }
    }

    /**
     * In create mode, the name is filled from the organization when orgId is non-empty. In edit
     * mode, name and address come from the stored trade object, and the method returns silently if
     * none is found. Both setters also clear field errors.
     */
    private suspend fun loadData() {
        if (tradeObjectId.isNullOrEmpty()) {

            orgId?.let {
                if (orgId.isNotEmpty()) {
                    val organization = organizationRepository.getOrganization(orgId)
                    viewData.name = organization.name ?: ""
                }
            }

            return
        }

        val tradeObject = organizationRepository.getTradeObject(tradeObjectId) ?: return
        viewData.name = tradeObject.name ?: ""
        viewData.address = tradeObject.address ?: ""

        // This event is posted only in edit mode and carries the loaded name.
        _tradeObjectLoaded.postValue(Event(viewData.name))
    }
}
