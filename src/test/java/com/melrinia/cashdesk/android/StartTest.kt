package com.melrinia.cashdesk.android

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The launcher starts under the real App and its Hilt component; with a saved user
 * the splash screen shows the saved users; a signed-in user reaches MainActivity's start screen.
 * The README's start command runs this class: it prints the texts of the screens shown and saves
 * them as target/start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun aSavedUserShowsTheSavedUsers() {
        runBlocking {
            database().usersDao().insert(
                UserEntity(1L, "cashier@example.com", "Anna", "Ivanova", null, null, "1234",
                    "refresh", "device-token", 0L, "cashier@example.com", null)
            )
        }
        val activity = startEnter()
        waitFor { nav(activity).currentDestination?.id != R.id.splashFragment }
        show(activity, "start-users")
        assertEquals(R.id.usersFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun theSignedInUserSeesTheOnlineOrders() {
        val activity = startMain()
        show(activity, "start-main")
        assertEquals(R.id.onlineOrdersFragment, nav(activity).currentDestination!!.id)
        assertTrue(texts(activity).contains(activity.getString(R.string.orders_empty)))
        // The action bar shows the destination's label, not the app's name.
        assertEquals(activity.getString(R.string.menu_online_orders), activity.supportActionBar!!.title)
    }

    private fun show(activity: androidx.appcompat.app.AppCompatActivity, name: String) {
        println("Screen " + destination(activity) + ":")
        texts(activity).forEach { println("  " + it) }
        screenshot(activity, name)
    }
}
