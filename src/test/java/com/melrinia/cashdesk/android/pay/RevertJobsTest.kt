package com.melrinia.cashdesk.android.pay

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentAmountsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.orders.OnlineOrdersJobsTest
import com.melrinia.cashdesk.android.orders.paidOnce
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.history.openReceipt
import com.melrinia.cashdesk.android.history.withKkm
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.math.BigDecimal
import java.util.EnumMap

/**
 * The revert of a retail receipt's card payment and the process going on after it;
 * an order's card payment interrupted before fiscalization is taken up again, not made again.
 */
@RunWith(RobolectricTestRunner::class)
class RevertJobsTest : AppTest() {

    /** A closed sale of one item paid by card on the desk's terminal in the transaction [transactionId]. */
    private fun cardSale(user: UserContext, name: String, price: String, transactionId: String): Long = runBlocking {
        val receipt = Receipt(
            type = ReceiptType.SALE,
            items = listOf(ReceiptItem(uid = name, name = name, price = BigDecimal(price), total = BigDecimal(price))),
            total = BigDecimal(price),
            payments = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java).apply { put(PaymentType.CARD, BigDecimal(price)) }
        )
        val entity = ReceiptContainerEntity(
            cashierToken = "token", cashierFio = "Anna Ivanova", status = ReceiptStatus.CLOSED,
            organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject,
            receipt = receipt, syncStatus = SyncStatus.SYNCED,
            transactionInfo = TransactionInfo(OperationStatus.SUCCESS, transactionId = transactionId, terminalId = DeskCardTerminal.TERMINAL_ID,
                amount = BigDecimal(price), transactionTime = System.currentTimeMillis(), slips = listOf("ОПЛАТА\nОперация $transactionId"))
        )
        database().receiptsDao().insertReceipt(entity)
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!).first { it.receipt.items[0].name == name }.id
    }

    /**
     * The return of a sale paid by card (from the history's return button) is paid with the retail
     * receipts' pay button: the terminal reverts the sale's transaction for the card amount, the
     * card screen hands the revert on, and the return goes on to its fiscalization, where the KKM
     * registers a card return.
     */
    @Test
    fun aReturnOfACardSaleRevertsThePaymentThenIsFiscalized() {
        val user = cashier()
        withKkm(user)
        runBlocking {
            database().terminalSettingsDao().insert(TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true, user.currentOrganization,
                mutableMapOf(), DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
        }
        val sale = cardSale(user, "Coffee", "150.00", "000000000777")
        val activity = openReceipt(user, sale)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        activity.findViewById<View>(R.id.receipt_return_button)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && top(activity).view != null })
        assertTrue(waitFor { (top(activity) as ReceiptsRetailFragment).viewModel.currentReceipt?.receipt?.type == ReceiptType.SALE_RETURN })
        idle()
        val before = EmulatorKkm.counters.receipts.size
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { DeskCardTerminal.operations.any { it.refund } })
        val revert = DeskCardTerminal.operations.last { it.refund }
        assertEquals("000000000777", revert.additional?.get("original"))
        assertEquals(0, BigDecimal("150.00").compareTo(revert.amount))
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        val registered = EmulatorKkm.counters.receipts.last()
        assertEquals(ReceiptType.SALE_RETURN, registered.type)
        assertEquals(0, BigDecimal("150.00").compareTo(registered.payments[PaymentType.CARD]))
        val key = runBlocking { database().receiptsDao().findReceiptById(sale)!!.key }
        assertTrue(waitFor { refundOf(user, key)?.fiscalizationInfo != null })
        assertEquals(revert.transactionId, refundOf(user, key)!!.transactionInfo!!.transactionId)
    }

    /**
     * An order paid by card whose process stopped on the fiscalization screen (the KKM failed, the app closed there):
     * opened again, the order card keeps the card-paid receipt, and its action button goes on through
     * the payment amounts to the fiscalization: the card is charged once and the KKM registers the
     * card payment; the backend then has the order paid, and its card offers no second payment.
     */
    @Test
    fun anInterruptedOrderCardPaymentResumesWithoutASecondCharge() {
        val user = cashier()
        withKkm(user)
        runBlocking {
            database().terminalSettingsDao().insert(TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true, user.currentOrganization,
                mutableMapOf(), DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        OnlineOrdersJobsTest.order(backend, 2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val charged = DeskCardTerminal.operations.size
        val first = startMain(user)
        orderAction(first, "A-2")
        val amounts = binding<FragmentPaymentAmountsBinding>(first)
        assertTrue(waitFor { amounts.mViewModel?.readyLiveData?.value == true })
        amounts.cardInputLayout.editText!!.setText("150")
        idle()
        EmulatorKkm.counters.failure = "Нет бумаги"
        amounts.confirmButton.press()
        assertTrue(destination(first), waitFor { destination(first) == "fiscalizationFragment" && texts(first).contains("Повторить") })
        assertEquals(charged + 1, DeskCardTerminal.operations.size)
        // The KKM failed; the app is closed here and started again.
        first.finish()
        idle()
        EmulatorKkm.counters.failure = null
        val before = EmulatorKkm.counters.receipts.size
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        orderAction(activity, "A-2")
        val again = binding<FragmentPaymentAmountsBinding>(activity)
        assertTrue(waitFor { again.mViewModel?.readyLiveData?.value == true })
        // The amounts are confirmed again; the card's part was paid already.
        again.cardInputLayout.editText!!.setText("150")
        idle()
        again.confirmButton.press()
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(0, BigDecimal("150").compareTo(EmulatorKkm.counters.receipts.last().payments[PaymentType.CARD]))
        assertEquals(charged + 1, DeskCardTerminal.operations.size)
        assertTrue(waitFor { runBlocking { database().receiptsDao().findReceiptByOnlineOrder(2) }?.fiscalizationInfo != null })
        paidOnce(activity, "CARD 150")
    }

    /** Opens the cashier's order from the 'my' tab and presses its action button. */
    private fun orderAction(activity: MainActivity, number: String) {
        assertTrue(waitFor { texts(activity).any { it.contains(number) } })
        val list = activity.findViewById<ViewPager2>(R.id.pager)!!.findViewById<RecyclerView>(R.id.orders_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(number) } }.press()
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val card = binding<FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
        assertTrue(destination(activity), waitFor { destination(activity) == "paymentAmountsFragment" })
    }

    private fun refundOf(user: UserContext, key: String?) =
        runBlocking { database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!) }.singleOrNull { it.mainReceiptId == key }
}
