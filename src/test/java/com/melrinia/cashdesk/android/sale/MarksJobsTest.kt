/*
 * Drives retail and online-order sales through the mark check and the loyalty discount, checking
 * what is stored and what the emulated KKM registers. Each test writes its setup straight into the
 * database: organization properties, the KKM and scanner settings, nomenclature and an org member.
 * It also puts the marking codes, orders and loyalty cards into the backend's store, then starts
 * the main activity and works it through views and bindings. The helpers kkm, deskWithShoes and
 * markingSystem must run before startMain, because the activity reads this data when it starts.
 * receipt() and orderReceipt() read the stored container back so that waits can follow its state.
 */
package com.melrinia.cashdesk.android.sale

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import android.view.View
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDatamatrixBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyScanBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentOismCheckBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptDiscountBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRetailOismCheckBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.orders.OnlineOrdersJobsTest
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.history.row
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Marked goods checked before the sale and the discount screen's loyalty card with points,
 * from the drawer's retail receipt; the same check for an online order.
 */
@RunWith(RobolectricTestRunner::class)
class MarksJobsTest : AppTest() {

    /**
     * Set in signIn before each test; every helper that touches the organization reads it.
     */
    private lateinit var user: UserContext

    /**
     * Runs before each test, so each test starts from a fresh cashier context.
     */
    @Before
    fun signIn() {
        user = cashier()
        // Gives MediaPlayer an empty media info, so the app's sounds can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * Paying a receipt with marked goods on an FFD 1.2 KKM checks their marks in the marking
     * system (the backend stand-in's CDN) and on the KKM; the results are kept on the items. The
     * mark the marking system does not know is an error: deleting the errors drops its line, writes
     * the check's requisite on the other and goes on to the payment, which pays the rest.
     */
    @Test
    fun aMarkIsCheckedBeforeThePayment() {
        val mark = "0104600000000042215ABCDEFGHIJKL\u001D93EE06"
        // Only this mark is put into the marking system's register; the second mark scanned below
        // stays unknown and becomes the error.
        markingSystem(mark)
        // Two lines of the same shoes at 2500 each: one with the known mark, one with the unknown
        // mark.
        val activity = receiptWithMark(mark, "0104600000000042215ZYXWVUTSRQPO\u001D93FF07")
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        // Both conditions are needed, because the check screen opens before the results are
        // written to the receipt.
        assertTrue(waitFor { destination(activity) == "retailOismCheckFragment" && receipt().receipt.marksValidated })
        val item = receipt().receipt.items.first()
        assertEquals(15, item.markResult)
        val answer = item.markCzResult!!.info!!
        // The code is found in the marking system, which answers from the cz_codes entry that
        // markingSystem wrote.
        assertTrue(answer.codes!!.single().found)
        // The request's path and body show the query went to the cdn_url given in the CRPT
        // property, carrying this mark.
        assertTrue(backend.requests().any { it.path == "/api/cz/api/v4/true-api/codes/check" && it.body.contains("215ABCDEFGHIJKL") })
        // The screen opened again over the validated receipt offers to delete the errors.
        assertTrue(waitFor { runCatching { binding<FragmentRetailOismCheckBinding>(activity).secondButton.isShown }.getOrDefault(false) })
        // The second button deletes the error lines and goes on to the payment.
        binding<FragmentRetailOismCheckBinding>(activity).secondButton.press()
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        val checked = receipt()
        assertTrue(checked.receipt.markValidationProcessed)
        // The remaining line's industry requisite holds the check's reqId, linking the sale to the
        // check.
        assertTrue(checked.receipt.items.single().industryRequisites!!.single().data.contains(answer.reqId!!))
        assertTrue(waitFor { row(activity, activity.getString(R.string.without_cashback)) != null })
        // Paying without cashback leads straight to fiscalization.
        row(activity, activity.getString(R.string.without_cashback))!!.press()
        // Only the known mark reaches the KKM: the unknown line was deleted.
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.items?.map { it.rawCode } == listOf(mark) })
        // The deleted line's price left the receipt's total: the KKM is paid for the shoes it registers.
        assertEquals(0, BigDecimal("2500").compareTo(EmulatorKkm.counters.receipts.last().payments.values.single()))
    }

