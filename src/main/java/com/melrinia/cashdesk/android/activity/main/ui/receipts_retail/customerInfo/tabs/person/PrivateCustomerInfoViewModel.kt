/*
 * Edits the private-person customer attached to a locally stored receipt. The init block loads the
 * receipt and, when the saved contact tab is 0, copies its client fields into viewData. onSave
 * validates the phone and email, builds a new Client from viewData, stores it on the loaded
 * container and saves it. onSave reads receiptContainer.value, so it depends on the init load
 * having posted the container first. The date picker callback and convertDate move the birthday
 * between the on-screen dd.MM.yyyy form and the yyyy-MM-dd form stored on the client.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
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
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrivateCustomerInfoViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    val receiptsRepository: ReceiptsRepository,
    val prefs: Prefs,
    val userContext: UserContext
) : BaseViewModel(), DatePickerDialog.OnDateSetListener {
    /**
     * Must be present in the saved state: the init block unwraps it with !!, so a missing id
     * throws before anything loads.
     */
    private val receiptId = state.get<Long>("receiptId")
    /**
     * Only checked for null: a null value makes onSave store no birthday at all.
     */
    val ffdVersion = state.get<String>("ffdVersion")
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * Its fields do not match their names. phoneCode holds the phone, documentNumber the email,
     * lastName the name, firstName the birthday, middleName the citizenship, address the document,
     * birthDate the documentCode and citizenship the passport. phoneNumber and documentSeries
     * receive error texts.
     */
    val viewData = PrivateCustomerInfoViewData(context)
    private val saveEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Exposes the same LiveData instance as saveEvent, so observers see every save posted below.
     */
    val saveEventObservable: MutableLiveData<Event<Boolean>> = saveEvent
    /**
     * Set once by the init load; onSave unwraps its value and saves it back.
     */
    val receiptContainer = MutableLiveData<ReceiptContainerEntity>()
    /**
     * Read from the calendar once, in init, so they stay fixed for the life of the view model.
     */
    private val currentDay: Int
    private val currentMonth: Int
    private val currentYear: Int

    /** The date the birthday picker opens on: today. Month is zero-based. */
    val day: Int get() = currentDay
    val month: Int get() = currentMonth
    val year: Int get() = currentYear

    init {
        // получаем текущую дату
        val cal = Calendar.getInstance()
        currentDay = cal[Calendar.DAY_OF_MONTH]
        currentMonth = cal[Calendar.MONTH]
        currentYear = cal[Calendar.YEAR]

        viewModelScope.launch {
                val receiptContainerEntity = receiptsRepository.loadLocalReceipt(receiptId!!)
                // A receipt with no client leaves viewData untouched but still posts the container
                // below.
                receiptContainerEntity.receipt.client?.let {
                    val currentTab = try {
                        // A preference stored under another type throws ClassCastException; that
                        // case is treated as tab 0.
                        prefs.preferences.getInt(IntPref.CONTACT_TAB.key, IntPref.CONTACT_TAB.defaultValue)
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        0
                    }
                    if(currentTab == 0) {
                        //Контакт
                        val address = it.address
                        if (!address.isNullOrEmpty()) {
                            // A legacy address starting with "+7" is taken as the phone, anything
                            // else as the email. Explicit phone and email values override both
                            // just below.
                            if (address.startsWith("+7")) {
                                viewData.phoneCode = address
                            } else {
                                viewData.documentNumber = address
                            }
                        }
                        if (!it.phone.isNullOrEmpty()) viewData.phoneCode = it.phone!!
                        if (!it.email.isNullOrEmpty()) viewData.documentNumber = it.email!!
                        //ФИО
                        if (!it.name.isNullOrEmpty()) {
                            viewData.lastName = it.name!!
                        }
                        if (!it.birthDay.isNullOrEmpty()) {
                            // The stored yyyy-MM-dd value is shown as dd.MM.yyyy, and an
                            // unconvertible result becomes an empty string.
                            viewData.firstName = it.birthDay?.let { date -> convertDate(date) } ?: ""
                        }
                        if (!it.citizenship.isNullOrEmpty()) {
                            viewData.middleName = it.citizenship!!
                        }
                        //Документ
                        if (!it.document.isNullOrEmpty()) {
                            viewData.address = it.document!!
                        }
                        if (!it.documentCode.isNullOrEmpty()) {
                            viewData.birthDate = it.documentCode!!
                        }
                        if (!it.passport.isNullOrEmpty()) {
                            viewData.citizenship = it.passport!!
                        }
                    }
                }
                receiptContainer.postValue(receiptContainerEntity)
            }
    }

    fun onSave(
        @Suppress("UNUSED_PARAMETER") v: View
    ) {
        viewModelScope.launch {
            loading.set(true)

            //проверяем номер телефона
            val phoneNumber = if (viewData.phoneCode.isNullOrEmpty() || viewData.phoneCode == "+7")
                null
                else viewData.phoneCode

            var errorIsPresent = false
            if (!phoneNumber.isNullOrEmpty() && PlainUtils.isInvalidPhone(phoneNumber)) {
                errorIsPresent = true
                viewData.phoneNumber = context.getString(R.string.error_incorrect_phone_number)
            }

            // Email is optional: it is validated only when documentNumber has text.
            if (LoginUtils.textLength(viewData.documentNumber)>0
                && !PlainUtils.isValidEmail(viewData.documentNumber)) {
                errorIsPresent = true
                viewData.documentSeries = context.getString(R.string.error_incorrect_email)
            }

            // Both checks run before this return, so the phone and email errors can show together.
            if (errorIsPresent) {
                loading.set(false)
                return@launch
            }

            //Заполняем ФИО (необязятальное)
            val lastName = viewData.lastName
            val documentNumber = viewData.documentNumber
            //Контакт
            val address: String? = if (LoginUtils.textLength(documentNumber)>0
                    && PlainUtils.isValidEmail(documentNumber)) {
                documentNumber
            } else {
                phoneNumber
            }
            //Заполняем дату рождения в понятном для ФФД формате
            var birthDay: String? = null
            if (ffdVersion != null) {
                // Converts from the on-screen form to the stored form, e.g. "05.03.1990" becomes
                // "1990-03-05".
                birthDay = convertDate(
                    viewData.firstName,
                    true
                )
            }
            val client = Client(
                name = lastName,
                address = address,
                phone = phoneNumber,
                email = viewData.documentNumber,
                birthDay = birthDay,
                citizenship = viewData.middleName,
                document = viewData.address,
                documentCode = viewData.birthDate,
                passport = viewData.citizenship
            )
            // Resets the tab preference to 0, the only value for which the init block refills the
            // form.
            prefs.preferences.edit()?.putInt(IntPref.CONTACT_TAB.key, 0)
                ?.commit()
            // Throws if the init load has not yet posted the container.
            val container = receiptContainer.value!!
            container.receipt.client = client

            receiptsRepository.saveReceipt(container)
            // Posted only after saveReceipt returns, so observers react to a completed save.
            saveEvent.postValue(Event(true))
            loading.set(false)
        }
    }


    /** The picked birthday goes to the birthday field as dd.MM.yyyy. */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based, so it is shifted by one: month 0 with day 7 gives "07.01.…".
        viewData.firstName = String.format(Locale.getDefault(), "%02d.%02d.%04d", dayOfMonth, month + 1, year)
        viewData.notifyChange()
    }

    /**
     * With toSentFormat it parses dd.MM.yyyy and writes yyyy-MM-dd; without it, the reverse. Blank
     * input returns null. SimpleDateFormat.parse throws ParseException for text it cannot read
     * rather than returning null.
     */
    private fun convertDate(date: String, toSentFormat: Boolean = false): String? {
        val sourceFormat =
            if(toSentFormat) SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            ) else
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                )
        val targetFormat =
            if(toSentFormat)  SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
            ) else SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            )

        if (date.isNotBlank()) {
            val dt: Date? = sourceFormat.parse(date)
            return if (dt != null) {
                targetFormat.format(dt)
            } else null
        }
        return null
    }
}
