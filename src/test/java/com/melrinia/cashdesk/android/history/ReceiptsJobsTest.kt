/*
 * Seeds closed receipts straight into Room, opens the main screen, goes to the receipt history
 * through the drawer and checks what the history and a receipt's card do. Each test seeds the
 * database first, then opens the screens. Rows are found by walking the window's view tree for
 * RecyclerView children whose texts contain "№ " and a number. After each press, the test polls
 * with waitFor for an effect on the emulator KKM, the recording printer, the fake backend, the
 * database or the current navigation destination, since the screens answer on background work.
 */
package com.melrinia.cashdesk.android.history

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.google.gson.JsonObject
import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Assert.assertTrue
import com.melrinia.cashdesk.android.activity.databinding.FragmentFiscalizationBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogSearchOnServerBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsFilterBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptSendReportBinding
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import org.junit.Test
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.stubs.devices.RecordingPrinter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.EnumMap
import java.util.Calendar
import java.util.GregorianCalendar

/** A closed cash sale of one item, as the sale screen leaves it. */
internal fun AppTest.sale(user: UserContext, name: String, price: String, sync: SyncStatus, syncId: Long? = null): Long = runBlocking {
    // One line whose uid and name are both the given name, with price, line total, receipt total
    // and a single cash payment all of one amount: sale(user, "Tea", "50.00", READY) gives Tea
    // 50.00, total 50.00, payments {CASH: 50.00}.
    val receipt = Receipt(
        type = ReceiptType.SALE,
        items = listOf(ReceiptItem(uid = name, name = name, price = BigDecimal(price), total = BigDecimal(price))),
        total = BigDecimal(price),
        payments = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java).apply { put(PaymentType.CASH, BigDecimal(price)) }
    )
    // The receipt is saved as CLOSED under the user's current organization and trade object;
    // syncId links it to a server record when given.
    val entity = ReceiptContainerEntity(
        cashierToken = "token", cashierFio = "Anna Ivanova", status = ReceiptStatus.CLOSED,
        organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject,
        receipt = receipt, syncStatus = sync, syncId = syncId
    )
    // The insert's result is not used; the id is read back by the query below.
    database().receiptsDao().insertReceipt(entity)
    // The id is found by re-querying the organization's receipts of the same sync status and
    // taking the first whose first line has this name. A test's names must therefore differ among
    // receipts of one status, and first throws when nothing matches.
    database().receiptsDao().findReceiptsByOrganizationAndSyncStatus(user.currentOrganization!!, sync).first { it.receipt.items[0].name == name }.id
}

/**
 * Registers the emulator KKM as the organization's KKM with id 1 and a last check of now; tests
 * call it before opening any screen.
 */
internal fun AppTest.withKkm(user: UserContext) = runBlocking {
    database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization,
        info = DeviceVendorInfo(EmulatorKkm.VENDOR, "Emulator", "1"), lastCheck = System.currentTimeMillis()))
    // The cashier's membership in the organization, as the enter flow saves it (fiscalization reads it).
    database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, "7700000000",
        "Anna", "Ivanova", "", "Кассир", "CASHIER", user.permissions.toString()))
}

/** Opens the history and the receipt [id] in it. */
internal fun AppTest.openReceipt(user: UserContext, id: Long): AppCompatActivity {
    // Waiting for the row covers the list loading after the screen opens; row returns null until
    // the adapter has laid it out.
    val activity = openReceipts(user)
    assertTrue(waitFor { row(activity, "№ $id") != null })
    row(activity, "№ $id")!!.press()
    // The destination alone is not enough: the card must also show the receipt's number, so
    // callers find its buttons on the loaded receipt.
    assertTrue(waitFor { destination(activity) == "receiptFragment" && texts(activity).any { it.contains("№ $id") } })
    return activity
}

/**
 * startMain opens the main screen for the user, and the drawer entry navigates to the history,
 * whose destination is awaited before returning.
 */
internal fun AppTest.openReceipts(user: UserContext): AppCompatActivity {
    val activity = startMain(user)
    drawer(activity, R.id.receiptsFragment)
    assertTrue(waitFor { destination(activity) == "receiptsFragment" })
    return activity
}

