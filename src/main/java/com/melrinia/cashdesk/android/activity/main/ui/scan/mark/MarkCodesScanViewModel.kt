package com.melrinia.cashdesk.android.activity.main.ui.scan.mark

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.MrpHelper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Walks the cashier through scanning mark codes for each order item that needs them, one item at a
 * time. A scan goes through onScan and checkScannedCode, which post the accepted code to
 * scanResult. onConfirmClick stores that code on the current item, while onSkipOrDeleteClick
 * resolves an item without a full set of codes. After the last item, either click saves the order
 * and posts an event.
 */
@HiltViewModel
class MarkCodesScanViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val organizationRepository: OrganizationRepository,
    val crptRepository: CrptRepository,
    val calretecRepository: CalretecRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set inside the init coroutine after the order loads. Touching it earlier throws. In onScan
     * that exception is caught by the outer catch and shown as an error message.
     */
    lateinit var container: OnlineOrderContainer

    /**
     * Holds the label for the skip-or-delete button, set in init from the same setting and
     * permission test that onSkipOrDeleteClick uses to pick its branch.
     */
    val viewData = MarkCodesScanViewData()

    /**
     * Filled in init with only the items whose needMarcCodeScan() is true; currentIndex points
     * into this list, not into container.onlineOrderItems.
     */
    lateinit var itemsForScan: List<OnlineOrderItem>
    var currentIndex = 0
    /**
     * The 1-based number of the code now being scanned for the current item, i.e. codes already
     * stored plus one; onConfirmClick compares it with the item's quantity.
     */
    var currentCodeCount = 1

    private val currentItem = MutableLiveData<OnlineOrderItem>()
    val currentItemLive: LiveData<OnlineOrderItem> = currentItem

    /**
     * Holds the last code that passed every check, waiting for confirmation; reset to null each
     * time a code is added or the item changes.
     */
    private val scanResult = MutableLiveData<String?>()
    val scanResultLive: LiveData<String?> = scanResult

    /**
     * Fires once, after the order has been stored following the last item, from either confirm or
     * skip/delete.
     */
    private val events = MutableLiveData<Event<Any?>>()
    val eventsLive: LiveData<Event<Any?>> = events

    /**
     * The setting is stored as a string, so only the exact value "1" turns on the
     * delete-from-order mode.
     */
    private fun isMarkedByOrderItem(): Boolean {
        return userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == ("1")
    }

    init {
        val orderPaymentId = state.get<String?>("orderPaymentId")
        viewModelScope.launch {
            // "Skip" is offered only when delete mode is off and the user has SKIP_DATAMATRIX; in
            // every other case the button removes unscanned units from the order.
            viewData.text = if (!isMarkedByOrderItem() && userContext.hasPermission(Permission.SKIP_DATAMATRIX)) {
                context.getString(R.string.skip)
            } else {
                context.getString(R.string.delete_from_order)
            }
            // The orderId argument must be present in the saved state; the !! throws inside the
            // coroutine otherwise.
            val orderId = state.get<Number>("orderId")!!.toLong()
            container = onlineOrdersRepository.load(orderId)
            itemsForScan = container.onlineOrderItems.filter { it.needMarcCodeScan() }
            // Continues from codes already stored on the item, e.g. an item with 2 saved codes
            // starts at 3, and one with none starts at 1.
            currentCodeCount = itemsForScan[currentIndex].markCodes?.let { it.size + 1 } ?: 1
            // postValue, so observers and currentItemLive.value see the first item only after the
            // main thread handles it.
            currentItem.postValue(itemsForScan[currentIndex])
        }
    }

    /**
     * Requires scanResultLive to hold a code that passed onScan, because the !! below throws on
     * null.
     */
    fun onConfirmClick(view: View) {
        currentItemLive.value?.let { orderItem ->
            if (orderItem.markCodes.isNullOrEmpty()) {
                // markCodes is a LinkedHashSet, so codes keep their scan order and the same string
                // can't be stored twice on one item.
                orderItem.markCodes = LinkedHashSet<String>()
            }
            orderItem.markCodes?.add(scanResultLive.value!!)
            // PPE, OSU and weight-marked items take a single code and move on. Other items stay
            // current until one code per unit of quantity is stored.
            if (orderItem.markType != MarkType.PPE
                && orderItem.markType != MarkType.OSU
                && !orderItem.isWeightMark()) {
                // Worked case: quantity 3 with no codes starts at count 1. The first confirm makes
                // it 2, the second makes it 3, and the third confirm matches the quantity and
                // advances. quantity.toInt() drops any fraction.
                if (orderItem.quantity.toInt() != currentCodeCount) {
                    ++currentCodeCount
                    scanResult.postValue(null)
                    return
                }
            }
            // On the last item the order, with all collected codes, is saved in a coroutine and
            // the finish event follows only after the save returns; currentIndex is left
            // unchanged.
            if (currentIndex == itemsForScan.size - 1) {
                viewModelScope.launch {
                    onlineOrdersRepository.storeOnlineOrder(container, true)
                    events.postValue(Event(Any()))
                }
                return
            }
            // The pre-increment moves currentIndex before the next line reads it, so the code
            // count is computed for the new item.
            currentItem.postValue(itemsForScan[++currentIndex])
            currentCodeCount = itemsForScan[currentIndex].markCodes?.let { it.size + 1 } ?: 1
            scanResult.postValue(null)
        }
    }

    /**
     * The reason is recorded only in delete mode; the skip branch ignores it.
     */
    fun onSkipOrDeleteClick(reason: OnlineOrderItemReason?) {
        currentItemLive.value?.let { orderItem ->
            if (isMarkedByOrderItem() || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)) {
                // Shrinks the item to the number of codes already scanned, e.g. quantity 5 with 2
                // codes becomes 2, and an item with no codes becomes 0; the total is then
                // recomputed.
                orderItem.quantity = orderItem.markCodes?.let { BigDecimal.valueOf(it.size.toLong()) } ?: BigDecimal.ZERO
                orderItem.reason = reason
                container.updateOrderTotalAmount()
            } else {
                // Skip mode splits the item: the scanned part keeps its codes and the rest becomes
                // a separate unmarked item, so the order total quantity stays the same.
                val currentCodesCount = orderItem.markCodes?.let { BigDecimal.valueOf(it.size.toLong()) } ?: BigDecimal.ZERO
                // Worked case: quantity 5 with 2 codes gives a new item of 3, and the original
                // item drops to 2.
                val newItemQuantity = MathUtils.subtract(3, orderItem.quantity, currentCodesCount)

                // The copy gets no id, a fresh uuid, UNKNOWN mark type and no codes, so it is kept
                // apart from the original item and carries none of its marking.
                val newItem = orderItem.copy()
                newItem.id = null
                newItem.uuid = UUID.randomUUID().toString()
                newItem.markType = MarkType.UNKNOWN
                newItem.originalQuantity = newItemQuantity
                newItem.quantity = newItemQuantity
                newItem.origMarkCodes = null
                newItem.markCodes = null
                newItem.codeForOfd = null

                // Added only to container, not to itemsForScan, so the split-off item is never
                // offered for scanning on this screen.
                container.onlineOrderItems.add(newItem)

                val newOrderItemQuantity = orderItem.markCodes?.let { BigDecimal.valueOf(it.size.toLong()) } ?: BigDecimal.ZERO
                orderItem.quantity = newOrderItemQuantity

                container.updateOrderTotalAmount()
            }
            // Same finish-or-advance steps as onConfirmClick: save and notify on the last item,
            // otherwise move to the next item and clear the pending scan.
            if (currentIndex == itemsForScan.size - 1) {
                viewModelScope.launch {
                    onlineOrdersRepository.storeOnlineOrder(container, true)
                    events.postValue(Event(Any()))
                }
                return
            }
            currentItem.postValue(itemsForScan[++currentIndex])
            currentCodeCount = itemsForScan[currentIndex].markCodes?.let { it.size + 1 } ?: 1
            scanResult.postValue(null)
        }
    }

    fun postScanError() {
        // Generic rejection message posted by checkScannedCode whenever a code fails its format or
        // price checks.
        errorMessage.postValue(Event(context.getString(R.string.receipts_datamatrix_error)))
    }

    /**
     * Checks run in this order: expiration, GTIN against the item's nomenclature, duplicate in the
     * order, "?kiz=" stripping, then the format check. Any failure posts an error and stops before
     * a code reaches scanResult.
     */
    fun onScan(text: String) {
        viewModelScope.launch {
            // The parameter is shadowed by a var so the "?kiz=" part can be cut off before the
            // format check.
            var text = text
            try {
                // Because loading is reset in finally, each return@launch below still clears the
                // spinner.
                loading.set(true)
                if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
                    val expirationValueType = PlainUtils.getExpirationStatus(text)
                    if (expirationValueType === CheckExpirationValueType.NOT_VALID) {
                        errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                        return@launch
                    }
                    val organization = organizationRepository.loadOrganization(userContext.requiredOrgId())
                    // The online check runs only with a network and only for codes whose status is
                    // VALID_WITHOUT_EXPIRATION_DATE. A true result is treated as expired, and
                    // errors from the repository come back through the callback.
                    if (PlainUtils.isNetworkAvailable(context) && expirationValueType === CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE && crptRepository.checkExpirationDate(
                            text, organization, { errorMessage.postValue(Event(it)) })
                    ) {
                        errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                        return@launch
                    }
                }
                if (userContext.getBooleanProperty(BoolPref.CHECK_NOMENCLATURE_GTIN)) {
                    // Uses the current item's nomenclature when it has one; otherwise it looks up
                    // a nomenclature by the raw scanned text with an empty second argument.
                    val nomenclatureId = currentItemLive.value?.nomenclatureId
                    val nomenclature = if (nomenclatureId != null) {
                        calretecRepository.loadById(nomenclatureId, false)
                    } else {
                        calretecRepository.loadByGtin(text, "").firstOrNull()
                    }

                    nomenclature?.let {
                        // The GTIN is compared only when a nomenclature was found and has a GTIN;
                        // otherwise the check passes.
                        if (nomenclature.gtin.isNullOrEmpty().not()) {
                            val markCode = MarkUtils.convertToMarkCode(text)
                            if (markCode.gtin != nomenclature.gtin) {
                                errorMessage.postValue(Event(context.getString(R.string.gtin_check_failed)))
                                return@launch
                            }
                        }
                    }
                }
                // The duplicate check looks at every item in the order, not just the current one,
                // and compares the code in the form it is stored, after any "?kiz=" part is cut off.
                if (container.onlineOrderItems.any { onlineOrderItem -> onlineOrderItem.markCodes?.contains(text.split("?kiz=").getOrElse(1) { text }) == true }) {
                    errorMessage.postValue(Event(context.getString(R.string.code_already_added_error)))
                    return@launch
                }
                // Worked case: "X?kiz=ABC" becomes "ABC". A text ending in "?kiz=" becomes empty
                // and is then rejected by the else branch of checkScannedCode.
                if (text.contains("?kiz=")) {
                    try {
                        text = text.split("?kiz=")[1]
                    } catch (exception: Exception) {
                        errorMessage.postValue(Event(context.getString(R.string.unsupported_fur_marking_format)))
                        return@launch
                    }
                }
                // Runs synchronously inside the coroutine; the code reaches scanResult only if
                // every check there passes.
                checkScannedCode(this@MarkCodesScanViewModel, text)
            } catch (exception: Exception) {
                // errors while checking the code are shown to the user
                errorMessage.postValue(Event(exception.message ?: context.getString(R.string.receipts_datamatrix_error)))
            } finally {
                // Runs on every exit path, including early returns and caught exceptions.
                loading.set(false)
            }
        }
    }

    companion object {
        fun checkScannedCode(model: MarkCodesScanViewModel, code: String) {
            when (code.length) {
                // Layout: "01", 14 digits (gtin), "21", 13 digits (serial), separator at 31, "93",
                // 4 digits (hash), for 2+14+2+13+1+2+4 = 38 characters.
                38 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 31).isDigitsOnly()
                        || code[31] != '\u001D'
                        || !code.substring(32, 34).equals("93")
                        || !code.substring(34, 38).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 31)
                    val hash = code.substring(34, 38)
                }
                // Same layout as length 38 but with a 6-digit serial, so the separator sits at 24
                // and the total is 31.
                31 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 24).isDigitsOnly()
                        || code[24] != '\u001D'
                        || !code.substring(25, 27).equals("93")
                        || !code.substring(27, 31).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 24)
                    val hash = code.substring(27, 31)
                }
                // Extends the 13-digit-serial layout: separator, "91" with 4 digits at 34..37,
                // separator at 38, then "92" with 44 digits at 41..84.
                85 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 31).isDigitsOnly()
                        || code[31] != '\u001D'
                        || !code.substring(32, 34).equals("91")
                        || !code.substring(34, 38).isDigitsOnly()
                        || code[38] != '\u001D'
                        || !code.substring(39, 41).equals("92")
                        || !code.substring(41, 85).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 31)
                    val cryptoTail1 = code.substring(34, 38)
                    val cryptoTail2 = code.substring(41, 85)
                }
                in 43..57 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 25).isDigitsOnly()
                        || code[25] != '\u001D'
                        || !code.substring(26, 30).equals("8005")) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 25)
                    if (!code.substring(30, 36).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    // Accepts two tails: "93" right at 36 with 4 digits, a separator at 42 and
                    // digits to the end, or a separator at 36 then "93" with 4 digits at 39..42.
                    // At length 43 the first tail's substring(43) is empty, and isDigitsOnly is
                    // true for an empty string.
                    val price = (if (code.substring(36, 38)
                            .equals("93") && code.substring(38, 42).isDigitsOnly() && code[42] == '\u001D' && code.substring(
                            43
                        )
                            .isDigitsOnly()
                    ) {
                        code.substring(38, 42)
                    } else if (code[36] == '\u001D' && code.substring(37, 39)
                            .equals("93") && code.substring(39, 43).isDigitsOnly()
                    ) code.substring(39, 43)
                    else {
                        model.postScanError()
                        return
                    })

                    // The return inside these inline let blocks leaves checkScannedCode, so a
                    // price below the item's price rejects the code. With no current item or no
                    // price, the check is skipped.
                    model.currentItemLive.value?.let { currentOrderItem ->
                        currentOrderItem.price?.let { currentPrice ->
                            val priceFromCode = MathUtils.movePoint(MathUtils.parseOrZero(code.substring(30, 36), 0), 2)
                            if (priceFromCode < currentPrice) {
                                model.postScanError()
                                return
                            }
                        }
                    }
                }
                // Layout: "01", 14 digits, "21", 6 digits, separator, "93" with 4 digits,
                // separator at 31, "3103", then 6 digits (weight) at 36..41.
                42 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 24).isDigitsOnly()
                        || code[24] != '\u001D'
                        || !code.substring(25, 27).equals("93")
                        || !code.substring(27, 31).isDigitsOnly()
                        || code[31] != '\u001D'
                        || !code.substring(32, 36).equals("3103")
                        || !code.substring(36, 42).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 24)
                    val hash = code.substring(27, 31)
                    val weight = code.substring(36, 42)
                }
                // No prefix, digit or separator checks here; the only test is the price comparison
                // on the slices below.
                29 -> {
                    val mrp: String = code.substring(0, 14)
                    val gtin: String = code.substring(14, 21)
                    val serial: String = code.substring(21, 25)
                    model.currentItemLive.value?.let { currentOrderItem ->
                        currentOrderItem.price?.let { currentPrice ->
                            if (MrpHelper.calculateMrp(serial) < currentPrice) {
                                model.postScanError()
                                return
                            }
                        }
                    }
                    val hash: String = code.substring(25, 29)
                }
                // Layout: "01", 14 digits, "21", 6 digits, separator at 24, "91" with 4 digits,
                // separator at 31, then "92" with 44 digits for a total of 78.
                78 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 24).isDigitsOnly()
                        || code[24] != '\u001D'
                        || !code.substring(25, 27).equals("91")
                        || !code.substring(27, 31).isDigitsOnly()
                        || code[31] != '\u001D'
                        || !code.substring(32, 34).equals("92")
                        || !code.substring(34, 78).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 24)
                    val cryptoTail1 = code.substring(27, 31)
                    val cryptoTail2 = code.substring(34, 78)
                }
                // Layout: 20-digit serial at 18..37, separator at 38, "91" with 4 digits,
                // separator at 45, then "92" with 44 digits at 48..91.
                92 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 38).isDigitsOnly()
                        || code[38] != '\u001D'
                        || !code.substring(39, 41).equals("91")
                        || !code.substring(41, 45).isDigitsOnly()
                        || code[45] != '\u001D'
                        || !code.substring(46, 48).equals("92")
                        || !code.substring(48, 92).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 38)
                    val cryptoTail1 = code.substring(41, 45)
                    val cryptoTail2 = code.substring(48, 92)
                }
                20 -> {
                    // Needs exactly 2 word characters, a hyphen, 6 digits, a hyphen and 10 word
                    // characters, which is 20 characters and matches this branch.
                    if (!Regex("\\w{2}-\\d{6}-\\w{10}").matches(code)) {
                        model.postScanError()
                        return
                    }
                }
                // Same as the length 85 layout but with an 88-digit tail after "92" at 41..128.
                129 -> {
                    if (!code.startsWith("01")) {
                        model.postScanError()
                        return
                    }
                    if (!code.substring(2, 16).isDigitsOnly()
                        || !code.substring(16, 18).equals("21")
                        || !code.substring(18, 31).isDigitsOnly()
                        || code[31] != '\u001D'
                        || !code.substring(32, 34).equals("91")
                        || !code.substring(34, 38).isDigitsOnly()
                        || code[38] != '\u001D'
                        || !code.substring(39, 41).equals("92")
                        || !code.substring(41, 129).isDigitsOnly()) {
                        model.postScanError()
                        return
                    }
                    val gtin = code.substring(2, 16)
                    val serial = code.substring(18, 31)
                    val cryptoTail1 = code.substring(34, 38)
                    val cryptoTail2 = code.substring(41, 129)
                }
                else -> {
                    // Any length without a branch is rejected.
                    model.postScanError()
                    return
                }
            }
            // Publishes the code after any "?kiz=" stripping; this is what onConfirmClick later
            // stores on the item.
            model.scanResult.postValue(code)
        }

        // true when every character is printable ASCII without space ('!'..'~')
        fun String.isPrintableAscii(): Boolean = all { it in '!'..'~' }

        // true when every character is an ASCII digit
        fun String.isDigitsOnly(): Boolean = all { it in '0'..'9' }
    }
}
