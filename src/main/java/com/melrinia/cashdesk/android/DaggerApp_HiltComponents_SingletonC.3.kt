package com.melrinia.cashdesk.android

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.di.AuthInterceptor
import com.melrinia.cashdesk.android.di.LoggerAdapter
import com.melrinia.cashdesk.android.di.ResponseInterceptor
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EdoRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.NotificationRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReadNotificationsRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptTemplateRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.repository.SessionRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.TransactionsRepository
import com.melrinia.cashdesk.android.repository.UtmRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.ClientInfoInterceptor
import com.melrinia.cashdesk.android.rest.NullOrEmptyConverterFactory
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EdoApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.server.AppModeManager
import com.melrinia.cashdesk.android.server.AppModeState
import com.melrinia.cashdesk.android.server.ServerController
import com.melrinia.cashdesk.android.server.ServerState
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  class Builder

  /**
   * Holds one Provider per binding. The SwitchingProvider branches resolve dependencies through
   * these fields and through singletonImpl, so a binding's dependencies come from whatever those
   * fields hold at call time.
   */
  class ActivityRetainedCImpl(val singletonImpl: SingletonCImpl) :
      App_HiltComponents.ActivityRetainedC() {
    /**
     * Same object as this, handed to each SwitchingProvider as its activityRetainedImpl.
     */
    val activityRetainedImpl: ActivityRetainedCImpl = this

    /**
     * SwitchingProvider branches read these lateinit fields. Each one must be assigned before any
     * get() that touches it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    lateinit var okHttpClientProvider: Provider<OkHttpClient>

    lateinit var referencesRetrofitProvider: Provider<Retrofit>

    lateinit var referencesApiProvider: Provider<ReferencesApi>

    lateinit var organizationApiProvider: Provider<OrganizationApi>

    lateinit var contractorRepositoryProvider: Provider<ContractorRepository>

    lateinit var onlineOrdersApiProvider: Provider<OnlineOrdersApi>

    lateinit var locationApiProvider: Provider<LocationApi>

    lateinit var receiptsApiProvider: Provider<ReceiptsApi>

    lateinit var workplaceApiProvider: Provider<WorkplaceApi>

    lateinit var workplaceTemplatesRepositoryProvider:
        Provider<WorkplaceTemplatesRepository>

    lateinit var markCodeRetrofitProvider: Provider<Retrofit>

    lateinit var markCodeProductInfoApiProvider: Provider<MarkCodeProductInfoApi>

    lateinit var pluginsApiProvider: Provider<PluginsApi>

    lateinit var pluginsRepositoryProvider: Provider<PluginsRepository>

    lateinit var crptRepositoryProvider: Provider<CrptRepository>

    lateinit var kkmsApiProvider: Provider<KkmsApi>

    lateinit var backendRetrofitProvider: Provider<Retrofit>

    lateinit var backendApiProvider: Provider<BackendApi>

    lateinit var devicesRepositoryProvider: Provider<DevicesRepository>

    lateinit var workplaceRepositoryProvider: Provider<WorkplaceRepository>

    lateinit var receiptsRepositoryProvider: Provider<ReceiptsRepository>

    lateinit var goodsRepositoryProvider: Provider<GoodsRepository>

    lateinit var tradeObjectApiProvider: Provider<TradeObjectApi>

    lateinit var tradeObjectRepositoryProvider: Provider<TradeObjectRepository>

    lateinit var accountingDocumentsApiProvider: Provider<AccountingDocumentsApi>

    lateinit var accountingDocumentsRepositoryProvider:
        Provider<AccountingDocumentsRepository>

    lateinit var employeesApiProvider: Provider<EmployeesApi>

    lateinit var employeesRepositoryProvider: Provider<EmployeesRepository>

    lateinit var loyaltyApiProvider: Provider<LoyaltyApi>

    lateinit var loyaltyRepositoryProvider: Provider<LoyaltyRepository>

    lateinit var profileApiProvider: Provider<ProfileApi>

    lateinit var profileRepositoryProvider: Provider<ProfileRepository>

    lateinit var organizationRepositoryProvider: Provider<OrganizationRepository>

    lateinit var routeSheetsApiProvider: Provider<RouteSheetsApi>

    lateinit var routeSheetsRepositoryProvider: Provider<RouteSheetsRepository>

    lateinit var tareOpeningApiProvider: Provider<TareOpeningApi>

    lateinit var scannerSettingsApiProvider: Provider<ScannerSettingsApi>

    lateinit var scannersRepositoryProvider: Provider<ScannersRepository>

    lateinit var onlineOrdersRepositoryProvider: Provider<OnlineOrdersRepository>

    lateinit var edoApiProvider: Provider<EdoApi>

    lateinit var edoRepositoryProvider: Provider<EdoRepository>

    lateinit var receiptSessionApiProvider: Provider<ReceiptSessionApi>

    lateinit var visitApiProvider: Provider<VisitApi>

    lateinit var receiptSessionsRepositoryProvider: Provider<ReceiptSessionsRepository>

    lateinit var transactionsRepositoryProvider: Provider<TransactionsRepository>

    lateinit var receiptTemplateRepositoryProvider: Provider<ReceiptTemplateRepository>

    lateinit var valvotraApiProvider: Provider<ValvotraApi>

    lateinit var notificationApiProvider: Provider<NotificationApi>

    lateinit var referencesRepositoryProvider: Provider<ReferencesRepository>

    lateinit var screenContentRepositoryProvider: Provider<ScreenContentRepository>

    lateinit var organizationPromotionsApiProvider: Provider<OrganizationPromotionsApi>

    lateinit var sessionApiProvider: Provider<SessionApi>

    // Builds the binding selected by id.
    class SwitchingProvider<T>(
      val singletonImpl: SingletonCImpl,
      val activityRetainedImpl: ActivityRetainedCImpl,
      val id: Int
    ) : Provider<T> {

      // Every branch builds a new object on each call; nothing in this method caches a result. Any
      // reuse has to come from the Provider stored in the matching field. Each `as T` is an
      // unchecked cast. Pairing an id with the wrong field still compiles, and fails with
      // ClassCastException only where the value is used as its real type.
      override fun `get`(): T {
        // An id with no branch, meaning anything outside 0 to 60, is not rejected when the
        // SwitchingProvider is created. It throws AssertionError on the first get().
        return when (id) {
          // A new RetainedLifecycleImpl on every call.
          0 -> RetainedLifecycleImpl() as T
          // This client has only AuthInterceptor. It has no client info, no logging, and OkHttp's
          // default 10 s timeouts rather than base_timeout.
          1 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val client = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(userContext)).build()
            Preconditions.checkNotNullFromProvides(client)
            client as T
          }
          2 -> {
            // Every API built from referencesRetrofitProvider shares that Retrofit's client and
            // converters. Interceptors and timeouts set in its branch apply to all of them.
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            // Retrofit.create returns a proxy for the interface. Unless validateEagerly is set,
            // each method's annotations are parsed on its first call. An annotation error in
            // ReferencesApi therefore surfaces at that call, not here.
            val api = retrofit.create(ReferencesApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          3 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val appDatabase = singletonImpl.appDatabaseProvider.get()
            val appModeDao = appDatabase.alfaBoxedKkmDao()
            Preconditions.checkNotNullFromProvides(appModeDao)
            val tokenManager = singletonImpl.tokenManagerProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            // The preference is read once, when this branch runs; a later change to
            // NETWORK_JOURNAL is not picked up through this line. Cases 3 and 15 both assign this
            // flag, so each client build overwrites the value the other set.
            logger.networkJournalEnabled = prefs.getBool(BoolPref.NETWORK_JOURNAL)
            // The second LoggerAdapter argument differs per client: 1 here, 0 in case 15 and 2 in
            // case 21.
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 1))
            // Level.BODY logs headers and full bodies of every request and response through this
            // client. To log a body it buffers it in memory.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Flags 0 asks for the basic PackageInfo of this app's own package, which is always
            // installed. PackageInfo.versionName is nullable, so ClientInfoInterceptor can receive
            // null.
            val packageInfo =
                appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val clientInfoInterceptor =
                ClientInfoInterceptor(appContext.packageName, packageInfo.versionName)
            // Application interceptors run in the order they are added. ClientInfoInterceptor and
            // AuthInterceptor therefore act on the request before the logging interceptor sees it,
            // so the log shows what they added. On the way back the order reverses: the logger
            // records the response before AuthInterceptor gets it. Moving loggingInterceptor
            // earlier would log requests without those changes.
            val builder = OkHttpClient.Builder().addInterceptor(clientInfoInterceptor)
                .addInterceptor(AuthInterceptor(userContext)).addInterceptor(loggingInterceptor)
            val plainUtils = PlainUtils
            // base_timeout is read as seconds. A resource value of 30 gives 30 s read and 30 s
            // write timeouts. Connect timeout is not set and stays at OkHttp's 10 s default.
            val timeout = appContext.resources.getInteger(R.integer.base_timeout).toLong()
            builder.readTimeout(timeout, TimeUnit.SECONDS)
            builder.writeTimeout(timeout, TimeUnit.SECONDS)
            // Retrofit tries converter factories in the order added. ScalarsConverterFactory only
            // claims String, primitives and their boxed types, so those bodies never reach Gson.
            // GsonConverterFactory claims every type, so a factory added after it would never be
            // asked. NullOrEmptyConverterFactory therefore has to stay between the two to get its
            // turn. baseUrl must end with "/" or build() throws IllegalArgumentException, so the
            // string formed by base_url followed by base_api has to end with one.
            val retrofit = Retrofit.Builder()
                .baseUrl(appContext.resources.getString(R.string.base_url) +
                    appContext.resources.getString(R.string.base_api))
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NullOrEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          4 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OrganizationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          5 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val contractorsDao = SingletonCImpl.contractorsDao(singletonImpl)
            ContractorRepository(appContext, userContext, contractorsDao) as T
          }
          6 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonImpl)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonImpl)
            val ordersApi = activityRetainedImpl.onlineOrdersApiProvider.get()
            val locationApi = activityRetainedImpl.locationApiProvider.get()
            val receiptsApi = activityRetainedImpl.receiptsApiProvider.get()
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonImpl)
            // This DAO is taken directly from the database, not from a SingletonCImpl helper. Case
            // 49 reads it the same way.
            val valvotraOrdersDao = singletonImpl.appDatabaseProvider.get().valvotraOrdersDao()
            Preconditions.checkNotNullFromProvides(valvotraOrdersDao)
            val workplacesDao = SingletonCImpl.workplacesDao(singletonImpl)
            // Getting a ReceiptsRepository also pulls a WorkplaceRepository. Building that one
            // reaches CrptRepository and DevicesRepository, so a single get() here can construct a
            // long chain.
            val workplaceRepository = activityRetainedImpl.workplaceRepositoryProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonImpl)
            val documentRegistrationResultsDao =
                singletonImpl.appDatabaseProvider.get().documentRegistrationResultsDao()
            Preconditions.checkNotNullFromProvides(documentRegistrationResultsDao)
            val logger = singletonImpl.loggerProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            // Arguments follow the ReceiptsRepository constructor's parameter order, which differs
            // from the fetch order above.
            ReceiptsRepository(appContext, userContext, documentRegistrationResultsDao,
                onlineOrdersDao, organizationsDao, valvotraOrdersDao, receiptsDao, tradeObjectsDao,
                workplacesDao, logger, workplaceRepository, locationApi, ordersApi,
                receiptsApi) as T
          }
          7 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OnlineOrdersApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          8 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(LocationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          9 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ReceiptsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          10 -> {
            val workplaceApi = activityRetainedImpl.workplaceApiProvider.get()
            val workplacesDao = SingletonCImpl.workplacesDao(singletonImpl)
            val workplaceTradeObjectDao =
                singletonImpl.appDatabaseProvider.get().workplaceTradeObjectDao()
            Preconditions.checkNotNullFromProvides(workplaceTradeObjectDao)
            val workplaceTemplatesRepository =
                activityRetainedImpl.workplaceTemplatesRepositoryProvider.get()
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            val crptLogger = singletonImpl.crptLoggerProvider.get()
            val crptRepository = activityRetainedImpl.crptRepositoryProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val devicesRepository = activityRetainedImpl.devicesRepositoryProvider.get()
            // WorkplaceRepository depends on both CrptRepository and DevicesRepository. Any
            // binding that pulls a WorkplaceRepository constructs those too, unless their
            // providers hand back existing ones.
            WorkplaceRepository(workplaceApi, workplacesDao, workplaceTradeObjectDao,
                workplaceTemplatesRepository, workplaceTemplatesDao, logger, crptLogger,
                crptRepository, prefs, devicesRepository) as T
          }
          11 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(WorkplaceApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          12 -> {
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            WorkplaceTemplatesRepository(workplaceTemplatesDao, logger) as T
          }
          13 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            // CrptRepository receives MarkCodeProductInfoApi, so its product lookups go through
            // the 1.5 s client.
            val markCodeProductInfoApi = activityRetainedImpl.markCodeProductInfoApiProvider.get()
            val crptLogsDao = singletonImpl.appDatabaseProvider.get().crptLogsDao()
            Preconditions.checkNotNullFromProvides(crptLogsDao)
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonImpl)
            val pluginsRepository = activityRetainedImpl.pluginsRepositoryProvider.get()
            val markCodesCzDao = singletonImpl.appDatabaseProvider.get().markCodesCzDao()
            Preconditions.checkNotNullFromProvides(markCodesCzDao)
            val prefs = singletonImpl.prefsProvider.get()
            val czLocalModule = singletonImpl.czLocalModuleProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            CrptRepository(appContext, markCodeProductInfoApi, crptLogsDao,
                organizationPropertiesDao, pluginsRepository, markCodesCzDao, prefs,
                czLocalModule, logger) as T
          }
          14 -> {
            // MarkCodeProductInfoApi is the only API built from markCodeRetrofitProvider. Its
            // calls get that Retrofit's client, not the references one.
            val retrofit = activityRetainedImpl.markCodeRetrofitProvider.get()
            val api = retrofit.create(MarkCodeProductInfoApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          15 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            // Same assignment as in case 3. Whichever branch runs last decides the flag on the
            // logger it received.
            logger.networkJournalEnabled = prefs.getBool(BoolPref.NETWORK_JOURNAL)
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 0))
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val builder = OkHttpClient.Builder()
            // Read and write timeouts are 1500 ms, that is 1.5 s, against whole seconds from
            // base_timeout in the other clients. Connect timeout is not set and stays at OkHttp's
            // 10 s default. The only interceptor is logging, so requests through this client skip
            // AuthInterceptor and ClientInfoInterceptor.
            val client = builder.addInterceptor(loggingInterceptor)
                .readTimeout(1500L, TimeUnit.MILLISECONDS)
                .writeTimeout(1500L, TimeUnit.MILLISECONDS)
                .build()
            // Same base URL and converter order as case 3, so keep the three Retrofit builders in
            // step. Only the OkHttpClient differs.
            val retrofit = Retrofit.Builder()
                .baseUrl(appContext.resources.getString(R.string.base_url) +
                    appContext.resources.getString(R.string.base_api))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NullOrEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          16 -> {
            val pluginsApi = activityRetainedImpl.pluginsApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            PluginsRepository(pluginsApi, logger) as T
          }
          17 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(PluginsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          18 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val prefs = singletonImpl.prefsProvider.get()
            // DevicesRepository receives APIs from two Retrofit instances. KkmsApi comes through
            // referencesRetrofitProvider; BackendApi comes through backendRetrofitProvider, which
            // does not follow redirects.
            val kkmsApi = activityRetainedImpl.kkmsApiProvider.get()
            val backendApi = activityRetainedImpl.backendApiProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            val kkmSettingsDao = singletonImpl.appDatabaseProvider.get().kkmSettingsDao()
            Preconditions.checkNotNullFromProvides(kkmSettingsDao)
            val terminalSettingsDao = singletonImpl.appDatabaseProvider.get().terminalSettingsDao()
            Preconditions.checkNotNullFromProvides(terminalSettingsDao)
            val printerSettingsDao = singletonImpl.appDatabaseProvider.get().printerSettingsDao()
            Preconditions.checkNotNullFromProvides(printerSettingsDao)
            val displaySettingsDao = singletonImpl.appDatabaseProvider.get().displaySettingsDao()
            Preconditions.checkNotNullFromProvides(displaySettingsDao)
            val scaleSettingsDao = singletonImpl.appDatabaseProvider.get().scaleSettingsDao()
            Preconditions.checkNotNullFromProvides(scaleSettingsDao)
            val scannerSettingsDao = singletonImpl.appDatabaseProvider.get().scannerSettingsDao()
            Preconditions.checkNotNullFromProvides(scannerSettingsDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonImpl)
            val pluginsRepository = activityRetainedImpl.pluginsRepositoryProvider.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            DevicesRepository(appContext, userContext, displaySettingsDao, kkmSettingsDao,
                organizationPropertiesDao, printerSettingsDao, receiptsDao, scaleSettingsDao,
                scannerSettingsDao, terminalSettingsDao, logger, prefs, pluginsRepository,
                backendApi, kkmsApi) as T
          }
          19 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(KkmsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          20 -> {
            // BackendApi is the only API built from backendRetrofitProvider. Its calls never
            // follow redirects and pass through ResponseInterceptor.
            val retrofit = activityRetainedImpl.backendRetrofitProvider.get()
            val api = retrofit.create(BackendApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          21 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 2))
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val responseInterceptor = ResponseInterceptor()
            // ResponseInterceptor is added after the logger, so it sits nearer the network. It
            // sees each response first, and the logger records whatever ResponseInterceptor hands
            // back. With followRedirects(false) OkHttp follows no redirect and returns any 3xx
            // response to the caller. followSslRedirects(false) also blocks switches between http
            // and https if followRedirects is ever turned back on.
            val builder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(userContext)).addInterceptor(loggingInterceptor)
                .addInterceptor(responseInterceptor).followRedirects(false)
                .followSslRedirects(false)
            // Same seconds reading of base_timeout as case 3. A value of 30 gives 30 s each for
            // read and write; connect timeout keeps the 10 s default.
            val timeout = appContext.resources.getInteger(R.integer.base_timeout).toLong()
            val client = builder.readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS).build()
            // Same base URL and converter order as cases 3 and 15. This Retrofit differs only in
            // its client: no redirects followed, plus ResponseInterceptor.
            val retrofit = Retrofit.Builder()
                .baseUrl(appContext.resources.getString(R.string.base_url) +
                    appContext.resources.getString(R.string.base_api))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NullOrEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          22 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val compositeGoodsDao = singletonImpl.appDatabaseProvider.get().compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val goodsDao = singletonImpl.appDatabaseProvider.get().goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            GoodsRepository(appContext, userContext, compositeGoodsDao, goodsDao) as T
          }
          23 -> {
            val tradeObjectApi = activityRetainedImpl.tradeObjectApiProvider.get()
            val orgMembersDao = SingletonCImpl.organizationsMembersDao(singletonImpl)
            val toMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonImpl)
            val tosDao = SingletonCImpl.tradeObjectsDao(singletonImpl)
            val userContext = singletonImpl.userContextProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            TradeObjectRepository(tradeObjectApi, orgMembersDao, toMembersDao, tosDao,
                userContext, logger) as T
          }
          24 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(TradeObjectApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          25 -> {
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonImpl)
            val purchaseOrderItemsDao =
                singletonImpl.appDatabaseProvider.get().purchaseOrderItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseOrderItemsDao)
            val inventoryDocumentsDao = SingletonCImpl.inventoryDocumentsDao(singletonImpl)
            val inventoryItemsDao = singletonImpl.appDatabaseProvider.get().inventoryItemsDao()
            Preconditions.checkNotNullFromProvides(inventoryItemsDao)
            val displacementDocumentsDao =
                singletonImpl.appDatabaseProvider.get().displacementDocumentsDao()
            Preconditions.checkNotNullFromProvides(displacementDocumentsDao)
            val displacementItemsDao =
                singletonImpl.appDatabaseProvider.get().displacementItemsDao()
            Preconditions.checkNotNullFromProvides(displacementItemsDao)
            val documentsDao = singletonImpl.appDatabaseProvider.get().documentsDao()
            Preconditions.checkNotNullFromProvides(documentsDao)
            val calretecDao = SingletonCImpl.calretecDao(singletonImpl)
            val accountingDocumentsApi = activityRetainedImpl.accountingDocumentsApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonImpl)
            val purchaseInvoiceItemsDao =
                singletonImpl.appDatabaseProvider.get().purchaseInvoiceItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseInvoiceItemsDao)
            val nomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonImpl)
            val userContext = singletonImpl.userContextProvider.get()
            AccountingDocumentsRepository(userContext, displacementDocumentsDao,
                displacementItemsDao, documentsDao, inventoryDocumentsDao, inventoryItemsDao,
                nomenclatureFeaturesDao, calretecDao, purchaseInvoiceItemsDao,
                purchaseInvoicesDao, purchaseOrderDocumentsDao, purchaseOrderItemsDao, logger,
                accountingDocumentsApi) as T
          }
          26 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(AccountingDocumentsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          27 -> {
            val employeesDao = singletonImpl.appDatabaseProvider.get().employeesDao()
            Preconditions.checkNotNullFromProvides(employeesDao)
            val employeesApi = activityRetainedImpl.employeesApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            EmployeesRepository(employeesDao, employeesApi, logger) as T
          }
          28 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(EmployeesApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          29 -> {
            val loyaltyApi = activityRetainedImpl.loyaltyApiProvider.get()
            val loyaltiesDao = singletonImpl.appDatabaseProvider.get().loyaltiesDao()
            Preconditions.checkNotNullFromProvides(loyaltiesDao)
            val logger = singletonImpl.loggerProvider.get()
            LoyaltyRepository(loyaltyApi, loyaltiesDao, logger) as T
          }
          30 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(LoyaltyApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          31 -> {
            val organizationsApi = activityRetainedImpl.organizationApiProvider.get()
            // Case 23 reads the same three DAOs through the same helpers. Both repositories work
            // on the same member and trade-object tables.
            val orgMembersDao = SingletonCImpl.organizationsMembersDao(singletonImpl)
            val toMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonImpl)
            val tosDao = SingletonCImpl.tradeObjectsDao(singletonImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonImpl)
            val profileRepository = activityRetainedImpl.profileRepositoryProvider.get()
            val usersDao = SingletonCImpl.usersDao(singletonImpl)
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonImpl)
            val employeesRepository = activityRetainedImpl.employeesRepositoryProvider.get()
            val backendApi = activityRetainedImpl.backendApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            OrganizationRepository(organizationsApi, orgMembersDao, toMembersDao, tosDao,
                organizationsDao, profileRepository, usersDao, organizationPropertiesDao,
                employeesRepository, backendApi, logger) as T
          }
          32 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val usersDao = SingletonCImpl.usersDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            val profileApi = activityRetainedImpl.profileApiProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            ProfileRepository(appContext, usersDao, logger, profileApi, prefs) as T
          }
          33 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ProfileApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          34 -> {
            val routeSheetsApi = activityRetainedImpl.routeSheetsApiProvider.get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            RouteSheetsRepository(routeSheetsApi, routeSheetsDao, logger) as T
          }
          35 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(RouteSheetsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          36 -> {
            val tareOpeningApi = activityRetainedImpl.tareOpeningApiProvider.get()
            val kegOpeningDao = SingletonCImpl.kegOpeningDao(singletonImpl)
            val logger = singletonImpl.loggerProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            // CalretecRepository is obtained through provideCalretecRepository, not
            // through a Provider field. Cases 36, 46 and 53 each call it.
            val calretecRepository =
                ActivityRetainedCImpl.provideCalretecRepository(activityRetainedImpl)
            TareOpeningRepository(tareOpeningApi, kegOpeningDao, logger, userContext,
                calretecRepository) as T
          }
          37 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(TareOpeningApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          38 -> {
            val scannerSettingsApi = activityRetainedImpl.scannerSettingsApiProvider.get()
            val scannersDao = singletonImpl.appDatabaseProvider.get().scannersDao()
            Preconditions.checkNotNullFromProvides(scannersDao)
            val scannersSettingsStepsDao =
                singletonImpl.appDatabaseProvider.get().scannersSettingsStepsDao()
            Preconditions.checkNotNullFromProvides(scannersSettingsStepsDao)
            val replaceSymbolsDao = singletonImpl.appDatabaseProvider.get().replaceSymbolsDao()
            Preconditions.checkNotNullFromProvides(replaceSymbolsDao)
            val scannerImagesDao = singletonImpl.appDatabaseProvider.get().scannerImagesDao()
            Preconditions.checkNotNullFromProvides(scannerImagesDao)
            ScannersRepository(scannerSettingsApi, scannersDao, scannersSettingsStepsDao,
                replaceSymbolsDao, scannerImagesDao) as T
          }
          39 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ScannerSettingsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          40 -> {
            val onlineOrdersApi = activityRetainedImpl.onlineOrdersApiProvider.get()
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonImpl)
            // OnlineOrdersRepository takes a ReceiptsRepository from its provider. It does not get
            // OnlineOrdersApi through that repository; it receives the same API separately.
            val receiptsRepository = activityRetainedImpl.receiptsRepositoryProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            OnlineOrdersRepository(onlineOrdersApi, onlineOrdersDao, receiptsRepository,
                logger) as T
          }
          41 -> {
            val edoApi = activityRetainedImpl.edoApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            EdoRepository(edoApi, logger, userContext) as T
          }
          42 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(EdoApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          43 -> {
            val receiptSessionsDao = singletonImpl.appDatabaseProvider.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val receiptSessionApi = activityRetainedImpl.receiptSessionApiProvider.get()
            val visitApi = activityRetainedImpl.visitApiProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            ReceiptSessionsRepository(userContext, receiptSessionsDao, logger, prefs,
                receiptSessionApi, visitApi) as T
          }
          44 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ReceiptSessionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          45 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(VisitApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          46 -> {
            val utmDao = SingletonCImpl.utmDao(singletonImpl)
            val calretecRepository =
                ActivityRetainedCImpl.provideCalretecRepository(activityRetainedImpl)
            val logger = singletonImpl.loggerProvider.get()
            UtmRepository(utmDao, calretecRepository, logger) as T
          }
          47 -> {
            val transactionsDao = singletonImpl.appDatabaseProvider.get().transactionsDao()
            Preconditions.checkNotNullFromProvides(transactionsDao)
            val logger = singletonImpl.loggerProvider.get()
            TransactionsRepository(transactionsDao, logger) as T
          }
          48 -> {
            val receiptTemplatesDao = singletonImpl.appDatabaseProvider.get().receiptTemplatesDao()
            Preconditions.checkNotNullFromProvides(receiptTemplatesDao)
            val receiptTemplatePicturesDao =
                singletonImpl.appDatabaseProvider.get().receiptTemplatePicturesDao()
            Preconditions.checkNotNullFromProvides(receiptTemplatePicturesDao)
            val userContext = singletonImpl.userContextProvider.get()
            ReceiptTemplateRepository(receiptTemplatesDao, receiptTemplatePicturesDao,
                userContext) as T
          }
          49 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonImpl.userContextProvider.get()
            val valvotraApi = activityRetainedImpl.valvotraApiProvider.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonImpl)
            val valvotraOrdersDao = singletonImpl.appDatabaseProvider.get().valvotraOrdersDao()
            Preconditions.checkNotNullFromProvides(valvotraOrdersDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonImpl)
            val prefs = singletonImpl.prefsProvider.get()
            ValvotraRepository(appContext, userContext, valvotraApi, organizationPropertiesDao,
                valvotraOrdersDao, receiptsDao, prefs) as T
          }
          50 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ValvotraApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          51 -> {
            val notificationApi = activityRetainedImpl.notificationApiProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            val readNotificationsDao =
                singletonImpl.appDatabaseProvider.get().readNotificationsDao()
            Preconditions.checkNotNullFromProvides(readNotificationsDao)
            NotificationRepository(notificationApi, userContext, readNotificationsDao) as T
          }
          52 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(NotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          53 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            // ServerState and AppModeState are created anew on every call, so each
            // ServerController built here gets its own.
            val serverState = ServerState()
            val userContext = singletonImpl.userContextProvider.get()
            // provideAppModeRepository is called twice. One result goes straight to
            // ServerController and the other into AppModeManager. They are one object only if that
            // method returns the same instance each time.
            val appModeRepository = activityRetainedImpl.provideAppModeRepository()
            val devicesRepository = activityRetainedImpl.devicesRepositoryProvider.get()
            val profileRepository = activityRetainedImpl.profileRepositoryProvider.get()
            val backendApi = activityRetainedImpl.backendApiProvider.get()
            val appModeState = AppModeState()
            val managerAppModeRepository = activityRetainedImpl.provideAppModeRepository()
            val appModeManager = AppModeManager(appModeState, managerAppModeRepository)
            // ServerController gathers most repositories of this component. One get() here
            // resolves organization, workplace, receipts, CRPT, references and scanner
            // repositories in a single pass.
            val organizationRepository = activityRetainedImpl.organizationRepositoryProvider.get()
            val workplaceRepository = activityRetainedImpl.workplaceRepositoryProvider.get()
            val receiptsRepository = activityRetainedImpl.receiptsRepositoryProvider.get()
            val crptRepository = activityRetainedImpl.crptRepositoryProvider.get()
            val referencesRepository = activityRetainedImpl.referencesRepositoryProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            val screenContentRepository =
                activityRetainedImpl.screenContentRepositoryProvider.get()
            val calretecRepository =
                ActivityRetainedCImpl.provideCalretecRepository(activityRetainedImpl)
            val scannersRepository = activityRetainedImpl.scannersRepositoryProvider.get()
            val contractorRepository = activityRetainedImpl.contractorRepositoryProvider.get()
            ServerController(appContext, serverState, userContext, appModeRepository,
                devicesRepository, profileRepository, backendApi, appModeManager,
                organizationRepository, workplaceRepository, receiptsRepository, crptRepository,
                referencesRepository, prefs, screenContentRepository, calretecRepository,
                scannersRepository, contractorRepository) as T
          }
          54 -> {
            val appContext = singletonImpl.applicationContextModule.a
            Preconditions.checkNotNullFromProvides(appContext)
            val referencesApi = activityRetainedImpl.referencesApiProvider.get()
            val kkmsApi = activityRetainedImpl.kkmsApiProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonImpl)
            val calretecDao = SingletonCImpl.calretecDao(singletonImpl)
            val compositeGoodsDao = singletonImpl.appDatabaseProvider.get().compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val contractorsDao = SingletonCImpl.contractorsDao(singletonImpl)
            val featuresDao = SingletonCImpl.featuresDao(singletonImpl)
            val nomenclatureBarcodesDao =
                singletonImpl.appDatabaseProvider.get().nomenclatureBarcodesDao()
            Preconditions.checkNotNullFromProvides(nomenclatureBarcodesDao)
            val nomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonImpl)
            val refsDao = singletonImpl.appDatabaseProvider.get().refsDao()
            Preconditions.checkNotNullFromProvides(refsDao)
            val tradeObjectCalretecDao =
                SingletonCImpl.tradeObjectCalretecDao(singletonImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonImpl)
            val vatsDao = singletonImpl.appDatabaseProvider.get().vatsDao()
            Preconditions.checkNotNullFromProvides(vatsDao)
            val subStatusesDao = SingletonCImpl.onlineOrdersSubStatusesDao(singletonImpl)
            val kkmSettingsDao = singletonImpl.appDatabaseProvider.get().kkmSettingsDao()
            Preconditions.checkNotNullFromProvides(kkmSettingsDao)
            val loyaltyApi = activityRetainedImpl.loyaltyApiProvider.get()
            val loyaltiesDao = singletonImpl.appDatabaseProvider.get().loyaltiesDao()
            Preconditions.checkNotNullFromProvides(loyaltiesDao)
            val receiptSessionsDao = singletonImpl.appDatabaseProvider.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val receiptSessionApi = activityRetainedImpl.receiptSessionApiProvider.get()
            val receiptsApi = activityRetainedImpl.receiptsApiProvider.get()
            val receiptTemplateRepository =
                activityRetainedImpl.receiptTemplateRepositoryProvider.get()
            val receiptSessionsRepository =
                activityRetainedImpl.receiptSessionsRepositoryProvider.get()
            val organizationRepository = activityRetainedImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedImpl.crptRepositoryProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            // ReferencesRepository receives the whole AppDatabase as well as separate DAOs taken
            // from it. Calls on either reach the same database.
            val appDatabase = singletonImpl.appDatabaseProvider.get()
            val goodsDao = singletonImpl.appDatabaseProvider.get().goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            val scannersRepository = activityRetainedImpl.scannersRepositoryProvider.get()
            val prefs = singletonImpl.prefsProvider.get()
            // Arguments are passed by position in the order of the ReferencesRepository
            // constructor, not the order fetched above. A change to that parameter list must be
            // mirrored here.
            ReferencesRepository(appContext, appDatabase, compositeGoodsDao, contractorsDao,
                featuresDao, goodsDao, kkmSettingsDao, loyaltiesDao, nomenclatureBarcodesDao,
                nomenclatureFeaturesDao, calretecDao, subStatusesDao, receiptSessionsDao,
                refsDao, tradeObjectCalretecDao, tradeObjectsDao, unitsDao, vatsDao, logger,
                prefs, crptRepository, organizationRepository, receiptSessionsRepository,
                receiptTemplateRepository, scannersRepository, kkmsApi, loyaltyApi,
                receiptSessionApi, receiptsApi, referencesApi) as T
          }
          55 -> {
            val prefs = singletonImpl.prefsProvider.get()
            val backendApi = activityRetainedImpl.backendApiProvider.get()
            ScreenContentRepository(prefs, backendApi) as T
          }
          56 -> {
            val readNotificationsDao =
                singletonImpl.appDatabaseProvider.get().readNotificationsDao()
            Preconditions.checkNotNullFromProvides(readNotificationsDao)
            ReadNotificationsRepository(readNotificationsDao) as T
          }
          57 -> {
            val organizationPromotionsApi =
                activityRetainedImpl.organizationPromotionsApiProvider.get()
            val userContext = singletonImpl.userContextProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            OrganizationPromotionsRepository(organizationPromotionsApi, userContext, logger) as T
          }
          58 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OrganizationPromotionsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          59 -> {
            val sessionApi = activityRetainedImpl.sessionApiProvider.get()
            val logger = singletonImpl.loggerProvider.get()
            SessionRepository(sessionApi, logger) as T
          }
          60 -> {
            val retrofit = activityRetainedImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(SessionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
