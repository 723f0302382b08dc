/*
 * Drives a screen that registers a loyalty client and can attach a card to them. On creation it
 * loads the ACTIVE and NEW loyalty programs into the bound view data. save checks the form,
 * creates the client through the repository, and then either closes the screen or checks whether
 * the entered card number exists and posts the answer. saveCardsProceed then links that card to
 * the client and, optionally, to a loyalty chosen by name, and closes. It needs save to have set
 * client.id first, and it needs loyaltyCards to be loaded when a loyalty name is present.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.CardToLoyaltyStatus
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCard
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AddLoyaltyClientViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Bound form state. Each write is followed by notifyPropertyChanged with a binding field id so
     * the layout refreshes.
     */
    val viewData: AddLoyaltyClientViewData = AddLoyaltyClientViewData()

    /**
     * Posted when the screen should close: after a client is saved without a card, or when
     * saveCardsProceed ends.
     */
    val closeEvent = MutableLiveData<Event<Any>>()

    /**
     * Carries whether the entered card number already exists. It is posted only after the client
     * was created and the check reported no error.
     */
    val saveResultEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Filled and given its id by save. saveCardsProceed reuses that id for the card.
     */
    val client = Client()
    /**
     * Stays null until the load in init finishes, and also when that load returns null.
     */
    var loyaltyCards: List<LoyaltyV2>? = null

    /**
     * Writes the generated number into viewData.cardType. A null or empty result leaves the field
     * unchanged, and errors go to errorMessage.
     */
    fun generateCardNumber(v: View) {
        viewModelScope.launch {
            // The !! throws if no current organization is set.
            val orgId = userContext.currentOrganization!!
            val cardNumber = loyaltyRepository.generateCardNumber(orgId) { errMsg ->
                errorMessage.postValue(Event(errMsg))
            }
            if (cardNumber != null && cardNumber.length != 0) {
                viewData.cardType = cardNumber
                viewData.notifyPropertyChanged(87)
            }
        }
    }

    fun save(view: View?) {
        // Runs on the IO dispatcher, which is why the LiveData updates use postValue.
        viewModelScope.launch(context = Dispatchers.IO) {
            // Clears any earlier failure before the checks run again.
            viewData.isValid = true
            viewData.notifyPropertyChanged(365)
            // Every check runs even after one fails, so all bad fields get their message in one
            // pass.
            var isFieldsValid = true
            if (LoginUtils.textLength(viewData.phoneCode) == 0) {
                viewData.phoneNumber = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(325)
                isFieldsValid = false
            }
            // An empty phone also reaches this check. If it fails, its message replaces the
            // empty-field message written just above.
            if (PlainUtils.isInvalidPhone(viewData.phoneCode)) {
                viewData.phoneNumber = context.getString(R.string.error_incorrect_phone_number)
                viewData.notifyPropertyChanged(325)
                isFieldsValid = false
            }
            if (LoginUtils.textLength(viewData.lastName) == 0) {
                viewData.firstName = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(254)
                isFieldsValid = false
            }
            if (LoginUtils.textLength(viewData.middleName) == 0) {
                viewData.birthDate = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(202)
                isFieldsValid = false
            }
            // The email is optional: an empty or null one skips the format check, any other value
            // must pass it.
            if (LoginUtils.textLength(viewData.discountCode) > 0) {
                if (!PlainUtils.isValidEmail(viewData.discountCode!!)) {
                    viewData.note = context.getString(R.string.error_incorrect_email)
                    viewData.notifyPropertyChanged(186)
                    isFieldsValid = false
                }
            }
            // Any failed check stops here, before the repository is called.
            if (!isFieldsValid) {
                viewData.isValid = false
                viewData.notifyPropertyChanged(365)
                return@launch
            }
            // Copies the viewData properties into the client as mapped here. The phone is stored
            // with its formatting stripped.
            client.lastName = viewData.lastName
            client.firstName = viewData.middleName
            client.patronymic = viewData.email
            client.address = viewData.cardNumber
            client.phone = PlainUtils.stripPhoneFormatting(viewData.phoneCode)
            client.email = viewData.discountCode
            val orgId = userContext.currentOrganization!!
            client.organizationId = orgId
            // Set by the error callbacks. It is read after each call returns, so it reflects only
            // errors reported by then.
            var hasErrors = false
            val clientId =
                loyaltyRepository.createClient(client) { errMsg ->
                    errorMessage.postValue(Event(errMsg))
                    hasErrors = true
                    viewData.isValid = false
                    viewData.notifyPropertyChanged(365)
                }
            client.id =clientId
            if (!hasErrors) {
                // The card check happens only if the client got an id and a card number was typed.
                // Otherwise the screen closes, including when the id is null without an error.
                if (client.id != null && viewData.cardType.length > 0) {
                    val isCardNumberExist = loyaltyRepository.checkIfCardNumberExists(viewData.cardType, userContext.currentOrganization!!) { errMsg ->
                            errorMessage.postValue(Event(errMsg))
                            hasErrors = true
                            viewData.isValid = false
                            viewData.notifyPropertyChanged(365)
                        }
                    if (!hasErrors) {
                        // The !! throws if the check returns null without reporting an error.
                        saveResultEvent.postValue(Event(isCardNumberExist!!))
                    }
                }else{
                    closeEvent.postValue(Event(Any()))
                }
            }


        }
    }

    /**
     * Builds one ACTIVE card from viewData.cardType and the client.id set by save. It links the
     * loyalty whose name equals viewData.errorMessage; an empty value or no match gives a null
     * loyalty id.
     */
    fun saveCardsProceed() {
        viewModelScope.launch {
            val cards = ArrayList<LoyaltyCardContainer>()

            var selectedLoyalty:LoyaltyV2? = null
            if(!viewData.errorMessage.isNullOrEmpty()) {
                // The !! throws if init left loyaltyCards null.
                selectedLoyalty =  loyaltyCards!!.firstOrNull { v -> v.name == viewData.errorMessage!! }
            }
            val card = LoyaltyCard(viewData.cardType, client.id, CardToLoyaltyStatus.ACTIVE)
            val container = LoyaltyCardContainer(card, selectedLoyalty?.id)
            cards.add(container)
            val orgId = userContext.currentOrganization!!
            var cardsFailed = false
            loyaltyRepository.createOrUpdateLoyaltyCards(orgId, cards) { errMsg ->
                errorMessage.postValue(Event(errMsg))
                cardsFailed = true
            }
            // The success message shows only without an error, but the close event and the reset
            // of isValid happen either way.
            if (!cardsFailed) {
                infoMessage.postValue(Event(context.getString(R.string.loyalty_client_added)))
            }
            closeEvent.postValue(Event(Any()))
            viewData.isValid = false
            viewData.notifyPropertyChanged(365)
        }
    }

    /**
     * A non-empty list sets isSaving to true and fills extraPhoneNumbers with the program names in
     * list order, with null names becoming empty strings. A null or empty list sets isSaving to
     * false.
     */
    init {
        viewModelScope.launch {
            val orgId = userContext.currentOrganization!!
            loyaltyCards = loyaltyRepository.getLoyaltyList(orgId, listOf(LoyaltyV2Status.ACTIVE, LoyaltyV2Status.NEW))
            { errMessage ->
                errorMessage.postValue(Event(errMessage))
            }
            if(loyaltyCards != null && loyaltyCards!!.isNotEmpty()) {
                viewData.isSaving = true
                viewData.notifyPropertyChanged(265)
                viewData.extraPhoneNumbers = loyaltyCards!!.map{l -> l.name.orEmpty()}.toMutableList()
                viewData.notifyPropertyChanged(264)
            }else{
                viewData.isSaving = false
                viewData.notifyPropertyChanged(265)
            }
        }
    }
}
