/*
 * Runs a local web server on the device and turns each request it reports into work on this
 * device. start() launches LocalWebServer with the shared ServerState and coroutine scope, then
 * collects ServerState.events and sends each ServerAction to its handler. Handlers answer by
 * emitting a ViewModelAction, tagged with the request's uuid, into the same ServerState. Requests
 * run in one of three ways: joined before the next event is read, launched and left running, or
 * launched with failures turned into error answers. ServerUiHandler carries the UI side, such as
 * mode changes and error display, and must be set before start().
 */
package com.melrinia.cashdesk.android.server

import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.nanohttpd.protocols.http.request.Method
import retrofit2.Response
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * Hilt keeps one instance per activity-retained component, so the scope, the uiHandler and the
 * server started by start() outlive configuration changes of the activity.
 */
@ActivityRetainedScoped
class ServerController @Inject constructor(
    @ApplicationContext
    val context: Context,
    val serverState: ServerState,
    val userContext: UserContext,
    val appModeRepository: AppModeRepository,
    val devicesRepository: DevicesRepository,
    val profileRepository: ProfileRepository,
    val backendApi: BackendApi,
    appModeManager: AppModeManager,
    val organizationRepository: OrganizationRepository,
    val workplaceRepository: WorkplaceRepository,
    val receiptsRepository: ReceiptsRepository,
    val crptRepository: CrptRepository,
    val referencesRepository: ReferencesRepository,
    val prefs: Prefs,
    val screenContentRepository: ScreenContentRepository,
    val nomenclatureRepository: CalretecRepository,
    val scannersRepository: ScannersRepository,
    val contractorRepository: ContractorRepository
) {

    /**
     * Must be assigned before start(), which checks it. Mode changes, KKM setup, error display and
     * the ServerStarted result all go through it.
     */
    lateinit var uiHandler: ServerUiHandler

    /**
     * The SupervisorJob lets one failed request coroutine fail alone, so its siblings and later
     * requests keep running. Dispatchers.IO suits the database and network calls the handlers
     * make.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Attached to the request coroutines so that an uncaught failure is logged under this class's
     * simple name instead of reaching the thread's default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(javaClass.simpleName, throwable.message, throwable)
    }

    /**
     * Suspends for as long as the event flow is collected, so callers should run it in a coroutine
     * they can cancel.
     */
    suspend fun start() {
        // Fails with IllegalStateException before any server is started when uiHandler has not
        // been set.
        check(::uiHandler.isInitialized) {
            "ServerUiHandler must be set before calling start()"
        }
        // The server is started before collecting begins, with this controller's scope, so the
        // server's own work shares the scope's lifetime.
        LocalWebServer.start(context, serverState, scope)
        // Each event is handled inside this collector, and the dispatch style sets the order.
        // executeAction* and ChangeMode join their coroutine, so the next event waits until they
        // finish. launchWithReply and plain scope.launch return at once, so their answers can
        // arrive after those of later requests.
        serverState.events.collect { event ->
            when (event) {
                is ServerAction.ChangeMode -> handleChangeModeRequest(event, this@ServerController)
                is ServerAction.GetCalretec -> launchWithReply(event.uuid) {
                    // Under launchWithReply, a thrown exception such as a missing trade object
                    // becomes an Error answer carrying this uuid.
                    handleGetCalretec(event)
                }
                is ServerAction.GetNomenclature -> scope.launch {
                    // Plain launch with no handler or reply wrapper: a failure here emits no
                    // answer from this code.
                    handleGetNomenclature(event)
                }
                is ServerAction.GetOrganizations -> launchWithReply(event.uuid) {
                    // Runs concurrently with later requests; any exception becomes an Error answer
                    // for event.uuid.
                    handleGetOrganizations(event)
                }
                is ServerAction.GetTradeObjects -> launchWithReply(event.uuid) {
                    // Same wrapper as above: the answer or the error goes out under event.uuid.
                    handleGetTradeObjects(event)
                }
                is ServerAction.WifiInfo -> uiHandler.handleResult(
                    WebServerViewModelResult.ServerStarted(event.ip as String, event.alfaBoxedKkmContainer as AlfaBoxedKkmContainer?)
                )
                is ServerAction.Ping -> serverState.emit(ViewModelAction.Success(Unit, event.uuid as String?))
                is ServerAction.ProcessPayment -> scope.launch {
                    // Receives the controller's scope, so any work it starts is tied to the
                    // server's lifetime.
                    handleProcessPayment(scope)
                }
                is ServerAction.SelectOrganization -> executeActionWithResult {
                    // The answer is emitted inside the handler, and the collector waits until it
                    // is done.
                    handleSelectOrganizationRequest(event)
                }
                is ServerAction.SelectTradeObject -> {
                    // The current trade object is cleared synchronously in the collector, before
                    // the selection coroutine starts, so no request read later sees the old trade
                    // object.
                    userContext.setCurrentTradeOject(null)
                    executeActionWithResult {
                        handleSelectTradeObjectRequest(event)
                    }
                }
                is ServerAction.Init -> {}
                is ServerAction.ConnectKkm -> scope.launch {
                    // Not joined: the collector moves on while the KKM setup is handed to the UI.
                    handleConnectKkm(event)
                }
                is ServerAction.GetSetting -> executeActionWithResult {
                    // Joined, so a settings read completes before the next request is taken.
                    handleGetSetting(event)
                }
                is ServerAction.GetProfile -> launchWithReply(event.uuid) {
                    // The profile lookup fails when no user is signed in; the wrapper turns that
                    // into an Error answer.
                    handleGetProfile(event)
                }
                is ServerAction.GetSync -> launchWithReply(event.uuid) {
                    // A sync can be long, and it runs without blocking the collector; its failure
                    // is answered as an Error.
                    handleGetSync(event)
                }
                is ServerAction.GetSelectedMode -> executeActionWithResult {
                    // Joined; the handler emits the answer itself under the request's uuid.
                    handleGetSelectedModeRequest(event)
                }
                is ServerAction.ShowError -> scope.launch {
                    // Not joined; showing the error and acknowledging it happen off the collector.
                    handleError(event)
                }
                is ServerAction.UnhandledRequest -> executeActionWithResult {
                    // The proxied backend answer, or an Error made from a failed call, is emitted
                    // under the request's uuid.
                    serverState.emit(handleUnhandledRequest(event) as ViewModelAction<*>)
                }
                is ServerAction.Receipt -> executeActionSilent {
                    // Any answer comes from the handler itself, because executeActionSilent
                    // ignores the block's return value.
                    handleReceiptRequest(event)
                }
                is ServerAction.ReceiptCancel -> executeActionSilent {
                    handleReceiptCancelRequest(event)
                }
                is ServerAction.DisplayReceiptItems -> executeActionSilent {
                    handleDisplayReceiptItemsRequest(event)
                }
                is ServerAction.DeleteCurrentReceipt -> executeActionSilent {
                    // Joined like the other receipt actions, so receipt changes are applied in the
                    // order the requests came.
                    handleDeleteCurrentReceiptRequest(event)
                }
                is ServerAction.CheckMarkCodes -> executeActionSilent {
                    handleCheckMarkCodesRequest(event)
                }
                is ServerAction.DisplayReports -> executeActionSilent {
                    handleDisplayReportsRequest(event)
                }
                is ServerAction.DisplaySettings -> executeActionSilent {
                    handleDisplaySettingsRequest(event)
                }
                is ServerAction.PrintReceipt -> executeActionSilent {
                    handlePrintReceipt(event)
                }
                is ServerAction.InternetSettingsMode -> executeActionSilent {
                    handleInternetSettingsMode(event)
                }
                is ServerAction.SyncWorkplace -> executeActionWithResult {
                    // The collector waits for the workplace sync before reading the next request.
                    handleSyncWorkplace(event)
                }
                is ServerAction.SyncCdn -> executeActionWithResult {
                    // Any ViewModelAction the handler returns is emitted; otherwise the handler
                    // answers on its own.
                    handleSyncCdn(event)
                }
                is ServerAction.UpdateBuyerScreen -> executeActionSilent { handleUpdateBuyerScreen(event) }
                is ServerAction.CloseReceiptInfo -> executeActionSilent { handleCloseReceiptInfo(event) }
                is ServerAction.SyncRefs -> executeActionWithResult {
                    // Joined, so reference syncs do not overlap with requests read after them.
                    handleSyncRefs(event)
                }
                is ServerAction.ReadFocusedCalretec -> executeActionWithResult {
                    handleReadFocusedCalretec(event)
                }
                is ServerAction.ReplaceSymbolsInScanner -> executeActionWithResult {
                    handleReplaceSymbolsInScanner(event)
                }
                is ServerAction.ReadFeatureList -> executeActionWithResult {
                    handleReadFeatureList(event)
                }
                is ServerAction.ReadContractors -> executeActionWithResult {
                    handleReadContractors(event)
                }
                is ServerAction.ReadDeferredCalretec -> executeActionWithResult { handleReadDeferredCalretec(event) }
                is ServerAction.SearchByGtin -> executeActionWithResult {
                    // GTIN, PLU and barcode searches are joined, so their results go out in
                    // request order.
                    handleSearchByGtin(event)
                }
                is ServerAction.SearchByPluCode -> executeActionWithResult { handleSearchByPlu(event) }
                is ServerAction.SearchByBarcode -> executeActionWithResult {
                    handleSearchByBarcode(event)
                }
                is ServerAction.GetFilteredCalretecPage -> executeActionWithResult { handleGetFilteredCalretecPage(event) }
                is ServerAction.GetFilteredCalretec -> executeActionWithResult { handleGetFilteredCalretec(event) }
                is ServerAction.GetFilteredCalretecByGroup -> executeActionWithResult { handleGetFilteredCalretecByGroup(event) }
                is ServerAction.GetVariantQuantities -> executeActionWithResult { handleGetVariantQuantities(event) }
                is ServerAction.GetNomenclatureGroup -> executeActionWithResult { handleSearchGroup(event) }
                is ServerAction.GetReceiptsPage -> executeActionWithResult { handleReceiptsPage(event) }
                is ServerAction.GetReceiptById -> executeActionWithResult { handleReceiptById(event) }
                is ServerAction.GetWorkplaceId -> executeActionSilent { handleGetWorkplaceId(event) }
                is ServerAction.SyncReceiptTemplates -> executeActionWithResult { handleSyncReceiptTemplates(event) }
                is ServerAction.FiscalizationPostpone -> executeActionSilent { handleFiscalizationPostponeRequest(event) }
                is ServerAction.Fiscalization -> executeActionSilent { handleFiscalizationRequest(event) }
                is ServerAction.GetTaxSystems -> executeActionWithResult { handleTaxSystemsRequest(event) }
                is ServerAction.IsSbpAvailable -> executeActionWithResult { handleIsSbpAvailable(event) }
                else -> {}
            }
        }
    }

    /**
     * Each call gets a fresh random UUID in its coroutine context. Code inside the block can read
     * it through coroutineContext[UuidKey] to tell one action's work apart from another's. A
     * failure is logged by exceptionHandler (a child of the supervisor scope) and the next request
     * is served.
     */
    private suspend fun executeActionSilent(block: suspend () -> Unit) =
        scope.launch(exceptionHandler + UuidContext(UUID.randomUUID().toString())) {
            // join() does not rethrow the child's failure; exceptionHandler has already handled
            // it, so the caller carries on.
            block()
        }.join()

    /**
     * Like executeActionSilent, and the answer the block returns (a ViewModelAction) goes to the
     * client; blocks that emit their own answer return nothing.
     */
    private suspend fun executeActionWithResult(block: suspend () -> Any?) = executeActionSilent { (block() as? ViewModelAction<*>)?.let { serverState.emit(it) } }

    /**
     * Returns the Job without joining it; the caller does not wait. The uuid is the request's, so
     * an error answer can be matched to the request that caused it.
     */
    private fun launchWithReply(uuid: Any?, block: suspend () -> Unit) =
        scope.launch(exceptionHandler) {
            // block normally emits its own Success; this wrapper only adds the error path.
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the scope ends the coroutine instead
                // of sending an Error answer.
                throw e
            } catch (e: Exception) {
                // Uses the message, or toString() when the message is null, so the answer always
                // carries some text.
                serverState.emit(ViewModelAction.Error(e.message ?: e.toString(), uuid as String?))
            }
        }

    /**
     * The initiator passed is "RemoteConnector", which tells the UI that the change came through
     * the web server.
     */
    private suspend fun handleChangeMode(action: ServerAction.ChangeMode) {
        changeAppMode(
            action.mode as AppMode,
            "RemoteConnector"
        )
        // The requester learns that the mode has changed.
        serverState.emit(ViewModelAction.Success(Unit, action.uuid as String?))
    }

    /**
     * The controller is passed in explicitly and its handleChangeMode runs inside
     * executeActionSilent, so the mode change gets its own UuidContext and logged failures.
     */
    private suspend fun handleChangeModeRequest(event: ServerAction.ChangeMode, serverController: ServerController) {
        executeActionSilent { serverController.handleChangeMode(event) }
        // Runs only after the joined coroutine has finished, whether it succeeded or failed.
        Log.d("DEBUG", "Finished executeActionSilent")
    }

    /**
     * Forwards a request the server has no handler for to the backend, using the same method, uri
     * and body. Example: a PUT that the backend answers with 409 becomes RawResponse(409, error
     * body, uuid).
     */
    internal suspend fun proxyUnhandledRequest(request: ServerAction.UnhandledRequest): ViewModelAction<*> {
        val result = try {
            // The method arrives untyped and is cast to nanohttpd's Method; only GET, POST, PUT
            // and DELETE are mapped to backend calls.
            val response: Response<ResponseBody> = when (request.method as Method?) {
                Method.GET -> backendApi.get(
                    request.uri as String,
                    request.body
                )
                Method.POST -> backendApi.post(
                    request.uri as String,
                    request.body
                )
                Method.PUT -> backendApi.put(
                    request.uri as String,
                    request.body
                )
                Method.DELETE -> backendApi.delete(
                    request.uri as String,
                    request.body
                )
                else -> TODO()
            }
            // Both outcomes keep the backend's status code, so the client sees the real code and
            // not an error made here.
            if (response.isSuccessful) {
                // ResponseBody.string() reads the whole body into memory, and the body can be read
                // only once.
                ViewModelAction.RawResponse(
                    statusCode = response.code(),
                    body = response.body()?.string(),
                    uuid = request.uuid as String?
                )
            } else {
                // Error responses keep their body in errorBody(), not body(), so it is read from
                // there.
                ViewModelAction.RawResponse(
                    statusCode = response.code(),
                    body = response.errorBody()?.string(),
                    uuid = request.uuid as String?
                )
            }
        } catch (e: Exception) {
            // A failed call leaves only a message string here, with a fixed fallback text when the
            // exception has none.
            e.message ?: "Неизвестная ошибка проксирования"
        }
        // A backend answer goes back as it came; only a failed call becomes an error.
        return result as? ViewModelAction<*> ?: ViewModelAction.Error(
            result as String,
            request.uuid as String?
        )
    }

    /**
     * Customer and Cashier need a selected organization and throw NullPointerException without
     * one. Terminal only notifies the UI. Any other mode does nothing.
     */
    suspend fun changeAppMode(mode: AppMode, initiator: String?) {
        if (mode == AppMode.Customer || mode == AppMode.Cashier) {
            val organization = userContext.currentOrganization!!
            if (mode == AppMode.Customer) {
                // References are loaded for the current organization before the UI switches. The
                // callbacks do nothing, so the result of loading is not reported from here.
                referencesRepository.loadReferences(
                    userContext = userContext,
                    organization = organization,
                    isCreateReferencesIfExistFalse = false,
                    successCallback = {},
                    failedCallback = {}
                )
            } else {
                referencesRepository.loadReferences(
                    userContext = userContext,
                    organization = organization,
                    isCreateReferencesIfExistFalse = false,
                    successCallback = {},
                    failedCallback = {}
                )
            }
            // The UI gets the new mode together with the user context and the initiator, for both
            // Customer and Cashier.
            uiHandler.handleAction(
                WebServerViewModelAction.ChangeAppMode(
                    mode,
                    userContext,
                    initiator
                )
            )
        } else if (mode == AppMode.Terminal) {
            uiHandler.handleAction(
                WebServerViewModelAction.ChangeAppMode(
                    mode,
                    userContext,
                    initiator
                )
            )
        }
    }

    /**
     * Holds one action's uuid in the coroutine context. Equality and hash go by the uuid alone, so
     * two elements with the same uuid are equal.
     */
    class UuidContext(val uuid: String) : CoroutineContext.Element {

        /**
         * Every UuidContext is stored under the single UuidKey, so a context holds at most one of
         * them.
         */
        override val key: CoroutineContext.Key<*> = UuidKey

        override fun equals(other: Any?): Boolean =
            other is UuidContext && this.uuid == other.uuid

        override fun hashCode(): Int = uuid.hashCode()

        override fun toString(): String {
            return "UuidContext(uuid=$uuid)"
        }

    }

    /**
     * Typed as a key of plain Element, so coroutineContext[UuidKey] returns an Element that must
     * be cast to UuidContext to read the uuid.
     */
    object UuidKey : CoroutineContext.Key<CoroutineContext.Element>

    /**
     * Brings the workplace template up to date, then fills the user's settings from it, or from
     * local preferences when it has no values.
     */
    suspend fun syncWorkplace(workplaceId: String) {
        // Get or create workplace template
        var workplaceEntity = workplaceRepository.getWorkplace(workplaceId)

        /**
         * A missing workplace is created from the context and the user; createWorkplace is not
         * given workplaceId.
         */
        if (workplaceEntity == null) {
            // Create the workplace template if it doesn't exist
            workplaceRepository.createWorkplace(context, userContext)
        } else {
            // Update the existing workplace template
            workplaceRepository.updateWorkplace(workplaceEntity, userContext, context)
        }

        // Reload the workplace after creating or updating it
        workplaceEntity = workplaceRepository.getWorkplace(workplaceId)

        /**
         * True when the workplace is still missing after the reload or its template map is null or
         * empty.
         */
        if (workplaceEntity?.templateValueMap.isNullOrEmpty()) {
            // No template values: take the settings from the local preferences
            val boolProps =
                BoolPref.values().associate { it.key to prefs.getBoolean(it).toString() }
            // Each BoolPref is stored as its key mapped to the boolean's text, for example a key
            // set to true maps to "true".
            userContext.properties.putAll(boolProps)
            // String preferences are copied under their own keys; only userContext.properties is
            // filled in this branch, not serverProperties or prefs.
            val strProps = StringPref.values().associate { it.key to prefs.getString(it) }
            userContext.properties.putAll(strProps)
        } else {
            // Merge the template settings with the existing settings
            val typedSettingsMap = PlainUtils.toTypedSettingsMap(workplaceEntity?.templateValueMap!!)
            // The same typed map goes to properties, serverProperties and prefs, so template
            // values replace the local ones under the same keys.
            userContext.properties.putAll(typedSettingsMap)
            userContext.serverProperties.putAll(typedSettingsMap)
            prefs.putAll(typedSettingsMap)
        }
    }
}

