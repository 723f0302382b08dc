package com.melrinia.cashdesk.android.enter

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.JsonObject
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomLoginAndPhoneWatcher
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import org.robolectric.Shadows.shadowOf
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.DaggerApp_HiltComponents_SingletonC
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogIndicatorInfoBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentConfirmRegistrationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateOrganizationBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateTradeObjectBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoginBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentNewPasswordBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRegistrationBindingImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** The enter flow from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnterJobsTest : AppTest() {

    /**
     * No saved user opens the login; empty fields and a wrong password show their errors; a right one leads to the PIN.
     * Started again, the app leads the saved user through the PIN to the main screen.
     */
    @Test
    fun noSavedUserLogsInWithEmailAndPassword() {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val organization = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        val tradeObject = store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })

        button(activity, R.string.login_button).press()
        idle()
        assertEquals(activity.getString(R.string.field_not_correct), field(activity, R.string.login_hint).error)
        assertEquals(activity.getString(R.string.field_empty_error), field(activity, R.string.password_hint).error)

        field(activity, R.string.login_hint).editText!!.setText("cashier@example.com")
        field(activity, R.string.password_hint).editText!!.setText("wrong")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.wrong_credentials)) })
        assertEquals(R.id.loginFragment, nav(activity).currentDestination!!.id)

        field(activity, R.string.password_hint).editText!!.setText("secret")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        val saved = runBlocking { database().usersDao().getAllExceptLogin("70000000000") }
        assertEquals(listOf("cashier@example.com"), saved.map { it.login })
        assertNotNull(saved[0].deviceToken)

        // A new user chooses the PIN and types it again
        repeat(2) { "1234".forEach { d -> button(activity, d.toString()).press() }; idle() }
        assertTrue(waitFor { nav(activity).currentDestination?.id != R.id.pinFragment })
        assertEquals("1234", runBlocking { database().usersDao().getAllExceptLogin("70000000000") }[0].pin)

        // The only organization and its only trade object are taken; the workplace
        // is registered and MainActivity opens with the user's context
        assertTrue(waitFor { activity.isFinishing })
        assertTrue(backend.requests().any { it.toString().startsWith("POST /api/protected/workplaces") })
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val user = main.getSerializableExtra("userContext") as UserContext
        assertEquals(organization, user.currentOrganization)
        assertEquals(tradeObject, user.currentTradeOject)

        // The app started again lists the user saved by this login; its PIN signs the user
        // in again before the organization's workplace is updated, and the main screen opens
        val again = startEnter()
        assertTrue(waitFor { nav(again).currentDestination?.id == R.id.usersFragment })
        val list = views(again.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 1 })
        list.getChildAt(0).press()
        assertTrue(waitFor { nav(again).currentDestination?.id == R.id.pinFragment })
        "1234".forEach { d -> button(again, d.toString()).press() }
        assertTrue(waitFor { again.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** A phone typed with 8 or with +7 takes the form of the account's phone, which logs in. */
    @Test
    fun aPhoneTypedWith8OrPlus7LogsIn() {
        backend.store().addAccount("79123456789", "secret", "Anna", "Ivanova")
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        val login = field(activity, R.string.login_hint).editText!!
        for (typed in listOf("89123456789", "+79123456789")) {
            login.setText("")
            type(login, typed)
            assertEquals("+7 (912) 345-67-89", login.text.toString())
        }
        field(activity, R.string.password_hint).editText!!.setText("secret")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
    }

    /** A watcher that keeps the cursor at the end still leaves a login as it is typed. */
    @Test
    fun aLoginStaysAsTypedWithTheCursorKeptAtTheEnd() {
        val edit = EditText(app).apply { addTextChangedListener(CustomLoginAndPhoneWatcher(this, keepCursorAtEnd = true)) }
        type(edit, "cashier")
        assertEquals("cashier", edit.text.toString())
    }

    /** An account with the phone step asks for the code sent by SMS after the password; that code logs in. */
    @Test
    fun thePhoneStepLogsInWithTheSmsCode() {
        backend.store().addAccount("79123456789", "secret", "Anna", "Ivanova").mfaRequired = true
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        type(field(activity, R.string.login_hint).editText!!, "89123456789")
        field(activity, R.string.password_hint).editText!!.setText("secret")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { field(activity, R.string.login_sms_code_hint).isShown })
        field(activity, R.string.login_sms_code_hint).editText!!.setText(backend.store().lastSmsCode("79123456789"))
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
    }

    /** The saved users are listed (the demo account signed in before is not); picking one asks for its PIN, and a wrong PIN is refused. */
    @Test
    fun aSavedUserIsPickedAndAWrongPinRefused() {
        cashier()
        runBlocking { database().usersDao().insert(UserEntity(99L, "70000000000", "Демо", "Кассир", null, null, "1234", "token", "device", 0L, null, null)) }
        val activity = startEnter()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.usersFragment })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 1 })
        assertTrue(texts(list).single().contains("Anna"))

        list.getChildAt(0).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        "1111".forEach { d -> button(activity, d.toString()).press() }
        idle()
        assertTrue(texts(activity).contains(activity.getString(R.string.incorrect_pin)))
        assertEquals(R.id.pinFragment, nav(activity).currentDestination!!.id)
    }

    /** A saved user without a PIN is signed in again with the saved session, then chooses a PIN. */
    @Test
    fun aSavedUserWithoutAPinChoosesOne() {
        val user = cashier()
        runBlocking { database().usersDao().updatePin(user.userId!!, null) }
        val activity = startEnter()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.usersFragment })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 1 })
        list.getChildAt(0).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        assertTrue(texts(activity).contains(activity.getString(R.string.choose_pin)))
        repeat(2) { "4321".forEach { d -> button(activity, d.toString()).press() }; idle() }
        assertTrue(waitFor { runBlocking { database().usersDao().getById(user.userId!!) }?.pin == "4321" })
    }

    /** With two trade objects the list is shown; a new one is created from it, then one is picked for the main screen. */
    @Test
    fun aTradeObjectIsCreatedAndPicked() {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val organization = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        val second = store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 2"); addProperty("taxSystemMask", 1) })
        val activity = signIn()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.selectTradeObjectFragment })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 2 })

        views(activity.window.decorView).filterIsInstance<com.getbase.floatingactionbutton.FloatingActionButton>().single().press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.create_trade_object })
        // the name (the binding calls its edit codeInput)
        binding<FragmentCreateTradeObjectBinding>(activity).codeInput.setText("Shop 3")
        views(activity.window.decorView).filterIsInstance<Button>().single { it.isShown }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.selectTradeObjectFragment })
        assertTrue(backend.requests().any { it.toString().startsWith("POST /api/protected/trade_objects") && !it.toString().contains("list") })
        // The new one is listed, with every tax system of the form (each TaxSystem code is its flag)
        val again = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { again.childCount == 3 })
        assertEquals(63, backend.store().find("trade_objects", "name", "Shop 3").single().get("taxSystemMask").asInt)

        val rows = views(again).filterIsInstance<TextView>()
        rows.first { it.text == "Shop 2" }.let { row -> generateSequence(row as View) { it.parent as? View }.first { it.parent === again } }.press()
        assertTrue(waitFor { activity.isFinishing })
        val user = shadowOf(activity).nextStartedActivity.getSerializableExtra("userContext") as UserContext
        assertEquals(second, user.currentTradeOject)
    }

    /** Of two organizations a blocked one stays blocked and shows its cause. */
    @Test
    fun aBlockedOrganizationShowsItsCause() {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        store.addOrganization(account, JsonObject().apply {
            addProperty("name", "Closed LLC"); addProperty("inn", "7700000001"); addProperty("blocked", true); addProperty("blockedCause", "Unpaid tariff")
        })
        val activity = signIn()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.select_and_sync_org })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 2 })

        views(list).filterIsInstance<TextView>().first { it.text == "Closed LLC" }
            .let { row -> generateSequence(row as View) { it.parent as? View }.first { it.parent === list } }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.blockedOrganizationDialog })
        val dialog = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains("Unpaid tariff"))
    }

    /** A long press on a saved user offers to delete the profile; confirming removes it from the list and the database. */
    @Test
    fun aSavedUserIsDeleted() {
        cashier()
        val activity = startEnter()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.usersFragment })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 1 })

        list.getChildAt(0).performLongClick()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.deleteUserDialog })
        val dialog = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        views(dialog.requireDialog().window!!.decorView).filterIsInstance<Button>().single().press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.usersFragment && list.childCount == 0 })
        assertTrue(runBlocking { database().usersDao().getAllExceptLogin("70000000000") }.isEmpty())
    }

    /** A phone login asks for a reset code from the login screen, confirms it and sets a new password, which then logs in. */
    @Test
    fun aForgottenPasswordIsResetByAnSmsCode() {
        backend.store().addAccount("79001234567", "secret", "Anna", "Ivanova")
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        field(activity, R.string.login_hint).editText!!.setText("79001234567")
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == activity.getString(R.string.forgot_password) }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.resetPasswordFragment })

        views(activity.window.decorView).filterIsInstance<Button>().single { it.isShown }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.confirmCode })
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/reset_password/send_sms/79001234567") })

        val code = backend.store().lastSmsCode("79001234567")
        views(activity.window.decorView).filterIsInstance<TextInputEditText>().filter { it.isShown }[1].setText(code)
        views(activity.window.decorView).filterIsInstance<Button>().single { it.isShown }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.newPasswordFragment })

        val form = binding<FragmentNewPasswordBinding>(activity)
        form.passwordInput.setText("secret2")
        form.confirmPasswordInput.setText("secret2")
        form.submitButton.press()
        assertTrue(waitFor { atLogin(activity) })
        type(field(activity, R.string.login_hint).editText!!, "79001234567")
        field(activity, R.string.password_hint).editText!!.setText("secret2")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
    }

    /**
     * An account without organizations is led to the creation wizard; an INN of a wrong
     * length and empty fields show their errors, and nothing is sent to the backend. A full INN
     * fills the form from the registry, whose indicator opens its help; the form then creates the
     * organization on the backend, stores it and goes on to its first trade object, then the main screen.
     */
    @Test
    fun anAccountWithoutOrganizationsIsLedToCreateOne() {
        backend.store().addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val activity = signIn()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.createNewOrganization })
        val form = binding<FragmentCreateOrganizationBinding>(activity)
        form.innEdit.setText("77000")
        form.publishedButton.press()
        assertTrue(waitFor { form.nameEditLayout.error == activity.getString(R.string.field_empty_error) })
        assertEquals(activity.getString(R.string.error_incorrect_length_strictly_range, 10, 12), form.innEditLayout.error)
        assertEquals(activity.getString(R.string.field_empty_error), form.addressEditLayout.error)
        assertTrue(backend.requests().none { it.toString() == "POST /api/protected/organizations" })
        assertEquals(R.id.createNewOrganization, nav(activity).currentDestination!!.id)
        assertEquals(activity.getString(R.string.field_empty_error), form.emailEditLayout.error)

        // A full INN fills the form from the registry
        backend.store().put("registry", JsonObject().apply {
            addProperty("inn", "7700000002"); addProperty("kpp", "770001001"); addProperty("fullName", "New Shop LLC"); addProperty("address", "Moscow, Lenina 1")
        })
        form.innEdit.setText("7700000002")
        assertTrue(waitFor { form.nameEdit.text.toString() == "New Shop LLC" && form.addressEdit.text.toString() == "Moscow, Lenina 1" })
        // The registry's indicator opens its help; its button closes it
        assertTrue(form.logoImage.isShown)
        form.logoImage.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.indicatorInfoDialog })
        binding<DialogIndicatorInfoBinding>(activity).button.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.createNewOrganization })
        form.emailEdit.setText("shop@example.com")
        form.publishedButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.createNewTradeObject })
        val created = backend.store().collection("organizations").values.single()
        assertEquals("7700000002", created.get("inn").asString)
        assertEquals("shop@example.com", created.get("email").asString)
        assertEquals("770001001", created.get("kpp").asString)
        val id = created.get("id").asString
        assertEquals("New Shop LLC", runBlocking { database().organizationsDao().getById(id) }!!.name)
        assertEquals(id, requireNotNull(nav(activity).currentBackStackEntry!!.arguments).getString("org_id"))

        // The wizard's first trade object, named after the organization, leads to the main screen
        views(activity.window.decorView).filterIsInstance<Button>().single { it.isShown }.press()
        assertTrue(waitFor { activity.isFinishing })
        val user = shadowOf(activity).nextStartedActivity.getSerializableExtra("userContext") as UserContext
        assertEquals("New Shop LLC", backend.store().collection("trade_objects")[user.currentTradeOject]!!.get("name").asString)
    }

    /**
     * A new account is registered and confirmed by the SMS code; the new user is signed in
     * and goes on to choose a PIN. The login screen's registration link opens the form.
     */
    @Test
    fun anAccountIsRegisteredAndConfirmedBySms() {
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == activity.getString(R.string.login_registration) }.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.registrationFragment })
        val form = binding<FragmentRegistrationBindingImpl>(activity)
        form.fifthInput.setText("+7 (900) 555-44-33")
        form.thirdInput.setText("secret1")
        form.firstInput.setText("Olga")
        form.inputField.setText("Petrova")
        form.checkBox.isChecked = true
        form.submitButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.registrationConfirmFragment })
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/registration/send_sms/79005554433") })

        val confirm = binding<FragmentConfirmRegistrationBinding>(activity)
        // Confirmed without the code, the form shows the empty field's error.
        confirm.confirmButton.press()
        assertTrue(waitFor { confirm.errorText.isShown && confirm.errorText.text == activity.getString(R.string.field_empty_error) })
        confirm.codeInput.setText(backend.store().lastSmsCode("79005554433"))
        confirm.confirmButton.press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        assertEquals("Olga", backend.store().account("79005554433")!!.profile.get("firstName").asString)
        assertEquals(listOf("79005554433"), runBlocking { database().usersDao().getAllExceptLogin("70000000000") }.map { it.login })
    }

    /** The demo button signs in to the demo account, which is kept off the saved users, and goes on like a login. */
    @Test
    fun theDemoButtonSignsInToTheDemoAccount() {
        backend.store().addDemoAccount()
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        button(activity, R.string.login_demo).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        assertNotNull(runBlocking { database().usersDao().getByLogin("70000000000") }!!.deviceToken)
        assertEquals(emptyList<Any>(), runBlocking { database().usersDao().getAllExceptLogin("70000000000") })

        repeat(2) { "1234".forEach { d -> button(activity, d.toString()).press() }; idle() }
        assertTrue(waitFor { activity.isFinishing })
        val user = shadowOf(activity).nextStartedActivity.getSerializableExtra("userContext") as UserContext
        assertEquals("Демо-магазин", backend.store().collection("trade_objects")[user.currentTradeOject]!!.get("name").asString)
    }

    /**
     * The organization's promotion shows with its picture before the main screen; its
     * button sends the user's interest (name and login as phone), closing goes on to the main screen.
     */
    @Test
    fun theOrganizationsPromotionsShowBeforeTheMainScreen() {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val organization = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        val offer = store.put("organization_promotions", JsonObject().apply {
            addProperty("organizationId", organization); addProperty("promotionId", 7); addProperty("platform", "ANDROID"); addProperty("answered", false)
        })
        store.put("promotions", JsonObject().apply {
            addProperty("promotionId", 7); addProperty("name", "Scales"); addProperty("mobilePictureId", 42)
            addProperty("mobileButtonText", "I want it"); addProperty("mobileButtonColor", "#FF6600"); addProperty("mobileButtonTextColor", "#FFFFFF")
        })
        store.putPicture("42", "image/png", Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT))
        val activity = signIn()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.organizationPromotionsFragment })
        assertTrue(waitFor { texts(activity).contains("I want it") })
        // Robolectric gives the pager's page no visibility change, so the picture's drawable is
        // made visible as the shown window would make it; the image pipeline then loads it.
        views(activity.window.decorView).filterIsInstance<com.facebook.drawee.view.SimpleDraweeView>().single().topLevelDrawable!!.setVisible(true, false)
        assertTrue(waitFor { backend.requests().any { it.toString() == "GET /api/protected/pictures/42" } })
        val picture = android.net.Uri.parse(activity.getString(R.string.base_url) + activity.getString(R.string.base_api) + "protected/pictures/42")
        assertTrue(waitFor { Fresco.getImagePipeline().let { it.isInBitmapMemoryCache(picture) || it.isInDiskCacheSync(picture) } })
        assertTrue(!activity.isFinishing)

        button(activity, "I want it").press()
        assertTrue(waitFor { store.collection("organization_promotions")[offer]!!.get("answered").asBoolean })
        val response = store.collection("organization_promotions")[offer]!!.getAsJsonObject("response")
        assertEquals("cashier@example.com", response.get("phone").asString)
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.organization_promotion_request_success)) })
        assertTrue(waitFor { !texts(activity).contains("I want it") })

        views(activity.window.decorView).single { it.id == R.id.close }.press()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Turned, the promotions screen is made again by the system: its page comes back with its promotion's button. */
    @Test
    fun aPromotionsPageComesBackWhenTheScreenIsMadeAgain() {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val organization = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        store.put("organization_promotions", JsonObject().apply {
            addProperty("organizationId", organization); addProperty("promotionId", 7); addProperty("platform", "ANDROID"); addProperty("answered", false)
        })
        store.put("promotions", JsonObject().apply {
            addProperty("promotionId", 7); addProperty("name", "Scales")
            addProperty("mobileButtonText", "I want it"); addProperty("mobileButtonColor", "#FF6600"); addProperty("mobileButtonTextColor", "#FFFFFF")
        })
        val activity = signIn()
        assertTrue(waitFor { texts(activity).contains("I want it") })
        activity.recreate()
        idle()
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        assertTrue(waitFor { texts(controller.get() as AppCompatActivity).contains("I want it") })
    }

    /**
     * With no saved user yet, the old app's database is migrated before the first screen:
     * its user (with the old app's PIN) and organization are saved, and the saved users are listed.
     */
    @Test
    fun theLegacyDatabaseIsMigratedBeforeTheFirstScreen() {
        val file = app.getDatabasePath("cashdesk").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("create table user (_id integer, login text, password text, first_name text, last_name text, patronymic text, picture text, device_token text, encrypted integer)")
            execSQL("insert into user values (5, 'cashier@example.com', 'secret', 'Anna', 'Ivanova', null, null, 'device', 1)")
            execSQL("create table organizations (_id text, shortName text, address text, inn text, _email text, _kpp text, partner_key text, blocked integer, blocked_cause text)")
            execSQL("insert into organizations values ('org-1', 'Shop LLC', 'Moscow', '7700000000', null, null, null, 0, null)")
            listOf("trade_objects", "user_organization_link", "workplace", "workplace_trade_object", "workplace_template", "READ_NOTIFICATIONS_TABLE")
                .forEach { execSQL("create table $it (_id integer)") }
            close()
        }
        (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).prefsProvider.get().setString(StringPref.CURRENT_PIN, "1234")

        val activity = startEnter()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.usersFragment })
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(waitFor { list.childCount == 1 })
        assertTrue(texts(list).single().contains("Anna"))
        val user = runBlocking { database().usersDao().getAllExceptLogin("70000000000") }.single()
        assertEquals("cashier@example.com", user.login)
        assertEquals("1234", user.pin)
        assertEquals("Shop LLC", runBlocking { database().organizationsDao().getById("org-1") }!!.name)
    }

    /** Logs in from the login screen as cashier@example.com and chooses the PIN 1234. */
    private fun signIn(): AppCompatActivity {
        val activity = startEnter()
        assertTrue(waitFor { atLogin(activity) })
        field(activity, R.string.login_hint).editText!!.setText("cashier@example.com")
        field(activity, R.string.password_hint).editText!!.setText("secret")
        button(activity, R.string.login_button).press()
        assertTrue(waitFor { nav(activity).currentDestination?.id == R.id.pinFragment })
        repeat(2) { "1234".forEach { d -> button(activity, d.toString()).press() }; idle() }
        return activity
    }

    /** The login screen shows, and its view model has read the saved users that its login button looks up. */
    private fun atLogin(activity: AppCompatActivity): Boolean = nav(activity).currentDestination?.id == R.id.loginFragment && runCatching {
        LoginViewModel::class.java.getDeclaredField("users").apply { isAccessible = true }.get(binding<FragmentLoginBinding>(activity).viewModel) != null
    }.getOrDefault(false)

    /** Types the text into the field key by key, as the cashier does. */
    private fun type(edit: EditText, text: String) = text.forEach { edit.text!!.append(it) }

    private fun field(activity: AppCompatActivity, hint: Int): TextInputLayout =
        views(activity.window.decorView).filterIsInstance<TextInputLayout>().first { it.hint == activity.getString(hint) }

    private fun button(activity: AppCompatActivity, text: Int): Button = button(activity, activity.getString(text))

    private fun button(activity: AppCompatActivity, text: String): Button =
        views(activity.window.decorView).filterIsInstance<Button>().first { it.text == text && it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
