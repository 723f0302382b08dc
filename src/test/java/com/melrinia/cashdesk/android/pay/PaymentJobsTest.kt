package com.melrinia.cashdesk.android.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.DaggerApp_HiltComponents_SingletonC
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReportsBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenShiftBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogValvotraOrderInfoBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailCashBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailMixedBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailV2Binding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptDiscountBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.history.row
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import com.melrinia.cashdesk.stubs.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowMediaPlayer
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddPrivateCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoFragment
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.melrinia.cashdesk.stubs.devices.RecordingPrinter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/** Payment and fiscalization of a retail receipt, with the emulator KKM. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest : AppTest() {

    private lateinit var user: UserContext



    /**
     * A sale receipt holding the goods, paid with the pay button of the sale receipts screen opened
     * from the drawer: the mark check or the payment screen opens.
     */
    private fun pay(activity: MainActivity, vararg goods: Pair<String, String>): Long =
        open(activity, *goods).also { binding<FragmentReceiptsRetailBinding>(activity).actionButton.press() }

    /**
     * The sale receipts screen opened from the drawer, with the goods (name to price, goods of the
     * catalogue) scanned into its receipt at the desk's scanner, as the cashier does.
     */
    private fun open(activity: MainActivity, vararg goods: Pair<String, String>): Long {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        drawer(activity, R.id.receiptsRetailFragment)
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && shown(activity) != null })
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        goods.forEachIndexed { i, (name, price) ->
            val code = "46000000001%02d".format(goods.indexOfFirst { it.first == name })
            good(name, price, code)
            assertTrue(QueueScanner.scan(code))
            assertTrue(waitFor { shown(activity)?.receipt?.items?.sumOf { it.quantity }?.toInt() == i + 1 })
        }
        return shown(activity)!!.id
    }

    /** The receipt on the sale receipts screen. */
    private fun shown(activity: MainActivity) = (top(activity) as? ReceiptsRetailFragment)?.viewModel?.currentReceipt

    private fun good(name: String, price: String, barcode: String?) = runBlocking {
        database().calretecDao().insert(NomenclatureEntity((name.hashCode() and 0xffffff).toLong(), user.currentOrganization, barcode, null, name, null, null, 796L, null,
            BigDecimal(price), null, false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
            false, 0, null, null, null, null, null, false, true, null, false, null, null, null))
    }

    /** The cashier's organization has the emulator KKM and the devices [devices] adds. */
    private fun startWithKkm(settings: Map<String, String> = emptyMap(), devices: suspend () -> Unit = {}): MainActivity {
        user = cashier()
        runBlocking {
            devices()
            database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, settings,
                DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
            // The cashier's membership in the organization, as the enter flow saves it.
            database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, "7700000000",
                "Anna", "Ivanova", "", "Кассир", "CASHIER", user.permissions.toString()))
        }
        return startMain(user)
    }

    /** Clicks the visible view that shows the text, as the cashier taps it. */
    private fun tap(activity: AppCompatActivity, text: String) {
        assertTrue("'$text' not shown in ${texts(activity)}", waitFor { texts(activity).contains(text) })
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.press()
        idle()
    }

    /** The fiscalization screen sends the receipt [id] to the KKM by itself and closes: waits for the KKM's fiscal data on the stored receipt. */
    private fun confirmFiscalization(id: Long) {
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null })
    }

    private fun storedReceipt(id: Long) = runBlocking { database().receiptsDao().findReceiptById(id) }

    /**
     * A receipt of scanned goods (one scanned twice) is paid in cash with change
     * (the cash screen shows the total and the change) and fiscalized on the emulator KKM, which
     * registers the total paid in cash; the stored receipt carries the fiscal data, and the
     * receipts screen comes back with a new empty receipt.
     */
    @Test
    fun aSaleIsPaidInCashAndFiscalizedOnTheKkm() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = pay(activity, "Milk" to "89.90", "Milk" to "89.90", "Bread" to "45.10")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        val choice = binding<FragmentPaymentRetailV2Binding>(activity)
        assertTrue(waitFor { choice.totalAmountText.text.toString() == PriceFormat.format(BigDecimal("224.90")) })
        tap(activity, activity.getString(R.string.cash))
        assertTrue(waitFor { destination(activity) == "cashRetailPaymentFragment" })
        val cash = binding<FragmentPaymentRetailCashBinding>(activity)
        assertTrue(waitFor { cash.cashbackText.text.toString() == PriceFormat.format(BigDecimal("224.90")) })
        cash.amountEditText.setText("300")
        assertTrue(waitFor { cash.amountLabelText.text.toString() == PriceFormat.format(BigDecimal("75.10")) && cash.submitButton.isEnabled })
        cash.submitButton.press()
        confirmFiscalization(id)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        val registered = EmulatorKkm.counters.receipts.last()
        assertEquals(listOf("Milk", "Bread"), registered.items.map { it.name })
        assertEquals(listOf("179.80", "45.10"), registered.items.map { it.totalAmount.toPlainString() })
        assertEquals(0, BigDecimal("224.90").compareTo(registered.payments[PaymentType.CASH]))
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null })
        val fiscal = storedReceipt(id)!!.fiscalizationInfo!!.fiscalInfo!!
        assertEquals(0, BigDecimal("224.90").compareTo(fiscal.sum))
        assertEquals(EmulatorKkm.FN_NUMBER, fiscal.fn)
        assertTrue(waitFor { backend.store().find("receipts", null, null).any { it["fiscalInfo"]?.asJsonObject?.get("fd")?.asString == fiscal.fd } })
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && shown(activity)?.let { it.id != id && it.receipt.items.isEmpty() } == true })
    }

    /**
     * The trade object's automatic loyalty: an active programme that no card belongs
     * to is attached to a cash sale by the payment screen, and its slip is printed after the
     * registration (printing is on for a receipt with the buyer's contact).
     */
    @Test
    fun aCashSaleGetsTheAutomaticProgrammeAndItsSlip() {
        val activity = startWithKkm()
        backend.store().put("loyalties", com.google.gson.JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", "Every sale"); addProperty("type", "DISCOUNT"); addProperty("status", "ACTIVE")
        })
        EmulatorKkm.paper.lines.clear()
        val id = open(activity, "Milk" to "89.90", "Bread" to "45.10")
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_customer_contacts)?.isEnabled == true })
        activity.findViewById<View>(R.id.image_customer_contacts)!!.press()
        fun person() = top(activity).childFragmentManager.fragments.firstOrNull { it is PrivateCustomerInfoFragment && it.view != null }
        assertTrue(waitFor { destination(activity) == "addCustomerInfoFragment" && person() != null })
        val form = DataBindingUtil.getBinding<FragmentAddPrivateCustomerInfoBinding>(person()!!.requireView())!!
        form.phoneCodeEditText.setText("+79001234567")
        form.saveButton.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && storedReceipt(id)?.receipt?.client != null })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.without_cashback))
        confirmFiscalization(id)
        val loyalty = storedReceipt(id)!!.loyaltyInfo!!
        assertTrue(loyalty.isAuto)
        assertEquals(listOf("Every sale"), loyalty.loyalties.values.map { it.name })
        assertTrue(EmulatorKkm.paper.lines.toString(), waitFor { EmulatorKkm.paper.lines.dropWhile { !it.contains("ПРОГРАММА ЛОЯЛЬНОСТИ") }.any { it.trim() == "Every sale" } })
    }

    /**
     * A discount without a loyalty card: 10 % typed on the receipt's discount screen lowers each line,
     * so the payment screen asks the lines' sum and the KKM's lines add up to its cash payment.
     */
    @Test
    fun aReceiptPercentWithoutACardReachesTheLines() {
        val activity = startWithKkm()
        val id = open(activity, "Cheese" to "420.00", "Wine" to "95.00", "Wine" to "95.00")
        activity.findViewById<View>(R.id.image_receipt_discount)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptDiscountFragment" })
        val form = binding<FragmentReceiptDiscountBinding>(activity)
        form.inputDiscount.setText("10")
        idle()
        form.buttonApply.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && storedReceipt(id)?.receipt?.discount?.signum() == 1 })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        assertTrue(waitFor { binding<FragmentPaymentRetailV2Binding>(activity).totalAmountText.text.toString() == PriceFormat.format(BigDecimal("549.00")) })
        tap(activity, activity.getString(R.string.without_cashback))
        confirmFiscalization(id)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.items?.map { it.name } == listOf("Cheese", "Wine") })
        val registered = EmulatorKkm.counters.receipts.last()
        assertEquals(listOf("378.00", "171.00"), registered.items.map { it.totalAmount.toPlainString() })
        assertEquals(0, BigDecimal("549.00").compareTo(registered.payments[PaymentType.CASH]))
    }

    /**
     * Cash without change, then "fiscalize later": the cash payment is the receipt's
     * total; the KKM fails, and the cashier puts the fiscalization off, so the receipt is closed and goes to the
     * server with no fiscal data, the KKM registers nothing and the receipts screen comes back.
     */
    @Test
    fun withoutChangeThenFiscalizeLater() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = payOnAFailingKkm(activity)
        assertTrue(waitFor { destination(activity) == "fiscalizationFragment" })
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Чек не зарегистрирован", "Повторить")) })
        tap(activity, "Позже")
        assertTrue(waitFor { storedReceipt(id)?.status == ReceiptStatus.CLOSED })
        val stored = storedReceipt(id)!!
        assertEquals(0, BigDecimal("120.50").compareTo(stored.receipt.payments[PaymentType.CASH]))
        assertTrue(stored.syncStatus in setOf(SyncStatus.READY, SyncStatus.SYNCED))
        assertNull(stored.fiscalizationInfo)
        assertEquals(before, EmulatorKkm.counters.receipts.size)
        assertTrue(waitFor { shown(activity)?.id.let { it != null && it != id } })
        idle()
        assertEquals("receiptsRetailFragment", destination(activity))
    }

    /** A receipt paid in cash without change while the KKM refuses receipts (out of paper). */
    private fun payOnAFailingKkm(activity: MainActivity): Long {
        val id = pay(activity, "Tea" to "120.50")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        EmulatorKkm.counters.failure = "Нет бумаги"
        tap(activity, activity.getString(R.string.without_cashback))
        return id
    }

    /** After a KKM failure: once the KKM works again, "Повторить" sends the receipt, and the KKM registers it once. */
    @Test
    fun aFailedFiscalizationIsRetried() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = payOnAFailingKkm(activity)
        assertTrue(waitFor { destination(activity) == "fiscalizationFragment" && texts(activity).contains("Повторить") })
        EmulatorKkm.counters.failure = null
        tap(activity, "Повторить")
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null })
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
    }

    /**
     * "Позже", then fiscalized from the history: the receipt goes to the server without fiscal data; fiscalized
     * later from its card in the history while the backend is down, it stays READY with its server id, and the next
     * sync sends only its fiscal data to that one server receipt, which leaves it SYNCED.
     */
    @Test
    fun aReceiptLeftForLaterIsFiscalizedFromItsCardIntoItsServerReceipt() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = payOnAFailingKkm(activity)
        tap(activity, "Позже")
        assertTrue(waitFor { storedReceipt(id)?.syncStatus == SyncStatus.SYNCED })
        val syncId = storedReceipt(id)!!.syncId
        EmulatorKkm.counters.failure = null
        drawer(activity, R.id.receiptsFragment)
        assertTrue(waitFor { row(activity, "№ $id") != null })
        row(activity, "№ $id")!!.press()
        assertTrue(waitFor { activity.findViewById<View>(R.id.receipt_fiscalize_button)?.isShown == true })
        val port = backend.port()
        backend.stop()
        activity.findViewById<View>(R.id.receipt_fiscalize_button)!!.press()
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null })
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
        // The fiscalization screen closes once its send of the fiscal data has failed.
        assertTrue(waitFor { destination(activity) != "fiscalizationFragment" })
        assertEquals(SyncStatus.READY to syncId, storedReceipt(id)!!.let { it.syncStatus to it.syncId })
        backend = BackendServer.start(backend.store(), port)
        // The next sync, as the history's pull-down runs it, posts the receipt no second time.
        drawer(activity, R.id.receiptsFragment)
        val refresh = binding<FragmentReceiptsBinding>(activity).refreshLayout.apply { isRefreshing = true }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { !refresh.isRefreshing })
        val receipts = backend.store().find("receipts", null, null)
        assertEquals(1, receipts.size)
        assertEquals(storedReceipt(id)!!.fiscalizationInfo!!.fiscalInfo!!.fd, receipts[0]["fiscalInfo"].asJsonObject["fd"].asString)
        assertEquals(SyncStatus.SYNCED to receipts[0]["id"].asLong, storedReceipt(id)!!.let { it.syncStatus to it.syncId })
    }

    /**
     * A shift opened in the reports, then two receipts paid in cash: both go into the
     * shift's session, and the shift's statistics count both.
     */
    @Test
    fun twoReceiptsOfAShiftShareItsSessionAndStatistics() {
        val activity = startWithKkm()
        drawer(activity, R.id.reportsFragment)
        binding<FragmentReportsBinding>(activity).openShiftButton.press()
        assertTrue(waitFor { destination(activity) == "openShiftDialog" })
        binding<DialogOpenShiftBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "reportsFragment" && binding<FragmentReportsBinding>(activity).closeShiftButton.isShown })
        val session = runBlocking { database().receiptSessionsDao().findLatestByOrganizationAndDevice(user.currentOrganization!!, user.deviceIdentifier!!) }!!
        val ids = listOf(arrayOf("Milk" to "89.90"), arrayOf("Milk" to "89.90", "Bread" to "45.10")).map { goods ->
            pay(activity, *goods).also { id ->
                assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
                tap(activity, activity.getString(R.string.without_cashback))
                confirmFiscalization(id)
                assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && shown(activity)?.id.let { it != null && it != id } })
            }
        }
        assertEquals(listOf(session.internalSession, session.internalSession), ids.map { storedReceipt(it)!!.internalSession })
        drawer(activity, R.id.reportsFragment)
        binding<FragmentReportsBinding>(activity).documentsButton.press()
        assertTrue(waitFor { destination(activity) == "statisticsFragment" })
        assertTrue(texts(activity).toString(), waitFor { texts(activity).contains("Корневая группа ${PriceFormat.format(BigDecimal("224.90"))}") })
    }

    private fun startWithTerminal(balance: String? = null) = startWithKkm {
        database().terminalSettingsDao().insert(TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true, user.currentOrganization,
            listOfNotNull(balance?.let { DeskCardTerminal.BALANCE to it }).toMap().toMutableMap(), DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
    }

    /**
     * The receipt is paid by bank card on the desk's terminal: the terminal takes the
     * receipt's total, its slip is printed on the KKM, the receipt keeps the terminal's transaction
     * and goes on to fiscalization, where the KKM registers the card payment.
     */
    @Test
    fun aCardPaymentGoesThroughTheTerminalThenTheKkm() {
        val activity = startWithTerminal()
        val before = EmulatorKkm.counters.receipts.size
        val charged = DeskCardTerminal.operations.size
        val id = pay(activity, "Coffee" to "150.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.credit_card))
        assertTrue(waitFor { DeskCardTerminal.operations.size > charged })
        val operation = DeskCardTerminal.operations.last()
        assertEquals(0, BigDecimal("150.00").compareTo(operation.amount))
        assertTrue(waitFor { EmulatorKkm.paper.lines.any { it == "Операция ${operation.transactionId}" } })
        assertTrue(waitFor { storedReceipt(id)?.transactionInfo?.transactionId == operation.transactionId })
        confirmFiscalization(id)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(0, BigDecimal("150.00").compareTo(EmulatorKkm.counters.receipts.last().payments[PaymentType.CARD]))
    }

    /**
     * A good scanned right after a card sale (while the sale is fiscalized) goes onto a new receipt
     * once the receipts screen is back; the paid receipt stays closed with its goods, fiscal data and session.
     */
    @Test
    fun aGoodScannedRightAfterACardSaleGoesOntoANewReceipt() {
        val activity = startWithTerminal()
        val before = EmulatorKkm.counters.receipts.size
        val charged = DeskCardTerminal.operations.size
        val id = pay(activity, "Tea" to "128.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        good("Apples", "57.30", "4600000000300")
        tap(activity, activity.getString(R.string.credit_card))
        assertTrue(waitFor { DeskCardTerminal.operations.size > charged })
        assertTrue(QueueScanner.scan("4600000000300"))
        val paid = paidAloneWhileTheNewReceiptTakesApples(activity, id, before)
        assertTrue(paid.fiscalizationInfo != null && paid.internalSession != null)
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
    }

    /** Once the card sale of Tea is fiscalized, the receipts screen shows a new receipt of the scanned Apples alone; the paid one is closed with Tea only. */
    private fun paidAloneWhileTheNewReceiptTakesApples(activity: MainActivity, id: Long, before: Int): com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity {
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null && EmulatorKkm.counters.receipts.size > before })
        assertTrue(waitFor { shown(activity)?.let { it.id != id && it.receipt.items.map { i -> i.name } == listOf("Apples") } == true })
        idle()
        val paid = storedReceipt(id)!!
        assertEquals(ReceiptStatus.CLOSED, paid.status)
        assertEquals(listOf("Tea"), paid.receipt.items.map { it.name })
        return paid
    }

    /**
     * A good scanned while "Оплата чека" is up goes onto the new receipt once the card
     * sale is fiscalized; the paid receipt keeps its own goods, and the KKM registers it with its one line.
     */
    @Test
    fun aGoodScannedOnThePaymentScreenGoesOntoTheNewReceipt() {
        val activity = startWithTerminal()
        val before = EmulatorKkm.counters.receipts.size
        val id = pay(activity, "Tea" to "128.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        good("Apples", "57.30", "4600000000300")
        assertTrue(QueueScanner.scan("4600000000300"))
        tap(activity, activity.getString(R.string.credit_card))
        paidAloneWhileTheNewReceiptTakesApples(activity, id, before)
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
        assertEquals(listOf("Tea"), EmulatorKkm.counters.receipts.last().items.map { it.name })
    }

    /**
     * A good scanned, one taken from the receipt's catalogue and one read by
     * the camera are paid part in cash, part by card: the terminal takes the card part and the KKM
     * registers both parts of the receipt's total.
     */
    @Test
    fun scannedCatalogueAndCameraGoodsArePaidMixed() {
        val activity = startWithTerminal()
        val before = EmulatorKkm.counters.receipts.size
        val id = open(activity, "Milk" to "89.90")
        good("Bread", "45.10", null)
        activity.findViewById<View>(R.id.add_nomenclature_button)!!.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        val catalogue = binding<FragmentCalretecBinding>(activity)
        val list = catalogue.dimView as RecyclerView
        assertTrue(waitFor { (0 until list.childCount).any { "Bread" in texts(list.getChildAt(it)) } && !catalogue.viewModel!!.viewData.busy.get() })
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Bread" in texts(it) }.press()
        assertTrue(waitFor { storedReceipt(id)!!.receipt.items.size == 2 })
        catalogue.overlayView.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && shown(activity) != null })
        good("Tea", "120.50", "4600000000200")
        activity.findViewById<View>(R.id.image_barcode_scanner)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptMultiScanBarcodeFragment" && top(activity).view != null })
        idle()
        ReceiptMultiScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(top(activity), "4600000000200")
        assertTrue(waitFor { storedReceipt(id)!!.receipt.items.size == 3 })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { shown(activity)?.receipt?.items?.size == 3 })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.payment_mixed))
        assertTrue(waitFor { destination(activity) == "mixedRetailPaymentFragment" })
        val mixed = binding<FragmentPaymentRetailMixedBinding>(activity)
        assertTrue(waitFor { mixed.totalText.text.toString() == PriceFormat.format(BigDecimal("255.50")) })
        mixed.cashEditText.setText("100")
        mixed.cardEditText.setText("155.50")
        assertTrue(waitFor { mixed.submitButton.isEnabled })
        val charged = DeskCardTerminal.operations.size
        mixed.submitButton.press()
        assertTrue(waitFor { DeskCardTerminal.operations.size > charged })
        assertEquals(0, BigDecimal("155.50").compareTo(DeskCardTerminal.operations.last().amount))
        confirmFiscalization(id)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        val registered = EmulatorKkm.counters.receipts.last()
        assertEquals(listOf("Milk", "Bread", "Tea"), registered.items.map { it.name })
        assertEquals(0, BigDecimal("100").compareTo(registered.payments[PaymentType.CASH]))
        assertEquals(0, BigDecimal("155.50").compareTo(registered.payments[PaymentType.CARD]))
    }

    /** A declined card payment: a card without the money leaves the receipt unpaid and the KKM untouched. */
    @Test
    fun aDeclinedCardLeavesTheReceiptUnpaid() {
        val activity = startWithTerminal(balance = "100")
        val before = EmulatorKkm.counters.receipts.size
        val charged = DeskCardTerminal.operations.size
        val id = pay(activity, "Coffee" to "150.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.credit_card))
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.card_payment_error)) })
        assertEquals("cardPaymentFragment", destination(activity))
        assertEquals(charged, DeskCardTerminal.operations.size)
        assertNull(storedReceipt(id)!!.transactionInfo)
        assertEquals(before, EmulatorKkm.counters.receipts.size)
    }

    /** The pre-check of the receipt on screen prints on the printer: its goods and total. */
    @Test
    fun aPreCheckPrintsTheReceiptsGoodsAndTotal() {
        val activity = startWithKkm {
            database().printerSettingsDao().insert(PrinterSettingEntity(1L, RecordingPrinter.ARTIFACT_ID, true, user.currentOrganization, null, DeviceVendorInfo("Printer")))
            // The pre-check setting on: the preference "print_precheck" that the workplace template writes; the
            // receipt settings screen hides its switch (first commit's ReceiptSettingsFragment).
            (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).prefsProvider.get().setBoolean(BoolPref.PRINT_PRECHECK, true)
        }
        open(activity, "Milk" to "89.90", "Bread" to "45.10")
        val printed = RecordingPrinter.paper.lines.size
        activity.findViewById<View>(R.id.image_print_precheck)!!.press()
        assertTrue(waitFor { RecordingPrinter.paper.lines.size > printed })
        val precheck = RecordingPrinter.paper.lines.drop(printed)
        assertTrue(precheck.toString(), precheck.any { it.startsWith("Milk") } && precheck.any { it.startsWith("Bread") })
        assertTrue(precheck.toString(), precheck.any { it.contains("Итого: 135") })
    }

    /**
     * An instalment purchase. The cashier picks the instalment plan: an order for the
     * receipt's total is created with the plugin and shown as a QR; once the buyer completes it,
     * the order's state is shown and the receipt goes on to fiscalization on the KKM, then back to the receipts.
     */
    @Test
    fun anInstalmentOrderIsCompletedThenFiscalized() {
        val activity = startWithKkm {
            // The organization's instalment plugin, as the device keeps it.
            database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!,
                OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name, mapOf("valid" to "true", "login" to "shop-1").toJson()))
        }
        val before = EmulatorKkm.counters.receipts.size
        pay(activity, "Sofa" to "15000.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.payment_valvotra))
        val orders = backend.store().collection("valvotra_orders")
        assertTrue("${destination(activity)} ${texts(activity)} ${backend.requests().map { it.toString() }.filter { "valvotra" in it }}", waitFor { destination(activity) == "valvotraScanFragment" && orders.isNotEmpty() })
        val order = orders.values.single()
        assertEquals(0, BigDecimal("15000.00").compareTo(order.get("amount").asBigDecimal))
        assertEquals("shop-1", order.getAsJsonObject("subPartner").get("login").asString)
        // The buyer completes the order on the phone; the screens poll it every few seconds.
        order.addProperty("status", "COMPLETED")
        assertTrue(waitLong { EmulatorKkm.counters.receipts.size > before })
        assertEquals(listOf("Sofa"), EmulatorKkm.counters.receipts.last().items.map { it.name })
        // The fiscalized instalment ends on the receipts screen (where the order dialog's close goes), the KKM got it once.
        assertTrue(destination(activity), waitLong { destination(activity) == "receiptsRetailFragment" })
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
    }

    /** An instalment order the buyer let expire; the order dialog's close button goes back to the receipts, nothing fiscalized. */
    @Test
    fun anExpiredInstalmentOrderIsClosedFromItsDialog() {
        val activity = startWithKkm {
            database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!,
                OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name, mapOf("valid" to "true", "login" to "shop-1").toJson()))
        }
        val before = EmulatorKkm.counters.receipts.size
        pay(activity, "Sofa" to "15000.00")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.payment_valvotra))
        val orders = backend.store().collection("valvotra_orders")
        assertTrue(waitFor { destination(activity) == "valvotraScanFragment" && orders.isNotEmpty() })
        orders.values.single().addProperty("status", "CANCELLED")
        assertTrue(destination(activity), waitLong { destination(activity) == "valvotraOrderInfoFragment" })
        val dialog = binding<DialogValvotraOrderInfoBindingImpl>(activity)
        assertTrue(waitLong { dialog.primaryButton.isShown && dialog.primaryButton.text.toString() == activity.getString(R.string.close) })
        dialog.primaryButton.press()
        assertTrue(destination(activity), waitLong { destination(activity) == "receiptsRetailFragment" })
        assertEquals(before, EmulatorKkm.counters.receipts.size)
    }

    /** Like waitFor, for screens that poll every few seconds of the app's clock. */
    private fun waitLong(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        return condition()
    }
}
