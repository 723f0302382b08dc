package com.melrinia.cashdesk.android.catalogue

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureCreateBinding
import com.google.android.material.textfield.TextInputLayout
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import java.math.BigDecimal

/**
 * Issue 15 (catalogue, jobs 86-91) and issue 12 job 53: the catalogue opened from the sale
 * receipt's add button, with goods and groups in the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest : AppTest() {

    private lateinit var user: UserContext

    @Before
    fun signIn() {
        user = cashier()
        // MediaPlayer.create of the screens' beeps needs media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * Jobs 53, 90: the catalogue lists the root group, opens it, and a tapped good goes into the
     * receipt; the add button returns to the receipt.
     */
    @Test
    fun goodsChosenInAGroupGoIntoTheReceipt() {
        nomenclature(10L, "Dairy", null, null, grouped = true)
        nomenclature(1L, "Milk", "89.90", 10L)
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Dairy" in it } })
        click(activity, "Dairy")
        assertTrue(waitFor { rows(activity).any { "Milk" in it } })
        click(activity, "Milk")
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        assertEquals("Milk", item.name)
        assertEquals(0, BigDecimal("89.90").compareTo(item.price))
        binding<FragmentCalretecBinding>(activity).overlayView.performClick()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
    }

    /**
     * Job 86: the catalogue's add button opens the item form; saving without a name shows the
     * view model's error and sends nothing; a named item with price, VAT, a scanned barcode and a
     * unit goes to the backend and into Room, and the form closes back to the catalogue.
     */
    @Test
    fun anItemCreatedInTheFormIsSavedOnTheServerAndInRoom() {
        runBlocking {
            database().unitsDao().insert(com.melrinia.cashdesk.android.db.entity.UnitEntity(796, "Штука", null, 0))
            database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
        }
        val activity = openCatalogue()
        binding<FragmentCalretecBinding>(activity).addNomenclature.performClick()
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        val form = binding<FragmentNomenclatureCreateBinding>(activity)
        assertTrue(waitFor { form.viewModel!!.units != null })
        form.actionButton.performClick()
        assertTrue(waitFor { form.nameLayout.error == activity.getString(R.string.field_empty_error) })
        assertTrue(backend.store().collection("nomenclature").isEmpty())

        form.nameEdit.setText("Kefir")
        form.priceLayout.editText!!.setText("55,50")
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        assertTrue(QueueScanner.scan("4600000000011"))
        assertTrue(waitFor { form.barcodeEdit.text.toString() == "4600000000011" })
        choose(form.vatRateLayout, com.melrinia.cashdesk.android.core.kkm.receipt.Vat.values().last().description)
        choose(form.unitLayout, "Штука")
        form.actionButton.performClick()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        val sent = backend.store().collection("nomenclature").values.single()
        assertEquals("Kefir", sent.get("name").asString)
        assertEquals("4600000000011", sent.get("barcode").asString)
        val saved = runBlocking { database().calretecDao().findById(sent.get("id").asLong) }!!
        assertEquals("Kefir", saved.name)
        assertEquals(796L, saved.unitCode)
        assertEquals(0, BigDecimal("55.50").compareTo(saved.sellingPrice))
    }

    /** Opens the dropdown of [layout] as a tap does and picks the entry [text]. */
    private fun choose(layout: TextInputLayout, text: String) {
        val field = layout.editText!!
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val popup = ShadowPopupMenu.getLatestPopupMenu()!!
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == text }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    private fun openCatalogue(): MainActivity {
        val activity = startMain(user)
        drawer(activity, R.id.receiptsRetailFragment)
        assertTrue(waitFor { receipts().isNotEmpty() && activity.findViewById<View>(R.id.add_nomenclature_button)?.isEnabled == true })
        activity.findViewById<View>(R.id.add_nomenclature_button)!!.performClick()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        return activity
    }

    /** The list rows' texts, one list per row (each row scrolled into view). */
    private fun rows(activity: MainActivity): List<List<String>> =
        (0 until list(activity).adapter!!.itemCount).map { texts(row(activity, it)) }

    private fun click(activity: MainActivity, text: String) {
        val position = rows(activity).indexOfFirst { text in it }
        val row = row(activity, position)
        // A tap while the list loads its next page is ignored, as on the device.
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        row.performClick()
        idle()
    }

    private fun list(activity: MainActivity) = binding<FragmentCalretecBinding>(activity).dimView as RecyclerView

    private fun row(activity: MainActivity, position: Int): View {
        list(activity).scrollToPosition(position)
        waitFor { list(activity).findViewHolderForAdapterPosition(position) != null }
        return list(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun receipts(): List<ReceiptContainerEntity> = runBlocking {
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }

    private fun nomenclature(id: Long, name: String, price: String?, parent: Long?, grouped: Boolean = false) {
        runBlocking {
            database().calretecDao().insert(
                NomenclatureEntity(
                    id, user.currentOrganization, null, null, name, parent, null, 796L, null, price?.let { BigDecimal(it) }, null,
                    false, grouped, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
                    false, 0, null, null, null, null, null, false, true, null, false, null, null, null
                )
            )
        }
    }
}
