/*
 * Turns barcode scans into per-nomenclature counts for a calretec order. onScan looks up matches
 * through CalretecRepository in viewModelScope and branches on how many it finds. No match plays a
 * not-found sound, vibrates and clears the status text. One match goes to addNomenclature. Several
 * matches are posted as foundCalretec for the view to choose from. addNomenclature either emits
 * weighted or unpriced items on the calretec event or counts them in nomenclatureDataById and
 * refreshes scanViewData. The two MediaPlayers live as long as the view model and are released in
 * onCleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.vibrate2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class CalretecScanViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository
) : BaseViewModel() {

    /**
     * Set to true only when addNomenclature counts a priced, non-weighted item; the calretec event
     * path leaves it unchanged.
     */
    var hasScanned = false

    val scanViewData = CalretecScanViewData()
    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    private val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)
    /**
     * Keyed by nomenclature id and seeded from a mutable copy of the saved-state "calretecData";
     * it starts empty when that key is absent.
     */
    val nomenclatureDataById: MutableMap<Long, NomenclatureData> =
        state.get<CalretecDataWrapper>("calretecData")?.data?.toMutableMap() ?: mutableMapOf()

    /**
     * Both keys must be in the saved state, or the non-null assertion throws while the view model
     * is being built; onScan searches with the ids from userContext instead.
     */
    val tradeObjectId: String = state.get<String>("tradeObjectId")!!
    val organizationId: String = state.get<String>("organizationId")!!

    val messageEvent = MutableLiveData<Event<Any>>()
    val messages: LiveData<Event<Any>> = messageEvent

    private val foundCalretecEvent = MutableLiveData<Event<List<NomenclatureEntity>>>()
    val foundCalretec: LiveData<Event<List<NomenclatureEntity>>> = foundCalretecEvent

    private val nomenclatureEvent = MutableLiveData<Event<NomenclatureData>>()
    val calretec: LiveData<Event<NomenclatureData>> = nomenclatureEvent


    /**
     * Overwritten after every scan, whether it found none, one or several matches.
     */
    private var lastScannedCode: String? = null

    fun onScan(barcode: String) {
        viewModelScope.launch {
            val organizationId = userContext.requiredOrgId()
            val toId = userContext.requiredToId()
            val foundCalretec = calretecRepository.findByBarcode(barcode, organizationId, toId)
            // Each scan takes exactly one of three branches: no match, exactly one match, or
            // several matches.
            if (foundCalretec.isEmpty()) {
                infoMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
                notFoundPlayer.start()
                context.vibrate2()
                // 403 and 282 are the binding ids of quantityText and name
                scanViewData.quantityText = ""
                scanViewData.notifyPropertyChanged(403)
                scanViewData.name = ""
                scanViewData.notifyPropertyChanged(BR.name)
            } else if (foundCalretec.size == 1) {
                beepPlayer.start()
                val foundNomenclature = foundCalretec[0]
                addNomenclature(foundNomenclature)
            } else {
                beepPlayer.start()
                // With several matches nothing is counted here; the list is handed to observers.
                foundCalretecEvent.postValue(Event(foundCalretec))
            }
            lastScannedCode = barcode
        }
    }

    fun addNomenclature(foundNomenclature: NomenclatureEntity) {
        // A price equal to zero by compareTo, such as 0.00, also takes this branch, because
        // compareTo ignores scale where equals would not.
        if (foundNomenclature.weighted || foundNomenclature.sellingPrice == null || foundNomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
            nomenclatureEvent.postValue(
                Event(
                    NomenclatureData(
                        nomenclatureId = foundNomenclature.id,
                        name = foundNomenclature.name,
                        price = foundNomenclature.sellingPrice,
                        purchasePrice = foundNomenclature.purchasePrice,
                        quantity = nomenclatureDataById[foundNomenclature.id]?.quantity,
                    )
                )
            )
        } else {
            val nomenclatureData = nomenclatureDataById[foundNomenclature.id]
            if (nomenclatureData != null) {
                // A null stored quantity is taken as zero, so the first increment gives 1; for
                // example, 2 becomes 3.
                nomenclatureData.quantity = MathUtils.sum(nomenclatureData.quantity ?: BigDecimal.ZERO, BigDecimal.ONE)
            } else {
                nomenclatureDataById[foundNomenclature.id] = NomenclatureData(
                    nomenclatureId = foundNomenclature.id,
                    name = foundNomenclature.name,
                    price = foundNomenclature.sellingPrice,
                    purchasePrice = foundNomenclature.purchasePrice,
                    quantity = BigDecimal.ONE
                )
            }

            with(foundNomenclature) {
                // Inside with(foundNomenclature), name resolves to the entity's name.
                scanViewData.name = "$name"
                scanViewData.notifyPropertyChanged(BR.name)

                // The quantity is read back from the map, so it shows the value just stored, for
                // example "x 3" after the third scan.
                val quantityFormatted = nomenclatureDataById[foundNomenclature.id]?.quantity?.let {
                    NumberFormat.formatQuantity(it)
                } ?: ""
                scanViewData.quantityText = "x $quantityFormatted"
                scanViewData.notifyPropertyChanged(403)
            }
            hasScanned = true
        }
    }

    /**
     * Both players are released before super.onCleared(), so they must not be started after this
     * point.
     */
    override fun onCleared() {
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }

}
