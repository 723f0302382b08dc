package com.melrinia.cashdesk.android.activity.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.sharedKkm.SharedKkmWorker
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmData
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Kkm
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the main screen's state and shares the local web-server cash register with other devices
 * through a SharedKkmWorker.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val userContext: UserContext,
    private val devicesRepository: DevicesRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val prefs: Prefs,
    private val logger: Logger,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    val dialogEvent = MutableLiveData<Event<Any>>()
    private var sharedKkmWorker: SharedKkmWorker? = null

    /**
     * Three nested catches keep the failures apart. A failed cash-register read skips sharing but
     * still refreshes the local device. Setup failures before that skip everything.
     */
    private suspend fun connectWebserverKkm() {
        try {
            val isShared = applyWorkplaceProperties()
            val kkmService: KkmService = devicesRepository.initWebServerCores(
                kkmDeviceId = null,
                orgId = userContext.requiredOrgId(),
                isShared = isShared
            )

            try {
                // Turns the callback-based execute into a suspend call. The error callback drops
                // the original throwable, so only the fixed IOException reaches the catch below.
                val data: KkmData = suspendCancellableCoroutine { continuation ->
                    kkmService.execute(
                        { connection: KkmInterface, kkmSetting: DeviceSetting ->
                            val kkmInfo = connection.kkmInfo()
                            val kkmState = connection.collectKkmState()

                            // These preferences are written before resuming, so the FACTORY_NUMBER
                            // check below can already see them.
                            prefs.setString(StringPref.LOCAL_FACTORY_NUMBER, kkmInfo.kkmNumber!!)
                            prefs.setString(StringPref.LOCAL_FN, kkmInfo.fiscalStorageNumber)

                            continuation.resume(
                                KkmData(
                                    kkmInfo, kkmState.shiftOpen, kkmSetting.id
                                )
                            )
                        }, { th: Throwable, errorMessage: String ->
                            continuation.resumeWithException(IOException("Не удалось получить данные с кассы"))
                        }
                    )
                }

                val receiver: SharedKkmReceiver = PlainUtils.getSharedKkmReceiver(data)

                try {
                    // The dialog event is posted before the organization lookup, so it fires even
                    // if sharing then fails.
                    dialogEvent.postValue(Event(Any()))

                    val organization =
                        organizationRepository.getOrganization(userContext.currentOrganization!!)

                    val kkmId: Long = data.kkmId!!

                    val kkm = Kkm(
                        data.kkmInfo.vendor,
                        data.kkmInfo.model,
                        data.kkmInfo.kkmNumber,
                        "NONE",
                        organization.inn,
                        data.kkmInfo.regNumber,
                        data.kkmInfo.fiscalStorageNumber?.toLong(),
                        0,
                        data.kkmInfo.fnEndDate,
                        ffdVersion = "1.05",
                        shiftOpen = data.shiftOpen
                    )

                    // The worker runs in viewModelScope, so its coroutines are cancelled when this
                    // ViewModel is cleared.
                    sharedKkmWorker = SharedKkmWorker(
                        context = context,
                        sharedKkmReceiver = receiver,
                        userContext = userContext,
                        orgId = userContext.requiredOrgId(),
                        kkmDeviceId = kkmId,
                        devicesRepository = devicesRepository,
                        receiptsRepository = receiptsRepository,
                        prefsProvider = prefs,
                        kkm = kkm,
                        scope = viewModelScope,
                        logger = logger,
                        kkmServiceProvider = { document: Document<Receipt> ->
                            kkmService.executeSuspending(context,
                                { connection: KkmInterface, _: DeviceSetting ->
                                    val items = document.request.items.filter {
                                        // Only items that carry a raw code need mark-code
                                        // validation.
                                        !it.rawCode.isNullOrEmpty()
                                    }

                                    // Mark codes are validated only for FFD 1.2 registers and only
                                    // when at least one such item exists. This happens before
                                    // registration so that a rejected code stops the receipt.
                                    if (items.isNotEmpty() && connection.kkmInfo().ffdVersion == FFDVersion.V_1_2) {
                                        connection.validateMarkCodes(
                                            items, document.request.type, AtomicBoolean(),
                                            receiptItemsHolder(items),
                                            validationDialogCallback(document),
                                            true
                                        )
                                    }

                                    val fiscalizationInfo =
                                        connection.register(document.request, false)
                                    // Without the parameters the document fails here, after
                                    // registration has already been attempted.
                                    val kktParameters = connection.kktParameters
                                        ?: throw java.lang.IllegalStateException("Не удалось получить параметры ККТ")
                                    fiscalizationInfo to kktParameters
                                })
                        }
                    )

                    // Sharing errors are logged, not rethrown, so the local refresh below still
                    // runs.
                    sharedKkmWorker!!.start()
                } catch (e: Exception) {
                    logger.log("Ошибка Расшаривания кассы: ${e.message}", true)
                }
            } catch (e: Exception) {
                logger.log("Ошибка: ${e.message}", true)
            }

            // The stored factory number may come from an earlier run, so the refresh can happen
            // even when this connection failed.
            if (prefs.getString(StringPref.LOCAL_FACTORY_NUMBER) != null) {
                devicesRepository.refreshLocalKkm()
            }
        } catch (e: Exception) {
            log("Ошибка: ${e.message}", "WEBSERVER_CASHIER_MODE")
        }
    }
}
