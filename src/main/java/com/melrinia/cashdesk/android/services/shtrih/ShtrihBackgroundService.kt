package com.melrinia.cashdesk.android.services.shtrih

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LifecycleService
import api.FiscalizationService
import app.cashdesk.io.FiscalRecord
import app.cashdesk.io.ShtrihReceipt
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.repository.ShtrihReceiptsRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.Consumer
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.ListenerDriver
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.PacketData
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.Tracer
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.math.BigDecimal
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The background service that stands in for a Shtrih cash register towards other apps on the
 * device: it keeps the receipts they register through [shtrihReceiptsRepository] for the user
 * of [userContext]. It runs from start until it is stopped.
 */
@AndroidEntryPoint(LifecycleService::class)
class ShtrihBackgroundService : Hilt_ShtrihBackgroundService(), Consumer {

    @Inject
    lateinit var shtrihReceiptsRepository: ShtrihReceiptsRepository

    @Inject
    lateinit var userContext: UserContext

    /** The receipt the host is building, from its first item or TLV until it is closed or cancelled. */
    @Volatile
    var receipt: ShtrihReceipt? = null

    /** Fiscal documents issued through this service, by FD number. */
    val fiscalRecords = ConcurrentHashMap<Long, FiscalRecord>()

    /** Mark code checks of the open receipt, by the code as sent. */
    val markInfos = ConcurrentHashMap<String, ShtrihMarkCheckInfo>()

    /** The operator name the host wrote into table 2. */
    @Volatile
    var adminName: String? = null

    /** What the connected register reported about itself at the last state refresh. */
    @Volatile
    var kkmInfo: KkmInfo? = null

    @Volatile
    private var kkmState: KkmCurrentState? = null

    @Volatile
    private var shiftOpen = false

    private var kkmService: KkmService? = null
    @Volatile
    private var serverSocket: ServerSocket? = null

    @Volatile
    private var destroyed = false

