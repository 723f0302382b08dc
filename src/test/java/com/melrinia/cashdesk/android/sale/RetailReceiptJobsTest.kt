/*
 * Drives the retail receipt screens of MainActivity under Robolectric and checks their results.
 * Each test first seeds the app's database with goods, a scanner, a scale, a UTM or a KKM setting.
 * It then opens the screen as the cashier held in user, works the views, and reads the outcome
 * back from the receipts DAO or from EmulatorKkm's counters. Goods reach a receipt in two ways:
 * QueueScanner, once the app's scanner service is connected, or a reflective call to the private
 * onCodeScanned of the camera fragment on top. Seeding has to come before openRetail or startMain,
 * and scan has to wait for the scanner to connect, or the screens never see the data.
 */
package com.melrinia.cashdesk.android.sale

import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddPrivateCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddLegalCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentDatamatrixBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptDiscountBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRecipeEnterBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemReceiptItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptItemEditRetailBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoFragment
import android.view.View
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import androidx.preference.PreferenceManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Test
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.melrinia.cashdesk.android.activity.databinding.FragmentCorrectionBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import java.util.Calendar
import android.view.MotionEvent
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsAddBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import android.os.Looper
import java.time.Duration
import com.melrinia.cashdesk.android.activity.databinding.FragmentModifiersBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAnalogueBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRelatedGoodsBinding
import android.view.ViewGroup
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptItemEditRetailBindingImpl
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.activity.databinding.DialogCalretecListBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogReceiptCommentBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAlcoholMarkBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAlcoholMarkBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailBinding
import com.melrinia.cashdesk.android.history.row
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureCalculateBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureWeightBinding
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.stubs.devices.FixedWeightScale
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.google.gson.JsonObject

/**
 * The retail receipt screen opened from the drawer, with goods in the
 * catalogue of the app's database and the queue scanner standing in for a hardware scanner.
 */
@RunWith(RobolectricTestRunner::class)
class RetailReceiptJobsTest : AppTest() {

    /**
     * Set before every test by signIn. The helpers read its organization, trade object, user id
     * and permissions for seeding the database and for querying it.
     */
    private lateinit var user: UserContext

    /**
     * Runs before each test, so every test starts with a fresh cashier context and a media info
     * provider in place.
     */
    @Before
    fun signIn() {
        // cashier() comes from AppTest; its context is what startMain is given and what every DAO
        // query in this class filters by.
        user = cashier()
        // MediaPlayer.create of the receipt screen's beeps needs media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** The drawer opens the sale receipts; with none stored an empty sale receipt is made. */
    @Test
    fun theDrawerOpensAnEmptySaleReceipt() {
        // openRetail only returns after the receipts query is non-empty, so the single receipt
        // checked below already exists.
        val activity = openRetail()
        // The drawer entry has to leave navigation on the retail receipts destination itself, not
        // on some other screen.
        assertEquals(R.id.receiptsRetailFragment, nav(activity).currentDestination!!.id)
        val receipts = receipts()
        // Exactly one receipt: nothing was seeded, so the one found is the one the screen created.
        assertEquals(1, receipts.size)
        assertEquals(ReceiptType.SALE, receipts[0].receipt.type)
        assertTrue(receipts[0].receipt.items.isEmpty())
    }

    /** Deleting a filled receipt (after the confirmation) leaves a new empty one. */
    @Test
    fun aDeletedReceiptMakesWayForAnEmptyOne() {
        // One good plus a queue scanner is the smallest setup that lets a scan put a line on the
        // receipt.
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        // The id of the first receipt is kept so the test can later show that the replacement is a
        // different record.
        val first = receipts().single()
        scan(activity, "4600000000011")
        // The delete button is pressed only after the stored receipt has a line, because the
        // receipt has to be filled first.
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        assertTrue(waitFor { activity.findViewById<View>(R.id.delete_receipt)!!.isEnabled })
        // press() is an AppTest helper; a confirmation dialog has to appear before anything is
        // deleted.
        activity.findViewById<View>(R.id.delete_receipt)!!.press()
        idle()
        // The latest dialog is the deletion confirmation; its positiveButton view confirms the
        // delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.press()
        idle()
        // Passes only when exactly one receipt is stored and its id differs from first.id, so the
        // old receipt was replaced rather than emptied in place.
        assertTrue(waitFor { receipts().singleOrNull()?.id.let { it != null && it != first.id } })
        assertTrue(receipts().single().receipt.items.isEmpty())
    }

    /** The comment typed in the receipt's comment dialog is stored with the receipt. */
    @Test
    fun theCommentIsStoredWithTheReceipt() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // The comment button only counts once it is enabled after the scan; an enabled check here
        // keeps the press from landing on a disabled view.
        assertTrue(waitFor { activity.findViewById<View>(R.id.comment_button)?.isEnabled == true })
        activity.findViewById<View>(R.id.comment_button)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptCommentDialog" })
        // binding<> is an AppTest helper that returns the data binding of the dialog now shown.
        val dialog = binding<DialogReceiptCommentBinding>(activity)
        dialog.inputField.setText("Leave at the door")
        // The textView of the comment dialog acts as its confirm control; pressing it both stores
        // the comment and closes the dialog.
        dialog.textView.press()
        // The comment is read from the stored receipt container itself, not from receipt.receipt.
        assertTrue(waitFor { receipts().single().comment == "Leave at the door" })
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
    }

