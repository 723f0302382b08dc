package com.melrinia.cashdesk.android.activity.enter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.utils.dismissErrorSnackbar
import com.facebook.drawee.backends.pipeline.Fresco
import com.melrinia.cashdesk.android.activity.main.OkHttpImageFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Launcher activity. It hosts the enter navigation graph: splash, login or saved users, PIN,
 * organization and trade object, until the graph moves on to MainActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EnterActivity : Hilt_EnterActivity() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved users' avatars and the promotions' pictures load through the app's OkHttp
        // client; the native code of the image pipeline stays off (downloads kept in Java memory).
        val imageLoaderBuilder = ImagePipelineConfig.newBuilder(applicationContext)
        imageLoaderBuilder.setNetworkFetcher(OkHttpImageFetcher(okHttpClient))
        imageLoaderBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        Fresco.initialize(applicationContext, imageLoaderBuilder.build(), null, false)
        setContentView(R.layout.activity_enter)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.enter_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Splash, login and the saved-users list are top-level: they show no Up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.splashFragment, R.id.loginFragment, R.id.usersFragment)
        ).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, _, _ -> dismissErrorSnackbar() }
        logger.log("EnterActivity started", false)
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
}
