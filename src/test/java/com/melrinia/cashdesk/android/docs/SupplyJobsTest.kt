package com.melrinia.cashdesk.android.docs

import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogSupplyDocumentCreationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddBoxBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddPalletBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyDocumentsBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyDocumentBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutSupplyItemBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutSupplyBoxesItemBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogAddSupplyItemsMethodBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyBoxBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutSupplyBoxItemBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.math.BigDecimal
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowMediaPlayer

/** Supply documents with boxes and pallets, from the drawer of the signed-in cashier's MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SupplyJobsTest : AppTest() {

    private fun expect(activity: MainActivity, condition: () -> Boolean) {
        if (!waitFor(condition)) throw AssertionError(destination(activity) + " " + texts(activity) + " " + backend.requests())
    }

    private fun item(temporalId: Long, additional: String?, to: String, relatedId: Long? = null) = JsonObject().apply {
        addProperty("temporalId", temporalId); addProperty("additional", additional); addProperty("name", additional ?: "Kefir 1%")
        addProperty("type", "DISPLACEMENT"); addProperty("receiverTradeObjectId", to)
        relatedId?.let { addProperty("relatedId", it) }
    }

    /** A supply sent to this trade object (a pallet holding a box of goods) is synced, opened, given a pallet and a box on its pallet, and accepted on the server. */
    @Test
    fun supplyDocumentAccepted() {
        val user = cashier()
        val id = supply(user, true)
        val activity = openSupply(user)
        // The pallet is listed with its one box, and the goods' total (6 x 75).
        expect(activity) { texts(activity).containsAll(listOf("Паллет 77", "1", "450,00 ₽")) }
        // The pallet's row opens in place and lists its box.
        DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(rows(activity.window.decorView).first { texts(it).contains("Паллет 77") })!!.headerLayout.press()
        expect(activity) { texts(activity).contains("Коробка 77/01") }

        // A pallet is added: it gets the next number under the document number.
        DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.fabAddPallet.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.addPalletFragment }
        val pallet = DataBindingUtil.getBinding<FragmentAddPalletBinding>(top(activity).requireView())!!
        expect(activity) { pallet.mViewModel?.viewData?.barcode == "5005-78" }
        pallet.submitButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        val documentId = backend.store().collection("documents")[id]!!["id"].asLong
        assertTrue(runBlocking { database().documentsDao().getDocumentById(documentId) }!!.items!!.any { it.additional == "PALLET-5005-78" })
        // A box added under pallet 77 is listed in it.
        DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.fabAddBox.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.addBoxFragment }
        val box = DataBindingUtil.getBinding<FragmentAddBoxBinding>(top(activity).requireView())!!
        expect(activity) { box.mViewModel?.viewData?.boxes?.getOrNull(1) == "Паллет 77" }
        box.codeInput.setText("1")
        pick(activity, box.nameInput, 1)
        box.submitButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        val pallet77 = DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(rows(activity.window.decorView).first { texts(it).contains("Паллет 77") })!!
        pallet77.headerLayout.press()
        expect(activity) { texts(pallet77.itemsList).contains("Коробка 77/02") }

        val screen = DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!
        expect(activity) { screen.buttonAccept.isShown }
        screen.buttonAccept.press()
        expect(activity) { backend.store().collection("documents")[id]!!["status"].asString == "EXECUTED" }
        assertTrue(backend.store().collection("documents")[id]!!.getAsJsonArray("items").any { it.asJsonObject["additional"]?.asString == "PALLET-5005-78" })
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentsFragment }
        val stored = runBlocking { database().documentsDao().getDocumentById(documentId) }!!
        assertEquals(DocumentStatus.EXECUTED, stored.status)
        assertTrue(stored.isSent)
    }

    /** A supply with no pallet is given two, numbered under the document number; the add-pallet screen shows each number. */
    @Test
    fun supplyDocumentGivenTwoPallets() {
        val user = cashier()
        val id = supply(user, false)
        val activity = openSupply(user)
        listOf("5005-01", "5005-02").forEach { number ->
            binding<FragmentSupplyDocumentBinding>(activity).fabAddPallet.press()
            expect(activity) { nav(activity).currentDestination?.id == R.id.addPalletFragment }
            val pallet = binding<FragmentAddPalletBinding>(activity)
            expect(activity) { pallet.codeInput.text.toString() == number }
            pallet.submitButton.press()
            expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        }
        val documentId = backend.store().collection("documents")[id]!!["id"].asLong
        val items = runBlocking { database().documentsDao().getDocumentById(documentId) }!!.items!!
        assertEquals(listOf("PALLET-5005-01", "PALLET-5005-02"), items.mapNotNull { it.additional }.filter { it.startsWith("PALLET") })
    }

    /** A box of a synced supply is opened from the supply screen and lists its goods. */
    @Test
    fun supplyBoxOpenedWithItsGoods() {
        val user = cashier()
        supply(user, false)
        val activity = openSupply(user)
        expect(activity) { texts(activity).contains("Коробка 77/01") }
        val row = rows(activity.window.decorView).first { texts(it).contains("Коробка 77/01") }
        DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(row)!!.headerLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyBoxFragment }
        expect(activity) { texts(activity).containsAll(listOf("Kefir 1%", "450,00 ₽")) }
    }

    /** A supply whose good came without a price lists its box, which opens with the good. */
    @Test
    fun supplyBoxWithAGoodWithoutPrice() {
        val user = cashier()
        supply(user, false, price = null)
        val activity = openSupply(user)
        expect(activity) { texts(activity).contains("Коробка 77/01") }
        DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(rows(activity.window.decorView).first { texts(it).contains("Коробка 77/01") })!!.headerLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyBoxFragment && texts(activity).contains("Kefir 1%") }
    }

    /** A good chosen in the catalogue for a box of a synced supply shows in the box, and in its total. */
    @Test
    fun supplyBoxGoodsAddedFromTheCatalogue() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val user = cashier()
        val id = supply(user, false)
        milk(user)
        val activity = openSupply(user)
        expect(activity) { texts(activity).contains("Коробка 77/01") }
        DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(rows(activity.window.decorView).first { texts(it).contains("Коробка 77/01") })!!.headerLayout.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyBoxFragment && texts(activity).contains("Kefir 1%") }
        val box = DataBindingUtil.getBinding<FragmentSupplyBoxBinding>(top(activity).requireView())!!
        box.fabAddItems.press()
        pickMilk(activity)
        // The box's total takes in the good (6 x 75 + 60); its row is the list's second.
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyBoxFragment && texts(activity).contains("510,00 ₽") }
        val list = DataBindingUtil.getBinding<FragmentSupplyBoxBinding>(top(activity).requireView())!!.recyclerView
        list.scrollToPosition(1)
        expect(activity) { texts(activity).containsAll(listOf("Milk 3%", "60,00 ₽")) }
        // A count typed for the good added here (it has no id yet) is stored.
        DataBindingUtil.getBinding<ItemLayoutSupplyBoxItemBinding>(rows(list).first { texts(it).contains("Milk 3%") })!!
            .quantityInput.apply { setText("4"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        val documentId = backend.store().collection("documents")[id]!!["id"].asLong
        expect(activity) { runBlocking { database().documentsDao().getDocumentById(documentId) }!!.items!!.single { it.name == "Milk 3%" }.quantity?.compareTo(BigDecimal(4)) == 0 }
    }

    /** A box on a pallet asks how to add goods (its more-options icon); the catalogue's good is stored in the box. */
    @Test
    fun supplyBoxGoodsAddedThroughTheAddItemsDialog() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val user = cashier()
        val id = supply(user, true)
        milk(user)
        val activity = openSupply(user)
        expect(activity) { texts(activity).contains("Паллет 77") }
        val pallet = DataBindingUtil.getBinding<ItemLayoutSupplyItemBinding>(rows(activity.window.decorView).first { texts(it).contains("Паллет 77") })!!
        pallet.headerLayout.press()
        expect(activity) { texts(activity).contains("Коробка 77/01") }
        DataBindingUtil.getBinding<ItemLayoutSupplyBoxesItemBinding>(rows(pallet.itemsList).single())!!.actionIcon.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.addSupplyItemsMethodDialog }
        // Scanning is offered first, the catalogue second.
        assertEquals(listOf(activity.getString(R.string.search_barcode_base), activity.getString(R.string.menu_calretec)), texts(dialog(activity)).drop(1))
        DataBindingUtil.getBinding<DialogAddSupplyItemsMethodBinding>(dialog(activity))!!.radioSecondOption.press()
        pickMilk(activity)
        val documentId = backend.store().collection("documents")[id]!!["id"].asLong
        expect(activity) { runBlocking { database().documentsDao().getDocumentById(documentId) }!!.items!!.any { it.name == "Milk 3%" && it.relatedId == 2L } }
    }

    /** The good "Milk 3%" (60) in the catalogue. */
    private fun milk(user: UserContext) = runBlocking { database().calretecDao().insert(NomenclatureEntity(7L, user.currentOrganization, null, null, "Milk 3%", null, null, 796L, null, BigDecimal("60"), null,
        false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null, false, 0, GoodsType.GOODS, null, null, null, null, false, true, null, false, null, null, null)) }

    /** In the opened catalogue, picks "Milk 3%" and adds it. */
    private fun pickMilk(activity: MainActivity) {
        expect(activity) { nav(activity).currentDestination?.id == R.id.calretecFragment && texts(activity).contains("Milk 3%") }
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        rows(activity.window.decorView).first { texts(it).contains("Milk 3%") }.press()
        idle()
        binding<FragmentCalretecBinding>(activity).overlayView.press()
    }

    /** A supply sent to this trade object: a box of goods (6 x 75, or without a price), on a pallet or not; answers its id on the server. */
    private fun supply(user: UserContext, onPallet: Boolean, price: Int? = 75): String {
        val to = user.currentTradeOject!!
        return backend.store().put("documents", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("receiverTradeObjectId", to)
            addProperty("documentType", "DISPLACEMENT"); addProperty("documentNumber", "5005")
            addProperty("documentDate", System.currentTimeMillis()); addProperty("status", "EXECUTING")
            add("items", JsonArray().apply {
                if (onPallet) add(item(1, "PALLET-77", to))
                add(item(2, "BOX-77/01", to, if (onPallet) 1 else null))
                add(item(3, null, to, 2).apply { addProperty("nomenclatureId", 5); addProperty("quantity", 6); price?.let { addProperty("sellingPrice", it) } })
            })
        })
    }

    /** Syncs the supplies from the drawer and opens the supply 5005. */
    private fun openSupply(user: UserContext): MainActivity {
        val activity = startMain(user)
        drawer(activity, R.id.supplyDocumentsFragment)
        expect(activity) { texts(activity).any { it.contains("5005") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("5005") } }.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        return activity
    }

    /** A new supply gets its number and receiver in the creation dialog, two boxes are added to it, and it is sent. */
    @Test
    fun supplyDocumentCreatedFilledAndSent() {
        val user = cashier()
        val to = secondTradeObject(user, "Shop 2")
        val activity = startMain(user)
        drawer(activity, R.id.supplyDocumentsFragment)
        DataBindingUtil.getBinding<FragmentSupplyDocumentsBinding>(top(activity).requireView())!!.addButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyCreationDialog }
        val dialog = DataBindingUtil.getBinding<DialogSupplyDocumentCreationBinding>(dialog(activity))!!
        // The number field takes digits only.
        type(dialog.editDocumentNumber, "S-21")
        pick(activity, dialog.editReceiverName, 0)
        dialog.buttonCreate.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        val document = { runBlocking { database().documentsDao().getDocumentsByOrganization(user.currentOrganization!!) }.filter { it.documentNumber == "21" } }
        expect(activity) { document().singleOrNull()?.receiverTradeObjectId == to }
        // The screen's buttons act on the document once its view model has read it back.
        expect(activity) { DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.viewModel!!.document != null }
        // Nothing to send yet.
        assertTrue(!DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.buttonSend.isShown)

        // Two boxes, numbered under the document number, saved with the add-box screen.
        DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.fabAddBox.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.addBoxFragment }
        val box = DataBindingUtil.getBinding<FragmentAddBoxBinding>(top(activity).requireView())!!
        expect(activity) { box.mViewModel?.viewData?.boxes?.isNotEmpty() == true }
        assertTrue(!box.submitButton.isEnabled)
        // The pallet (none) picked first, then the count typed: the count alone makes the boxes.
        pick(activity, box.nameInput, 0)
        box.codeInput.setText("2")
        expect(activity) { box.submitButton.isEnabled }
        box.submitButton.press()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        assertEquals(listOf("BOX-21/01", "BOX-21/02"), document().single().items!!.mapNotNull { it.additional })

        val screen = DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!
        expect(activity) { texts(activity).contains("Коробка 21/01") }
        expect(activity) { screen.buttonSend.isShown }
        screen.buttonSend.press()
        expect(activity) { backend.store().collection("documents").values.any { it["documentNumber"]?.asString == "21" } }
        val sent = backend.store().collection("documents").values.single { it["documentNumber"]?.asString == "21" }
        assertEquals(listOf("SUPPLY"), sent.getAsJsonArray("attributes").map { it.asJsonObject["name"].asString })
        // The boxes carry the receiving trade object.
        assertEquals(listOf("BOX-21/01" to to, "BOX-21/02" to to),
            sent.getAsJsonArray("items").map { it.asJsonObject["additional"].asString to it.asJsonObject["receiverTradeObjectId"].asString })
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentsFragment }
        // The local draft is replaced by the server's copy.
        assertEquals(listOf(sent["id"].asLong), document().map { it.id })
    }

    /** Picks an entry of a field's drop-down list, as a tap on the field and on the entry do. */
    private fun pick(activity: MainActivity, field: View, index: Int) {
        expect(activity) {
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            (ShadowPopupMenu.getLatestPopupMenu()?.menu?.size() ?: 0) > index
        }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
        idle()
    }

    private fun dialog(activity: MainActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last { it is androidx.fragment.app.DialogFragment }.requireView()


    private fun rows(view: View): List<View> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