/**
 * The handlers of ServerController.start() for the requests that answer with data of this device:
 * each reads what the request names and emits the answer under the request's uuid into
 * serverState, or hands the request on to the handler class of its kind.
 */

/** The goods of the current trade object under the given parent group. */
internal suspend fun ServerController.handleGetCalretec(r: ServerAction.GetCalretec) {
    // Goods are read from the local calretec DAO of the current trade object, with the mark, alco
    // and agent flags set and features kept.
    val goods = nomenclatureRepository.calretecDao.findByParentId(
        tradeObjectId = userContext.requiredToId(),
        parentId = (r.parentId as Number?)?.toLong() ?: 0L,
        organizationId = r.organizationId as String? ?: userContext.requiredOrgId(),
        markType = true,
        alco = true,
        agent = true,
        excludeFeatures = false
    )
    serverState.emit(ViewModelAction.Success(goods, r.uuid as String?))
}

/** One good by its id. */
internal suspend fun ServerController.handleGetNomenclature(r: ServerAction.GetNomenclature) {
    // Dispatched by plain launch, so a failed lookup sends no answer from this code.
    serverState.emit(ViewModelAction.Success(nomenclatureRepository.loadById(r.id.toLong()), r.uuid as String?))
}

/** The organizations of the signed-in user. */
internal suspend fun ServerController.handleGetOrganizations(r: ServerAction.GetOrganizations) {
    // Read from the local DAO; no user signed in throws here, and launchWithReply answers with
    // that error.
    val organizations = organizationRepository.organizationsDao.getForUser(userContext.userId!!)
    serverState.emit(ViewModelAction.Success(organizations, r.uuid as String?))
}

