package com.melrinia.cashdesk.android.server

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.DisplayWebServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptIdAndCashierInfoContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer
import com.melrinia.cashdesk.android.rest.bean.web_server.UserInfoContainer
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.nanohttpd.protocols.http.request.Method as RequestMethod
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.UUID

/**
 * The HTTP engine of the local web server. A buyer screen or another cash desk on the network
 * sends a request; it becomes a ServerAction on ServerState.events under a fresh uuid, and the
 * answer that ServerController emits under that uuid on ServerState.actions goes back as JSON.
 * A path without a route goes to the backend as ServerAction.UnhandledRequest.
 */
class LocalWebServer(
    private val serverState: ServerState,
    host: String,
    port: Int,
    private val timeoutMillis: Long
) : NanoHTTPD(host, port) {

    private val gson = Gson()

    override fun serve(session: IHTTPSession): Response {
        val uuid = UUID.randomUUID().toString()
        val action = try {
            route(session, session.uri.trimEnd('/'), uuid)
        } catch (e: Exception) {
            return answer(400, error(e.message ?: e.javaClass.simpleName))
        }
        val result = runBlocking {
            withTimeoutOrNull(timeoutMillis) {
                serverState.actions
                    .onSubscription { serverState.events.emit(action) }
                    .first { it.uuid() == uuid }
            }
        }
        return when (result) {
            null -> answer(504, error("No answer"))
            is ViewModelAction.Success -> answer(200, gson.toJson(result.data))
            is ViewModelAction.Error -> answer(500, error(result.message))
            is ViewModelAction.RawResponse -> answer(result.statusCode, result.body.orEmpty())
            is ViewModelAction.Init -> answer(202, "{}")
        }
    }

    private fun route(session: IHTTPSession, path: String, uuid: String): ServerAction {
        val method = RequestMethod.values().firstOrNull { it.name == session.method.name }
        val params = session.parms
        if (method == RequestMethod.POST && path == "/buyer_screen") {
            return ServerAction.UpdateBuyerScreen(uuid, ByteArrayInputStream(body(session)), session.headers["content-type"])
        }
        val body = body(session).toString(Charsets.UTF_8)
        val segments = path.split('/').drop(1)
        val last = segments.lastOrNull()
        return when ("$method $path") {
            "GET /ping" -> ServerAction.Ping(uuid)
            "GET /mode" -> ServerAction.GetSelectedMode(uuid)
            "POST /mode" -> ServerAction.ChangeMode(appMode(json(body).get("mode").asString), uuid)
            "GET /organizations" -> ServerAction.GetOrganizations(uuid)
            "POST /organization" -> ServerAction.SelectOrganization(gson.fromJson(body, AlfaBoxedKkmContainer::class.java), uuid)
            "GET /trade_objects" -> ServerAction.GetTradeObjects(params["organizationId"], uuid)
            "POST /trade_object" -> ServerAction.SelectTradeObject(json(body).get("tradeObjectId").asString, uuid)
            "GET /profile" -> ServerAction.GetProfile(uuid)
            "GET /sync" -> ServerAction.GetSync(uuid)
            "POST /sync/refs" -> ServerAction.SyncRefs(params["vatDate"]?.toInt() ?: 0, params["unitDate"]?.toInt() ?: 0, uuid)
            "POST /sync/cdn" -> ServerAction.SyncCdn(body, uuid)
            "POST /sync/workplace" -> ServerAction.SyncWorkplace(uuid)
            "POST /sync/templates" -> ServerAction.SyncReceiptTemplates(uuid)
            "GET /calretec/page" -> ServerAction.GetFilteredCalretecPage(params["filter"], uuid)
            "POST /receipt" -> ServerAction.Receipt(receipt(body), uuid)
            "POST /receipt/cancel" -> ServerAction.ReceiptCancel(receipt(body), params["cross"].toBoolean(), uuid)
            "POST /receipt/display" -> ServerAction.DisplayReceiptItems(gson.fromJson(body, DisplayWebServerContainer::class.java), uuid)
            "POST /marks/check" -> ServerAction.CheckMarkCodes(gson.fromJson<List<ReceiptItem>>(body, object : TypeToken<List<ReceiptItem>>() {}.type), uuid)
            "POST /payment" -> ServerAction.ProcessPayment(receipt(body), uuid)
            "POST /fiscalization" -> ServerAction.Fiscalization(gson.fromJson(body, ReceiptIdAndCashierInfoContainer::class.java), uuid)
            "POST /fiscalization/postpone" -> ServerAction.FiscalizationPostpone(receipt(body), uuid)
            "POST /print" -> ServerAction.PrintReceipt(receipt(body), uuid)
            "POST /reports" -> ServerAction.DisplayReports(gson.fromJson(body, UserInfoContainer::class.java), uuid)
            "GET /settings" -> ServerAction.DisplaySettings(uuid)
            "POST /kkm/connect" -> ServerAction.ConnectKkm(uuid)
            "GET /calretec" -> ServerAction.GetCalretec(params["organizationId"], params["parentId"]?.toLong(), uuid)
            "GET /calretec/filtered" -> ServerAction.GetFilteredCalretec(params["filter"], uuid)
            "GET /calretec/focused" -> ServerAction.ReadFocusedCalretec(uuid)
            "POST /calretec/deferred" -> ServerAction.ReadDeferredCalretec(gson.fromJson(body, List::class.java), uuid)
            "POST /calretec/variant_quantities" -> ServerAction.GetVariantQuantities(gson.fromJson(body, List::class.java), uuid)
            "GET /features" -> ServerAction.ReadFeatureList(params["organizationId"], uuid)
            "GET /contractors" -> ServerAction.ReadContractors(params["organizationId"], uuid)
            "GET /tax_systems" -> ServerAction.GetTaxSystems(uuid)
            "GET /workplace_id" -> ServerAction.GetWorkplaceId(uuid)
            "GET /sbp/available" -> ServerAction.IsSbpAvailable(uuid)
            "GET /scanner/replace_symbols" -> ServerAction.ReplaceSymbolsInScanner(uuid)
            "GET /internet_settings" -> ServerAction.InternetSettingsMode(uuid)
            "DELETE /receipt" -> ServerAction.DeleteCurrentReceipt(uuid)
            "POST /receipt/info/close" -> ServerAction.CloseReceiptInfo(uuid)
            "POST /error" -> ServerAction.ShowError(body, uuid)
            "GET /receipts" -> ServerAction.GetReceiptsPage(params["organizationId"], params["limit"]?.toInt() ?: Int.MAX_VALUE,
                params["offset"]?.toInt() ?: 0, params["sortVariable"], params["sortAscending"].toBoolean(), params["cashierUserId"],
                params["beginDate"], params["endDate"], params["receiptStatus"], params["receiptType"], params["paymentType"],
                params["cardTerminalProvider"], uuid)
            else -> when {
                method == RequestMethod.GET && segments.size == 2 && segments[0] == "receipts" -> ServerAction.GetReceiptById(last!!.toLong(), uuid)
                method == RequestMethod.GET && segments.size == 2 && segments[0] == "settings" -> ServerAction.GetSetting(last, uuid)
                method == RequestMethod.GET && segments.size == 3 && segments[0] == "calretec" -> when (segments[1]) {
                    "barcode" -> ServerAction.SearchByBarcode(params["organizationId"], last, uuid)
                    "gtin" -> ServerAction.SearchByGtin(params["organizationId"], last, uuid)
                    "plu" -> ServerAction.SearchByPluCode(params["organizationId"], last, uuid)
                    "group" -> ServerAction.GetNomenclatureGroup(last!!.toInt(), uuid)
                    "filtered" -> ServerAction.GetFilteredCalretecByGroup(last!!.toInt(), params["filter"], uuid)
                    "id" -> ServerAction.GetNomenclature(last!!.toInt(), uuid)
                    else -> unhandled(method, session, body, uuid)
                }
                else -> unhandled(method, session, body, uuid)
            }
        }
    }

    /** The backend's path is taken relative to the app's base URL. */
    private fun unhandled(method: RequestMethod?, session: IHTTPSession, body: String, uuid: String) =
        ServerAction.UnhandledRequest(method, session.uri.removePrefix("/"), session.headers, body.ifEmpty { null }, session.parms, uuid)

    private fun body(session: IHTTPSession): ByteArray {
        val length = session.headers["content-length"]?.toIntOrNull() ?: return ByteArray(0)
        val bytes = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = session.inputStream.read(bytes, read, length - read)
            if (n < 0) break
            read += n
        }
        return bytes
    }

    private fun receipt(body: String) = gson.fromJson(body, ReceiptServerContainer::class.java)

    private fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    private fun appMode(name: String): AppMode = when (name) {
        "Cashier" -> AppMode.Cashier
        "Terminal" -> AppMode.Terminal
        "Customer" -> AppMode.Customer
        else -> throw IllegalArgumentException("Unknown mode $name")
    }

    private fun error(message: String) = gson.toJson(mapOf("error" to message))

    private fun answer(code: Int, json: String): Response =
        newFixedLengthResponse(Response.Status.lookup(code) ?: Code(code), "application/json; charset=utf-8", json)

    private class Code(private val code: Int) : Response.IStatus {
        override fun getRequestStatus() = code
        override fun getDescription() = "$code"
    }

    private fun ViewModelAction<*>.uuid(): String? = when (this) {
        is ViewModelAction.Success -> uuid
        is ViewModelAction.Error -> uuid
        is ViewModelAction.Init -> uuid
        is ViewModelAction.RawResponse -> uuid
    }

    companion object {
        /**
         * Listens on the host and port of the settings while the scope lives. A port that is taken
         * leaves the device without its server; the app goes on.
         */
        fun start(context: Context, serverState: ServerState, scope: CoroutineScope) {
            val server = LocalWebServer(
                serverState,
                context.getString(R.string.web_server_host),
                context.resources.getInteger(R.integer.web_server_port),
                context.resources.getInteger(R.integer.web_server_answer_timeout_seconds) * 1000L
            )
            try {
                server.start(SOCKET_READ_TIMEOUT, true)
                scope.coroutineContext.job.invokeOnCompletion { server.stop() }
            } catch (e: IOException) {
                Log.e("WEBSERVER_LOG", "The web server did not start: " + e.message)
            }
        }
    }
}
