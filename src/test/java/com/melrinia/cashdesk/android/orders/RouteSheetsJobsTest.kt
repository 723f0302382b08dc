package com.melrinia.cashdesk.android.orders

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route sheets, reached from the drawer. */
@RunWith(RobolectricTestRunner::class)
class RouteSheetsJobsTest : AppTest() {

    /** The cashier with the membership rows the enter flow stores for its trade object. */
    private fun member(): UserContext = cashier().also { user ->
        runBlocking {
            val id = database().organizationsMembersDao().insert(
                OrganizationsMemberEntity(1, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "OWNER", user.permissions.toString())
            )
            database().tradeObjectsMembersDao().insert(TradeObjectMemberEntity(user.userId!!, id, user.currentTradeOject!!))
        }
    }

    /** A route sheet on the backend with the given orders (ids) and their boxes; courier null leaves it unassigned. */
    private fun routeSheet(user: UserContext, id: Long, number: String, status: String, courier: Long?, vararg orders: Long, boxes: Map<Long, List<String>> = emptyMap()) {
        val document = JsonObject().apply {
            addProperty("id", id); addProperty("organizationId", user.currentOrganization)
            addProperty("tradeObjectId", user.currentTradeOject); addProperty("documentNumber", number)
            addProperty("documentDate", System.currentTimeMillis() - 60_000); addProperty("status", status)
            addProperty("priority", "NORMAL"); if (courier != null) addProperty("courierUserId", courier)
        }
        val items = JsonArray()
        orders.forEachIndexed { i, o ->
            items.add(JsonObject().apply {
                addProperty("id", o); addProperty("externalId", "A-$o"); addProperty("routeSheetDocumentPosition", i)
                addProperty("currentStatusType", "DISTRIBUTED"); addProperty("address", "Main street $o")
                boxes[o]?.let { add("boxNumbers", JsonArray().apply { it.forEach(::add) }) }
            })
        }
        backend.store().putRouteSheet(JsonObject().apply { add("document", document); add("items", items) })
    }

