/*
 * Hosts the cash desk's navigation graph and drawer menu, keeps the KKM and scanner services bound
 * while started, and turns view model events into messages, notifications, permission requests and
 * device connections. onCreate sets the orientation, image loading and uncaught-exception logging,
 * fills the user context from the launch arguments and preferences, then builds the graph, whose
 * start screen follows the stored app mode. onStart binds both services and registers the USB
 * receivers; onStop unbinds the services and clears the bound flags. Code that calls
 * requireKkmService must first see kkmBound or isKkmReady true. Local-server actions arrive
 * through the view model's flow and can switch the app mode and its first screen.
 */
package com.melrinia.cashdesk.android.activity.main

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import com.technomos.toph.kassa_lib.TophClient
import com.melrinia.cashdesk.android.activity.databinding.ActivityMainBinding
import com.melrinia.cashdesk.android.activity.databinding.NavHeaderMainBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestLoggingListener
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.melrinia.cashdesk.android.server.AppMode
import com.melrinia.cashdesk.android.server.WebServerViewModelAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import com.melrinia.cashdesk.android.log.Logger
import okhttp3.OkHttpClient
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.dismissErrorSnackbar
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showMessage
import com.melrinia.cashdesk.android.utils.showTypedSnackbar
import com.melrinia.cashdesk.android.utils.PackageUtils
import com.melrinia.cashdesk.android.utils.LocationManager
import app.main.LocationReceivedCallback

/**
 * Acts as the KKM provider for its fragments through KkmProvider and KkmServiceInterface; all
 * three interface methods read the same kkmService field and kkmBound flag that kkmConnection
 * sets.
 */
class MainActivity : Hilt_MainActivity(), KkmProvider, KkmServiceInterface {

    /**
     * True only between kkmConnection's onServiceConnected and either onServiceDisconnected or
     * onStop; it guards every read of the lateinit kkmService.
     */
    private var kkmBound = false

    /**
     * Returns the lateinit field directly, so calling it before the first service connection
     * throws UninitializedPropertyAccessException; check isKkmBound first.
     */
    override fun getKkmService(): KkmService = requireKkmService()

    override fun isKkmBound(): Boolean = kkmBound

    /** The statistics' sales print through the KKM the screens reach as [KkmServiceInterface]. */
    override fun isAvailable(): Boolean = kkmBound
    /**
     * Injected through the generated Hilt base class during super.onCreate; every use in this
     * class comes after that call.
     */
    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var prefs: Prefs

    /**
     * Shared with the image pipeline set up in onCreate.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Set by kkmConnection on each connection and kept after unbinding, so only kkmBound tells
     * whether the instance is live.
     */
    private lateinit var kkmService: KkmService
    /**
     * Mirrors kkmBound for scannerService: set on connection, cleared on disconnection and in
     * onStop.
     */
    var scannerBound = false
    lateinit var scannerService: ScannerService
    /**
     * Created in onCreate when one of TerminalUtils.matopPackeges is installed; it stays null
     * otherwise.
     */
    var tophClient: TophClient? = null

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Top-level destinations for AppBarConfiguration: on these the toolbar shows the drawer icon
     * instead of the up arrow.
     */
    private lateinit var sideMenus: Set<Int>

    /** The drawer's retail receipt entries by receipt type (the sale entry is receiptsRetailFragment). */
    private val receiptTypeMenus = mapOf(
        R.id.nav_receipts_sale_return to ReceiptType.SALE_RETURN,
        R.id.nav_receipts_purchase to ReceiptType.PURCHASE,
        R.id.nav_receipts_purchase_return to ReceiptType.PURCHASE_RETURN,
        R.id.nav_receipts_correction_sale to ReceiptType.CORRECTION_SALE,
        R.id.nav_receipts_correction_sale_return to ReceiptType.CORRECTION_SALE_RETURN,
        R.id.nav_receipts_correction_purchase to ReceiptType.CORRECTION_PURCHASE,
        R.id.nav_receipts_correction_purchase_return to ReceiptType.CORRECTION_PURCHASE_RETURN,
    )

