package com.melrinia.cashdesk.android.shell

import android.Manifest
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentAmountsBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailCashBinding
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.navigation.NavigationView
import com.melrinia.cashdesk.stubs.devices.FpKkm
import com.melrinia.cashdesk.android.history.withKkm
import com.melrinia.cashdesk.android.orders.OnlineOrdersJobsTest
import com.melrinia.cashdesk.stubs.devices.MsposKkm
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import org.robolectric.shadows.ShadowMediaPlayer
import java.math.BigDecimal
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.DaggerApp_HiltComponents_SingletonC
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogExitBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAboutBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.sdk.UtmService
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.melrinia.cashdesk.stubs.devices.QueueScanner
import com.melrinia.cashdesk.stubs.devices.RecordingPrinter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's start-up and background work, the drawer's exit and about screens. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest : AppTest() {

    private fun prefs(): Prefs =
        (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).prefsProvider.get()

    /** A cashier whose organization has the emulator KKM as its default register. */
    private fun cashierWithKkm(): UserContext = cashier().also { user ->
        user.deviceIdentifier = "device-1"
        EmulatorKkm.counters.shiftOpenedAt = null
        runBlocking {
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, info = DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "0001"), lastCheck = System.currentTimeMillis()))
        }
    }

    private fun openSession(user: UserContext, openedAt: Long) = runBlocking {
        EmulatorKkm.counters.shiftOpenedAt = openedAt
        database().receiptSessionsDao().insertReceiptSession(ReceiptSessionEntity(0, null, user.userId!!, null, user.currentOrganization, user.currentTradeOject, user.deviceIdentifier, 1L, null, openedAt, null, 0))
    }

    private fun session(user: UserContext) = runBlocking {
        database().receiptSessionsDao().findLatestByOrganizationAndDevice(user.currentOrganization!!, user.deviceIdentifier!!)
    }

    private fun drawer(activity: MainActivity, item: Int, destination: String) {
        drawer(activity, item)
        assertTrue(waitFor { destination(activity) == destination })
    }


    /** The default KKM of the organization gets connected through the bound KKM service on start. */
    @Test
    fun theDefaultKkmConnectsOnStart() {
        val activity = startMain(cashierWithKkm())
        assertTrue(waitFor { activity.isKkmReady })
        assertEquals(EmulatorKkm.VENDOR, activity.requireKkmService().kkmInfo?.vendor)
    }

    /** The saved scanner connects on start; unplugged it is closed, plugged in again it reconnects. */
    @Test
    fun theDefaultScannerFollowsTheUsbDevice() {
        val user = cashier()
        runBlocking {
            database().scannerSettingsDao().insert(ScannerSettingEntity(1L, QueueScanner.ARTIFACT_ID, "1234:5678", DeviceVendorInfo("USB"), user.currentOrganization))
        }
        val activity = startMain(user)
        assertTrue(waitFor { activity.scannerBound && QueueScanner.scan("4600000000000") })
        val device = usbDevice(1234, 5678)
        activity.viewModel.reloadScanner()
        idle()
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        assertTrue(waitFor { !QueueScanner.scan("4600000000000") })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        assertTrue(waitFor { QueueScanner.scan("4600000000000") })
    }

    /** A saved scanner plugged in without USB access connects once the user grants the access the app asks for. */
    @Test
    fun aScannerPluggedInConnectsWhenAccessIsGranted() {
        val user = cashier()
        runBlocking {
            database().scannerSettingsDao().insert(ScannerSettingEntity(1L, QueueScanner.ARTIFACT_ID, "4321:8765", DeviceVendorInfo("USB"), user.currentOrganization))
        }
        val activity = startMain(user)
        assertTrue(waitFor { activity.scannerBound && QueueScanner.scan("4600000000000") })
        activity.requireScannerService().close()
        assertTrue(waitFor { !QueueScanner.scan("4600000000000") })
        activity.viewModel.reloadScanner()
        idle()
        val device = usbDevice(4321, 8765)
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, false)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
        assertFalse(QueueScanner.scan("4600000000000"))
        app.sendBroadcast(Intent(UsbUtils.ACTION_USB_PERMISSION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        assertTrue(waitFor { QueueScanner.scan("4600000000000") })
    }

    /** With the automatic close on, a shift open past the set close time is closed by the background check. */
    @Test
    fun theShiftCheckClosesAnExpiredShift() {
        val user = cashierWithKkm()
        prefs().setBoolean(BoolPref.AUTO_SHIFT_CLOSE, true)
        prefs().setString(StringPref.AUTO_SHIFT_CLOSE_TIME, "00:00")
        openSession(user, System.currentTimeMillis() - 25 * 3600_000L)
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        // The sync timer's step (every 30 s) once the KKM is bound.
        activity.viewModel.onCheckProperties(activity.requireKkmService())
        assertTrue(waitFor { EmulatorKkm.counters.shiftOpenedAt == null })
    }

    /** The background sync sends the closed shift sessions not yet on the server. */
    @Test
    fun unsyncedShiftSessionsAreSent() {
        val user = cashier().apply { deviceIdentifier = "device-1" }
        runBlocking {
            database().receiptSessionsDao().insertReceiptSession(ReceiptSessionEntity(0, null, user.userId!!, null, user.currentOrganization, user.currentTradeOject, "device-1", 7L, null, System.currentTimeMillis() - 3600_000L, System.currentTimeMillis(), 1))
        }
        startMain(user)
        assertTrue(waitFor { backend.store().collection("receipt_sessions").isNotEmpty() })
        assertTrue(waitFor { runBlocking { database().receiptSessionsDao().getUnsynced() }.isEmpty() })
    }

    /** The settings of the workplace's server template become the local settings when the KKM syncs. */
    @Test
    fun theWorkplaceTemplateSetsTheLocalSettings() {
        val user = cashierWithKkm()
        runBlocking {
            database().workplacesDao().insert(WorkplaceEntity(1L, user.currentOrganization, "Desk", 1L, "device", "device-1", WorkplaceApplicationType.RETAIL, "1", 0L, 1L,
                mapOf("auto_shift_close" to "true", "auto_shift_close_time" to "23:30"), null, null, null, false, true))
        }
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        assertTrue(prefs().getBoolean(BoolPref.AUTO_SHIFT_CLOSE))
        assertEquals("23:30", prefs().getString(StringPref.AUTO_SHIFT_CLOSE_TIME))
    }

    /** The unread notifications of the organization are counted from the backend on start. */
    @Test
    fun unreadNotificationsAreCounted() {
        val user = cashier()
        repeat(2) { n ->
            backend.store().put("notifications", JsonObject().apply {
                addProperty("organizationId", user.currentOrganization); addProperty("header", "News $n")
                add("destinations", JsonArray().apply { add("ANDROID") })
            })
        }
        val activity = startMain(user)
        val entry = activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.notificationsListFragment)!!
        assertTrue(waitFor { (entry.actionView as? TextView)?.text?.toString() == "2" })
    }

    /** With the shift alarm on, a sale on a shift open longer than the alarm's hours warns the cashier to close it. */
    @Test
    fun theShiftAlarmWarnsAfterItsHours() {
        val user = cashierWithKkm()
        member(user)
        prefs().setBoolean(BoolPref.SESSION_CLOSE_ALARM, true)
        prefs().setString(StringPref.SESSION_CLOSE_TIME_ALARM, "1")
        openSession(user, System.currentTimeMillis() - 2 * 3600_000L)
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        coffeeReceipt(activity, user)
        sellInCash(activity)
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.dialog_session_close)) })
    }

    /**
     * A receipt that the online fiscal processing register takes for registration is kept
     * on registration; the sync polls the register until the receipt's fiscal result is stored.
     */
    @Test
    fun aReceiptOnRegistrationIsPolledToItsFiscalResult() {
        val user = cashier()
        member(user)
        runBlocking {
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, FpKkm.ARTIFACT_ID, true, user.currentOrganization, info = DeviceVendorInfo(FpKkm.VENDOR, "ФП", "0002"), lastCheck = System.currentTimeMillis()))
        }
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        val id = coffeeReceipt(activity, user)
        sellInCash(activity)
        val stored = { runBlocking { database().receiptsDao().findReceiptById(id) } }
        assertTrue(waitFor { stored()?.status == ReceiptStatus.ON_REGISTRATION })
        // The sync timer's step (every 30 s): the activity has the register asked about the receipt.
        activity.viewModel.syncReceiptsEvent.postValue(Event(Any()))
        assertTrue(waitFor { stored()?.status == ReceiptStatus.CLOSED })
        assertEquals(EmulatorKkm.FN_NUMBER, stored()!!.fiscalizationInfo!!.fiscalInfo!!.fn)
    }

    /** The cashier's membership in the organization, as the enter flow saves it. */
    private fun member(user: UserContext) = runBlocking {
        database().organizationsMembersDao().insert(OrganizationsMemberEntity(0, user.userId!!, user.currentOrganization, "7700000000",
            "Anna", "Ivanova", "", "Кассир", "CASHIER", user.permissions.toString()))
    }

    /** A sale receipt of a coffee, kept as the sale receipts screen shows it. */
    private fun coffeeReceipt(activity: MainActivity, user: UserContext): Long = runBlocking {
        activity.viewModel.receiptsRepository.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!).also { c ->
            c.receipt.items = listOf(ReceiptItem(uid = "Coffee", paymentSubject = PaymentSubject.PRODUCT, name = "Coffee", price = BigDecimal("150.00"), quantity = BigDecimal.ONE)
                .also { it.total = it.priceForAllDiscounted })
            c.receipt.total = c.receipt.totalWithDiscount()
            activity.viewModel.receiptsRepository.saveReceipt(c)
        }.id
    }

    /** The receipt shown is paid in cash and goes on to its fiscalization, which sends it to the KKM. */
    private fun sellInCash(activity: MainActivity) {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        payShownReceipt(activity)
        assertTrue(waitFor { destination(activity) == "retailPaymentV2Fragment" })
        tapText(activity, activity.getString(R.string.cash))
        assertTrue(waitFor { destination(activity) == "cashRetailPaymentFragment" })
        val cash = binding<FragmentPaymentRetailCashBinding>(activity)
        cash.amountEditText.setText("150")
        cash.submitButton.press()
    }

    /** A document goes to the organization's printer, reloaded on start. */
    @Test
    fun documentsGoToThePrinter() {
        val user = cashier()
        runBlocking {
            database().printerSettingsDao().insert(PrinterSettingEntity(1L, RecordingPrinter.ARTIFACT_ID, true, user.currentOrganization, null, DeviceVendorInfo("Printer")))
        }
        val activity = startMain(user)
        activity.viewModel.print(PrintDocument(lines = listOf(TextLine(center = TextPart("Shell test line")))), activity, null)
        assertTrue(waitFor { RecordingPrinter.paper.lines.any { it.contains("Shell test line") } })
    }

    /** Exit from the drawer with an open shift closes the shift first, then leaves. */
    @Test
    fun exitClosesTheOpenShift() {
        val user = cashierWithKkm()
        openSession(user, System.currentTimeMillis() - 3600_000L)
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        drawer(activity, R.id.exitDialog, "exitDialog")
        val binding = DataBindingUtil.getBinding<DialogExitBinding>(top(activity).requireView())!!
        assertTrue(waitFor { binding.button.isEnabled })
        idle()
        binding.button.press()
        assertTrue(waitFor { activity.isFinishing })
        assertTrue(session(user)!!.closed != null)
    }

    /** The about screen sends the logs the app wrote (the KKM's connection here) to the server. */
    @Test
    fun aboutSendsTheLogs() {
        val activity = startMain(cashierWithKkm())
        assertTrue(waitFor { activity.isKkmReady })
        drawer(activity, R.id.aboutFragment, "aboutFragment")
        val binding = DataBindingUtil.getBinding<FragmentAboutBinding>(top(activity).requireView())!!
        binding.sendLogButton.press()
        assertTrue(waitFor { backend.store().collection("uploaded_logs").isNotEmpty() })
    }

    /**
     * With geolocation on and the location permission granted, the courier's position
     * that the device reports on start is sent to the server for the organization.
     */
    @Test
    @Config(shadows = [PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun theCourierLocationIsSent() {
        val user = cashier()
        prefs().setBoolean(BoolPref.GEOLOCATION, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        startMain(user)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = manager.getBestProvider(Criteria(), false)!!
        shadowOf(manager).simulateLocation(Location(provider).apply { latitude = 55.75; longitude = 37.62 })
        assertTrue(waitFor { backend.store().collection("locations").isNotEmpty() })
        val sent = backend.store().collection("locations").values.single()
        assertEquals(user.currentOrganization, sent.get("organizationId").asString)
        assertEquals("55.75", sent.get("latitude").asString)
        assertEquals("37.62", sent.get("longitude").asString)
    }

    /**
     * On an MSPOS terminal's first launch the built-in register is added by itself: saved
     * on the server and in Room as the organization's default KKM, and connected.
     */
    @Test
    fun theBuiltInRegisterOfAPosTerminalIsAdded() {
        ShadowBuild.setModel("MSPOS-K")
        val user = cashier()
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady && activity.requireKkmService().kkmInfo?.vendor == MsposKkm.VENDOR })
        val saved = runBlocking { database().kkmSettingsDao().getByOrganizationId(user.currentOrganization!!) }.single()
        assertEquals(MsposKkm.ARTIFACT_ID, saved.artifactId)
        assertTrue(saved.isDefault)
        assertEquals(MsposKkm.FACTORY_NUMBER, saved.info?.sn)
        assertTrue(backend.store().find("kkms", "kkmNumber", MsposKkm.FACTORY_NUMBER).isNotEmpty())
    }

    /**
     * An online order whose payment was interrupted on the fiscalization screen (the KKM failed) is
     * taken up again from its card: the card drops the order's unfinished receipt, the payment
     * starts anew, and the KKM registers the order once, paid in cash.
     */
    @Test
    fun anInterruptedOrderPaymentResumesAtFiscalization() {
        val user = cashier()
        withKkm(user)
        online()
        OnlineOrdersJobsTest.order(backend, 2, "A-2", "DISTRIBUTED", user.login, user.currentOrganization, user.currentTradeOject)
        val first = startMain(user)
        orderAction(first, "A-2")
        assertTrue(waitFor { destination(first) == "paymentAmountsFragment" })
        val amounts = binding<FragmentPaymentAmountsBinding>(first)
        assertTrue(waitFor { amounts.mViewModel?.readyLiveData?.value == true })
        amounts.cancelButton.press()
        EmulatorKkm.counters.failure = "Нет бумаги"
        amounts.confirmButton.press()
        assertTrue(waitFor { destination(first) == "fiscalizationFragment" && texts(first).contains("Повторить") })
        val id = runBlocking { database().receiptsDao().findReceiptByOnlineOrder(2) }!!.id
        // The KKM failed; the app is closed here and started again.
        first.finish()
        idle()
        EmulatorKkm.counters.failure = null
        val before = EmulatorKkm.counters.receipts.size
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        orderAction(activity, "A-2")
        assertTrue(destination(activity), waitFor { destination(activity) == "paymentAmountsFragment" })
        val again = binding<FragmentPaymentAmountsBinding>(activity)
        assertTrue(waitFor { again.mViewModel?.readyLiveData?.value == true })
        again.cancelButton.press()
        again.confirmButton.press()
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(0, BigDecimal("150").compareTo(EmulatorKkm.counters.receipts.last().payments[PaymentType.CASH]))
        assertEquals(listOf("Milk 2"), EmulatorKkm.counters.receipts.last().items.map { it.name })
        assertEquals(before + 1, EmulatorKkm.counters.receipts.size)
        assertTrue(waitFor { runBlocking { database().receiptsDao().findReceiptByOnlineOrder(2) }?.fiscalizationInfo != null })
        assertEquals(null, runBlocking { database().receiptsDao().findReceiptById(id) })
    }

    /** The device is online: the system reports internet on the active network. */
    private fun online() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Opens the cashier's order from the 'my' tab and presses its action button. */
    private fun orderAction(activity: MainActivity, number: String) {
        assertTrue(waitFor { texts(activity).any { it.contains(number) } })
        val list = activity.findViewById<ViewPager2>(R.id.pager)!!.findViewById<RecyclerView>(R.id.orders_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(number) } }.press()
        assertTrue(waitFor { destination(activity) == "onlineOrderFragment" })
        val card = binding<FragmentOnlineOrderBinding>(activity)
        assertTrue(waitFor { card.viewModel?.container?.value != null })
        card.actionButton.press()
    }

    /** The trade object's UTM in full use: the UTM service is started with its address on start. */
    @Test
    fun theUtmServiceStartsForTheTradeObject() {
        val user = cashier()
        runBlocking { database().utmDao().insert(UtmEntity(0, "http://127.0.0.1:8080", "030000000001", null, null, null, null, user.currentTradeOject, UtmUsage.FULLY)) }
        startMain(user)
        assertTrue(waitFor {
            shadowOf(app).allStartedServices.any { it.component?.className == UtmService::class.java.name && it.getStringExtra(UtmService.EXTRA_IP) == "http://127.0.0.1:8080" }
        })
    }

    /**
     * A retail receipt paid by card, whose process was interrupted before fiscalization
     * (the KKM failed, the app closed on the fiscalization screen), is taken up again with the pay button: it goes
     * straight on to fiscalization, the KKM registers the card payment and the card is not charged twice.
     */
    @Test
    fun anInterruptedCardPaymentResumesAtFiscalization() {
        val user = cashierWithKkm()
        runBlocking {
            database().terminalSettingsDao().insert(TerminalSettingEntity(1L, DeskCardTerminal.ARTIFACT_ID, true, user.currentOrganization,
                mutableMapOf(), DeviceVendorInfo(DeskCardTerminal.VENDOR, "POS", "T1")))
        }
        member(user)
        val charged = DeskCardTerminal.operations.size
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val first = startMain(user)
        val id = coffeeReceipt(first, user)
        payShownReceipt(first)
        assertTrue(waitFor { destination(first) == "retailPaymentV2Fragment" })
        EmulatorKkm.counters.failure = "Нет бумаги"
        tapText(first, first.getString(R.string.credit_card))
        assertTrue(waitFor { destination(first) == "fiscalizationFragment" && texts(first).contains("Повторить") })
        assertEquals(charged + 1, DeskCardTerminal.operations.size)
        // The KKM failed; the app is closed here and started again.
        first.finish()
        idle()
        EmulatorKkm.counters.failure = null
        val before = EmulatorKkm.counters.receipts.size
        val activity = startMain(user)
        assertTrue(waitFor { activity.isKkmReady })
        payShownReceipt(activity)
        assertTrue(waitFor { EmulatorKkm.counters.receipts.size > before })
        assertEquals(0, BigDecimal("150.00").compareTo(EmulatorKkm.counters.receipts.last().payments[PaymentType.CARD]))
        assertEquals(charged + 1, DeskCardTerminal.operations.size)
        assertTrue(waitFor { runBlocking { database().receiptsDao().findReceiptById(id) }?.fiscalizationInfo != null })
    }

    /** The sale receipts from the drawer; the pay button of the receipt shown. */
    private fun payShownReceipt(activity: MainActivity) {
        drawer(activity, R.id.receiptsRetailFragment, "receiptsRetailFragment")
        assertTrue(waitFor { top(activity).view != null })
        idle()
        binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
    }

    /** Clicks the visible view that shows the text, as the cashier taps it. */
    private fun tapText(activity: MainActivity, text: String) {
        assertTrue("'$text' not shown in ${texts(activity)}", waitFor { texts(activity).contains(text) })
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.press()
        idle()
    }

    private fun serialReader(type: Class<*>): Any = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == String::class.java) "serial" else null
    }

    /** A USB device as the system hands it on in the attach and detach broadcasts. */
    private fun usbDevice(vendorId: Int, productId: Int): UsbDevice {
        val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder").declaredConstructors.maxByOrNull { it.parameterCount }!!
        builder.isAccessible = true
        var ints = 0
        val args = builder.parameterTypes.map { type ->
            when {
                type == Int::class.javaPrimitiveType -> when (ints++) { 0 -> vendorId; 1 -> productId; else -> 0 }
                type == Boolean::class.javaPrimitiveType -> false
                type == String::class.java -> "usb"
                type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
                else -> null
            }
        }
        val b = builder.newInstance(*args.toTypedArray())
        val build = b.javaClass.declaredMethods.first { it.name == "build" }
        return build.apply { isAccessible = true }.invoke(b, serialReader(build.parameterTypes[0])) as UsbDevice
    }
}

/** Robolectric's device has no Play services: their availability check answers as a phone with them does. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