/** The trade objects of the user in the given organization. */
internal suspend fun ServerController.handleGetTradeObjects(r: ServerAction.GetTradeObjects) {
    // The organization from the request is used when present, otherwise the current one.
    val tradeObjects = organizationRepository.getTradeObjects(
        userContext.userId!!,
        r.organizationId as String? ?: userContext.requiredOrgId()
    )
    serverState.emit(ViewModelAction.Success(tradeObjects, r.uuid as String?))
}

/** The device's KKM cores are set up by the main screen, which owns the KKM service (the customer screen by its KKM check and registration steps). */
internal suspend fun ServerController.handleConnectKkm(r: ServerAction.ConnectKkm) {
    // The uuid is cast to a non-null String here, so a request without one fails before the UI is
    // told.
    uiHandler.handleAction(WebServerViewModelAction.InitDefaultCores(r.uuid as String))
    // Accepted: the cores are set up while the answer goes back.
    serverState.emit(ViewModelAction.Init(r.uuid as String?))
}

internal suspend fun ServerController.handleGetSetting(r: ServerAction.GetSetting) {
    // The action's answer is tagged with the request's uuid; withUuid changes only Success and
    // Error.
    serverState.emit(HandleGetSettingAction(r, this)().withUuid(r.uuid))
}

/** The signed-in user's profile as stored on this device. */
internal suspend fun ServerController.handleGetProfile(r: ServerAction.GetProfile) {
    serverState.emit(ViewModelAction.Success(profileRepository.usersDao.getById(userContext.userId!!), r.uuid as String?))
}

