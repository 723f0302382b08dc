/*
 * Robolectric tests that drive MainActivity through the catalogue and the screens it leads to: the
 * item form, pictures, group changes, search, inventories, weights, features, kits, modifiers,
 * related goods and the passport check. Each test first seeds Room through the DAOs, mostly with
 * the nomenclature helper, and for served items also the fake backend's store. It then opens the
 * catalogue from the receipt's add button or from the drawer, taps rows found by their texts, and
 * asserts on Room receipts, backend collections and requests, or the emulator KKM's printed lines.
 * The user set in signIn before every test supplies the organization and trade object that seeding
 * and queries rely on. The row helpers always read the catalogue's RecyclerView, so they only work
 * while a catalogue screen is on top.
 */
package com.melrinia.cashdesk.android.catalogue

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.google.gson.JsonObject
import androidx.appcompat.widget.Toolbar
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmCalretecDeleteBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogCheckPassportBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmNomChangeGroupBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogDeleteNomenclatureBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecChangeGroupBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogInventoryCreationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentInventoryBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureWeightBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentFeaturesBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAnalogueBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentModifiersBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRelatedGoodsBinding
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import android.view.ViewGroup
import com.melrinia.cashdesk.android.activity.databinding.FragmentGoodInfoBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentGoodsSearchBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import java.io.File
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
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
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
 * The catalogue opened from the sale
 * receipt's add button, with goods and groups in the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest : AppTest() {

    /**
     * Set anew before each test; its currentOrganization and currentTradeOject go into every
     * seeded entity and into the receipts query, so the rows seeded here are the ones the screens
     * show.
     */
    private lateinit var user: UserContext

    @Before
    fun signIn() {
        // Every test reads user, so this has to run before any seeding or startMain call.
        user = cashier()
        // MediaPlayer.create of the screens' beeps needs media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * The catalogue lists the root group, opens it, and a tapped good goes into the
     * receipt; the add button returns to the receipt.
     */
    @Test
    fun goodsChosenInAGroupGoIntoTheReceipt() {
        // Id 10 is a group with no price; Milk names 10 as its parent, so Milk shows only once
        // Dairy is opened.
        nomenclature(10L, "Dairy", null, null, grouped = true)
        nomenclature(1L, "Milk", "89.90", 10L)
        val activity = openCatalogue()
        // A row's texts are a List<String>, so "Dairy" in it needs one text equal to "Dairy", not
        // just containing it.
        assertTrue(waitFor { rows(activity).any { "Dairy" in it } })
        click(activity, "Dairy")
        assertTrue(waitFor { rows(activity).any { "Milk" in it } })
        click(activity, "Milk")
        // receipts() loads the organization's receipts from Room; single() also asserts that
        // exactly one receipt exists.
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        assertEquals("Milk", item.name)
        // compareTo ignores scale, so 89.90 and 89.9 count as equal, where BigDecimal.equals would
        // not.
        assertEquals(0, BigDecimal("89.90").compareTo(item.price))
        binding<FragmentCalretecBinding>(activity).overlayView.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
    }

    /**
     * The catalogue's add button opens the item form; saving without a name shows the
     * view model's error and sends nothing; a mark type chosen clears the unit the form showed; a
     * named item with price, VAT, a scanned barcode and a unit goes to the backend and into Room,
     * and the form closes back to the catalogue.
     */
    @Test
    fun anItemCreatedInTheFormIsSavedOnTheServerAndInRoom() {
        runBlocking {
            database().unitsDao().insert(com.melrinia.cashdesk.android.db.entity.UnitEntity(796, "Штука", null, 0))
            database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
        }
        val activity = openCatalogue()
        binding<FragmentCalretecBinding>(activity).addNomenclature.press()
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        val form = binding<FragmentNomenclatureCreateBinding>(activity)
        // Pressing save before the units have loaded would leave the unit dropdown empty for the
        // later steps.
        assertTrue(waitFor { form.viewModel!!.units != null })
        form.actionButton.press()
        assertTrue(waitFor { form.nameLayout.error == activity.getString(R.string.field_empty_error) })
        // The empty-name save must not reach the server: the backend's nomenclature collection is
        // still empty.
        assertTrue(backend.store().collection("nomenclature").isEmpty())

        form.nameEdit.setText("Kefir")
        form.priceLayout.editText!!.setText("55,50")
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        // scan reports whether the stub accepted the code; the barcode field then receives it.
        assertTrue(QueueScanner.scan("4600000000011"))
        assertTrue(waitFor { form.barcodeEdit.text.toString() == "4600000000011" })
        // The dropdown entry is chosen by its title, here the description of the last Vat
        // constant.
        choose(form.vatRateLayout, com.melrinia.cashdesk.android.core.kkm.receipt.Vat.values().last().description)
        // a mark type chosen for the new good clears its unit: the form shows it cleared, the unit is chosen again
        assertTrue(waitFor { form.unitLayout.editText!!.text.toString() == "Штука" })
        choose(form.markTypeLayout, MarkType.SHOES.desc)
        // choose ends with idle(), so the cleared unit can be read at once without waiting.
        assertEquals("", form.unitLayout.editText!!.text.toString())
        choose(form.unitLayout, "Штука")
        form.actionButton.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        // single() asserts that the save sent exactly one nomenclature object.
        val sent = backend.store().collection("nomenclature").values.single()
        assertEquals("Kefir", sent.get("name").asString)
        assertEquals("4600000000011", sent.get("barcode").asString)
        // The Room row is looked up by the id found in the server's copy, which ties the two
        // records together.
        val saved = runBlocking { database().calretecDao().findById(sent.get("id").asLong) }!!
        assertEquals("Kefir", saved.name)
        assertEquals(796L, saved.unitCode)
        assertEquals(0, BigDecimal("55.50").compareTo(saved.sellingPrice))
    }

    /** A 13-digit barcode scanned while the GTIN field has the focus goes into the GTIN field. */
    @Test
    fun aBarcodeScannedIntoTheGtinFieldIsShownThere() {
        // Same scanner setup as the creation test, so a scan reaches the open form.
        runBlocking { database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization)) }
        val activity = openCatalogue()
        binding<FragmentCalretecBinding>(activity).addNomenclature.press()
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        val form = binding<FragmentNomenclatureCreateBinding>(activity)
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        // requestFocus returns true only when the GTIN field took the focus; the scan below relies
        // on that focus to land in that field.
        assertTrue(form.gtinEdit.requestFocus())
        assertTrue(QueueScanner.scan("4600000000011"))
        assertTrue(waitFor { form.gtinEdit.text.toString() == "4600000000011" })
    }

    /**
     * Editing an item: a picture chosen for a saved item is uploaded when the form saves, and
     * the item is saved with it on the server and in Room; the picture screen then deletes it.
     */
    @Test
    fun aPictureChosenForAnItemIsUploadedThenDeleted() {
        // served puts Milk in Room and in the backend store, so the form can save it with a PUT.
        served(1L, "Milk", "89.90")
        val activity = openItem("Milk")
        binding<FragmentNomenclatureCreateBinding>(activity).pictureView.press()
        assertTrue(waitFor { destination(activity) == "nomenclaturePictureFragment" })
        shadowOf(activity).clickMenuItem(R.id.menu_item_choose_picture)
        // A 4×4 PNG written to a temporary file serves as the picked image.
        val file = File.createTempFile("milk", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picture screen gets RESULT_OK with the file's Uri as if a picker had returned it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Going back to the form before saving is what makes the save upload the picture.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        binding<FragmentNomenclatureCreateBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        // Exactly one picture was uploaded; its key must match the server item's picture field
        // and, as a Long, the Room row's picture.
        val picture = backend.store().collection("pictures").keys.single()
        assertEquals(picture, backend.store().collection("nomenclature")["1"]!!.get("picture").asString)
        assertEquals(picture.toLong(), item(1L).picture)

        click(activity, "Milk")
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        binding<FragmentNomenclatureCreateBinding>(activity).pictureView.press()
        assertTrue(waitFor { destination(activity) == "nomenclaturePictureFragment" })
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_picture)
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        assertEquals(null, item(1L).picture)
        // Two PUTs to the item's path are expected: one for the save with the picture and one for
        // the deletion of it.
        assertEquals(2, backend.requests().count { it.method == "PUT" && it.path.endsWith("calretec/1") })
    }

    /** A saved item's form deletes it after the confirmation; the catalogue no longer lists it. */
    @Test
    fun aSavedItemIsDeletedAfterConfirmation() {
        // Bread is served alongside Milk so the test can check that only the confirmed item goes
        // away.
        served(1L, "Milk", "89.90")
        served(2L, "Bread", "40.00")
        val activity = openItem("Milk")
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_nomenclature)
        assertTrue(waitFor { destination(activity) == "deleteNomenclatureDialog" })
        binding<DialogDeleteNomenclatureBinding>(activity).button.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        // On the server the item is removed; only Bread's key "2" is left.
        assertEquals(setOf("2"), backend.store().collection("nomenclature").keys)
        // In Room the row stays but its visible flag is false.
        assertEquals(false, item(1L).visible)
        // The list may still hold Milk for a while after deletion, so both conditions are waited
        // for together.
        assertTrue(waitFor { rows(activity).none { "Milk" in it } && rows(activity).any { "Bread" in it } })
    }

    /**
     * A good selected by a long press in the drawer's catalogue is moved to another group
     * (confirmed) on the server and in Room; another one selected is deleted (confirmed).
     */
    @Test
    fun goodsSelectedByALongPressAreMovedToAGroupAndDeleted() {
        // The target group exists only in Room; the group screen reads its names from there.
        nomenclature(10L, "Dairy", null, null, grouped = true)
        served(1L, "Milk", "89.90")
        served(2L, "Bread", "40.00")
        val activity = startMain(user)
        drawer(activity, R.id.calretecFragment)
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).any { "Milk" in it } })
        // The change-group menu item is visible only in selection mode, so its visibility tells
        // whether something is selected.
        val selection = { activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_change_group).isVisible }
        assertTrue(!selection())
        // A long press on Milk's row starts selection mode with that row selected.
        row(activity, rows(activity).indexOfFirst { "Milk" in it }).performLongClick()
        assertTrue(waitFor { selection() })
        shadowOf(activity).clickMenuItem(R.id.menu_item_change_group)
        assertTrue(waitFor { destination(activity) == "calretecGroupChangeFragment" })
        val screen = binding<FragmentCalretecChangeGroupBinding>(activity)
        assertTrue(waitFor { "Dairy" in screen.viewModel!!.viewData.groupNames })
        choose(screen.groupInputLayout, "Dairy")
        screen.changeButton.press()
        assertTrue(waitFor { destination(activity) == "confirmNomenclatureChangeGroupDialog" })
        // Pressing the dialog's messageView confirms the move.
        binding<DialogConfirmNomChangeGroupBinding>(activity).messageView.press()
        // Milk now sits under Dairy, so it drops out of the root listing.
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).none { "Milk" in it } })
        assertEquals(10L, item(1L).parentId)
        assertEquals(10L, backend.store().collection("nomenclature")["1"]!!.get("parentId").asLong)
        // Selection mode ends once the move is done.
        assertTrue(!selection())

        row(activity, rows(activity).indexOfFirst { "Bread" in it }).performLongClick()
        assertTrue(waitFor { selection() })
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_calretec)
        assertTrue(waitFor { destination(activity) == "confirmCalretecDeleteDialog" })
        binding<DialogConfirmCalretecDeleteBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).none { "Bread" in it } })
        // Only Milk's key remains on the server after Bread is deleted.
        assertEquals(setOf("1"), backend.store().collection("nomenclature").keys)
        assertEquals(false, item(2L).visible)
        assertTrue(waitFor { !selection() })
    }

    /** A saved item's form prints its price tag on the KKM. */
    @Test
    fun aSavedItemsPriceTagIsPrintedOnTheKkm() {
        runBlocking {
            // An emulator KKM setting for the organization, marked as checked now, lets the
            // activity report isKkmReady.
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization,
                info = DeviceVendorInfo(EmulatorKkm.VENDOR, "Emulator", "1"), lastCheck = System.currentTimeMillis()))
        }
        served(1L, "Milk", "89.90", barcode = "4600000000011")
        val printed = EmulatorKkm.paper.lines.size
        val activity = openItem("Milk")
        assertTrue(waitFor { activity.isKkmReady })
        binding<FragmentNomenclatureCreateBinding>(activity).saveButton.press()
        assertTrue(waitFor { EmulatorKkm.paper.lines.size > printed })
        val tag = EmulatorKkm.paper.lines.drop(printed)
        // The tag's lines serve as the failure message. "89.9" also matches a printed 89.90.
        assertTrue(tag.toString(), tag.any { "Milk" in it } && tag.any { "4600000000011" in it } && tag.any { "89.9" in it })
    }

    /** The catalogue's search: a query typed in the catalogue's toolbar lists the goods it finds; cleared, the catalogue lists its root again. */
    @Test
    fun aQueryTypedInTheCatalogueFiltersTheGoods() {
        // Milk sits under Dairy and Bread at the root, so the root shows Dairy and Bread but not
        // Milk.
        nomenclature(10L, "Dairy", null, null, grouped = true)
        nomenclature(1L, "Milk", "89.90", 10L)
        nomenclature(2L, "Bread", "40.00", null)
        val activity = startMain(user)
        drawer(activity, R.id.calretecFragment)
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).any { "Dairy" in it } })
        val screen = top(activity) as CalretecFragment
        // searchView is not ready until the fragment has set it up, and reading it earlier fails;
        // runCatching turns that into a retry.
        assertTrue(waitFor { runCatching { screen.searchView }.isSuccess })
        // submit is false, so the query is only typed; the catalogue filters as the text changes.
        screen.searchView.setQuery("mil", false)
        // the list may change while its rows are read: a read that fails is tried again
        fun shown() = runCatching { rows(activity) }.getOrDefault(emptyList())
        // "mil" must leave exactly one row: Milk, out of its group.
        assertTrue(waitFor { shown().let { it.size == 1 && "Milk" in it.single() } })
        screen.searchView.setQuery("", false)
        // Clearing the query brings back the root: Dairy and Bread, with Milk hidden inside Dairy.
        assertTrue(waitFor { shown().let { rows -> rows.any { "Dairy" in it } && rows.any { "Bread" in it } && rows.none { "Milk" in it } } })
    }

    /**
     * The catalogue's menu opens goods search; a typed part of a name finds goods (fuzzy),
     * a row opens its info with the stock; a scanned barcode finds its one good (exact) and opens
     * its info, whose button prints the price tag on the KKM.
     */
    @Test
    fun goodsSearchFindsGoodsByNameAndBarcodeAndShowsTheirStock() {
        runBlocking {
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization,
                info = DeviceVendorInfo(EmulatorKkm.VENDOR, "Emulator", "1"), lastCheck = System.currentTimeMillis()))
            // Stock rows for the current trade object: 12 of good 1 and 3 of good 2; the info
            // screen shows these numbers.
            database().goodsDao().insert(GoodEntity(1L, user.currentTradeOject, BigDecimal("12"), null))
            database().goodsDao().insert(GoodEntity(2L, user.currentTradeOject, BigDecimal("3"), null))
        }
        nomenclature(1L, "Milk", "89.90", null, barcode = "4600000000011")
        nomenclature(2L, "Milk chocolate", "120.00", null, barcode = "4600000000028")
        nomenclature(3L, "Bread", "40.00", null)
        val activity = startMain(user)
        drawer(activity, R.id.calretecFragment)
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        shadowOf(activity).clickMenuItem(R.id.menu_item_goods_search)
        assertTrue(waitFor { destination(activity) == "goodsSearchFragment" })
        val search = top(activity) as GoodsSearchFragment
        assertTrue(waitFor { runCatching { search.searchView }.isSuccess })
        search.searchView.setQuery("milk", false)
        val list = binding<FragmentGoodsSearchBinding>(activity).recyclerView
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        // While a search runs (the view model sets loading and notifies), the list's progress bar shows.
        val searchBinding = binding<FragmentGoodsSearchBinding>(activity)
        // Setting loading and calling notifyChange by hand, then executing the pending bindings,
        // shows the progress bar without a real search in flight.
        searchBinding.viewModel.viewData.apply { loading = true; notifyChange() }
        searchBinding.executePendingBindings()
        assertEquals(View.VISIBLE, searchBinding.progressBar.visibility)
        searchBinding.viewModel.viewData.apply { loading = false; notifyChange() }
        // The row position comes from the view model's visible items, whatever order the search
        // returned.
        val chocolate = binding<FragmentGoodsSearchBinding>(activity).viewModel.visibleItems.value!!.indexOfFirst { it.item.name == "Milk chocolate" }
        list.scrollToPosition(chocolate)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(chocolate) != null })
        list.findViewHolderForAdapterPosition(chocolate)!!.itemView.press()
        // "3" is Milk chocolate's stock from the seeded goods.
        assertTrue(waitFor { destination(activity) == "goodInfoFragment" && "3" in texts(activity) })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "goodsSearchFragment" })
        binding<FragmentGoodsSearchBinding>(activity).floatingActionButton.press()
        assertTrue(waitFor { destination(activity) == "scanBarcodeFragment" && top(activity).view != null })
        ScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(top(activity), "4600000000011")
        // An exact barcode match opens good 1's info, with its stock of 12.
        assertTrue(waitFor { destination(activity) == "goodInfoFragment" && texts(activity).containsAll(listOf("Milk", "12")) })

        val printed = EmulatorKkm.paper.lines.size
        assertTrue(waitFor { activity.isKkmReady })
        binding<FragmentGoodInfoBinding>(activity).actionButton.press()
        assertTrue(waitFor { EmulatorKkm.paper.lines.size > printed })
        // The info screen's button prints a price tag that carries the barcode.
        assertTrue(EmulatorKkm.paper.lines.drop(printed).any { "4600000000011" in it })
    }

    /** Goods search by a scan: a withdrawn good's barcode finds no active good, a good without a status is found. */
    @Test
    fun aWithdrawnGoodIsNotFoundByItsBarcodeAmongActiveGoods() {
        // Both goods share one barcode; only Milk is WITHDRAWN, and Kefir has no status.
        nomenclature(1L, "Milk", "89.90", null, barcode = "4600000000011", status = NomenclatureStatus.WITHDRAWN)
        nomenclature(2L, "Kefir", "79.90", null, barcode = "4600000000011")
        // Called on the DAO directly: with showWithdrawnCalretec false the withdrawn Milk is
        // filtered out, so only Kefir remains.
        val found = runBlocking {
            database().calretecDao().findByBarcode(user.currentTradeOject!!, "4600000000011", user.currentOrganization!!,
                blocked = false, markType = true, alco = true, agent = true,
                showNotActiveCalretec = false, showWithdrawnCalretec = false, excludeFeatures = false)
        }
        assertEquals(listOf("Kefir"), found.map { it.name })
    }

    /**
     * A weighed good tapped in the catalogue of an inventory opens
     * the weight entry; the weight typed there is selected and goes into the inventory.
     */
    @Test
    fun aWeighedGoodsTypedWeightGoesIntoTheInventory() {
        // weighted marks Cheese for the weight entry screen instead of a direct add.
        nomenclature(3L, "Cheese", "800.00", null, weighted = true)
        val activity = startMain(user)
        drawer(activity, R.id.inventoriesFragment)
        activity.findViewById<View>(R.id.addButton)!!.press()
        assertTrue(waitFor { destination(activity) == "inventoryCreationDialog" })
        // The creation dialog takes "IV-3" in its second field, and its button creates the
        // document.
        binding<DialogInventoryCreationBinding>(activity).apply { inputEditText2.setText("IV-3"); button.press() }
        // Gives the id of the one inventory document, or null until it exists or if there are
        // several.
        val inventory = { runBlocking { database().inventoryDocumentsDao().getAllDocuments() }.singleOrNull()?.id }
        assertTrue(waitFor { destination(activity) == "inventoryFragment" && inventory() != null })
        // The inventory's add button opens the catalogue in inventory mode.
        binding<FragmentInventoryBinding>(activity).floatingActionButton.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).any { "Cheese" in it } })
        click(activity, "Cheese")
        assertTrue(waitFor { destination(activity) == "weightFragment" })
        val weight = binding<FragmentNomenclatureWeightBinding>(activity)
        // The price 800.00 is shown with a decimal comma.
        assertTrue(waitFor { texts(activity).containsAll(listOf("Cheese", "800,00")) })
        weight.tareInput.requestFocus()
        // "1,250" typed as the weight becomes a quantity of 1.25; compareTo treats 1.250 and 1.25
        // as equal.
        weight.tareInput.setText("1,250")
        assertTrue(waitFor { weight.confirmButton.isShown })
        weight.confirmButton.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        // The overlay press leaves the catalogue; the item is then checked in Room.
        binding<FragmentCalretecBinding>(activity).overlayView.press()
        val items = { runBlocking { database().inventoryItemsDao().getItemsByDocument(inventory()!!) } }
        assertTrue(waitFor { items().singleOrNull()?.quantity?.compareTo(BigDecimal("1.25")) == 0 })
        assertEquals(3L, items().single().nomenclatureId)
    }

    /** A good priced 0.00 tapped in the receipt's catalogue opens the weight screen for its price, as an unpriced one does. */
    @Test
    fun aGoodPricedZeroOpensTheWeightScreen() {
        // A zero price is handled like a missing one: the tap opens the weight screen for the
        // price.
        nomenclature(4L, "Bag", "0.00", null)
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Bag" in it } })
        click(activity, "Bag")
        assertTrue(waitFor { destination(activity) == "weightFragment" && texts(activity).contains("Bag") })
    }

    /** A weighed good tapped in the receipt's catalogue goes into the receipt with its typed weight. */
    @Test
    fun aWeighedGoodsTypedWeightGoesIntoTheReceipt() {
        nomenclature(3L, "Cheese", "800.00", null, weighted = true)
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Cheese" in it } })
        click(activity, "Cheese")
        assertTrue(waitFor { destination(activity) == "weightFragment" && texts(activity).contains("Cheese") })
        val weight = binding<FragmentNomenclatureWeightBinding>(activity)
        weight.tareInput.requestFocus()
        weight.tareInput.setText("1,250")
        weight.confirmButton.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // The typed weight becomes the receipt item's quantity.
        assertTrue(waitFor { receipts().single().receipt.items.singleOrNull()?.quantity?.compareTo(BigDecimal("1.25")) == 0 })
    }

    /** A good with features opens their list; the variant chosen there goes into the receipt, then offers its related good. */
    @Test
    fun theFeatureChosenForAGoodGoesIntoTheReceipt() {
        // container marks Shirt as having variants; Shirt XL names it as parent and is the variant
        // chosen.
        nomenclature(4L, "Shirt", "900.00", null, container = true)
        nomenclature(5L, "Shirt XL", "950.00", 4L)
        nomenclature(14L, "Tie", "50.00", 10L)
        // Tie is stored as RELATED to Shirt XL, so it is offered after the variant is added.
        runBlocking { database().compositeGoodsDao().insert(CompositeGoodEntity(14L, 5L, CompositeType.RELATED, BigDecimal.ONE, null, BigDecimal("50.00"))) }
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Shirt" in it } })
        click(activity, "Shirt")
        assertTrue(waitFor { destination(activity) == "featuresFragment" })
        val features = binding<FragmentFeaturesBinding>(activity)
        assertTrue(waitFor { features.recyclerView.adapter?.itemCount == 2 })
        // The second row is pressed; the test then expects Shirt XL at 950.00 in the receipt.
        features.recyclerView.scrollToPosition(1)
        assertTrue(waitFor { features.recyclerView.findViewHolderForAdapterPosition(1) != null })
        features.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.press()
        // idle lets the selection settle before the add button reads it.
        idle()
        features.floatingActionButton.press()
        assertTrue(waitFor { receipts().single().receipt.items.singleOrNull()?.name == "Shirt XL" })
        assertEquals(0, BigDecimal("950.00").compareTo(receipts().single().receipt.items.single().price))
        chooseRelated(activity)
        assertTrue(waitFor { receipts().single().receipt.items.map { it.name } == listOf("Shirt XL", "Tie") })
    }

    /**
     * A kit whose component has an analogue offers it; the kit goes into the receipt with the
     * analogue chosen, then offers its related good.
     */
    @Test
    fun theAnalogueChosenForAKitsComponentGoesIntoTheReceipt() {
        nomenclature(6L, "Lunch", "300.00", null)
        nomenclature(7L, "Tea", "50.00", 10L)
        nomenclature(8L, "Coffee", "70.00", 10L)
        nomenclature(14L, "Cookie", "50.00", 10L)
        runBlocking {
            // Tea is an INGREDIENT of Lunch; Coffee is an ANALOG row with the same 7 in the fifth
            // argument that the ingredient row carries, so it is offered for Tea.
            database().compositeGoodsDao().insert(CompositeGoodEntity(7L, 6L, CompositeType.INGREDIENT, BigDecimal.ONE, 7L, BigDecimal("50.00")))
            database().compositeGoodsDao().insert(CompositeGoodEntity(8L, 6L, CompositeType.ANALOG, BigDecimal.ONE, 7L, BigDecimal("70.00")))
            database().compositeGoodsDao().insert(CompositeGoodEntity(14L, 6L, CompositeType.RELATED, BigDecimal.ONE, null, BigDecimal("50.00")))
        }
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Lunch" in it } })
        click(activity, "Lunch")
        assertTrue(waitFor { destination(activity) == "analogueFragment" && texts(activity).contains("Coffee") })
        // Depth first: a group's children are searched before the group, and the group counts only
        // when no child matched and its parent is a RecyclerView. The row itself is therefore
        // found, not a text inside it.
        fun row(v: View): View? = (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
            ?: v.takeIf { it.parent is RecyclerView && "Coffee" in texts(it) }
        row(activity.window.decorView)!!.press()
        binding<FragmentAnalogueBinding>(activity).addButton.press()
        assertTrue(waitFor { receipts().single().receipt.items.size == 2 })
        // Only two items: Tea is replaced by Coffee, which hangs under Lunch through parentUid.
        val (lunch, coffee) = receipts().single().receipt.items
        assertEquals(listOf("Lunch", "Coffee"), listOf(lunch.name, coffee.name))
        assertEquals(lunch.uid, coffee.parentUid)
        chooseRelated(activity)
        assertTrue(waitFor { receipts().single().receipt.items.map { it.name } == listOf("Lunch", "Coffee", "Cookie") })
    }

    /** An adults-only good picked in the catalogue asks for the buyer's passport; once checked it goes into the receipt. */
    @Test
    fun anAdultsOnlyGoodGoesInAfterThePassportCheck() {
        // adultsOnly triggers the passport dialog; the receipt stays empty until it is confirmed.
        nomenclature(15L, "Cigars", "500.00", null, adultsOnly = true)
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Cigars" in it } })
        click(activity, "Cigars")
        assertTrue(waitFor { destination(activity) == "checkPassportDialog" })
        assertTrue(receipts().single().receipt.items.isEmpty())
        binding<DialogCheckPassportBinding>(activity).confirmButton.press()
        assertTrue(waitFor { receipts().single().receipt.items.singleOrNull()?.name == "Cigars" })
    }

    /** A good with two modifiers picked in the catalogue offers them; it goes into the receipt with the one chosen under it. */
    @Test
    fun theModifierChosenForACatalogueGoodGoesUnderIt() {
        nomenclature(11L, "Latte", "120.00", null)
        nomenclature(12L, "Syrup", "30.00", 10L)
        nomenclature(13L, "Cream", "40.00", 10L)
        // Syrup and Cream both become MODIFIER rows of Latte, so the modifiers screen lists two
        // entries.
        runBlocking { listOf(12L to "30.00", 13L to "40.00").forEach { (id, price) ->
            database().compositeGoodsDao().insert(CompositeGoodEntity(id, 11L, CompositeType.MODIFIER, BigDecimal.ONE, null, BigDecimal(price))) } }
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Latte" in it } })
        click(activity, "Latte")
        assertTrue(waitFor { destination(activity) == "modifiersFragment" })
        val choice = binding<FragmentModifiersBinding>(activity)
        assertTrue(waitFor { choice.modifiersList.childCount == 2 })
        (0 until 2).map { choice.modifiersList.getChildAt(it) }.first { texts(it).any { t -> "Cream" in t } }.press()
        choice.addButton.press()
        assertTrue(waitFor { receipts().single().receipt.items.size == 2 })
        val (latte, cream) = receipts().single().receipt.items
        assertEquals(listOf("Latte", "Cream"), listOf(latte.name, cream.name))
        assertEquals(latte.uid, cream.parentUid)
        // 120.00 for Latte plus 40.00 for Cream gives 160.00; the unchosen Syrup is not added.
        assertEquals(0, BigDecimal("160.00").compareTo(receipts().single().receipt.total))
    }

    /** A good with a related good picked in the catalogue offers it; both go into the receipt. */
    @Test
    fun theRelatedGoodChosenForACatalogueGoodGoesIntoTheReceipt() {
        nomenclature(11L, "Latte", "120.00", null)
        nomenclature(14L, "Cookie", "50.00", 10L)
        runBlocking { database().compositeGoodsDao().insert(CompositeGoodEntity(14L, 11L, CompositeType.RELATED, BigDecimal.ONE, null, BigDecimal("50.00"))) }
        val activity = openCatalogue()
        assertTrue(waitFor { rows(activity).any { "Latte" in it } })
        click(activity, "Latte")
        chooseRelated(activity)
        assertTrue(waitFor { receipts().single().receipt.items.size == 2 })
        assertEquals(listOf("Latte", "Cookie"), receipts().single().receipt.items.map { it.name })
        // 120.00 plus 50.00 for the related Cookie gives 170.00.
        assertEquals(0, BigDecimal("170.00").compareTo(receipts().single().receipt.total))
    }

    /** The related goods screen shows; its one good is chosen and added. */
    private fun chooseRelated(activity: MainActivity) {
        // The caller's tap must lead to this screen, and its list must hold exactly one good.
        assertTrue(waitFor { destination(activity) == "relatedGoodsFragment" })
        val choice = binding<FragmentRelatedGoodsBinding>(activity)
        assertTrue(waitFor { choice.goodsList.childCount == 1 })
        choice.goodsList.getChildAt(0).press()
        choice.addButton.press()
    }

    /** Opens the drawer's catalogue and taps the item: its form opens with the item loaded. */
    private fun openItem(name: String): MainActivity {
        // Opens the catalogue from the drawer, not from a receipt, so a tap opens the item form
        // instead of adding to a receipt.
        val activity = startMain(user)
        drawer(activity, R.id.calretecFragment)
        assertTrue(waitFor { destination(activity) == "calretecFragment" && rows(activity).any { name in it } })
        click(activity, name)
        assertTrue(waitFor { destination(activity) == "nomenclatureCreateFragment" })
        // Waits until the form has loaded the item, so later presses act on it.
        assertTrue(waitFor { binding<FragmentNomenclatureCreateBinding>(activity).nameEdit.text.toString() == name })
        return activity
    }

    /** An item of the organization's catalogue, on the server and in the app's database. */
    private fun served(id: Long, name: String, price: String, barcode: String? = null) {
        nomenclature(id, name, price, null, barcode = barcode)
        // Only id, name and organizationId go to the server store; price and barcode are kept in
        // Room only.
        backend.store().put("nomenclature", JsonObject().apply {
            addProperty("id", id); addProperty("name", name); addProperty("organizationId", user.currentOrganization)
        })
    }

    /**
     * The !! fails the test when the row is missing from Room.
     */
    private fun item(id: Long) = runBlocking { database().calretecDao().findById(id) }!!

    /** Opens the dropdown of [layout] as a tap does and picks the entry [text]. */
    private fun choose(layout: TextInputLayout, text: String) {
        val field = layout.editText!!
        // An ACTION_UP touch at (0,0) opens the field's dropdown as a tap would.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val popup = ShadowPopupMenu.getLatestPopupMenu()!!
        // Picks the first entry whose title equals text; first throws when no entry matches.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == text }
        // Calls the popup's listener directly and then idles, so the choice takes effect before
        // choose returns.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    private fun openCatalogue(): MainActivity {
        val activity = startMain(user)
        drawer(activity, R.id.receiptsRetailFragment)
        // The add button is pressed only once a receipt exists and the button is enabled.
        assertTrue(waitFor { receipts().isNotEmpty() && activity.findViewById<View>(R.id.add_nomenclature_button)?.isEnabled == true })
        activity.findViewById<View>(R.id.add_nomenclature_button)!!.press()
        assertTrue(waitFor { destination(activity) == "calretecFragment" })
        return activity
    }

    /** The list rows' texts, one list per row (each row scrolled into view; a row the list drops meanwhile is left out). */
    private fun rows(activity: MainActivity): List<List<String>> =
        (0 until list(activity).adapter!!.itemCount).mapNotNull { position -> shownRow(activity, position)?.let { texts(it) } }

    private fun click(activity: MainActivity, text: String) {
        // indexOfFirst uses the same exact text match as rows.
        val position = rows(activity).indexOfFirst { text in it }
        val row = row(activity, position)
        // A tap while the list loads its next page is ignored, as on the device.
        waitFor { !binding<FragmentCalretecBinding>(activity).viewModel!!.viewData.busy.get() }
        // idle after the press lets the navigation or the receipt update run.
        row.press()
        idle()
    }

    /**
     * The catalogue's list is exposed through the binding's dimView, cast to RecyclerView.
     */
    private fun list(activity: MainActivity) = binding<FragmentCalretecBinding>(activity).dimView as RecyclerView

    /**
     * Throws when the list has dropped the position meanwhile.
     */
    private fun row(activity: MainActivity, position: Int): View = shownRow(activity, position)!!

    /** The row at [position], scrolled into view; null when the list no longer holds it. */
    private fun shownRow(activity: MainActivity, position: Int): View? {
        // Scrolling makes RecyclerView bind a holder for an off-screen position.
        list(activity).scrollToPosition(position)
        // The wait ends once the holder is bound or the list has shrunk below position; in the
        // latter case null is returned.
        waitFor { position >= list(activity).adapter!!.itemCount || list(activity).findViewHolderForAdapterPosition(position) != null }
        return list(activity).findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun receipts(): List<ReceiptContainerEntity> = runBlocking {
        // Queries by the user's organization, the one openCatalogue's receipt belongs to.
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }

    /**
     * Builds the Room row positionally. Unit 796, PRODUCT, MarkType.UNKNOWN and GOODS are the same
     * for every good; a null price is stored as null, as for groups.
     */
    private fun nomenclature(id: Long, name: String, price: String?, parent: Long?, grouped: Boolean = false, barcode: String? = null, weighted: Boolean = false, container: Boolean = false, adultsOnly: Boolean = false, status: NomenclatureStatus? = null) {
        runBlocking {
            database().calretecDao().insert(
                NomenclatureEntity(
                    id, user.currentOrganization, barcode, null, name, parent, null, 796L, null, price?.let { BigDecimal(it) }, null,
                    weighted, grouped, PaymentSubject.PRODUCT, adultsOnly, null, MarkType.UNKNOWN, null, null, null, null,
                    false, 0, GoodsType.GOODS, null, null, null, null, container, true, null, false, status, null, null
                )
            )
        }
    }
}