    /** The first screen of an app mode: the cashier's (and an unset mode's) is the orders list. */
    private fun modeScreen(mode: AppMode?): Int = when (mode) {
        // Used both for the graph's start destination and after a ChangeAppMode from the local
        // server, so both paths open the same first screen for a mode.
        AppMode.Terminal -> R.id.terminal_mode_navigation
        AppMode.Customer -> R.id.web_server_navigation
        else -> R.id.onlineOrdersFragment
    }

    /**
     * Created directly with the activity, not bound through a ServiceConnection like the KKM and
     * scanner services.
     */
    val scaleService = ScaleService()

    /**
     * Arguments the activity was started with through navigation; onCreate copies their user
     * context when the injected one has no user.
     */
    private val navArgs: MainActivityArgs by navArgs()
    /**
     * Activity-scoped, so it outlives configuration changes, while the bindings and observers in
     * this class are made again on each new instance.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val permissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { granted ->
        // A granted location permission: the current position is read once and sent.
        if (granted.values.any { it }) LocationManager(this).getCurrentLocation(LocationReceivedCallback(this))
    }

    /**
     * Results of activities started for a card payment go to the terminal connection that
     * TerminalService hands over, together with a PrintClickHandler on this activity; a result
     * without data is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TerminalService.handlePaymentResult({ connection: TerminalInterface ->
            if (data != null) {
                connection.paymentResult(requestCode, resultCode, data, PrintClickHandler(this))
            }
        }, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isTablet boolean resource selects landscape for tablets and portrait for everything
        // else.
        resources.run {
            when (getBoolean(R.bool.isTablet)) {
                true -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }.also { requestedOrientation = it }

        // Images (the avatar in the drawer header and the goods pictures) load through the app's
        // OkHttp client, with request logging; the native code of the image pipeline stays off.
        val imageLoaderBuilder = ImagePipelineConfig.newBuilder(applicationContext)
        imageLoaderBuilder.setNetworkFetcher(OkHttpImageFetcher(okHttpClient))
        imageLoaderBuilder.setRequestListeners(setOf(RequestLoggingListener()))
        // Runs on each onCreate with the application context, so the pipeline holds no reference
        // to this activity.
        Fresco.initialize(applicationContext, imageLoaderBuilder.build(), null, false)
        // The MSPOS built-in scanner is bound while the app is in the foreground: one binding per
        // process, which follows the process lifecycle by itself.
        if (BuildUtils.isNew9830() && msposRepository == null) msposRepository = MsposRepository(applicationContext, logger)
        // This wraps the default handler: uncaught exceptions on threads without their own handler
        // are logged and then passed on to the default handler found before the first main screen.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            requireLogger().log(
                "⚠️ Необработанное исключение:\nПоток: ${thread.name}\nИсключение: ${e.message}\n${e.stackTraceToString()}",
                true,
            )
            // Passing the error on keeps the default crash handling after the log line is written.
            defaultExceptionHandler?.uncaughtException(thread, e)
        }

        // A context that already has a user id is kept; the launch arguments fill it only when it
        // is empty, and nothing is copied if they carry none.
        if (requireUserContext().userId == null) {
            navArgs.userContext?.also {
                requireUserContext().copy(it)
            }
        }

        // Each boolean preference goes into the context's properties under its key, with its value
        // as text, for example true becomes "true".
        requireUserContext().properties.putAll(
            BoolPref.entries.associate { Pair(it.key, requirePrefs().getBoolean(it).toString()) },
        )
        requireUserContext().properties.putAll(
            StringPref.entries.associate {
                // String preferences are copied the same way with one override: for
                // MARK_ORDER_ITEM_ACTION, a user without SKIP_DATAMATRIX gets "1" whatever is
                // stored, and a user with it gets the stored value.
                Pair(
                    it.key,
                    if (it == StringPref.MARK_ORDER_ITEM_ACTION && !requireUserContext().hasPermission(Permission.SKIP_DATAMATRIX)) {
                        "1"
                    } else {
                        requirePrefs().getString(it)
                    },
                )
            },
        )

        // The content view must be set before the NavHostFragment lookup below, because that
        // fragment comes from this layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is inflated by hand so its start destination can follow the stored app mode
        // before it is assigned; assigning the graph then opens that destination.
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.main_navigation)
        graph.setStartDestination(modeScreen(viewModel.serverController.appModeRepository.getAppMode()))

        // Присваиваем граф в NavController
        requireNavController().graph = graph


        // Bound to the same user context so the header shows its user; the header is inflated
        // without attaching, and addHeaderView attaches it.
        val navHeaderBinding = NavHeaderMainBinding.inflate(layoutInflater, navView, false).apply {
            setUserContext(requireUserContext())
        }
        navView.addHeaderView(navHeaderBinding.root)
        setSupportActionBar(binding.appBarMain.toolbar)

        // Drawer items left out of this set, such as receiptsRetailFragment, count as inner
        // screens and get an up arrow.
        sideMenus = setOf(
            R.id.onlineOrdersFragment,
            R.id.routeSheetsFragment,
            R.id.receiptsFragment,
            R.id.settingsFragment,
            R.id.reportsFragment,
            R.id.aboutFragment,
            R.id.exitDialog,
        )

        // The drawer starts locked closed; below, only the orders and exit items unlock it, and
        // every other matched item locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        appBarConfiguration = AppBarConfiguration.Builder(sideMenus)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(requireNavController(), appBarConfiguration)
        // Any error snackbar left by the previous screen is dismissed on each destination change.
        requireNavController().addOnDestinationChangedListener { _, _, _ -> dismissErrorSnackbar() }
        // setupWithNavController installs its own item listener, which the next call replaces; the
        // checked-item tracking it adds on destination changes stays in place.
        navView.setupWithNavController(requireNavController())
        navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.onlineOrdersFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    requireNavController().navigate(R.id.onlineOrdersFragment)
                }

                R.id.routeSheetsFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.routeSheetsFragment)
                }

                R.id.receiptsRetailFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.receiptsRetailFragment)
                }

                // The retail receipts of another type than sale.
                in receiptTypeMenus.keys -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    // The receiptType argument carries the enum from receiptTypeMenus; getValue
                    // cannot fail here, because this branch only matches its keys.
                    requireNavController().navigate(
                        R.id.receiptsRetailFragment,
                        bundleOf("receiptType" to receiptTypeMenus.getValue(menuItem.itemId))
                    )
                }

                R.id.receiptsFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.receiptsFragment)
                }

                // The catalogue on its own (navCalretec): a tapped item opens its form.
                R.id.calretecFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.calretecFragment, bundleOf("navCalretec" to true))
                }

                R.id.nav_online_orders_retail -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.nav_online_orders_retail)
                }

                R.id.settingsFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.settingsFragment)
                }

                R.id.reportsFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.reportsFragment)
                }

                // Accounting documents: each item opens its document list.
                R.id.nav_accounting_documents, R.id.purchaseInvoicesFragment, R.id.supplyDocumentsFragment,
                R.id.inventoriesFragment, R.id.displacementDocumentsFragment, R.id.newUpdsFragment,
                R.id.tareOpeningFragment,
                // EDO, loyalty clients, management and notifications
                R.id.edoFragment, R.id.nav_loyalty_clients, R.id.managementFragment, R.id.notificationsListFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    // These ids serve both as menu ids and as graph destinations, so the item id
                    // is navigated to directly.
                    requireNavController().navigate(menuItem.itemId)
                }

                R.id.aboutFragment -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    requireNavController().navigate(R.id.aboutFragment)
                }

                R.id.exitDialog -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    requireNavController().navigate(R.id.exitDialog)
                }
            }
            // Every item, matched or not, closes the drawer, and returning true marks the item as
            // the selected one.
            drawerLayout.close()
            true
        }
        // --- Отступ снизу по WindowInsets для Android 15+ ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val appBarLayout = binding.appBarMain?.appBarLayout
            val insetsLogger = requireLogger()
            try {
                appBarLayout?.let { layout ->
                    ViewCompat.setOnApplyWindowInsetsListener(layout) { view, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // The bottom padding equals the system bars' bottom inset; for example, a
                        // 48 px navigation bar gives 48 px of padding.
                        view.updatePadding(bottom = systemBars.bottom)
                        insets
                    } // вернул весь набор инсетов, обычное поведение Android
                }

                // WindowInsets для navView
                binding.navView?.let { navView ->
                    navView.post {
                        // Posted so the request runs once the view is attached, when the insets
                        // can be dispatched to it.
                        ViewCompat.requestApplyInsets(navView)
                    }
                }
            } catch (e: Exception) {
                // A failure here is logged, and the screen carries on without the inset handling.
                insetsLogger.log("Ошибка при настройке WindowInsets: ${e.message}", true)
            }
        }




        // A mode change asked through the local server: the mode is stored and its screens open.
        // Its receipt, KKM and display requests go to the view model, which answers them.
        lifecycleScope.launch {
            // Collected in lifecycleScope, so collection and the child coroutines launched below
            // all end when the activity is destroyed.
            viewModel.webActionFlow.collect { event ->
                val repository = viewModel.serverController.appModeRepository
                // The local server asks this device to set up its KKM cores (the boxed KKM); the
                // customer screen does it through its KKM check and registration steps.
                if (event.content is WebServerViewModelAction.InitDefaultCores && repository.getAppMode() != AppMode.Customer) {
                    // The request may come before the KKM service is bound: the cores are set up
                    // once it is.
                    launch {
                        // Polls every 100 ms; being a child of lifecycleScope, the loop is
                        // cancelled if the activity goes away before any binding.
                        while (!kkmBound) delay(100)
                        viewModel.connectWebserverKkm(requireKkmService())
                    }
                }
                // A separate child coroutine lets a slow action run without holding up the next
                // events of the flow; every event comes here, whatever its type.
                launch { viewModel.takeWebServerAction(event.content, this@MainActivity, requireNavController()) }
                // Only a ChangeAppMode goes past this point; other events end here.
                val action = event.content as? WebServerViewModelAction.ChangeAppMode ?: return@collect
                // Asking for the mode already stored neither stores it again nor navigates.
                if (repository.getAppMode() == action.mode) return@collect
                repository.setAppMode(action.mode)
                // Init is stored but the current screen stays; for example, Terminal is stored and
                // then navigates to terminal_mode_navigation.
                if (action.mode != AppMode.Init) requireNavController().navigate(modeScreen(action.mode))
            }
        }

        viewModel.messageEvent.observe(this, LiveDataObserver { msg ->
            showMessage(this, msg)
        })

        // Needs a bound KKM service, since requireKkmService reads the lateinit field directly.
        viewModel.checkPropertiesEvent.observe(this, LiveDataObserver { _ ->
            viewModel.onCheckProperties(requireKkmService())
        })

        viewModel.alertEvent.observe(this, LiveDataObserver { msg ->
            showErrorSnackbar(msg, screen = false)
        })

        // The view model's errors: the shift alarm's warning, the auto-close time's format among them.
        viewModel.errorMessage.observe(this, LiveDataObserver { msg ->
            showErrorSnackbar(msg, screen = false)
        })

        // The unread notifications are counted beside the drawer's notifications entry.
        viewModel.notificationsCountLive.observe(this, LiveDataObserver { count ->
            binding.navView.menu.findItem(R.id.notificationsListFragment)?.actionView = TextView(this).apply {
                text = count.toString()
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        })

        viewModel.snackEvents.observe(this, LiveDataObserver { snack ->
            showTypedSnackbar(snack.message, snack.type)
        })

        viewModel.notificationEvent.observe(this, LiveDataObserver { msg ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8 and later a channel must exist before a notification can show;
                // creating an existing channel again does not add a second one.
                NotificationHelper.prepareChannel()
                val channel = NotificationHelper.createChannel()
                val manager = getSystemService(
                    Context.NOTIFICATION_SERVICE,
                ) as NotificationManager
                manager.createNotificationChannel(
                    channel,
                )
            }

            // A fixed notification id means each new message replaces the one still shown rather
            // than stacking.
            NotificationCompat.Builder(this, "SHOW_NOTIFICATION")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(getString(R.string.cashdesk))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .run {
                    NotificationManagerCompat.from(this@MainActivity)
                        .notify(999, this.build())
                }
        })

        viewModel.locationPermissionEvent.observe(this, LiveDataObserver { _ ->
            GoogleApiAvailability.getInstance().apply {
                val resultCode =
                    this.isGooglePlayServicesAvailable(this@MainActivity)

                // Location permissions are requested only when Google Play services report
                // SUCCESS; in any other case no request is launched.
                if (resultCode != ConnectionResult.SUCCESS) {
                    this.isUserResolvableError(resultCode)
                } else {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,

                            ),
                    )
                }
            }
        })

        // Online receipts sync only when the service is bound, connected and isFp is true;
        // otherwise the event is dropped, not queued.
        viewModel.syncReceiptsEvent.observe(this, LiveDataObserver { _ ->
            if (kkmBound &&
                requireKkmService().isConnected() &&
                requireKkmService().isFp()
            ) {
                // Launched in the view model's scope, so the sync is not cancelled when this
                // activity stops or is destroyed.
                viewModel.viewModelScope.launch {
                    viewModel.syncOnlineReceipts(requireKkmService())
                }
            }
        })

        viewModel.defaultKkmEvent.observe(this, LiveDataObserver { setting ->
            requireLogger().log("Класс MainViewModel, Метод defaultConnectKkm: Начинается подключение defaultKkm", true)
            // The setting is copied with a debug entry taken from the isDebug resource, as "true"
            // or "false"; a null map becomes empty first, and plus replaces any debug key already
            // present.
            requireKkmService().createConnection(
                DeviceSetting(
                    id = setting.id,
                    info = setting.info,
                    artifactId = setting.artifactId,
                    settings = setting.settings.orEmpty().plus(
                        "debug" to (
                            this@MainActivity.resources.getBoolean(R.bool.isDebug)
                                .toString()
                            ),
                    ),
                ),
                this@MainActivity,
                ConnectKkmAction(this@MainActivity),
            )
        })

        //Инициализация библиотеки ЭТОПа,если она есть на устройстве.
        for (packageName in TerminalUtils.matopPackeges) {
            // The loop stops at the first installed package, so at most one client is created.
            if (PackageUtils.isAppInstalled(this, packageName)) {
                tophClient = TophClient(this)
                break
            }
        }

    }

    /**
     * Drops the client reference and unregisters both USB receivers from the application context,
     * the same context onStart registers them with.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tophClient != null) {
            tophClient = null
        }
        UsbUtils.unregisterPermissionReceiver(applicationContext)
        UsbUtils.unregisterUsbConnectionReceiver(applicationContext)
    }

    override fun onStart() {
        super.onStart()
        // The refresh is emitted on every start, before either service is bound.
        viewModel.emitRefresh()
        // Start and bind to the service
        Intent(this, KkmService::class.java).also { intent ->
            bindService(intent, kkmConnection, Context.BIND_AUTO_CREATE)
        }
        // Binds the scanner service the same way; both bindings use the connection fields below,
        // which onStop passes to unbindService.
        Intent(this, ScannerService::class.java).also { intent ->
            bindService(intent, scannerConnection, Context.BIND_AUTO_CREATE)
        }
        // The first callback handles an attached device and the second a detached one; both load
        // scanner settings when the view model has none yet.
        UsbUtils.registerUsbConnectionReceiver(applicationContext, { _ ->
            if (viewModel.scanners == null) {
                viewModel.getScannerSettings()
            }
            // The attached device is checked against the configured scanners' devices; when there
            // are none, an empty list is passed.
            UsbUtils.handleUsbDeviceAttached(
                context = this,
                usbDeviceList = viewModel.scanners?.map { it.device }.orEmpty(),
                onDetectScanner = RefreshStateAction(this),
            )
        }, { device ->
            if (viewModel.scanners == null) {
                viewModel.getScannerSettings()
            }
            val usbDeviceList = viewModel.scanners?.map { it.device }.orEmpty()
            // Only a configured scanner being detached closes the scanner service's connection;
            // other devices are ignored.
            if (UsbUtils.isDeviceScanner(device, usbDeviceList)) {
                requireScannerService().close()
            }
        }
        )
    }

    override fun onStop() {
        super.onStop()

        // Unbind from the service to avoid leaks
        unbindService(kkmConnection)
        // The flags are cleared by hand because onServiceDisconnected runs only when the service's
        // process dies, not on unbindService.
        kkmBound = false
        unbindService(scannerConnection)
        scannerBound = false
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // On a top-level destination, navigateUp asks the drawer to open; elsewhere it goes back
        // in the graph, and super runs only if that returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
    companion object {
        const val ZERO = 0

        /** The default handler before any main screen set its own; a recreated screen does not wrap its predecessor's. */
        private val defaultExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