    /**
     * The desk's scanner reads two marks of the shoes, found by the GTIN in them as
     * their EAN-13, and the milk's barcode; each mark is a line of its own, sold to the KKM.
     */
    @Test
    fun theDesksScannerAddsMarkedGoodsByTheirMarks() {
        val marks = listOf("0104600000000042215ABCDEFGHIJKL\u001D93EE06", "0104600000000042215ZYXWVUTSRQPO\u001D93FF07")
        // deskWithShoes inserts the member, the scanner and the shoes, and returns the shoes
        // entity so it can be copied for the milk.
        val shoes = deskWithShoes()
        runBlocking {
            // FFD 1.05: no mark check before the payment.
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization,
                info = DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
            // The copy takes a new id and barcode and an unmarked type, so the milk sells as a
            // plain line without a mark.
            database().calretecDao().insert(shoes.copy(id = 1L, barcode = "4600000000011", name = "Milk", markType = MarkType.UNKNOWN))
        }
        val activity = startMain(user)
        drawer(activity, R.id.receiptsRetailFragment)
        // Scans sent before the scanner connects would be lost.
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        (marks + "4600000000011").forEachIndexed { i, code ->
            assertTrue(QueueScanner.scan(code))
            // Each scan must add its line before the next is sent, so the count grows one by one:
            // after the third scan it is 3.
            assertTrue(waitFor { runCatching { receipt().receipt.items.size == i + 1 }.getOrDefault(false) })
        }
        // Both marks resolve to the shoes, yet each one adds its own line; the milk has no
        // rawCode.
        assertEquals(listOf("Shoes" to marks[0], "Shoes" to marks[1], "Milk" to null), receipt().receipt.items.map { it.name to it.rawCode })
        assertTrue(waitFor { activity.isKkmReady })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { row(activity, activity.getString(R.string.without_cashback)) != null })
        row(activity, activity.getString(R.string.without_cashback))!!.press()
        // The registered items keep the scan order, with null for the unmarked milk.
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.items?.map { it.rawCode } == marks + null })
    }

    /**
     * Paying an order whose marked item has its code on an FFD 1.2 KKM checks the
     * code in the marking system and on the KKM; continuing writes the check's requisite and goes
     * on to the order's payment.
     */
    @Test
    fun anOrdersMarkIsCheckedBeforeThePayment() {
        val mark = "0104600000000042211234567890123\u001D931234"
        markingSystem(mark)
        // FFD 1.2, so the order's mark is checked before its payment.
        kkm()
        runBlocking {
            // A member record for the cashier in the current organization.
            database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, "7700000000",
                "Anna", "Ivanova", "", "Кассир", "CASHIER", user.permissions.toString()))
        }
        // Reporting an internet-capable network lets the app treat itself as online and load the
        // orders.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Order 2 (number A-2) is assigned to this cashier; the apply block edits the stored JSON
        // before the app loads it.
        OnlineOrdersJobsTest.order(backend, 2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject).apply {
            // The first item becomes one pair of shoes carrying the mark, so the order's receipt
            // holds a marked line.
            getAsJsonArray("onlineOrderItems")[0].asJsonObject.apply {
                addProperty("markType", "SHOES"); addProperty("quantity", 1); addProperty("originalQuantity", 1)
                add("markCodes", JsonArray().apply { add(mark) })
            }
            // Sets the order's total amount in the stored JSON.
            getAsJsonObject("onlineOrder").addProperty("totalAmount", 75)
        }
        val activity = startMain(user)
        assertTrue(waitFor { texts(activity).any { it.contains("A-2") } })
        val list = activity.findViewById<ViewPager2>(R.id.pager)!!.findViewById<RecyclerView>(R.id.orders_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains("A-2") } }.press()
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val card = binding<FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        // For a marked order on FFD 1.2, the action button leads to the order check screen, not to
        // the payment amounts.
        card.actionButton.press()
        // Same pattern as the retail test: wait for the screen and for the validated receipt
        // together.
        assertTrue(waitFor { destination(activity) == "oismCheckFragment" && orderReceipt()?.receipt?.marksValidated == true })
        val item = orderReceipt()!!.receipt.items.single()
        assertEquals(15, item.markResult)
        val answer = item.markCzResult!!.info!!
        assertTrue(answer.codes!!.single().found)
        // The screen opened again over the validated receipt shows the result.
        assertTrue(waitFor { runCatching { binding<FragmentOismCheckBinding>(activity).mViewModel?.viewData?.resultVisibility == View.VISIBLE }.getOrDefault(false) })
        // The first button continues to the payment amounts, writing the requisite on the way.
        binding<FragmentOismCheckBinding>(activity).firstButton.press()
        assertTrue(waitFor { destination(activity) == "paymentAmountsFragment" })
        val checked = orderReceipt()!!
        assertTrue(checked.receipt.markValidationProcessed)
        assertTrue(checked.receipt.items.single().industryRequisites!!.single().data.contains(answer.reqId!!))
    }

    /**
     * Returns null until the order's receipt exists; firstOrNull allows other receipts in the
     * organization.
     */
    private fun orderReceipt(): ReceiptContainerEntity? = runBlocking {
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }.firstOrNull { it.onlineOrderId == 2L }

    /**
     * On the receipt's discount screen a points card is scanned; 30 of its points written
     * off lower the receipt's position, and applying with a 10 % discount stores the receipt with
     * the card; it is paid and fiscalized at the discounted line's sum.
     */
    @Test
    fun pointsOfALoyaltyCardAreWrittenOffTheReceipt() {
        // put returns the stored loyalty's id, which the card below refers to through loyaltyId.
        val loyalty = backend.store().put("loyalties", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", "Points"); addProperty("type", "SCORING")
            add("config", JsonObject())
        })
        // An active card 7700456 with 500 points, stored under its number.
        backend.store().collection("loyalty_cards")["7700456"] = JsonObject().apply {
            add("loyaltyCard", JsonObject().apply { addProperty("cardNumber", "7700456"); addProperty("status", "ACTIVE") })
            addProperty("loyaltyId", loyalty.toLong()); addProperty("score", 500)
        }
        kkm()
        runBlocking {
            database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "CASHIER", user.permissions.toString()))
            database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
            // Milk at 100.00 and unmarked, so the later numbers start from 100.
            database().calretecDao().insert(
                NomenclatureEntity(
                    1L, user.currentOrganization, "4600000000011", null, "Milk", null, null, 796L, null, BigDecimal("100.00"), null,
                    false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
                    false, 0, null, null, null, null, null, false, true, null, false, null, null, null
                )
            )
        }
        val activity = startMain(user)
        drawer(activity, R.id.receiptsRetailFragment)
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        assertTrue(QueueScanner.scan("4600000000011"))
        // The discount button only works once the scanned milk is on the receipt.
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_receipt_discount)?.isEnabled == true && runCatching { receipt().receipt.items.isNotEmpty() }.getOrDefault(false) })
        activity.findViewById<View>(R.id.image_receipt_discount)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptDiscountFragment" })
        binding<FragmentReceiptDiscountBinding>(activity).buttonLoyaltyCards.press()
        assertTrue(waitFor { destination(activity) == "scanLoyaltyFragment" })
        // The card number is typed instead of scanned; idle() lets the input reach the view model
        // before the press.
        binding<FragmentLoyaltyScanBinding>(activity).apply { codeInput.setText("7700456"); idle(); actionButton.press() }
        assertTrue(waitFor { destination(activity) == "receiptDiscountFragment" })
        val screen = binding<FragmentReceiptDiscountBinding>(activity)
        // The 500 points show up on the applied loyalty under the card's number.
        assertTrue(waitFor { screen.mViewModel?.appliedLoyalty?.value?.scoreCardLoyaltyMap?.get("7700456")?.balance?.toInt() == 500 })
        assertTrue(waitFor { screen.recyclerView.childCount == 1 })
        // Writes off 30 of the points; the single position goes from 100 to 70.
        screen.layoutScoreCard.editText!!.setText("30")
        idle()
        screen.buttonApply.press()
        // The field clears after the apply request, which shows the points were accepted.
        assertTrue(waitFor { backend.requests().any { it.path.endsWith("loyalties/retail/apply") } && screen.layoutScoreCard.editText!!.text.isEmpty() })
        // 10 % of the 70 left is 7, so the line ends at 63.
        screen.inputDiscount.setText("10")
        idle()
        screen.buttonApply.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        val stored = receipt()
        assertEquals(listOf("7700456"), stored.loyaltyInfo?.cards)
        // 100 - 30 = 70, and 70 less 10 % gives 63.
        assertEquals(0, BigDecimal("63.00").compareTo(stored.receipt.items.single().total))
        // The row shows the total reduction against the price: (100 - 63) / 100 = 37 %.
        assertTrue(waitFor { texts(activity).contains("1 x 100,00 (-37%)") })
        assertTrue(waitFor { activity.isKkmReady })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { row(activity, activity.getString(R.string.without_cashback)) != null })
        row(activity, activity.getString(R.string.without_cashback))!!.press()
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.items?.singleOrNull()?.name == "Milk" })
        // The single payment equals the discounted line's 63.
        assertEquals(0, BigDecimal("63").compareTo(EmulatorKkm.counters.receipts.last().payments.values.single()))
    }

    /** The marking system's access data of the organization, and its register knowing [mark]. */
    private fun markingSystem(mark: String) {
        // The cdn_url below uses the same port as the backend, so the marking system's calls go to
        // its /api/cz/ path.
        val port = Uri.parse(app.getString(R.string.base_url)).port
        runBlocking {
            // The token and cdn_url the app uses to reach the marking system.
            database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!, "CRPT",
                """{"token":"cz-token","cdn_url":"http://127.0.0.1:$port/api/cz/"}"""))
        }
        // The register entry is keyed by the whole mark; all three flags true make the code pass.
        backend.store().collection("cz_codes")[mark] = JsonObject().apply {
            addProperty("verified", true); addProperty("utilised", true); addProperty("realizable", true)
        }
    }

    /** An emulator KKM of FFD 1.2, the version whose receipts carry checked mark codes. */
    private fun kkm() = runBlocking {
        // Inserted before startMain, so the activity starts with this KKM setting.
        database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, mapOf("ffdVersion" to "V_1_2"),
            DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
    }

    /** The cashier, the desk's scanner and the marked shoes (EAN-13 4600000000042), which it answers. */
    private fun deskWithShoes() = NomenclatureEntity(
        4L, user.currentOrganization, "4600000000042", null, "Shoes", null, null, 796L, null, BigDecimal("2500.00"), null,
        false, false, PaymentSubject.PRODUCT, false, null, MarkType.SHOES, null, null, null, null,
        false, 0, null, null, null, null, null, false, true, null, false, null, null, null
    ).also { shoes -> runBlocking {
        // The member row belongs to the current organization's cashier.
        database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "CASHIER", user.permissions.toString()))
        // The queue scanner setting makes the desk's scanner available to the app.
        database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
        database().calretecDao().insert(shoes)
    } }

    /** A sale receipt from the drawer holding the marked shoes scanned with each of [marks], on an FFD 1.2 KKM. */
    private fun receiptWithMark(vararg marks: String): MainActivity {
        // The KKM and the goods must be stored before the activity starts.
        kkm()
        deskWithShoes()
        val activity = startMain(user)
        drawer(activity, R.id.receiptsRetailFragment)
        // Waits until the retail screen has created its receipt, so the lines below have a
        // container to add to.
        waitFor { runCatching { receipt() }.isSuccess }
        // The goods read by the receipt's camera, then their DataMatrix code typed on the form it asks for.
        activity.findViewById<View>(R.id.image_barcode_scanner)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptMultiScanBarcodeFragment" })
        marks.forEachIndexed { i, mark ->
            val camera = top(activity) as ReceiptMultiScanBarcodeFragment
            waitFor { camera.view != null }
            idle()
            // onCodeScanned is reached by reflection with access forced; passing the shoes' EAN-13
            // acts as if the camera read it.
            ReceiptMultiScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
                .apply { isAccessible = true }.invoke(camera, "4600000000042")
            // The shoes are marked, so the app asks for their DataMatrix code.
            assertTrue(waitFor { destination(activity) == "dataMatrixFragment" })
            binding<FragmentDatamatrixBinding>(activity).apply { cardNumberInput.setText(mark); confirmButton.press() }
            // Line i has to carry its mark and the camera screen has to be back before the next
            // mark is read.
            assertTrue(waitFor { receipt().receipt.items.getOrNull(i)?.rawCode == mark && destination(activity) == "receiptMultiScanBarcodeFragment" })
        }
        // Leaves the camera for the receipt.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        assertTrue(waitFor { activity.isKkmReady })
        return activity
    }

    /**
     * single() requires exactly one container; the retail tests create only one.
     */
    private fun receipt(): ReceiptContainerEntity = runBlocking {
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }.single()
}
