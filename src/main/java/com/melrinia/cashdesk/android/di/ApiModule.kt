/*
 * Builds the app's OkHttp clients and Retrofit instances, turns a given Retrofit into API proxies,
 * and builds repositories from those APIs, DAOs of one AppDatabase and other repositories. The
 * Retrofit factories differ in interceptors, timeouts, redirect handling and base URL. Three of
 * them use base_url + base_api, and the local-module one uses an address read from prefs. Every
 * factory reads resources and prefs once, when it builds, so later pref changes reach only clients
 * built afterwards. Repositories take other repositories as arguments, so PluginsRepository must
 * exist before DevicesRepository and CrptRepository, and those before WorkplaceRepository.
 */
package com.melrinia.cashdesk.android.di

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.ClientInfoInterceptor
import com.melrinia.cashdesk.android.rest.NullOrEmptyConverterFactory
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import app.receipt.util.ReceiptSummarizer
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.SessionRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import dagger.internal.Preconditions

/**
 * Модуль зависимостей — Retrofit-клиенты, API-интерфейсы и репозитории.
 * Отвечает за: базовый Retrofit, специализированные OkHttp-клиенты
 * (NoRedirect, TrustAll, LocalModule), все API-интерфейсы, контекст приложения и репозитории.
 * The base URL of every backend client is R.string.base_url + R.string.base_api.
 */
object ApiModule {

    // ========== HTTP clients ==========

    fun provideHttpClient(context: Context, userContext: UserContext): OkHttpClient {
        // The builder sets no timeouts, so OkHttp's defaults apply, and no logging, TLS or
        // redirect settings are made here.
        val builder = OkHttpClient.Builder()
        // This is the only interceptor, so every request from this client passes through
        // AuthInterceptor before reaching the network.
        builder.addInterceptor(AuthInterceptor(userContext))
        // Dagger's checkNotNullFromProvides returns its argument unchanged or throws if it is
        // null, matching what generated provider code expects.
        return builder.build().also { Preconditions.checkNotNullFromProvides(it) }
    }

