/*
 * Loads one nomenclature item and the current trade object once, when the view model is created.
 * Their names, the barcode and the selling price are published together as one
 * NomenclaturePriceInfo wrapped in an Event. The item id comes from the saved state under "id",
 * and observers read the result through priceInfo.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrintPriceViewModel @Inject constructor(
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val tradeObjectsDao: TradeObjectsDao,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction; a missing "id" entry throws here, before the loading coroutine
     * starts.
     */
    private val nomenclatureId: Long = state.get<Long>("id")!!

    private val mutablePriceInfo = MutableLiveData<Event<NomenclaturePriceInfo>>()
    /**
     * This is the same MutableLiveData instance, so observers see each value posted by init.
     */
    val priceInfo: MutableLiveData<Event<NomenclaturePriceInfo>> = mutablePriceInfo

    init {
        viewModelScope.launch {
            val nomenclatureEntity = calretecRepository.loadById(nomenclatureId, true)
            // The !! throws inside the coroutine if no current trade object is set.
            val tradeObject = tradeObjectsDao.getById(userContext.getCurrentTradeOject()!!)
            // If either lookup returns null, nothing is posted and priceInfo stays without a
            // value.
            if (nomenclatureEntity != null && tradeObject != null) {
                mutablePriceInfo.postValue(
                    Event(
                        NomenclaturePriceInfo(
                            tradeObject.name,
                            nomenclatureEntity.name,
                            nomenclatureEntity.barcode,
                            nomenclatureEntity.sellingPrice
                        )
                    )
                )
            }
        }
    }
}
