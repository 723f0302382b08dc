/*
 * Drives the retail receipt screen: it holds the receipt being edited, turns scanned barcodes and
 * picked nomenclatures into receipt positions through CalretecRepository, and builds a printable
 * pre-check. A scan enters through checkBarcode, which resolves the code to zero, one or several
 * nomenclatures. A single match goes to addScannedNomenclatureToReceipt, which may first ask for
 * confirmation when loyalty is attached, and then to onNomenclatureSelected. That method hands the
 * receipt and a set of callbacks to the repository, and each callback answers by posting to one of
 * the LiveData fields, playing a sound or posting a message. currentReceipt is shared state that
 * the scan and selection paths read with !!, so it must be set before either runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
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
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.vibrate2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class ReceiptsRetailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val crptRepository: CrptRepository,
    val calretecRepository: CalretecRepository,
    val scannersRepository: ScannersRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Read once at construction from the saved state key "receiptType"; when the key is absent the
     * screen works as a sale. The value is passed to the repository on each selection and to the
     * loyalty dialog.
     */
    val receiptType: ReceiptType =
        state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val receiptsLiveData = MutableLiveData<Event<List<ReceiptContainerEntity>>>()
    /**
     * Receives receipt events from the selection path: the position to select after an edit, and
     * marking events forwarded from the repository.
     */
    val receiptState = MutableLiveData<EventReceipt>()
    /**
     * Posted when a scanned code matches more than one nomenclature, so the user can pick one; the
     * scanned code is kept in pendingBarcode at the same time.
     */
    val calretecLiveData = MutableLiveData<Event<List<NomenclatureEntity>>>()
    val analoguesLiveData = MutableLiveData<Event<AnalogueViewModel.AnalogueDataWrapper>>()
    val nomenclatureDataLiveData = MutableLiveData<Event<NomenclatureData>>()

    /**
     * Posted with the nomenclature data, its modifiers and its related goods when the repository
     * asks for modifiers to be shown.
     */
    val nomenclatureWithModifiersLiveData =
        MutableLiveData<Event<Triple<NomenclatureData, CalretecRepository.ModifiersDataWrapper, CalretecRepository.RelatedGoodsDataWrapper>>>()
    val chooseKegLiveData = MutableLiveData<Event<CalretecRepository.ChooseKeg>>()
    val modifiersLiveData = MutableLiveData<Event<CalretecRepository.ModifiersDataWrapper>>()
    val relatedGoodsLiveData =
        MutableLiveData<Event<Pair<CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData>>>()
    val calculationLiveData = MutableLiveData<Event<CalretecRepository.CalculationDataWrapper>>()
    val receiptMessages = MutableLiveData<EventReceipt>()

    /**
     * Receipt being edited; the scan and selection paths dereference it with !! and throw while it
     * is null.
     */
    var currentReceipt: ReceiptContainerEntity? = null
    /**
     * Set by checkBarcode when a scan matches several nomenclatures.
     */
    var pendingBarcode: String? = null
    /**
     * Both players are created with the application context and live as long as the view model;
     * onCleared releases them.
     */
    val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)
    @Suppress("MemberVisibilityCanBePrivate")
    var replaceSymbols: List<ReplaceSymbolsEntity> = emptyList()
    /**
     * Insertion-ordered and duplicate-free, so repeated loads add only features not yet present;
     * nothing in this class empties it.
     */
    val nomenclatureFeatures = LinkedHashSet<Any?>()

    init {
        // Loads the initial state on the IO dispatcher so construction does not block the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            update()
        }
    }

    override fun onCleared() {
        // Frees the native player resources before super.onCleared(); the players must not be
        // started after this.
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }

    fun addNomenclatureToReceipt(nomenclature: NomenclatureData) {
        // Runs on viewModelScope's default main dispatcher, so the task is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            addNomenclatureToReceiptTask(nomenclature)
        }
    }

    /**
     * Requires currentReceipt to be set. With loyalty attached, the position is added only after
     * the user confirms the dialog; otherwise it is added at once, inside the caller's coroutine.
     */
    suspend fun addScannedNomenclatureToReceipt(
        nomenclature: NomenclatureEntity,
        barcode: String?,
        quantity: BigDecimal?
    ) {
        if (currentReceipt!!.loyaltyInfo != null) {
            dialogData.postValue(
                Event(
                    DialogData(
                        textTitle = null,
                        textMessage = context.getString(R.string.cancel_loyalty_dialog),
                        textPositiveButton = context.getString(R.string.yes),
                        textNegativeButton = context.getString(R.string.cancel),
                        doPositive = {
                            viewModelScope.launch {
                                // A new coroutine is launched because doPositive is a plain
                                // callback outside any coroutine; the nomenclature, barcode and
                                // quantity are the ones captured from this call.
                                onNomenclatureSelected(nomenclature, barcode, quantity)
                            }
                        },
                        receiptType = receiptType
                    )
                )
            )
        } else {
            onNomenclatureSelected(nomenclature, barcode, quantity)
        }
    }

    fun createReceipt() {
        // Runs on IO, like the initial update.
        viewModelScope.launch(Dispatchers.IO) {
            createReceiptWithList()
        }
    }

    /**
     * Builds a centred header, then a name line and a right-aligned price line per item, then the
     * total. Example: an item with discounted price 50, quantity 2 and line amount 100 gives
     * "50*2=100" in PriceFormat's formats and adds 100 to the total. With no items, the pre-check
     * still has the header, the spacers and a zero total.
     */
    suspend fun generatePrecheck(items: List<ReceiptItem>): List<Line> {
        val lines = ArrayList<Line>()
        var total = BigDecimal.ZERO
        // Requires userContext.currentOrganization to be set, or the !! throws; a missing
        // organization name prints as an empty line.
        lines += TextLine(
            center = TextPart(
                organizationRepository
                    .getOrganization(userContext.currentOrganization!!)
                    .name.orEmpty(),
                size = TextSize.SMALL,
            )
        )
        // Time the pre-check is built, in the device's default locale and time zone.
        lines += TextLine(
            center = TextPart(
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()),
                size = TextSize.SMALL,
            )
        )
        lines += TextLine(
            center = TextPart(
                userContext.userForCashdesk,
                size = TextSize.SMALL,
            )
        )
        // Blank spacer lines separate the header, the items and the total.
        lines += TextLine(center = TextPart("\n", size = TextSize.SMALL))
        for (item in items) {
            lines += TextLine(
                left = TextPart(
                    item.name.orEmpty(), size = TextSize.SMALL
                )
            )
            lines += TextLine(
                right = TextPart(
                    "${PriceFormat.formatPrice(item.priceDiscounted)}*" +
                            "${PriceFormat.formatQuantity(item.quantity)}=" +
                            PriceFormat.formatPrice(item.priceForAllDiscounted),
                    size = TextSize.SMALL
                )
            )
            // The total adds each item's discounted line amount, not price times quantity, so it
            // matches the right-hand figures of the item lines.
            total = MathUtils.sum(total, item.priceForAllDiscounted)
        }
        lines += TextLine(center = TextPart("\n", size = TextSize.SMALL))
        lines += TextLine(
            right = TextPart(
                "Итого: ${PriceFormat.format(total)}",
                size = TextSize.SMALL
            )
        )
        lines += TextLine(center = TextPart("\n", size = TextSize.SMALL))
        return lines
    }

    /**
     * Items without a nomenclature id and ids the repository cannot load are skipped; the loaded
     * features are added to nomenclatureFeatures, where the set drops any already present.
     */
    suspend fun loadFeaturesByNomenclatureFeature(items: List<ReceiptItem>) {
        // The features come from the nomenclatures of the items, each loaded once.
        val nomenclatures = items.mapNotNull { it.nomenclatureId }.distinct()
            .mapNotNull { calretecRepository.loadById(it) }
        nomenclatureFeatures.addAll(
            calretecRepository.loadFeaturesByNomenclatureFeature(nomenclatures)
        )
    }

    /**
     * Requires currentReceipt to be set. The repository decides what the selection leads to and
     * calls back; each callback here only posts to LiveData, plays a sound or shows a message,
     * using postValue so it works from any thread.
     */
    suspend fun onNomenclatureSelected(
        nomenclature: NomenclatureEntity,
        barcode: String?,
        quantity: BigDecimal?
    ) {
        // Items are replaced by the merged list and the discount is recomputed before the
        // repository call, so getCurrentPrice reads the merged quantities. Despite its name,
        // getCurrentPrice returns the quantity of the first item of that nomenclature, or zero if
        // there is none.
        currentReceipt!!.receipt.items = LoyaltyRetailUtils.mergeReceiptItems(currentReceipt!!)
        receiptsRepository.applyDiscount(null, currentReceipt!!, null)
        // Example: a marked nomenclature without a QR code yields an error message, the not-found
        // sound and a vibration, while a plain add only plays the beep. onEditReceiptItem posts
        // the index of the edited position, which is -1 if that object is no longer in the items
        // list.
        calretecRepository.onNomenclatureSelected(
            nomenclature,
            receiptType,
            currentReceipt!!,
            quantity,
            getCurrentPrice = { productId ->
                val item = currentReceipt!!.receipt.items.firstOrNull { i ->
                    i.nomenclatureId == productId
                }
                item?.quantity ?: BigDecimal.ZERO
            },
            onConfirm = {
                // The position is on the stored receipt: the screen shows it again.
                updateReceipt(currentReceipt!!.id)
            },
            barcode = barcode,
            onEditReceiptItem = { content ->
                receiptState.postValue(
                    EventReceipt(currentReceipt!!, ReceiptEventActionType.SELECTED, currentReceipt!!.receipt.items.indexOf(content))
                )
            },
            onChooseBranch = { _ -> },
            onMarkedNomenclatureWithOutQr = {
                errorMessage.postValue(Event(context.getString(R.string.marked_nomenclature_without_qr)))
                notFoundPlayer.start()
                context.vibrate2()
            },
            onHasNoOpenDrawer = { },
            onQuantityLimitExceeded = { _ -> },
            onAlreadyMaxQuantity = { _ -> },
            onItemExists = {
                infoMessage.postValue(Event(context.getString(R.string.item_exists)))
            },
            onAddedToReceipt = {
                beepPlayer.start()
            },
            onNomenclatureToMarking = { event ->
                receiptState.postValue(event)
            },
            onShowAnalogues = { analogues ->
                analoguesLiveData.postValue(Event(analogues))
            },
            onShowModifiers = { modifiers, relatedGoods, selectedQuantity ->
                nomenclatureWithModifiersLiveData.postValue(
                    Event(
                        Triple(
                            createNomenclatureData(this, nomenclature, selectedQuantity),
                            modifiers,
                            relatedGoods
                        )
                    )
                )
            },
            onShowRelatedGoods = { relatedGoods, selectedQuantity ->
                relatedGoodsLiveData.postValue(
                    Event(Pair(relatedGoods, createNomenclatureData(this, nomenclature, selectedQuantity)))
                )
            },
            onChooseKeg = { keg ->
                chooseKegLiveData.postValue(Event(keg))
            },
            onShowModifierGroups = { modifiers ->
                modifiersLiveData.postValue(Event(modifiers))
            },
            onShowCalculation = { calculation ->
                calculationLiveData.postValue(Event(calculation))
            }
        )
    }

    /**
     * checkBarcode is declared as an extension here, so callers invoke it on an instance as
     * viewModel.checkBarcode(code).
     */
    companion object {
        /**
         * Reaches addScannedNomenclatureToReceipt on a single match, so currentReceipt must be set
         * before a scan.
         */
        suspend fun ReceiptsRetailViewModel.checkBarcode(barcode: String) {
            // Long codes are marking codes; with marking control on they must pass validation first
            if (barcode.length >= 29 &&
                userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)
            ) {
                // Only the network state is checked here: with marking control on, a code of 29 or
                // more characters is rejected when offline and goes on like any other code when
                // online. A 28-character code skips the check.
                if (!PlainUtils.isNetworkAvailable(context)) {
                    errorMessage.postValue(Event(context.getString(R.string.marking_validation_error)))
                    return
                }
            }
            // The plain barcode lookup is handed to the template check, which returns the final
            // list of matches together with a quantity that is passed on to the receipt.
            val initialCalretec = calretecRepository.loadByBarcode(barcode)
            val checkResult = calretecRepository.findByPluCodeTemplate(
                barcode, initialCalretec
            )
            val calretec = checkResult.calretec
            // No match: an info message, the not-found sound and a vibration, and nothing is
            // added.
            if (calretec.isEmpty()) {
                infoMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
                notFoundPlayer.start()
                context.vibrate2()
            } else if (calretec.size == 1) {
                beepPlayer.start()
                addScannedNomenclatureToReceipt(calretec[0], barcode, checkResult.quantity)
            } else {
                beepPlayer.start()
                pendingBarcode = barcode
                calretecLiveData.postValue(Event(calretec))
            }
        }

        fun createNomenclatureData(
            item: ReceiptsRetailViewModel,
            nomenclature: NomenclatureEntity,
            quantity: BigDecimal?
        ): NomenclatureData {
            // The quantity may be null and is passed through unchanged.
            return item.calretecRepository.toNomenclatureData(nomenclature, quantity, false)
        }
    }
}