/** The organization's data is synced with the server (workplace and references). */
internal suspend fun ServerController.handleGetSync(r: ServerAction.GetSync) {
    // The workplace sync finishes before references are synced, and the syncRefs result is the
    // answer's payload.
    syncWorkplace(userContext.requiredOrgId())
    serverState.emit(ViewModelAction.Success(referencesRepository.syncRefs(), r.uuid as String?))
}

internal suspend fun ServerController.handleGetSelectedModeRequest(r: ServerAction.GetSelectedMode) {
    // The answer is copied with the request's uuid before it is emitted.
    serverState.emit(HandleGetSelectedModeRequestAction(this, r)().copy(uuid = r.uuid as String?))
}

/** An error the web client reports is shown on the device. */
internal suspend fun ServerController.handleError(r: ServerAction.ShowError) {
    // The reported error is turned to text with toString(), so a null error is shown as "null".
    uiHandler.showError(r.error.toString())
    serverState.emit(ViewModelAction.Success(Unit, r.uuid as String?))
}

internal suspend fun ServerController.handleSelectOrganizationRequest(r: ServerAction.SelectOrganization) {
    // The success answer goes out only after selectOrganization returns; a failure skips it and is
    // logged by exceptionHandler.
    selectOrganization(r.container as AlfaBoxedKkmContainer?)
    serverState.emit(ViewModelAction.Success(Unit, r.uuid as String?))
}

