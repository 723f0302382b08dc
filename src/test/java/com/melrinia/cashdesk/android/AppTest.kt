package com.melrinia.cashdesk.android

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.google.gson.JsonObject
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.runBlocking
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.stubs.backend.BackendServer
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.math.BigInteger
import java.time.Duration

/**
 * Base of the tests that run the app from its start: the real App and its Hilt component, the
 * backend stand-in on the port that R.string.base_url names, and the services that the activities
 * bind handed to Robolectric as Android would start them.
 */
abstract class AppTest {

    lateinit var backend: BackendServer

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackendAndServices() {
        backend = startBackend(Uri.parse(app.getString(R.string.base_url)).port)
        // Each test starts with the emulated register's shift closed, as a fresh device would, and working.
        EmulatorKkm.counters.shiftOpenedAt = null
        EmulatorKkm.counters.failure = null
        // Android creates the manifest's content providers as the process starts, Robolectric only on first use;
        // ML Kit's context, set up by its provider, outlives one test.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.melrinia.cashdesk.mobile.orders.mlkitinitprovider")
        }
        bind(MultiInstanceInvalidationService::class.java)
        bind(KkmService::class.java)
        bind(ScannerService::class.java)
    }

    private val started = mutableListOf<ActivityController<out AppCompatActivity>>()

    /** Closes the activities the test started (they unregister their receivers), then the backend. */
    @After
    fun closeActivitiesAndBackend() {
        try {
            started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            // The cancelled work of their view models resumes on the main looper: it runs now, so a
            // process-wide lock it holds (the receipt sessions' sync) is free for the next test.
            idle()
        } finally {
            backend.stop()
        }
    }

    /** Waits while another run on this machine holds the port. */
    private fun startBackend(port: Int): BackendServer {
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return BackendServer.start(port)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    /** Robolectric starts no service on bindService: the service is created and its binder handed on. */
    private fun bind(type: Class<out Service>) {
        val intent = Intent(app, type)
        val service = Robolectric.buildService(type, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), service.onBind(intent))
    }

    fun database(): AppDatabase =
        (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).appDatabaseProvider.get()

    /**
     * A signed-in cashier with every permission, as the enter flow hands it on: an account of the
     * backend stand-in with its organization and trade object, saved in the app's database too.
     */
    fun cashier(): UserContext {
        val store = backend.store()
        val account = store.addAccount("cashier@example.com", "secret", "Anna", "Ivanova")
        val organization = store.addOrganization(account, JsonObject().apply { addProperty("name", "Shop LLC"); addProperty("inn", "7700000000") })
        val tradeObject = store.addTradeObject(organization, JsonObject().apply { addProperty("name", "Shop 1"); addProperty("taxSystemMask", 1) })
        val tokens = store.issueTokens(account.id)
        runBlocking {
            database().usersDao().insert(UserEntity(account.id, account.login, "Anna", "Ivanova", null, null, "1234", tokens[1], "device", 0L, account.login, null))
            database().organizationsDao().insert(OrganizationEntity(organization, "Shop LLC", null, null, "7700000000", false, null, null, null, null, null))
            database().tradeObjectsDao().insert(TradeObjectEntity(tradeObject, "Shop 1", null, null, null, null, 1, organization))
        }
        return UserContext().apply {
            userId = account.id; login = account.login; firstName = "Anna"; lastName = "Ivanova"; email = account.login
            deviceToken = "device"; deviceIdentifier = "device-1"
            accessToken = "Bearer " + tokens[0]; refreshToken = tokens[1]; expiration = System.currentTimeMillis() + 3_600_000
            currentOrganization = organization; currentTradeOject = tradeObject
            permissions = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE)
        }
    }

    fun startEnter(): EnterActivity = Robolectric.buildActivity(EnterActivity::class.java).also { started += it }.setup().get()

    /** MainActivity as the enter flow starts it, with the user in its navigation arguments. */
    fun startMain(user: UserContext = cashier()): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("userContext", user)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get().also { idle() }
    }

    fun nav(activity: AppCompatActivity): NavController {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        return host.navController
    }

    /** Runs the main looper (and lets background work finish) until the condition holds or 10 s pass. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** Presses the view as the cashier does: only a view the screen shows can be pressed. */
    fun View.press(): Boolean {
        assertTrue("pressed a view the screen doesn't show: $this", isShown)
        return performClick()
    }

    fun idle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** Types the text into the field key by key, as the keyboard does (the field's input type keeps out other keys). */
    fun type(field: TextView, text: String) {
        android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { field.dispatchKeyEvent(it) }
    }

    /** Picks an item of MainActivity's drawer, as the cashier does. */
    fun drawer(activity: AppCompatActivity, item: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        idle()
    }

    /** The screen shown in the activity's navigation host. */
    fun top(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** The data binding of the screen shown, once its view exists. */
    fun <B : ViewDataBinding> binding(activity: AppCompatActivity): B {
        waitFor { top(activity).view != null }
        return DataBindingUtil.getBinding<B>(top(activity).requireView())!!
    }

    fun destination(activity: AppCompatActivity): String =
        activity.resources.getResourceEntryName(nav(activity).currentDestination!!.id)

    /** The visible texts and hints of the window, in order. */
    fun texts(activity: AppCompatActivity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text?.toString(), view.hint?.toString()).filterNot { it.isNullOrBlank() }.map { it!! }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves the window as target/<name>.png (needs @GraphicsMode(NATIVE) on the test class to show anything). */
    fun screenshot(activity: AppCompatActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The cashier works in a second trade object of the organization too, as the enter flow stores it. */
    fun secondTradeObject(user: UserContext, name: String): String {
        val id = backend.store().addTradeObject(user.currentOrganization!!, JsonObject().apply { addProperty("name", name) })
        runBlocking {
            database().tradeObjectsDao().insert(TradeObjectEntity(id, name, null, null, null, null, 1, user.currentOrganization))
            val member = database().organizationsMembersDao().insert(OrganizationsMemberEntity(1L, user.userId!!, user.currentOrganization, null, "Anna", "Ivanova", null, null, "OWNER", "0"))
            listOf(user.currentTradeOject!!, id).forEach { database().tradeObjectsMembersDao().insert(TradeObjectMemberEntity(user.userId!!, member, it)) }
        }
        return id
    }
}
