/*
 * Drives the online-orders screens of MainActivity under Robolectric against a stub backend, an
 * emulator KKM and a stub card terminal, and checks what the user sees and what lands in the
 * backend's store and the device database. Orders are written into the backend store by the
 * companion's order builder before the activity starts. online() runs before every test, and
 * offline() later swaps in a network without internet. Tests move through the app by pressing
 * views and wait on the navigation destination between steps. They read results back through
 * helpers such as dialogView, rowsOf, fiscalized and returnedOnce, and paidOnce is shared as an
 * extension of AppTest.
 */
package com.melrinia.cashdesk.android.orders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.history.withKkm
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.stubs.backend.BackendServer
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The receipt of order 2 reached the backend, which paid the order with it (its [payment], method and sum): back on
 * its card nothing is left to pay, and "Оплатить" opens no second payment.
 */
internal fun AppTest.paidOnce(activity: androidx.appcompat.app.AppCompatActivity, payment: String) {
    // Re-reads order 2 from the backend store on every call, so the waits below see each change
    // the app makes rather than one snapshot; the !! fails the test at once if the order is gone.
    fun order() = backend.store().collection("online_orders")["2"]!!
    // The paid flag may be absent before payment, hence the safe call; only an explicit true ends
    // the wait.
    assertTrue(waitFor { order().getAsJsonObject("onlineOrder")["paid"]?.asBoolean == true })
    // single() insists on exactly one payment record: a second payment for the same order, or none
    // at all, fails here, which is the "once" this helper checks.
    val paid = order().getAsJsonArray("onlineOrderPayments").single().asJsonObject
    // Method and total are joined into one string and compared with [payment]; the total is cut to
    // an Int, so method CASH with a total of 150 or 150.00 gives "CASH 150".
    assertEquals(payment, paid["paymentMethod"].asString + " " + paid["total"].asBigDecimal.toInt())
    // The payment's receiptId must name a receipt the backend stored, which ties the payment to
    // the fiscalized receipt and not only to the order.
    assertTrue(backend.store().collection("receipts").containsKey(paid["receiptId"].asString))
    // The card must be back on screen showing nothing left to pay; the expected text uses the
    // comma decimal separator the screen prints.
    val back = waitFor { destination(activity) == "onlineOrderFragment" && texts(activity).any { it.startsWith("К оплате 0,00") } }
    // The destination and the visible texts form the failure message, so a failed wait shows where
    // the app stopped.
    assertTrue(destination(activity) + texts(activity), back)
    // Pressing the action button again on a paid order must leave the card in place; idle lets any
    // navigation the press would start run before the check.
    binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity).actionButton.press()
    idle()
    assertEquals("onlineOrderFragment", destination(activity))
}

/** The online orders, from the screen MainActivity opens on. */
@RunWith(RobolectricTestRunner::class)
class OnlineOrdersJobsTest : AppTest() {

    /** The device is online: the system reports internet on the active network (the probe asks the backend). */
    @Before
    fun online() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Gives the active network the INTERNET capability through the shadowed
        // ConnectivityManager; offline() later replaces these capabilities with an empty set on
        // the same network.
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Shortcut to the companion builder with this test's backend, so tests name only the order's
     * fields.
     */
    private fun order(id: Long, number: String, status: String, login: String? = null, org: String? = null, tradeObject: String? = null) =
        order(backend, id, number, status, login, org, tradeObject)

    @Test
    fun theThreeTabsShowTheirOrders() {
        // Three orders, one per tab: A-1 is NEW with no login, so no cashier owns it; A-2 and A-3
        // carry the cashier's login, one still DISTRIBUTED and one FINISHED.
        val user = cashier()
        order(1, "A-1", "NEW", org = user.currentOrganization)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        order(3, "A-3", "FINISHED", user.login, user.currentOrganization)
        val activity = startMain(user)
        // The first tab shows A-2 once it loads, so waiting for it marks the list ready before the
        // pager is switched.
        assertTrue(waitFor { texts(activity).any { it.contains("A-2") } })
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        // setCurrentItem with smooth scroll off jumps straight to page 1, the tab expected to list
        // the unowned A-1; page 2 below is the finished tab.
        pager.setCurrentItem(1, false)
        assertTrue(waitFor { texts(activity).any { it.contains("A-1") } })
        pager.setCurrentItem(2, false)
        // The finished tab gets waitLong, which retries waitFor up to three times and stops at the
        // first success.
        assertTrue(waitLong { texts(activity).any { it.contains("A-3") } })
    }

    /** Opens the cashier's order from the 'my' tab by tapping its row, as the user does. */
    /** Opens my order [number]'s card and its edit screen (the card's footer button); answers the edit's view. */
    private fun openEdit(activity: androidx.appcompat.app.AppCompatActivity, number: String): android.view.View {
        // Reaches the card through the list first; the card's view model container turning
        // non-null marks the order loaded, and only then does the footer button lead to the edit
        // screen.
        openMyOrder(activity, number)
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.footerButton.press()
        assertTrue(waitFor { destination(activity) == "editOnlineOrderFragment" })
        // The edit screen is now the top fragment; its root view is returned so callers can search
        // its rows and its sliding panel's views.
        return top(activity).requireView()
    }