    /** The client for mark-code checks: 1.5 s timeouts and no authorization. */
    fun provideTrustAllRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: Prefs,
        logInterceptor: Logger
    ): Retrofit {
        // The flag is written on the Logger instance passed in, so it affects every client and
        // caller sharing that Logger, not only this Retrofit; provideRedirectFreeRetrofit is the
        // one factory that leaves it untouched.
        logInterceptor.networkJournalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        // Each factory passes its own number (0 here, 1, 2 and 3 elsewhere) so LoggerAdapter can
        // tell the clients apart.
        val networkLogger = LoggerAdapter(logInterceptor, 0)
        // At BODY level OkHttp logs request and response lines, headers and full bodies for every
        // call.
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // No AuthInterceptor is added to this builder, so requests carry only the headers the API
        // methods set themselves.
        val clientBuilder = OkHttpClient.Builder()
        if (context.resources.getBoolean(R.bool.isStage)) {
            val trustManagers = arrayOf<TrustManager>(TrustAllManager())
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            clientBuilder
                .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                .hostnameVerifier(PermissiveHostnameVerifier(0))
        }

        // Read and write each time out after 1.5 s, while the connect timeout stays at OkHttp's
        // default, so a slow answer fails fast instead of blocking the check.
        val httpClient = clientBuilder
            .addInterceptor(networklogInterceptor)
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .writeTimeout(1500, TimeUnit.MILLISECONDS)
            .build()
        // Retrofit asks converter factories in the order they are added: scalars take String and
        // primitive bodies first, then NullOrEmptyConverterFactory, and Gson, which accepts any
        // type, must stay last or it would take every body. The joined base URL must end in a
        // slash or Retrofit throws.
        return Retrofit.Builder()
            .baseUrl(context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api))
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /** The client of the web-server proxy (BackendApi): redirects are returned, not followed. */
    fun provideRedirectFreeRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: Prefs,
        logInterceptor: Logger
    ): Retrofit {
        // Number 2 marks this client's lines in LoggerAdapter; networkJournalEnabled is not set
        // here, so the value another factory wrote on this Logger applies.
        val networkLogger = LoggerAdapter(logInterceptor, 2)
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // This interceptor is added last, so it sits closest to the network: the logger above it
        // sees the redirect with its body already emptied.
        val noRedirectInterceptor = NoRedirectInterceptor()
        // With followRedirects and followSslRedirects both false, OkHttp returns 3xx responses as
        // they are, so callers of BackendApi read the status and Location header themselves.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(userContext))
            .addInterceptor(networklogInterceptor)
            .addInterceptor(noRedirectInterceptor)
            .followRedirects(false)
            .followSslRedirects(false)
            .readTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
            .writeTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api))
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // ========== Retrofit ==========

    /** The client of every other API: client info, authorization, base_timeout seconds. */
    fun provideAuthRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: Prefs,
        tokenManager: WebServerTokenAuthenticator.TokenManager,
        logInterceptor: Logger
    ): Retrofit {
        // This writes the same shared Logger flag as provideTrustAllRetrofit; whichever factory
        // runs last decides the value.
        logInterceptor.networkJournalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        val loggingInterceptor = LoggerAdapter(logInterceptor, 1)
        val networkLogger = HttpLoggingInterceptor(loggingInterceptor)
        networkLogger.level = HttpLoggingInterceptor.Level.BODY

        // Flag 0 asks for basic package info only; versionName is taken from it and passed on as
        // it is.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // Interceptors run in the order added: ClientInfoInterceptor and AuthInterceptor change
        // the request first, so the logger records the request with their headers.
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(ClientInfoInterceptor(context.packageName, packageInfo.versionName))
        httpClient.addInterceptor(AuthInterceptor(userContext))
        httpClient.addInterceptor(networkLogger)
        // A base_timeout of 30 would allow 30 s for each read and each write.
        httpClient.readTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
        httpClient.writeTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
        if (context.resources.getBoolean(R.bool.isStage)) {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            httpClient.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            httpClient.hostnameVerifier(PermissiveHostnameVerifier(1))
        }

        // This uses the same converter chain and call adapter as the other backend clients, so API
        // interfaces behave alike whichever of these Retrofits builds them.
        return Retrofit.Builder()

            .baseUrl(context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api))
            .client(httpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /** The marking local module on the LAN, at the address and with the login kept in prefs. */
    fun provideLocalModuleRetrofit(
        prefs: Prefs,
        logInterceptor: Logger,
        context: Context
    ): Retrofit {
        // Address, port and credentials are read once here and fixed into the URL and interceptor,
        // so changing them in prefs needs a new Retrofit.
        val ipAddress = prefs.getString(StringPref.LOCAL_MODULE_IP)
        val port = prefs.getString(StringPref.LOCAL_MODULE_PORT)
        val username = prefs.getString(StringPref.LOCAL_MODULE_LOGIN)
        val password = prefs.getString(StringPref.LOCAL_MODULE_PASSWORD)

        logInterceptor.networkJournalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        // Number 3 marks local-module traffic in LoggerAdapter.
        val networkLogger = LoggerAdapter(logInterceptor, 3)
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val localModuleAuthInterceptor = LocalModuleAuthInterceptor(username, password)

        // The logger is added before the auth interceptor, so the logged request does not show the
        // Authorization header that LocalModuleAuthInterceptor adds later.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(networklogInterceptor)
            .addInterceptor(localModuleAuthInterceptor)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build()

        // The URL is built from the saved IP and port plus the API version from
        // ReceiptSummarizer.getLocalModuleVersion(context), and ends in a slash as Retrofit
        // requires; it is plain http.
        return Retrofit.Builder()
            .baseUrl("http://$ipAddress:$port/api/v${ReceiptSummarizer.getLocalModuleVersion(context)}/")
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // ========== API interfaces ==========

    fun provideBackendApi(retrofit: Retrofit): BackendApi {
        // retrofit.create returns a proxy whose methods follow the interface's annotations; the
        // base URL, interceptors and timeouts come from whichever Retrofit the caller passes in.
        return retrofit.create(BackendApi::class.java)
    }

    /**
     * Like every provider below, this keeps no state, so each call returns a new proxy for the
     * given Retrofit.
     */
    fun provideOrganizationApi(retrofit: Retrofit): OrganizationApi {
        return retrofit.create(OrganizationApi::class.java)
    }

    fun provideTradeObjectApi(retrofit: Retrofit): TradeObjectApi {
        return retrofit.create(TradeObjectApi::class.java)
    }

    fun provideWorkplaceApi(retrofit: Retrofit): WorkplaceApi {
        return retrofit.create(WorkplaceApi::class.java)
    }

    fun provideAccountingDocumentsApi(retrofit: Retrofit): AccountingDocumentsApi {
        return retrofit.create(AccountingDocumentsApi::class.java)
    }

    fun provideKkmsApi(retrofit: Retrofit): KkmsApi {
        return retrofit.create(KkmsApi::class.java)
    }

    fun provideOnlineOrdersApi(retrofit: Retrofit): OnlineOrdersApi {
        return retrofit.create(OnlineOrdersApi::class.java)
    }

    fun provideReceiptsApi(retrofit: Retrofit): ReceiptsApi {
        return retrofit.create(ReceiptsApi::class.java)
    }

    fun provideEmployeesApi(retrofit: Retrofit): EmployeesApi {
        return retrofit.create(EmployeesApi::class.java)
    }

    fun provideReferencesApi(retrofit: Retrofit): ReferencesApi {
        return retrofit.create(ReferencesApi::class.java)
    }

    fun providePluginsApi(retrofit: Retrofit): PluginsApi {
        return retrofit.create(PluginsApi::class.java)
    }

    fun provideLocationApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    fun provideMarkCodeProductInfoApi(retrofit: Retrofit): MarkCodeProductInfoApi {
        return retrofit.create(MarkCodeProductInfoApi::class.java)
    }

    fun provideMarkCodeProductInfoLocalApi(retrofit: Retrofit): MarkCodeProductInfoLocalApi {
        return retrofit.create(MarkCodeProductInfoLocalApi::class.java)
    }

    // ========== Repositories ==========

    fun provideSessionRepository(sessionApi: SessionApi, logger: Logger): SessionRepository {
        // The repository gets the SessionApi as passed in; this module has no provider that
        // creates one.
        return SessionRepository(sessionApi, logger)
    }

    fun provideTradeObjectRepository(
        tradeObjectApi: TradeObjectApi,
        appDatabase: AppDatabase,
        userContext: UserContext,
        logInterceptor: Logger
    ): TradeObjectRepository {
        // organizationsMembersDao, tradeObjectsMembersDao and tradeObjectsDao come from the same
        // AppDatabase that also feeds OrganizationRepository, so both repositories read and write
        // the same tables.
        return TradeObjectRepository(tradeObjectApi, appDatabase.organizationsMembersDao(),
            appDatabase.tradeObjectsMembersDao(), appDatabase.tradeObjectsDao(), userContext, logInterceptor)
    }

    fun provideWorkplaceTemplatesRepository(
        appDatabase: AppDatabase,
        logInterceptor: Logger
    ): WorkplaceTemplatesRepository {
        return WorkplaceTemplatesRepository(appDatabase.workplaceTemplatesDao(), logInterceptor)
    }

    fun provideWorkplaceRepository(
        workplaceApi: WorkplaceApi,
        appDatabase: AppDatabase,
        workplaceTemplatesRepository: WorkplaceTemplatesRepository,
        logInterceptor: Logger,
        crptLogger: CrptLogger,
        crptRepository: CrptRepository,
        prefs: Prefs,
        devicesRepository: DevicesRepository
    ): WorkplaceRepository {
        // The repository gets WorkplaceTemplatesRepository and workplaceTemplatesDao from the same
        // database, plus CrptRepository and DevicesRepository, which must be built first.
        return WorkplaceRepository(workplaceApi, appDatabase.workplacesDao(), appDatabase.workplaceTradeObjectDao(),
            workplaceTemplatesRepository, appDatabase.workplaceTemplatesDao(), logInterceptor, crptLogger,
            crptRepository, prefs, devicesRepository)
    }

    fun provideOrganizationRepository(
        organizationsApi: OrganizationApi,
        appDatabase: AppDatabase,
        profileRepository: ProfileRepository,
        employeesRepository: EmployeesRepository,
        backendApi: BackendApi,
        logInterceptor: Logger
    ): OrganizationRepository {
        // Arguments are positional, so their order must match the OrganizationRepository
        // constructor exactly; the DAOs all come from the one AppDatabase passed in.
        return OrganizationRepository(organizationsApi, appDatabase.organizationsMembersDao(),
            appDatabase.tradeObjectsMembersDao(), appDatabase.tradeObjectsDao(), appDatabase.organizationsDao(),
            profileRepository, appDatabase.usersDao(), appDatabase.organizationPropertiesDao(), employeesRepository,
            backendApi, logInterceptor)
    }

    fun providePluginsRepository(
        pluginsApi: PluginsApi,
        logInterceptor: Logger
    ): PluginsRepository {
        return PluginsRepository(pluginsApi, logInterceptor)
    }

    fun provideOrdersRepository(
        context: Context,
        userContext: UserContext,
        appDatabase: AppDatabase,
        logger: Logger,
        workplaceRepository: WorkplaceRepository,
        locationApi: LocationApi,
        ordersApi: OnlineOrdersApi,
        receiptsApi: ReceiptsApi
    ): ReceiptsRepository {
        // Despite this provider's name it builds ReceiptsRepository, and it needs
        // WorkplaceRepository already built.
        return ReceiptsRepository(context, userContext, appDatabase.documentRegistrationResultsDao(),
            appDatabase.onlineOrdersDao(), appDatabase.organizationsDao(), appDatabase.valvotraOrdersDao(),
            appDatabase.receiptsDao(), appDatabase.tradeObjectsDao(), appDatabase.workplacesDao(), logger,
            workplaceRepository, locationApi, ordersApi, receiptsApi)
    }

    fun provideAccountingDocumentsRepository(
        userContext: UserContext,
        appDatabase: AppDatabase,
        logInterceptor: Logger,
        accountingDocumentsApi: AccountingDocumentsApi
    ): AccountingDocumentsRepository {
        // Every accounting document DAO comes from the one AppDatabase passed in, in the order the
        // constructor expects.
        return AccountingDocumentsRepository(userContext, appDatabase.displacementDocumentsDao(),
            appDatabase.displacementItemsDao(), appDatabase.documentsDao(), appDatabase.inventoryDocumentsDao(),
            appDatabase.inventoryItemsDao(), appDatabase.nomenclatureFeaturesDao(), appDatabase.calretecDao(),
            appDatabase.purchaseInvoiceItemsDao(), appDatabase.purchaseInvoicesDao(),
            appDatabase.purchaseOrderDocumentsDao(), appDatabase.purchaseOrderItemsDao(), logInterceptor,
            accountingDocumentsApi)
    }

    fun provideEmployeesRepository(
        appDatabase: AppDatabase,
        employeesApi: EmployeesApi,
        logInterceptor: Logger
    ): EmployeesRepository {
        return EmployeesRepository(appDatabase.employeesDao(), employeesApi, logInterceptor)
    }

    fun provideLoyaltyRepository(
        loyaltyApi: LoyaltyApi,
        appDatabase: AppDatabase,
        logInterceptor: Logger
    ): LoyaltyRepository {
        return LoyaltyRepository(loyaltyApi, appDatabase.loyaltiesDao(), logInterceptor)
    }

    fun provideDevicesRepository(
        context: Context,
        userContext: UserContext,
        appDatabase: AppDatabase,
        logInterceptor: Logger,
        prefs: Prefs,
        pluginsRepository: PluginsRepository,
        backendApi: BackendApi,
        kkmsApi: KkmsApi
    ): DevicesRepository {
        // Needs PluginsRepository built beforehand and mixes settings DAOs with BackendApi and
        // KkmsApi.
        return DevicesRepository(
            context, userContext, appDatabase.displaySettingsDao(), appDatabase.kkmSettingsDao(),
            appDatabase.organizationPropertiesDao(), appDatabase.printerSettingsDao(), appDatabase.receiptsDao(),
            appDatabase.scaleSettingsDao(), appDatabase.scannerSettingsDao(), appDatabase.terminalSettingsDao(),
            logInterceptor, prefs, pluginsRepository, backendApi, kkmsApi
        )
    }

    fun provideCrptRepository(
        context: Context,
        markCodeProductInfoApi: MarkCodeProductInfoApi,
        appDatabase: AppDatabase,
        pluginsRepository: PluginsRepository,
        prefs: Prefs,
        czLocalModule: CzLocalModule,
        logInterceptor: Logger
    ): CrptRepository {
        // Needs PluginsRepository and CzLocalModule built beforehand; receives both crptLogsDao
        // and markCodesCzDao from the same database.
        return CrptRepository(context, markCodeProductInfoApi, appDatabase.crptLogsDao(),
            appDatabase.organizationPropertiesDao(), pluginsRepository, appDatabase.markCodesCzDao(), prefs,
            czLocalModule, logInterceptor)
    }
}

/**
 * Hands a redirect back to the caller instead of following it: its code and Location header stay,
 * its body (a server's HTML page) is dropped so the proxy passes on no page meant for browsers.
 */
private class NoRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes on unchanged; only a redirect response is rewritten afterwards.
        val response = chain.proceed(chain.request())
        // isRedirect is true for 300, 301, 302, 303, 307 and 308, so only those codes lose their
        // body.
        if (!response.isRedirect) return response
        // The content type is read before closing, so the empty body can keep the same media type;
        // when it is null the new body has none.
        val type = response.body?.contentType()
        // Closing frees the connection held by the original body, which would otherwise never be
        // read.
        response.close()
        // newBuilder keeps the status, headers and Location and swaps in a zero-length body, so a
        // 302 reaches the caller with its Location intact and nothing to parse.
        return response.newBuilder().body(ByteArray(0).toResponseBody(type)).build()
    }
}

/** Accepts every certificate; installed only in stage builds (R.bool.isStage). */
private class TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}

/** Accepts every host name; installed only in stage builds together with TrustAllManager. */
private class PermissiveHostnameVerifier(private val client: Int) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}

/** Basic authorization with the local module's login and password from prefs, when set. */
private class LocalModuleAuthInterceptor(
    private val username: String?,
    private val password: String?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header is added only when the username is non-empty and the password is non-null; an
        // empty password still gets sent, so login "u" with "" becomes Basic over "u:".
        val request = if (username.isNullOrEmpty() || password == null) chain.request()
        else chain.request().newBuilder().header("Authorization", Credentials.basic(username, password)).build()
        return chain.proceed(request)
    }
}