    private fun openRouteSheets(user: UserContext): AppCompatActivity {
        val activity = startMain(user)
        drawer(activity, R.id.routeSheetsFragment)
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.routeSheetsFragment })
        return activity
    }

    private fun dialogView(activity: AppCompatActivity): View {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return (host.childFragmentManager.fragments.last() as DialogFragment).requireView()
    }

    private fun all(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theCashiersRouteSheetsAreListed() {
        val user = member()
        routeSheet(user, 501, "RS-501", "DISTRIBUTED", user.userId, 2)
        routeSheet(user, 502, "RS-502", "DISTRIBUTED", 999L, 3)
        val activity = openRouteSheets(user)
        assertTrue(waitFor { runBlocking { database().routeSheetsDao().getById(501) } != null })
        assertEquals(null, runBlocking { database().routeSheetsDao().getById(502) })
    }

    private fun rows(activity: AppCompatActivity): List<View> {
        val list = all(top(activity).requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(activity: AppCompatActivity, number: String): View {
        assertTrue("$number not in ${rows(activity).map { texts(it) }}", waitFor { rows(activity).any { texts(it).any { t -> t.contains(number) } } })
        return rows(activity).first { texts(it).any { t -> t.contains(number) } }
    }

    private fun sheet(row: View) = androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.ItemLayoutRouteSheetBinding>(row)!!

    /** Finds a sheet by its number through the add button's dialog, as the courier does. */
    private fun find(activity: AppCompatActivity, number: String) {
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentRouteSheetsBinding>(activity).addButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.findRouteSheetDialog })
        val dialog = dialogView(activity)
        all(dialog).filterIsInstance<EditText>().single().setText(number)
        all(dialog).filterIsInstance<android.widget.TextView>().filter { it !is EditText && it.hasOnClickListeners() }.last().press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.routeSheetsFragment })
    }

    @Test
    fun aSheetIsFoundByItsNumber() {
        val user = member()
        routeSheet(user, 503, "RS-503", "NEW", null, 4)
        val activity = openRouteSheets(user)
        find(activity, "RS-503")
        assertTrue(waitFor { runBlocking { database().routeSheetsDao().getById(503) } != null })
        row(activity, "RS-503")
    }

    /** A found sheet is deleted from the device, then found again and assigned to the courier. */
    @Test
    fun aFoundSheetIsDeletedThenAssignedToMe() {
        val user = member()
        routeSheet(user, 503, "RS-503", "NEW", null, 4)
        val activity = openRouteSheets(user)
        find(activity, "RS-503")
        sheet(row(activity, "RS-503")).deleteButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.deleteRouteSheetDialog })
        all(dialogView(activity)).filterIsInstance<Button>().single().press()
        assertTrue(waitFor { runBlocking { database().routeSheetsDao().getById(503) } == null })
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.routeSheetsFragment })
        find(activity, "RS-503")
        sheet(row(activity, "RS-503")).userNameButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.assignRouteSheetDialog })
        all(dialogView(activity)).filterIsInstance<Button>().single().press()
        assertTrue(waitFor {
            backend.store().collection("route_sheets")["503"]!!.getAsJsonObject("document").get("courierUserId")?.asLong == user.userId
        })
    }

    @Test
    fun aSheetsOrdersAreShownAndOneOpens() {
        val user = member()
        routeSheet(user, 501, "RS-501", "DISTRIBUTED", user.userId, 2)
        OnlineOrdersJobsTest.order(backend, 2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = openRouteSheets(user)
        row(activity, "RS-501").press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.routeSheetFragment })
        row(activity, "A-2").press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.onlineOrderFragment })
        assertTrue(waitFor { texts(activity).any { it.contains("Milk 2") } })
    }

    /**
     * The courier's sheet whose order came in two boxes asks for the boxes to be checked;
     * with all scanned, Back asks first and "Выйти" leaves for the list; on the second visit
     * the box scanned is kept, the unscanned one deleted, and the acceptance confirmed: the sheet
     * is stored as checked, shows no box button on the list, and the order on the backend keeps only the scanned box.
     */
    @Test
    fun boxesAreScannedTheUnscannedDeletedAndAccepted() {
        val user = member()
        routeSheet(user, 501, "RS-501", "DISTRIBUTED", user.userId, 2, boxes = mapOf(2L to listOf("B-1", "B-2")))
        OnlineOrdersJobsTest.order(backend, 2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization)
        val activity = openRouteSheets(user)
        fun openAndScan(vararg codes: String) {
            sheet(row(activity, "RS-501")).userNameButton.press()
            assertTrue(waitFor { destination(activity) == "boxesFragment" })
            row(activity, "B-2")
            binding<com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesBinding>(activity).scanFab.press()
            assertTrue(waitFor { destination(activity) == "scanBoxFragment" })
            val scan = top(activity)
            val scanBinding = binding<com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesScanBinding>(activity)
            // The close field is the done button, the torch field the flashlight button.
            assertEquals(R.id.doneButton, scanBinding.closeFab.id)
            assertEquals(R.id.flashlightButton, scanBinding.torchFab.id)
            // The code as the camera's frame analysis hands it to the screen, then confirmed.
            for (code in codes) {
                scan.javaClass.getDeclaredMethod("onCodeScanned", String::class.java).apply { isAccessible = true }.invoke(scan, code)
                idle()
                scanBinding.scanButton.press()
                idle()
            }
            assertTrue(waitFor { destination(activity) == "boxesFragment" })
        }
        // Every box scanned: Back asks first, and "Выйти" leaves for the route sheets.
        openAndScan("B-1", "B-2")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.confirmBackDialog })
        all(dialogView(activity)).filterIsInstance<android.widget.Button>().first { it.text == "Выйти" }.press()
        assertTrue(waitFor { destination(activity) == "routeSheetsFragment" })
        // A code that is no box of the sheet is scanned too: two codes for two boxes close the scan screen.
        openAndScan("B-1", "WRONG-1")
        // B-2 is neither scanned nor deleted: no confirm button yet.
        idle()
        assertFalse(binding<com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesBinding>(activity).confirmButton.isShown)
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesBinding>(activity).deleteFab.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.deleteNotScannedDialog })
        androidx.databinding.DataBindingUtil.getBinding<com.melrinia.cashdesk.android.activity.databinding.DialogConfirmDeleteBoxesBinding>(dialogView(activity))!!.actionButton.press()
        assertTrue(waitFor { destination(activity) == "boxesFragment" && rows(activity).none { texts(it).any { t -> t.contains("B-2") } } })
        // Every box left is scanned: the screen shows its confirm button in place of the actions menu.
        binding<com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesBinding>(activity).confirmButton.press()
        assertTrue(waitFor { runBlocking { database().routeSheetsDao().getById(501) }?.checkedBoxes == com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus.CHECKED })
        assertTrue(waitFor {
            backend.store().collection("online_orders")["2"]!!.getAsJsonObject("onlineOrder").get("boxNumbers")?.toString() == "[\"B-1\"]"
        })
        // Back on the list, the accepted sheet no longer offers its boxes.
        assertTrue(waitFor { destination(activity) == "routeSheetsFragment" && !sheet(row(activity, "RS-501")).userNameButton.isShown })
    }
}