/**
 * Depth-first; a RecyclerView is returned without looking inside it, so lists nested in a list's
 * rows are not returned on their own.
 */
internal fun lists(view: View): List<RecyclerView> = when (view) {
    is RecyclerView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Only rows currently attached to a RecyclerView are searched, and the text is matched as a
 * substring, so "№ 1" also matches a row showing "№ 12".
 */
internal fun AppTest.row(activity: AppCompatActivity, text: String): View? =
    lists(activity.window.decorView).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .firstOrNull { texts(it).any { t -> t.contains(text) } }

/** The receipt history, reached from the drawer's receipts entry. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobsTest : AppTest() {

    /**
     * Set at the start of each test; lateinit throws if read before.
     */
    private lateinit var user: UserContext

    /** The history lists the receipts; pulling it down uploads the ready ones to the server. */
    @Test
    fun historyListsAndSyncsTheReceipts() {
        user = cashier()
        val ready = sale(user, "Tea", "50.00", SyncStatus.READY)
        // A receipt of a year ago, on the same day number.
        val yearAgo = GregorianCalendar().apply { add(Calendar.YEAR, -1) }.time
        val old = sale(user, "Salt", "20.00", SyncStatus.SYNCED)
        // The receipt's changed time is moved to a year ago, so it falls on a day of its own and
        // gets its own date heading.
        runBlocking { database().receiptsDao().run { updateReceipt(findReceiptById(old)!!.apply { changed = yearAgo.time }) } }
        val activity = openReceipts(user)
        assertTrue(waitFor { row(activity, "№ $ready") != null })
        // Each day's first receipt is headed by its date.
        assertTrue(texts(row(activity, "№ $ready")!!).contains(DateFormat.getDateInstance().format(Date())))
        assertTrue(texts(row(activity, "№ $old")!!).contains(DateFormat.getDateInstance().format(yearAgo)))
        val refresh = views(activity.window.decorView).first { it is SwipeRefreshLayout }
        // Reads SwipeRefreshLayout's private listener field by reflection and calls it directly,
        // standing in for a pull-down gesture; it depends on that private field's name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        // The upload reaches the fake backend's receipts collection first; the local status
        // changes after that.
        assertTrue(waitFor { backend.store().find("receipts", null, null).isNotEmpty() })
        // Only the READY receipt is checked to have become SYNCED; the old one was already SYNCED.
        assertTrue(waitFor { runBlocking { database().receiptsDao().findReceiptsByOrganizationAndSyncStatus(user.currentOrganization!!, SyncStatus.SYNCED) }.any { it.id == ready } })
    }

    /** A receipt of the history shows its items and status. */
    @Test
    fun receiptShowsItsLines() {
        user = cashier()
        val id = sale(user, "Coffee", "120.00", SyncStatus.SYNCED)
        val activity = openReceipts(user)
        assertTrue(waitFor { row(activity, "№ $id") != null })
        row(activity, "№ $id")!!.press()
        assertTrue(waitFor { destination(activity) == "receiptFragment" && texts(activity).any { it.contains("Coffee") } })
        // The card shows the CLOSED status by its description text.
        assertTrue(texts(activity).any { it.contains(ReceiptStatus.CLOSED.description) })
    }

    /** A line of the receipt that has a modifier shows the modifier under it. */
    @Test
    fun receiptShowsTheModifiersOfALine() {
        user = cashier()
        val id = sale(user, "Coffee", "120.00", SyncStatus.SYNCED)
        // The modifier's parentUid "Coffee" refers to the first line, because sale sets each
        // line's uid to its name.
        runBlocking { database().receiptsDao().run { updateReceipt(findReceiptById(id)!!.apply { receipt.items += ReceiptItem(uid = "Syrup", name = "Syrup", parentUid = "Coffee") }) } }
        val activity = openReceipt(user, id)
        assertTrue(waitFor { texts(activity).containsAll(listOf(app.getString(R.string.receipt_item_modifiers), "Syrup")) })
    }

    /** The copy of a receipt is printed on the KKM. */
    @Test
    fun printCopyPrintsTheReceiptOnTheKkm() {
        user = cashier()
        withKkm(user)
        val id = sale(user, "Juice", "80.00", SyncStatus.SYNCED)
        // Earlier output is cleared so the check below sees only this print's lines.
        EmulatorKkm.paper.lines.clear()
        val activity = openReceipt(user, id)
        activity.findViewById<View>(R.id.receipt_print_button)!!.press()
        assertTrue(waitFor { EmulatorKkm.paper.lines.any { it.contains("Juice") } })
        // The copy dialog closes itself once printed.
        assertTrue(waitFor { destination(activity) == "receiptFragment" })
    }

    /** The receipt is sent to the e-mail typed in; the server gets the request. */
    @Test
    fun sendMailsTheReceiptThroughTheServer() {
        user = cashier()
        // The server record is created first and its id is passed as syncId, so the local receipt
        // is tied to a receipt the backend holds.
        val serverId = backend.store().put("receipts", JsonObject().apply { addProperty("organizationId", user.currentOrganization) }).toLong()
        val id = sale(user, "Water", "30.00", SyncStatus.SYNCED, serverId)
        val activity = openReceipt(user, id)
        activity.findViewById<View>(R.id.receipt_send_button)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptSendFragement" })
        // The send page is the last child fragment of the navigation host's primary fragment.
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
        views(page).filterIsInstance<EditText>().first().setText("buyer@example.com")
        // The send button shows once the typed address is a valid e-mail.
        val send = views(page).filterIsInstance<Button>().single()
        assertTrue(waitFor { send.isShown })
        send.press()
        // The request's path and its query, which carries the typed address, are both checked.
        assertTrue(waitFor { backend.requests().any { it.path.contains("receipts/resend") && it.query.orEmpty().contains("buyer") } })
        assertTrue(waitFor { destination(activity) == "receiptFragment" })
    }

    /** The return of a sold receipt opens among the retail receipts as a refund of it, a second return too. */
    @Test
    fun returnMakesARefundOfTheSale() {
        user = cashier()
        val id = sale(user, "Soup", "150.00", SyncStatus.SYNCED)
        val other = sale(user, "Tea", "50.00", SyncStatus.SYNCED)
        val activity = openReceipt(user, id)
        // The sale's key is what a refund stores as its mainReceiptId.
        val key = runBlocking { database().receiptsDao().findReceiptById(id)!!.key }
        // The retail receipts screen's beeps, which Robolectric's media player plays only when told of them.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        activity.findViewById<View>(R.id.receipt_return_button)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // single() also checks that the return made exactly one refund for this sale.
        val refund = runBlocking { database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!) }.single { it.mainReceiptId == key }
        assertEquals(ReceiptType.SALE_RETURN, refund.receipt.type)
        assertEquals(listOf("Soup"), refund.receipt.items.map { it.name })
        // A second return, from another sale's card: its refund copy is the receipt on screen, the one "Оплатить" pays.
        drawer(activity, R.id.receiptsFragment)
        assertTrue(waitFor { destination(activity) == "receiptsFragment" && row(activity, "№ $other") != null })
        row(activity, "№ $other")!!.press()
        assertTrue(waitFor { destination(activity) == "receiptFragment" && texts(activity).any { it.contains("№ $other") } })
        activity.findViewById<View>(R.id.receipt_return_button)!!.press()
        // The second refund is checked on the retail screen's current receipt rather than in the
        // database, as the one the pay button acts on.
        assertTrue(waitFor { (top(activity) as? ReceiptsRetailFragment)?.viewModel?.currentReceipt?.receipt?.items?.map { it.name } == listOf("Tea") })
    }

    /**
     * The history's search opens the search dialog; searching today's period keeps only the
     * day's closed receipts that the KKM registered (they have a fiscal document number).
     */
    @Test
    fun searchKeepsTheDaysFiscalReceipts() {
        user = cashier()
        val fiscal = sale(user, "Bread", "40.00", SyncStatus.SYNCED)
        val plain = sale(user, "Milk", "60.00", SyncStatus.SYNCED)
        val old = sale(user, "Salt", "20.00", SyncStatus.SYNCED)
        runBlocking {
            val dao = database().receiptsDao()
            // The fiscal info differs only in its fiscal document number fd; the other values are
            // fixed.
            fun info(fd: String) = FiscalizationInfo(OperationStatus.SUCCESS, receiptNumber = 7,
                fiscalInfo = FiscalInfo(ReceiptType.SALE, "9999078900001234", fd, "123", System.currentTimeMillis(), BigDecimal("40.00")))
            dao.updateReceipt(dao.findReceiptById(fiscal)!!.apply { fiscalizationInfo = info("4711") })
            // The old receipt is fiscal but its changed time is 3 × 86,400,000 ms, three days,
            // back, outside today's period.
            dao.updateReceipt(dao.findReceiptById(old)!!.apply { fiscalizationInfo = info("4700"); changed = System.currentTimeMillis() - 3 * 86_400_000L })
        }
        val activity = openReceipts(user)
        val list = lists(activity.window.decorView).first()
        // All three receipts are listed before the search: fiscal today, plain today and fiscal
        // three days ago.
        assertTrue(waitFor { list.adapter?.itemCount == 3 })
        binding<FragmentReceiptsBindingImpl>(activity).searchButton.press()
        assertTrue(waitFor { destination(activity) == "searchReceiptsDialog" })
        // The dialog is confirmed with its defaults, today's period; only Bread is both of today
        // and fiscal, so one row is left.
        binding<DialogSearchOnServerBinding>(activity).button.press()
        assertTrue(waitFor { destination(activity) == "receiptsFragment" && list.adapter?.itemCount == 1 })
        // The remaining row shows the fiscal document number 4711 after "№ ".
        assertTrue(waitFor { row(activity, "№ 4711") != null })
    }

    /** The menu deletes the receipts the server has; one not sent stays. */
    @Test
    fun theMenuDeletesTheSyncedReceipts() {
        user = cashier()
        val synced = sale(user, "Bread", "40.00", SyncStatus.SYNCED)
        // NOT_SYNC marks a receipt the server does not have yet.
        val unsent = sale(user, "Milk", "60.00", SyncStatus.NOT_SYNC)
        val activity = openReceipts(user)
        assertTrue(waitFor { row(activity, "№ $synced") != null })
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete)
        assertTrue(waitFor { lists(activity.window.decorView).first().adapter?.itemCount == 0 })
        // Only the unsent receipt is left in the database for the organization.
        assertEquals(listOf(unsent), runBlocking { database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!) }.map { it.id })
    }

    /** A sum typed in the toolbar's search keeps the receipts of that sum. */
    @Test
    fun theToolbarSearchFindsTheReceiptOfTheSum() {
        user = cashier()
        sale(user, "Bread", "40.00", SyncStatus.SYNCED)
        val milk = sale(user, "Milk", "60.00", SyncStatus.SYNCED)
        val activity = openReceipts(user)
        val list = lists(activity.window.decorView).first()
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        views(activity.window.decorView).filterIsInstance<Toolbar>().first().menu.findItem(R.id.action_search).expandActionView()
        // The query is submitted at once; "60" keeps Milk's 60.00 and drops Bread's 40.00.
        views(activity.window.decorView).filterIsInstance<SearchView>().first().setQuery("60", true)
        assertTrue(waitFor { list.adapter?.itemCount == 1 && row(activity, "№ $milk") != null })
    }

    /** A card receipt's slip and the receipt's link are printed again on the printer. */
    @Test
    fun slipCopyAndLinkArePrinted() {
        user = cashier()
        // A recording printer set up for the organization receives the slip and the link.
        runBlocking { database().printerSettingsDao().insert(PrinterSettingEntity(1L, RecordingPrinter.ARTIFACT_ID, true, user.currentOrganization, null, DeviceVendorInfo("Printer"))) }
        val id = sale(user, "Cake", "90.00", SyncStatus.SYNCED)
        runBlocking {
            val dao = database().receiptsDao()
            // The slip is one string with line breaks; the printer records it as three separate
            // lines.
            dao.updateReceipt(dao.findReceiptById(id)!!.apply { transactionInfo = TransactionInfo(OperationStatus.SUCCESS, slips = listOf("ОПЛАТА\nСумма 90.00\nОДОБРЕНО")) })
        }
        RecordingPrinter.paper.lines.clear()
        val activity = openReceipt(user, id)
        activity.findViewById<View>(R.id.receipt_print_slip_button)!!.press()
        assertTrue(waitFor { RecordingPrinter.paper.lines.containsAll(listOf("ОПЛАТА", "Сумма 90.00", "ОДОБРЕНО")) })
        assertTrue(waitFor { destination(activity) == "receiptFragment" })
        activity.findViewById<View>(R.id.receipt_print_link_button)!!.press()
        // The link's line ends with the local receipt id after a space.
        assertTrue(waitFor { RecordingPrinter.paper.lines.any { it.contains("Номер документа:") && it.endsWith(" $id") } })
    }

    /**
     * The filter's deleted-receipts box starts checked; unchecking it and going back leaves only
     * the receipt that is not DELETED.
     */
    @Test
    fun theFilterHidesDeletedReceipts() {
        user = cashier()
        sale(user, "Bread", "40.00", SyncStatus.SYNCED)
        val deleted = sale(user, "Milk", "60.00", SyncStatus.SYNCED)
        runBlocking { database().receiptsDao().run { updateReceipt(findReceiptById(deleted)!!.apply { status = ReceiptStatus.DELETED }) } }
        val activity = openReceipts(user)
        // With the default filter, the DELETED receipt is listed too.
        assertTrue(waitFor { lists(activity.window.decorView).first().adapter?.itemCount == 2 })
        shadowOf(activity).clickMenuItem(R.id.menu_item_filter)
        assertTrue(waitFor { destination(activity) == "receiptsFilterFragment" })
        val deletedBox = binding<FragmentReceiptsFilterBinding>(activity).checkBox8
        assertTrue(deletedBox.isChecked)
        deletedBox.press()
        // Going back from the filter screen is what applies the changed filter.
        nav(activity).popBackStack()
        assertTrue(waitFor { destination(activity) == "receiptsFragment" && lists(activity.window.decorView).first().adapter?.itemCount == 1 })
    }

    /**
     * The CSV report mailed from the menu holds the day's fiscal receipts only, one line each
     * after its first line, and the typed addresses without repeats.
     */
    @Test
    fun theCsvReportHoldsTheDaysFiscalReceipts() {
        user = cashier()
        val fiscal = sale(user, "Bread", "40.00", SyncStatus.SYNCED)
        sale(user, "Milk", "60.00", SyncStatus.SYNCED)
        runBlocking {
            val dao = database().receiptsDao()
            dao.updateReceipt(dao.findReceiptById(fiscal)!!.apply {
                // Only Bread gets fiscal data; Milk stays without it and must not appear in the
                // CSV.
                fiscalizationInfo = FiscalizationInfo(OperationStatus.SUCCESS, receiptNumber = 7, kkmId = 5L,
                    fiscalInfo = FiscalInfo(ReceiptType.SALE, "9999078900001234", "4711", "123", System.currentTimeMillis(), BigDecimal("40.00")))
            })
        }
        val activity = openReceipts(user)
        assertTrue(waitFor { lists(activity.window.decorView).first().adapter?.itemCount == 2 })
        shadowOf(activity).clickMenuItem(R.id.menu_item_report)
        assertTrue(waitFor { destination(activity) == "receiptSendReportFragment" })
        type(binding<FragmentReceiptSendReportBinding>(activity).emailInput, "a@b.ru; c@d.ru; a@b.ru")
        binding<FragmentReceiptSendReportBinding>(activity).sendButton.press()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("a@b.ru", "c@d.ru"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        val csv = send.getStringExtra(Intent.EXTRA_TEXT)!!.trim().lines()
        // Two lines: the first line and the line of Bread, the one fiscal receipt, whose line
        // holds 40.
        assertEquals(2, csv.size)
        assertTrue(csv[1].contains("40"))
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in order.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
