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
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.nanohttpd.protocols.http.request.Method
import retrofit2.Response
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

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

    lateinit var uiHandler: ServerUiHandler

    /**
     * SupervisorJob keeps one failed launched child from cancelling the others or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(javaClass.simpleName, throwable.message, throwable)
    }

    suspend fun start() {
        // uiHandler is lateinit. Failing here throws IllegalStateException before any event is
        // consumed.
        check(::uiHandler.isInitialized) {
            "ServerUiHandler must be set before calling start()"
        }
        // The collector handles one event at a time. Branches wrapped in executeActionSilent or
        // executeActionWithResult suspend it until their block returns, so those requests run one
        // after another. Branches using scope.launch return at once and may overlap with later
        // events.
        serverState.events.collect { event ->
            when (event) {
                is ServerAction.ChangeMode -> handleChangeModeRequest(event, this@ServerController)
                is ServerAction.GetCalretec -> scope.launch {
                    handleGetCalretec()
                }
                is ServerAction.GetNomenclature -> scope.launch {
                    handleGetNomenclature()
                }
                is ServerAction.GetOrganizations -> scope.launch {
                    handleGetOrganizations()
                }
                is ServerAction.GetTradeObjects -> scope.launch {
                    handleGetTradeObjects()
                }
                is ServerAction.WifiInfo -> uiHandler.handleResult(WebServerViewModelResult.ServerStarted())
                is ServerAction.Ping -> serverState.sendResult(event.requestId, ViewModelAction.Success(Unit, null))
                is ServerAction.ProcessPayment -> scope.launch {
                    handleProcessPayment()
                }
                is ServerAction.SelectOrganization -> executeActionWithResult {
                    handleSelectOrganizationRequest(event)
                }
                is ServerAction.SelectTradeObject -> {
                    // The current trade object is cleared before the selection handler runs.
                    // Anything reading it meanwhile sees null, and it stays null if the handler
                    // does not set a new one.
                    userContext.setCurrentTradeOject(null)
                    executeActionWithResult {
                        handleSelectTradeObjectRequest(event)
                    }
                }
                is ServerAction.Init -> {}
                is ServerAction.ConnectKkm -> scope.launch {
                    handleConnectKkm()
                }
                is ServerAction.GetSetting -> executeActionWithResult {
                    handleGetSetting(event)
                }
                is ServerAction.GetProfile -> scope.launch {
                    handleGetProfile()
                }
                is ServerAction.GetSync -> scope.launch {
                    handleGetSync()
                }
                is ServerAction.GetSelectedMode -> executeActionWithResult {
                    handleGetSelectedModeRequest(event)
                }
                is ServerAction.ShowError -> scope.launch {
                    handleError()
                }
                is ServerAction.UnhandledRequest -> executeActionWithResult {
                    handleUnhandledRequest(event)
                }
                is ServerAction.Receipt -> executeActionSilent {
                    handleReceiptRequest(event)
                }
                is ServerAction.ReceiptCancel -> executeActionSilent {
                    handleReceiptCancelRequest(event)
                }
                is ServerAction.DisplayReceiptItems -> executeActionSilent {
                    handleDisplayReceiptItemsRequest(event)
                }
                is ServerAction.DeleteCurrentReceipt -> executeActionSilent {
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
                    handleSyncWorkplace(event)
                }
                is ServerAction.SyncCdn -> executeActionWithResult {
                    handleSyncCdn(event)
                }
                is ServerAction.UpdateBuyerScreen -> executeActionSilent { handleUpdateBuyerScreen(event) }
                is ServerAction.CloseReceiptInfo -> executeActionSilent { handleCloseReceiptInfo(event) }
                is ServerAction.SyncRefs -> executeActionWithResult {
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
                is ServerAction.SyncReceiptTemplates -> executeActionSilent { handleSyncReceiptTemplates(event) }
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
     * it through coroutineContext[UuidKey] to tell one action's work apart from another's.
     */
    private suspend fun executeActionSilent(block: suspend () -> Unit) =
        withContext(Dispatchers.IO + exceptionHandler + UuidContext(UUID.randomUUID().toString())) {
            block()
        }

    /**
     * This matches executeActionSilent; the two differ only in name.
     */
    private suspend fun executeActionWithResult(block: suspend () -> Unit) = withContext(Dispatchers.IO + exceptionHandler + UuidContext(UUID.randomUUID().toString())) { block() }

    private suspend fun handleChangeMode(action: ServerAction.ChangeMode) {
        changeAppMode(
            action.newMode,
            "RemoteConnector"
        )
    }

    private suspend fun handleChangeModeRequest(event: ServerAction.ChangeMode, serverController: ServerController) {
        // serverController is always this instance, passed in from start(). The log line runs only
        // after the mode change finishes.
        executeActionSilent { serverController.handleChangeMode(event) }
        Log.d("DEBUG", "Finished executeActionSilent")
    }

    private suspend fun proxyUnhandledRequest(request: ServerAction.UnhandledRequest): ViewModelAction.Error {
        val result = try {
            // The path and body are forwarded unchanged to the backend call matching the HTTP
            // method.
            val response: Response<ResponseBody> = when (request.method) {
                Method.GET -> backendApi.get(
                    request.path,
                    request.body
                )
                Method.POST -> backendApi.post(
                    request.path,
                    request.body
                )
                Method.PUT -> backendApi.put(
                    request.path,
                    request.body
                )
                Method.DELETE -> backendApi.delete(
                    request.path,
                    request.body
                )
                else -> TODO()
            }
            // The body is read into a string once. A missing body gives null data.
            if (response.isSuccessful) {
                ProxyResponse.Success(
                    code = response.code(),
                    data = response.body()?.string(),
                    requestHandler = request.requestHandler
                )
            } else {
                ProxyResponse.Error(
                    code = response.code(),
                    data = response.errorBody()?.string(),
                    requestHandler = request.requestHandler
                )
            }
        } catch (e: Exception) {
            // This fallback text is used when the exception carries no message.
            e.message ?: "Неизвестная ошибка проксирования"
        }
        return ViewModelAction.Error(
            result as String,
            null
        )
    }

    /**
     * Only Customer, Cashier and Terminal change anything; any other mode returns without
     * notifying uiHandler.
     */
    suspend fun changeAppMode(mode: AppMode, initiator: String?) {
        if (mode == AppMode.Customer || mode == AppMode.Cashier) {
            // Customer and Cashier require a current organization. If it is null, the !! throws
            // NullPointerException before references load or the UI is told.
            val organization = userContext.currentOrganization!!
            if (mode == AppMode.Customer) {
                // References load before the mode change reaches uiHandler. The empty callbacks
                // mean load success or failure is not reported from here.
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
     * Because the key is UuidKey, a context holds at most one UuidContext. Adding another with +
     * replaces the earlier one.
     */
    class UuidContext(val uuid: String) : CoroutineContext.Element {

        override val key: CoroutineContext.Key<*> = UuidKey

        /**
         * Two instances are equal when their uuid strings match, and hashCode follows the same
         * field.
         */
        override fun equals(other: Any?): Boolean =
            other is UuidContext && this.uuid == other.uuid

        override fun hashCode(): Int = uuid.hashCode()

        override fun toString(): String {
            return "UuidContext(uuid=$uuid)"
        }

    }

    /**
     * The key is typed to Element, so coroutineContext[UuidKey] must be cast to UuidContext to
     * reach uuid.
     */
    object UuidKey : CoroutineContext.Key<CoroutineContext.Element>

    suspend fun syncWorkplace(workplaceId: String) {
        // Get or create workplace template
        var workplaceEntity = workplaceRepository.getWorkplace(workplaceId)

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
         * This is true both when no workplace exists after the reload and when its template map is
         * empty.
         */
        if (workplaceEntity?.templateValueMap.isNullOrEmpty()) {
            // No template values: take the settings from the local preferences
            val boolProps =
                BoolPref.values().associate { it.key to prefs.getBoolean(it).toString() }
            // putAll overwrites any existing property with the same key.
            userContext.properties.putAll(boolProps)
            val strProps = StringPref.values().associate { it.key to prefs.getString(it) }
            userContext.properties.putAll(strProps)
        } else {
            // Merge the template settings with the existing settings
            val typedSettingsMap = PlainUtils.toTypedSettingsMap(workplaceEntity?.templateValueMap!!)
            // The same typed map goes to properties, serverProperties and local prefs, so template
            // values overwrite local settings. The branch above fills only properties and leaves
            // serverProperties as they were.
            userContext.properties.putAll(typedSettingsMap)
            userContext.serverProperties.putAll(typedSettingsMap)
            prefs.putAll(typedSettingsMap)
        }
    }
}
