/*
 * Turns a raw scanner string into goods added to a receipt. handleScannerResult cleans the code,
 * optionally checks its expiration date (locally, then online through crptRepository), and hands
 * it to checkBarcode, which looks the code up in the catalogue. No match gives a message and a
 * vibration. One match is added at once, after a confirmation dialog if the receipt has loyalty
 * info. Several matches open a list dialog. currentReceipt is shared state: it is set in init, by
 * each scan and by openNewFiscalDocument, and it is read when a good is added. Results reach the
 * UI through LiveData, including inherited errorMessage, infoMessage and dialogData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.toJson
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
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.vibrate2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Hilt injects the repositories. The SavedStateHandle supplies the "receipt_id" and "receiptType"
 * arguments read in init.
 */
@HiltViewModel
class ReceiptMultiScanBarcodeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val calretecRepository: CalretecRepository,
    val organizationRepository:OrganizationRepository,
    val crptRepository: CrptRepository,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * This field is loaded asynchronously in init, so it may still be null right after
     * construction. addScannedNomenclatureToReceipt reads it with !!, so it must be set first. The
     * scan path sets it at the start of handleScannerResult.
     */
    var currentReceipt: ReceiptContainerEntity? = null
    val viewData = ReceiptMultiScanBarcodeViewData()
    /**
     * The value defaults to SALE when no argument is given. It is passed on to the loyalty dialog
     * and to the related-goods screen.
     */
    val receiptType: ReceiptType

    val scanEvents = MutableLiveData<Event<Any>>()
    /**
     * The event is true when at least one good matched the barcode and false when none did.
     */
    val scanResultEvents = MutableLiveData<Event<Boolean>>()
    /**
     * Only updateWithCurrentReceipt posts to it, always with UPDATED.
     */
    val receiptEvents = MutableLiveData<EventReceipt>()

    /**
     * It is set only when several goods match, so the scanned code is still at hand after the list
     * dialog.
     */
    var pendingBarcode: String? = null
    /**
     * It is set back to false when a scan matches no goods.
     */
    var awaitingScan: Boolean = false

    init {
        // If the argument is absent, nothing is loaded. If it is present but not numeric, toLong
        // throws. The load runs later in viewModelScope, so currentReceipt can still be null when
        // init returns.
        val receiptId = state.get<String>("receipt_id")?.toLong()
        // The receipt that scanned goods go into.
        receiptId?.let { id ->
            viewModelScope.launch { currentReceipt = receiptsRepository.loadReceipt(id) }
        }
        receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    }

    /**
     * Expects the already-filtered barcode and the receipt the good goes into. It ends in one of
     * three outcomes depending on how many catalogue goods match.
     */
    private suspend fun checkBarcode(
        barcode: String,
        receipt: ReceiptContainerEntity,
        navController: NavController
    ) {
        // Codes of 29 or more characters are refused while the network is down, but only when the
        // MARKING_CONTROL preference is on. Shorter codes skip the network check.
        if (barcode.length >= 29 && userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) {
            if (!PlainUtils.isNetworkAvailable(context)) {
                errorMessage.postValue(
                    Event(
                        context.getString(R.string.marking_validation_error)
                    )
                )
                return
            }
        }

        // findByPluCodeTemplate receives both the barcode and the direct matches. It returns the
        // goods list together with a quantity that is passed on when exactly one good matches.
        val filterResult = calretecRepository.loadByBarcode(barcode)
        val result =
            calretecRepository.findByPluCodeTemplate(barcode, filterResult)

        val nomenclatureList = result.calretec
        if (nomenclatureList.isEmpty()) {
            infoMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
            scanResultEvents.postValue(Event(false))
            context.vibrate2()
            // Nothing was added, so the screen is no longer waiting on this scan.
            awaitingScan = false
        } else if (nomenclatureList.size == 1) {
           scanResultEvents.postValue(Event(true))
           addScannedNomenclatureToReceipt(
               nomenclatureList[0],
               barcode,
               receipt,
               navController,
               result.quantity
           )
        } else {
           scanResultEvents.postValue(Event(true))

            // The matches are serialized to JSON because the navigation action takes them as a
            // string argument.
            pendingBarcode = barcode
            val json = nomenclatureList.toJson()!!
            val action = ReceiptMultiScanBarcodeFragmentDirections
                .actionReceiptMultiScanBarcodeFragmentToCalretecListDialog(
                    json
                )
            navController.navigate(action)
        }
    }



    /**
     * This is the entry point for each scan. receipt must not be null, because the !! below throws
     * otherwise. Example: "AB C\r\n" loses the line breaks and becomes "AB", GS, "C". Then each
     * configured symbol is swapped for GS as well.
     */
    fun handleScannerResult(
        receipt: ReceiptContainerEntity?,
        barcode: String,
        replaceSymbols: List<ReplaceSymbolsEntity>,
        navController: NavController
    ) {
        viewModelScope.launch {
            currentReceipt = receipt
            // A postponed receipt takes no goods, and the scan is dropped without any message.
            val postponed = receipt!!.status == ReceiptStatus.POSTPONED
            if (postponed) return@launch

            // Spaces and configured symbols are replaced by the GS (0x1D) separator
            var filtered = barcode.replace(Regex("[\\n\\r]"), "")
                .replace(" ", Char(0x001D).toString())
            // Entries with a null symbol are skipped. Each other symbol is replaced everywhere it
            // occurs, after the space replacement.
            for (symbol in replaceSymbols) {
                val replaced = symbol.symbol ?: continue
                if (filtered.contains(replaced)) {
                    filtered = filtered.replace(replaced, Char(0x001D).toString())
                }
            }

            if (!userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
                checkBarcode(filtered, receipt, navController)
            } else {
                val status = PlainUtils.getExpirationStatus(filtered)
                // A code found not valid locally stops here, before any catalogue lookup.
                if (status == CheckExpirationValueType.NOT_VALID) {
                    errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                    return@launch
                }

                val org = organizationRepository.loadOrganization(userContext.requiredOrgId())
                val isOnline = PlainUtils.isNetworkAvailable(context)
                // The online check runs only when the device is online, the status is
                // VALID_WITHOUT_EXPIRATION_DATE and DISABLE_OISM_CHECK is off. For example, an
                // offline device skips it and goes straight to the lookup.
                if (!isOnline || status != CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE || userContext.getBooleanProperty(
                        BoolPref.DISABLE_OISM_CHECK
                    )
                ) {
                    checkBarcode(filtered, receipt, navController)
                } else {
                    // Any message the lambda receives is shown as an error. The barcode still
                    // proceeds to the lookup unless the call returns true.
                    val expired = crptRepository.checkExpirationDate(filtered, org) { errorMessage.postValue(Event(it)) }
                    if (expired)
                        errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                    else
                        checkBarcode(filtered, receipt, navController)
                }
            }
        }
    }

    fun addScannedNomenclatureToReceipt(
        nomenclature: NomenclatureEntity,
        code: String?,
        receipt: ReceiptContainerEntity,
        navigationController: NavController,
        price: BigDecimal?
    ) {
        // The loyalty check reads currentReceipt, while the good is added to the receipt
        // parameter. On the scan path both refer to the same container.
        if (currentReceipt!!.loyaltyInfo != null) {
            val data = DialogData(
                textMessage = context.getString(R.string.cancel_loyalty_dialog),
                textPositiveButton = context.getString(R.string.yes),
                textNegativeButton = context.getString(R.string.cancel),
                doPositive = {
                    onNomenclatureSelected(
                        receipt,
                        nomenclature,
                        price,
                        code,
                        navigationController
                    )
                },
                receiptType = receiptType
            )
            // The good is added only from the positive button. Cancelling drops this scan.
            dialogData.postValue(Event(data))
        } else {
            onNomenclatureSelected(
                receipt,
                nomenclature,
                price,
                code,
                navigationController
            )
        }
    }

    fun onNomenclatureSelected(
        receipt: ReceiptContainerEntity,
        nomenclature: NomenclatureEntity,
        price: BigDecimal?,
        code: String?,
        navController: NavController
    ) {
        viewModelScope.launch {
            // This resolves to the onNomenclatureSelected that takes the view model as its first
            // argument, not to this member. A null selling price becomes zero and a null code
            // becomes an empty string.
            onNomenclatureSelected(
                this@ReceiptMultiScanBarcodeViewModel,
                receipt,
                nomenclature,
                nomenclature.sellingPrice ?: BigDecimal.ZERO,
                code.orEmpty(),
                navController,
                // What checkBarcode hands on as price is the quantity a weight code carries.
                quantity = price
            )
        }
    }

    /** A marked good comes back from the DataMatrix screen with its mark code: it goes into the receipt with it. */
    fun onDataMatrixScanned(nomenclatureId: Long, code: String, navController: NavController) {
        viewModelScope.launch {
            // If there is no receipt yet or the id is not in the catalogue, the result is ignored
            // silently.
            val receipt = currentReceipt ?: return@launch
            val nomenclature = calretecRepository.loadById(nomenclatureId) ?: return@launch
            // No quantity is passed for a mark-coded good.
            addScannedNomenclatureToReceipt(nomenclature, code, receipt, navController, null)
        }
    }

    /** The receipt as the last added good left it becomes the one the next scan goes into. */
    fun updateWithCurrentReceipt() {
        val receipt = currentReceipt ?: return
        receiptEvents.postValue(EventReceipt(receipt, ReceiptEventActionType.UPDATED, null))
    }

    fun hideProgress() {
        // Clears the loading flag inherited from BaseViewModel.
        loading.set(false)
    }

    /** Reapplies the receipt's discounts after a good was added to it. */
    suspend fun applyDiscount(nomenclature: NomenclatureEntity, receiptContainer: ReceiptContainerEntity) {
        // The repository recomputes discounts over the whole container. Both other arguments are
        // passed as null.
        receiptsRepository.applyDiscount(null, receiptContainer, null)
    }

    /**
     * The wrapper is serialized to JSON for the navigation argument. receiptType goes along so the
     * next screen knows the receipt kind.
     */
    fun showRelatedGoods(navController: NavController, data: CalretecRepository.RelatedGoodsDataWrapper) {
        navController.navigate(
            ReceiptMultiScanBarcodeFragmentDirections
                .actionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(data.toJson()!!, receiptType)
        )
    }

    /** Goods sold only to a loyalty client: multiscan has no client form, so the cashier is told to add them on the receipt. */
    fun showLoyaltyUserInfo(navController: NavController, calretecList: List<NomenclatureEntity>, partner: String?) {
        // The names are joined with the default ", " separator, and a null name becomes empty. For
        // example, goods "Tea" and "Milk" give "Tea, Milk".
        errorMessage.postValue(Event(calretecList.joinToString { it.name.orEmpty() }))
    }

    /** A good not found in the catalogue is added from the receipt screen: multiscan goes back to it. */
    fun showAddNomenclature(navController: NavController, nomenclature: NomenclatureEntity, receiptContainer: ReceiptContainerEntity) {
        // This pops one entry, returning to whatever screen opened multiscan.
        navController.popBackStack()
    }

    /** The receipt was closed meanwhile: the next scans go into the new one the repository opened. */
    fun openNewFiscalDocument(receiptContainer: ReceiptContainerEntity) {
        // The field is replaced before posting, so the UPDATED event carries the new container.
        currentReceipt = receiptContainer
        updateWithCurrentReceipt()
    }
}