    private fun openMyOrder(activity: androidx.appcompat.app.AppCompatActivity, number: String) {
        // The tap alone does not wait; this destination check by id confirms the card opened
        // before callers use its binding.
        tapMyOrder(activity, number)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrderFragment })
    }

    private fun tapMyOrder(activity: androidx.appcompat.app.AppCompatActivity, number: String) {
        // The list is looked up inside the pager's view tree; findViewById returns the first
        // orders_list found there.
        val list = activity.findViewById<ViewPager2>(R.id.pager)!!.findViewById<RecyclerView>(R.id.orders_list)!!
        // Only attached children are searched, so an order whose row is off screen is not found
        // until the list scrolls it into view.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(number) } }
        // a row fills the screen: the list is scrolled row by row until the order shows
        var position = 0
        // While no row matches, each poll scrolls to the next position modulo the item count, and
        // the run block yields false so the wait goes on; with 3 items the positions tried are 0,
        // 1, 2, 0 and so on. An empty or unset adapter skips the scroll.
        assertTrue(waitFor { row() != null || run { list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(position++ % it) }; false } })
        // The !! holds after the wait above found the row; press taps it as the user would.
        row()!!.press()
    }

    /**
     * An unpaid delivery past its time that still carries its delivery line. Late earlier
     * today the list offers to take the delivery out (kept here); late from an earlier day it tells
     * so, and the card opens with the order without the delivery.
     */
    @Test
    fun aLateDeliveryIsTakenOutOfTheOrder() {
        val user = cashier()
        // Builds a DISTRIBUTED order of the cashier and adds a delivery service line: the order's
        // total becomes 450, that is 150 for its two Milk units plus 300 for delivery.
        fun late(id: Long, number: String, time: Long) = order(id, number, "DISTRIBUTED", user.login, user.currentOrganization).apply {
            getAsJsonObject("onlineOrder").addProperty("deliveryTime", time)
            getAsJsonObject("onlineOrder").addProperty("totalAmount", 450)
            getAsJsonArray("onlineOrderItems").add(JsonObject().apply {
                addProperty("id", id * 10 + 1); addProperty("uuid", "d$id"); addProperty("orderId", id)
                addProperty("description", "Доставка"); addProperty("paymentObject", "SERVICE"); addProperty("price", 300)
                addProperty("originalPrice", 300); addProperty("discountedPrice", 300); addProperty("quantity", 1)
                addProperty("originalQuantity", 1); addProperty("vatValue", "NO_VAT"); addProperty("totalDiscount", 0)
            })
        }
        // A-2 is due 86,400,000 ms, one full day, before now, so it is late from an earlier day;
        // A-4 was due one second ago, so it is late earlier today.
        late(2, "A-2", System.currentTimeMillis() - 86_400_000)
        late(4, "A-4", System.currentTimeMillis() - 1_000)
        val activity = startMain(user)
        // A-4 goes first: tapping it must open the cancelable offer, not the card.
        tapMyOrder(activity, "A-4")
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelableLateDeliveryDialog })
        val offer = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogCancelableLateDeliveryBinding>(dialogView(activity))!!
        assertTrue(texts(offer.root).contains(app.getString(R.string.late_delivery_offer)))
        // Pressing the offer's message text answers it; the navigation then returns to the orders
        // list, checked next.
        offer.messageText.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrdersFragment })
        tapMyOrder(activity, "A-2")
        // A-2, late from an earlier day, gets the plain late-delivery dialog instead, and its OK
        // leads to the card.
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.lateDeliveryDialog })
        val told = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogLateDeliveryBinding>(dialogView(activity))!!
        assertTrue(texts(told.root).contains(app.getString(R.string.late_delivery_message)))
        told.btnOk.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrderFragment })
        // The stored document shows the delivery removed: only Milk 2 remains and the total drops
        // from 450 to 450 − 300 = 150. compareTo ignores the BigDecimal scale.
        val stored = runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!
        assertEquals(listOf("Milk 2"), stored.onlineOrderItems.map { it.description })
        assertEquals(0, stored.onlineOrder.totalAmount.compareTo(java.math.BigDecimal(150)))
        // The card then shows the goods line and no Доставка line.
        assertTrue(waitFor { texts(activity).any { it.contains("Milk 2") } })
        assertTrue(texts(activity).none { it.contains("Доставка") })
        // the kept order is untouched: no copy without its delivery was stored
        assertEquals(2, runBlocking { database().onlineOrdersDao().getById(4) }?.document?.onlineOrderItems?.size ?: 2)
    }

    /** The card shows the order's goods, its delivery's date and time and its note; the client's phone calls the client. */
    @Test
    fun theOrderCardShowsItsItemsAndClient() {
        val user = cashier()
        // Adds a note to the order head and reads back the delivery time the builder set, one hour
        // after now, to build the expected date and time strings.
        val delivery = order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization).getAsJsonObject("onlineOrder")
            .apply { addProperty("comment", "Ring twice") }.get("deliveryTime").asLong
        // a dialer is installed
        android.content.ComponentName("dialer", "dialer.Dial").let { dialer ->
            shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
            shadowOf(app.packageManager).addIntentFilterForActivity(dialer, android.content.IntentFilter(android.content.Intent.ACTION_DIAL))
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        assertTrue(waitFor { texts(activity).any { it.contains("Milk 2") } })
        val shown = texts(activity)
        // The expected texts are the app's own format strings filled from the same delivery time:
        // the date through the app's date helper, and the time as HH:mm in the default locale and
        // time zone.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.order_delivery_date, com.melrinia.cashdesk.android.core.utils.DateUtils.convertLongToTime(delivery))))
        assertTrue(shown.contains(app.getString(R.string.order_delivery_time, java.text.SimpleDateFormat("HH:mm").format(java.util.Date(delivery)))))
        assertTrue(shown.contains(app.getString(R.string.order_note, "Ring twice")))
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity).phoneText.press()
        // nextStartedActivity takes the intent Robolectric recorded for the press; its data is
        // tel: followed by the client phone the builder set.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:79990001122", dial.data.toString())
    }

    /** The root view of the dialog the navigation shows now. */
    private fun dialogView(activity: androidx.appcompat.app.AppCompatActivity): android.view.View {
        // Dialogs shown by the navigation are child fragments of the NavHostFragment; the last one
        // is taken as the dialog on top, and the cast fails the test if that fragment is not a
        // DialogFragment.
        val host = activity.supportFragmentManager.fragments.first { it is androidx.navigation.fragment.NavHostFragment }
        val dialog = host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        return dialog.requireView()
    }

    /**
     * Flattens the view tree depth first, each root ahead of its children; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun all(root: android.view.View): List<android.view.View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns every view under root, the root included, of type T; reified keeps T at run time for
     * filterIsInstance.
     */
    private inline fun <reified T : android.view.View> views(root: android.view.View): List<T> = all(root).filterIsInstance<T>()

    /** The finished tab stores and logs each order before it shows them: up to 30 s. */
    private fun waitLong(condition: () -> Boolean) = (1..3).any { waitFor(condition) }

    /**
     * Reads currentStatusType from the backend's copy of the order, so status checks see what the
     * app sent rather than what the screen shows; !! fails on a missing order.
     */
    private fun status(id: Long) = backend.store().collection("online_orders")[id.toString()]!!
        .getAsJsonObject("onlineOrder").get("currentStatusType").asString

    @Test
    fun cancelAnOrderWithAReason() {
        val user = cashier()
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        // A non-empty address text marks the card as bound before its menu is used;
        // clickMenuItem(0) presses the first item of the card's options menu, which here opens the
        // cancel dialog.
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        shadowOf(activity).clickMenuItem(0)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelOnlineOrderDialog })
        val dialog = dialogView(activity)
        // single() asserts that the dialog has exactly one text field and exactly one button.
        views<android.widget.EditText>(dialog).single().setText("Client is away")
        views<android.widget.Button>(dialog).single().press()
        // REFUSED is the status the cancellation leaves on the backend; the typed reason lands in
        // the container's top-level statusInfo, not under onlineOrder.
        assertTrue(waitFor { status(2) == "REFUSED" })
        assertEquals("Client is away", backend.store().collection("online_orders")["2"]!!.get("statusInfo").asString)
    }

    /** A return order whose cancellation the server refuses: the order stays on the device. */
    @Test
    fun aReturnOrderIsKeptWhenItsCancellationFails() {
        val user = cashier()
        // Makes the order a return: deliveryType RETURN replaces the builder's DELIVERY.
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization).getAsJsonObject("onlineOrder").addProperty("deliveryType", "RETURN")
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        shadowOf(activity).clickMenuItem(0)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelOnlineOrderDialog })
        // Order 2 is taken out of the backend store after the dialog has opened and before the
        // confirm, so the store no longer holds it when the cancellation is sent.
        backend.store().collection("online_orders").remove("2")
        views<android.widget.Button>(dialogView(activity)).single().press()
        // Waits for the PUT to the order's status path to reach the stub, then idles so the app
        // handles the answer before the database is checked.
        assertTrue(waitFor { backend.requests().any { it.method == "PUT" && it.path.contains("online_orders/2/status") } })
        idle()
        // Order 2 must still be in the device database after the refused request.
        assertTrue(runBlocking { database().onlineOrdersDao().getById(2) } != null)
    }

    /**
     * Cancelling with sub-statuses: the app loads the organization's cancel sub-statuses with its
     * references as the cashier logs in (login, PIN, the only organization and trade object);
     * cancelling the order then asks for one, which goes to the server with the refusal.
     */
    @Test
    fun anOrderIsCancelledWithASubStatusLoadedAtLogin() {
        // Builds a whole account instead of calling cashier(), with a single organization and a
        // single trade object for the login to take.
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val org = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        store.addTradeObject(org, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        // Sub-status 31 belongs to that organization and to the REFUSED status; its id is what the
        // backend must receive with the refusal, as checked at the end.
        store.put("online_order_substatuses", JsonObject().apply {
            addProperty("id", 31); addProperty("organizationId", org); addProperty("status", "REFUSED"); addProperty("name", "Клиент отказался")
        })
        order(2, "A-2", "DISTRIBUTED", account.login, org)
        // Starts the entry activity rather than MainActivity, so the sub-statuses are loaded by
        // the login itself.
        val enter = startEnter()
        assertTrue(waitFor { nav(enter).currentDestination?.id == R.id.loginFragment })
        idle()
        // Finds a text field by its TextInputLayout's hint string, so fields are matched by what
        // they show, not by id.
        fun field(hint: Int) = views<com.google.android.material.textfield.TextInputLayout>(enter.window.decorView).first { it.hint == enter.getString(hint) }.editText!!
        // Buttons are matched by their text and by isShown, which skips hidden buttons with the
        // same label.
        fun press(text: String) = views<android.widget.Button>(enter.window.decorView).first { it.text == text && it.isShown }.press()
        field(R.string.login_hint).setText(account.login)
        field(R.string.password_hint).setText("secret")
        press(enter.getString(R.string.login_button))
        assertTrue(waitFor { nav(enter).currentDestination?.id == R.id.pinFragment })
        // The four PIN digits are entered twice, one button at a time, after an idle each round so
        // the screen has settled.
        repeat(2) { idle(); "1234".forEach { press("$it") } }
        // The entry activity finishes once the login goes through; the intent it started carries
        // the UserContext, which then opens MainActivity for that user.
        assertTrue(waitLong { enter.isFinishing })
        val activity = startMain(shadowOf(enter).nextStartedActivity.getSerializableExtra("userContext") as com.melrinia.cashdesk.android.context.UserContext)
        openMyOrder(activity, "A-2")
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        shadowOf(activity).clickMenuItem(0)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelOnlineOrderSubStatusDialog })
        val dialog = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderCancelSubstatusBinding>(dialogView(activity))!!
        // The sub-status list must show exactly the one sub-status stored; its single radio button
        // is pressed, and idle lets the choice bind before cancelButton sends it.
        assertTrue(waitFor { dialog.recyclerView.childCount == 1 })
        views<android.widget.RadioButton>(dialog.recyclerView).single().press(); idle()
        dialog.cancelButton.press()
        assertTrue(waitFor { status(2) == "REFUSED" })
        // The chosen sub-status id, 31, is stored under onlineOrder as substatusId.
        assertEquals(31, backend.store().collection("online_orders")["2"]!!.getAsJsonObject("onlineOrder").get("substatusId").asInt)
    }

    /** The device loses its network: the system reports no internet on the active network. */
    private fun offline() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // A fresh NetworkCapabilities has no capabilities, so the active network loses the
        // INTERNET capability that online() gave it.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /** The cashier's order A-2 opened on its card; then the network is lost and the card's menu item [item] pressed. */
    private fun offlineMenu(item: Int): androidx.appcompat.app.AppCompatActivity {
        // The card is loaded while online and the network is dropped only afterwards, so the menu
        // press is what meets the offline state.
        val user = cashier()
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        offline()
        shadowOf(activity).clickMenuItem(item)
        return activity
    }

    /**
     * Returns the order's offline status as stored on the device, or null when the order or its
     * document is missing.
     */
    private fun offlineStatus(id: Long) = runBlocking { database().onlineOrdersDao().getById(id) }?.document?.offlineStatus

    /** Cancelling offline: the cancellation is offered, its reason asked, and the order kept cancelled on the device until it is sent. */
    @Test
    fun anOrderIsCancelledOffline() {
        // Menu item 0 is the cancel; offline it first opens the offline-cancellation offer, whose
        // confirm leads to the usual reason dialog.
        val activity = offlineMenu(0)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.offlineCancellationDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOfflineCancellationBinding>(dialogView(activity))!!
            .confirmButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelOnlineOrderDialog })
        val dialog = dialogView(activity)
        views<android.widget.EditText>(dialog).single().setText("Client is away")
        views<android.widget.Button>(dialog).single().press()
        // The cancellation stays on the device as OFFLINE_CANCELLATION instead of reaching the
        // backend.
        assertTrue(waitFor { offlineStatus(2) == com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus.OFFLINE_CANCELLATION })
    }

    /** Refusing offline: the delivery's refusal is offered, then asked as online, and kept on the device. */
    @Test
    fun aDeliveryIsRefusedOffline() {
        // Menu item 1 is the delivery refusal; pressing the offline offer's message goes on to the
        // online refusal dialog.
        val activity = offlineMenu(1)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.offlineRefuseDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOfflineRefuseBinding>(dialogView(activity))!!
            .messageView.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.cancelDeliveryOnlineOrderDialog })
        val dialog = dialogView(activity)
        views<android.widget.EditText>(dialog).single().setText("Client is away")
        views<android.widget.Button>(dialog).single().press()
        // The refusal is kept as OFFLINE_REFUSE in the device database.
        assertTrue(waitFor { offlineStatus(2) == com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus.OFFLINE_REFUSE })
    }

    @Test
    fun restoreARefusedOrder() {
        val user = cashier()
        // A REFUSED order of the cashier, listed on the third tab.
        order(3, "A-3", "REFUSED", user.login, user.currentOrganization)
        val activity = startMain(user)
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        pager.setCurrentItem(2, false)
        assertTrue(waitLong { texts(activity).any { it.contains("A-3") } })
        // The pager can hold more than one page's list, so the last RecyclerView in its tree that
        // shows A-3 is taken, and its A-3 row is pressed.
        val list = all(pager).filterIsInstance<RecyclerView>().last { r -> texts(r).any { it.contains("A-3") } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains("A-3") } }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrderFragment })
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        // On a refused order's card, the first menu item opens the restore dialog; its one button
        // restores the order, which the backend then shows as ACCEPTED.
        shadowOf(activity).clickMenuItem(0)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.restoreRefusedOrderDialog })
        views<android.widget.Button>(dialogView(activity)).single().press()
        assertTrue(waitFor { status(3) == "ACCEPTED" })
    }

    /** Types the query into the search field of the shown screen's toolbar and submits it. */
    private fun search(activity: androidx.appcompat.app.AppCompatActivity, query: String) {
        // The top fragment must be a SearchableFragment, or the cast fails the test.
        val fragment = top(activity) as com.melrinia.cashdesk.android.base.SearchableFragment
        // Reading searchView can throw until the fragment has set up its toolbar search, so the
        // wait lasts until a read succeeds.
        assertTrue(waitFor { runCatching { fragment.searchView }.isSuccess })
        // SearchView.setQuery with submit set to true both fills in the query and submits it.
        fragment.searchView.setQuery(query, true)
    }

    /**
     * Returns every attached row of every RecyclerView under root, in tree order.
     */
    private fun rowsOf(root: android.view.View): List<android.view.View> =
        views<RecyclerView>(root).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    @Test
    fun ordersAreFoundByTheirNumber() {
        val user = cashier()
        // Both orders carry the cashier's organization and trade object; A-1 has no login, while
        // A-2 is the cashier's.
        order(1, "A-1", "NEW", org = user.currentOrganization, tradeObject = user.currentTradeOject)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        assertTrue(waitFor { texts(activity).any { it.contains("A-2") } })
        shadowOf(activity).clickMenuItem(R.id.menu_item_search)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.searchOrdersFragment })
        search(activity, "A-1")
        // The search result must list A-1, and no row may show A-2.
        assertTrue(waitFor { rowsOf(top(activity).requireView()).any { texts(it).any { t -> t.contains("A-1") } } })
        assertTrue(rowsOf(top(activity).requireView()).none { texts(it).any { t -> t.contains("A-2") } })
    }

    @Test
    fun theTradeObjectsOrdersAreListedFromTheDrawer() {
        val user = cashier()
        // R-1 belongs to the cashier, and R-3 is ACCEPTED with no login; both sit on the cashier's
        // trade object, and both must be listed before filtering.
        order(1, "R-1", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        order(3, "R-3", "ACCEPTED", null, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        drawer(activity, R.id.nav_online_orders_retail)
        assertTrue(waitFor { destination(activity) == "nav_online_orders_retail" })
        assertTrue(waitFor { rowsOf(top(activity).requireView()).any { texts(it).any { t -> t.contains("R-1") } } })
        assertTrue(waitFor { rowsOf(top(activity).requireView()).any { texts(it).any { t -> t.contains("R-3") } } })
        // the filter leaves out the orders nobody has taken yet
        shadowOf(activity).clickMenuItem(R.id.menu_item_filter)
        assertTrue(waitFor { destination(activity) == "onlineOrdersRetailFilterFragment" })
        // The filter's first checkbox starts checked; pressing it clears it. The back press
        // returns to the list, which then drops R-3 and keeps R-1.
        val accepted = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrdersRetailFilterBinding>(activity).firstCheckBox
        assertTrue(waitFor { accepted.isChecked })
        accepted.press()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "nav_online_orders_retail" })
        assertTrue(waitFor { rowsOf(top(activity).requireView()).none { texts(it).any { t -> t.contains("R-3") } } })
        assertTrue(rowsOf(top(activity).requireView()).any { texts(it).any { t -> t.contains("R-1") } })
    }

    @Test
    fun theClientsEmailIsChanged() {
        val user = cashier()
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { activity.findViewById<android.view.View>(R.id.addressText)?.let { texts(it).isNotEmpty() } == true })
        // The card's header opens the email edit dialog.
        card.headerText.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.EmailEditDialog })
        val dialog = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogEmailEditBinding>(dialogView(activity))!!
        dialog.editText.setText("boris@example.com")
        dialog.button.press()
        // The new address is stored on the device as the client's changedEmail.
        assertTrue(waitFor { runBlocking { database().onlineOrdersDao().getById(2) }?.document?.client?.changedEmail == "boris@example.com" })
    }

    /**
     * The cashier pays the order from its card: the payment-amounts screen opens, the
     * whole amount goes to cash, the confirm goes on to fiscalization, and the emulator KKM
     * registers the order's goods paid in cash.
     */
    @Test
    fun anOrderIsPaidInCashAndFiscalized() {
        val user = cashier()
        withKkm(user)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        // Waits for the card to load its order before pressing the action button that starts the
        // payment.
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
        assertTrue(waitFor { destination(activity) == "paymentAmountsFragment" })
        val amounts = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentAmountsBinding>(activity)
        // The amounts screen must report ready before its buttons are pressed; cancelButton and
        // then confirmButton follow, after which the KKM must register the whole 150 in cash.
        assertTrue(waitFor { amounts.mViewModel?.readyLiveData?.value == true })
        amounts.cancelButton.press()
        amounts.confirmButton.press()
        // fiscalized takes the KKM's receipt count when called and waits for one more, so it is
        // called right after the confirm that leads there.
        val paid = fiscalized(activity)
        assertEquals(listOf("Milk 2"), paid.items.map { it.name })
        // compareTo is used rather than equals, so 150 and 150.00 match.
        assertEquals(0, java.math.BigDecimal("150").compareTo(paid.payments[PaymentType.CASH]))
        // The backend must show order 2 paid once, by CASH, with a total of 150.
        paidOnce(activity, "CASH 150")
    }

    /**
     * An order whose only item came from the server with a zero quantity written "0.000"
     * counts as empty: paying it says so and opens no payment screen.
     */
    @Test
    fun anOrderOfZeroQuantitiesIsNotPaid() {
        val user = cashier()
        withKkm(user)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
            .getAsJsonArray("onlineOrderItems")[0].asJsonObject.addProperty("quantity", java.math.BigDecimal("0.000"))
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
        // The empty-order error text must show while the card stays on screen.
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.error_empty_order)) })
        assertEquals("onlineOrderFragment", destination(activity))
    }

    /**
     * A prepaid order is handed over from its card: with the desk set to ask (setting "1")
     * the give dialog opens, its confirm closes the order's receipt without a new fiscal document
     * and sends it to the server.
     */
    @Test
    fun aPrepaidOrderIsHandedOver() {
        val activity = openPrepaidOrder()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.giveDialog })
        handOver(activity)
    }

    /** The cashier's prepaid order (card, in full) opened and its hand-over pressed; the give dialog asks then. */
    private fun openPrepaidOrder(alcohol: Boolean = false): androidx.appcompat.app.AppCompatActivity {
        val user = cashier()
        (app.generatedComponent() as com.melrinia.cashdesk.android.DaggerApp_HiltComponents_SingletonC.SingletonCImpl).prefsProvider.get()
            .setString(com.melrinia.cashdesk.android.prefs.StringPref.PREPAID_ONLINE_ORDER_ACTION, "1")
        // Marks the order paid with one completed card payment of 150, a full prepay equal to the
        // order's total.
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonObject("onlineOrder").addProperty("paid", true)
            add("onlineOrderPayments", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", 7); addProperty("orderId", 2); addProperty("paymentMethod", "CARD")
                addProperty("calculationMethod", "PREPAY_FULL"); addProperty("total", 150); addProperty("paymentCompleted", true)
            }) })
            // With alcohol, the single item gets an ALCOHOL mark type and two mark codes, one for
            // each of its 2 units.
            if (alcohol) getAsJsonArray("onlineOrderItems")[0].asJsonObject.apply {
                addProperty("markType", "ALCOHOL"); add("markCodes", JsonArray().apply { add("22N0000100000000000001"); add("22N0000100000000000002") })
            }
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        // acceptButton is the card's hand-over; the caller checks what opens next, either the
        // passport check or the give dialog.
        card.acceptButton.press()
        return activity
    }

    /** Handing over alcohol: the passport check comes before the give dialog; once checked the order is handed over. */
    @Test
    fun anOrderWithAlcoholIsHandedOverAfterThePassportCheck() {
        val activity = openPrepaidOrder(alcohol = true)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.checkPassportDialog })
        val check = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogCheckPassportBinding>(dialogView(activity))!!
        // The message must name the current year minus 18.
        assertTrue(check.messageText.text.toString(), check.messageText.text.contains((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18).toString()))
        check.confirmButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.giveDialog })
        handOver(activity)
    }

    /** Confirms the give dialog: the order's receipt reaches the backend and the list shows again. */
    private fun handOver(activity: androidx.appcompat.app.AppCompatActivity) {
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderGiveBinding>(dialogView(activity))!!
            .actionButton.press()
        // find with null filters lists all stored receipts; single() insists on exactly one, and
        // it must hold Milk 2.
        assertTrue(waitFor { backend.store().find("receipts", null, null).isNotEmpty() })
        val sent = backend.store().find("receipts", null, null).single().toString()
        assertTrue(sent, sent.contains("Milk 2"))
        // The list shows again after the hand-over.
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrdersFragment })
    }

    /**
     * A delivery paid in cash comes back: the order card's return asks to confirm the
     * return of that payment, then the return receipt is fiscalized and the KKM registers it.
     */
    @Test
    fun aCashPaidDeliveryIsReturned() {
        val user = cashier()
        withKkm(user)
        // One cash payment of 150 with PREPAY_FULL, the order's full total; unlike the prepaid
        // card order, no paymentCompleted flag is set.
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonObject("onlineOrder").addProperty("paid", true)
            add("onlineOrderPayments", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", 7); addProperty("orderId", 2); addProperty("paymentMethod", "CASH")
                addProperty("calculationMethod", "PREPAY_FULL"); addProperty("total", 150)
            }) })
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        // rejectButton is the card's return; with a single payment, the return confirm opens
        // without a payment choice.
        card.rejectButton.press()
        acceptReturn(activity)
        val returned = fiscalized(activity)
        // The fiscalized receipt must be a SALE_RETURN of the order's goods.
        assertEquals(com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE_RETURN, returned.type)
        assertEquals(listOf("Milk 2"), returned.items.map { it.name })
        // One payment must be returned, and a second press must register nothing.
        returnedOnce(activity, 1)
    }

    /**
     * Returning two payments: the return asks which payment goes back; the cash one chosen and its
     * return confirmed, the card payment (one without a transaction id) is asked for next and
     * reverted on the terminal; the KKM then registers the return paying back both.
     */
    @Test
    fun aDeliveryIsReturnedByTheChosenPayments() {
        val user = cashier()
        withKkm(user)
        runBlocking {
            // Stores an enabled DeskCardTerminal setting for the organization, so the card
            // payment's refund has a terminal to run on; the terminal's operations are read back
            // below.
            database().terminalSettingsDao().insert(com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true,
                user.currentOrganization, mutableMapOf(), com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
        }
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonObject("onlineOrder").addProperty("paid", true)
            add("onlineOrderPayments", JsonArray().apply {
                // Two payments, CASH 100 with id 7 and CARD 50 with id 8, which add up to the
                // order's 150.
                listOf("CASH" to 100, "CARD" to 50).forEachIndexed { i, (method, total) -> add(JsonObject().apply {
                    addProperty("id", 7 + i); addProperty("orderId", 2); addProperty("paymentMethod", method)
                    addProperty("calculationMethod", "PREPAY_FULL"); addProperty("total", total)
                }) }
            })
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.rejectButton.press()
        // Waits for the payment choice dialog and returns its binding; it is called once for each
        // payment to return.
        fun choose(): com.melrinia.cashdesk.android.activity.databinding.DialogChooseOrderPaymentBinding {
            assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.chooseOnlineOrderPaymentDialog })
            return androidx.databinding.DataBindingUtil.getBinding(dialogView(activity))!!
        }
        // The list shows both payments; the first row, the cash payment, is pressed and its return
        // confirmed.
        choose().paymentList.let { list -> assertTrue(waitFor { list.childCount == 2 }); list.getChildAt(0).press() }
        acceptReturn(activity)
        // The choice is asked again with both rows still listed; the second row, the card payment,
        // is pressed and goes to the terminal with no return confirm in between.
        choose().paymentList.let { list -> assertTrue(waitFor { list.childCount == 2 }); list.getChildAt(1).press() }
        val returned = fiscalized(activity)
        // A refund operation must reach the terminal stub, and the last refund must be for 50, the
        // card payment's total.
        assertTrue(waitFor { DeskCardTerminal.operations.any { it.refund } })
        assertEquals(0, java.math.BigDecimal("50").compareTo(DeskCardTerminal.operations.last { it.refund }.amount))
        assertEquals(com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE_RETURN, returned.type)
        // The return receipt pays back 100 in cash and 50 by card; mapValues with toInt makes the
        // BigDecimal sums comparable with plain ints.
        assertEquals(mapOf(PaymentType.CASH to 100, PaymentType.CARD to 50), returned.payments.mapValues { it.value.toInt() })
        returnedOnce(activity, 2)
    }

    /**
     * The backend has the order's [payments] back (each named by a child payment) and its card shows them returned;
     * "Возврат заказа" pressed again registers nothing: no second return on the KKM, no second refund on the terminal.
     */
    private fun returnedOnce(activity: androidx.appcompat.app.AppCompatActivity, payments: Int) {
        // A returned payment appears on the backend as a payment carrying mainPaymentId, and the
        // number of these must equal [payments].
        assertTrue(waitFor { backend.store().collection("online_orders")["2"]!!.getAsJsonArray("onlineOrderPayments").count { it.asJsonObject.has("mainPaymentId") } == payments })
        // The card is back and shows one "(Возврат)" line for each returned payment.
        assertTrue(texts(activity).toString(), waitFor { destination(activity) == "onlineOrderFragment" && texts(activity).count { it.endsWith("(Возврат)") } == payments })
        // The KKM's receipt count and the terminal's operation count are taken before the second
        // press; any growth after it would be a second return.
        val kkm = EmulatorKkm.counters.receipts.size
        val refunds = DeskCardTerminal.operations.size
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity).rejectButton.press()
        // assertFalse on the wait means the condition must stay false for the whole wait: the
        // screen neither leaves the card nor registers a receipt or a terminal operation.
        assertFalse(waitFor { destination(activity) != "onlineOrderFragment" || EmulatorKkm.counters.receipts.size > kkm || DeskCardTerminal.operations.size > refunds })
    }

    /** Confirms the return dialog that opens now, once its frame has bound the accept to it. */
    private fun acceptReturn(activity: androidx.appcompat.app.AppCompatActivity) {
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.returnDeliveryOnlineOrderDialog })
        // executePendingBindings runs the binding's pending work before the press, so the click
        // reaches a view whose handler is already bound.
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogDeliveryReturnBinding>(dialogView(activity))!!
            .apply { executePendingBindings() }.textView3.press()
    }

    /** The fiscalization screen opens now and sends the receipt to the KKM; answers the receipt the KKM registers. */
    private fun fiscalized(activity: androidx.appcompat.app.AppCompatActivity): com.melrinia.cashdesk.android.core.kkm.receipt.Receipt {
        // The receipt count is taken at the call, the wait ends when one more receipt is
        // registered, and that last receipt is returned.
        val before = EmulatorKkm.counters.receipts.size
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        return EmulatorKkm.counters.receipts.last()
    }

    /**
     * Paying an order whose good is marked asks for its DataMatrix code first; the code
     * the camera reads is confirmed and kept on the order's item.
     */
    @Test
    fun theMarkedItemsCodeIsScannedBeforePayment() {
        val user = cashier()
        val mark = "0104600000000042211234567890123\u001D931234"
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonArray("onlineOrderItems")[0].asJsonObject.apply {
                // Quantity 1, so one code is wanted before payment.
                addProperty("markType", "SHOES"); addProperty("quantity", 1); addProperty("originalQuantity", 1)
            }
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
        // Because the item is marked, the action button opens the mark-code scan instead of the
        // payment.
        assertTrue(waitFor { destination(activity) == "markCodeScanFragment" })
        val screen = top(activity) as com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragment
        val scan = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentMarkCodesScanBinding>(activity)
        // A non-null current item means the scan screen has an item waiting for its code.
        assertTrue(waitFor { scan.mViewModel?.currentItemLive?.value != null })
        // The code as the camera's frame analysis hands it to the screen.
        screen.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }.invoke(screen, mark)
        assertTrue(waitFor { scan.mViewModel?.scanResultLive?.value == mark })
        // The confirm stores the scanned code on the order's single item and returns to the card.
        scan.confirmButton.press()
        assertTrue(waitFor { runBlocking { database().onlineOrdersDao().getById(2) }?.document?.onlineOrderItems?.single()?.markCodes == setOf(mark) })
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
    }

    /** A fur label's code (read as its "?kiz=" address) scanned again for the order is refused, not counted twice. */
    @Test
    fun aFurLabelScannedTwiceIsRefused() {
        val user = cashier()
        val label = "https://kiz.ru/?kiz=RU-430301-ABC1234567"
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonArray("onlineOrderItems")[0].asJsonObject.apply {
                // Quantity 2 leaves the item wanting a second code after the first, so the refusal
                // below comes from the repeated label and not from a full item.
                addProperty("markType", "OTHER"); addProperty("quantity", 2); addProperty("originalQuantity", 2)
            }
        }
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
        assertTrue(waitFor { destination(activity) == "markCodeScanFragment" })
        val screen = top(activity) as com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragment
        val scan = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentMarkCodesScanBinding>(activity)
        assertTrue(waitFor { scan.mViewModel?.currentItemLive?.value != null })
        // The private onCodeScanned is fetched once by reflection and made accessible, then called
        // twice with the same label.
        val scanned = screen.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }
        scanned.invoke(screen, label)
        // The scan result keeps only the value that follows "?kiz=" in the label.
        assertTrue(waitFor { scan.mViewModel?.scanResultLive?.value == "RU-430301-ABC1234567" })
        scan.confirmButton.press()
        // After the confirm the result is cleared, so any later result or error belongs to the
        // second scan.
        assertTrue(waitFor { scan.mViewModel?.scanResultLive?.value == null })
        scanned.invoke(screen, label)
        // The second scan sets the already-added error and leaves no result to confirm.
        assertTrue(waitFor { scan.mViewModel?.errorMessage?.value?.content == activity.getString(R.string.code_already_added_error) })
        assertTrue(scan.mViewModel?.scanResultLive?.value == null)
    }

    /**
     * The cashier applies a loyalty card to the order from its card: the card typed on the
     * loyalty scan screen gets its 10 % discount from the loyalty service, and saving stores the
     * discounted order with the card. An unknown card is refused with the service's message.
     */
    @Test
    fun aLoyaltyCardDiscountsTheOrder() {
        val user = cashier()
        // put returns the stored loyalty's id, which the card record names as its loyaltyId.
        val loyalty = backend.store().put("loyalties", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", "Ten percent"); addProperty("type", "DISCOUNT")
            add("config", JsonObject().apply { addProperty("discountType", "PERCENT"); addProperty("discountValue", 10) })
        })
        // Cards are keyed by their number in the loyalty_cards collection, so a number with no
        // entry, such as the one typed first, is unknown.
        backend.store().collection("loyalty_cards")["7700123"] = JsonObject().apply {
            add("loyaltyCard", JsonObject().apply { addProperty("cardNumber", "7700123"); addProperty("status", "ACTIVE") })
            addProperty("loyaltyId", loyalty.toLong())
        }
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.detailButton.press()
        assertTrue(waitFor { destination(activity) == "loyaltyOnlineOrderFragment" })
        val screen = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding>(activity)
        // Reading the loyalty view model's container can throw until it is set, so the wait lasts
        // until a read succeeds.
        assertTrue(waitFor { screen.viewModel?.let { runCatching { it.container }.isSuccess } == true })
        screen.scanButton.press()
        assertTrue(waitFor { destination(activity) == "scanLoyaltyFragment" })
        val scan = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyScanBinding>(activity)
        // a card the loyalty service does not know is refused with its message
        scan.codeInput.setText("1111000011"); idle(); scan.actionButton.press()
        // The refusal text names the unknown card.
        assertTrue(waitFor { texts(activity).any { it.contains("Карта 1111000011 не найдена") } })
        scan.codeInput.setText("7700123"); idle(); scan.actionButton.press()
        assertTrue(waitFor { destination(activity) == "loyaltyOnlineOrderFragment" })
        // The applied loyalty must list only the known card.
        assertTrue(waitFor { screen.viewModel?.appliedLoyalty?.value?.cards == listOf("7700123") })
        // The loyalty screen's view is made anew on the way back.
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding>(activity).saveButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.saveLoyaltyDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogLoyaltySaveBinding>(dialogView(activity))!!
            .saveButton.press()
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val stored = runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!
        assertEquals(listOf("7700123"), stored.appliedLoyalty?.cards)
        // 10 % off the order's 150 leaves 135.00 stored with the card.
        assertEquals(0, java.math.BigDecimal("135.00").compareTo(stored.onlineOrder.totalAmount))
        // the card's edit asks to drop the loyalty first; dropped, the order has its prices and total back
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity).footerButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.dropLoyaltyDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderDropLoyaltyBinding>(dialogView(activity))!!
            .actionButton.press()
        assertTrue(waitFor { runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!.appliedLoyalty == null })
        val dropped = runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!
        // Dropping the loyalty puts back the item's price of 75 and a total of 2 × 75 = 150.
        assertEquals(0, java.math.BigDecimal(75).compareTo(dropped.onlineOrderItems.single().price))
        assertEquals(0, java.math.BigDecimal(150).compareTo(dropped.onlineOrder.totalAmount))
    }

    /** Card [number] of a new [type] loyalty of the cashier's organization, holding [score] points. */
    private fun loyaltyCard(user: com.melrinia.cashdesk.android.context.UserContext, number: String, type: String, config: JsonObject, score: Int = 0) {
        // Stores a loyalty of [type] with the given config for the cashier's organization, and a
        // card record that points at it and holds [score] points.
        val loyalty = backend.store().put("loyalties", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", type); addProperty("type", type); add("config", config)
        })
        backend.store().collection("loyalty_cards")[number] = JsonObject().apply {
            add("loyaltyCard", JsonObject().apply { addProperty("cardNumber", number); addProperty("status", "ACTIVE") })
            addProperty("loyaltyId", loyalty.toLong()); addProperty("score", score)
        }
    }

    /** Order A-2's loyalty screen, opened from its card, once card [number] typed on the scan screen is applied. */
    private fun scanOntoOrder(activity: androidx.appcompat.app.AppCompatActivity, number: String): com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding {
        // Order A-2 must already be in the backend store and the activity must be started.
        openMyOrder(activity, "A-2")
        val card = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.detailButton.press()
        assertTrue(waitFor { destination(activity) == "loyaltyOnlineOrderFragment" })
        val screen = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding>(activity)
        assertTrue(waitFor { screen.viewModel?.let { runCatching { it.container }.isSuccess } == true })
        screen.scanButton.press()
        assertTrue(waitFor { destination(activity) == "scanLoyaltyFragment" })
        // Types the number, idles so the input binds, then presses the scan screen's action
        // button.
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyScanBinding>(activity).apply { codeInput.setText(number); idle(); actionButton.press() }
        // Back on the loyalty screen, the wait also holds until the view model lists only this
        // card.
        assertTrue(waitFor { destination(activity) == "loyaltyOnlineOrderFragment" && screen.viewModel?.appliedLoyalty?.value?.cards == listOf(number) })
        // The binding is fetched anew because the loyalty screen's view is rebuilt on the way
        // back; the one captured above is not returned.
        return binding(activity)
    }

    /** 100 of a points card's 150 points, entered on the order's loyalty screen, are written off the stored order's 150. */
    @Test
    fun pointsEnteredAreWrittenOffTheOrder() {
        val user = cashier()
        // A SCORING loyalty with an empty config, whose card holds 150 points.
        loyaltyCard(user, "7700456", "SCORING", JsonObject(), score = 150)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        // IME_ACTION_DONE on the points field enters the 100 points; the app then returns to the
        // card by itself, and the stored total is 150 − 100 = 50.
        scanOntoOrder(activity, "7700456").scoresLayout.editText!!.apply { setText("100"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val stored = runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!
        assertEquals(0, java.math.BigDecimal(50).compareTo(stored.onlineOrder.totalAmount))
    }

    /** 200 points asked of a card holding 150 are refused: the order saved then has none written off. */
    @Test
    fun pointsOverTheCardsAreRefused() {
        val user = cashier()
        loyaltyCard(user, "7700456", "SCORING", JsonObject(), score = 150)
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        val screen = scanOntoOrder(activity, "7700456")
        // 200 is more than the card's 150 points, so the screen shows a message starting "Максимум
        // можно списать" instead of taking them.
        screen.scoresLayout.editText!!.apply { setText("200"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        assertTrue(waitFor { texts(activity).any { it.startsWith("Максимум можно списать") } })
        screen.saveButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.saveLoyaltyDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogLoyaltySaveBinding>(dialogView(activity))!!.saveButton.press()
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val stored = runBlocking { database().onlineOrdersDao().getById(2) }!!.document!!
        // The saved order keeps the card with scores null, so no points are written off.
        assertEquals(null, stored.appliedLoyalty!!.scoreCardLoyaltyMap!!["7700456"]!!.scores)
    }

    /** "Сбросить" of the saved card's loyalty puts the order's full sum and number back on its card at once. */
    @Test
    fun theOrderCardShowsTheFullSumOnceTheCardIsDropped() {
        val user = cashier()
        loyaltyCard(user, "7700123", "DISCOUNT", JsonObject().apply { addProperty("discountType", "PERCENT"); addProperty("discountValue", 10) })
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        scanOntoOrder(activity, "7700123").saveButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.saveLoyaltyDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogLoyaltySaveBinding>(dialogView(activity))!!.saveButton.press()
        // After the 10 % discount is saved, the card shows 135,00 to pay.
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" && texts(activity).any { it.startsWith("К оплате 135,00") } })
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding>(activity).footerButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.dropLoyaltyDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderDropLoyaltyBinding>(dialogView(activity))!!.actionButton.press()
        // After the drop, the card shows the full 150,00 at once, and the toolbar title is the
        // order number A-2.
        assertTrue(texts(activity).toString(), waitFor { destination(activity) == "onlineOrderFragment" && texts(activity).any { it.startsWith("К оплате 150,00") } })
        assertEquals("A-2", activity.supportActionBar?.title)
    }

    /**
     * The map and taking an order: the map opens from the orders menu; the cashier's order and the pool's
     * become marker items at their geocoded addresses; the pool's marker chosen (as the map's
     * cluster click hands it on) shows its panel, whose take button takes the order: the backend
     * makes the cashier responsible for it. Google Maps itself needs Play services, which
     * Robolectric lacks: its map never becomes ready, so no marker is drawn or clicked here.
     */
    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun theOrdersAreOnTheMapAndOneIsTakenFromIt() {
        val user = cashier()
        // A-2 is the cashier's own order and A-3 is an ACCEPTED order with no login, from the
        // pool; their addresses Main street 2 and Main street 3 go through StreetGeocoder.
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        order(3, "A-3", "ACCEPTED", org = user.currentOrganization)
        val activity = startMain(user)
        assertTrue(waitFor { texts(activity).any { it.contains("A-2") } })
        shadowOf(activity).clickMenuItem(R.id.menu_item_map)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrdersGoogleMapFragment })
        val map = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentOrdersMapBinding>(activity)
        val model = map.viewModel!!
        // Waits until the view model has published its clusters.
        assertTrue(waitFor { model.clusters.value != null })
        val clusters = model.clusters.value!!
        assertEquals(listOf("A-2"), clusters.myClusterItems.map { it.onlineOrderContainer.onlineOrder.externalId })
        val pool = clusters.newClusterItems.single()
        assertEquals("A-3", pool.onlineOrderContainer.onlineOrder.externalId)
        // Main street 3 gives n = 3 in StreetGeocoder, so the latitude is 55.75 + 3 / 1000 =
        // 55.753.
        assertEquals(55.753, pool.position.latitude, 1e-9)
        // Sets the selection by hand, then idles so the panel binds to it.
        model.selectedItem = pool
        model.selectedOrder.value = pool.onlineOrderContainer
        idle()
        assertEquals(android.view.View.VISIBLE, map.panelButton.visibility)
        map.panelButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.takeOnlineOrderDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderTakeBinding>(dialogView(activity))!!
            .actionButton.press()
        // Taking the order makes it DISTRIBUTED on the backend, with the cashier as the
        // responsible person.
        assertTrue(waitFor { status(3) == "DISTRIBUTED" })
        assertEquals(user.login, backend.store().collection("online_orders")["3"]!!.getAsJsonObject("onlineOrder").get("responsiblePersonLogin").asString)
    }

    /**
     * Take to work, give back: the orders screen's menu locks the cashier's orders on the
     * backend for a day, then gives them back, which lifts the lock and drops the orders kept
     * unedited on the device.
     */
    @Test
    fun theOrdersAreTakenToWorkAndGivenBack() {
        val user = cashier()
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = startMain(user)
        assertTrue(waitFor { texts(activity).any { it.contains("A-2") } })
        // The lock store is keyed by organization, and its until value is a time in milliseconds.
        val locks = backend.store().collection("order_locks")
        shadowOf(activity).clickMenuItem(R.id.menu_item_take_to_work)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.takeToWorkOnlineOrderDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderTakeToWorkBinding>(dialogView(activity))!!
            .actionButton.press()
        // The lock must last past now plus 23 hours, that is 23 × 3,600,000 = 82,800,000 ms, which
        // a lock of about a day satisfies.
        assertTrue(waitFor { (locks[user.currentOrganization]?.get("until")?.asLong ?: 0) > System.currentTimeMillis() + 23 * 3_600_000 })
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrdersFragment })
        // Order 2's backend JSON is parsed into a container with the app's Gson and stored on the
        // device as order 9, numbered A-9, an order kept there with no edits.
        val kept = com.melrinia.cashdesk.android.core.gson.fromJson(backend.store().collection("online_orders")["2"], com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer::class.java)
        runBlocking { database().onlineOrdersDao().insertOne(com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity(9L, user.currentOrganization, null, "A-9", kept)) }
        shadowOf(activity).clickMenuItem(R.id.menu_item_untake)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.unTakeOnlineOrderDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderUntakeBinding>(dialogView(activity))!!
            .actionButton.press()
        // Giving the orders back removes the organization's lock and deletes order 9 from the
        // device.
        assertTrue(waitFor { locks[user.currentOrganization] == null })
        assertTrue(waitFor { runBlocking { database().onlineOrdersDao().getById(9L) } == null })
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrdersFragment })
    }

    /**
     * The order card's edit lists the order's items; a row opens in the sliding panel; a
     * quantity raised and applied is stored; the line deleted by a cashier who must give a reason
     * asks for one and is stored with quantity zero and that reason.
     */
    @Test
    fun anItemIsChangedThenDeletedWithAReason() {
        // Clears the permission bit that lets a cashier delete or reduce without a reason, so the
        // delete below asks for one.
        val user = cashier().apply { permissions = permissions.clearBit(com.melrinia.cashdesk.android.core.permission.Permission.DELETE_REDUCE_WITHOUT_REASON.code) }
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        val screen = openEdit(activity, "A-2")
        assertTrue(waitFor { rowsOf(screen).any { texts(it).any { t -> t.contains("Milk 2") } } })
        // Pressing the Milk 2 row opens it in the sliding panel; idle lets the panel bind.
        rowsOf(screen).first { texts(it).any { t -> t.contains("Milk 2") } }.press()
        idle()
        // The panel slides open on the next frames; it shows the row's good at once.
        assertEquals("Milk 2", screen.requireViewById<android.widget.TextView>(R.id.edit_item_description).text.toString())
        // edit_item_add raises the quantity from 2 to 3, and edit_item_apply stores it with a
        // total of 3 × 75 = 225.
        screen.requireViewById<android.view.View>(R.id.edit_item_add).press()
        screen.requireViewById<android.view.View>(R.id.edit_item_apply).press()
        fun order() = runBlocking { database().onlineOrdersDao().getById(2) }?.document
        fun stored() = order()?.onlineOrderItems?.single()
        assertTrue(waitFor { stored()?.quantity?.compareTo(java.math.BigDecimal(3)) == 0 })
        assertEquals(0, java.math.BigDecimal(225).compareTo(order()!!.onlineOrder.totalAmount))
        rowsOf(screen).first { texts(it).any { t -> t.contains("Milk 2") } }.press()
        idle()
        // Because the permission was cleared, deleting the line opens the reason dialog.
        screen.requireViewById<android.view.View>(R.id.edit_item_delete).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.reasonDeleteItemDialog })
        val reason = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogReasonDeleteBinding>(dialogView(activity))!!
        // radioButton2 is the choice that is stored as REFUSAL; idle binds it before button2
        // confirms.
        reason.radioButton2.press()
        idle()
        reason.button2.press()
        // signum tests for zero whatever the scale; the line stays stored with quantity zero, and
        // the order's total drops to zero.
        assertTrue(waitFor { stored()?.quantity?.signum() == 0 })
        assertEquals(com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason.REFUSAL, stored()!!.reason)
        assertEquals(0, order()!!.onlineOrder.totalAmount.signum())
    }

    /** A good picked in the catalogue from the edit's menu joins the order and its total. */
    @Test
    fun aGoodIsAddedFromTheCatalogue() {
        val user = cashier()
        runBlocking {
            // Puts a catalogue good for the cashier's organization in the device database: Kefir
            // 1% at a price of 75.50, with the barcode scanned below.
            database().calretecDao().insert(com.melrinia.cashdesk.android.db.entity.NomenclatureEntity(
                6L, user.currentOrganization, "4600000000061", null, "Kefir 1%", null, null, 796L, null, java.math.BigDecimal("75.50"), null,
                false, false, com.melrinia.cashdesk.android.core.enums.PaymentSubject.PRODUCT, false, null, com.melrinia.cashdesk.android.core.enums.MarkType.UNKNOWN,
                null, null, null, null, false, 0, com.melrinia.cashdesk.android.core.enums.GoodsType.GOODS, null, null, null, null, false, true, null, false, null, null, null))
        }
        // Gives every media source an empty MediaInfo, so any sound a screen plays under
        // Robolectric's ShadowMediaPlayer has media info to load.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val activity = startMain(user)
        openEdit(activity, "A-2")
        shadowOf(activity).clickMenuItem(R.id.menu_item_add_from_catalogue)
        assertTrue(waitFor { destination(activity) == "calretecFragment" && texts(activity).contains("Kefir 1%") })
        val catalogue = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding>(activity)
        // Waits for the catalogue to stop being busy before a row is picked.
        waitFor { !catalogue.viewModel!!.viewData.busy.get() }
        // Pressing the Kefir row picks one unit, and the overlay press then leads back to the
        // edit.
        rowsOf(top(activity).requireView()).first { texts(it).contains("Kefir 1%") }.press(); idle()
        catalogue.overlayView.press()
        assertTrue(waitFor { destination(activity) == "editOnlineOrderFragment" })
        fun order() = runBlocking { database().onlineOrdersDao().getById(2) }?.document
        // The order now holds two lines, and its total is 150 + 75.50 = 225.50.
        assertTrue(waitFor { order()?.onlineOrderItems?.size == 2 })
        assertEquals(listOf("Kefir 1%", "Milk 2"), order()!!.onlineOrderItems.map { it.description }.sorted())
        assertEquals(0, java.math.BigDecimal("225.50").compareTo(order()!!.onlineOrder.totalAmount))
        // the goods scan counts one more of it
        shadowOf(activity).clickMenuItem(R.id.menu_item_scan_goods)
        assertTrue(waitFor { destination(activity) == "calretecScanFragment" })
        // Calls the scan screen's private onCodeScanned by reflection with Kefir's barcode, as the
        // camera would.
        top(activity).let { it.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }.invoke(it, "4600000000061") }
        val scan = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecScanBinding>(activity)
        // hasScanned marks the code as taken; the action button then returns to the edit.
        assertTrue(waitFor { scan.mViewModel!!.hasScanned })
        scan.actionButton.press()
        assertTrue(waitFor { destination(activity) == "editOnlineOrderFragment" })
        // One more Kefir makes 225.50 + 75.50 = 301.00.
        assertTrue(waitFor { java.math.BigDecimal("301.00").compareTo(order()!!.onlineOrder.totalAmount) == 0 })
    }

    /**
     * On the order's edit, one more unit of a marked good asks for its code; the code the
     * camera reads is confirmed and, the change applied, kept on the item beside the first.
     */
    @Test
    fun aCodeIsScannedForAnAddedMarkedUnit() {
        val user = cashier()
        // Two distinct codes: the first is already on the item, and the second is scanned for the
        // added unit.
        val (first, second) = "0104600000000042211234567890123" to "0104600000000042211234567890456"
        order(2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            getAsJsonArray("onlineOrderItems")[0].asJsonObject.apply {
                // Quantity 1 with the first code already kept, so raising the quantity asks for a
                // second code.
                addProperty("markType", "SHOES"); addProperty("quantity", 1); add("markCodes", com.google.gson.JsonArray().apply { add(first) })
            }
        }
        val activity = startMain(user)
        val screen = openEdit(activity, "A-2")
        assertTrue(waitFor { rowsOf(screen).isNotEmpty() })
        // Opens the only row in the sliding panel; idle lets it bind before the add.
        rowsOf(screen).first().press()
        idle()
        screen.requireViewById<android.view.View>(R.id.edit_item_add).press()
        assertTrue(waitFor { destination(activity) == "editMarkCodesScanFragment" })
        val scan = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentEditMarkCodesScanBinding>(activity)
        top(activity).let { it.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }.invoke(it, second) }
        // The test waits for the title to read 1/1 as the sign that the added unit's code has been
        // taken.
        assertTrue(waitFor { scan.titleText.text.toString() == "1/1" })
        scan.cancelFab.press()
        assertTrue(waitFor { destination(activity) == "editOnlineOrderFragment" })
        // Back on the edit, the panel's apply stores the change, after which the item holds both
        // codes.
        top(activity).requireView().requireViewById<android.view.View>(R.id.edit_item_apply).press()
        assertTrue(waitFor { runBlocking { database().onlineOrdersDao().getById(2) }?.document?.onlineOrderItems?.single()?.markCodes == setOf(first, second) })
    }

    /** Stands in for the platform's geocoding provider, which Robolectric lacks: "... street N" lies N thousandths of a degree north. */
    @Implements(android.location.Geocoder::class)
    class StreetGeocoder {
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<android.location.Address> {
            // The last word of the name is read as a number; a name that does not end in a number
            // yields no address.
            val n = name.substringAfterLast(' ').toIntOrNull() ?: return emptyList()
            // Latitude is 55.75 plus n thousandths and longitude is fixed at 37.61, so "Main
            // street 3" lands at 55.753. The max argument is not used.
            return listOf(android.location.Address(java.util.Locale.ROOT).apply { latitude = 55.75 + n / 1000.0; longitude = 37.61 })
        }
    }

    companion object {
        /** An order container as the backend keeps it; login makes it the cashier's. */
        fun order(backend: BackendServer, id: Long, number: String, status: String, login: String? = null, org: String? = null, tradeObject: String? = null): JsonObject {
            // The order head: id and externalId are the order's id and number, and the status is
            // written both as currentStatusType and inside currentStatus with the current time.
            val head = JsonObject().apply {
                addProperty("id", id); addProperty("externalId", number); addProperty("currentStatusType", status)
                add("currentStatus", JsonObject().apply { addProperty("status", status); addProperty("dateAdded", System.currentTimeMillis()) })
                // organizationId is always added, null included, while tradeObjectId is added only
                // when given; delivery is due 3,600,000 ms, one hour, ahead, so the order is not
                // late.
                addProperty("organizationId", org); if (tradeObject != null) addProperty("tradeObjectId", tradeObject); addProperty("deliveryTime", System.currentTimeMillis() + 3_600_000)
                addProperty("orderTime", System.currentTimeMillis()); addProperty("address", "Main street $id")
                addProperty("totalAmount", 150); addProperty("deliveryType", "DELIVERY")
                // Only a non-null login adds responsiblePersonLogin; without it, no cashier owns
                // the order.
                if (login != null) addProperty("responsiblePersonLogin", login)
            }
            val item = JsonObject().apply {
                // The single goods line has id id * 10, is described as Milk followed by the order
                // id, and has 2 units at 75, so its 150 matches the head's totalAmount.
                addProperty("id", id * 10); addProperty("uuid", "u$id"); addProperty("orderId", id)
                addProperty("nomenclatureId", 5); addProperty("description", "Milk $id"); addProperty("price", 75)
                addProperty("originalPrice", 75); addProperty("discountedPrice", 75); addProperty("quantity", 2)
                addProperty("originalQuantity", 2); addProperty("vatValue", "NO_VAT"); addProperty("totalDiscount", 0)
            }
            // The client's phone is the number that the card's phone press dials.
            val client = JsonObject().apply { addProperty("phone", "79990001122"); addProperty("firstName", "Boris") }
            // The container is stored in the backend through putOrder and also returned, so
            // callers can add to it with apply.
            return JsonObject().apply {
                add("onlineOrder", head); add("onlineOrderItems", JsonArray().apply { add(item) }); add("client", client)
            }.also { backend.store().putOrder(it) }
        }
    }
}