/**
 * The receipt work and its answer are done by HandleReceiptRequest, invoked as a function.
 */
internal suspend fun ServerController.handleReceiptRequest(r: ServerAction.Receipt) = HandleReceiptRequest(this, r)()

internal suspend fun ServerController.handleReceiptCancelRequest(r: ServerAction.ReceiptCancel) =
    HandleReceiptCancelRequest(this, r)()

/**
 * The display handlers below are run through invokeSuspend(); they send their own answers.
 */
internal suspend fun ServerController.handleDisplayReceiptItemsRequest(r: ServerAction.DisplayReceiptItems) =
    DisplayReceiptItemsHandler(r, this).invokeSuspend()

internal suspend fun ServerController.handleDeleteCurrentReceiptRequest(r: ServerAction.DeleteCurrentReceipt) =
    DeleteCurrentReceiptHandler(this, r).invokeSuspend()

/**
 * Mark-code checking is a function taking the request and this controller, not a handler class.
 */
internal suspend fun ServerController.handleCheckMarkCodesRequest(r: ServerAction.CheckMarkCodes) =
    checkMarkCodesRequest(r, this)

internal suspend fun ServerController.handleDisplayReportsRequest(r: ServerAction.DisplayReports) =
    DisplayReportsHandler(this, r).invokeSuspend()

