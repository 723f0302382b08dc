/*
 * Drives the form that opens a beer keg, and can also replace an open keg passed in saved state as
 * JSON. When such a keg is given, init copies its tap, nomenclature and volume into viewData.
 * chooseDate fills the date. openKeg parses the form and builds a new keg. If another keg of the
 * same nomenclature is open and none is being replaced, it hands that keg back through
 * kegOpeningLiveData. Otherwise it saves it locally, closes the replaced keg, calls the server
 * when online and posts a result. `nomenclature` must be set before openKeg runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening

import android.app.DatePickerDialog
import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BeerKegOpeningViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val tareOpeningRepository: TareOpeningRepository,
    private val calretecRepository: CalretecRepository,
    private val workplaceRepository: WorkplaceRepository,
    savedState: SavedStateHandle
) : BaseViewModel() {

    val viewData = BeerKegOpeningViewData(context)

    /**
     * Gets true after a save that also closed the replaced keg, and false after a plain new
     * opening.
     */
    val resultLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val kegOpeningLiveData: MutableLiveData<Event<KegOpeningEntity>> = MutableLiveData()
    /**
     * Init sets this only when a keg to close was passed in. Otherwise it must be assigned from
     * outside before openKeg, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var nomenclature: NomenclatureData
    /**
     * The keg being replaced, decoded from the JSON string under "keg_opening". It is null when
     * that key is absent, which makes openKeg a plain opening.
     */
    private val kegForClosing: KegOpeningEntity? = savedState.get<String>("keg_opening")?.let {
        gson.fromJson(it, KegOpeningEntity::class.java)
    }

    /**
     * Today's date, captured once at construction and used only as the date picker's starting day.
     */
    private val day: Int
    private val month: Int
    private val year: Int

    init {
        val c = Calendar.getInstance()
        day = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based (January is 0), which is also what DatePickerDialog
        // expects.
        month = c.get(Calendar.MONTH)
        year = c.get(Calendar.YEAR)
        // Prefill runs in a coroutine, so the fields fill only after loadById returns. With no keg
        // to close, nothing is changed. Here loadById is expected to return a nomenclature that
        // has a name.
        viewModelScope.launch {
            kegForClosing?.let { keg ->
                viewData.tapName = keg.tapName.orEmpty()
                nomenclature = calretecRepository.loadById(
                    keg.nomenclatureId,
                    false
                )!!.let {
                    NomenclatureData(it.id, it.name)
                }
                viewData.nomenclatureName = nomenclature.name!!

                viewData.volume = keg.volume.toString()
            }

        }
    }

    /**
     * Lets the user pick the opening date, starting from today; the picked day goes into
     * viewData.date as "dd.MM.yyyy".
     */
    fun chooseDate(view: View) {
        // The picker reports a zero-based month, hence the +1. For example, day 5 with month index
        // 2 is written as "05.03." followed by the four-digit year.
        DatePickerDialog(view.context, { _, pickedYear, pickedMonth, pickedDay ->
            viewData.date = String.format(Locale.getDefault(), "%02d.%02d.%04d", pickedDay, pickedMonth + 1, pickedYear)
        }, year, month, day).show()
    }

    fun openKeg(view: View) {
        // Runs on the IO dispatcher, so every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Volume text that is not a number, such as "", stops here without saving. A comma is
            // read as the decimal point, so "1,5" and "12.5" both parse.
            val parsedVolume = viewData.volume.replace(',', '.').toBigDecimalOrNull() ?: run {
                loading.set(false)
                return@launch
            }
            // The new keg starts OPEN, with no server id, a fresh random localId and both server
            // flags false. It requires a current organization, a trade object and a workplace for
            // that organization. The date text fills both expirationDate and opened, even when it
            // is empty.
            val keg = KegOpeningEntity(
                id = null,
                organizationId = userContext.currentOrganization!!,
                tradeObjectId = userContext.currentTradeOject!!,
                workplaceId = workplaceRepository.getWorkplace(userContext.currentOrganization!!)!!.id,
                nomenclatureId = nomenclature.nomenclatureId,
                userId = LoginUtils.getEmployeeId(userContext),
                tapName = viewData.tapName,
                volume = parsedVolume,
                expirationDate = viewData.date,
                mark = viewData.note,
                opened = DateUtils.convertTimeForKegOpening(viewData.date),
                status = KegOpeningStatus.OPEN,
                czConnectTapId = null,
                localId = UUID.randomUUID().toString(),
                openedOnServer = false,
                closedOnServer = false
            )
            val kegOpeningWithSameNomenclature =
                tareOpeningRepository.kegOpeningDao.findOpenByNomenclatureId(nomenclature.nomenclatureId.toString())
            // A keg of this nomenclature is already open: hand the new one over to the view instead of saving it
            if (kegOpeningWithSameNomenclature != null && kegForClosing == null) {
                // On this path the keg is neither inserted nor is resultLiveData posted.
                kegOpeningLiveData.postValue(Event(keg))
                loading.set(false)
            } else {
                // Saved locally first, so the opening exists even when the server calls below are
                // skipped.
                tareOpeningRepository.kegOpeningDao.insertKegOpening(keg)

                kegForClosing?.let {
                    // Changes the copy decoded from saved state and writes it back as CLOSED.
                    it.status = KegOpeningStatus.CLOSED
                    tareOpeningRepository.kegOpeningDao.updateKegOpening(it)
                }
                // With no network, only the local rows change and one error message is posted.
                if (!PlainUtils.isNetworkAvailable(context)) {
                    errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
                } else {
                    kegForClosing?.let {
                        // Closing the replaced keg is called before creating the new one. Each
                        // call's failure callback forwards its message to errorMessage.
                        tareOpeningRepository.closeKegOpening(kegForClosing) {
                            errorMessage.postValue(Event(it))
                        }
                    }

                    tareOpeningRepository.createKegOpening(keg) {
                        errorMessage.postValue(Event(it))
                    }
                }
                // The result is posted whether or not the server calls ran or reported errors.
                if (kegForClosing != null) {
                    resultLiveData.postValue(Event(true))
                } else {
                    resultLiveData.postValue(Event(false))
                }
                loading.set(false)
            }
        }
    }

}
