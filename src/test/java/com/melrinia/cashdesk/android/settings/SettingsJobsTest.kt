/*
 * Robolectric UI tests that drive the cash desk's settings screens through the main activity, one
 * user flow per test. Each test first seeds the local database, the fake backend's store or the
 * shadow system services, then opens settings from the drawer and moves through the screens with
 * real view actions: taps on rows, touches on spinner fields, presses on buttons and popup-menu
 * items. It then checks the navigation destination, the rows saved locally and what reached the
 * backend. The private helpers share these steps: they find rows by scrolling RecyclerViews, walk
 * the view tree for edit fields, pick popup-menu items through ShadowPopupMenu and feed scanned
 * codes into the scan screen. One helper builds a UsbDevice by reflection, and a test must call it
 * before opening settings so the device screens can list it. Every wait goes through waitFor, and
 * idle is called after actions whose effects are posted.
 */
package com.melrinia.cashdesk.android.settings

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputLayout
import com.melrinia.cashdesk.android.activity.databinding.FragmentComScannerBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentDisplayBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentUtmBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentBluetoothScannerBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.activity.databinding.FragmentPrintersAddBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPrintersBinding
import com.melrinia.cashdesk.stubs.devices.RecordingPrinter
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.android.activity.databinding.FragmentTerminalsAddBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentTerminalsBinding
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.melrinia.cashdesk.stubs.devices.BoxedKkm
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutParamPasswordScanBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsAddBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsBinding
import com.melrinia.cashdesk.android.activity.databinding.ScalesFragmentBinding
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.stubs.devices.FixedWeightScale
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import com.melrinia.cashdesk.stubs.devices.RecordingDisplay
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.activity.databinding.FragmentWorklaceBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPrinterBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutTerminalBinding
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screens, reached from the drawer's settings entry. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : AppTest() {

    /**
     * Starts the main activity as the given user (a cashier by default) and opens settings from
     * the drawer. The waitFor result is not asserted here, so if the screen never appears, the
     * failure comes later, when row() finds nothing.
     */
    private fun openSettings(user: UserContext = cashier()): AppCompatActivity {
        val activity = startMain(user)
        drawer(activity, R.id.settingsFragment)
        // The KKM row's text is awaited as well as the destination, because the list can fill
        // after the navigation has finished; callers can then look for rows at once.
        waitFor { destination(activity) == "settingsFragment" && texts(activity).contains(activity.getString(R.string.settings_kkms)) }
        return activity
    }

    /** Settings > KKM > add: the add-KKM screen, as the cashier opens it. */
    private fun openAddKkm(user: UserContext): AppCompatActivity {
        // Each navigation step is asserted on its own, so a broken flow fails at the step that
        // broke instead of at a later lookup.
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_kkms))
        assertTrue(waitFor { destination(activity) == "kkmsFragment" })
        binding<FragmentKkmsBinding>(activity).addButton.press()
        assertTrue(waitFor { destination(activity) == "addKkmFragment" })
        return activity
    }

    /** The row of the settings list (or any list) whose texts contain [title], the list scrolled to it as the cashier does. */
    private fun row(activity: AppCompatActivity, title: String): View {
        // Only the children that are attached at that moment are examined, because a RecyclerView
        // creates views just for the positions currently on screen.
        fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
        // The RecyclerViews are tried in tree order. For each, a visible match is used first;
        // otherwise the list is scrolled to positions 0 through itemCount-1 in turn, idling after
        // each scroll so layout runs, until the row is attached. A list with no adapter counts as
        // empty. firstNotNullOf throws NoSuchElementException when no list yields the row, and
        // that is how a missing row fails a test.
        return lists(activity.window.decorView).firstNotNullOf { list ->
            shown(list) ?: (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); idle(); shown(list) }
        }
    }

    /**
     * The idle after the press lets the click's navigation and any posted work run before the
     * caller inspects the next screen.
     */
    private fun tapRow(activity: AppCompatActivity, title: String) {
        row(activity, title).press()
        idle()
    }

    /**
     * Collects EditTexts depth-first in layout order. Tests rely on this order to map fields to
     * parameters, for example host, port, login and password in the parameter list.
     */
    private fun edits(view: View): List<android.widget.EditText> = when (view) {
        is android.widget.EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Also depth-first, but it does not descend into a RecyclerView, so a list nested inside a row
     * is not returned on its own.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list shows every section; the display row needs an attached USB device. */
    @Test
    fun settingsListShowsTheSections() {
        val activity = openSettings()
        // row() throws when a title is absent, so calling it for each section is itself the
        // assertion that the section is listed.
        listOf(R.string.settings_kkms, R.string.settings_printers, R.string.settings_terminals, R.string.settings_workplace, R.string.settings_additional)
            .forEach { row(activity, activity.getString(it)) }
        // No USB device is plugged in for this test, so tapping the displays row only shows the
        // no-USB message, and the final assertion confirms that the screen stays on the settings
        // list.
        tapRow(activity, activity.getString(R.string.settings_displays))
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.no_usb_devices)) })
        assertEquals("settingsFragment", destination(activity))
    }

    /** The KKMs of the organization saved on this device are listed. */
    @Test
    fun kkmsListsTheOrganizationsKkms() {
        val user = cashier()
        val org = user.currentOrganization!!
        // Seeds one KKM for the user's current organization. Its description is the text the KKM
        // list is expected to show.
        runBlocking { database().kkmSettingsDao().insert(KkmSettingEntity(7L, "com.melrinia.cashdesk.desktop.plugin.kkm.fp", true, org, info = DeviceVendorInfo("Emulator", "EMU-1", "0001"), description = "Front desk KKM", lastCheck = System.currentTimeMillis())) }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_kkms))
        assertTrue(waitFor { destination(activity) == "kkmsFragment" && texts(activity).contains("Front desk KKM") })
    }

    /** A KKM is added: its driver is chosen, the KKM checked, then registered on the server and kept here. */
    @Test
    fun kkmAddedAndRegistered() {
        val user = cashier()
        val activity = openAddKkm(user)
        val b = binding<FragmentKkmsAddBinding>(activity)
        // The driver is picked by the name the emulator stub reports, so the test keeps matching
        // if that name changes.
        choose(b.menu, EmulatorKkm().driverInfo().name)
        // The parameter rows appear only once the chosen driver has been loaded.
        assertTrue(waitFor { b.recyclerParameters.childCount > 0 })
        // errorScan acts as the confirm button here: it stays disabled until pressing errorIcon
        // has run the check, and pressing it afterwards saves and goes back to the list.
        assertTrue(!b.errorScan.isEnabled)
        b.errorIcon.press()
        assertTrue(waitFor { b.errorScan.isEnabled })
        b.errorScan.press()
        assertTrue(waitFor { destination(activity) == "kkmsFragment" })
        // single() asserts that exactly one KKM reached the backend's "kkms" collection.
        val server = backend.store().collection("kkms").values.single()
        assertEquals(EmulatorKkm.VENDOR, server.get("vendor").asString)
        val saved = runBlocking { database().kkmSettingsDao().getByOrganizationId(user.currentOrganization!!) }.single()
        // Pairs allow one assertEquals to cover two values. The test never enters a receiptWidth,
        // so the "42" has to come from the emulator KKM itself, without user input.
        assertEquals(EmulatorKkm.ARTIFACT_ID to "42", saved.artifactId to saved.settings?.get("receiptWidth"))
    }

    /** A boxed KKM's parameters are taken from its QR code, all at once and then the password alone; it is checked and saved. */
    @Test
    fun kkmParametersScannedFromItsQrCode() {
        val user = cashier()
        val activity = openAddKkm(user)
        // For this driver a text prompt becomes visible; pressing it opens the scan screen that
        // scan() waits for.
        choose(binding<FragmentKkmsAddBinding>(activity).menu, BoxedKkm.VENDOR)
        assertTrue(waitFor { binding<FragmentKkmsAddBinding>(activity).errorText.visibility == View.VISIBLE })
        binding<FragmentKkmsAddBinding>(activity).errorText.press()
        scan(activity, "host=127.0.0.1;port=5555;login=admin;password=0000")
        val rows = binding<FragmentKkmsAddBinding>(activity).recyclerParameters
        // Exactly four rows are expected, and the fourth is the password row, which carries its
        // own scan button.
        assertTrue(waitFor { rows.childCount == 4 })
        // findBinding returns null unless the fourth child was inflated as a password-scan row, so
        // the !! also checks the row type.
        DataBindingUtil.findBinding<ItemLayoutParamPasswordScanBinding>(rows.getChildAt(3))!!.scanButton.press()
        // The second scan fills only the password, so "0000" from the first code is replaced by
        // "1234" while the other three values stay.
        scan(activity, "1234")
        // The binding is fetched again after coming back, because the earlier one may belong to a
        // view that was destroyed while the scan screen was on top.
        val b = binding<FragmentKkmsAddBinding>(activity)
        assertTrue(waitFor { edits(b.recyclerParameters).map { it.text.toString() } == listOf("127.0.0.1", "5555", "admin", "1234") })
        b.errorIcon.press()
        assertTrue(waitFor { b.errorScan.isEnabled })
        b.errorScan.press()
        assertTrue(waitFor { destination(activity) == "kkmsFragment" })
        val saved = runBlocking { database().kkmSettingsDao().getByOrganizationId(user.currentOrganization!!) }.single()
        // Saved settings are compared as strings, so the port is expected as "5555", not as a
        // number.
        assertEquals(listOf("127.0.0.1", "5555", "admin", "1234"), listOf("host", "port", "login", "password").map { saved.settings?.get(it) })
    }

    /** The scan screen is open: [code] is read as the camera's frame analysis hands it on, and the screen goes back. */
    private fun scan(activity: AppCompatActivity, code: String) {
        // The wait also requires a created view, so the fragment is fully set up before the code
        // is delivered to it.
        assertTrue(waitFor { destination(activity) == "addDeviceScanFragment" && top(activity).view != null })
        // getDeclaredMethod searches only the fragment's own class, so onCodeScanned must be
        // declared there and not inherited. isAccessible lifts the access check, and the camera
        // and frame analysis are never run.
        top(activity).let { it.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }.invoke(it, code) }
        // This helper returns only to the add-KKM screen, so it fits just the KKM flow.
        assertTrue(waitFor { destination(activity) == "addKkmFragment" && top(activity).view != null })
    }

    /** Opens the popup menu of the row that shows [text] and picks [item]. */
    private fun rowMenu(activity: AppCompatActivity, text: String, item: Int, button: (View) -> View) {
        // Only the first RecyclerView and its attached children are searched, without scrolling,
        // so the row must already be visible; first{} throws otherwise.
        val list = lists(activity.window.decorView).first()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
        // The caller's lambda chooses the view that opens the popup, because it differs between
        // row layouts.
        button(row).press()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The menu item is found by id and its click listener is invoked directly through the
        // shadow, instead of touching a shown menu; the idle then lets the handler's work run.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /** The printers of the organization; one is made the default, another deleted. */
    @Test
    fun printersSetDefaultAndDelete() {
        val user = cashier()
        val org = user.currentOrganization!!
        val dao = database().printerSettingsDao()
        runBlocking {
            dao.insert(PrinterSettingEntity(1L, "printer.a", true, org, info = DeviceVendorInfo("Vendor", "Kitchen printer", "P-1")))
            dao.insert(PrinterSettingEntity(2L, "printer.b", false, org, info = DeviceVendorInfo("Vendor", "Hall printer", "P-2")))
        }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_printers))
        assertTrue(waitFor { texts(activity).containsAll(listOf("Kitchen printer", "Hall printer")) })
        rowMenu(activity, "Hall printer", R.id.make_default) { DataBindingUtil.findBinding<ItemLayoutPrinterBinding>(it)!!.menuButton }
        // runBlocking inside waitFor polls the DAO until the change to printer 2 has been stored.
        assertTrue(waitFor { runBlocking { dao.findById(2L)!!.isDefault } })
        rowMenu(activity, "Kitchen printer", R.id.delete) { DataBindingUtil.findBinding<ItemLayoutPrinterBinding>(it)!!.menuButton }
        // Both sides are checked: only id 2 is left in the database, and the list no longer shows
        // the kitchen printer.
        assertTrue(waitFor { runBlocking { dao.findByOrganization(org).map { it.id } } == listOf(2L) && !texts(activity).contains("Kitchen printer") })
    }

    /** A printer is added: its driver is chosen, the printer checked, then saved for the organization. */
    @Test
    fun printerAdded() {
        val user = cashier()
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_printers))
        assertTrue(waitFor { destination(activity) == "printersFragment" })
        binding<FragmentPrintersBinding>(activity).addButton.press()
        assertTrue(waitFor { destination(activity) == "addPrinterFragment" })
        val b = binding<FragmentPrintersAddBinding>(activity)
        val name = RecordingPrinter().driverInfo().name
        choose(b.driverLayout, name)
        // The action button stays disabled until pressing saveText has run the check.
        assertTrue(!b.actionButton.isEnabled)
        b.saveText.press()
        assertTrue(waitFor { b.actionButton.isEnabled })
        b.actionButton.press()
        // The list shows the driver's name, because the saved vendor info is that name, as the
        // last assertion confirms.
        assertTrue(waitFor { destination(activity) == "printersFragment" && texts(activity).contains(name) })
        val saved = runBlocking { database().printerSettingsDao().findByOrganization(user.currentOrganization!!) }.single()
        assertEquals(RecordingPrinter.ARTIFACT_ID to name, saved.artifactId to saved.info?.vendor)
    }

    /** A payment terminal is added: its driver is chosen, its parameter filled, the terminal checked, then saved. */
    @Test
    fun terminalAdded() {
        val user = cashier()
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_terminals))
        assertTrue(waitFor { destination(activity) == "terminalsFragment" })
        binding<FragmentTerminalsBinding>(activity).addButton.press()
        assertTrue(waitFor { destination(activity) == "addTerminalFragment" })
        val b = binding<FragmentTerminalsAddBinding>(activity)
        choose(b.inputLayout, DeskCardTerminal.VENDOR)
        // The parameter fields appear once the terminal's driver has been chosen.
        assertTrue(waitFor { edits(b.recyclerView).isNotEmpty() })
        // single() also asserts that this driver has exactly one parameter field; "500" is
        // expected back under the BALANCE key.
        edits(b.recyclerView).single().setText("500")
        assertTrue(!b.actionButton.isEnabled)
        b.statusText.press()
        assertTrue(waitFor { b.actionButton.isEnabled })
        b.actionButton.press()
        assertTrue(waitFor { destination(activity) == "terminalsFragment" })
        val saved = runBlocking { database().terminalSettingsDao().getByOrganization(user.currentOrganization!!) }.single()
        assertEquals(listOf(DeskCardTerminal.ARTIFACT_ID, DeskCardTerminal.VENDOR, "500"), listOf(saved.artifactId, saved.info?.vendor, saved.settings?.get(DeskCardTerminal.BALANCE)))
        // A request counts when its string form starts with the method and the terminals path, so
        // the query part is ignored.
        assertTrue(backend.requests().any { it.toString().startsWith("POST /api/protected/web_server/terminals") })
    }

    /** The payment terminals of the organization are listed; one is deleted from its menu. */
    @Test
    fun terminalsListAndDelete() {
        val user = cashier()
        val org = user.currentOrganization!!
        val dao = database().terminalSettingsDao()
        runBlocking {
            dao.insert(TerminalSettingEntity(5L, "terminal.a", false, org, info = DeviceVendorInfo("Bank", "Counter terminal", "T-5")))
            dao.insert(TerminalSettingEntity(6L, "terminal.b", false, org, info = DeviceVendorInfo("Bank", "Spare terminal", "T-6")))
        }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_terminals))
        assertTrue(waitFor { destination(activity) == "terminalsFragment" && texts(activity).containsAll(listOf("Counter terminal", "Spare terminal")) })
        // On terminal rows the popup opens from the whole row view, not from a separate menu
        // button.
        rowMenu(activity, "Spare terminal", R.id.delete) { DataBindingUtil.findBinding<ItemLayoutTerminalBinding>(it)!!.rowView }
        assertTrue(waitFor { runBlocking { dao.getByOrganization(org).map { it.id } } == listOf(5L) })
    }

    /** The workplace is renamed on the server and here, then unlinked. */
    @Test
    fun workplaceRenameAndUnlink() {
        val user = cashier()
        val org = user.currentOrganization!!
        // The id the store assigns is reused for the local row, so the rename and the unlink
        // address the same workplace on both sides.
        val id = backend.store().put("workplaces", JsonObject().apply { addProperty("organizationId", org); addProperty("name", "Till 1") }).toLong()
        runBlocking {
            database().workplacesDao().insert(WorkplaceEntity(id, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, null, null, null, null, null, false, true))
        }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_workplace))
        assertTrue(waitFor { destination(activity) == "workplaceFragment" && texts(activity).contains("Till 1") })
        // The screen's fragment is reached as the first child of the primary navigation fragment,
        // and its binding is read from that fragment's view.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        val binding = DataBindingUtil.findBinding<FragmentWorklaceBinding>(fragment.requireView())!!
        // The first edit field on the screen is taken as the workplace name.
        edits(fragment.requireView()).first().setText("Front till")
        binding.actionButton.press()
        // The server copy and the local row are awaited separately, because they may be updated at
        // different times.
        assertTrue(waitFor { backend.store().collection("workplaces")[id.toString()]!!.get("name").asString == "Front till" })
        assertTrue(waitFor { runBlocking { database().workplacesDao().getWorkplacesByOrganizationId(org).first().name } == "Front till" })
        assertTrue(waitFor { destination(activity) == "settingsFragment" })

        tapRow(activity, activity.getString(R.string.settings_workplace))
        assertTrue(waitFor { destination(activity) == "workplaceFragment" })
        // The workplace screen is opened a second time, and pressing titleText there must remove
        // the workplace from both the server collection and the local table.
        DataBindingUtil.findBinding<FragmentWorklaceBinding>(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first().requireView())!!.titleText.press()
        assertTrue(waitFor { backend.store().collection("workplaces").isEmpty() && runBlocking { database().workplacesDao().getWorkplacesByOrganizationId(org) }.isEmpty() })
    }

    /**
     * A section's switch is turned on and a field is chosen in the CPS section's dialog (kept where the
     * payment reads it); leaving the settings saves them to the workplace on the server.
     */
    @Test
    fun additionalSettingsSavedToTheWorkplace() {
        val user = cashier()
        val org = user.currentOrganization!!
        val id = backend.store().put("workplaces", JsonObject().apply { addProperty("organizationId", org); addProperty("name", "Till 1") }).toLong()
        runBlocking {
            database().workplacesDao().insert(WorkplaceEntity(id, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, null, null, null, null, null, false, true))
        }
        val activity = openSettings(user)
        // The helper leaves the app on the additional-settings list, as the next assertion checks.
        switchAutoShiftClose(activity)
        assertEquals("additionalSettingsFragment", destination(activity))
        tapRow(activity, activity.getString(R.string.cps))
        assertTrue(waitFor { destination(activity) == "cpsSettingsFragment" })
        tapRow(activity, activity.getString(R.string.pref_cps_fields))
        // The latest dialog is cast to AlertDialog, so a dialog of any other type fails here with
        // ClassCastException.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.option1)!!.press()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).press()
        idle()
        // The choice is expected in the default SharedPreferences as soon as the dialog closes,
        // before any save to the server.
        assertTrue(Prefs(PreferenceManager.getDefaultSharedPreferences(activity)).getBoolean(BoolPref.RAIF_TRADE_OBJECT_NAME))
        // The first back press leaves the CPS section and the second leaves the additional
        // settings; only the second leads back to the settings list.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        val saved = backend.store().collection("workplaces")[id.toString()]!!
        // The server keeps these values as the strings "true", so the checks search the JSON text
        // for the quoted forms.
        assertTrue(saved.toString().contains("\"auto_shift_close\":\"true\""))
        assertTrue(saved.toString().contains("\"raif_trade_object_name\":\"true\""))
    }
    /** A change to the workplace's own template left while the server is unreachable is not stored as saved. */
    @Test
    fun additionalSettingsOfTheTemplateNotSavedWithoutTheServer() {
        val user = cashier()
        val org = user.currentOrganization!!
        runBlocking {
            database().workplaceTemplatesDao().insert(WorkplaceTemplateEntity(7L, org, null, 0L, false))
            // The workplace points at template 7, its own template seeded just before, and starts
            // with auto_shift_close set to "false".
            database().workplacesDao().insert(WorkplaceEntity(1L, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, 7L, mapOf("auto_shift_close" to "false"), null, null, null, false, true))
        }
        val activity = openSettings(user)
        switchAutoShiftClose(activity)
        // The backend is stopped after the switch but before leaving, so the save triggered by
        // leaving cannot reach the server.
        backend.stop()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        // The local map still holds "false", which shows the change was not recorded as saved.
        assertEquals("false", runBlocking { database().workplacesDao().getWorkplacesByOrganizationId(org) }.single().templateValueMap!!["auto_shift_close"])
    }

    /** A change to a shared template whose new copy the server could not bind to the workplace is not reported saved. */
    @Test
    fun additionalSettingsOfASharedTemplateNotSavedWhenTheWorkplaceIsNotBound() {
        val user = cashier()
        val org = user.currentOrganization!!
        runBlocking {
            // This template has a name and differs from the previous test's template in its last
            // constructor argument.
            database().workplaceTemplatesDao().insert(WorkplaceTemplateEntity(7L, org, "Shared", 0L, true))
            database().workplacesDao().insert(WorkplaceEntity(1L, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, 7L, mapOf("auto_shift_close" to "false"), null, null, null, false, true))
        }
        val activity = openSettings(user)
        switchAutoShiftClose(activity)
        // The ViewModel is taken from the activity's store before going back, so this instance can
        // still be read after the settings fragment is gone.
        val settings = ViewModelProvider(activity)[AdditionalSettingsViewModel::class.java]
        activity.onBackPressedDispatcher.onBackPressed()
        // The workplace is on this device only, so the server refuses to bind it to the new copy.
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        // The !! fails if no save result was ever posted; the result's content has to be false.
        assertEquals(false, settings.saveResult.value!!.content)
    }

    /** Switches the shift's auto close in the additional settings and comes back to their list. */
    private fun switchAutoShiftClose(activity: AppCompatActivity) {
        // The Shift section is opened, its auto-close row is tapped to flip the preference, and
        // the back press returns to the list of sections.
        tapRow(activity, activity.getString(R.string.settings_additional))
        assertTrue(waitFor { destination(activity) == "additionalSettingsFragment" && texts(activity).contains(activity.getString(R.string.shift)) })
        tapRow(activity, activity.getString(R.string.shift))
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.pref_auto_shift_close)) })
        tapRow(activity, activity.getString(R.string.pref_auto_shift_close))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Chooses [title] in the popup list that a spinner field opens on touch. */
    private fun choose(layout: TextInputLayout, title: String) {
        // Only an ACTION_UP at the origin is sent. The field's touch handling opens its popup on
        // that event, and the popup is read just after.
        layout.editText!!.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // first{} throws NoSuchElementException while the title is not in the menu; the Bluetooth
        // test relies on this by retrying choose until the vendors have loaded.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    /** A USB device plugged in with access granted; its manufacturer shows as "usb". */
    private fun plugIn(vendorId: Int, productId: Int) {
        // The nested Builder is not public, so it is reached through Class.forName, and the
        // constructor with the most parameters is used.
        val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder").declaredConstructors.maxByOrNull { it.parameterCount }!!
        builder.isAccessible = true
        var ints = 0
        val args = builder.parameterTypes.map { type ->
            when {
                // The first int parameter receives the vendor id and the second the product id;
                // any others get 0. For plugIn(1155, 22336), the device is later saved as
                // "1155:22336".
                type == Int::class.javaPrimitiveType -> when (ints++) { 0 -> vendorId; 1 -> productId; else -> 0 }
                type == Boolean::class.javaPrimitiveType -> false
                // Every String parameter becomes "usb", which is why the device is picked as "usb"
                // in the device lists.
                type == String::class.java -> "usb"
                // Arrays get empty instances and any other reference type gets null.
                type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
                else -> null
            }
        }
        val b = builder.newInstance(*args.toTypedArray())
        val build = b.javaClass.declaredMethods.first { it.name == "build" }
        // build takes one interface-typed argument. A proxy stands in for it, answering every
        // String-returning call with "serial" and every other call with null.
        val reader = java.lang.reflect.Proxy.newProxyInstance(build.parameterTypes[0].classLoader, arrayOf(build.parameterTypes[0])) { _, method, _ ->
            if (method.returnType == String::class.java) "serial" else null
        }
        val device = build.apply { isAccessible = true }.invoke(b, reader) as UsbDevice
        // Passing true to the shadow UsbManager also grants permission for the device, so the
        // screens can use it without a permission prompt.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** The customer display on the USB device is opened with the chosen driver and saved. */
    @Test
    fun displaySavedForTheUsbDevice() {
        val user = cashier()
        plugIn(1155, 22336)
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_displays))
        assertTrue(waitFor { destination(activity) == "displayFragment" })
        val b = binding<FragmentDisplayBinding>(activity)
        choose(b.nameLayout, RecordingDisplay().driverInfo().name)
        // The device is picked by the "usb" text that its String fields were given in plugIn.
        choose(b.codeLayout, "usb")
        // Pressing titleText runs the check that enables the save button.
        b.titleText.press()
        assertTrue(waitFor { b.saveButton.isEnabled })
        b.saveButton.press()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        val saved = runBlocking { database().displaySettingsDao().findByOrganizationId(user.currentOrganization!!) }.single()
        // The device is stored as vendorId:productId, taken from the ids passed to plugIn.
        assertEquals(RecordingDisplay.ARTIFACT_ID to "1155:22336", saved.artifactId to saved.device)
    }

    /** The scales on the USB device answer a weighing and are saved with their driver. */
    @Test
    fun scalesCheckedAndSaved() {
        val user = cashier()
        plugIn(1659, 8963)
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_scales))
        assertTrue(waitFor { destination(activity) == "scalesFragment" })
        val b = binding<ScalesFragmentBinding>(activity)
        // On this screen the driver is chosen in scaleCodeLayout and the USB device in
        // scaleNameLayout.
        choose(b.scaleCodeLayout, FixedWeightScale().driverInfo().name)
        choose(b.scaleNameLayout, "usb")
        b.messageText.press()
        assertTrue(waitFor { b.submitButton.isEnabled })
        b.submitButton.press()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        val saved = runBlocking { database().scaleSettingsDao().getByOrganization(user.currentOrganization!!) }.single()
        assertEquals(FixedWeightScale.ARTIFACT_ID to "1659:8963", saved.artifactId to saved.device)
    }

    /** A USB scanner is chosen under the scanner's connection ways, checked and saved. */
    @Test
    fun usbScannerCheckedAndSaved() {
        val user = cashier()
        plugIn(1504, 4608)
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_scanners))
        assertTrue(waitFor { destination(activity) == "scannerConnectionFragment" })
        // The first row of the first list opens the screen for a wired scanner on a port.
        lists(activity.window.decorView).first().getChildAt(0).press()
        assertTrue(waitFor { destination(activity) == "comScannerFragment" })
        val b = binding<FragmentComScannerBinding>(activity)
        choose(b.portLayout, "usb")
        b.statusText.press()
        assertTrue(waitFor { b.connectButton.isEnabled })
        b.connectButton.press()
        assertTrue(waitFor { destination(activity) == "scannerConnectionFragment" })
        val saved = runBlocking { database().scannerSettingsDao().getByOrganization(user.currentOrganization!!) }.single()
        // No driver is chosen in this test, yet the saved artifact is expected to be the queue
        // scanner's.
        assertEquals(QueueScanner.ARTIFACT_ID to "1504:4608", saved.artifactId to saved.device)
    }

    /** The Bluetooth scanner wizard: vendors from the server's guide, the chosen one's step pages, the confirmation once the scanner registers. */
    @Test
    fun bluetoothScannerWizard() {
        // The device is online: the system reports internet on the active network (the probe asks the backend).
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // The active network is given the internet capability through the shadows, so the screen
        // treats the device as online.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val user = cashier()
        // The image is stored first, so that the id the store assigns can be interpolated into the
        // guide's imageList.
        val image = backend.store().put("scanner_images", JsonObject().apply { addProperty("content", "step image") })
        // The guide holds one scanner with a single step that has a single image.
        backend.store().put("scanner_guides", com.google.gson.JsonParser.parseString("""{"scanner":{"id":7,"vendor":"MERTECH","connectionType":"BLUETOOTH","replaceValue":"~"},
            "steps":[{"id":70,"order":1,"scannerId":7,"title":"Scan the pairing code","description":"Hold the scanner over the code",
            "imageList":[{"order":1,"settingStepId":70,"title":"code","id":$image}]}]}""").asJsonObject)
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_scanners))
        assertTrue(waitFor { destination(activity) == "scannerConnectionFragment" })
        tapRow(activity, activity.getString(R.string.scanner_connection_bluetooth))
        assertTrue(waitFor { destination(activity) == "bluetoothScannerFragment" })
        val b = binding<FragmentBluetoothScannerBinding>(activity)
        // choose throws until the vendor list from the server contains the item, so the call is
        // retried inside waitFor until it succeeds.
        assertTrue(waitFor { runCatching { choose(b.addressLayout, "MERTECH") }.isSuccess })
        b.statusIcon.press()
        // The pager's counter text is expected to show the only step out of one.
        assertTrue(waitFor { destination(activity) == "bluetoothScannerViewPagerFragment" && texts(activity).contains("1 из 1") })
        assertTrue(waitFor { texts(activity).containsAll(listOf("Scan the pairing code", "Hold the scanner over the code")) })
        // Saving a scanner setting and then asking the view model to connect the default scanner
        // stand for the scanner registering, which brings up the confirmation dialog.
        runBlocking { database().scannerSettingsDao().insert(ScannerSettingEntity(1L, QueueScanner.ARTIFACT_ID, "1234:5678", DeviceVendorInfo("BT"), user.currentOrganization)) }
        (activity as MainActivity).viewModel.connectDefaultScanner(activity.requireScannerService())
        assertTrue(waitFor { destination(activity) == "bluetoothScannerConfirmDialog" })
    }

    /** The trade object's UTM is set to full use with its address and FSRAR id. */
    @Test
    fun utmAddressSaved() {
        val user = cashier()
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_utm))
        assertTrue(waitFor { destination(activity) == "utmFragment" })
        val b = binding<FragmentUtmBinding>(activity)
        // The usage is chosen by the description text of UtmUsage.FULLY.
        choose(b.usageLayout, UtmUsage.FULLY.description)
        val fields = listOf(b.kppLayout to "770701001", b.nameLayout to "Shop", b.addressLayout to "Main street 1",
            b.hostAddressLayout to "http://127.0.0.1:8080", b.fsrarIdLayout to "030000000001", b.innLayout to "7707083893")
        fields.forEach { (layout, text) -> layout.editText!!.setText(text) }
        // An INN longer than 12 digits is refused and not saved.
        b.innLayout.editText!!.setText("7707083893123")
        // Pressing save validates the INN first, so the screen stays on the UTM form and shows an
        // error on the INN field.
        b.saveButton.press()
        assertTrue(waitFor { !b.innLayout.error.isNullOrEmpty() })
        assertEquals("utmFragment", destination(activity))
        // The ten-digit INN passes, and this save returns to the settings list.
        b.innLayout.editText!!.setText("7707083893")
        b.saveButton.press()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        // The UTM is looked up by the user's current trade object, and the !! fails if nothing was
        // saved for it.
        val utm = runBlocking { database().utmDao().findByTradeObjectId(user.currentTradeOject) }!!
        assertEquals(listOf(UtmUsage.FULLY, "http://127.0.0.1:8080", "030000000001", "7707083893"), listOf(utm.usage, utm.hostAddress, utm.fsrarId, utm.inn))
    }
}