        /** The MSPOS built-in scanner's binding, made by the first main screen on such a device. */
        var msposRepository: MsposRepository? = null
    }
    /**
     * These accessors read lateinit fields and throw if the field is still unset, which for the
     * services means before their first connection.
     */
    fun requireKkmService(): KkmService = kkmService
    fun requireScannerService(): ScannerService = scannerService
    fun requireUserContext(): UserContext = userContext
    fun requireLogger(): Logger = logger
    val requiredLogger: Logger
        get() = logger
    fun requireNavController(): NavController = navController
    fun requirePrefs(): Prefs = prefs
    /** The session's settings: the effective ones and those the server's workplace template fixes. */
    fun getPropertiesHolder(): UserContext = userContext

    /**
     * A single object is used for every bind and unbind, because unbindService must receive the
     * same connection that bindService got.
     */
    private val kkmConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as KkmService.LocalBinder
            // The cast to the local binder gives the service object itself, which works because
            // the service runs in this process.
            kkmService = binder.getService()

            // Подключение логгера
            requireKkmService().run {
                // The logger and validator are set on each connection, before kkmBound turns true,
                // so code waiting on the flag finds them in place.
                setLogger(requireLogger())
                setKkmValidator(viewModel.devicesRepository)

            }
            kkmBound = true
            // A service that kept its device connection across unbinding is not synced again; only
            // a disconnected one starts startKkmSync.
            if (requireKkmService().isConnected() == false) {
                viewModel.startKkmSync(requireKkmService())
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {

            // Called when the service's process ends unexpectedly; kkmService keeps the old
            // instance, so the flag is all that marks it unusable.
            kkmBound = false

        }
    }
    private val scannerConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {

            val binder = service as ScannerService.LocalBinder
            scannerService = binder.getService()
            scannerBound = true
            // The default scanner is connected only when the bound service has no connection yet,
            // so rebinding on each start does not reconnect a live scanner.
            if (requireScannerService().isConnected() == false) {
                viewModel.connectDefaultScanner(requireScannerService())
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {

            // Like the KKM connection, this only clears the flag; scannerService keeps its last
            // instance.
            scannerBound = false

        }
    }

    /**
     * True only when the service is bound and connected; the bound check comes first so the
     * lateinit field is not read before any connection.
     */
    val isKkmReady: Boolean
        get() = if (!kkmBound) {
            false
        } else {
            requireKkmService().isConnected()
        }

}
