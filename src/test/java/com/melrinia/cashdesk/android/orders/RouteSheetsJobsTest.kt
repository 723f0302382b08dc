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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 45-49 (issue 11): route sheets, reached from the drawer. */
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

    /** A route sheet on the backend with the given orders (ids); courier null leaves it unassigned. */
    private fun routeSheet(user: UserContext, id: Long, number: String, status: String, courier: Long?, vararg orders: Long) {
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
    fun job45_theCashiersRouteSheetsAreListed() {
        val user = member()
        routeSheet(user, 501, "RS-501", "DISTRIBUTED", user.userId, 2)
        routeSheet(user, 502, "RS-502", "DISTRIBUTED", 999L, 3)
        val activity = openRouteSheets(user)
        assertTrue(waitFor { runBlocking { database().routeSheetsDao().getById(501) } != null })
        assertEquals(null, runBlocking { database().routeSheetsDao().getById(502) })
    }
}
