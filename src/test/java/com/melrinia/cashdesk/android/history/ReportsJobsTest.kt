package com.melrinia.cashdesk.android.history

import android.view.View
import android.view.ViewGroup
import com.melrinia.cashdesk.android.activity.databinding.DialogValvotraReportBinding
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogCloseShiftBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenShiftBinding
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.activity.databinding.FragmentReportsBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentUserProfileBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import com.melrinia.cashdesk.android.activity.databinding.FragmentPeriodReportBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentIntoductionPaymentBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintByFdBinding
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import org.robolectric.shadows.ShadowDialog
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentSalesBinding
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.databinding.FragmentSalesGroupFilterFragmentBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogChooseTerminalBinding
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.stubs.devices.RecordingPrinter
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.orders.OnlineOrdersJobsTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** Shift and reports, reached from the drawer's reports entry, with the emulator KKM. */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest : AppTest() {

    private lateinit var user: UserContext

    private fun openReports(user: UserContext = cashier()): AppCompatActivity {
        this.user = user.apply { deviceIdentifier = "device-1" }
        runBlocking {
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, info = DeviceVendorInfo(EmulatorKkm.VENDOR, "Emulator", "1"), lastCheck = System.currentTimeMillis()))
        }
        val activity = startMain(user)
        drawer(activity, R.id.reportsFragment)
        assertTrue(waitFor { destination(activity) == "reportsFragment" })
        return activity
    }



    private fun reports(activity: AppCompatActivity): FragmentReportsBinding = binding(activity)

    /** The desk's payment terminal and its printer. */
    private fun terminalAndPrinter(user: UserContext) = runBlocking {
        database().terminalSettingsDao().insert(TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true, user.currentOrganization,
            mutableMapOf(), DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
        database().printerSettingsDao().insert(PrinterSettingEntity(1L, RecordingPrinter.ARTIFACT_ID, true, user.currentOrganization, null, DeviceVendorInfo("Printer")))
    }

    /** The long report of the payment terminal chosen in the terminal list is printed. */
    @Test
    fun terminalReportOfTheChosenTerminalIsPrinted() {
        val user = cashier()
        terminalAndPrinter(user)
        val activity = openReports(user)
        reports(activity).longReportButton.performClick() // hidden for good by the first commit's binding (README)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.positiveButton)!!.press()
        assertTrue(waitFor { destination(activity) == "chooseTerminalListDialog" })
        val list = binding<DialogChooseTerminalBinding>(activity).terminalList
        assertTrue(waitFor { list.childCount == 1 })
        list.getChildAt(0).press()
        assertTrue(waitFor { RecordingPrinter.paper.lines.any { it.startsWith("LONG_REPORT: оплат") } })
        assertTrue(RecordingPrinter.paper.lines.contains("Терминал ${DeskCardTerminal.TERMINAL_ID}"))
    }

    /** The reconciliation of totals, shown once a payment terminal is set up, prints the terminal's totals and clears them. */
    @Test
    fun reconciliationOfTotalsIsPrinted() {
        val user = cashier()
        terminalAndPrinter(user)
        DeskCardTerminal.operations.add(TransactionInfo(OperationStatus.SUCCESS, transactionId = "1", amount = BigDecimal("100")))
        val activity = openReports(user)
        assertTrue(waitFor { reports(activity).resetButton.visibility == View.VISIBLE })
        reports(activity).resetButton.press()
        assertTrue(waitFor { RecordingPrinter.paper.lines.contains("RECONCILIATION: оплат 1 на 100") })
        assertTrue(DeskCardTerminal.operations.isEmpty())
    }

    private fun session() = runBlocking {
        database().receiptSessionsDao().findLatestByOrganizationAndDevice(user.currentOrganization!!, user.deviceIdentifier!!)
    }

    private fun openShift(activity: AppCompatActivity) {
        reports(activity).openShiftButton.press()
        assertTrue(waitFor { destination(activity) == "openShiftDialog" })
        binding<DialogOpenShiftBinding>(activity).actionButton.press()
        assertTrue(waitFor { session()?.let { it.closed == null } == true })
        // The open ends once the new session is sent (its sync pass holds the sessions' lock that a close waits for).
        assertTrue(waitFor { backend.store().find("receipt_sessions", null, null).isNotEmpty() })
        assertTrue(waitFor { reports(activity).closeShiftButton.visibility == View.VISIBLE && reports(activity).openShiftButton.visibility == View.GONE })
    }

    /** The confirmed dialog opens a receipt session (saved in Room) on the emulator KKM and says so. */
    @Test
    fun openShiftOpensTheSession() {
        val activity = openReports()
        openShift(activity)
        assertTrue(texts(activity).contains(activity.getString(R.string.operation_done)))
    }

    /** The confirmed close ends the session and sends it, closed, to the backend. */
    @Test
    fun closeShiftClosesAndSendsTheSession() {
        val activity = openReports()
        openShift(activity)
        reports(activity).closeShiftButton.press()
        assertTrue(waitFor { destination(activity) == "closeShiftDialog" })
        binding<DialogCloseShiftBinding>(activity).closeButton.press()
        assertTrue(waitFor { session()?.closed != null })
        assertTrue(waitFor { backend.store().find("receipt_sessions", null, null).any { it.has("closed") && !it.get("closed").isJsonNull } })
    }

    /** A cashier who must check online orders is told of an unfinished one; the shift stays open. */
    @Test
    fun closeShiftWithAnUnfinishedOrderStopsAndSaysSo() {
        val user = cashier()
        user.permissions = user.permissions.clearBit(Permission.CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS.code)
        OnlineOrdersJobsTest.order(backend, 501, "A-501", "ACCEPTED", user.login, user.currentOrganization)
        val activity = openReports(user)
        openShift(activity)
        reports(activity).closeShiftButton.press()
        assertTrue(waitFor { destination(activity) == "closeShiftDialog" })
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.close_shift_check_orders)) })
        assertNull(session()!!.closed)
    }

    /** The cashier marks arrival and then departure in the profile; the server records the visit. */
    @Test
    fun profileMarksArrivalAndDeparture() {
        val activity = openReports()
        reports(activity).userProfileButton.performClick() // hidden for good by the first commit's binding (README)
        assertTrue(waitFor { destination(activity) == "userProfileFragment" })
        val profile = binding<FragmentUserProfileBinding>(activity)
        // "Отметить приход" shows once the last visit (none) has loaded.
        assertTrue(waitFor { profile.cameButton.isShown })
        profile.cameButton.press()
        assertTrue(waitFor { backend.store().find("visits", null, null).size == 1 })
        assertTrue(waitFor { profile.goneButton.isShown })
        profile.goneButton.press()
        assertTrue(waitFor { backend.store().find("visits", null, null).single().let { it.has("leavingTime") && !it.get("leavingTime").isJsonNull } })
        // Both times are shown (the departure's stayed --:--)
        assertTrue(waitFor { listOf(profile.workTimeText, profile.statusText).all { Regex("\\d\\d:\\d\\d").containsMatchIn(it.text) } })
        // While the last visit loads, the progress shows in place of the profile's texts.
        profile.viewModel!!.viewData.apply { showBreak = true; notifyPropertyChanged(365) }
        assertTrue(waitFor { profile.progressBar.isShown && !profile.userNameText.isShown })
    }

    /** A departure the server refuses (it has no open visit) is not shown as marked. */
    @Test
    fun profileDepartureRefusedByTheServerStaysUnmarked() {
        val activity = openReports()
        reports(activity).userProfileButton.performClick() // hidden for good by the first commit's binding (README)
        assertTrue(waitFor { destination(activity) == "userProfileFragment" })
        val profile = binding<FragmentUserProfileBinding>(activity)
        assertTrue(waitFor { profile.cameButton.isShown })
        profile.cameButton.press()
        assertTrue(waitFor { profile.goneButton.isShown })
        // The visit was closed elsewhere, so the server has none to close.
        backend.store().collection("visits").clear()
        profile.goneButton.press()
        assertTrue(waitFor { profile.viewModel!!.errorMessage.value != null })
        idle()
        assertTrue(profile.goneButton.isShown)
        assertEquals("--:--", profile.viewModel!!.viewData.endTime)
    }

    /**
     * The statistics open from the reports; the documents tab lists each goods group, its
     * subgroups under it, with what its goods sold for. The menu prints the documents tab's report by
     * payment types (the closed receipts' sales in cash and by card, the return) and mails it, prints the
     * sales tab and opens the goods groups filter, whose one chosen group the sales tab keeps to.
     */
    @Test
    fun statisticsShowTheGroupsOfTheDocuments() {
        val user = cashier()
        terminalAndPrinter(user)
        runBlocking {
            for ((id, name, parent) in listOf(Triple(10L, "Напитки", null), Triple(12L, "Чай", 10L), Triple(11L, "Tea", 12L), Triple(13L, "Coffee", null)))
                database().calretecDao().insert(NomenclatureEntity(id, user.currentOrganization, null, null, name, parent, null, 796L, null, BigDecimal("40"), null,
                    false, id % 2 == 0L, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null, false, 0, GoodsType.GOODS, null, null, null, null, false, true, null, false, null, null, null))
            val receipt = Receipt(type = ReceiptType.SALE, total = BigDecimal("120.00"), items = listOf(ReceiptItem(uid = "tea", name = "Tea", nomenclatureId = 11L,
                price = BigDecimal("40.00"), quantity = BigDecimal("2"), total = BigDecimal("80.00")), ReceiptItem(uid = "coffee", name = "Coffee", nomenclatureId = 13L,
                price = BigDecimal("40.00"), quantity = BigDecimal("1"), total = BigDecimal("40.00"))), payments = mutableMapOf(PaymentType.CASH to BigDecimal("120.00")))
            // The sale paid in cash, one paid by card, a return paid back in cash.
            for (closed in listOf(receipt, Receipt(total = BigDecimal("50.00"), payments = mutableMapOf(PaymentType.CARD to BigDecimal("50.00"))),
                    Receipt(type = ReceiptType.SALE_RETURN, total = BigDecimal("30.00"), payments = mutableMapOf(PaymentType.CASH to BigDecimal("30.00")))))
                database().receiptsDao().insertReceipt(ReceiptContainerEntity(cashierToken = "token", cashierFio = "Anna Ivanova",
                    status = ReceiptStatus.CLOSED, organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject, receipt = closed))
        }
        val activity = openReports(user)
        reports(activity).documentsButton.press()
        assertTrue(waitFor { destination(activity) == "statisticsFragment" })
        assertTrue(waitFor { texts(activity).containsAll(listOf(activity.getString(R.string.statistics_tab_documents), activity.getString(R.string.statistics_tab_sales))) })
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Напитки ${PriceFormat.format(BigDecimal.ZERO)}", "Чай ${PriceFormat.format(BigDecimal("80"))}")) })

        // The documents tab prints the report by payment types: the sales, in cash and by card, and the return.
        val sum = { s: String -> PriceFormat.format(BigDecimal(s)) }
        shadowOf(activity).clickMenuItem(R.id.menu_item_print)
        assertTrue(waitFor { RecordingPrinter.paper.lines.any { it.contains("ОТЧЕТ ПО ТИПАМ ОПЛАТ") } })
        val printed = RecordingPrinter.paper.lines.joinToString("\n") { it.replace(Regex(" +"), " ") }
        assertTrue(printed, printed.contains("ПРИХОД =${sum("170")}\nНАЛИЧНЫМИ =${sum("120")}\nБЕЗНАЛИЧНЫМИ =${sum("50")}\n"))
        assertTrue(printed, printed.contains("ВОЗВРАТ ПРИХОДА =${sum("30")}\nНАЛИЧНЫМИ =${sum("30")}\nБЕЗНАЛИЧНЫМИ =${sum("0")}\n"))

        shadowOf(activity).clickMenuItem(R.id.menu_item_email)
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        @Suppress("DEPRECATION")
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(mail, mail.startsWith("Чеки") && mail.contains("ПРИХОД = ${sum("170")} Кол-во чеков = 2\nНАЛИЧНЫМИ = ${sum("120")} Кол-во чеков = 1\n" +
            "БЕЗНАЛИЧНЫМИ = ${sum("50")} Кол-во чеков = 1\n") && mail.contains("ВОЗВРАТ ПРИХОДА = ${sum("30")} Кол-во чеков = 1\nНАЛИЧНЫМИ = ${sum("30")} Кол-во чеков = 1\n"))

        assertEquals(setOf("Tea", "Coffee"), sold(activity))
        // The sort by sum: its first tap puts the largest sum first, the next tap the smallest.
        val sales = top(activity).childFragmentManager.fragments.filterIsInstance<SalesFragment>().first { it.view != null }.requireView()
        for (order in listOf(listOf("Tea", "Coffee"), listOf("Coffee", "Tea"))) {
            DataBindingUtil.getBinding<FragmentSalesBinding>(sales)!!.nextButton.press()
            assertTrue(waitFor { texts(sales).filter { it == "Tea" || it == "Coffee" } == order })
        }
        RecordingPrinter.paper.lines.clear()
        shadowOf(activity).clickMenuItem(R.id.menu_item_print)
        assertTrue(waitFor { RecordingPrinter.paper.lines.any { it.contains("ОТЧЕТ ПО ПРОДАЖАМ") } })

        shadowOf(activity).clickMenuItem(R.id.menu_item_filter)
        assertTrue(waitFor { destination(activity) == "salesGroupFilterFragment" && texts(activity).containsAll(listOf("Напитки", "Чай")) })
        // One group chosen: the sales tab keeps to its goods, also when the filter is left unapplied later
        // (the tab's view, made again, loaded all goods: it raced the filter's load)
        views(activity.window.decorView).filterIsInstance<CheckBox>().forEach { it.isChecked = it.text == "Чай" }
        binding<FragmentSalesGroupFilterFragmentBinding>(activity).addButton.press()
        assertEquals(setOf("Tea"), sold(activity))
        shadowOf(activity).clickMenuItem(R.id.menu_item_filter)
        assertTrue(waitFor { destination(activity) == "salesGroupFilterFragment" })
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(setOf("Tea"), sold(activity))
    }

    /** Turned, the statistics screen is made again by the system with its tabs: the sales tab still lists the goods sold. */
    @Test
    fun statisticsComeBackWhenTheScreenIsMadeAgain() {
        val user = cashier()
        runBlocking {
            database().calretecDao().insert(NomenclatureEntity(11L, user.currentOrganization, null, null, "Tea", null, null, 796L, null, BigDecimal("40"), null,
                false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null, false, 0, GoodsType.GOODS, null, null, null, null, false, true, null, false, null, null, null))
            database().receiptsDao().insertReceipt(ReceiptContainerEntity(cashierToken = "token", cashierFio = "Anna Ivanova", status = ReceiptStatus.CLOSED,
                organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject, receipt = Receipt(type = ReceiptType.SALE, total = BigDecimal("40.00"),
                    items = listOf(ReceiptItem(uid = "tea", name = "Tea", nomenclatureId = 11L, price = BigDecimal("40.00"), quantity = BigDecimal("1"), total = BigDecimal("40.00"))))))
        }
        val activity = openReports(user)
        reports(activity).documentsButton.press()
        assertEquals(setOf("Tea"), sold(activity))
        activity.recreate()
        idle()
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        assertEquals(setOf("Tea"), sold(controller.get() as AppCompatActivity))
    }

    /** The goods that the statistics' sales tab lists once its loads are done. */
    private fun sold(activity: AppCompatActivity): Set<String> {
        assertTrue(waitFor { destination(activity) == "statisticsFragment" })
        views(activity.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = 1
        val sales = { top(activity).childFragmentManager.fragments.filterIsInstance<SalesFragment>().firstOrNull { it.view != null } }
        assertTrue(waitFor { sales()?.viewLifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true })
        assertTrue(waitFor { sales()!!.salesViewModel.viewModelScope.coroutineContext.job.children.none() })
        idle()
        return texts(sales()!!.requireView()).filter { it == "Tea" || it == "Coffee" }.toSet()
    }

    /**
     * The period reports of today: the goods report lists the goods the closed receipts
     * sold, with price and quantity; the cash in/out report the cash-in; the KKT operations report
     * the day's receipts.
     */
    @Test
    fun periodReportsListTheDaysSalesAndCashIns() {
        val activity = openReports()
        runBlocking {
            val receipt = Receipt(type = ReceiptType.SALE, total = BigDecimal("80.00"),
                items = listOf(ReceiptItem(uid = "tea", name = "Tea", price = BigDecimal("40.00"), quantity = BigDecimal("2"), total = BigDecimal("80.00"))))
            for (r in listOf(receipt, Receipt(type = ReceiptType.ENTRY_CASH, total = BigDecimal("500.00"))))
                database().receiptsDao().insertReceipt(ReceiptContainerEntity(cashierToken = "token", cashierFio = "Anna Ivanova",
                    status = ReceiptStatus.CLOSED, organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject, receipt = r))
        }
        val entries = listOf<(FragmentReportsBinding) -> View>({ it.goodsReportButton }, { it.introductionPaymentButton }, { it.hiddenButton })
        for ((entry, expected) in entries.zip(listOf(listOf("Tea", "=80.00"), listOf("Внесение №1"), listOf("Отчёт по кассовым операциям")))) {
            entry(reports(activity)).performClick() // hidden for good by the first commit's binding (README)
            assertTrue(waitFor { destination(activity) == "periodReportFragment" })
            binding<FragmentPeriodReportBinding>(activity).button.press()
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val text = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")
            assertTrue(text, expected.all { text.contains(it) })
            ShadowDialog.getLatestDialog().dismiss()
            nav(activity).popBackStack()
            assertTrue(waitFor { destination(activity) == "reportsFragment" })
        }
    }

    /**
     * A cash-in of the sum the presets add up to is registered on the KKM and
     * kept as a closed receipt; the X-report then shows it, the OFD button the KKM's queue, and the
     * cash-in document typed by its number is printed again.
     */
    @Test
    fun cashInThenXReportAndReprintByFd() {
        val user = cashier()
        // The OFD button shows with a payment terminal set up (the first commit's binding follows the view data's selected).
        terminalAndPrinter(user)
        val activity = openReports(user)
        openShift(activity)
        reports(activity).introductionNavButton.press()
        assertTrue(waitFor { destination(activity) == "introductionPaymentFragment" })
        val payment = binding<FragmentIntoductionPaymentBindingImpl>(activity)
        payment.button7.press()
        payment.button5.press()
        idle()
        assertEquals("600.00", payment.amountEditText.text.toString())
        payment.moneyButton.press()
        assertTrue(waitFor { destination(activity) == "reportsFragment" })
        val cashIn = EmulatorKkm.counters.receipts.last()
        assertEquals(ReceiptType.ENTRY_CASH to 0, cashIn.type to cashIn.total.compareTo(BigDecimal("600")))
        assertTrue(runBlocking { database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!) }
            .any { it.receipt.type == ReceiptType.ENTRY_CASH && it.status == ReceiptStatus.CLOSED && it.fiscalizationInfo != null })

        reports(activity).refreshButton.press()
        assertTrue(waitFor { reports(activity).xReportButton.visibility == View.VISIBLE })
        reports(activity).xReportButton.press()
        assertTrue(waitFor { texts(activity).any { it.contains("X-отчет") && it.contains("Внесение: 1, 600.00") } })
        assertTrue(waitFor { reports(activity).ofdExchangeStatusButton.isShown })
        reports(activity).ofdExchangeStatusButton.press()
        assertTrue(waitFor { texts(activity).any { it.startsWith("Неотправленных документов") } })

        val fd = EmulatorKkm.counters.documentNumber
        EmulatorKkm.paper.lines.clear()
        reports(activity).printFdButton.performClick() // hidden for good by the first commit's binding (README)
        assertTrue(waitFor { destination(activity) == "printByFdDialog" })
        val dialog = binding<DialogPrintByFdBinding>(activity)
        dialog.inputField.setText(fd.toString())
        dialog.confirmButton.press()
        assertTrue(waitFor { EmulatorKkm.paper.lines.any { it.contains("ФД $fd ") } })
        assertTrue(EmulatorKkm.paper.lines.any { it.contains("Внесение") })
    }

    /** An amount typed with a decimal comma is not a number the presets add to: a preset tapped says so and keeps the amount. */
    @Test
    fun cashInPresetOnACommaAmountSaysItIsWrong() {
        val activity = openReports()
        reports(activity).introductionNavButton.press()
        assertTrue(waitFor { destination(activity) == "introductionPaymentFragment" })
        val payment = binding<FragmentIntoductionPaymentBindingImpl>(activity)
        payment.amountEditText.setText("12,5")
        payment.button7.press()
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.field_not_correct)) })
        assertEquals("12,5", payment.amountEditText.text.toString())
    }

    /**
     * With the instalment plugin connected, the reports menu offers its reports; the full
     * one lists the day's orders and the short one sums them up, both on the printer.
     */
    @Test
    fun instalmentReportsArePrintedFullAndShort() {
        val user = cashier()
        runBlocking {
            database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!,
                OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name, mapOf("valid" to "true", "login" to "shop-1").toJson()))
            database().valvotraOrdersDao().insert(ValvotraOrderEntity("vo-1", user.currentOrganization, "u-1", "T1", "shop-1", "",
                ValvotraOrderStatus.COMPLETED, System.currentTimeMillis(), amount = BigDecimal("15000")))
            database().printerSettingsDao().insert(PrinterSettingEntity(1L, RecordingPrinter.ARTIFACT_ID, true, user.currentOrganization, null, DeviceVendorInfo("Printer")))
        }
        val activity = openReports(user)
        for ((button, title) in listOf(0 to "ПОЛНЫЙ ОТЧЁТ", 1 to "КРАТКИЙ ОТЧЁТ")) {
            idle()
            shadowOf(activity).clickMenuItem(R.id.menu_item_valvotra_report)
            assertTrue(waitFor { destination(activity) == "valvotraReportDialogFragment" })
            val dialog = binding<DialogValvotraReportBinding>(activity)
            idle()
            (dialog.root as ViewGroup).getChildAt(button).press()
            assertTrue("${texts(activity)} ${RecordingPrinter.paper.lines}", waitFor { RecordingPrinter.paper.lines.any { title in it } })
        }
        val lines = RecordingPrinter.paper.lines.toList()
        assertTrue(lines.toString(), lines.any { it.startsWith("Идентификатор") && it.endsWith("vo-1") })
        assertTrue(lines.toString(), lines.any { it.startsWith("Количество оплат") })
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
