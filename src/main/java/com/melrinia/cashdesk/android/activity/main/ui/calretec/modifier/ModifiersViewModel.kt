/*
 * Builds the modifier rows for one item from arguments in the saved state, then packs the chosen
 * modifier quantities into a result JSON. The init block parses the modifier set, optional
 * nomenclature data, receipt type and starting quantities. It then loads each modifier's
 * nomenclature, contractor and stock record in a coroutine and posts the finished list.
 * modifierQuantities feeds both the row labels and serializeState, so edits to it reach the
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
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
class ModifiersViewModel @Inject constructor(
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val contractorRepository: ContractorRepository,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val modifiersData: CalretecRepository.ModifiersDataWrapper
    val nomenclatureData: NomenclatureData?
    val receiptType: ReceiptType
    val modifierQuantities: MutableMap<Long, BigDecimal>
    val modifiersLiveData = MutableLiveData<List<ModifierItemModel>>(emptyList())
    /**
     * Same object as modifiersLiveData, not a read-only copy.
     */
    val modifiersLiveDataView: MutableLiveData<List<ModifierItemModel>> = modifiersLiveData

    init {
        modifiersData = gson.fromJson(
            state.get<String>(
                "data"
            ),
            CalretecRepository.ModifiersDataWrapper::class.java
        )

        nomenclatureData = state.get<NomenclatureData>("nomenclatureData")
        // Falls back to SALE when no receipt type is passed.
        receiptType = state.get<ReceiptType>("receiptType")?: ReceiptType.SALE

        // modifiersCount is a JSON object mapping nomenclature id to quantity, as the item editor
        // writes it, e.g. {"42":1.5} gives 42L to the parsed 1.5. When it is absent, there are no
        // quantities.
        modifierQuantities = state.get<String>("modifiersCount")?.let { json ->
            gson.fromJson(json, Map::class.java)?.entries
        }?.let {
            // Gson reads JSON numbers in an untyped map as Double, so 1 arrives as "1.0" for
            // parseQuantity; a key that is not a whole number makes toLong throw.
            it.associateTo(mutableMapOf()) {
                (it.key as String).toLong() to MathUtils.parseQuantity(it.value.toString())
            }
        } ?: mutableMapOf()

        // Rows keep the order of modifiersData.modifiers; the list stays empty until every row is
        // loaded, then all rows are posted at once.
        viewModelScope.launch {
            modifiersLiveData.postValue( modifiersData.modifiers.map { compositeGood ->

                val nomenclatureEntity = calretecRepository.loadById(
                    compositeGood.nomenclatureId,
                    false
                )
                // A price set on the modifier replaces the loaded selling price on this row's
                // entity.
                compositeGood.price?.let { nomenclatureEntity?.sellingPrice = it }
                val contractor = nomenclatureEntity?.contractorId?.let {
                    contractorRepository.findById(it.toLong())
                }
                val good = nomenclatureEntity?.let {
                    goodsRepository.findGood(it.id.toString(), userContext.requiredToId())
                }

                // The loaded nomenclature must exist, or !! throws. Negative stock is barred only
                // when a stock record exists and the user lacks the permission. The label comes
                // from the starting quantities: with {"42":1.5}, modifier 42 gets " x " plus the
                // formatted 1.5, and the others get none.
                ModifierItemModel(
                    compositeGood,
                    nomenclatureEntity!!,
                    contractor,
                    good,
                    good != null && !userContext.hasPermission(
                        Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS
                    ),
                    userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                    calretecRepository.describeNomenclature(
                        nomenclatureEntity,
                        good
                    ),
                    receiptType
                ).also { modifierItemModel ->
                    applyQuantityLabel(modifierItemModel, modifierQuantities[compositeGood.nomenclatureId])
                }
            })
        }
    }

    companion object {
        /**
         * A null quantity sets the label to an empty string rather than leaving the old text.
         */
        fun applyQuantityLabel(modifierItemModel: ModifierItemModel, quantity: BigDecimal?) {
            modifierItemModel.quantityLabel = quantity
                ?.let { " x ${PriceFormat.formatQuantity(it)}" }.orEmpty()
        }
    }

    /**
     * Packs the parent id, analogs, related goods and receipt item parent from the input, together
     * with the nomenclature data and the current quantity map, into the result JSON.
     */
    fun serializeState(): String? = CalretecRepository.ModifiersResultWrapper(
        modifiersData.nomenclatureParentId,
        modifierQuantities,
        modifiersData.selectedAnalogs,
        nomenclatureData,
        modifiersData.relatedGoods,
        modifiersData.receiptItemParentId
    ).toJson()
}
