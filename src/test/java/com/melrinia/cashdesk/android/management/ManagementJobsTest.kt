/*
 * Robolectric tests that start the main activity as a signed-in user, reach a management screen
 * through the drawer and drive it the way a person would: typing into the form bindings, pressing
 * buttons, rows and menu items. Each test seeds what it needs first, either in the test backend's
 * store or in the Room database, so that every row it later asserts on has a known source. The
 * checks then read both sides: the texts shown on the current screen, and what the backend or Room
 * holds after a save. Screens load asynchronously, so each step that waits on a load or a
 * navigation goes through waitFor before its binding is read. The small private helpers find the
 * current screen's fragment, its data binding and the rows of its lists.
 */
package com.melrinia.cashdesk.android.management

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddLoyaltyClientBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddLoyaltyClientBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyClientsBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentManagementBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentEditLoyaltyClientBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentNotificationWebViewBinding
import org.robolectric.Shadows.shadowOf
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddEmployeeBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddEmployeeBindingImpl
import com.melrinia.cashdesk.android.activity.databinding.FragmentEmployeesBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogRemoveEmployeeBinding
import com.melrinia.cashdesk.android.activity.databinding.DialogRemainderWarningBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoDashboardBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateTradeObjectBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateOrganizationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoWebViewBinding
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoPurchaseOrdersBinding
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoSalesBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoRemaindersBinding
import com.melrinia.cashdesk.android.activity.databinding.ItemLayoutRemainderCategoryItemBinding
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderCategoryItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.activity.BR
import android.view.LayoutInflater
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Loyalty clients, employees, organizations, notifications and EDO, each opened from
 * MainActivity's drawer after the signed-in start and gone on by the screen's own buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ManagementJobsTest : AppTest() {

    /**
     * Starts the main activity with the given user, or a default cashier, and opens the drawer
     * entry for the destination id. Tests that seed data keyed by the user's organization must
     * pass that same user here, or the screen loads a different organization.
     */
    private fun open(destination: Int, user: UserContext = cashier()): AppCompatActivity {
        val activity = startMain(user)
        drawer(activity, destination)
        return activity
    }

    /**
     * The current screen is the first child of the primary navigation fragment, which is the nav
     * host. The double-bang throws if no primary navigation fragment is set, so this only works
     * once navigation has started.
     */
    private fun fragment(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /**
     * Looks up the data binding attached to the current screen's root view. T is not checked at
     * runtime, so a wrong type only fails where a field of the binding is first used; the
     * double-bang throws when the root view has no binding at all.
     */
    private fun <T : ViewDataBinding> screenBinding(activity: AppCompatActivity): T = DataBindingUtil.findBinding<T>(fragment(activity).requireView())!!

    /**
     * Walks the view tree and returns the laid-out children of each RecyclerView it meets, which
     * are the list rows. It does not descend into a RecyclerView's own children, so a list nested
     * inside a row is never reached. Rows that are scrolled out of view are not children and are
     * not returned.
     */
    private fun rows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Presses the first row anywhere in the window whose texts include this exact string, then
     * idles so the resulting navigation runs. It throws NoSuchElementException when no shown row
     * carries the text.
     */
    private fun tapRow(activity: AppCompatActivity, text: String) {
        rows(activity.window.decorView).first { texts(it).contains(text) }.press()
        idle()
    }

    /** The clients found by a search are listed; a tap opens the client with its cards, who gets a new card. */
    @Test
    fun loyaltyClientsSearchAndOpen() {
        val user = cashier()
        // Seeds two clients in the user's organization and keeps only the first client's id, which
        // the store returns as a string and which is then converted to a Long.
        val petrov = listOf("Petrov" to "+79001112233", "Sidorova" to "+79004445566").map { (name, phone) ->
            backend.store().put("clients", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("lastName", name); addProperty("firstName", "Ivan"); addProperty("phone", phone)
            })
        }.first().toLong()
        // A percent-discount loyalty of 10; its name is the text later looked for in the client's
        // card list.
        val loyalty = backend.store().put("loyalties", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", "Ten percent"); addProperty("type", "DISCOUNT")
            add("config", JsonObject().apply { addProperty("discountType", "PERCENT"); addProperty("discountValue", 10) })
        })
        // The card is stored under its card number as the key. It is tied to the first client
        // through clientId and to the loyalty through loyaltyId.
        backend.store().collection("loyalty_cards")["7700123"] = JsonObject().apply {
            add("loyaltyCard", JsonObject().apply { addProperty("cardNumber", "7700123"); addProperty("clientId", petrov); addProperty("status", "ACTIVE") })
            addProperty("loyaltyId", loyalty.toLong())
        }
        // Passing the same user keeps the screen's organization equal to the one the clients were
        // seeded with.
        val activity = open(R.id.nav_loyalty_clients, user)
        (fragment(activity) as SearchableFragment).searchView.setQuery("petr", true)
        // The query is lower-case and shorter than the name, so the search has to match a part of
        // the name regardless of case.
        assertTrue(waitFor { texts(activity).any { it.contains("Petrov") } })
        // The second client must be filtered out, not merely listed below the first.
        assertTrue(texts(activity).none { it.contains("Sidorova") })
        // Rows are matched on the whole text, so the full string that contains the name is taken
        // from the screen first.
        tapRow(activity, texts(activity).first { it.contains("Petrov") })
        assertTrue(waitFor { destination(activity) == "editLoyaltyClientFragment" })
        // The client's card is listed with its loyalty; a card with a generated number is added to the client.
        val edit = screenBinding<FragmentEditLoyaltyClientBinding>(activity)
        // The card row is found inside the card list itself, and it must show the loyalty's name
        // and not just the card number.
        assertTrue(waitFor { rows(edit.cardsList).any { texts(it).contains("Ten percent") } })
        edit.addCardButton.press()
        // The generated number is read from viewData.cardType; waiting for a 13-character value
        // ensures generation has finished before save is pressed.
        assertTrue(waitFor { edit.viewModel!!.viewData.cardType.length == 13 })
        val number = edit.viewModel!!.viewData.cardType
        edit.saveButton.press()
        // The new card is keyed by the generated number, and its clientId must point back at the
        // opened client.
        assertTrue(waitFor { backend.store().collection("loyalty_cards")[number]?.getAsJsonObject("loyaltyCard")?.get("clientId")?.asLong == petrov })
        // The cards are read again after the save, and no error is shown (saving the cards answers no body).
        assertTrue(waitFor { backend.requests().count { it.method == "GET" && it.path.endsWith("/loyalty_cards") } == 3 })
        // Checked after the reads have settled, so an error raised by the empty save response
        // would already be set.
        assertEquals(null, edit.viewModel!!.errorMessage.value)
    }

    /** A new client with a generated card number is created with its card. */
    @Test
    fun addLoyaltyClientWithGeneratedCard() {
        val activity = open(R.id.nav_loyalty_clients)
        // The floating button of the clients list opens the add form; idle runs that navigation
        // before the destination is read.
        screenBinding<FragmentLoyaltyClientsBinding>(activity).clientsFab.press()
        idle()
        assertEquals("addLoyaltyClientFragment", destination(activity))
        val form = screenBinding<FragmentAddLoyaltyClientBinding>(activity)
        form.lastNameEdit.setText("Orlova")
        form.middleNameEdit.setText("Maria")
        form.emailEdit.setText("Petrovna")
        form.phoneCodeEdit.setText("+79007778899")
        form.discountCodeEdit.setText("orlova@example.com")
        form.generateButton.press()
        // As on the edit screen, the generated card number has 13 characters; the wait lets
        // generation finish first.
        assertTrue(waitFor { form.cardNumberInputText().length == 13 })
        val card = form.cardNumberInputText()
        form.saveButton.press()
        assertTrue(waitFor { destination(activity) == "nav_loyalty_clients" })
        // single() fails when the save created no client or created it twice.
        val client = backend.store().find("clients", "lastName", "Orlova").single()
        // The phone is stored without its leading plus sign: the typed text with the plus is kept
        // as the digits only.
        assertEquals("79007778899", client.get("phone").asString)
        // The card is found by the generated number, and its clientId must equal the id the server
        // gave the new client.
        val saved = backend.store().collection("loyalty_cards")[card]!!.getAsJsonObject("loyaltyCard")
        assertEquals(client.get("id").asLong, saved.get("clientId").asLong)
    }

    /** A new client without an e-mail (the field is optional) and without a card is created, and the form closes. */
    @Test
    fun addLoyaltyClientWithoutEmail() {
        val activity = open(R.id.nav_loyalty_clients)
        screenBinding<FragmentLoyaltyClientsBinding>(activity).clientsFab.press()
        idle()
        val form = screenBinding<FragmentAddLoyaltyClientBinding>(activity)
        form.lastNameEdit.setText("Orlova")
        form.middleNameEdit.setText("Maria")
        form.emailEdit.setText("Petrovna")
        form.phoneCodeEdit.setText("+79007778899")
        // The generate button is never pressed here, so the form is saved with an empty card
        // number.
        form.saveButton.press()
        assertTrue(waitFor { destination(activity) == "nav_loyalty_clients" })
        // The form still closes and the client is stored, showing that the save does not require a
        // card.
        assertEquals("79007778899", backend.store().find("clients", "lastName", "Orlova").single().get("phone").asString)
    }

    /**
     * The card number field is reached through the generated implementation class, hence the cast;
     * it fails if the binding is ever some other implementation.
     */
    private fun FragmentAddLoyaltyClientBinding.cardNumberInputText(): String =
        (this as FragmentAddLoyaltyClientBindingImpl).cardNumberInput.text.toString()

    /** The notifications for Android are listed; opening one marks it read and shows it; the menu marks all read. */
    @Test
    fun notificationsListAndOpen() {
        val user = cashier()
        // Seeds two notifications with fixed ids, so the read marks stored in Room can be matched
        // by id.
        listOf(41 to "New tariff", 42 to "Holiday hours").forEach { (id, header) ->
            backend.store().put("notifications", JsonObject().apply {
                addProperty("id", id); addProperty("organizationId", user.currentOrganization); addProperty("header", header); addProperty("text", "<p>Prices change on Monday</p>")
                // Each notification is addressed to ANDROID, which is the platform the list shows.
                add("destinations", com.google.gson.JsonArray().apply { add("ANDROID") })
            })
        }
        // Opening this destination through the drawer uses the same path as the other screens.
        val activity = open(R.id.notificationsListFragment, user)
        assertTrue(waitFor { texts(activity).contains("New tariff") })
        tapRow(activity, "New tariff")
        assertTrue(waitFor { destination(activity) == "notificationWebViewFragment" })
        // The notification's text is shown in the web view under its header.
        assertEquals("New tariff", activity.supportActionBar!!.title)
        val web = screenBinding<FragmentNotificationWebViewBinding>(activity).webView
        // The body is given to the web view as data and not as a URL, so the shadow's last
        // loadDataWithBaseURL call holds the exact HTML.
        assertEquals("<p>Prices change on Monday</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        // Opening the first notification alone stores its read mark in Room; the DAO is
        // suspending, so runBlocking is used inside the wait.
        assertTrue(waitFor { runBlocking { database().readNotificationsDao().getAll() }.any { it.notificationId == 41 } })
        // Back on the list, the menu marks the other one read too.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == "notificationsListFragment" })
        // The mark-all action has to add the second notification's id, which was never opened.
        shadowOf(activity).clickMenuItem(R.id.read_all_notifications)
        assertTrue(waitFor { runBlocking { database().readNotificationsDao().getAll() }.any { it.notificationId == 42 } })
    }

    /** Management lists the user's organizations; a row opens its trade objects, one is renamed and listed so. */
    @Test
    fun organizationsAndTheirTradeObjects() {
        val user = cashier()
        // The enter flow stores the user's memberships with the organization and trade object.
        runBlocking {
            // The membership rows must exist in Room before the screen opens. The id returned by
            // insert links the trade-object membership to the organization membership.
            val member = database().organizationsMembersDao().insert(OrganizationsMemberEntity(1L, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "OWNER", "0"))
            database().tradeObjectsMembersDao().insert(TradeObjectMemberEntity(user.userId!!, member, user.currentTradeOject!!))
        }
        val activity = open(R.id.managementFragment, user)
        screenBinding<FragmentManagementBinding>(activity).organizationsView.press()
        // Both the destination and the row text are waited on together, because the list loads
        // after navigation.
        assertTrue(waitFor { destination(activity) == "organizationsManagementFragment" && texts(activity).contains("Shop LLC") })
        tapRow(activity, "Shop LLC")
        assertTrue(waitFor { destination(activity) == "tradeObjectsOrganizationFragment" && texts(activity).contains("Shop 1") })
        // A row opens its trade object's form; the new name is saved on the server.
        tapRow(activity, "Shop 1")
        assertTrue(waitFor { destination(activity) == "editTradeObjectsFragment" && texts(activity).contains("Shop 1") })
        val form = screenBinding<FragmentCreateTradeObjectBinding>(activity)
        form.codeInput.setText("Shop on Lenina")
        form.confirmButton.press()
        // The trade object is looked up in the backend under the user's current trade object id;
        // its name must be the new one.
        assertTrue(waitFor { backend.store().collection("trade_objects")[user.currentTradeOject]!!.get("name").asString == "Shop on Lenina" })
        // Texts are read from the current fragment's view only, so a value still shown elsewhere
        // in the window cannot satisfy the check.
        assertTrue(waitFor { destination(activity) == "tradeObjectsOrganizationFragment" && texts(fragment(activity).requireView()).contains("Shop on Lenina") })
    }

    /** The edit button of an organization's row opens its form, filled from Room; the changed name and e-mail are saved on the server and in Room, and listed. */
    @Test
    fun anOrganizationIsEdited() {
        val user = cashier()
        // Only the organization membership is stored here; editing the organization does not need
        // a trade-object membership.
        runBlocking { database().organizationsMembersDao().insert(OrganizationsMemberEntity(1L, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "OWNER", "0")) }
        val activity = open(R.id.managementFragment, user)
        screenBinding<FragmentManagementBinding>(activity).organizationsView.press()
        assertTrue(waitFor { destination(activity) == "organizationsManagementFragment" && texts(activity).contains("Shop LLC") })
        // The edit button is the row's only ImageButton; single() throws if the row has none or
        // more than one.
        views(rows(activity.window.decorView).first { texts(it).contains("Shop LLC") }).filterIsInstance<ImageButton>().single().press()
        assertTrue(waitFor { destination(activity) == "editOrganizationFragment" })
        val form = screenBinding<FragmentCreateOrganizationBinding>(activity)
        // Waiting until both name and INN are filled confirms the form was loaded from Room before
        // the fields are overwritten.
        assertTrue(waitFor { form.nameEdit.text.toString() == "Shop LLC" && form.innEdit.text.toString() == "7700000000" })
        form.nameEdit.setText("Shop and Co LLC")
        form.addressEdit.setText("Moscow, Lenina 1")
        form.emailEdit.setText("shop@example.com")
        form.publishedButton.press()
        assertTrue(waitFor { destination(activity) == "organizationsManagementFragment" })
        val stored = backend.store().collection("organizations")[user.currentOrganization]!!
        assertEquals("Shop and Co LLC", stored.get("name").asString)
        assertEquals("shop@example.com", stored.get("email").asString)
        // The same save must also update the Room copy of the organization, looked up by the
        // current organization id.
        assertEquals("Shop and Co LLC", runBlocking { database().organizationsDao().getById(user.currentOrganization!!) }!!.name)
        assertTrue(waitFor { texts(fragment(activity).requireView()).contains("Shop and Co LLC") })
    }

    /**
     * Returns the view and every descendant, parent before children, so a control inside a row can
     * be found by its type.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The organization's employees are listed; one is opened, renamed and saved on the server, then removed; one is invited. The list shows each change. */
    @Test
    fun employeesListAndEdit() {
        val user = cashier()
        // One role is seeded, and it equals the employee's role, so the role picker has a match.
        backend.store().put("roles", JsonObject().apply { addProperty("organizationId", user.currentOrganization); addProperty("name", "Кассир") })
        val id = backend.store().put("employees", JsonObject().apply {
            // The employee carries the organization id under both organizationId and orgId.
            addProperty("organizationId", user.currentOrganization); addProperty("orgId", user.currentOrganization)
            addProperty("firstName", "Oleg"); addProperty("lastName", "Smirnov"); addProperty("phoneNumber", "79001234567"); addProperty("userRole", "Кассир"); addProperty("status", "ACCEPTED")
        })
        val activity = open(R.id.managementFragment, user)
        screenBinding<FragmentManagementBinding>(activity).employeesView.press()
        assertTrue(waitFor { destination(activity) == "employeesFragment" && texts(activity).any { it.contains("Smirnov") } })
        tapRow(activity, texts(activity).first { it.contains("Smirnov") })
        assertTrue(waitFor { destination(activity) == "addEmployeeFragment" })
        val form = screenBinding<FragmentAddEmployeeBinding>(activity)
        // The first name appearing on screen shows the form has loaded the employee; typing before
        // that could be overwritten by the load.
        assertTrue(waitFor { texts(activity).contains("Oleg") })
        (form as FragmentAddEmployeeBindingImpl).lastNameInput.setText("Kuznetsov")
        form.submitButton.press()
        assertTrue(waitFor { destination(activity) == "employeesFragment" })
        // The backend record keeps its id through the edit, so it is looked up with the id
        // returned when it was seeded.
        assertEquals("Kuznetsov", backend.store().collection("employees")[id]!!.get("lastName").asString)
        assertTrue(waitFor { texts(fragment(activity).requireView()).any { it.contains("Kuznetsov") } })

        // The employee is removed from the trade object through the form's menu and its dialog.
        tapRow(activity, texts(activity).first { it.contains("Oleg ") })
        assertTrue(waitFor { destination(activity) == "addEmployeeFragment" })
        // The menu item id is the navigation action to the removal dialog, and clicking it opens
        // that dialog.
        shadowOf(activity).clickMenuItem(R.id.action_addEmployeeFragment_to_removeEmployeeDialog)
        assertTrue(waitFor { destination(activity) == "removeEmployeeDialog" })
        // A dialog destination is added to the nav host's child fragments after the screen, so it
        // is the last one.
        val dialog = nav(activity).let { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        DataBindingUtil.findBinding<DialogRemoveEmployeeBinding>(dialog.requireView())!!.button.press()
        // Removal deletes the only employee, leaving the backend collection empty, and returns to
        // the list.
        assertTrue(waitFor { backend.store().collection("employees").isEmpty() && destination(activity) == "employeesFragment" })
        assertTrue(waitFor { texts(fragment(activity).requireView()).none { it.contains("Oleg") } })

        // A new employee is invited from the list's button and listed.
        screenBinding<FragmentEmployeesBinding>(activity).floatingActionButton.press()
        assertTrue(waitFor { destination(activity) == "addEmployeeFragment" })
        (screenBinding<FragmentAddEmployeeBinding>(activity) as FragmentAddEmployeeBindingImpl).apply {
            nameInput.setText("+79007654321"); firstNameInput.setText("Anna"); lastNameInput.setText("Petrova")
            submitButton.press()
        }
        // The invited employee must appear on the list once the form has closed.
        assertTrue(waitFor { destination(activity) == "employeesFragment" && texts(fragment(activity).requireView()).any { it.contains("Petrova") } })
    }

    /** An employee whose role is not among the organization's roles is renamed and saved with that role. */
    @Test
    fun anEmployeeWithARoleOutsideTheListIsSaved() {
        val user = cashier()
        // The organization has a single role, and it differs from the employee's role.
        backend.store().put("roles", JsonObject().apply { addProperty("organizationId", user.currentOrganization); addProperty("name", "Кассир") })
        val id = backend.store().put("employees", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("orgId", user.currentOrganization)
            // This role is not among the organization's roles.
            addProperty("firstName", "Oleg"); addProperty("lastName", "Smirnov"); addProperty("phoneNumber", "79001234567"); addProperty("userRole", "Администратор"); addProperty("status", "ACCEPTED")
        })
        val activity = open(R.id.managementFragment, user)
        screenBinding<FragmentManagementBinding>(activity).employeesView.press()
        assertTrue(waitFor { destination(activity) == "employeesFragment" && texts(activity).any { it.contains("Smirnov") } })
        tapRow(activity, texts(activity).first { it.contains("Smirnov") })
        assertTrue(waitFor { destination(activity) == "addEmployeeFragment" && texts(activity).contains("Oleg") })
        val form = screenBinding<FragmentAddEmployeeBinding>(activity) as FragmentAddEmployeeBindingImpl
        form.lastNameInput.setText("Kuznetsov")
        form.submitButton.press()
        assertTrue(waitFor { destination(activity) == "employeesFragment" })
        val saved = backend.store().collection("employees")[id]!!
        assertEquals("Kuznetsov", saved.get("lastName").asString)
        // Saving keeps the role the employee already had, even though the picker has no matching
        // entry.
        assertEquals("Администратор", saved.get("userRole").asString)
    }

    /** An employee stored on the device is found by the INN it was stored with. */
    @Test
    fun aStoredEmployeeIsFoundByInn() {
        val user = cashier()
        val dao = database().employeesDao()
        // Upserts one employee with an INN and reads it back through the DAO by that INN, with no
        // screen involved.
        runBlocking { dao.upsertEmployee(EmployeeEntity(7L, 70L, user.currentOrganization, "500100732259", "Oleg", "Smirnov", null, null, null, null, null, null, null, null, null)) }
        assertEquals("Smirnov", runBlocking { dao.getEmployeeByInn("500100732259") }?.lastName)
    }

    /** The EDO dashboard shows today's sales of the organization and its remainder and aging warnings; the EDO page opens in the web view. */
    @Test
    fun edoDashboardAndWebPage() {
        val user = cashier()
        // Two of today's sale receipts, with payments of 100 and 200 in the first and 100 in the
        // second.
        listOf(mapOf("CASH" to 100, "CARD" to 200), mapOf("CASH" to 100)).forEach { payments ->
            backend.store().put("receipts", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("serverTime", System.currentTimeMillis())
                add("receipt", JsonObject().apply {
                    // Each receipt's total is the sum of its payments, so the totals are 300 and
                    // 100.
                    addProperty("type", "SALE"); addProperty("total", payments.values.sum())
                    add("payments", JsonObject().apply { payments.forEach { (type, amount) -> addProperty(type, amount) } })
                })
            })
        }
        // Two stock lines: 10 at 50 and minus 2 at 30.
        listOf(10 to 50, -2 to 30).forEach { (quantity, price) ->
            backend.store().put("stock", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("quantity", quantity); addProperty("purchasePrice", price)
            })
        }
        val activity = open(R.id.edoFragment, user)
        // The dashboard is a child fragment of the EDO screen, so the wait is on its view being
        // created there.
        assertTrue(waitFor { fragment(activity).childFragmentManager.fragments.any { it is DashBoardFragment && it.view != null } })
        val dashboard = DataBindingUtil.findBinding<FragmentEdoDashboardBinding>(
            fragment(activity).childFragmentManager.fragments.first { it is DashBoardFragment }.requireView())!!
        // Two receipts were seeded, so the count shows 2.
        assertTrue(waitFor { dashboard.receiptsValueView.text.toString() == "2" })
        // Revenue is 300 plus 100, which is 400.
        assertEquals(PriceFormat.format(BigDecimal("400")), dashboard.revenueValueView.text.toString())
        // The remainder cell shows the stock's value and warns of the goods below zero; its dialog splits the value.
        assertEquals(PriceFormat.formatIntCurrency(BigDecimal("440")), dashboard.remainderTextView.text.toString())
        // The line with a quantity below zero makes the warning icon visible.
        assertEquals(View.VISIBLE, dashboard.remainderIcon.visibility)
        assertEquals(app.getString(R.string.edo_aging_title), dashboard.agingTitleView.text.toString())
        dashboard.remainderWarningLayout.press()
        assertTrue(waitFor { destination(activity) == "remainderWarningDialog" })
        val remainder = DataBindingUtil.findBinding<DialogRemainderWarningBinding>(
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView())!!
        // The dialog's parts: the positive stock comes to 500.
        assertTrue(remainder.textView2.text.endsWith(PriceFormat.formatIntCurrency(BigDecimal("500"))))
        // The negative part is minus 2 times 30, which is minus 60.
        assertTrue(remainder.textView1.text.endsWith(PriceFormat.formatIntCurrency(BigDecimal("-60"))))
        // The dialog is closed first so the aging cell can be pressed on the dashboard.
        nav(activity).popBackStack()
        dashboard.agingWarningLayout.press()
        assertTrue(waitFor { destination(activity) == "agingWarningDialog" })

        // The EDO web page is opened from the activity's menu.
        shadowOf(activity).clickMenuItem(R.id.edoWebViewFragment)
        assertTrue(waitFor { destination(activity) == "edoWebViewFragment" && fragment(activity).view != null })
        val web = screenBinding<FragmentEdoWebViewBinding>(activity).webView
        // The web view loads the URL held in the app's string resource.
        assertEquals(app.getString(R.string.edo_web_view_url), shadowOf(web).lastLoadedUrl)
    }

    /** The EDO remainders tab shows the organization's stock summed by contractor, in name order. */
    @Test
    fun edoRemaindersByContractor() {
        val user = cashier()
        // Three stock lines in the same category, two of them from the same contractor.
        listOf(Triple("Dairy Farm", 10, 50), Triple("Bakery", 8, 30), Triple("Dairy Farm", 5, 20)).forEach { (contractor, quantity, price) ->
            backend.store().put("stock", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("contractorName", contractor)
                addProperty("categoryName", "Food"); addProperty("quantity", quantity); addProperty("purchasePrice", price)
            })
        }
        val activity = open(R.id.edoFragment, user)
        // Tab index 1 is the remainders tab.
        screenBinding<FragmentEdoBinding>(activity).tabLayout.getTabAt(1)!!.select()
        assertTrue(waitFor { fragment(activity).childFragmentManager.fragments.any { it is RemainderFragment && it.view != null } })
        val remainders = fragment(activity).childFragmentManager.fragments.first { it is RemainderFragment }.requireView()
        val list = DataBindingUtil.findBinding<FragmentEdoRemaindersBinding>(remainders)!!.recyclerView
        // The two lines of the same contractor are summed into one row, so two rows remain.
        assertTrue(waitFor { list.childCount == 2 })
        // The bakery line: quantity 8, value 8 times 30, which is 240. It comes first in name
        // order.
        assertTrue(texts(rows(list)[0]).containsAll(listOf("Bakery", "8", PriceFormat.format(BigDecimal("240")))))
        // The other contractor's lines: quantity 10 plus 5, which is 15, and value 10 times 50
        // plus 5 times 20, that is 500 plus 100, which is 600.
        assertTrue(texts(rows(list)[1]).containsAll(listOf("Dairy Farm", "15", PriceFormat.format(BigDecimal("600")))))
    }

    /** A category row of the remainders shows its category's name, purchase price and stock. */
    @Test
    fun edoRemainderCategoryRowShowsItsReport() {
        // The row layout is inflated on its own, with no parent, to test its bindings apart from
        // any list.
        val row = DataBindingUtil.inflate<ItemLayoutRemainderCategoryItemBinding>(LayoutInflater.from(app), R.layout.item_layout_remainder_category_item, null, false)
        // Bound with a report of quantity 15 and price 600.
        row.setVariable(BR.item, RemainderCategoryItemViewModel(GlobalDashboardContractorStockReport("Food", BigDecimal("15"), BigDecimal("600"))))
        row.executePendingBindings()
        // The exact list fixes the order too: the name, then the price, then the stock as an
        // integer.
        assertEquals(listOf("Food", PriceFormat.format(BigDecimal("600")), PriceFormat.formatInt(BigDecimal("15"))), texts(row.root))
    }

    /** The EDO sales tab shows today's sale receipts summed by goods group: sales, margin and the change against the day before. */
    @Test
    fun edoSalesByCategory() {
        val user = cashier()
        // A goods entry without a parent is a group; an entry with a parent belongs to that group
        // and carries a purchase price.
        fun goods(name: String, parent: String? = null, purchase: Int? = null) = backend.store().put("nomenclature", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("name", name); addProperty("grouped", parent == null)
            parent?.let { addProperty("parentId", it.toLong()) }; purchase?.let { addProperty("purchasePrice", it) }
        })
        val dairy = goods("Dairy"); val bakery = goods("Bakery")
        val milk = goods("Milk", dairy, 40); val kefir = goods("Kefir", dairy, 30); val bread = goods("Bread", bakery, 20)
        // Midnight of today in local time, the boundary between today's receipts and yesterday's.
        val startOfToday = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Two receipts from now and one from a millisecond before midnight. The last one counts as
        // the day before and only feeds the change against yesterday.
        listOf(System.currentTimeMillis() to listOf(Triple(milk, 2, 120), Triple(bread, 1, 30)),
            System.currentTimeMillis() to listOf(Triple(kefir, 1, 50)),
            startOfToday - 1 to listOf(Triple(milk, 1, 100))).forEach { (time, lines) ->
            backend.store().put("receipts", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("serverTime", time)
                add("receipt", JsonObject().apply {
                    addProperty("type", "SALE")
                    add("items", com.google.gson.JsonArray().apply { lines.forEach { (id, quantity, total) ->
                        add(JsonObject().apply { addProperty("nomenclatureId", id.toLong()); addProperty("quantity", quantity); addProperty("total", total) })
                    } })
                })
            })
        }
        val activity = open(R.id.edoFragment, user)
        screenBinding<FragmentEdoBinding>(activity).tabLayout.getTabAt(2)!!.select()
        assertTrue(waitFor { fragment(activity).childFragmentManager.fragments.any { it is SalesFragment && it.view != null } })
        val sales = DataBindingUtil.findBinding<FragmentEdoSalesBinding>(
            fragment(activity).childFragmentManager.fragments.first { it is SalesFragment }.requireView())!!
        // Today's lines fall into two groups, so there are two rows.
        assertTrue(waitFor { sales.items.childCount == 2 })
        // Today's sales are 120 plus 30 plus 50, which is 200.
        assertEquals(PriceFormat.format(BigDecimal("200")), sales.totalSalesTextView.text.toString())
        // Margin is each line's total minus quantity times purchase price: 120 minus 80, 30 minus
        // 20 and 50 minus 30, which is 40 plus 10 plus 20, or 70.
        assertEquals(PriceFormat.format(BigDecimal("70")), sales.totalMarginTextView.text.toString())
        // The change is 200 today minus 100 yesterday, which is 100.
        assertEquals(PriceFormat.format(BigDecimal("100")), sales.totalDynamicTextView.text.toString())
        // Bakery row: sales 30, margin 10, and a change of 30 because nothing from this group was
        // sold the day before.
        assertTrue(texts(rows(sales.items)[0]).containsAll(listOf("Bakery", PriceFormat.format(BigDecimal("30")), PriceFormat.formatInt(BigDecimal("10")), PriceFormat.formatInt(BigDecimal("30")))))
        // Dairy row: sales 120 plus 50, which is 170; margin 40 plus 20, which is 60; change 170
        // minus 100, which is 70.
        assertTrue(texts(rows(sales.items)[1]).containsAll(listOf("Dairy", PriceFormat.format(BigDecimal("170")), PriceFormat.formatInt(BigDecimal("60")), PriceFormat.formatInt(BigDecimal("70")))))
    }

    /** The EDO purchase-orders tab lists the organization's orders of the last month with supplier, date, total and status; the date column reverses the order. */
    @Test
    fun edoPurchaseOrdersOfTheLastMonth() {
        val user = cashier()
        // Milliseconds in one day, used to set delivery dates a number of days back from now.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val dairy = backend.store().put("contractors", JsonObject().apply { addProperty("organizationId", user.currentOrganization); addProperty("shortName", "Dairy Farm") })
        // The GLOBAL order's provider is an organization, so its name comes from the organizations
        // collection; LOCAL orders name a contractor by its short name.
        val bakery = backend.store().put("organizations", JsonObject().apply { addProperty("name", "Bakery LLC") })
        // Stores one purchase order for the given organization, with a delivery date the given
        // number of days before now.
        fun order(organization: String?, provider: String, type: String, daysAgo: Int, total: Int, status: String) = backend.store().put("edo_purchase_orders", JsonObject().apply {
            addProperty("organizationId", organization); addProperty("providerId", provider); addProperty("orderType", type)
            addProperty("deliveryDate", now - daysAgo * day); addProperty("totalAmount", total); addProperty("status", status)
        })
        // Only the first two orders count: the third lies outside the last month and the fourth
        // belongs to another organization.
        order(user.currentOrganization, dairy, "LOCAL", 3, 1500, "CONFIRMED")
        order(user.currentOrganization, bakery, "GLOBAL", 10, 800, "EXECUTED")
        order(user.currentOrganization, dairy, "LOCAL", 60, 999, "EXECUTED")
        order("another", dairy, "LOCAL", 2, 777, "DRAFT")
        val activity = open(R.id.edoFragment, user)
        screenBinding<FragmentEdoBinding>(activity).tabLayout.getTabAt(3)!!.select()
        assertTrue(waitFor { fragment(activity).childFragmentManager.fragments.any { it is EdoPurchaseOrdersFragment && it.view != null } })
        val orders = DataBindingUtil.findBinding<FragmentEdoPurchaseOrdersBinding>(
            fragment(activity).childFragmentManager.fragments.first { it is EdoPurchaseOrdersFragment }.requireView())!!
        val list = orders.recyclerView
        fun date(daysAgo: Int) = DateUtils.dateMonthShortYearFormat.format(java.util.Date(now - daysAgo * day))
        // With those two left out, two rows remain.
        assertTrue(waitFor { list.childCount == 2 })
        // The older order is listed first; each row shows the provider's name, the date, the total
        // and the status label, with EXECUTED shown as "Проведён".
        assertEquals(listOf("Bakery LLC", date(10), PriceFormat.formatIntCurrency(BigDecimal(800)), "Проведён"), texts(rows(list)[0]))
        assertEquals(listOf("Dairy Farm", date(3), PriceFormat.formatIntCurrency(BigDecimal(1500)), "Подтверждён"), texts(rows(list)[1]))
        // Pressing the date column header reverses the order, which puts the newer order first.
        orders.orderDateColumnButton.press()
        assertTrue(waitFor { texts(rows(list)[0]).contains("Dairy Farm") })
        assertTrue(texts(rows(list)[1]).contains("Bakery LLC"))
    }
}
