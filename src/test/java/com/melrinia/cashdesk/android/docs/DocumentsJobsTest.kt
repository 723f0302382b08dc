/*
 * Drives the accounting-document screens of MainActivity under Robolectric and checks each flow at
 * three levels: the current navigation destination, the texts on screen, and the rows in
 * database() and the backend store. Each test seeds goods, local rows or server collections,
 * starts the activity for a cashier and reaches a screen through the drawer. It then acts by
 * pressing views, typing, invoking menu items, or handing codes to the scanner or camera screen.
 * Waits go through expect, which turns a timed-out waitFor into an AssertionError carrying seen().
 * The user field is shared state: each test sets it before goods(), document() or startMain read
 * its organization and trade object. Screens are reached through data bindings found on the nav
 * host's primary fragment or on its last DialogFragment, and list rows through rows().
 */
package com.melrinia.cashdesk.android.docs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import java.util.Calendar
import org.robolectric.shadows.ShadowDialog
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseInvoicesFilterBinding
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeFragment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowMediaPlayer
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.activity.databinding.FragmentBeerOpeningBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentStrongAlcoholOpeningFragmentBinding
import com.melrinia.cashdesk.android.context.SupplierContext
import java.math.BigDecimal
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseInvoiceCreationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseInvoiceBinding
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import com.melrinia.cashdesk.android.activity.databinding.FragmentOpenedBeerKegBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentBeerKegOpeningBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentListBeerKegOpeningBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenedBeerKegBinding
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.MarkType
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentTareOpeningBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogInventoryCreationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentInventoryBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutInventoryItemBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutNewUpdItemUnselectedBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseOrderBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPurchaseOrderItemBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogDisplacementDocumentCreationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentDisplacementDocumentBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentMultiScanBarcodeBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutDisplacementItemBinding
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import android.view.MotionEvent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Accounting documents, each from the drawer of the signed-in cashier's
 * MainActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest : AppTest() {

    /**
     * Set in each test, directly or through open, kegOnTap or egaisSubscriber, before goods(),
     * document() or startMain use its organization and trade object. As with any lateinit, reading
     * it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var user: UserContext

    /**
     * Signs a cashier in, keeps that context in user and opens the drawer entry with the given
     * menu id. Tests that need data on the server before the list syncs on opening set user and
     * seed the data themselves, then start the activity.
     */
    private fun open(item: Int): MainActivity {
        user = cashier()
        return startMain(user).also { drawer(it, item) }
    }


    /** What the screen shows and what the app asked the backend, for a failing run's report. */
    private fun seen(activity: MainActivity): String =
        destination(activity) + " " + texts(activity) + " " + backend.requests()

    /**
     * The fragment of the shown destination, which the nav host's child manager holds as its
     * primary navigation fragment. Each `!!` throws NullPointerException if there is no nav host
     * or no primary fragment yet, so callers use it after an expect on the destination.
     */
    private fun fragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The view of the most recently added DialogFragment among the nav host's children, which is
     * how dialog destinations appear. last throws NoSuchElementException when there is none, and
     * requireView throws while the dialog has no view.
     */
    private fun dialog(activity: MainActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last { it is androidx.fragment.app.DialogFragment }.requireView()

    /**
     * The condition goes to waitFor unchanged, so any side effect inside it runs on each
     * evaluation. A false result fails the test with seen(activity), which shows where the flow
     * stopped.
     */
    private fun expect(activity: MainActivity, condition: () -> Boolean) {
        if (!waitFor(condition)) throw AssertionError(seen(activity))
    }

    /**
     * A server document header in the shape the sync reads: a fresh id from the store, the user's
     * organization and trade object, the given number, the current time in milliseconds and status
     * DRAFT. Tests override the status or add fields with apply.
     */
    private fun document(number: String) = JsonObject().apply {
        addProperty("id", backend.store().nextId())
        addProperty("organizationId", user.currentOrganization)
        addProperty("tradeObjectId", user.currentTradeOject)
        addProperty("documentNumber", number)
        addProperty("documentDate", System.currentTimeMillis())
        addProperty("status", "DRAFT")
    }

    /**
     * Wraps a header the way the backend keeps documents: the container repeats the header's id,
     * read as Long, next to an empty items array that tests fill afterwards. For a header with id
     * n the result is {id: n, document: {…}, items: []}.
     */
    private fun container(document: JsonObject) = JsonObject().apply {
        addProperty("id", document["id"].asLong)
        add("document", document); add("items", JsonArray()) }

    /** The purchase orders of the last month come from the server; the add button opens a new draft order. */
    @Test
    fun purchaseOrdersListAndCreate() {
        // PO-7 is put on the server before startMain, so the list's sync on opening finds it. The
        // synced copy is the only local order, and it is stored with isSent true.
        user = cashier()
        backend.store().put("purchase_orders", container(document("PO-7").apply { addProperty("amount", 150) }))
        val activity = startMain(user)
        drawer(activity, R.id.nav_accounting_documents)
        expect(activity) { texts(activity).any { it.contains("PO-7") } }
        assertEquals(1, runBlocking { database().purchaseOrderDocumentsDao().getAll() }.count { it.isSent })

        // The add button stores a local draft with isSent false for the current trade object and
        // opens its screen. The list equality also checks that exactly one such draft exists.
        activity.findViewById<View>(R.id.addButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseOrderFragment }
        val drafts = runBlocking { database().purchaseOrderDocumentsDao().getAll() }.filter { !it.isSent }
        assertEquals(listOf(user.currentTradeOject), drafts.map { it.tradeObjectId })
        // Filled from the catalogue; the count typed in the good's row is stored.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The catalogue shows Kefir 1% priced at 75.50 from the local goods table. secondaryButton
        // opens the catalogue once it is shown.
        goods(5L, "Kefir 1%", price = "75.50")
        val add = DataBindingUtil.getBinding<FragmentPurchaseOrderBinding>(fragment(activity).requireView())!!.secondaryButton
        expect(activity) { add.isShown }
        add.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.calretecFragment && texts(activity).contains("Kefir 1%") }
        // Rows are pressed only after the catalogue's busy flag clears. The waitFor result is
        // ignored here, so a timeout only shows up at the next expect.
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        // The row press selects the good, and idle() runs the pending main-looper work. The
        // overlayView press then returns to the order, which now lists the good.
        rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") }.press(); idle()
        binding<FragmentCalretecBinding>(activity).overlayView.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseOrderFragment && texts(activity).contains("Kefir 1%") }
        // The row's binding exposes its quantity field. The typed 3 is committed by
        // IME_ACTION_DONE, and the next wait reads it back as 3 from the row's model.
        DataBindingUtil.getBinding<ItemLayoutPurchaseOrderItemBinding>(rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") })!!
            .quantityInput.apply { setText("3"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        // The screen reads the stored count back (after the order's total is written).
        expect(activity) { rows(activity.window.decorView).any { DataBindingUtil.getBinding<ItemLayoutPurchaseOrderItemBinding>(it)?.model?.purchaseOrderItemEntity?.quantity?.compareTo(BigDecimal(3)) == 0 } }

        // The new order goes to the server (its send button shows beside the add button) and the list comes back.
        val order = DataBindingUtil.getBinding<FragmentPurchaseOrderBinding>(fragment(activity).requireView())!!
        // The wait covers both buttons; tertiaryButton is the one pressed to send.
        expect(activity) { order.tertiaryButton.isShown && order.primaryButton.isShown }
        order.tertiaryButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.nav_accounting_documents }
        // The server now holds two orders: PO-7 from the start and the new one. find with a null
        // field and value lists the whole collection. Afterwards every local order, the synced one
        // and the former draft alike, is marked sent.
        assertEquals(2, backend.store().find("purchase_orders", null, null).size)
        assertTrue(runBlocking { database().purchaseOrderDocumentsDao().getAll() }.all { it.isSent })
    }

    /** Opening the list syncs it: the server's draft invoices are stored as sent and listed. */
    @Test
    fun purchaseInvoicesSync() {
        // The DAO query spans dates 0 to Long.MAX_VALUE, so it returns every invoice of the trade
        // object. Comparing with a one-element list also checks that nothing else was stored.
        user = cashier()
        backend.store().put("purchase_invoices", container(document("INV-5")))
        val activity = startMain(user)
        drawer(activity, R.id.purchaseInvoicesFragment)
        expect(activity) { runBlocking { database().purchaseInvoicesDao().findByTradeObjectAndDateRange(0, Long.MAX_VALUE, user.currentTradeOject!!) }.map { it.documentNumber } == listOf("INV-5") }
        expect(activity) { texts(activity).any { it.contains("INV-5") } }

    }

    /** An invoice synced from the server opens with its goods; all its lines are selected and it is accepted on the server. */
    @Test
    fun purchaseInvoiceAccepted() {
        // Good 5 is stored locally so the invoice line with nomenclatureId 5 can show its name.
        // put returns the key under which the container is stored, and that key reads the server
        // copy back later.
        user = cashier()
        goods(5L, "Kefir 1%")
        val id = backend.store().put("purchase_invoices", container(document("INV-6")).apply { val doc = get("id").asLong
            getAsJsonArray("items").add(JsonObject().apply { addProperty("id", 902); addProperty("documentId", doc); addProperty("nomenclatureId", 5); addProperty("quantity", 2) }) })
        val activity = startMain(user)
        drawer(activity, R.id.purchaseInvoicesFragment)
        expect(activity) { texts(activity).any { it.contains("INV-6") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("INV-6") } }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseInvoiceFragment && texts(activity).contains("Kefir 1%") }
        // Select all marks every line as changed; with the single line of quantity 2 that makes
        // changedItems size 1. Accepting then writes acceptedWithDifference false onto the
        // server's document, and the screen returns to the list.
        shadowOf(activity).clickMenuItem(R.id.menu_item_select_all)
        expect(activity) { DataBindingUtil.getBinding<FragmentPurchaseInvoiceBinding>(fragment(activity).requireView())!!.mViewModel!!.changedItems.size == 1 }
        shadowOf(activity).clickMenuItem(R.id.menu_item_accept)
        expect(activity) { backend.store().collection("purchase_invoices")[id]!!.getAsJsonObject("document")["acceptedWithDifference"]?.asBoolean == false }
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseInvoicesFragment }
    }

    /** A draft invoice kept on the device is deleted by a long press and the confirmation. */
    @Test
    fun purchaseInvoiceDraftDeleted() {
        user = cashier()
        runBlocking {
            // The invoice is inserted straight into the local table, so it exists only on the
            // device. Id 77, status DRAFT and number INV-77 are what matter; the other positional
            // arguments are empty, null or false.
            database().purchaseInvoicesDao().insert(PurchaseInvoiceEntity(77L, user.currentOrganization, user.currentTradeOject, System.currentTimeMillis(),
                PurchaseInvoiceDocumentStatus.DRAFT, "INV-77", null, null, emptyList(), null, false, null, null, false))
        }
        val activity = startMain(user)
        drawer(activity, R.id.purchaseInvoicesFragment)
        expect(activity) { texts(activity).any { it.contains("INV-77") } }
        // A long press on the row asks for confirmation in a dialog. Its positiveButton deletes
        // the invoice, after which the full-range query finds none for the trade object.
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("INV-77") } }.performLongClick()
        expect(activity) { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.press()
        expect(activity) { runBlocking { database().purchaseInvoicesDao().findByTradeObjectAndDateRange(0, Long.MAX_VALUE, user.currentTradeOject!!) }.isEmpty() }
    }

    /** The menu's filter widens the dates to list an invoice older than the 14 days shown at first. */
    @Test
    fun purchaseInvoicesFilteredByDate() {
        user = cashier()
        // Two local invoices: INV-81 dated now and INV-82 dated 30 days back, that is 30 ×
        // 86,400,000 ms. Only INV-81 falls in the first view, which the none check confirms.
        runBlocking { for ((id, days) in listOf(81L to 0, 82L to 30)) database().purchaseInvoicesDao().insert(PurchaseInvoiceEntity(id, user.currentOrganization, user.currentTradeOject,
            System.currentTimeMillis() - days * 86_400_000L, PurchaseInvoiceDocumentStatus.DRAFT, "INV-$id", null, null, emptyList(), null, false, null, null, false)) }
        val activity = startMain(user)
        drawer(activity, R.id.purchaseInvoicesFragment)
        expect(activity) { texts(activity).any { it.contains("INV-81") } }
        assertTrue(texts(activity).none { it.contains("INV-82") })
        // The filter menu item opens the filter dialog destination. A press on inputField1 brings
        // up a DatePickerDialog for the start of the range.
        shadowOf(activity).clickMenuItem(R.id.menu_item_filter)
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseInvoicesFilterDialog }
        val filter = DataBindingUtil.getBinding<DialogPurchaseInvoicesFilterBinding>(dialog(activity))!!
        filter.inputField1.press(); idle()
        // The new start lies 40 days back, so INV-82 at 30 days falls inside it. DatePickerDialog
        // takes a zero-based month, the same as Calendar.MONTH, so the three values pass through
        // unchanged.
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -40) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).press()
        }
        // idle() runs the work posted by the date choice before the dialog's button applies the
        // filter and the list reloads.
        idle()
        filter.button.press()
        expect(activity) { texts(activity).any { it.contains("INV-82") } }
    }

    /** A new invoice gets its number in the creation dialog, a good scanned twice becomes its line of two, and it is sent. */
    @Test
    fun purchaseInvoiceCreateScanAndSend() {
        // MediaPlayer.create of the scan beeps needs media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The good carries a barcode so a scan can find it, and a price of 75.50 that the
        // invoice's selling amount is built from. A scanner setting for QueueScanner is stored
        // before startMain; the later isConnected wait checks that the scanner service picked it
        // up.
        user = cashier()
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        runBlocking { database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization)) }
        val activity = startMain(user)
        drawer(activity, R.id.purchaseInvoicesFragment)
        activity.findViewById<View>(R.id.addButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseInvoiceCreationDialog }
        val dialog = DataBindingUtil.getBinding<DialogPurchaseInvoiceCreationBinding>(dialog(activity))!!
        // The number field takes digits only.
        type(dialog.inputField2, "PI-12")
        // Since only digits are kept, the typed PI-12 is stored as 12, both locally and in the
        // copy sent to the server.
        dialog.button.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.purchaseInvoiceFragment }
        // Runs the query again on each call, so every expect below reads the current rows.
        val invoices = { runBlocking { database().purchaseInvoicesDao().findByTradeObjectAndDateRange(0, Long.MAX_VALUE, user.currentTradeOject!!) } }
        expect(activity) { invoices().map { it.documentNumber } == listOf("12") }
        // The screen takes scans once its view model holds the stored invoice.
        expect(activity) { DataBindingUtil.getBinding<FragmentPurchaseInvoiceBinding>(fragment(activity).requireView())!!.mViewModel!!.invoiceId != null }

        // The scanner service must report connected before codes are fed in. The assertion on
        // scan's Boolean result fails if the code was not delivered.
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        assertTrue(QueueScanner.scan("4600000000017"))
        expect(activity) { texts(activity).contains("Kefir 1%") }
        // single() fails if more than one invoice exists, so this also checks that scanning did
        // not create a second one.
        val items = { runBlocking { database().purchaseInvoiceItemsDao().getItemsByDocument(invoices().single().id) } }
        assertEquals(listOf(5L), items().map { it.nomenclatureId })
        // The same good scanned again counts two on its line, as in the invoice's selling amount.
        waitFor { invoices().single().sellingAmount?.compareTo(BigDecimal("75.50")) == 0 }
        assertTrue(QueueScanner.scan("4600000000017"))
        expect(activity) { invoices().single().sellingAmount?.compareTo(BigDecimal("151.00")) == 0 }
        expect(activity) { items().single().quantity.compareTo(BigDecimal(2)) == 0 }

        // actionButton sends the invoice. The server copy must carry number 12 and good 5 as its
        // first item, and the local row then turns sent.
        DataBindingUtil.getBinding<FragmentPurchaseInvoiceBinding>(fragment(activity).requireView())!!.actionButton.press()
        expect(activity) { backend.store().find("purchase_invoices", null, null).isNotEmpty() }
        val sent = backend.store().find("purchase_invoices", null, null).single()
        assertEquals("12", sent.getAsJsonObject("document")["documentNumber"].asString)
        assertEquals(5L, sent.getAsJsonArray("items")[0].asJsonObject["nomenclatureId"].asLong)
        expect(activity) { invoices().single().isSent }
    }

    /** The inventories of the organization are synced on opening and listed; one opened shows its number. */
    @Test
    fun inventoriesSync() {
        // The server inventory holds one item for good 5 with actualBalance 3. Its documentId is
        // copied from the container's id element.
        user = cashier()
        // One counted good: the screen shows the number beside the goods (an empty inventory shows its empty note instead).
        goods(5L, "Kefir 1%")
        backend.store().put("inventories", container(document("INV-42")).also { c -> c.getAsJsonArray("items").add(JsonObject().apply {
            addProperty("id", backend.store().nextId()); add("documentId", c["id"]); addProperty("nomenclatureId", 5); addProperty("actualBalance", 3) }) })
        val activity = startMain(user)
        drawer(activity, R.id.inventoriesFragment)
        // Synced inventories are stored with isSent true. The list then shows INV-42, and a tap on
        // its row opens the inventory, whose textView2 must be visible and show the number.
        expect(activity) { runBlocking { database().inventoryDocumentsDao().getAllDocuments() }.any { it.documentNumber == "INV-42" && it.isSent } }
        expect(activity) { texts(activity).any { it.contains("INV-42") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("INV-42") } }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryFragment }
        expect(activity) { DataBindingUtil.getBinding<FragmentInventoryBinding>(fragment(activity).requireView())!!.textView2.let { it.isShown && it.text.toString() == "INV-42" } }
    }

    /** A new inventory gets its number in the creation dialog, is stored and listed, gets a scanned line and is sent to the server. */
    @Test
    fun inventoryCreateAndSend() {
        // IV-9 is typed in the number field; only its digits are kept, so the stored number is 9.
        val activity = open(R.id.inventoriesFragment)
        activity.findViewById<View>(R.id.addButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryCreationDialog }
        val dialog = DataBindingUtil.getBinding<DialogInventoryCreationBinding>(dialog(activity))!!
        type(dialog.inputEditText2, "IV-9")
        dialog.button.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryFragment }
        expect(activity) { runBlocking { database().inventoryDocumentsDao().getAllDocuments() }.any { it.documentNumber == "9" } }
        // Back, the list shows the new inventory; it is opened again from there.
        activity.onBackPressedDispatcher.onBackPressed()
        // The list's entry reads the numero sign, a space and the stored digits, here "№ 9". That
        // row opens the inventory again.
        expect(activity) { texts(activity).contains("\u2116 9") }
        rows(activity.window.decorView).first { v -> texts(v).contains("\u2116 9") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryFragment }

        // The send button shows once the inventory has a line: a good counted by the camera.
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        // The good is stored only now, after the activity started and before the camera screen
        // looks up its barcode. floatingActionButton2 opens the multi-scan screen.
        DataBindingUtil.getBinding<FragmentInventoryBinding>(fragment(activity).requireView())!!.floatingActionButton2.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.multiScanBarcodeFragment }
        // camera() hands the barcode directly to the scan screen. Back then returns to the
        // inventory, which must now list the good.
        camera(activity, "4600000000017")
        activity.onBackPressedDispatcher.onBackPressed()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryFragment && texts(activity).contains("Kefir 1%") }
        // button sends the inventory. find with nulls returns the whole inventories collection,
        // whose first entry must carry number 9 and good 5.
        DataBindingUtil.getBinding<FragmentInventoryBinding>(fragment(activity).requireView())!!.button.press()
        expect(activity) { backend.store().find("inventories", null, null).isNotEmpty() }
        val sent = backend.store().find("inventories", null, null)[0]
        assertEquals("9", sent.getAsJsonObject("document")["documentNumber"].asString)
        assertEquals(5L, sent.getAsJsonArray("items")[0].asJsonObject["nomenclatureId"].asLong)
        // Sent, the screen goes back to the list, which shows it sent.
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoriesFragment && texts(activity).contains("\u2116 9") && !texts(activity).contains("Не отправлен") }
    }

    /** A good counted by the camera twice is a row of two in the inventory; the count typed in its row is stored. */
    @Test
    fun inventoryCountedByScan() {
        // Typing 3 in the creation dialog gives an inventory numbered 3. The wait on inventoryId
        // makes the document known to the view model before the scan button is used.
        val activity = open(R.id.inventoriesFragment)
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        activity.findViewById<View>(R.id.addButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryCreationDialog }
        DataBindingUtil.getBinding<DialogInventoryCreationBinding>(dialog(activity))!!.apply { type(inputEditText2, "3"); button.press() }
        expect(activity) { nav(activity).currentDestination?.id == R.id.inventoryFragment }
        expect(activity) { DataBindingUtil.getBinding<FragmentInventoryBinding>(fragment(activity).requireView())!!.viewModel!!.inventoryId != null }
        DataBindingUtil.getBinding<FragmentInventoryBinding>(fragment(activity).requireView())!!.floatingActionButton2.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.multiScanBarcodeFragment }
        camera(activity, "4600000000017")
        // Reads the lines of the one stored inventory; single() fails if more than one inventory
        // was created.
        val items = { runBlocking { database().inventoryItemsDao().getItemsByDocument(database().inventoryDocumentsDao().getAllDocuments().single().id) } }
        expect(activity) { items().map { it.nomenclatureId } == listOf(5L) }
        // Scanned again, the good (it has no purchase price) counts two.
        camera(activity, "4600000000017")
        // Two camera reads of the same barcode give one line of quantity 2. compareTo ignores
        // BigDecimal scale, so 2 and 2.00 both match.
        expect(activity) { items().single().quantity?.compareTo(BigDecimal(2)) == 0 }
        activity.onBackPressedDispatcher.onBackPressed()
        expect(activity) { texts(activity).contains("Kefir 1%") }
        // Back on the inventory screen, the row's quantityInput is overwritten with 3 and
        // committed with IME_ACTION_DONE, replacing the scanned 2 in the stored line.
        val row = DataBindingUtil.getBinding<ItemLayoutInventoryItemBinding>(rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") })!!
        row.quantityInput.setText("3")
        row.quantityInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        expect(activity) { items().single().quantity?.compareTo(BigDecimal(3)) == 0 }
    }

    /**
     * The incoming UPDs not yet related to a document are listed; a tap shows the goods of one, a typed
     * quantity is sent from the menu as a signed UPD (a purchase), and the list comes back without it.
     */
    @Test
    fun incomingUpdsListedAndSent() {
        // The server UPD belongs to the user's organization and has one product: Kefir 1% with
        // quantity 6 and uuid k1.
        user = cashier()
        backend.store().put("upds", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization)
            add("content", JsonObject().apply {
                addProperty("numDoc", "UPD-31"); addProperty("dateDoc", "2026-12-14")
                add("products", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Kefir 1%"); addProperty("quantity", 6); addProperty("uuid", "k1") }) })
            })
        })
        val activity = startMain(user)
        drawer(activity, R.id.newUpdsFragment)
        expect(activity) { texts(activity).any { it.contains("UPD-31") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("UPD-31") } }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.newUpdFragment }
        expect(activity) { texts(activity).any { it.contains("Kefir 1%") } }
        // The quantity field sits in the unselected-item layout. The typed 4 replaces the server's
        // 6, and idle() runs the pending work before the menu sends.
        val row = DataBindingUtil.getBinding<ItemLayoutNewUpdItemUnselectedBinding>(rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") })!!
        row.editText.setText("4")
        row.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle()
        // Sending asks for confirmation, and the dialog's positiveButton goes ahead.
        shadowOf(activity).clickMenuItem(R.id.menu_item_send_to_server)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.newUpdsFragment }
        // The list comes back without the UPD sent.
        expect(activity) { texts(activity).none { it.contains("UPD-31") } }
        // The sent UPD lands in the documents collection as its only entry with an upd key. Its
        // type is PURCHASE, and its product's quantity is the typed 4, not the original 6.
        val sent = backend.store().collection("documents").values.single { it.has("upd") }
        assertEquals("PURCHASE", sent["documentType"].asString)
        assertEquals(4, sent["upd"].asJsonObject["content"].asJsonObject["products"].asJsonArray[0].asJsonObject["quantity"].asInt)
    }

    /** The tare opening screen lists the kegs open on the server; one is opened on its screen and closed there. */
    @Test
    fun beerKegListedAndClosed() {
        // kegOnTap puts the open keg KEG-1 on Tap 3 on the server and returns its key. kegList
        // returns once the list shows both the tap and the good.
        val id = kegOnTap()
        val activity = kegList()
        rows(activity.window.decorView).first { v -> texts(v).contains("Tap 3") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.openedBeerKegFragment }

        // refreshButton asks for confirmation in an AlertDialog. Its positive button closes the
        // keg, which sets the server entry's status to CLOSED and leaves no open keg in the local
        // table.
        DataBindingUtil.getBinding<FragmentOpenedBeerKegBinding>(fragment(activity).requireView())!!.refreshButton.press()
        expect(activity) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).press()
        expect(activity) { backend.store().collection("keg_openings")[id]!!["status"].asString == "CLOSED" }
        assertTrue(runBlocking { database().kegOpeningDao().getAllOpen() }.isEmpty())
    }

    /** An open keg is replaced from its screen: the new keg of the same good is opened with its mark and expiration date, the old one closed. */
    @Test
    fun beerKegReplaced() {
        val id = kegOnTap()
        val activity = kegList()
        rows(activity.window.decorView).first { v -> texts(v).contains("Tap 3") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.openedBeerKegFragment }
        // tareButton leads to the opening screen for the same good, Lager. Opening KEG-2 there
        // closes KEG-1 on the server and opens KEG-2, so the local open list holds only KEG-2.
        DataBindingUtil.getBinding<FragmentOpenedBeerKegBinding>(fragment(activity).requireView())!!.tareButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.beerKegOpeningFragment && texts(activity).contains("Lager") }
        openKeg(activity, "KEG-2")
        expect(activity) { backend.store().collection("keg_openings")[id]!!["status"].asString == "CLOSED" }
        expect(activity) { backend.store().find("keg_openings", "mark", "KEG-2").singleOrNull()?.get("status")?.asString == "OPEN" }
        assertEquals(listOf("KEG-2"), runBlocking { database().kegOpeningDao().getAllOpen() }.map { it.mark })
    }

    /** The list's add button opens a keg of a good chosen in the catalogue; as that good is on tap already, one more keg is opened. */
    @Test
    fun beerKegOneMoreOpened() {
        // The same media info provider as in the scanning tests is set before the catalogue is
        // used.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        kegOnTap()
        val activity = kegList()
        DataBindingUtil.getBinding<FragmentListBeerKegOpeningBinding>(fragment(activity).requireView())!!.addButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.beerKegOpeningFragment }
        // On the opening screen, a press on countInput opens the catalogue. Pressing the Lager row
        // there returns straight to the opening screen; the order and displacement flows press
        // overlayView as well.
        DataBindingUtil.getBinding<FragmentBeerKegOpeningBinding>(fragment(activity).requireView())!!.countInput.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.calretecFragment && texts(activity).contains("Lager") }
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        rows(activity.window.decorView).first { v -> texts(v).contains("Lager") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.beerKegOpeningFragment && texts(activity).contains("Lager") }
        // priceInput takes the tap name here; Tap 4 is what the list shows at the end.
        DataBindingUtil.getBinding<FragmentBeerKegOpeningBinding>(fragment(activity).requireView())!!.priceInput.setText("Tap 4")
        openKeg(activity, "KEG-3")
        // Lager is on Tap 3 already, so opening leads to openedBeerKegDialog. Its actionButton
        // opens one more keg, leaving both KEG-1 and KEG-3 OPEN on the server.
        expect(activity) { nav(activity).currentDestination?.id == R.id.openedBeerKegDialog }
        DataBindingUtil.getBinding<DialogOpenedBeerKegBinding>(dialog(activity))!!.actionButton.press()
        expect(activity) { backend.store().find("keg_openings", "status", "OPEN").map { it["mark"].asString }.toSet() == setOf("KEG-1", "KEG-3") }
        expect(activity) { nav(activity).currentDestination?.id == R.id.listBeerKegOpeningFragment && texts(activity).contains("Tap 4") }
    }

    /** A keg's volume typed with a decimal comma, as the Russian keyboard gives it, is stored. */
    @Test
    fun beerKegVolumeWithComma() {
        kegOnTap()
        val activity = kegList()
        rows(activity.window.decorView).first { v -> texts(v).contains("Tap 3") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.openedBeerKegFragment }
        DataBindingUtil.getBinding<FragmentOpenedBeerKegBinding>(fragment(activity).requireView())!!.tareButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.beerKegOpeningFragment && texts(activity).contains("Lager") }
        // The volume is typed with a comma, 12,5, and read back as 12.5; compareTo makes scale
        // irrelevant.
        openKeg(activity, "KEG-2", "12,5")
        expect(activity) { runBlocking { database().kegOpeningDao().getAllOpen() }.singleOrNull { it.mark == "KEG-2" }?.volume?.compareTo(BigDecimal("12.5")) == 0 }
    }

    /** On the keg opening screen: the mark, an expiration date picked in the calendar and 30 l (or the volume given), then the open button. */
    private fun openKeg(activity: MainActivity, mark: String, volume: String = "30") {
        // The mark goes into volumeInput, a press on nameInput brings up the expiration date
        // picker, the volume goes into codeInput and clearButton opens the keg. The caller must
        // already be on the opening screen, since fragment() must return that screen's binding.
        val screen = DataBindingUtil.getBinding<FragmentBeerKegOpeningBinding>(fragment(activity).requireView())!!
        screen.volumeInput.setText(mark)
        screen.nameInput.press(); idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 0, 31); getButton(DialogInterface.BUTTON_POSITIVE).press() }
        // The positive button confirms the date; updateDate takes a zero-based month. idle() runs
        // the work the choice posts before the volume is typed.
        idle()
        screen.codeInput.setText(volume)
        screen.clearButton.press()
    }

    /** An online device and the keg of "Lager" open on "Tap 3" on the server; answers its id there. */
    private fun kegOnTap(): String {
        // The device is online: the system reports internet on the active network (the probe asks the backend).
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Adds NET_CAPABILITY_INTERNET to the active network through the Robolectric shadows, so
        // connectivity checks in the app report an online device.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // user is set here, so callers rely on kegOnTap for the context that kegList and startMain
        // then use.
        user = cashier()
        goods(5L, "Lager")
        // The till's workplace, as choosing the organization at the start registers it.
        runBlocking { database().workplacesDao().insert(WorkplaceEntity(1L, user.currentOrganization, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, null, null, null, null, null, false, true)) }
        // workplaceId 1 and nomenclatureId 5 match the workplace and the good just stored locally.
        // Status OPEN is what the list and the close and replace flows act on. The returned key is
        // a String and is what collection() is indexed by.
        return backend.store().put("keg_openings", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("tradeObjectId", user.currentTradeOject)
            addProperty("workplaceId", 1); addProperty("nomenclatureId", 5); addProperty("userId", 1)
            addProperty("tapName", "Tap 3"); addProperty("volume", 30); addProperty("expirationDate", "2027-01-31")
            addProperty("mark", "KEG-1"); addProperty("opened", System.currentTimeMillis()); addProperty("status", "OPEN")
        })
    }

    /** The kegs on tap, from the drawer's tare opening. */
    private fun kegList(): MainActivity {
        // bottomLayout on the tare opening screen leads to the keg list. The wait for both texts
        // makes sure the server's keg was synced and shown before the caller presses its row.
        val activity = startMain(user)
        drawer(activity, R.id.tareOpeningFragment)
        DataBindingUtil.getBinding<FragmentTareOpeningBinding>(fragment(activity).requireView())!!.bottomLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.listBeerKegOpeningFragment }
        expect(activity) { texts(activity).containsAll(listOf("Tap 3", "Lager")) }
        return activity
    }

    /** The bottled beer among the subscriber's EGAIS products is listed; opening a bottle records it with the UTM. */
    @Test
    fun bottledBeerOpened() {
        // egaisSubscriber stores one entry per collection: the UTM of terminal T-1, the producer
        // organization, the product with alcCode 0300001, and its link to goods id 5.
        egaisSubscriber(mapOf(
            "egais_utms" to mapOf("terminalId" to "T-1", "fsrarId" to "030000111111"),
            "egais_organizations" to mapOf("subscriberCode" to "S-1", "clientRegId" to "0100000001", "shortName" to "Brewery"),
            "egais_products" to mapOf("subscriberCode" to "S-1", "alcCode" to "0300001", "productVCode" to "500", "unitType" to "Packed",
                "shortName" to "Lager 0.5", "capacity" to "0.5", "producerRegId" to "0100000001"),
            "egais_product_links" to mapOf("subscriberCode" to "S-1", "productAlcCode" to "0300001", "nomenclatureId" to "5")))
        goods(5L, "Lager", price = "120")
        val activity = startMain(user)
        drawer(activity, R.id.tareOpeningFragment)
        // middleLayout leads to the bottled beer list, which shows the EGAIS product's shortName.
        // Its row opens the opening screen.
        DataBindingUtil.getBinding<FragmentTareOpeningBinding>(fragment(activity).requireView())!!.middleLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.listBeerOpeningFragment }
        expect(activity) { texts(activity).contains("Lager 0.5") }
        rows(activity.window.decorView).first { v -> texts(v).contains("Lager 0.5") }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.beerOpeningFragment }

        // openButton records one bottle opening on the server. It carries goods id 5 from the
        // link, the UTM's fsrarId as utm_serial, and amount 120 from the good's price; compareTo
        // ignores scale.
        DataBindingUtil.getBinding<FragmentBeerOpeningBinding>(fragment(activity).requireView())!!.openButton.press()
        expect(activity) { backend.store().find("bottle_openings", null, null).isNotEmpty() }
        val opening = backend.store().find("bottle_openings", null, null).single()
        assertEquals("5", opening["nomenclature_id"].asString)
        assertEquals("030000111111", opening["utm_serial"].asString)
        assertEquals(0, BigDecimal("120").compareTo(opening["amount"].asBigDecimal))
    }

    /** A typed strong-alcohol mark finds the bottle, its producer and goods; opening records it with the mark. */
    @Test
    fun strongAlcoholOpened() {
        // The chain starts from a mark: 22N00001 points to product 0100002, whose producerRegId
        // names the Distillery organization and whose link leads to goods id 6.
        egaisSubscriber(mapOf(
            "egais_utms" to mapOf("terminalId" to "T-1", "fsrarId" to "030000111111"),
            "egais_marks" to mapOf("subscriberCode" to "S-1", "mark" to "22N00001", "productAlcCode" to "0100002"),
            "egais_products" to mapOf("subscriberCode" to "S-1", "alcCode" to "0100002", "capacity" to "0.5", "producerRegId" to "0100000002"),
            "egais_organizations" to mapOf("subscriberCode" to "S-1", "clientRegId" to "0100000002", "shortName" to "Distillery"),
            "egais_product_links" to mapOf("subscriberCode" to "S-1", "productAlcCode" to "0100002", "nomenclatureId" to "6")))
        goods(6L, "Vodka", price = "450")
        val activity = startMain(user)
        drawer(activity, R.id.tareOpeningFragment)
        // topLayout leads to the strong alcohol screen. The typed mark with IME_ACTION_DONE starts
        // the lookup, which must show the product's alcCode and the producer's name.
        DataBindingUtil.getBinding<FragmentTareOpeningBinding>(fragment(activity).requireView())!!.topLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.strongAcloholOpeningFragment }

        val screen = DataBindingUtil.getBinding<FragmentStrongAlcoholOpeningFragmentBinding>(fragment(activity).requireView())!!
        screen.inputText.setText("22N00001")
        screen.inputText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        expect(activity) { texts(activity).containsAll(listOf("0100002", "Distillery")) }
        // actionButton records the opening with the typed mark and goods id 6. The input is
        // emptied afterwards, ready for the next mark.
        screen.actionButton.press()
        expect(activity) { backend.store().find("bottle_openings", null, null).isNotEmpty() }
        val opening = backend.store().find("bottle_openings", null, null).single()
        assertEquals("22N00001", opening["mark"].asString)
        assertEquals("6", opening["nomenclature_id"].asString)
        expect(activity) { screen.inputText.text.isNullOrEmpty() }
    }

    /** The cashier of EGAIS subscriber S-1 at terminal T-1, and the EGAIS data the backend keeps for it, by collection. */
    private fun egaisSubscriber(data: Map<String, Map<String, String>>) {
        // Replaces user with a cashier carrying subscriber S-1, terminal T-1, workplace 7 and a
        // supplier context. Each map entry becomes one JSON object, all of whose fields are
        // strings, put into the collection named by its key.
        user = cashier().apply { subscriberCode = "S-1"; terminalId = "T-1"; workplaceId = 7L; supplierContext = SupplierContext(3L) }
        data.forEach { (collection, fields) -> backend.store().put(collection, JsonObject().apply { fields.forEach { (k, v) -> addProperty(k, v) } }) }
    }

    /**
     * Stores one good through the local goods DAO under the user's organization, so user must be
     * set first. Barcode and price are optional, and a missing price stays null rather than zero;
     * "75.50" becomes BigDecimal 75.50. The other positional arguments are the same for every
     * good.
     */
    private fun goods(id: Long, name: String, barcode: String? = null, price: String? = null) = runBlocking {
        database().calretecDao().insert(NomenclatureEntity(
            id, user.currentOrganization, barcode, null, name, null, null, 796L, null, price?.let { BigDecimal(it) }, null,
            false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
            false, 0, GoodsType.GOODS, null, null, null, null, false, true, null, false, null, null, null))
    }


    /** A new displacement gets its number and receiving trade object in the creation dialog, a scanned line, is stored and sent. */
    @Test
    fun displacementCreateAndSend() {
        // secondTradeObject returns, as a String, the id of another trade object that the creation
        // dialog offers as receiver. DS-3 is stored as 3.
        user = cashier()
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        val to = secondTradeObject(user, "Shop 2")
        val activity = startMain(user)
        newDisplacement(activity, "DS-3", to)

        // The send button shows once the displacement has a line: a good read by the camera.
        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.fabScanItems.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.multiScanBarcodeFragment }
        // After the camera read, firstFab leads back to the displacement, which must list the
        // good. sendButton then sends it.
        camera(activity, "4600000000017")
        DataBindingUtil.getBinding<FragmentMultiScanBarcodeBinding>(fragment(activity).requireView())!!.firstFab.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment && texts(activity).contains("Kefir 1%") }
        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.sendButton.press()
        expect(activity) { backend.store().find("displacements", null, null).isNotEmpty() }
        // The server keeps the container. Its document carries number 3 and tradeObjectIdTo equal
        // to the picked trade object, and its first item is the scanned good 5.
        val stored = backend.store().find("displacements", null, null).single()
        val sent = stored.getAsJsonObject("document")
        assertEquals("3", sent["documentNumber"].asString)
        assertEquals(to, sent["tradeObjectIdTo"].asString)
        assertEquals(5L, stored.getAsJsonArray("items")[0].asJsonObject["nomenclatureId"].asLong)
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentsFragment }
    }

    /** The displacement's scan button opens the camera; each good read goes into the document as a line. */
    @Test
    fun multiScanIntoDisplacement() {
        // Two goods with distinct barcodes. Each camera read adds its good as a new line, in
        // reading order: first [5], then [5, 6].
        user = cashier()
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        goods(6L, "Bread", "4600000000024", "40")
        val to = secondTradeObject(user, "Shop 2")
        val activity = startMain(user)
        newDisplacement(activity, "4", to)
        val document = runBlocking { database().displacementDocumentsDao().getAll() }.single()

        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.fabScanItems.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.multiScanBarcodeFragment }
        val items = { runBlocking { database().displacementItemsDao().findByDocumentId(document.id) } }
        camera(activity, "4600000000017")
        expect(activity) { items().map { it.nomenclatureId } == listOf(5L) }
        camera(activity, "4600000000024")
        expect(activity) { items().map { it.nomenclatureId } == listOf(5L, 6L) }
        // The multi-scan screen stays open after each read, so several goods can be read in one
        // visit.
        assertEquals(R.id.multiScanBarcodeFragment, nav(activity).currentDestination?.id)
        // The done button leads back to the displacement, whose rows are the scanned goods.
        DataBindingUtil.getBinding<FragmentMultiScanBarcodeBinding>(fragment(activity).requireView())!!.firstFab.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment && texts(activity).contains("Kefir 1%") }
        // The list is scrolled to the second row so that Bread is laid out and its text can be
        // found.
        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.recyclerView.scrollToPosition(1)
        expect(activity) { texts(activity).contains("Bread") }
    }

    /** A good chosen in the catalogue is a row of the displacement; the count typed in its row is stored. */
    @Test
    fun displacementCountTyped() {
        // fabAddItems opens the catalogue. After busy clears, the row press selects Kefir 1%, and
        // overlayView returns to the displacement with it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        user = cashier()
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        val to = secondTradeObject(user, "Shop 2")
        val activity = startMain(user)
        newDisplacement(activity, "5", to)
        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.fabAddItems.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.calretecFragment && texts(activity).contains("Kefir 1%") }
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") }.press()
        idle()
        binding<FragmentCalretecBinding>(activity).overlayView.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment && texts(activity).contains("Kefir 1%") }
        // The typed 3, committed with IME_ACTION_DONE, is stored as the quantity of the only line
        // of the only displacement.
        val row = DataBindingUtil.getBinding<ItemLayoutDisplacementItemBinding>(rows(activity.window.decorView).first { v -> texts(v).contains("Kefir 1%") })!!
        row.quantityInput.setText("3")
        row.quantityInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        expect(activity) { runBlocking { database().displacementItemsDao().findByDocumentId(database().displacementDocumentsDao().getAll().single().id) }.single().quantity?.compareTo(BigDecimal(3)) == 0 }
    }

    /** A code as the camera's frame analysis hands it to the multi-scan screen. */
    private fun camera(activity: MainActivity, code: String) {
        // top(activity) must be the multi-scan screen, or the cast fails. The code is passed by
        // reflection to the screen's onCodeScanned(String), without the camera. getDeclaredMethod
        // finds the method whatever its visibility, and isAccessible lets invoke call it. The
        // idle() before lets the screen finish starting, and the idle() after runs the work the
        // scan posts.
        val screen = top(activity) as MultiScanBarcodeFragment
        waitFor { screen.view != null }
        idle()
        MultiScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(screen, code)
        idle()
    }

    /** From the displacement list: a new document with its number (its digits: the field takes no others) and receiving trade object, opened on its screen. */
    private fun newDisplacement(activity: MainActivity, number: String, to: String) {
        drawer(activity, R.id.displacementDocumentsFragment)
        activity.findViewById<View>(R.id.addButton)!!.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementCreationDialog }
        val dialog = DataBindingUtil.getBinding<DialogDisplacementDocumentCreationBinding>(dialog(activity))!!
        type(dialog.inputEditText2, number)
        // The receiving trade object is picked from the field's popup.
        expect(activity) {
            // An ACTION_UP touch on editText2 opens the trade-object popup. The touch is sent
            // inside the condition, so each check sends it again until the latest popup lists
            // exactly one trade object.
            dialog.editText2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            ShadowPopupMenu.getLatestPopupMenu()?.menu?.size() == 1
        }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's first item is chosen by calling its click listener through the shadow, not
        // by a tap.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        idle()
        dialog.buttonCreate.press()
        // The stored number is the digits of the typed one: DS-3 becomes 3, and 4 stays 4. Its
        // receiver must be the picked trade object.
        expect(activity) { runBlocking { database().displacementDocumentsDao().getAll() }.any { it.documentNumber == number.filter(Char::isDigit) && it.tradeObjectIdTo == to } }
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment }
        // The screen's buttons act on the document once its view model has read it back.
        expect(activity) { DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.viewModel!!.document != null }
    }

    /** A displacement sent from another trade object to this one is listed, opened with its goods, given a scanned unit and accepted on the server. */
    @Test
    fun displacementAccept() {
        // The server displacement goes from the Warehouse trade object to the current one with
        // status SENT. It has one item for good 5 with quantity 2, and put's returned key reads it
        // back.
        user = cashier()
        goods(5L, "Kefir 1%", "4600000000017", "75.50")
        val from = secondTradeObject(user, "Warehouse")
        val id = backend.store().put("displacements", container(document("DS-8").apply {
            addProperty("tradeObjectIdFrom", from); addProperty("tradeObjectIdTo", user.currentTradeOject); addProperty("status", "SENT")
        }).apply { val doc = get("id").asLong; getAsJsonArray("items").add(JsonObject().apply { addProperty("id", 901); addProperty("documentId", doc); addProperty("nomenclatureId", 5); addProperty("quantity", 2) }) })
        val activity = startMain(user)
        drawer(activity, R.id.displacementDocumentsFragment)
        expect(activity) { texts(activity).any { it.contains("DS-8") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("DS-8") } }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment }
        expect(activity) { texts(activity).contains("Kefir 1%") }
        // A scan adds a unit to the line, which came from the server without an amount.
        DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!.fabScanItems.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.multiScanBarcodeFragment }
        // One camera read adds a unit to the existing line: 2 + 1 gives 3.
        camera(activity, "4600000000017")
        expect(activity) { runBlocking { database().displacementItemsDao().findByDocumentId(database().displacementDocumentsDao().getAll().single().id) }.single().quantity?.compareTo(BigDecimal(3)) == 0 }
        DataBindingUtil.getBinding<FragmentMultiScanBarcodeBinding>(fragment(activity).requireView())!!.firstFab.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentFragment }
        val screen = DataBindingUtil.getBinding<FragmentDisplacementDocumentBinding>(fragment(activity).requireView())!!
        // acceptButton shows once the screen is back. Accepting sets the server document to
        // EXECUTED and writes acceptedQuantity 3, the scanned total, on its one item.
        expect(activity) { screen.acceptButton.isShown }
        screen.acceptButton.press()
        expect(activity) { backend.store().collection("displacements")[id]!!.getAsJsonObject("document")["status"].asString == "EXECUTED" }
        assertEquals(3, backend.store().collection("displacements")[id]!!.getAsJsonArray("items").single().asJsonObject["acceptedQuantity"].asInt)
        expect(activity) { nav(activity).currentDestination?.id == R.id.displacementDocumentsFragment }
    }

    /**
     * Collects the direct children of every RecyclerView under the view, depth first. The children
     * of a RecyclerView are not searched further, and views outside any RecyclerView add nothing.
     * For a decor view holding one list with three laid-out rows, the result is those three rows
     * in child order.
     */
    private fun rows(view: View): List<View> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
