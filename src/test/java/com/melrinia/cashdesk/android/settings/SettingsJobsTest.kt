package com.melrinia.cashdesk.android.settings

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
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.activity.databinding.FragmentWorklaceBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPrinterBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutTerminalBinding
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 18: the settings screens, reached from the drawer's settings entry. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : AppTest() {

    private fun openSettings(user: UserContext = cashier()): AppCompatActivity {
        val activity = startMain(user)
        drawer(activity, R.id.settingsFragment)
        waitFor { destination(activity) == "settingsFragment" && texts(activity).contains(activity.getString(R.string.settings_kkms)) }
        return activity
    }

    /** Taps the row of the settings list (or any list) whose texts contain [title]. */
    private fun tapRow(activity: AppCompatActivity, title: String) {
        val list = lists(activity.window.decorView).first { r -> (0 until r.childCount).any { texts(r.getChildAt(it)).contains(title) } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
        row.performClick()
        idle()
    }

    private fun edits(view: View): List<android.widget.EditText> = when (view) {
        is android.widget.EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Job 113: the list shows the sections the workplace may open; displays, scales, scanners and UTM have no row. */
    @Test
    fun settingsListShowsTheSections() {
        val activity = openSettings()
        val shown = texts(activity)
        listOf(R.string.settings_kkms, R.string.settings_printers, R.string.settings_terminals, R.string.settings_workplace, R.string.settings_additional)
            .forEach { assertTrue(shown.contains(activity.getString(it))) }
        assertTrue(!shown.contains(activity.getString(R.string.settings_scales)))
    }

    /** Job 114: the KKMs of the organization saved on this device are listed. */
    @Test
    fun kkmsListsTheOrganizationsKkms() {
        val user = cashier()
        val org = user.currentOrganization!!
        runBlocking { database().kkmSettingsDao().insert(KkmSettingEntity(7L, "com.melrinia.cashdesk.desktop.plugin.kkm.fp", true, org, info = DeviceVendorInfo("Emulator", "EMU-1", "0001"), description = "Front desk KKM", lastCheck = System.currentTimeMillis())) }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_kkms))
        assertTrue(waitFor { destination(activity) == "kkmsFragment" && texts(activity).contains("Front desk KKM") })
    }

    /** Opens the popup menu of the row that shows [text] and picks [item]. */
    private fun rowMenu(activity: AppCompatActivity, text: String, item: Int, button: (View) -> View) {
        val list = lists(activity.window.decorView).first()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
        button(row).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /** Job 116: the printers of the organization; one is made the default, another deleted. */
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
        assertTrue(waitFor { runBlocking { dao.findById(2L)!!.isDefault } })
        rowMenu(activity, "Kitchen printer", R.id.delete) { DataBindingUtil.findBinding<ItemLayoutPrinterBinding>(it)!!.menuButton }
        assertTrue(waitFor { runBlocking { dao.findByOrganization(org).map { it.id } } == listOf(2L) && !texts(activity).contains("Kitchen printer") })
    }

    /** Job 117: the payment terminals of the organization are listed; one is deleted from its menu. */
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
        rowMenu(activity, "Spare terminal", R.id.delete) { DataBindingUtil.findBinding<ItemLayoutTerminalBinding>(it)!!.rowView }
        assertTrue(waitFor { runBlocking { dao.getByOrganization(org).map { it.id } } == listOf(5L) })
    }

    /** Job 123: the workplace is renamed on the server and here, then unlinked. */
    @Test
    fun workplaceRenameAndUnlink() {
        val user = cashier()
        val org = user.currentOrganization!!
        val id = backend.store().put("workplaces", JsonObject().apply { addProperty("organizationId", org); addProperty("name", "Till 1") }).toLong()
        runBlocking {
            database().workplacesDao().insert(WorkplaceEntity(id, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, null, null, null, null, null, false, true))
        }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_workplace))
        assertTrue(waitFor { destination(activity) == "workplaceFragment" && texts(activity).contains("Till 1") })
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        val binding = DataBindingUtil.findBinding<FragmentWorklaceBinding>(fragment.requireView())!!
        edits(fragment.requireView()).first().setText("Front till")
        binding.actionButton.performClick()
        assertTrue(waitFor { backend.store().collection("workplaces")[id.toString()]!!.get("name").asString == "Front till" })
        assertTrue(waitFor { runBlocking { database().workplacesDao().getWorkplacesByOrganizationId(org).first().name } == "Front till" })
        assertTrue(waitFor { destination(activity) == "settingsFragment" })

        tapRow(activity, activity.getString(R.string.settings_workplace))
        assertTrue(waitFor { destination(activity) == "workplaceFragment" })
        DataBindingUtil.findBinding<FragmentWorklaceBinding>(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first().requireView())!!.titleText.performClick()
        assertTrue(waitFor { backend.store().collection("workplaces").isEmpty() && runBlocking { database().workplacesDao().getWorkplacesByOrganizationId(org) }.isEmpty() })
    }

    /** Job 124: a section's switch is turned on; leaving the settings saves them to the workplace on the server. */
    @Test
    fun additionalSettingsSavedToTheWorkplace() {
        val user = cashier()
        val org = user.currentOrganization!!
        val id = backend.store().put("workplaces", JsonObject().apply { addProperty("organizationId", org); addProperty("name", "Till 1") }).toLong()
        runBlocking {
            database().workplacesDao().insert(WorkplaceEntity(id, org, "Till 1", 1L, "device", null, WorkplaceApplicationType.RETAIL, "1.0", 0L, null, null, null, null, null, false, true))
        }
        val activity = openSettings(user)
        tapRow(activity, activity.getString(R.string.settings_additional))
        assertTrue(waitFor { destination(activity) == "additionalSettingsFragment" && texts(activity).contains(activity.getString(R.string.shift)) })
        tapRow(activity, activity.getString(R.string.shift))
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.pref_auto_shift_close)) })
        tapRow(activity, activity.getString(R.string.pref_auto_shift_close))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("additionalSettingsFragment", destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
        val saved = backend.store().collection("workplaces")[id.toString()]!!
        assertTrue(saved.toString().contains("\"auto_shift_close\":\"true\""))
    }
}
