/*
 * Builds the related-goods list from screen arguments in SavedStateHandle: a JSON wrapper of
 * composite goods, optional nomenclature data, a JSON map of quantities already chosen and the
 * receipt type. On creation a coroutine loads each good's nomenclature, contractor and stock good,
 * works out the flags and the remaining-stock text, and posts the finished list once. Quantities
 * are kept in relatedGoodsCount, keyed by nomenclature id, and serializeState writes them back
 * together with the parent ids.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RelatedGoodsViewModel @Inject constructor(
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val contractorRepository: ContractorRepository,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    private val relatedGoodsData: CalretecRepository.RelatedGoodsDataWrapper =
        getGson().fromJson(state.get<String>("data"), CalretecRepository.RelatedGoodsDataWrapper::class.java)
    private val nomenclatureData: NomenclatureData? = state.get("nomenclatureData")
    val relatedGoodsCount: MutableMap<Long, BigDecimal>
    /**
     * Falls back to SALE when no receipt type was passed.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val relatedGoodItems = MutableLiveData<List<RelatedGoodItemModel>>(emptyList())
    val relatedGoodItemsView: LiveData<List<RelatedGoodItemModel>> = relatedGoodItems

    init {
        val countJson = state.get<String>("relatedGoodsCount")
        @Suppress("UNCHECKED_CAST")
        relatedGoodsCount = countJson?.let {
            val result = getGson().fromJson(it, Map::class.java)
            result?.mapKeys { (k, _) -> (k as String).toLong() }
                ?.mapValues { MathUtils.parseQuantity(it.value as String) }
                ?.toMutableMap()
        } ?: mutableMapOf()
        // Runs in viewModelScope, so loading stops if the ViewModel is cleared. Until the post at
        // the end, observers see the empty list.
        viewModelScope.launch {
            val items = mutableListOf<RelatedGoodItemModel>()
            for (compositeGood in relatedGoodsData.relatedGoods) {
                val nomenclature = calretecRepository.loadById(compositeGood.nomenclatureId, false)
                // A price on the composite good replaces the selling price on the loaded
                // nomenclature object that this row then holds.
                if (compositeGood.price != null && nomenclature != null) {
                    nomenclature.sellingPrice = compositeGood.price
                }
                var contractorEntity: ContractorEntity? = null
                var good: GoodEntity? = null
                if (nomenclature != null) {
                    if (nomenclature.contractorId != null) {
                        contractorEntity = contractorRepository.findById(nomenclature.contractorId!!.toLong())
                    }
                    // Looks up the stock good by nomenclature id, passed as a string, for the
                    // user's requiredToId.
                    good = goodsRepository.findGood(nomenclature.id.toString(), userContext.requiredToId())
                }
                // True only when a stock good exists and the user lacks the permission to sell at
                // negative stock.
                val notAllowedNegativeStock = good != null
                        && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                val displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                // Goods whose nomenclature did not load are left out of the list.
                if (nomenclature == null) continue
                val remainQuantity: String = calretecRepository.describeNomenclature(nomenclature, good)
                val item = RelatedGoodItemModel(
                    compositeGood, nomenclature, contractorEntity, good,
                    notAllowedNegativeStock, displayRemainGoods, remainQuantity, receiptType
                ).also {
                    // Fills in the quantity text from any count chosen earlier for this
                    // nomenclature.
                    bindRemainQuantity(it, relatedGoodsCount[compositeGood.nomenclatureId])
                }

                items.add(item)
            }
            // postValue hands the list over however the coroutine resumed, and observers get it on
            // the main thread.
            relatedGoodItems.postValue(items)
        }
    }

    /** The screen's result: the chosen quantities next to the data the screen was opened with. */
    fun serializeState(): String? = CalretecRepository.RelatedGoodsResultWrapper(
        relatedGoodsData.nomenclatureParentId,
        relatedGoodsCount,
        nomenclatureData,
        relatedGoodsData.receiptItemParentId
    ).toJson()

    companion object {
        // A quantity of 2 gives " x " followed by the formatted 2, while null clears the text. The
        // property is a plain var that does not notify by itself, so the explicit
        // notifyPropertyChanged is what makes bound views read quantityText again.
        fun bindRemainQuantity(model: RelatedGoodItemModel, quantity: BigDecimal?) {
            model.quantityText = quantity?.let { " x ${PriceFormat.formatQuantity(it)}" } ?: ""
            // data binding id of quantityText
            model.notifyPropertyChanged(127)
        }
    }
}