internal suspend fun ServerController.handleDisplaySettingsRequest(r: ServerAction.DisplaySettings) =
    DisplaySettingsHandler(this, r).invokeSuspend()

/**
 * Closing receipt info is likewise a plain function given the request and the controller.
 */
internal suspend fun ServerController.handleCloseReceiptInfo(r: ServerAction.CloseReceiptInfo) =
    closeReceiptInfoRequest(r, this)

internal suspend fun ServerController.handleReplaceSymbolsInScanner(r: ServerAction.ReplaceSymbolsInScanner) =
    HandleReplaceSymbolsInScanner(this, r)()

/**
 * Each search handler class is built with this controller and the request and invoked at once.
 */
internal suspend fun ServerController.handleSearchByGtin(r: ServerAction.SearchByGtin) = HandleSearchByGtin(this, r)()

internal suspend fun ServerController.handleSearchByPlu(r: ServerAction.SearchByPluCode) = HandleSearchByPlu(this, r)()

internal suspend fun ServerController.handleSearchByBarcode(r: ServerAction.SearchByBarcode) =
    HandleSearchByBarcode(this, r)()

internal suspend fun ServerController.handleGetFilteredCalretecPage(r: ServerAction.GetFilteredCalretecPage) =
    GetFilteredCalretecPageHandler(this, r).invokeSuspend()

