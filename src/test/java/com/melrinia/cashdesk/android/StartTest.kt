package com.melrinia.cashdesk.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 1 (issue 7): the launcher starts under the real App and its Hilt component; with a saved user
 * the splash screen shows the saved users. The README's start
 * command runs this class: it prints the texts of the screen shown and saves it as target/start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Robolectric starts no service on bindService: Room's invalidation service (the database is
     * built with multi-instance invalidation) is handed to the binding here, as Android would.
     */
    @Before
    fun bindRoomInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(intent)
        )
    }

    @Test
    fun aSavedUserShowsTheSavedUsers() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            database(app).usersDao().insert(
                UserEntity(1L, "cashier@example.com", "Anna", "Ivanova", null, null, "1234",
                    "refresh", "device-token", 0L, "cashier@example.com", null)
            )
        }
        assertEquals(R.id.usersFragment, startAndWaitPastSplash("start-users"))
    }

    private fun database(app: App): AppDatabase =
        (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).appDatabaseProvider.get()

    private fun startAndWaitPastSplash(name: String): Int {
        val activity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.enter_nav_host_fragment) as NavHostFragment).navController
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id == R.id.splashFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Screen " + activity.resources.getResourceEntryName(navController.currentDestination!!.id) + ":")
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return navController.currentDestination!!.id
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text?.toString(), view.hint?.toString()).filterNot { it.isNullOrBlank() }.map { it!! }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
