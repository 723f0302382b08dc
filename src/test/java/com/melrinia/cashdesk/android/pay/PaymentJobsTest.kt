package com.melrinia.cashdesk.android.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentFiscalizationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailCashBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import org.robolectric.shadows.ShadowMediaPlayer
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Issue 12, jobs 60-67: payment and fiscalization of a retail receipt, with the emulator KKM. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest : AppTest() {

    private lateinit var user: UserContext



    /**
     * A sale receipt holding the goods, paid with the pay button of the sale receipts screen opened
     * from the drawer: the mark check or the payment screen opens.
     */
    private fun pay(activity: MainActivity, vararg goods: Pair<String, String>): Long {
        val main = activity.viewModel
        val container = runBlocking {
            main.receiptsRepository.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!).also { c ->
                c.receipt.items = goods.map { (name, price) ->
                    ReceiptItem(uid = name, paymentSubject = PaymentSubject.PRODUCT, name = name, price = BigDecimal(price), quantity = BigDecimal.ONE)
                        .also { it.total = it.priceForAllDiscounted }
                }
                // The totals as the receipt's item editor keeps them.
                c.receipt.total = c.receipt.totalWithDiscount()
                main.receiptsRepository.saveReceipt(c)
            }
        }
        // The cashier opens the sale receipts from the drawer and pays the receipt shown.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        drawer(activity, R.id.receiptsRetailFragment)
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && top(activity).view != null })
        idle()
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.performClick()
        return container.id
    }

    private fun startWithKkm(settings: Map<String, String> = emptyMap()): MainActivity {
        user = cashier()
        runBlocking {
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
        find(activity.window.decorView)!!.performClick()
        idle()
    }

    /** The fiscalization screen opens; the cashier confirms sending the receipt to the KKM. */
    private fun confirmFiscalization(activity: AppCompatActivity) {
        assertTrue(waitFor { destination(activity) == "fiscalizationFragment" })
        binding<FragmentFiscalizationBinding>(activity).confirmButton.performClick()
    }

    private fun storedReceipt(id: Long) = runBlocking { database().receiptsDao().findReceiptById(id) }

    /**
     * Jobs 62 and 65, the sale: a receipt of two goods is paid in cash with change and
     * fiscalized on the emulator KKM, which registers its total; the stored receipt carries the
     * fiscal data.
     */
    @Test
    fun aSaleIsPaidInCashAndFiscalizedOnTheKkm() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = pay(activity, "Milk" to "89.90", "Bread" to "45.10")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.cash))
        assertTrue(waitFor { destination(activity) == "cashRetailPaymentFragment" })
        val cash = binding<FragmentPaymentRetailCashBinding>(activity)
        cash.amountEditText.setText("200")
        cash.submitButton.performClick()
        confirmFiscalization(activity)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(listOf("Milk", "Bread"), EmulatorKkm.counters.receipts.last().items.map { it.name })
        assertTrue(waitFor { storedReceipt(id)?.fiscalizationInfo != null })
        val fiscal = storedReceipt(id)!!.fiscalizationInfo!!.fiscalInfo!!
        assertEquals(0, BigDecimal("135.00").compareTo(fiscal.sum))
        assertEquals(EmulatorKkm.FN_NUMBER, fiscal.fn)
    }

    /**
     * Job 62 without change, then job 65 "fiscalize later": the cash payment is the receipt's
     * total; the cashier puts the fiscalization off, so the receipt is closed and goes to the
     * server with no fiscal data, and the KKM registers nothing.
     */
    @Test
    fun withoutChangeThenFiscalizeLater() {
        val activity = startWithKkm()
        val before = EmulatorKkm.counters.receipts.size
        val id = pay(activity, "Tea" to "120.50")
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tap(activity, activity.getString(R.string.without_cashback))
        assertTrue(waitFor { destination(activity) == "fiscalizationFragment" })
        binding<FragmentFiscalizationBinding>(activity).cancelButton.performClick()
        assertTrue(waitFor { storedReceipt(id)?.status == ReceiptStatus.CLOSED })
        val stored = storedReceipt(id)!!
        assertEquals(0, BigDecimal("120.50").compareTo(stored.receipt.payments[PaymentType.CASH]))
        assertTrue(stored.syncStatus in setOf(SyncStatus.READY, SyncStatus.SYNCED))
        assertNull(stored.fiscalizationInfo)
        assertEquals(before, EmulatorKkm.counters.receipts.size)
    }
}
