/*
 * Turns this device's cash register into a shared one. It registers the register with the
 * fiscal-processing server, consumes receipt ids from the AMQP queues the server assigns, fetches
 * each receipt, fiscalizes it through onRegister and reports the result back. start creates the
 * notification helper and calls connect, which builds the REST API, registers the register, and
 * launches three polling coroutines plus the queue consumer. disconnect cancels them all and then
 * either reconnects (when stopRequested is set) or shows the final status. Successful results are
 * stored locally before upload, and runSyncJob keeps resending them until the server accepts them.
 */
package com.melrinia.cashdesk.android.activity.main.sharedKkm

import android.content.Context
import android.util.Log

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.FiscalProcessingApi
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ProtectedInterceptor
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.DocumentRegistrationResult
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Kkm
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.KkmQueue
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.RegistrationError
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import com.melrinia.cashdesk.android.server.toDocumentRegistrationResult
import com.melrinia.cashdesk.android.utils.SharedKkmUtil
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope

import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ErrorEntity
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ErrorType
import com.melrinia.cashdesk.android.utils.gson
import retrofit2.Call

/**
 * onRegister fiscalizes a document on the local register and returns the fiscal data plus the
 * register parameters. The second part must be non-null, or the receipt is reported as failed.
 */
class SharedKkmWorker(
    private val context: Context,
    private val receiver: SharedKkmReceiver,
    private val userContext: UserContext,
    private val orgId: String,
    private val connectorId: Long,
    private val devicesRepository: DevicesRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val prefs: Prefs,
    private val kkm: Kkm,
    private val scope: CoroutineScope,
    private val logger: Logger,
    private val onRegister: suspend (Document<Receipt>) -> Pair<FiscalizationInfo, KktParametersInfo?>,
) {
    // URL тестового сервера
    private final val testUrl: String = context.getString(R.string.fiscal_processing_test_url)
    // URL рабочего сервера
    private final val prodUrl: String = context.getString(R.string.fiscal_processing_url)

    companion object {

        // Equals the fixed id that SharedKkmNotification posts under, so cancelling it clears the
        // status notification.
        private const val SHARED_KKM_NOTIFICATION_ID = 1

    }

    /**
     * Each job is kept so that disconnect can cancel every coroutine started by connect.
     */
    private var consumerJob: Job? = null
    private var syncJob: Job? = null
    private var checkShareableJob: Job? = null
    private var syncKkmFpJob: Job? = null
    /**
     * When set, the next disconnect clears it and starts connect again instead of only showing
     * status. It is set by the queue-change check and by a 403 in logFailure.
     */
    private var stopRequested:Boolean = false
    /**
     * Message of the last failed connect. While it is non-null, every disconnect shows it with
     * connect and disconnect buttons.
     */
    private var lastError:String? = null

    /**
     * Assigned in connect before the polling jobs and the consumer are launched, since they read
     * it.
     */
    private lateinit var kkmQueue: KkmQueue
    private var connection: Connection? = null
    private var channel: Channel? = null
    private lateinit var fiscalProcessingApi: FiscalProcessingApi
    private lateinit var sharedKkmNotification: SharedKkmNotification

    /**
     * Builds the Retrofit client for the fiscal-processing server with the receiver's token, logs
     * full request and response bodies through logger, and checks the token once before returning.
     */
    private fun createApi(token: String) : FiscalProcessingApi {
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            logger.log(message, false)
        }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val protectedInterceptor = ProtectedInterceptor(token, needAuth = true)

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(protectedInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // The isDebug resource flag selects the test server over the production one. The AMQP host
        // in connect uses the same flag.
        val retrofit = Retrofit.Builder()
            .baseUrl(
                if (context.resources.getBoolean(R.bool.isDebug)) {
                    testUrl
                } else {
                    prodUrl
                }
            )
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(FiscalProcessingApi::class.java)
        // The interceptor needs the finished API to renew the token, so it receives it only after
        // create.
        protectedInterceptor.fiscalProcessingApi = api
        try {
            // Any status other than 200 aborts connect with the error below. An
            // UnknownHostException is swallowed, so an unreachable host does not stop connect at
            // this point.
            if(protectedInterceptor.renewToken() != 200) {
                throw RuntimeException("Некорректный токен Пример Касса")
            }
        } catch(e: UnknownHostException) {
        }
        return api
    }

    /**
     * Runs on IO because connect makes blocking network calls. The helper is created first because
     * disconnect and connect both use it. Any connection left from an earlier start is closed
     * silently before reconnecting.
     */
    fun start() {
        scope.launch(Dispatchers.IO) {
            sharedKkmNotification = SharedKkmNotification(context)
            // Cleared before disconnect so that the clean-up below does not launch a second
            // connect itself.
            stopRequested = false
            disconnect(notifyUnavailable = false)
            connect()
        }
    }

    /**
     * Requires start to have run, since it uses the lateinit notification helper. It cancels all
     * four jobs, then closes the channel and the connection, ignoring close errors from an already
     * broken link.
     */
    fun disconnect(notifyUnavailable: Boolean) {
        consumerJob?.cancel()
        syncJob?.cancel()
        checkShareableJob?.cancel()
        syncKkmFpJob?.cancel()
        try {
            channel?.close()
        } catch (_: Exception) {}
        try {
            connection?.close()
        } catch (_: Exception) {}
        // Request codes 1003 and 1005 differ from the 1001 used below, so each button keeps its
        // own PendingIntent.
        if (lastError != null) {
            val actionStart = sharedKkmNotification.createAction(
                "Подключить",
                R.drawable.ic_kkm_connected,
                "SHARED_KKM_START",
                1003
            )
            val actionStop = sharedKkmNotification.createAction(
                "Отключить",
                R.drawable.ic_kkm_disconnected,
                "SHARED_KKM_STOP",
                1005
            )
            sharedKkmNotification.showNotification(
                "$lastError (${kkm.model})",
                R.drawable.ic_kkm_connection_error,
                false,
                listOf(actionStart, actionStop)
            )
        }

        // Restart path. The flag is consumed here, so one request causes exactly one reconnect.
        if (stopRequested) {
            stopRequested = false
            scope.launch(Dispatchers.IO) {
                connect()
            }
        } else {
            when (notifyUnavailable) {
                true -> {
                    val actionStart = sharedKkmNotification.createAction(
                        "Подключить",
                        R.drawable.ic_kkm_connected,
                        "SHARED_KKM_START",
                        1001
                    )
                    sharedKkmNotification.showNotification(
                        "Недоступна (${kkm.model})",
                        R.drawable.ic_kkm_disconnected,
                        false,
                        listOf(actionStart)
                    )
                }
                false -> Unit
            }

            sharedKkmNotification.cancelNotification(SHARED_KKM_NOTIFICATION_ID)
        }
    }

    /**
     * Order matters. createKkm must return kkmQueue before the AMQP login and the consumer, which
     * read its credentials and queue names. The polling jobs start before the AMQP connection; if
     * that connection fails, disconnect(true) cancels them again.
     */
    private fun connect() {
        try {
            logger.log("Start connecting to FR receipts queue", true)
            // A null token throws here and lands in the outer catch.
            fiscalProcessingApi = createApi(receiver.token!!)
            kkmQueue = fiscalProcessingApi.createKkm(receiver.connectorId, kkm).executeCall()
            syncJob = scope.launch(Dispatchers.IO) { runSyncJob() }
            checkShareableJob = scope.launch(Dispatchers.IO) { runCheckShareableJob() }
            val connectorId = receiver.connectorId
            syncKkmFpJob = scope.launch(Dispatchers.IO) { runSyncKkmFpJob(connectorId) }
            try {
                val factory = ConnectionFactory()
                factory.host =
                    if (context.resources.getBoolean(R.bool.isDebug)) {
                        context.getString(R.string.fiscal_processing_test_amqp_host)
                    } else {
                        context.getString(R.string.fiscal_processing_amqp_host)
                    }
                // 5671 is the standard AMQP-over-TLS port. TLS uses the platform's default
                // SSLContext with hostname verification.
                factory.port = 5671
                factory.virtualHost = "fiscal-processing"
                factory.username = kkmQueue.queueLogin
                factory.password = kkmQueue.queuePassword
                factory.useSslProtocol(SSLContext.getDefault())
                factory.enableHostnameVerification()
                connection = factory.newConnection()
                // A channel left from an earlier connection is closed before the new one replaces
                // it.
                channel?.let {
                    try {
                        it.close()
                    } catch (_: Exception) {
                    }
                }
                val newChannel = connection!!.createChannel()
                // Publisher confirms are turned on. Deliveries are acknowledged manually in
                // handleReceipt and logFailure.
                newChannel.confirmSelect()
                channel = newChannel
                consumerJob = scope.launch(Dispatchers.IO) { runConsumer() }

                sharedKkmNotification.showConnectedNotification(kkm.model)
                Log.d(
                    "SHARED_KKM_WORKER",
                    "SharedKkmWorker запущен"
                )
            } catch (e: Exception) {
                // lastError is recorded before disconnect so that the error status notification
                // can include it.
                lastError = e.message
                e.message?.let { logger.log(it, true) }
                disconnect(true)
                return
            }

        } catch (e: Exception) {
            lastError = e.message

            Log.e(
                "SHARED_KKM_WORKER",
                "Ошибка инициализации SharedKkmWorker: ${e.message}", e
            )
            // After an API or registration failure, a progress notification is shown, then
            // disconnect(true) follows with the lastError status.
            sharedKkmNotification.showNotification(
                "Отключение (${kkm.model})",
                R.drawable.ic_kkm_disconnected,
                true,
                emptyList()
            )
            disconnect(true)
        }
    }

    /**
     * Every five minutes (1000*60*5 ms), re-registers the register and compares its queue list
     * with the one connect subscribed to. Sorting makes the check order-free: [q2, q1] equals [q1,
     * q2], while an added or removed queue triggers a restart through stopRequested. Request
     * errors are only logged, and the loop keeps running.
     */
    private suspend fun runSyncKkmFpJob(connectorId: String?) {
        while (true) {
            if (coroutineContext.isActive.not())
                break
            try {
                val kkmQueue: KkmQueue = fiscalProcessingApi.createKkm(connectorId, kkm)
                    .executeCall()

                if (kkmQueue.receiptQueues?.sorted() != this.kkmQueue.receiptQueues?.sorted()) {
                    stopRequested = true
                    // disconnect also cancels this job, and break leaves the loop while disconnect
                    // launches the new connect.
                    disconnect(false)
                    break
                }


            } catch (e: Exception) {
                Log.e(
                    "SHARED_KKM_WORKER",
                    "Ошибка в launchSyncKkmFpJob: ${e.message}"
                )
                logger.log("Ошибка в launchSyncKkmFpJob: ${e.message}", true)
            }
            delay(1000 * 60 * 5)
        }
    }

    /**
     * Subscribes one consumer per queue on the shared channel. The two-argument basicConsume does
     * not auto-ack, so each delivery stays unacknowledged until handleReceipt or logFailure acks
     * or rejects it. A failed subscription is logged, and the remaining queues are still tried.
     */
    private fun runConsumer() {
        kkmQueue.receiptQueues?.forEach { queue ->
            try {
                channel!!.basicConsume(queue, object : DefaultConsumer(channel) {
                    override fun handleDelivery(
                        tag: String,
                        env: Envelope, props: AMQP.BasicProperties, body: ByteArray
                    ) {
                        // The message body carries the receipt id as UTF-8 text, which is later
                        // parsed as a Long.
                        val receiptId = String(body, Charsets.UTF_8)
                        try {
                            // Processing moves to a coroutine so the AMQP delivery thread returns
                            // at once. Errors inside handleReceipt are handled there.
                            scope.launch(Dispatchers.IO) {
                                handleReceipt(receiptId, env)
                            }
                        } catch (e: Throwable) {
                            Log.e(
                                "SHARED_KKM_WORKER",
                                "Ошибка обработки чека $receiptId",
                                e
                            )
                            // requeue=false: the rejected delivery is not put back on the queue.
                            this@SharedKkmWorker.channel!!.basicReject(env.deliveryTag, false)
                        }
                    }
                })

            } catch (e: Exception) {
                Log.e(
                    "SHARED_KKM_WORKER",
                    "Не удалось подписаться на очередь: $queue",
                    e
                )
            }
        }
    }

    /**
     * Fetches the receipt, acks the delivery, fiscalizes and reports. The ack comes right after
     * the fetch, so later failures never redeliver the message. Registration errors are reported
     * with registrationReceiptFail instead. Only errors raised before the ack, or any 403, reach
     * logFailure, which settles the delivery.
     */
    private suspend fun handleReceipt(receiptId: String, envelope: Envelope) {
        // Tells the outer catch whether this delivery was already acknowledged.
        var acked = false
        try {
            Log.d("SHARED_KKM_WORKER", "Обработка чека с ID: $receiptId")
            logger.log("Обработка чека с ID: $receiptId", true)
            val userContext = this.userContext
            sharedKkmNotification.showNotification(
                "Регистрация чека (${kkm.model})",
                R.drawable.ic_kkm_connected,
                true,
                emptyList()
            )
            // A non-numeric id throws NumberFormatException here, before the ack, and logFailure
            // then rejects the delivery.
            val documentId = receiptId.toLong()
            var receiptDocument: Document<Receipt> =
                fiscalProcessingApi.getReceiptForRegistration(documentId, kkmQueue.kkmId!!)
                    .executeCall()
            Log.d(
                "SHARED_KKM_WORKER",
                "Чек с ID: $receiptId подтвержден"
            )
            logger.log("Чек с ID: $receiptId подтвержден", true)
            channel!!.basicAck(envelope.deliveryTag, false)
            acked = true
            var cashier: Cashier? = receiptDocument.request.cashier
            // A normal receipt without a cashier name gets the current user as cashier. A
            // correction receipt keeps the document's cashier, so one without a cashier fails at
            // cashier!! below and is reported as failed.
            if (receiptDocument.request.correction == null) {
                if (cashier?.name == null) {
                    cashier = Cashier(
                        name = userContext.userForCashdesk,
                        inn = userContext.inn
                    )
                }
            } else {
                // Converts the correction date from "yyyy-MM-dd" text to epoch milliseconds
                // written as a string, parsed in the device's default time zone.
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = receiptDocument.request.correction?.documentDate?.let {
                    dateFormat.parse(it)
                }
                receiptDocument.request.correction?.documentDate = date?.time.toString()
            }
            try {
                SharedKkmUtil.normalizeItemCodes(receiptDocument)
                val result: Pair<FiscalizationInfo, KktParametersInfo?> =
                    onRegister(receiptDocument)

                // total, result.second and cashier must all be non-null. Any null throws into the
                // catch below, and the receipt is reported as failed.
                val documentRegistrationResultEntity =
                    SharedKkmUtil.toRegistrationEntity(
                        result.first,
                        receiptFpId = receiptId,
                        id = kkmQueue.kkmId!!,
                        total = receiptDocument.request.total!!,
                        kktParametersInfo = result.second!!,
                        cashier = cashier!!
                    )
                logger.log(
                    "Входящий чек зарегистрирован с ФД=" + result.first.fiscalInfo?.fd,
                    true
                )
                Log.d(
                    "SHARED_KKM_WORKER",
                    "Входящий чек зарегистрирован с ФД=" + result.first.fiscalInfo?.fd
                )

                // Stored before the upload so runSyncJob can resend the result if this request
                // fails. A successful response deletes it again right away.
                receiptsRepository.documentRegistrationResultsDao.insert(
                    documentRegistrationResultEntity
                )
                try {
                    val response =
                        fiscalProcessingApi.registrationReceiptSuccess(
                            documentId,
                            documentRegistrationResultEntity.toDocumentRegistrationResult()
                        )
                            .execute()
                    if (response.isSuccessful) {
                        receiptsRepository.documentRegistrationResultsDao.deleteByDocumentId(
                            documentId
                        )
                    }

                } catch (e: Throwable) {
                    e.message?.let { logger.log(it, true) }
                }
                sharedKkmNotification.showConnectedNotification(kkm.model)
            } catch (e: Throwable) {
                logger.log("Не удалось зарегистрировать входящий чек", true)
                e.message?.let { logger.log(it, true) }
                // If this report itself fails, the exception reaches the outer catch with acked
                // already true.
                fiscalProcessingApi.registrationReceiptFail(
                    receiptId.toLong(),
                    DocumentRegistrationResult(
                        documentId = receiptId.toLong(),
                        kktId = kkmQueue.kkmId,
                        error = e.message?.let { RegistrationError(it) },
                        isSuccess = false
                    )
                )
                    .executeCall()
                // Only an exception that carries a message produces the error notification.
                e.message?.let {
                    val actionStop = sharedKkmNotification.createAction(
                        "Отключить",
                        R.drawable.ic_kkm_disconnected,
                        "SHARED_KKM_STOP",
                        1004
                    )
                    sharedKkmNotification.showNotification(
                        it,
                        R.drawable.ic_kkm_connection_error,
                        false,
                        listOf(actionStop)
                    )
                }
            }
        } catch (ex: Throwable) {
            // After the ack, only a 403 continues to logFailure, which restarts the connection.
            // Other errors are logged and the connected status is restored.
            if (acked && (ex !is ServerException || ex.code != 403)) {
                ex.message?.let { logger.log(it, true) }
                sharedKkmNotification.showConnectedNotification(kkm.model)
            } else {
                logFailure(ex, receiptId, envelope)
            }
        }
    }

    /**
     * Settles a delivery after a failure. A 404 or any other server code acks it, which drops it.
     * A 403 rejects it, aborts the channel and restarts through stopRequested. A non-server error
     * rejects it without requeue. In every case the connected status is shown again.
     */
    private fun logFailure(ex: Throwable, receiptId: String, envelope: Envelope) {
        ex.message?.let { logger.log(it, true) }
        if (ex is ServerException) {
            when (ex.code) {
                404 -> {
                    logger.log("Чек не найден на сервере: $receiptId.", true)
                    try {
                        channel?.basicAck(envelope.deliveryTag, false)
                    } catch (ex: Throwable) {
                        logger.log("Ошибка при подтверждении 404: ${ex.message}", true)
                    }
                }

                403 -> {
                    try {
                        channel?.basicReject(envelope.deliveryTag, false)
                        channel?.abort()
                    } catch (ex: Throwable) {
                        ex.message?.let { logger.log(it, true) }
                    }
                    stopRequested = true
                    disconnect(false)
                }

                else -> {
                    try {
                        channel?.basicAck(envelope.deliveryTag, false)
                    } catch (ex: Throwable) {
                        logger.log("Ошибка при ack: ${ex.message}", true)
                    }
                }
            }
        } else {
            try {
                channel?.basicReject(envelope.deliveryTag, false)
            } catch (ex: Throwable) {
                ex.message?.let { logger.log(it, true) }
            }
        }
        sharedKkmNotification.showConnectedNotification(kkm.model)
    }

    /**
     * Every five seconds, resends each stored registration result as a success or a failure
     * according to its isSuccess flag, and deletes it once the server answers with a 2xx. Per-item
     * errors are logged and skipped. An error while reading the DAO ends the loop for good.
     */
    private suspend fun runSyncJob() {

        while (true) {

            if (coroutineContext.isActive.not()) {
                break
            }

            try {
                val list = receiptsRepository.documentRegistrationResultsDao.getAll()
                    .map { it.toDocumentRegistrationResult() }
                list.forEach { result ->
                    try {
                        val response =
                            if (result.isSuccess) {
                                result.documentId?.let {
                                    fiscalProcessingApi.registrationReceiptSuccess(
                                        it,
                                        result
                                    )
                                }
                            } else {
                                result.documentId?.let {
                                    fiscalProcessingApi.registrationReceiptFail(
                                        it,
                                        result
                                    )
                                }
                            }
                                ?.execute()
                        // A null documentId makes no call and yields a null response, which is
                        // logged as a send error while the row is kept.
                        if (response != null && response.isSuccessful) {
                            result.documentId?.let {
                                receiptsRepository.documentRegistrationResultsDao.deleteByDocumentId(it)
                            }
                        } else {
                            Log.d(
                                "SHARED_KKM_WORKER",
                                "Ошибка отправки результата фискализации: " + response?.message()
                            )
                            logger.log(
                                "Ошибка отправки результата фискализации: "
                                        + response?.message(), true
                            )
                        }

                    } catch (e: Exception) {
                        Log.d(
                            "SHARED_KKM_WORKER",
                            "Ошибка при обработке результата регистрации: " + e.message
                        )
                        logger.log(
                            "Ошибка при обработке результата регистрации: " + e.message,
                            true
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("SHARED_KKM_WORKER", "Ошибка в цикле синхронизации: ${e.message}")
                logger.log("Ошибка в цикле синхронизации: ${e.message}", true)
                break
            }
            delay(1000 * 5)
        }
    }

    /**
     * Every ten minutes, asks devicesRepository for the shared receiver. The result is unused;
     * only a thrown exception matters, and it disconnects with the unavailable status.
     */
    private suspend fun runCheckShareableJob() {
        while (true) {

            if (coroutineContext.isActive.not())
                break

            try {
                devicesRepository.getSharedKkmReceiver(connectorId, orgId)
            } catch (e: Exception) {
                Log.e(
                    "SHARED_KKM_WORKER",
                    "Ошибка в launchCheckShareableJob: ${e.message}"
                )
                logger.log("Ошибка в launchCheckShareableJob: ${e.message}", true)
                // disconnect cancels this job, so the delay below ends it.
                disconnect(true)
            }
            delay(1000 * 60 * 10)
        }
    }

}

/**
 * Выполняет Retrofit-вызов синхронно и возвращает тело ответа.
 * Бросает ServerException при отказе в доступе или отсутствии ресурса,
 * иначе Exception с сообщением об ошибке.
 */
internal fun <T : Any> Call<T>.executeCall(): T {
    // Blocking call; every caller in this file runs it on Dispatchers.IO.
    val response = execute()
    // A 2xx response without a body is also treated as an error.
    if (response.isSuccessful) return response.body() ?: throw Exception("Пустое тело ответа")
    if (response.code() == 403) throw ServerException(response.code())
    if (response.code() == 404) throw ServerException(404)

    // The error body can be read only once. A body whose type is ACCESS_ERROR becomes a
    // ServerException with the actual status; for example, a 401 with that type gives
    // ServerException(401), which logFailure acks like other codes.
    val errBody = response.errorBody()?.string()
    if (!errBody.isNullOrEmpty()) {
        val errorEntity = gson.fromJson(errBody, ErrorEntity::class.java)
        if (errorEntity.type == ErrorType.ACCESS_ERROR) throw ServerException(response.code())
        if (!errorEntity.message.isNullOrBlank()) throw Exception(errorEntity.message)
    }
    // Without a usable error body, the HTTP reason phrase becomes the message.
    throw Exception(response.message())
}