    private val kkmConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            kkmService = (service as KkmService.LocalBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            kkmService = null
        }
    }

    /** Writes the exchange with the host to the log. */
    private val tracer = object : Tracer {
        override fun traceInput(bytes: ByteArray) {
            Log.d(tag(), "<- " + ByteUtils.toHexString(bytes))
        }

        override fun traceOutput(bytes: ByteArray) {
            Log.d(tag(), "-> " + ByteUtils.toHexString(bytes))
        }

        override fun trace(msg: String) {
            Log.d(tag(), msg)
        }
    }

    /** Shift state and fiscal document number as the Shtrih commands report them. */
    data class State(val shiftNumber: Long, val lastFdNumber: Long?)

    /** Registration data of the register (table 18, fiscalization totals). */
    data class Registration(
        val ownerName: String?,
        val address: String?,
        val place: String?,
        val email: String?,
        val ofdName: String?,
        val ofdInn: String,
        val ftsSite: String?,
        val fiscalDocumentDate: String,
        val fiscalDocumentNumber: Long,
        val fiscalSign: Long,
        val workMode: Int,
        val reasons: List<Int>
    )

    /** The OFD connection of the register (table 19). */
    data class OfdInfo(val addr: String?, val port: Long?, val interval: Long?)

    override fun onCreate() {
        super.onCreate()
        FiscalizationService.repository = shtrihReceiptsRepository
        bindService(Intent(this, KkmService::class.java), kkmConnection, Context.BIND_AUTO_CREATE)
        val port = getString(R.string.shtrih_emulator_port).toInt()
        // Each host connection is served by its own listener thread.
        Thread({
            try {
                ServerSocket(port).use { server ->
                    serverSocket = server
                    if (destroyed) server.close()
                    while (!server.isClosed) {
                        ListenerDriver(server.accept(), tracer, this).start()
                    }
                }
            } catch (e: IOException) {
                tracer.trace("Сервер эмулятора Штрих остановлен: " + e.message)
            }
        }, "shtrih-emulator").start()
    }

    override fun onDestroy() {
        destroyed = true
        try {
            serverSocket?.close()
        } catch (ignored: IOException) {
        }
        unbindService(kkmConnection)
        if (FiscalizationService.repository === shtrihReceiptsRepository) {
            FiscalizationService.repository = null
        }
        super.onDestroy()
    }

    /** Answers one command of the host; commands are applied one at a time. */
    @Synchronized
    override fun consume(packetData: PacketData): Map<String, Any?> = runBlocking {
        ApplyCommandCoroutine(packetData, this@ShtrihBackgroundService).invokeSuspend()
    }

    fun tag(): String = "ShtrihBackgroundService"

    fun isShiftOpen(): Boolean = shiftOpen

    fun setShiftFlag(open: Boolean) {
        shiftOpen = open
    }

    fun currentState(): State? =
        kkmState?.let { State(it.shiftNumber ?: 0L, fiscalRecords.keys.maxOrNull()) }

    /** The register reports no registration document through the app's KKM interface. */
    fun registrationResult(): Registration? = null

    /** The register reports no OFD connection through the app's KKM interface. */
    fun ofdInfo(): OfdInfo? = null

    fun savedCashierName(): String? = adminName

    fun resetReceipt() {
        markInfos.clear()
    }

    fun sumOf(params: PacketData, name: String): BigDecimal =
        params.params[name] as? BigDecimal ?: BigDecimal.ZERO

    /** Runs [action] with the connected register on the KKM service's worker. */
    private suspend fun <T> withKkm(action: (KkmInterface) -> T): T {
        val service = kkmService ?: throw IllegalStateException("ККМ не подключена")
        return suspendCancellableCoroutine { continuation ->
            service.execute({ kkm, _ ->
                continuation.resume(action(kkm))
            }, { error, _ ->
                continuation.resumeWithException(error)
            })
        }
    }

    /** Reads the register's shift state and info again. */
    suspend fun refreshState() {
        val state = withKkm { it.collectKkmState() }
        kkmState = state
        shiftOpen = state.shiftOpen
        kkmInfo = kkmService?.kkmInfo
    }

    /** Opens or closes the register's shift for the host's operator. */
    suspend fun performShiftCommand(open: Boolean): ShiftResult? =
        withKkm { it.shift(Cashier(name = adminName ?: userContext.fio()), open) }

    /** Drops the check results of a receipt that is gone. */
    fun prepareMarkCheck() {
        if (receipt == null) markInfos.clear()
    }

    /** Checks the mark code on the register; the result code is the app's mark code status. */
    suspend fun checkMark(info: ShtrihMarkCheckInfo): ShtrihMarkCheckInfo? {
        val item = ReceiptItem(rawCode = String(info.kmRaw), code = String(info.kmRaw))
        var status: MarkCodeStatus? = null
        withKkm {
            it.validateMarkCodes(listOf(item), ReceiptType.SALE, AtomicBoolean(false),
                { _, result -> status = result }, { false }, true)
        }
        return info.copy(reqResult = (status ?: MarkCodeStatus.NOT_CHECKED).code)
    }

    /**
     * Stores the host's receipt as the app's receipt and registers it on the connected register.
     * Null when the register did not fiscalize it.
     */
    suspend fun fiscalize(source: ShtrihReceipt): Pair<ReceiptContainerEntity, FiscalizationInfo>? {
        val receipt = ShtrihUtils.toReceipt(source, userContext.fio())
        val entity = shtrihReceiptsRepository.createReceipt(
            receipt.type, userContext.requiredOrgId(), userContext.requiredToId(), receipt)
        val info = withKkm { it.register(receipt, true) }
        if (info.fiscalInfo == null) return null
        return entity to info
    }

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, ShtrihBackgroundService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, ShtrihBackgroundService::class.java))
        }
    }
}
