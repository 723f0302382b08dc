/*
 * Keeps one working retail receipt and adds goods to it, either by searching a scanned or typed
 * code or from prepared nomenclature data. Each add goes through the nomenclature repository,
 * whose callbacks pass dialogs, choice lists, loading flags and receipt updates to the LiveData
 * fields. The screen observes those fields. The current `receipt` is set only by `createReceipt`,
 * and the add paths dereference it with `!!`, so a receipt must be created before anything is
 * added. It also builds printable precheck lines from receipt items.
 */
package app.receipts.retail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.database.migrations.postEvent
import app.receipt.util.ActionsCache
import app.receipt.util.KeyboardUtils
import app.receipt.util.LoyaltyReceiptMapper
import app.receipt.util.PrintDocumentBuilder
import app.receipt.util.ReceiptUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogsFragment.AnalogsData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ma.BaseViewModel
import ma.ConfirmDialogConfig
import ma.Event
import oa.AppPreferences
import qa.CrptRepository
import qa.NomenclatureRepository
import qa.NomenclatureRepository.FeaturesData
import qa.NomenclatureRepository.ModifiersDataWrapper
import qa.NomenclatureRepository.RelateGoodsData
import qa.NomenclatureRepository.RelatedGoods
import qa.OrganizationRepository
import qa.ReceiptItemsStore
import qa.ReceiptsRepository

class ReceiptsRetailViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val scannersRepository: ReceiptItemsStore,
    private val actionsCache: ActionsCache,
    private val prefs: AppPreferences,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from the saved-state key "receiptType" and falls back to SALE when the key is absent.
     * It is used for every receipts query, every new receipt, the add-item call and the loyalty
     * dialog.
     */
    private val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

    /**
     * Assigned only in `createReceipt`, on the main thread. `selectNomenclature` and the add paths
     * use `!!` on it and throw if no receipt has been created yet.
     */
    private var receipt: ReceiptContainerEntity? = null

    /**
     * Set to the searched code when a search finds several goods and the choice list is posted.
     */
    private var lastCode: String? = null

    /**
     * Holds the receipts of the current type, with the newest receipt first.
     */
    val receiptsLiveData: MutableLiveData<Event<List<ReceiptContainerEntity>>> = MutableLiveData()
    /**
     * Carries the selected receipt together with its position in the list posted on
     * `receiptsLiveData`.
     */
    val selectedReceiptLiveData: MutableLiveData<Event<ReceiptsUiState>> = MutableLiveData()

    val calretecLiveData: MutableLiveData<Event<List<NomenclatureEntity>>> = MutableLiveData()
    val analogsLiveData: MutableLiveData<Event<AnalogsData>> = MutableLiveData()
    val nomenclatureDataLiveData: MutableLiveData<Event<NomenclatureData>> = MutableLiveData()
    val relatedGoodsLiveData =
        MutableLiveData<Event<Triple<NomenclatureData, ModifiersDataWrapper, RelateGoodsData>>>()
    val featuresLiveData: MutableLiveData<Event<FeaturesData>> = MutableLiveData()
    val featureLiveData: MutableLiveData<Event<ModifiersDataWrapper>> = MutableLiveData()
    val relatedGoodsDataLiveData = MutableLiveData<Event<Pair<RelateGoodsData, NomenclatureData>>>()

    val relateGoodsLiveData: MutableLiveData<Event<RelatedGoods>> = MutableLiveData()

    /**
     * Unlike the other streams, this value is not wrapped in `Event`, so every new observer
     * receives the latest state again.
     */
    val receiptEventLiveData: MutableLiveData<ReceiptsUiState> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Filled by `init`, and stays empty unless marking control is on.
     */
    private var replaceSymbols: List<ReplaceSymbolsEntity> = emptyList()

    /**
     * Grows with each `loadFeaturesByNomenclatureFeature` call and is never cleared here. Wrappers
     * that are equal to one already held are stored only once.
     */
    private val loadedFeatures = mutableSetOf<ModifiersDataWrapper>()

    init {
        // Runs in the background, so code that reads `replaceSymbols` right after construction may
        // still see the empty list.
        viewModelScope.launch(Dispatchers.IO) {
            replaceSymbols =
                if (userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) {
                    crptRepository.getGs1InputFormat()
                } else {
                    emptyList()
                }
        }
    }

    private suspend fun searchNomenclatureByCode(code: String) {
        // Codes of marking length are checked first while marking control is on
        if (code.length >= 29 && userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) {
            // Shorter codes, or any code while marking control is off, skip this network check.
            // For example, a 31-character code scanned offline with marking control on posts an
            // error and no search runs.
            if (!ReceiptUtils.isNetworkAvailable(context)) {
                errorLiveData.postValue(Event(context.getString(R.string.marking_validation_error)))
                return
            }
        }
        val organizationId = userContext.requiredOrgId()
        val tradeObjectId = userContext.requiredToId()
        val searchResult =
            nomenclatureRepository.searchByCode(code = code, orgId = organizationId, toId = tradeObjectId)
        // The number of matches picks the path. No match shows a message, clears loading and hides
        // the keyboard. Exactly one match is added at once, with the quantity the search returned.
        // Several matches keep the code and post the list so the user can choose one.
        if (searchResult.entities.isEmpty()) {
            messageLiveData.postValue(Event(context.getString(R.string.nomenclature_not_found)))
            loadingLiveData.postValue(Event(false))
            KeyboardUtils.hideKeyboard(context)
        } else if (searchResult.entities.size == 1) {
            loadingLiveData.postValue(Event(true))
            val nomenclature: NomenclatureEntity = searchResult.entities[0]
            selectNomenclature(nomenclature = nomenclature, code = code, quantity = searchResult.quantity)
        } else {
            loadingLiveData.postValue(Event(true))
            lastCode = code
            calretecLiveData.postValue(Event(searchResult.entities))
        }
    }


    /**
     * If the receipt carries loyalty info, the user must confirm first. The add then runs in a new
     * coroutine from the dialog's confirm action, so this function returns before the item is
     * added. Otherwise the add runs inside the caller's coroutine.
     */
    suspend fun selectNomenclature(nomenclature: NomenclatureEntity, code: String?, quantity: BigDecimal?) {
        if (receipt!!.loyaltyInfo != null) {
            dialogLiveData.postValue(
                Event(
                    ConfirmDialogConfig(
                        messageText = context.getString(R.string.cancel_loyalty_dialog),
                        confirmText = context.getString(R.string.yes),
                        cancelText = context.getString(R.string.cancel),
                        type = receiptType,
                        onConfirm = {
                            viewModelScope.launch {
                                addNomenclatureItem(nomenclature, code, quantity)
                            }
                        }
                    )
                )
            )
        } else addNomenclatureItem(nomenclature, code, quantity)
    }

    fun addNomenclatureToReceipt(nomenclature: NomenclatureData) {
        viewModelScope.launch {
            // The loading flag is switched on and off only through the `onStart` and `onFinish`
            // callbacks. Errors go to the message stream and technical errors to the error stream.
            nomenclatureRepository.addNomenclature(nomenclatureId = nomenclature.nomenclatureId,
                dataMatrix = nomenclature.dataMatrix,
                quantity = nomenclature.quantity,
                price = nomenclature.price,
                receiptItemPromotionId = null,
                onAdded = { },
                onError = { e -> postEvent(e, messageLiveData) },
                onTechError = { e -> postEvent(e, errorLiveData) },
                onStart = {
                    loadingLiveData.postValue(Event(true))
                },
                onFinish = {
                    loadingLiveData.postValue(Event(false))
                },
                onSuccess = null,
                receipt = receipt)
            // Posted after the repository call returns, whether or not it reported an error
            // through its callbacks.
            receiptEventLiveData.postValue(ReceiptsUiState(receipt!!, ReceiptEventActionType.UPDATED, null))
        }
    }

    fun createReceipt() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads the existing receipts of the same type for the current organization and trade
            // object, so the new receipt can be put in front of them.
            val currentReceipts: MutableList<ReceiptContainerEntity> = receiptsRepository
                .getReceipts(
                    organizationId = userContext.requiredOrgId(),
                    tradeObjectId = userContext.currentTradeOject!!,
                    receiptType = receiptType,
                ).toMutableList()

            val newReceipt = receiptsRepository.createReceipt(
                type = receiptType,
                organizationId = userContext.requiredOrgId(),
                tradeObjectId = userContext.currentTradeOject!!,
                userContext = null,
                printForDto = PrintDocumentBuilder.shouldPrint(prefs, receiptType)
            )

            // The new receipt goes to index 0, which is the position sent with the SELECTED state
            // below.
            currentReceipts.add(/* index = */ 0, /* element = */ newReceipt)
            // `value` may only be set on the main thread. `receipt` is also assigned here, so the
            // field is written on the main thread.
            withContext(Dispatchers.Main) {
                receipt = newReceipt
                selectedReceiptLiveData.value =
                    Event(ReceiptsUiState(newReceipt, ReceiptEventActionType.SELECTED, 0))
                receiptsLiveData.value = Event(currentReceipts)
            }
        }
    }


    /**
     * Builds the lines in this order: organization name, date, cashier, a blank line, then two
     * lines per item, then a blank line, the total and a final blank line. With no items the
     * result is the header, the blank lines and a total of zero.
     */
    suspend fun generatePrecheck(items: List<ReceiptItem>): List<Line> {
        val lines: ArrayList<Line> = ArrayList()
        var total = ZERO
        val organizationName = organizationRepository.getOrganization(userContext.currentOrganization!!).name
        val organizationNameLine = TextLine(text1 = TextPart(organizationName, TextSize.SMALL))
        lines.add(organizationNameLine)

        // Uses the device's default time zone, to the minute.
        val date: String = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())
        val dateLine = TextLine(text1 = TextPart(date, TextSize.SMALL))
        lines.add(dateLine)
        val cashierName = userContext.userForCashdesk
        val cashierNameLine = TextLine(text1 = TextPart(cashierName, TextSize.SMALL))
        lines.add(cashierNameLine)

        val emptyLine = TextLine(text1 = TextPart("\n", TextSize.SMALL))
        lines.add(emptyLine)
        for (item in items) {
            val itemLine = TextLine(text0 = TextPart(item.name, TextSize.SMALL))
            lines.add(itemLine)

            // Shows the discounted unit price, the quantity and the discounted line total, for
            // example a unit price of 50, a quantity of 2 and a line total of 100.
            val priceLine = TextLine(
                text2 = TextPart(
                    PriceFormat.formatPrice(item.priceDiscounted) +
                            '*' +
                            PriceFormat.formatQuantity(item.quantity) +
                            '=' +
                            PriceFormat.formatPrice(item.priceForAllDiscounted),
                    TextSize.SMALL
                )
            )
            lines.add(priceLine)

            // The total sums the discounted line totals: lines of 100 and 35.50 give 135.50.
            total = MathUtils.sum(total, item.priceForAllDiscounted)
        }
        val endEmptyLine = TextLine(text1 = TextPart("\n", TextSize.SMALL))
        lines.add(endEmptyLine)

        val totalLine = TextLine(
            text2 = TextPart("Итого: " + PriceFormat.format(total), TextSize.SMALL)
        )
        lines.add(totalLine)

        lines.add(TextLine(text1 = TextPart("\n", TextSize.SMALL)))
        return lines
    }

    suspend fun loadFeaturesByNomenclatureFeature(items: List<ReceiptItem>) {
        loadedFeatures.addAll(nomenclatureRepository.loadFeatures(items))
    }

    /**
     * Shared by direct selection, the loyalty confirm action and feature-modifier re-entry. Each
     * call first rewrites the items through `LoyaltyReceiptMapper` and saves the receipt, then
     * asks the repository to add the item.
     */
    private suspend fun addNomenclatureItem(
        nomenclature: NomenclatureEntity, code: String?, quantity: BigDecimal?
    ) {
        receipt!!.receipt.items = LoyaltyReceiptMapper.mapItems(receipt!!)
        receiptsRepository.saveReceipt(receiptId = null, receipt = receipt!!, callback = null)

        nomenclatureRepository.addNomenclatureItem(
            nomenclature = nomenclature,
            code = code,
            quantity = quantity,
            receiptType = receiptType,
            receipt = receipt!!,
            onError = { e -> postEvent(e, messageLiveData) },
            onTechError = { e -> postEvent(e, errorLiveData) },
            onAnalog = { data -> analogsLiveData.postValue(Event(data = data)) },
            onCalretec = { },
            onNomenclature = {
                nomenclatureDataLiveData.postValue(
                    Event(
                        NomenclatureData(
                            nomenclature.id,
                            nomenclature.name,
                            nomenclature.picture,
                            nomenclature.sellingPrice,
                            nomenclature.purchasePrice,
                            null
                        )
                    )
                )
            },
            onNomenclatureSelect = {},
            onNomenclatureAdd = { },
            onCancel = { },
            onFeatureSelect = { data -> featureLiveData.postValue(Event(data)) },
            onRelatedGoodsSelect = { relateGoodsData, nomenclatureData ->
                relatedGoodsDataLiveData.postValue(Event(Pair(relateGoodsData, nomenclatureData)))
            },
            onFeatures = { data -> featuresLiveData.postValue(Event(data)) },
            onRelatedGoods = { data -> relateGoodsLiveData.postValue(Event(data)) },
            onAddRelatedGoods = { code, modifiers, related ->
                val newNomenclature: NomenclatureEntity = nomenclature.apply { this.code = code }
                relatedGoodsLiveData.postValue(
                    Event(
                        Triple(
                            first = toNomenclatureData(newNomenclature, ONE),
                            second = modifiers,
                            third = related,
                        )
                    )
                )
            },
            addFeatureModifier = { featureCode, featureQuantity ->
                viewModelScope.launch {
                    // Starts a fresh add in a new coroutine with the feature's code and quantity.
                    // That add repeats the mapping and saving and gets a new set of callbacks.
                    addNomenclatureItem(nomenclature, featureCode, featureQuantity)
                }
            },
            onStart = { loadingLiveData.postValue(Event(true)) },
            onFinish = { loadingLiveData.postValue(Event(false)) },
            onSuccess = {
                receiptEventLiveData.postValue(ReceiptsUiState(receipt!!, ReceiptEventActionType.UPDATED, null))
            })
    }

    /**
     * Always maps with `isSelected = false`.
     */
    private fun toNomenclatureData(item: NomenclatureEntity, quantity: BigDecimal): NomenclatureData =
        nomenclatureRepository.mapToData(item, quantity, isSelected = false)

}
