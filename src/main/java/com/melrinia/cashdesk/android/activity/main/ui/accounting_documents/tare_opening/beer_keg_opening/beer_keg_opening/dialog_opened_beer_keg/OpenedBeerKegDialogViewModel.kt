/*
 * Records a new keg opening, passed in as JSON under "kegForOpening" in the saved state. It either
 * adds it beside the existing openings or first closes the one already open for the same
 * nomenclature. Both paths save to the local DAO first and call the repository only when the
 * network is available, otherwise posting an offline message on errorMessage. Each ends by
 * clearing loading and posting a one-shot event on kegOpenedLive.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class OpenedBeerKegDialogViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tareOpeningRepository: TareOpeningRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Parsed once when the view model is built; the !! throws if the argument is missing, so the
     * dialog must always be opened with it.
     */
    val kegOpening = gson.fromJson(state.get<String>("kegForOpening")!!, KegOpeningEntity::class.java)
    val kegOpenedLive: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun openOneMoreKeg(view: View){
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            tareOpeningRepository.kegOpeningDao.insertKegOpening(kegOpening)
            if(PlainUtils.isNetworkAvailable(context)){
                tareOpeningRepository.createKegOpening(kegOpening){failure -> errorMessage.postValue(Event(failure))}
            }
            else {
               errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
            }
            loading.set(false)
            // Posted even when the repository call failed or was skipped, so the dialog finishes
            // after a local-only save.
            kegOpenedLive.postValue(Event(true))
        }
    }

    fun retireAndOpenKeg(view: View){
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Looks up the opening still open for this nomenclature id, passed as a string; the !!
            // throws if none exists.
            val closingKegOpening = tareOpeningRepository.kegOpeningDao.findOpenByNomenclatureId(kegOpening.nomenclatureId.toString())!!
            closingKegOpening.status = KegOpeningStatus.CLOSED
            // The local close and insert both happen before the network check, so they persist
            // even offline.
            tareOpeningRepository.kegOpeningDao.updateKegOpening(closingKegOpening)
            tareOpeningRepository.kegOpeningDao.insertKegOpening(kegOpening)
            if(PlainUtils.isNetworkAvailable(context)){
                // The close is sent before the create, and each failure posts its own error, so
                // two messages may appear.
                tareOpeningRepository.closeKegOpening(closingKegOpening){failure -> errorMessage.postValue(Event(failure))}
                tareOpeningRepository.createKegOpening(kegOpening){failure -> errorMessage.postValue(Event(failure))}
            }
            else {
                errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
            }
            loading.set(false)
            kegOpenedLive.postValue(Event(true))
        }
    }
}