    /**
     * A free-price position typed on the item editor of the second open receipt, with a line discount, is
     * saved into it; the screen comes back on its page, where the next scan goes.
     */
    @Test
    fun aFreePricePositionIsAddedToTheReceipt() {
        // The Milk good is used only by the scan at the end, which proves that the next scan lands
        // on the same page.
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = startMain(user)
        // Makes two SALE receipts directly in the repository and keeps the id of the first.
        // stored() then reads that receipt's items, so the test requires page 1 of the pager to be
        // the receipt made first.
        val id = runBlocking { List(2) { activity.viewModel.receiptsRepository.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!) } }[0].id
        fun stored() = receipts().single { it.id == id }.receipt.items
        drawer(activity, R.id.receiptsRetailFragment)
        // Turns the pager only after its adapter has both receipts; setting currentItem before
        // that would have no page 1 to show.
        binding<FragmentReceiptsRetailBinding>(activity).receiptViewPager.apply { assertTrue(waitFor { adapter!!.itemCount == 2 }); currentItem = 1 }
        idle()
        // The free-price button of the page now shown opens an empty item editor for that receipt.
        activity.findViewById<View>(R.id.button_add_receipt_item_free_price)!!.press()
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" })
        // The cast to the Impl class gives access to totalDiscountEditText and the other fields
        // used below.
        val editor = DataBindingUtil.getBinding<FragmentReceiptItemEditRetailBinding>(visible(activity).requireView()) as FragmentReceiptItemEditRetailBindingImpl
        editor.editTextName.setText("Delivery")
        editor.editTextPrice.setText("150")
        editor.editQuantity.setText("2")
        // 10 % typed in the shown discount field: the total discount shows 30,00.
        editor.editTextDiscountOrIncreaseValue.apply { assertTrue(isShown); requestFocus(); type(this, "10") }
        // Lets the discount watcher run so the total discount field is filled before it is read.
        idle()
        assertTrue(editor.totalDiscountEditText.isShown)
        assertEquals("30,00", editor.totalDiscountEditText.text.toString())
        // Saving sends the line into the receipt that is open on page 1.
        editor.saveButton.press()
        assertTrue(waitFor { stored().isNotEmpty() })
        val item = stored().single()
        assertEquals("Delivery", item.name)
        // The BigDecimal values are compared with compareTo, so a scale difference such as 150
        // against 150.00 cannot fail the check.
        assertEquals(0, BigDecimal("150").compareTo(item.price))
        assertEquals(0, BigDecimal("2").compareTo(item.quantity))
        // Worked value: 150 × 2 = 300, a 10 % discount takes off 30, leaving 270 as the discounted
        // price of the whole line.
        assertEquals(0, BigDecimal("270").compareTo(item.priceForAllDiscounted))
        // The page has to show 270,00 with a comma decimal separator once navigation has returned
        // to the receipts.
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && texts(activity).any { it.contains("270,00") } })
        // The pager must stay on page 1 and not fall back to the first page.
        assertEquals(1, binding<FragmentReceiptsRetailBinding>(activity).receiptViewPager.currentItem)
        // This scan has to go into the receipt on page 1, so its item count grows to two.
        scan(activity, "4600000000011")
        // A second item on the same receipt shows that scans follow the shown page.
        assertTrue(waitFor { stored().size == 2 })
    }

    /** The increase of a line, opened in its editor, is cleared from its field with the delete key. */
    @Test
    fun theIncreaseOfALineIsCleared() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        assertTrue(waitFor { row(activity) != null })
        val receipt = receipts().single()
        // A copy of the stored line gets a negative SUM discount, which the editor treats as an
        // increase; changing the copy leaves the stored receipt untouched.
        val item = receipt.receipt.items.single().copy().apply { discount = BigDecimal("-10"); discountType = DiscountType.SUM }
        // Opens the editor directly through the navigation action, with the receipt id and the
        // altered line as arguments, instead of by tapping the row.
        nav(activity).navigate(R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment, androidx.core.os.bundleOf("receiptId" to receipt.id, "receiptItem" to item))
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" })
        val editor = DataBindingUtil.getBinding<FragmentReceiptItemEditRetailBinding>(visible(activity).requireView()) as FragmentReceiptItemEditRetailBindingImpl
        editor.editTextDiscountOrIncreaseValue.apply {
            requestFocus()
            // Selects the whole value so that one delete key clears it instead of removing a
            // single character.
            selectAll()
            // A real KeyEvent goes through the field's key handling, so any filter or watcher on
            // it runs as it would on a device.
            dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
            // The field has to end up fully empty; no leftover sign or zero may stay in it.
            assertEquals("", text.toString())
        }
    }

    /** A private customer's name and phone are stored with the receipt. */
    @Test
    fun thePrivateCustomerIsStoredWithTheReceipt() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // The customer button is enabled only after the scan put a line on the receipt; it is
        // pressed only once enabled.
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_customer_contacts)?.isEnabled == true })
        activity.findViewById<View>(R.id.image_customer_contacts)!!.press()
        assertTrue(waitFor { destination(activity) == "addCustomerInfoFragment" })
        // The customer screen builds its tabs as child fragments, so the private tab's view may
        // show up only after the destination has changed.
        assertTrue(waitFor { person(activity) != null })
        // The binding is taken from the private tab's own view, not from the customer screen that
        // hosts it.
        val form = DataBindingUtil.getBinding<FragmentAddPrivateCustomerInfoBinding>(person(activity)!!.requireView())!!
        form.lastNameEditText.setText("Petrov Ivan")
        form.phoneCodeEditText.setText("+79001234567")
        form.saveButton.press()
        // Waits on the name because the save goes to the database asynchronously; the phone is
        // then read from the same stored client.
        assertTrue(waitFor { receipts().single().receipt.client?.name == "Petrov Ivan" })
        assertEquals("+79001234567", receipts().single().receipt.client!!.phone)
        // Back on the receipt, the title bar that the customer screen hid is shown again.
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && activity.supportActionBar!!.isShowing })
    }

    /** A legal customer saved with the phone field left at its "+7" stores no phone and no contact. */
    @Test
    fun theLegalCustomerWithoutAPhoneStoresNone() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_customer_contacts)?.isEnabled == true })
        activity.findViewById<View>(R.id.image_customer_contacts)!!.press()
        assertTrue(waitFor { destination(activity) == "addCustomerInfoFragment" })
        // Page 1 of the customer screen's pager is the legal-customer tab.
        binding<FragmentAddCustomerInfoBinding>(activity).pager.currentItem = 1
        // The pager can keep tab fragments that have no view, so only a LegalCustomerInfoFragment
        // that has one is returned.
        fun legal() = visible(activity).childFragmentManager.fragments.filterIsInstance<LegalCustomerInfoFragment>().firstOrNull { it.view != null }
        assertTrue(waitFor { legal() != null })
        val form = DataBindingUtil.getBinding<FragmentAddLegalCustomerInfoBinding>(legal()!!.requireView())!!
        // The field bound as ogrnInput starts out holding +7; it is left unchanged, and submitting
        // this default has to store nothing.
        assertEquals("+7", form.ogrnInput.text.toString())
        // The text of nameInput is what later lands in the client's physicalAddress.
        form.nameInput.setText("Moscow, Tverskaya 1")
        form.submitButton.press()
        assertTrue(waitFor { receipts().single().receipt.client?.physicalAddress == "Moscow, Tverskaya 1" })
        // With the field left at its default, both phone and address of the stored client stay
        // null.
        assertEquals(null, receipts().single().receipt.client!!.phone)
        assertEquals(null, receipts().single().receipt.client!!.address)
    }

    /** A legal customer's INN of neither 10 nor 12 digits shows its length error on the INN field; nothing is saved. */
    @Test
    fun aLegalCustomersInnOfAWrongLengthShowsItsError() {
        val form = legalForm()
        // 77000000001 has 11 digits, neither 10 nor 12, so it has to be rejected. kppInput is the
        // field this test fills with the INN.
        form.kppInput.apply { assertTrue(isShown); setText("77000000001") }
        form.submitButton.press()
        // The error text is formatted with 10 and 12, the two allowed lengths, and is shown on
        // kppLayout.
        assertTrue(waitFor { form.kppLayout.error == app.getString(R.string.error_incorrect_length_strictly_range, 10, 12) })
        // Since the form did not pass validation, no client is stored on the receipt.
        assertEquals(null, receipts().single().receipt.client)
    }

    /** A full INN typed in the legal customer's INN field shows the organization found for it: its name and address. */
    @Test
    fun aLegalCustomersInnShowsTheOrganizationFound() {
        // Puts a record under registry in the test backend's store. The INN lookup has to return
        // its fullName and address.
        backend.store().put("registry", JsonObject().apply {
            addProperty("inn", "7700000002"); addProperty("fullName", "New Shop LLC"); addProperty("address", "Moscow, Lenina 1")
        })
        val form = legalForm()
        // A full 10-digit INN starts the lookup without pressing submit.
        form.kppInput.apply { assertTrue(isShown); setText("7700000002") }
        // The title changes to the new-organization-found text only after the lookup has answered.
        assertTrue(waitFor { form.titleText.text.toString() == app.getString(R.string.new_organization_found) })
        // The lookup's fullName fills addressInput and its address fills nameInput, as these two
        // checks require.
        assertEquals("New Shop LLC", form.addressInput.text.toString())
        assertEquals("Moscow, Lenina 1", form.nameInput.text.toString())
    }

    /** A legal customer saved with the receipt fills the legal form again when the customer screen opens once more. */
    @Test
    fun aSavedLegalCustomerFillsTheFormAgain() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // The second legalForm overload is used because the activity is already open and has a
        // scanned line.
        val form = legalForm(activity)
        form.kppInput.setText("7700000003")
        form.addressInput.setText("Old Shop LLC")
        form.nameInput.setText("Moscow, Lenina 3")
        form.submitButton.press()
        // Waiting on the stored INN shows that the submit reached the database before the form is
        // opened again.
        assertTrue(waitFor { receipts().single().receipt.client?.inn == "7700000003" })
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // Opening the customer screen again builds a new legal form, which has to be filled from
        // the stored client.
        val again = legalForm(activity)
        // The fields are filled asynchronously, so the INN is waited for first and the other two
        // fields are then read at once.
        assertTrue(waitFor { again.kppInput.text.toString() == "7700000003" })
        assertEquals("Old Shop LLC", again.addressInput.text.toString())
        assertEquals("Moscow, Lenina 3", again.nameInput.text.toString())
    }

    /**
     * Builds the whole setup for tests that need only the legal form: one good, the queue scanner,
     * an open retail screen and a scanned line, because the customer button needs a line on the
     * receipt.
     */
    private fun legalForm(): FragmentAddLegalCustomerInfoBinding {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        return legalForm(openRetail().also { scan(it, "4600000000011") })
    }

    /**
     * Opens the customer screen from a receipt that already has a line and switches to the legal
     * tab. The binding type on return is inferred from this function's return type.
     */
    private fun legalForm(activity: MainActivity): FragmentAddLegalCustomerInfoBinding {
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_customer_contacts)?.isEnabled == true })
        activity.findViewById<View>(R.id.image_customer_contacts)!!.press()
        assertTrue(waitFor { destination(activity) == "addCustomerInfoFragment" })
        binding<FragmentAddCustomerInfoBinding>(activity).pager.currentItem = 1
        fun legal() = visible(activity).childFragmentManager.fragments.filterIsInstance<LegalCustomerInfoFragment>().firstOrNull { it.view != null }
        assertTrue(waitFor { legal() != null })
        // The view of the legal tab, not the hosting screen, holds the
        // FragmentAddLegalCustomerInfoBinding.
        return DataBindingUtil.getBinding(legal()!!.requireView())!!
    }

    /**
     * Returns the fragment that navigation shows now: the primary navigation fragment of the
     * NavHostFragment. It throws if there is no host or no primary fragment.
     */
    private fun visible(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Same view filter as legal(): the first PrivateCustomerInfoFragment among the customer
     * screen's children that has a view, or null while the tab is not built yet.
     */
    private fun person(activity: MainActivity): PrivateCustomerInfoFragment? =
        visible(activity).childFragmentManager.fragments.filterIsInstance<PrivateCustomerInfoFragment>().firstOrNull { it.view != null }

    /** A scanned barcode adds its goods to the receipt; an unknown one adds nothing. */
    @Test
    fun aScannedBarcodeAddsItsGoods() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        // Makes sure the empty receipt exists before the scan, so the scan has a receipt to go
        // into.
        assertTrue(waitFor { receipts().isNotEmpty() })
        scan(activity, "4600000000011")
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        assertEquals("Milk", item.name)
        assertEquals(0, BigDecimal("89.90").compareTo(item.price))
        // A single scan adds quantity 1 at the catalogue price.
        assertEquals(0, BigDecimal.ONE.compareTo(item.quantity))

        // Goes to QueueScanner directly because the scanner's connection was already confirmed by
        // scan() above; this code matches no good.
        QueueScanner.scan("0000000000000")
        idle()
        // The unknown code neither adds a line nor leaves the receipt screen.
        assertEquals(1, receipts().single().receipt.items.size)
        assertEquals(R.id.receiptsRetailFragment, nav(activity).currentDestination!!.id)
    }

    /** A scale's weight barcode (PLU template) adds the weighted good with its weight. */
    @Test
    fun aWeightBarcodeAddsTheWeighedGood() {
        // The good gets plu 00042, which the weight barcode below refers to.
        good(2L, "4600000000028", "Cheese", "800.00", weighted = true, plu = "00042")
        scanner()
        // commit() writes the preference synchronously, so the template is set before the receipt
        // screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("plu_code_template", "22PPPPPWWWWWC").commit()
        val activity = openRetail()
        // Against the template, 2200042012345 splits into 22, the PLU 00042, the weight digits
        // 01234 and one final digit; the test expects quantity 1.234.
        scan(activity, "2200042012345")
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        assertEquals("Cheese", item.name)
        // The quantity comes from the barcode's weight digits, not from the one-piece default of a
        // plain scan.
        assertEquals(0, BigDecimal("1.234").compareTo(item.quantity))
    }

    /** A code shared by two goods offers them; the one the cashier picks goes into the receipt. */
    @Test
    fun aSharedBarcodeOffersItsGoods() {
        good(1L, "4600000000011", "Milk", "89.90")
        // A second good with the same barcode makes the scan ambiguous.
        good(6L, "4600000000011", "Kefir", "75.00")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // An ambiguous code opens the list dialog instead of adding a line.
        assertTrue(waitFor { destination(activity) == "calretecListDialog" })
        val list = binding<DialogCalretecListBinding>(activity).recyclerView
        // Both goods have to be listed before a row is picked; until then childCount is smaller.
        assertTrue(waitFor { list.childCount == 2 })
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.startsWith("Kefir") } }.press()
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        // Only the good that was picked goes in, as the single line.
        assertEquals(listOf("Kefir"), receipts().single().receipt.items.map { it.name })
    }

    /** A weighed good scanned by its own code asks for its quantity, which goes into the receipt. */
    @Test
    fun aWeighedGoodsOwnCodeAsksForItsQuantity() {
        // The good is weighted but has no PLU, so it is recognised only by its own barcode.
        good(2L, "4600000000028", "Cheese", "800.00", weighted = true)
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000028")
        // A weighed good scanned by its own code has no weight in the barcode, so a quantity
        // screen is shown first.
        assertTrue(waitFor { destination(activity) == "nomenclatureCalculateFragment" })
        binding<FragmentNomenclatureCalculateBinding>(activity).apply {
            // The quantity is typed with a comma and has to be stored as 0.5.
            quantityInput.setText("0,5")
            confirmButton.press()
        }
        assertTrue(waitFor { receipts().single().receipt.items.singleOrNull()?.quantity?.compareTo(BigDecimal("0.5")) == 0 })
        // After confirming, navigation is back on the receipts screen.
        assertEquals("receiptsRetailFragment", destination(activity))
    }

    /** The camera's weight code adds the weighed good with its weight; an unknown code is told. */
    @Test
    fun theCameraReadsAWeightCode() {
        // No scanner() here: every code comes through the camera screen.
        good(2L, "4600000000028", "Cheese", "800.00", weighted = true, plu = "00042")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("plu_code_template", "22PPPPPWWWWWC").commit()
        val activity = openRetail()
        openCamera(activity)
        camera(activity, "0000000000000")
        // An unknown code leaves the receipt untouched and shows the nomenclature-not-found text.
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.nomenclature_not_found)) })
        camera(activity, "2200042012345")
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        // The same template decoding as the desk scan gives quantity 1.234 at the unit price
        // 800.00.
        assertEquals(0, BigDecimal("1.234").compareTo(item.quantity))
        // The catalogue price stays the unit price; the weight only sets the quantity.
        assertEquals(0, BigDecimal("800.00").compareTo(item.price))
    }

    /**
     * A weighed good read by the camera opens the weight screen, which reads the desk's scales;
     * that weight goes into the receipt beside the good already there, and stays on the page and on the
     * stored receipt when the desk's scanner adds another.
     */
    @Test
    fun theScalesWeighAGoodReadByTheCamera() {
        good(1L, "4600000000011", "Milk", "89.90")
        // Cheese is weighted without a PLU, so reading it asks for its weight.
        good(2L, "4600000000028", "Cheese", "800.00", weighted = true)
        good(3L, "4600000000035", "Butter", "189.00")
        scanner()
        // The fixed scale hands out 0.875 each time the weight screen reads it.
        FixedWeightScale.weight = 0.875
        // Registers the fixed scale as the organization's scale so the weight screen reads from
        // it.
        runBlocking {
            database().scaleSettingsDao().insert(ScaleSettingEntity(0, FixedWeightScale.ARTIFACT_ID, false, "1659:8963", DeviceVendorInfo("Scales"), user.currentOrganization))
        }
        val activity = openRetail()
        // Milk goes in first, so the cheese line always sits at index 1.
        scan(activity, "4600000000011")
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        // As on a device, the main looper goes on in small steps after "Добавить", so frames and the
        // database's work interleave; the weighed good shows, then stays when the desk's scanner adds
        // another, in round after round.
        repeat(5) { round ->
            openCamera(activity)
            camera(activity, "4600000000028")
            // Reading the weighted good opens the weight screen instead of adding a line right
            // away.
            assertTrue(waitFor { destination(activity) == "weightFragment" })
            val weight = binding<FragmentNomenclatureWeightBinding>(activity)
            // tareInput showing 0.875 proves the screen read the scale before the weight is
            // confirmed.
            assertTrue(waitFor { weight.tareInput.text.toString() == "0.875" })
            weight.confirmButton.press()
            // Each confirm adds to the same cheese line: round 0 gives 0.875, round 1 gives 1.750,
            // round 4 gives 4.375.
            val cheese = BigDecimal("0.875").multiply(BigDecimal(round + 1))
            // Builds the row text, e.g. 1.750 → stripTrailingZeros → 1.75 → 1,75 x 800,00, and
            // 3.500 becomes 3,5 x 800,00.
            val shown = cheese.stripTrailingZeros().toPlainString().replace('.', ',') + " x 800,00"
            // A 20-second limit on the stepping loop below; the loop just stops at the limit, and
            // the assertions that follow do the checking.
            val deadline = System.currentTimeMillis() + 20_000
            while (!(destination(activity) == "receiptsRetailFragment" && texts(activity).contains(shown)) && System.currentTimeMillis() < deadline) {
                // Moves the main looper on by 10 ms at a time and sleeps in between, so background
                // database work can finish between frames.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(20)
            }
            // Butter is scanned once each round, so its quantity equals round + 1.
            scan(activity, "4600000000035")
            assertTrue(waitFor { receipts().single().receipt.items.last().quantity.compareTo(BigDecimal(round + 1)) == 0 })
            // The order must stay Milk, Cheese, Butter: neither weighing nor the later scan may
            // add a new cheese line or reorder the lines.
            assertEquals(listOf("Milk", "Cheese", "Butter"), receipts().single().receipt.items.map { it.name })
            // The cheese line keeps the accumulated weight after the butter scan saved the receipt
            // again.
            assertEquals(0, receipts().single().receipt.items[1].quantity.compareTo(cheese))
            // Both rows have to show the current quantities on screen, e.g. 2 x 189,00 in round 1.
            assertTrue(waitFor { texts(activity).containsAll(listOf(shown, "${round + 1} x 189,00")) })
        }
    }

    /**
     * Paying for an alcohol good while the UTM reads marks asks for its excise mark first;
     * the camera's read, corrected by hand, is kept on its line, and the good is sold with it.
     */
    @Test
    fun anAlcoholGoodsMarkIsReadBeforeThePayment() {
        val mark = "22N0000AB1CD2EF3GH4IJ5KL6MN7OP8QR9ST0UV1WX2YZ3AB4CD5EF6GH7IJ8KL9MN0OP"
        // The corrected mark differs from the camera's read in one letter, so the stored serial
        // shows which value won.
        val typed = mark.replace("22N", "22M")
        // Marked as ALCOHOL, the good needs an excise mark before it can be paid.
        good(7L, "4600000000073", "Wine", "650.00", markType = MarkType.ALCOHOL)
        scanner()
        runBlocking {
            // A UTM for the trade object with usage ONLY_MARKS is what makes payment ask for the
            // mark.
            database().utmDao().insert(UtmEntity(0, "http://127.0.0.1:8080", "030000000001", null, null, null, null, user.currentTradeOject, UtmUsage.ONLY_MARKS))
            // An emulator KKM that is enabled and has lastCheck set to now serves as a ready
            // device for the organization.
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, emptyMap(),
                DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
            // Adds the cashier as an organization member with role CASHIER and the user's
            // permissions.
            database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "CASHIER", user.permissions.toString()))
        }
        val activity = openRetail()
        scan(activity, "4600000000073")
        // Waits on the fragment's view model rather than on the database, so the pay button sees a
        // receipt that already has its line.
        assertTrue(waitFor { (top(activity) as ReceiptsRetailFragment).viewModel.currentReceipt?.receipt?.items?.isNotEmpty() == true })
        // The first press of the action button goes to the mark screen instead of the payment
        // screen.
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "alcoholMarkFragment" && texts(activity).contains("Wine") })
        // The scan button of the mark screen opens the camera screen, whose private onCodeScanned
        // is then called by reflection.
        binding<FragmentAlcoholMarkBinding>(activity).scanButton.press()
        assertTrue(waitFor { destination(activity) == "scanBarcodeFragment" && top(activity).view != null })
        ScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(top(activity), mark)
        // After the read, navigation returns to the mark screen and shows the mark.
        assertTrue(waitFor { destination(activity) == "alcoholMarkFragment" && texts(activity).contains(mark) })
        (binding<FragmentAlcoholMarkBinding>(activity) as FragmentAlcoholMarkBindingImpl).alcoholMarkEditText.setText(typed)
        // Confirming stores the edited text, not the camera's read, as the line's serial.
        binding<FragmentAlcoholMarkBinding>(activity).confirmButton.press()
        // Checks the stored line and then the view model, so the payment below uses the corrected
        // serial.
        assertTrue(waitFor { receipts().single().receipt.items.single().serial == typed })
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" &&
            (top(activity) as ReceiptsRetailFragment).viewModel.currentReceipt?.receipt?.items?.single()?.serial == typed })
        // With the mark now set, the action button goes on to the payment options.
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        // row() from the history package finds the payment row by its without_cashback text.
        assertTrue(waitFor { row(activity, activity.getString(R.string.without_cashback)) != null })
        row(activity, activity.getString(R.string.without_cashback))!!.press()
        // The emulator's last registered receipt carries the corrected serial on its single item.
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.items?.singleOrNull()?.serial == typed })
    }

    /** The receipt's camera button opens the multi-scan; each code the camera reads goes into the receipt. */
    @Test
    fun theCameraScansGoodsIntoTheReceipt() {
        good(1L, "4600000000011", "Milk", "89.90")
        good(3L, "4600000000035", "Bread", "45.00")
        // No scanner() here: both codes come from the camera screen.
        val activity = openRetail()
        openCamera(activity)
        camera(activity, "4600000000011")
        // Each read saves at once, so the count is waited for before the next code.
        assertTrue(waitFor { receipts().single().receipt.items.size == 1 })
        camera(activity, "4600000000035")
        assertTrue(waitFor { receipts().single().receipt.items.size == 2 })
        assertEquals(listOf("Milk", "Bread"), receipts().single().receipt.items.map { it.name })
        // The multi-scan screen stays open after each read.
        assertEquals("receiptMultiScanBarcodeFragment", destination(activity))
    }

    /** A marked good read without its mark asks for the DataMatrix code, and goes into the receipt with it. */
    @Test
    fun aMarkedGoodGoesInWithItsDataMatrixCode() {
        // A SHOES mark type means the good cannot go in without its code.
        good(4L, "4600000000042", "Shoes", "2500.00", markType = MarkType.SHOES)
        val mark = "0104600000000042215ABCDEFGHIJKL91EE0692"
        val activity = openRetail()
        openCamera(activity)
        camera(activity, "4600000000042")
        // Reading only the product barcode opens the DataMatrix screen and adds nothing yet.
        assertTrue(waitFor { destination(activity) == "dataMatrixFragment" })
        assertTrue(receipts().single().receipt.items.isEmpty())
        // The camera button beside the field reads the code into it.
        binding<FragmentDatamatrixBinding>(activity).scanButton.press()
        // The camera screen must have its view before onCodeScanned is invoked on it.
        assertTrue(waitFor { destination(activity) == "scanBarcodeFragment" && top(activity).view != null })
        ScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(top(activity), mark.replace("215A", "215B"))
        // Back on the DataMatrix screen, the camera's read fills cardNumberInput.
        assertTrue(waitFor { destination(activity) == "dataMatrixFragment" && top(activity).view != null })
        val form = binding<FragmentDatamatrixBinding>(activity)
        assertEquals(mark.replace("215A", "215B"), form.cardNumberInput.text.toString())
        // The typed code replaces the camera's read; the stored rawCode must be the typed one.
        form.cardNumberInput.setText(mark)
        form.confirmButton.press()
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        val item = receipts().single().receipt.items.single()
        assertEquals("Shoes", item.name)
        assertEquals(mark, item.rawCode)
        // After confirming, navigation is back on the multi-scan screen, not the receipt.
        assertEquals("receiptMultiScanBarcodeFragment", destination(activity))
    }

    /** A percent discount typed on the receipt's discount screen is stored with the receipt. */
    @Test
    fun aReceiptDiscountIsStored() {
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // Needs both an enabled discount button and a stored line before pressing.
        assertTrue(waitFor { activity.findViewById<View>(R.id.image_receipt_discount)?.isEnabled == true && receipts().single().receipt.items.isNotEmpty() })
        activity.findViewById<View>(R.id.image_receipt_discount)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptDiscountFragment" })
        val form = binding<FragmentReceiptDiscountBinding>(activity)
        form.inputDiscount.setText("10")
        // Lets the input's watcher run so the apply button sees 10.
        idle()
        form.buttonApply.press()
        // The value is stored as a PERCENT discount of 10 on the receipt itself, not on its line.
        assertTrue(waitFor { receipts().single().receipt.discountType == DiscountType.PERCENT })
        assertEquals(0, BigDecimal.TEN.compareTo(receipts().single().receipt.discount))
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
    }

    /** A modifier chosen in a row's editor goes into the receipt under its good, shows in the row and stays on a later edit. */
    @Test
    fun aModifierIsAddedToAReceiptItem() {
        good(1L, "4600000000011", "Coffee", "120.00")
        good(2L, "4600000000028", "Syrup", "30.00")
        // Ties Syrup and Coffee as a MODIFIER pair at 30.00; scanning Coffee offers Syrup.
        runBlocking { database().compositeGoodsDao().insert(CompositeGoodEntity(2L, 1L, CompositeType.MODIFIER, BigDecimal.ONE, null, BigDecimal("30.00"))) }
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // The scan offers the good's modifiers; none is chosen there.
        assertTrue(waitFor { destination(activity) == "modifiersFragment" })
        // Pressing add with nothing chosen puts in Coffee alone.
        binding<FragmentModifiersBinding>(activity).addButton.press()
        assertTrue(waitFor { row(activity) != null })
        // Tapping the row opens its editor.
        row(activity)!!.root.press()
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" })
        fun editor() = DataBindingUtil.getBinding<FragmentReceiptItemEditRetailBinding>(visible(activity).requireView()) as FragmentReceiptItemEditRetailBindingImpl
        editor().addModifierButton.press()
        assertTrue(waitFor { destination(activity) == "modifiersFragment" })
        val choice = binding<FragmentModifiersBinding>(activity)
        // Exactly one modifier is offered, so it sits at list position 0.
        assertTrue(waitFor { choice.modifiersList.childCount == 1 })
        choice.modifiersList.getChildAt(0).press()
        choice.addButton.press()
        // The chosen modifier shows in the editor before anything is saved.
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" && texts(activity).any { it.contains("Syrup") } })
        editor().saveButton.press()
        // Saving the editor writes the modifier as a second receipt line.
        assertTrue(waitFor { receipts().single().receipt.items.size == 2 })
        val (coffee, syrup) = receipts().single().receipt.items
        assertEquals("Syrup", syrup.name)
        // The modifier's parentUid has to be the coffee line's uid.
        assertEquals(coffee.uid, syrup.parentUid)
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && texts(activity).any { it.contains("Syrup") } })
        // Opened again, the editor shows the row's modifier and keeps it when it saves.
        row(activity)!!.root.press()
        // The reopened editor rebuilds its modifier list from the stored lines.
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" && texts(activity).any { it.contains("Syrup") } })
        // The modifier choice opens again with the row's count.
        editor().addModifierButton.press()
        // The choice screen shows the modifier already taken, with its count x 1.
        assertTrue(waitFor { destination(activity) == "modifiersFragment" && texts(activity).any { it.contains("x 1") } })
        binding<FragmentModifiersBinding>(activity).addButton.press()
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" && texts(activity).any { it.contains("Syrup") } })
        editor().saveButton.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // Saving again must not duplicate the modifier: still one top line and one child of
        // coffee.
        assertEquals(listOf(null, coffee.uid), receipts().single().receipt.items.map { it.parentUid })
        // Deleted from its editor's menu, the row goes with its modifier.
        row(activity)!!.root.press()
        // The delete menu item is clicked on the activity while the editor is shown.
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" })
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete)
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && receipts().single().receipt.items.size < 2 })
        // No line is left: the modifier is deleted together with its parent.
        assertEquals(emptyList<String?>(), receipts().single().receipt.items.map { it.name })
    }

    /**
     * A scanned good with two modifiers offers them; the one chosen goes into the receipt
     * under it, beside a good the desk's scanner read while they showed.
     */
    @Test
    fun aScannedGoodsChosenModifierGoesUnderIt() {
        good(1L, "4600000000011", "Coffee", "120.00")
        good(2L, "4600000000028", "Syrup", "30.00")
        good(3L, "4600000000035", "Cream", "40.00")
        good(4L, "4600000000042", "Donut", "62.00")
        // Both Syrup and Cream are modifiers of Coffee, so the choice screen lists two.
        runBlocking { listOf(2L to "30.00", 3L to "40.00").forEach { (id, price) ->
            database().compositeGoodsDao().insert(CompositeGoodEntity(id, 1L, CompositeType.MODIFIER, BigDecimal.ONE, null, BigDecimal(price))) } }
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        assertTrue(waitFor { destination(activity) == "modifiersFragment" })
        val choice = binding<FragmentModifiersBinding>(activity)
        // Both modifiers have to be laid out before the one containing Cream is picked.
        assertTrue(waitFor { choice.modifiersList.childCount == 2 })
        (0 until 2).map { choice.modifiersList.getChildAt(it) }.first { texts(it).any { t -> "Cream" in t } }.press()
        // The desk scanner reads Donut while the modifier choice is still open.
        scan(activity, "4600000000042")
        idle()
        // Adding the choice only now checks that the Donut read during the choice is not lost.
        choice.addButton.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" && receipts().single().receipt.items.size == 3 })
        idle()
        // Keyed by name, which is fine because all three names differ.
        val items = receipts().single().receipt.items.associateBy { it.name }
        assertEquals(setOf("Coffee", "Cream", "Donut"), items.keys)
        assertEquals(items["Coffee"]!!.uid, items["Cream"]!!.parentUid)
        // Worked total: Coffee 120.00 + Cream 40.00 + Donut 62.00 = 222.00; Syrup, not chosen,
        // adds nothing.
        assertEquals(0, BigDecimal("222.00").compareTo(receipts().single().receipt.total))
    }

    /** A scanned kit offers its component's analogue, then its modifier, then its related good; all go into the receipt. */
    @Test
    fun aScannedKitsAnalogueModifierAndRelatedGoodGoIn() {
        // Ids 1 to 5 go to Lunch, Tea, Coffee, Syrup and Cookie, with barcodes in the same order.
        listOf("Lunch" to "300.00", "Tea" to "50.00", "Coffee" to "70.00", "Syrup" to "30.00", "Cookie" to "50.00")
            .forEachIndexed { i, (name, price) -> good(i + 1L, listOf("4600000000011", "4600000000028", "4600000000035", "4600000000042", "4600000000059")[i], name, price) }
        // All links have Lunch (id 1) as owner: Tea INGREDIENT, Coffee ANALOG, Syrup MODIFIER,
        // Cookie RELATED. Ids below 4 get 2L as fifth argument, the others null.
        runBlocking { listOf(2L to CompositeType.INGREDIENT, 3L to CompositeType.ANALOG, 4L to CompositeType.MODIFIER, 5L to CompositeType.RELATED)
            .forEach { (id, type) -> database().compositeGoodsDao().insert(CompositeGoodEntity(id, 1L, type, BigDecimal.ONE, 2L.takeIf { id < 4 }, BigDecimal.TEN)) } }
        scanner()
        val activity = openRetail()
        scan(activity, "4600000000011")
        // Scanning the kit first offers the analogue screen listing Coffee.
        assertTrue(waitFor { destination(activity) == "analogueFragment" && texts(activity).contains("Coffee") })
        // A depth-first search that returns the first view placed directly in a RecyclerView whose
        // texts contain Coffee. Children are searched before the view itself, so the row is found
        // and not the list or decor view.
        fun row(v: View): View? = (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
            ?: v.takeIf { it.parent is RecyclerView && "Coffee" in texts(it) }
        row(activity.window.decorView)!!.press()
        // Taking the analogue moves on to the modifiers screen.
        binding<FragmentAnalogueBinding>(activity).addButton.press()
        assertTrue(waitFor { destination(activity) == "modifiersFragment" })
        val modifiers = binding<FragmentModifiersBinding>(activity)
        assertTrue(waitFor { modifiers.modifiersList.childCount == 1 })
        modifiers.modifiersList.getChildAt(0).press()
        modifiers.addButton.press()
        // After the modifier, the related goods screen comes next.
        assertTrue(waitFor { destination(activity) == "relatedGoodsFragment" })
        val related = binding<FragmentRelatedGoodsBinding>(activity)
        assertTrue(waitFor { related.goodsList.childCount == 1 })
        related.goodsList.getChildAt(0).press()
        related.addButton.press()
        // Four lines: the kit, the chosen analogue in place of Tea, the modifier and the related
        // good.
        assertTrue(waitFor { receipts().single().receipt.items.size == 4 })
        val items = receipts().single().receipt.items
        assertEquals(listOf("Lunch", "Coffee", "Syrup", "Cookie"), items.map { it.name })
        // Coffee and Syrup hang under Lunch; Cookie, the related good, is a top-level line.
        assertEquals(listOf(null, items[0].uid, items[0].uid, null), items.map { it.parentUid })
    }

    /**
     * The prescription typed for a prescription drug's row is stored on its receipt item;
     * its privilege percent lowers the line's price.
     */
    @Test
    fun thePrescriptionIsStoredOnTheItem() {
        // recipeForm puts a prescription drug at 700.00 on the receipt and opens its prescription
        // form.
        val (activity, form) = recipeForm(MarkType.PRESCRIPTION_DRUG)
        form.apply {
            firstInput.setText("123456")
            fourthInput.setText("AB")
            // Pressing the date field opens a DatePickerDialog; its positive button accepts the
            // date it offers.
            thirdInput.press()
            idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).press()
            // The privilege's switch shows its percent field, a number input: a typed date keeps its digits and is refused.
            assertTrue(fourthInput.isShown && !secondInput.isShown)
            // Turning the first box on shows secondInput, the percent field.
            firstCheckBox.press()
            idle()
            assertTrue(secondInput.isShown)
            // A date-like text typed into the numeric field keeps only its digits. Confirming then
            // reports field_not_correct on fourthInputLayout.
            type(secondInput, "01.02.2024")
            confirmButton.press()
            idle()
            assertEquals(activity.getString(R.string.field_not_correct), fourthInputLayout.error)
            // 50 is the privilege percent: the 700.00 price loses half and leaves 350.
            secondInput.setText("50")
            idle()
            // A valid percent re-enables confirm.
            assertTrue(confirmButton.isEnabled)
            confirmButton.press()
        }
        // Number and series are read from the first industry requisite of the line.
        assertTrue(waitFor { receipts().single().receipt.items.single().industryRequisites?.firstOrNull()?.recipeNumber == "123456" })
        val stored = receipts().single().receipt
        assertEquals("AB", stored.items.single().industryRequisites!!.first().recipeSeries)
        // Half the price comes off the line and the receipt's total.
        assertEquals(0, BigDecimal("350").compareTo(stored.items.single().totalAmount))
        assertEquals(0, BigDecimal("350").compareTo(stored.total))
        // After confirming, navigation goes back to the receipts screen.
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
    }

    /**
     * A veterinary prescription drug: its form asks the number and the date, not the series,
     * its box says issued on a requirement, and the prescription is stored with number and date.
     */
    @Test
    fun aVeterinaryPrescriptionIsStoredWithItsDate() {
        val (_, form) = recipeForm(MarkType.VETERINARY_PRESCRIPTION_DRUG)
        form.apply {
            // The veterinary form hides the series field and shows the second box with its label.
            assertTrue(!fourthInput.isShown && secondCheckBox.isShown && secondCheckBox.text.toString() == "Выписан по требованию")
            firstInput.setText("778899")
            thirdInput.press()
            idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).press()
            idle()
            // Confirming with only number and date has to be accepted.
            confirmButton.press()
        }
        assertTrue(waitFor { receipts().single().receipt.items.single().industryRequisites?.firstOrNull()?.recipeNumber == "778899" })
        // The picked date is stored as recipeRegistrationDate.
        assertTrue(receipts().single().receipt.items.single().industryRequisites!!.first().recipeRegistrationDate != null)
    }

    /**
     * With no KKM set up, the pay button opens the add-KKM screen; the KKM checked and
     * saved there is kept for the organization and the receipt screen comes back; paying in cash
     * then registers the sale on it.
     */
    @Test
    fun payingWithNoKkmAddsOne() {
        // No KKM setting is inserted, so paying must lead to adding one.
        good(1L, "4600000000011", "Milk", "89.90")
        scanner()
        // The member record gives the cashier a role in the organization, as in the other payment
        // tests.
        runBlocking { database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "CASHIER", user.permissions.toString())) }
        val activity = openRetail()
        scan(activity, "4600000000011")
        // An enabled delete button is used as a sign that the receipt has its line.
        assertTrue(waitFor { activity.findViewById<View>(R.id.delete_receipt)?.isEnabled == true })
        // With no KKM, the action button opens the add-KKM screen instead of payment.
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "addKkmFragment" })
        val form = binding<FragmentKkmsAddBinding>(activity)
        // An ACTION_UP touch on the dropdown's text field opens its popup of drivers.
        form.menu.editText!!.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the popup item titled with the emulator driver's name.
        val driver = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == EmulatorKkm().driverInfo().name }
        // Calls the popup's click listener directly, as a tap on that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(driver)
        idle()
        // Choosing the driver fills the parameter list; it must not be empty before checking.
        assertTrue(waitFor { form.recyclerParameters.childCount > 0 })
        form.errorIcon.press()
        // errorScan becomes enabled only after the check from errorIcon has run.
        assertTrue(waitFor { form.errorScan.isEnabled })
        // Pressing errorScan saves the KKM and returns to the receipts screen.
        form.errorScan.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // Exactly one KKM setting is stored for the organization.
        val kkm = runBlocking { database().kkmSettingsDao().getByOrganizationId(user.currentOrganization!!) }.single()
        assertEquals(EmulatorKkm.ARTIFACT_ID, kkm.artifactId)
        // Counts receipts already on the emulator so the new sale can be picked out below.
        val sold = EmulatorKkm.counters.receipts.size
        // Paying is tried only once the activity reports its KKM ready.
        assertTrue(waitFor { activity.isKkmReady })
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        assertTrue(waitFor { row(activity, activity.getString(R.string.without_cashback)) != null })
        row(activity, activity.getString(R.string.without_cashback))!!.press()
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > sold })
        // Exactly one new receipt was registered: a SALE for 89.90.
        val sale = EmulatorKkm.counters.receipts.drop(sold).single()
        assertEquals(ReceiptType.SALE, sale.type)
        assertEquals(0, BigDecimal("89.90").compareTo(sale.total))
    }

    /**
     * The drawer's correction entry opens the correction receipts. Paying one on an
     * FFD 1.2 KKM asks for the correction's basis; the document date is stored with the receipt,
     * and the payment screen's cash payment fiscalizes it on the KKM.
     */
    @Test
    fun aCorrectionReceiptAsksForItsBasis() {
        runBlocking {
            // The ffdVersion V_1_2 parameter is what makes a correction ask for its basis.
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, mapOf("ffdVersion" to "V_1_2"),
                DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
            database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "CASHIER", user.permissions.toString()))
        }
        val activity = startMain(user)
        drawer(activity, R.id.nav_receipts_correction_sale)
        // Opening the correction entry creates a single CORRECTION_SALE receipt.
        assertTrue(waitFor { receipts().singleOrNull()?.receipt?.type == ReceiptType.CORRECTION_SALE })
        activity.findViewById<View>(R.id.button_add_receipt_item_free_price)!!.press()
        assertTrue(waitFor { destination(activity) == "addReceiptItemEditFragment" })
        // The binding's base type is enough here; only name, price, quantity and save are used.
        val editor = DataBindingUtil.getBinding<FragmentReceiptItemEditRetailBinding>(visible(activity).requireView())!!
        editor.editTextName.setText("Services")
        editor.editTextPrice.setText("500")
        editor.editQuantity.setText("1")
        idle()
        editor.saveButton.press()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        // Waits on the view model so the action button sees the new line.
        assertTrue(waitFor { (top(activity) as ReceiptsRetailFragment).viewModel.currentReceipt?.receipt?.items?.isNotEmpty() == true })
        assertTrue(waitFor { activity.isKkmReady })
        var shown: String? = null
        // Records the entry name of every later destination, so the test can check that the
        // navigation listeners ran.
        nav(activity).addOnDestinationChangedListener { _, screen, _ -> shown = activity.resources.getResourceEntryName(screen.id) }
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
        // On a version 1.2 KKM, paying a correction first opens the correction basis screen.
        assertTrue(waitFor { destination(activity) == "addCorrectionFragment" })
        // The screen's action bar follows (its up arrow), as every listener of the navigation does.
        assertEquals("addCorrectionFragment", shown)
        val form = binding<FragmentCorrectionBinding>(activity)
        // discountEdit takes the basis text.
        form.discountEdit.setText("Предписание 12")
        // searchInput opens the date picker for the document date.
        form.searchInput.press()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Sets the picker's date before confirming; month 0 is January in Calendar terms.
            updateDate(2026, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).press()
        }
        idle()
        // Applying the basis goes on to the payment screen.
        form.applyButton.press()
        assertTrue(waitFor { destination(activity) == "retailPaymentFragment" })
        val stored = receipts().single()
        assertEquals(ReceiptType.CORRECTION_SALE, stored.receipt.type)
        // clear() zeroes the time fields before the date is set, so the millis are local midnight
        // of that day; without it the current time of day would end up in the value.
        val date = Calendar.getInstance().apply { clear(); set(2026, 0, 15) }.timeInMillis
        // The document date is stored as those millis in string form.
        assertEquals(date.toString(), stored.receipt.correction?.documentDate)
        // Paid in cash under the trade object's only tax system, it is fiscalized on the KKM.
        binding<FragmentPaymentRetailBinding>(activity).apply { cashEditText.setText("500"); idle(); confirmButton.press() }
        // The emulator's last receipt has to be the correction sale.
        assertTrue(waitFor { EmulatorKkm.counters.receipts.lastOrNull()?.type == ReceiptType.CORRECTION_SALE })
        // Its total equals the single 500 service line.
        assertEquals(0, BigDecimal("500").compareTo(EmulatorKkm.counters.receipts.last().total))
    }

    /** The prescription form of a drug of [markType] read by the camera onto the receipt, opened from its row. */
    private fun recipeForm(markType: MarkType): Pair<MainActivity, FragmentRecipeEnterBinding> {
        // The drug is a marked good, so the camera read asks for a DataMatrix code.
        good(5L, "4600000000059", "Insulin", "700.00", markType = markType)
        val activity = openRetail()
        openCamera(activity)
        camera(activity, "4600000000059")
        assertTrue(waitFor { destination(activity) == "dataMatrixFragment" })
        binding<FragmentDatamatrixBinding>(activity).apply {
            // Any code accepted by the DataMatrix screen will do; the line is all that is needed.
            cardNumberInput.setText("0104600000000059215ABCDEFGHIJKL91EE0692")
            confirmButton.press()
        }
        assertTrue(waitFor { receipts().single().receipt.items.isNotEmpty() })
        // Back from the multi-scan screen to the receipts, where the row can be reached.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "receiptsRetailFragment" })
        assertTrue(waitFor { row(activity) != null })
        // The row's add-requisites text opens the prescription form for that line.
        row(activity)!!.textViewAddRequisites.press()
        assertTrue(waitFor { destination(activity) == "recipeEnterFragment" })
        return activity to binding<FragmentRecipeEnterBinding>(activity)
    }

    /** The first goods row of the receipt on screen. */
    private fun row(activity: MainActivity): ItemReceiptItemBinding? {
        // Returns null while the item list is not on screen, so callers can wait on it.
        val list = activity.findViewById<RecyclerView>(R.id.list_receipt_items) ?: return null
        // The first child laid out in the list; null when the list has none yet.
        val child = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull() ?: return null
        return DataBindingUtil.getBinding(child)
    }

    /**
     * The receipt's camera button. ML Kit's components are registered as its init provider does at
     * an app's start (the manifests of the library's AARs are not merged under Robolectric).
     */
    private fun openCamera(activity: MainActivity) {
        // The scanner icon on the receipt opens the multi-scan camera screen.
        activity.findViewById<View>(R.id.image_barcode_scanner)!!.press()
        assertTrue(waitFor { destination(activity) == "receiptMultiScanBarcodeFragment" })
    }

    /** A code as the camera's frame analysis hands it to the screen shown. */
    private fun camera(activity: MainActivity, code: String) {
        // Throws if the screen on top is not the multi-scan one, so a wrong destination fails at
        // once.
        val screen = top(activity) as ReceiptMultiScanBarcodeFragment
        // The screen's view must exist before its handler is called.
        waitFor { screen.view != null }
        idle()
        // Calls the private onCodeScanned by reflection with the code, as a camera frame's result
        // would reach it.
        ReceiptMultiScanBarcodeFragment::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(screen, code)
        // Lets the work started by the read run before the caller checks.
        idle()
    }

    private fun openRetail(): MainActivity {
        val activity = startMain(user)
        // The drawer goes to the retail receipts screen.
        drawer(activity, R.id.receiptsRetailFragment)
        // The screen creates an empty sale receipt when none is stored; this waits for it, but
        // does not assert on the result.
        waitFor { receipts().isNotEmpty() }
        return activity
    }

    /** The barcode is read once the app's scanner is connected. */
    private fun scan(activity: MainActivity, barcode: String) {
        // Reads sent before the scanner service connects would not reach the screen.
        assertTrue(waitFor { activity.requireScannerService().isConnected() })
        // QueueScanner.scan must report that it accepted the code.
        assertTrue(QueueScanner.scan(barcode))
    }

    /**
     * Blocks on the DAO, so every check sees the receipts that are stored at that moment.
     */
    private fun receipts(): List<ReceiptContainerEntity> = runBlocking {
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }

    /**
     * Registers QueueScanner as the organization's scanner; each test here inserts it before the
     * activity starts.
     */
    private fun scanner() = runBlocking {
        database().scannerSettingsDao().insert(ScannerSettingEntity(0, QueueScanner.ARTIFACT_ID, "usb", DeviceVendorInfo("Queue"), user.currentOrganization))
    }

    /**
     * Inserts one catalogue good for the user's organization. id, barcode, name, price, the
     * weighted flag, markType and plu are placed by position, and every other argument is fixed.
     */
    private fun good(id: Long, barcode: String, name: String, price: String, weighted: Boolean = false, plu: String? = null, markType: MarkType = MarkType.UNKNOWN) {
        runBlocking {
            // Stored with calretecDao, the good is found by barcode, by PLU and through the
            // composite links.
            database().calretecDao().insert(
                NomenclatureEntity(
                    id, user.currentOrganization, barcode, null, name, null, null, 796L, null, BigDecimal(price), null,
                    weighted, false, PaymentSubject.PRODUCT, false, null, markType, null, plu, null, null,
                    false, 0, null, null, null, null, null, false, true, null, false, null, null, null
                )
            )
        }
    }
}
