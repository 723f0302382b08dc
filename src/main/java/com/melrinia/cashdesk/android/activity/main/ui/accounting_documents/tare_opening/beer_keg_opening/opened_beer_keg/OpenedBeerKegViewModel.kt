/*
 * Restores a keg opening record passed in as JSON under the "keg_opening" saved-state key and lets
 * the screen close it. closeKeg marks the record CLOSED and saves it through the local DAO first.
 * It then sends the close to the repository only when a network is reported available. Repository
 * errors and the no-network case both reach the screen as one-shot errorMessage Events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg

import android.content.Context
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
import kotlinx.coroutines.launch

@HiltViewModel
class OpenedBeerKegViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val tareOpeningRepository: TareOpeningRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Parsed once in init; closeKeg changes the status on this same instance.
     */
    val keg: KegOpeningEntity

    val kegLiveData = MutableLiveData<Event<KegOpeningEntity>>()
    val closeEvent =MutableLiveData<Event<Any>>()

    init {
        // The !! throws if "keg_opening" is missing, so this screen must be opened with that
        // argument set.
        keg = gson.fromJson(state.get<String>("keg_opening")!!, KegOpeningEntity::class.java)
    }

    fun closeKeg() {
        viewModelScope.launch {
            keg.status = KegOpeningStatus.CLOSED
            // The local row is written before the network check, so it shows CLOSED even when the
            // remote call is skipped.
            tareOpeningRepository.kegOpeningDao.updateKegOpening(keg)

            if (PlainUtils.isNetworkAvailable(context)) {
                // The lambda wraps the repository's error text in an Event so it is shown once.
                tareOpeningRepository.closeKegOpening(keg) { errorMessage.postValue(Event(it)) }
            } else {
                errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
            }
        }
    }
}