internal suspend fun ServerController.handleGetFilteredCalretec(r: ServerAction.GetFilteredCalretec) =
    GetFilteredCalretecHandler(this, r).invokeSuspend()

internal suspend fun ServerController.handleGetFilteredCalretecByGroup(r: ServerAction.GetFilteredCalretecByGroup) =
    GetFilteredCalretecByGroupHandler(r, this).invokeSuspend()

internal suspend fun ServerController.handleGetVariantQuantities(r: ServerAction.GetVariantQuantities) {
    // Emits the handler's answer as returned, without re-tagging its uuid here.
    serverState.emit(HandleGetVariantQuantitiesAction(this, r)())
}

internal suspend fun ServerController.handleSearchGroup(r: ServerAction.GetNomenclatureGroup) = HandleSearchGroup(this, r)()

/**
 * This handler class takes the request first and the controller second.
 */
internal suspend fun ServerController.handleReceiptsPage(r: ServerAction.GetReceiptsPage) = HandleReceiptsPage(r, this)()

internal suspend fun ServerController.handleGetWorkplaceId(r: ServerAction.GetWorkplaceId) {
    // The answer is copied with the request's uuid before it is emitted.
    serverState.emit(HandleGetWorkplaceIdAction(this, r)().copy(uuid = r.uuid as String?))
}

/**
 * Both fiscalization paths run their handler's invokeSuspend(), which gives the answer.
 */
internal suspend fun ServerController.handleFiscalizationPostponeRequest(r: ServerAction.FiscalizationPostpone) =
    FiscalizationPostponeHandler(this, r).invokeSuspend()

internal suspend fun ServerController.handleFiscalizationRequest(r: ServerAction.Fiscalization) =
    FiscalizationHandler(this, r).invokeSuspend()

/** The same answer under the request's uuid. */
private fun <T> ViewModelAction<T>.withUuid(uuid: Any?): ViewModelAction<*> = when (this) {
    is ViewModelAction.Success -> copy(uuid = uuid as String?)
    is ViewModelAction.Error -> copy(uuid = uuid as String?)
    else -> this
}
