/*
 * Holds the edit screen for one nomenclature line's price and quantity, using arguments read from
 * the SavedStateHandle. The init coroutine loads the optional receipt and the nomenclature entity,
 * fills viewData with title, price, quantity, total and a unit note, and posts the entity to
 * nomenclatureResultSource. onSaveClick reads that posted entity back, so it relies on init having
 * found a nomenclature. In receipt mode it validates, removes zero-quantity lines or checks tare
 * opening, then ends by posting exactly one event. Otherwise it just parses the fields and posts
 * them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository.ModifiersDataWrapper
import com.melrinia.cashdesk.android.repository.CalretecRepository.RelatedGoodsDataWrapper
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.utils.GoodsUtil
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class WeightViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    val calretecRepository: CalretecRepository,
    val receiptsRepository: ReceiptsRepository,
    val unitsDao: UnitsDao,
    val goodsRepository: GoodsRepository,
    val tareOpeningRepository: TareOpeningRepository,
    val prefs: Prefs,
    val userContext: UserContext
) : BaseViewModel() {

    val viewData = WeightViewData()

    var receiptContainer: ReceiptContainerEntity? = null
    /**
     * The !! makes a missing "nomenclatureData" argument throw while the ViewModel is being
     * created.
     */
    val nomenclatureData = state.get<NomenclatureData>("nomenclatureData")!!
    /**
     * Gson returns null for a null JSON string, so an absent argument leaves this null and skips
     * the modifiers step in onSaveClick.
     */
    val modifiersData: ModifiersDataWrapper? =
        gson.fromJson(
            state.get<String>("modifiersData"),
            ModifiersDataWrapper::class.java
        )
    /**
     * Read from the key "relateGoodsData"; when it is absent this is null, just like
     * modifiersData.
     */
    val relatedGoodsData: RelatedGoodsDataWrapper? =
        gson.fromJson(
            state.get<String>("relateGoodsData"),
            RelatedGoodsDataWrapper::class.java
        )
    /**
     * The private backing field and the public property below point to the same LiveData object,
     * which init fills and onSaveClick reads.
     */
    private val nomenclatureResultLiveData = MutableLiveData<Event<NomenclatureEntity>>()
    val nomenclatureResultSource: MutableLiveData<Event<NomenclatureEntity>> = nomenclatureResultLiveData
    val nomenclatureDataEvents = MutableLiveData<Event<NomenclatureData>>()
    val nomenclatureSaveEvents = MutableLiveData<Event<NomenclatureData>>()
    val modifiersEvents = MutableLiveData<Event<ModifiersDataWrapper>>()
    val relatedGoodsEvents = MutableLiveData<Event<RelatedGoodsDataWrapper>>()
    val dataMatrixEvents = MutableLiveData<Event<NomenclatureData>>()
    /**
     * Picks the save mode: true runs the receipt branch of onSaveClick, false or absent runs the
     * simple branch.
     */
    private val navReceipts = state.get<Boolean>("navReceipts") ?: false
    private val receiptId = state.get<Long>("receiptId")
    private val dataMatrix = state.get<String>("dataMatrix")
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    init {
        viewModelScope.launch {

            // receiptContainer stays null without a receiptId, yet the receipt branch of
            // onSaveClick dereferences it with !!.
            if (receiptId != null) {
                receiptContainer = receiptsRepository.loadLocalReceipt(receiptId)
            }

            val nomenclature =
                calretecRepository.loadById(nomenclatureData.nomenclatureId, false)
            if (nomenclature != null) {
                nomenclatureResultLiveData.postValue(Event(nomenclature))
                // Here viewData.updating mirrors the nomenclature's weighted flag.
                viewData.updating = nomenclature.weighted
            }

            nomenclatureData.name?.let {
                viewData.title = it
            }
            nomenclatureData.price?.let {
                viewData.price = PriceFormat.formatPrice(it)
            }
            // When no quantity was passed in, the field shows "1".
            nomenclatureData.quantity?.let {
                viewData.quantity = PriceFormat.formatQuantity(it)
            } ?: run {
                viewData.quantity = "1"
            }
            // The total is set only when both price and quantity were passed in; otherwise
            // viewData.total keeps its default.
            if (nomenclatureData.price != null && nomenclatureData.quantity != null) {
                viewData.total = PriceFormat.formatPrice(
                    MathUtils.multiply(nomenclatureData.price!!, nomenclatureData.quantity!!)
                )
            }

            // The early returns below affect only the unit note, because every other field has
            // already been filled.
            if (nomenclature == null) return@launch
            val unitCode = nomenclature.unitCode ?: return@launch

            unitsDao.getByCode(unitCode)?.let {
                // The national unit code is preferred, and the unit name is used when that code is
                // null or empty. For example, a code of "KG" makes the note read
                // "<price_weight_for> kg., ₽".
                val unitCodeString =
                    if (it.codeNationalUnit.isNullOrEmpty()) it.name else it.codeNationalUnit
                if (unitCodeString.isNullOrEmpty()) return@launch
                viewData.note =
                    String.format("%s %s., ₽",
                        context.getString(R.string.price_weight_for),
                        unitCodeString.lowercase())
            } ?: run {
                // When no unit row exists, only weighted goods get the generic per-item rubles
                // note.
                if (nomenclature.weighted) {
                    viewData.note = context.getString(R.string.price_weight_item_rubles)
                }
            }
        }
    }

    fun onSaveClick(view: View) {
        viewModelScope.launch {
            val quantityString = viewData.quantity
            val nomenclature = nomenclatureResultSource.value!!.content

            if (navReceipts) { // чек
                // Ищем такой же товар в чеке

                var sameItem = receiptContainer
                    ?.receipt
                    ?.items
                    ?.firstOrNull { it.nomenclatureId == nomenclature.id }

                // A true result stops the save. The errorMessage sink is passed in so the check
                // can report its reason.
                if (GoodsUtil.validateGoodsQuantity(
                        receiptContainer,
                        nomenclature,
                        null,
                        quantity = MathUtils.parseQuantity(quantityString),
                        operationType = receiptContainer!!.receipt!!.type,
                        calretecRepository = calretecRepository,
                        goodsRepository = goodsRepository,
                        userContext = userContext,
                        errorEvents = errorMessage,
                        context = context
                    )
                ) {
                    return@launch
                }
                // Weighted and weight-marked goods are parsed with 3 decimal places, and all other
                // goods with 0.
                val quantityDecimalPlaces = when (nomenclature.weighted || nomenclature.isWeightMark()) {
                    true -> 3
                    else -> 0
                }

                //Если количество нулевое, мы просто удаляем это из чеком
                val quantityParsed = MathUtils.parseOrZero(quantityString, quantityDecimalPlaces)
                // compareTo is used because BigDecimal.equals also compares scale, so 0.000 would
                // not equal ZERO.
                if (quantityParsed.compareTo(BigDecimal.ZERO) == 0) {
                    if (sameItem != null) {
                        // A zero quantity removes the existing line and saves the receipt. If no
                        // line exists, nothing is saved and no event is posted.
                        receiptContainer?.receipt?.let { it.items = it.items - sameItem }
                        receiptsRepository.saveReceipt(receiptContainer!!)
                    }
                    return@launch
                }

                // The price is parsed to 2 decimal places. From here on, nomenclatureData carries
                // the edited values in every event posted below.
                nomenclatureData.price = MathUtils.parseOrZero(viewData.price, 2)
                nomenclatureData.quantity = quantityParsed

                // Для маркированного товара без кода марки проверяем вскрытие тары
                if (nomenclature.isMarkType()
                    && nomenclature.markType != MarkType.PPE
                    && nomenclature.markType != MarkType.OSU) {

                    // A valid mark code passed in as an argument skips the tare-opening check.
                    val code = dataMatrix
                    if (code != null
                        && code.isNotEmpty()
                        && PlainUtils.isMarkCode(code)) {
                        // код марки уже известен, проверка не нужна

                    } else {
                        // The lookup uses the nomenclature id as a string. When no open keg is
                        // found, nomenclatureSaveEvents is posted instead of continuing the save.
                        val openKeg = tareOpeningRepository.kegOpeningDao
                            .findOpenByNomenclatureId(nomenclature.id.toString())
                        if (openKeg == null) {
                            nomenclatureSaveEvents.postValue(Event(nomenclatureData))
                            return@launch
                        }
                    }
                }

                // This is true when there is no matching line or the line has no code. Otherwise
                // the existing code must equal the passed dataMatrix.
                val isSameCode = sameItem?.code?.let { it == dataMatrix } ?: true

                // Modifiers take precedence over related goods, and either exit skips the
                // dataMatrix event below.
                if (modifiersData != null) {
                    modifiersEvents.postValue(Event(modifiersData))
                    return@launch
                }
                if (relatedGoodsData != null) {
                    relatedGoodsEvents.postValue(Event(relatedGoodsData))
                    return@launch
                }

                // Both branches post dataMatrixEvents. Only the non-grouping branch writes the
                // passed dataMatrix into nomenclatureData before posting.
                when (sameItem != null && prefs.getBoolean(BoolPref.GROUP_RECIPIENT_ITEMS) && isSameCode) {
                    true -> {
                        dataMatrixEvents.postValue(Event(nomenclatureData))
                    }
                    else -> {
                        nomenclatureData.dataMatrix = dataMatrix
                        dataMatrixEvents.postValue(Event(nomenclatureData))
                    }
                }

            } else {
                // Without receipt mode there is no validation, zero handling or tare check. The
                // fields are parsed with MathUtils.parse, and the result goes to modifiersEvents
                // or nomenclatureDataEvents.
                if (modifiersData != null) {
                    nomenclatureData.price = MathUtils.parse(viewData.price)
                    nomenclatureData.quantity = MathUtils.parse(viewData.quantity)
                    modifiersEvents.postValue(Event(modifiersData))
                } else {
                    nomenclatureData.price = MathUtils.parse(viewData.price)
                    nomenclatureData.quantity = MathUtils.parse(viewData.quantity)
                    nomenclatureDataEvents.postValue(Event(nomenclatureData))
                }
            }
        }
    }
}
