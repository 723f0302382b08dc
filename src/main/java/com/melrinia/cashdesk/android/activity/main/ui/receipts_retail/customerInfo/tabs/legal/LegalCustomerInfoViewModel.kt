/*
 * Backs the screen that edits the legal-entity client attached to a locally stored receipt. On
 * creation it loads the receipt whose id comes from the saved state. If the stored contact-tab
 * preference is 1, it copies the client's fields into viewData, then publishes the receipt through
 * receiptContainer. onSave checks viewData, writes any error texts into other viewData fields, and
 * stores a new Client on the receipt held in receiptContainer, so it needs the initial load to
 * have finished. searchAndFillOrganizationInfo fills viewData from an organization lookup by INN.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.Client
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.IntPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LegalCustomerInfoViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    state: SavedStateHandle,
    private val organizationRepository: OrganizationRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val prefs: Prefs,
    val userContext: UserContext,
) : BaseViewModel() {

    /**
     * Init dereferences this with !!, so the screen must be opened with a receiptId argument.
     */
    private val receiptId: Long? = state["receiptId"]
    val ffdVersion: String? = state["ffdVersion"]
    /**
     * Falls back to SALE when the argument is absent.
     */
    val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

    val viewData = LegalCustomerInfoViewData(appContext)

    private val saveEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Exposes the same MutableLiveData object as saveEvent.
     */
    val saveEventView = saveEvent

    /**
     * Set only by init; onSave reads its value with !!, so a save before the load finishes throws.
     */
    val receiptContainer = MutableLiveData<ReceiptContainerEntity>()

    init {
        viewModelScope.launch {
            val receipt = receiptsRepository.loadLocalReceipt(receiptId!!)
            receipt.receipt.client?.let { client ->
                val contactTab = prefs.preferences.getInt(IntPref.CONTACT_TAB.key, IntPref.CONTACT_TAB.defaultValue)
                // onSave writes 1 to this preference, so the client is restored only after a save
                // has happened.
                if (contactTab == 1) {
                    val address = client.address
                    if (!address.isNullOrEmpty()) viewData.run {
                        if (address.startsWith("+7")) phoneCode = address
                        else inn = address
                    }
                    val phoneNumber = client.phone
                    // Later assignments win: a stored phone overwrites the phoneCode set from
                    // address, and a stored email overwrites inn.
                    if (!phoneNumber.isNullOrEmpty()) viewData.phoneCode = phoneNumber
                    val eMail = client.email
                    if (!eMail.isNullOrEmpty()) viewData.inn = eMail
                    val email = client.name
                    if (!email.isNullOrEmpty()) viewData.email = email
                    val inn = client.inn
                    if (!inn.isNullOrEmpty()) viewData.run {
                        // Clears address, the field onSave uses for the INN length error, whenever
                        // an INN is restored.
                        this.address = ""
                        name = inn
                    }
                    val ogrn = client.physicalAddress
                    if (!ogrn.isNullOrEmpty()) viewData.ogrn = ogrn
                }
            }
            // Published after the client fields are copied, so observers see the receipt and the
            // filled viewData together.
            receiptContainer.postValue(receipt)
        }
    }

    fun onSave(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModelScope.launch {
            var valid = true
            loading.set(true)
            val minLength = appContext.resources.getInteger(R.integer.min_inn_length)
            val maxLength = appContext.resources.getInteger(R.integer.max_inn_length)
            // The INN in viewData.name must have exactly the min or the max length. With limits 10
            // and 12, a length of 11 fails. An empty value skips the check.
            if (!viewData.name.isNullOrEmpty() && LoginUtils.textLength(viewData.name) != minLength && LoginUtils.textLength(
                    viewData.name
                ) != maxLength
            ) {
                viewData.address = appContext.getString(
                    R.string.error_incorrect_length_strictly_range,
                    minLength,
                    maxLength
                )
                valid = false
            }
            // A bare "+7" prefix counts as no phone, so it is neither validated nor saved.
            val phoneNumber =
                viewData.phoneCode.run { if (isNullOrEmpty() || this == "+7") null else this }
            if (!phoneNumber.isNullOrEmpty() && PlainUtils.isInvalidPhone(phoneNumber)) viewData.run {
                this.phoneNumber =
                    appContext.getString(R.string.error_incorrect_phone_number)
                valid = false
            }
            // The e-mail typed into viewData.inn is checked here, and its error goes into kpp.
            if (LoginUtils.textLength(viewData.inn) > 0 && !PlainUtils.isValidEmail(viewData.inn)) viewData.run {
                kpp =
                    appContext.getString(R.string.error_incorrect_email)
                valid = false
            }
            // All three checks run before this return, so every error is shown at once.
            if (!valid) {
                loading.set(false)
                return@launch
            }
            // A valid e-mail is preferred as the client address, otherwise the phone is used
            val email =
                if (LoginUtils.textLength(viewData.inn) > 0 && PlainUtils.isValidEmail(viewData.inn)) viewData.inn
                else phoneNumber
            // Field mapping: viewData.email becomes name, viewData.name becomes inn, and
            // viewData.inn becomes email.
            val client = Client(
                name = viewData.email, inn = viewData.name, address = email,
                physicalAddress = viewData.ogrn, email = viewData.inn, phone = phoneNumber
            )
            // Makes the next opening of this screen restore the saved client.
            prefs.preferences.edit().putInt(IntPref.CONTACT_TAB.key, 1).apply()
            // Mutates the loaded receipt in place before persisting it.
            receiptContainer.value!!.also { it.receipt.client = client }.run {
                receiptsRepository.saveReceipt(this)
            }
            // Posted only after saveReceipt returns.
            saveEvent.postValue(Event(true))
            loading.set(false)
        }
    }

    fun searchAndFillOrganizationInfo(organizationInn: String) {
        viewModelScope.launch {
            // The result may be null when nothing is found.
            val organizationInfo = organizationRepository.findOrganizationByInn(organizationInn)

            viewData.apply {
                // Reset before the result is evaluated, for both outcomes.
                isLoading = false

                // Counts as found only when address, inn and fullName are all non-null.
                val found =
                    organizationInfo?.address !== null && organizationInfo.inn !== null && organizationInfo.fullName !== null
                // The found or not-found message is shown through postalCode.
                postalCode = appContext.getString(
                    if (found) R.string.new_organization_found
                    else R.string.new_organization_not_found
                )
                flagIcon = ContextCompat.getDrawable(
                    appContext,
                    if (found) R.drawable.ic_indicator else R.drawable.ic_indicator_disabled
                )!!
                // Set whether or not an organization was found.
                showError = true
                if (found) {
                    // On a miss, email and ogrn keep their previous values.
                    email = organizationInfo!!.fullName!!
                    ogrn = organizationInfo.address.toString()
                }
            }
        }
    }
}
