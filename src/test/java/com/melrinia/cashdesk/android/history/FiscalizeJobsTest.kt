package com.melrinia.cashdesk.android.history

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.EnumMap

/** Fiscalization of a closed receipt from the history. It runs in a JVM of its own: after the other history tests in one JVM the KKM sometimes never registers the receipt. */
@RunWith(RobolectricTestRunner::class)
class FiscalizeJobsTest : AppTest() {

    private lateinit var user: UserContext

    /** A receipt closed without fiscal data is fiscalized on the KKM from its view. */
    @Test
    fun fiscalizeRegistersTheReceiptOnTheKkm() {
        user = cashier()
        withKkm(user)
        val id = sale(user, "Cake", "70.00", SyncStatus.READY)
        val before = EmulatorKkm.counters.receipts.size
        val activity = openReceipt(user, id)
        activity.findViewById<View>(R.id.receipt_fiscalize_button)!!.press()
        // The screen sends the receipt to the KKM once it has loaded it.
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(listOf("Cake"), EmulatorKkm.counters.receipts.last().items.map { it.name })
        assertTrue(waitFor { runBlocking { database().receiptsDao().findReceiptById(id) }?.fiscalizationInfo != null })
        // Back on its card, the fiscal receipt is not offered for fiscalization again.
        assertTrue(waitFor { destination(activity) == "receiptFragment" && !activity.findViewById<View>(R.id.receipt_fiscalize_button)!!.isShown })
        // Its history shows the fiscalization's entry.
        assertTrue(waitFor { row(activity, "Выдача чека") != null })
    }
}
