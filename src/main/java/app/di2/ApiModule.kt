package app.di2

import android.content.Context
import app.db.dao.CashDrawerDao
import app.db.dao.RevisionDao
import app.db.dao.ProductDao
import app.db.dao.CashDeskTypeDao
import app.db.dao.DelegackiaDao
import app.db.dao.TradeObjectDao
import app.db.dao.ConfigDao
import app.db.dao.FiscalModeDao
import app.db.dao.OrderDao
import app.db.dao.AccountingCheckDao
import app.db.dao.DocumentNomenclatureDao
import app.db.dao.RevisionSingleDao
import app.db.dao.OrderConditionDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.ApprovedGoodsMarksDao
import app.db.dao.CardDelegateDao
import app.db.dao.AcceptanceDao
import app.db.dao.LoyaltiesDao
import app.db.dao.RevisionSinglePhotoDao
import app.db.dao.AffiliateDao
import app.db.dao.ReceiptDao
import app.db.dao.EmployeeDao
import app.db.dao.TimezoneManager
import app.db.dao.WorkplaceTemplateDao
import app.db.dao.BonusProgramDao
import app.db.dao.NonApprovedGoodsMarksDao
import app.db.dao.CalretecReclDao
import app.db.dao.WorkSessionDao
import app.db.dao.OrganizationDao
import app.db.dao.RegisterDao
import app.db.dao.CalretecDao
import app.db.dao.PriceChangeDao
import app.db.dao.WritingOffDao
import app.db.dao.PriceChangeItemDao
import app.db.dao.CashDeskDao
import app.db.dao.CompositeGoodDao
import app.db.dao.CountryDao
import app.db.dao.ItemDelegackiiDao
import app.receipt.util.ActionsCache
import app.receipt.util.ReceiptSummarizer
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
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
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import logging.CrptLogger
import logging.LogInterceptor
import preferences.AppPreferences
import appcontext.ContextHolder
import network.ResponseConverterFactory
import network.UserAgentInterceptor
import repository.AccountingDocumentsRepository
import repository.CashdeskRepository
import repository.DevicesRepository
import repository.EmployeesRepository
import repository.LoyaltyRepository
import repository.OrganizationRepository
import repository.PluginsRepository
import repository.ReceiptsRepository
import repository.SessionRepository
import repository.TradeObjectRepository
import repository.CrptRepository
import repository.WorkplaceRepository
import repository.WorkplaceTemplatesRepository
import repository.ProfileRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import util.Preconditions

/**
 * Модуль зависимостей — Retrofit-клиенты, API-интерфейсы и репозитории.
 * Отвечает за: базовый Retrofit, специализированные OkHttp-клиенты
 * (NoRedirect, TrustAll, LocalModule), все API-интерфейсы, контекст приложения и репозитории.
 */
object ApiModule {

    // ========== Context ==========

    fun provideAppContext(holder: ContextHolder): Context {
        val context = holder.context
        Preconditions.checkNotNull(context)
        return context
    }

    // ========== HTTP clients ==========

    fun provideHttpClient(context: Context, userContext: UserContext): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(userContext))
        return builder.build().also { Preconditions.checkNotNull(it) }
    }

    fun provideTrustAllRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        logInterceptor: LogInterceptor
    ): Retrofit {
        logInterceptor.journalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        val networkLogger = LoggerAdapter(logInterceptor, 0)
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY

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

        val httpClient = clientBuilder
            .addInterceptor(networklogInterceptor)
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .writeTimeout(1500, TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api))
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    fun provideRedirectFreeRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        logInterceptor: LogInterceptor
    ): Retrofit {
        val networkLogger = LoggerAdapter(logInterceptor, 2)
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val noRedirectInterceptor = NoRedirectInterceptor()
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
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // ========== Retrofit ==========

    fun provideAuthRetrofit(
        context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        timezoneManager: TimezoneManager,
        tokenManager: TokenManager,
        logInterceptor: LogInterceptor
    ): Retrofit {
        logInterceptor.journalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        val loggingInterceptor = LoggerAdapter(logInterceptor, 1)
        val networkLogger = HttpLoggingInterceptor(loggingInterceptor)
        networkLogger.level = HttpLoggingInterceptor.Level.BODY

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(UserAgentInterceptor(context.packageName, packageInfo.versionName!!))
        httpClient.addInterceptor(AuthInterceptor(userContext))
        httpClient.addInterceptor(networkLogger)
        httpClient.readTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
        httpClient.writeTimeout(context.resources.getInteger(R.integer.base_timeout).toLong(), TimeUnit.SECONDS)
        if (context.resources.getBoolean(R.bool.isStage)) {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManagerStage())
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            httpClient.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            httpClient.hostnameVerifier(PermissiveHostnameVerifier(1))
        }

        return Retrofit.Builder()

            .baseUrl(context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api))
            .client(httpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    fun provideLocalModuleRetrofit(
        prefs: AppPreferences,
        logInterceptor: LogInterceptor,
        context: Context
    ): Retrofit {
        val ipAddress = prefs.getString(StringPref.LOCAL_MODULE_IP)
        val port = prefs.getString(StringPref.LOCAL_MODULE_PORT)
        val username = prefs.getString(StringPref.LOCAL_MODULE_LOGIN)
        val password = prefs.getString(StringPref.LOCAL_MODULE_PASSWORD)

        logInterceptor.journalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)

        val networkLogger = LoggerAdapter(logInterceptor, 3)
        val networklogInterceptor = HttpLoggingInterceptor(networkLogger)
        networklogInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val localModuleAuthInterceptor = LocalModuleAuthInterceptor(username, password, prefs)

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(networklogInterceptor)
            .addInterceptor(localModuleAuthInterceptor)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl("http://$ipAddress:$port/api/v${ReceiptSummarizer.getLocalModuleVersion(context)}/")
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // ========== API interfaces ==========

    fun provideBackendApi(retrofit: Retrofit): BackendApi {
        return retrofit.create(BackendApi::class.java)
    }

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

    fun provideSessionRepository(
        context: Context,
        userContext: UserContext,
        workSessionDao: WorkSessionDao,
        compositeGoodDao: CompositeGoodDao
    ): SessionRepository {
        return SessionRepository(context, userContext, workSessionDao, compositeGoodDao)
    }

    fun provideTradeObjectRepository(
        tradeObjectApi: TradeObjectApi,
        tradeObjectDao: TradeObjectDao,
        organizationDao: OrganizationDao,
        affiliateDao: AffiliateDao,
        userContext: UserContext,
        logInterceptor: LogInterceptor
    ): TradeObjectRepository {
        return TradeObjectRepository(tradeObjectApi, tradeObjectDao, organizationDao, affiliateDao, userContext, logInterceptor)
    }

    fun provideWorkplaceTemplatesRepository(
        workplaceTemplateDao: WorkplaceTemplateDao,
        logInterceptor: LogInterceptor
    ): WorkplaceTemplatesRepository {
        return WorkplaceTemplatesRepository(workplaceTemplateDao, logInterceptor)
    }

    fun provideWorkplaceRepository(
        workplaceApi: WorkplaceApi,
        cashDeskDao: CashDeskDao,
        registerDao: RegisterDao,
        workplaceTemplatesRepository: WorkplaceTemplatesRepository,
        workplaceTemplateDao: WorkplaceTemplateDao,
        logInterceptor: LogInterceptor,
        crptLogger: CrptLogger,
        crptRepository: CrptRepository,
        prefs: AppPreferences,
        devicesRepository: DevicesRepository,
        bonusProgramDao: BonusProgramDao,
        fiscalModeDao: FiscalModeDao,
        userContext: UserContext
    ): WorkplaceRepository {
        return WorkplaceRepository(workplaceApi, cashDeskDao, registerDao, workplaceTemplatesRepository, workplaceTemplateDao, logInterceptor, crptLogger, crptRepository, prefs, devicesRepository, bonusProgramDao, fiscalModeDao, userContext)
    }

    fun provideCashdeskRepository(
        context: Context,
        userContext: UserContext,
        cashDeskTypeDao: CashDeskTypeDao
    ): CashdeskRepository {
        return CashdeskRepository(context, userContext, cashDeskTypeDao)
    }

    fun provideOrganizationRepository(
        organizationsApi: OrganizationApi,
        tradeObjectDao: TradeObjectDao,
        organizationDao: OrganizationDao,
        affiliateDao: AffiliateDao,
        countryDao: CountryDao,
        profileRepository: ProfileRepository,
        configDao: ConfigDao,
        calretecDao: CalretecDao,
        employeesRepository: EmployeesRepository,
        backendApi: BackendApi,
        logInterceptor: LogInterceptor
    ): OrganizationRepository {
        return OrganizationRepository(organizationsApi, tradeObjectDao, organizationDao, affiliateDao, countryDao, profileRepository, configDao, calretecDao, employeesRepository, backendApi, logInterceptor)
    }

    fun providePluginsRepository(
        pluginsApi: PluginsApi,
        logInterceptor: LogInterceptor
    ): PluginsRepository {
        return PluginsRepository(pluginsApi, logInterceptor)
    }

    fun provideOrdersRepository(
        context: Context,
        userContext: UserContext,
        orderDao: OrderDao,
        orderConditionDao: OrderConditionDao,
        countryDao: CountryDao,
        valvotraOrderDao: ValvotraOrderDao,
        receiptDao: ReceiptDao,
        affiliateDao: AffiliateDao,
        cashDeskDao: CashDeskDao,
        logger: LogInterceptor,
        workplaceRepository: WorkplaceRepository,
        locationApi: LocationApi,
        ordersApi: OnlineOrdersApi,
        receiptsApi: ReceiptsApi,
        actionsCache: ActionsCache
    ): ReceiptsRepository {
        return ReceiptsRepository(context, userContext, orderDao, orderConditionDao, countryDao, valvotraOrderDao, receiptDao, affiliateDao, cashDeskDao, logger, workplaceRepository, locationApi, ordersApi, receiptsApi, actionsCache)
    }

    fun provideAccountingDocumentsRepository(
        userContext: UserContext,
        acceptanceDao: AcceptanceDao,
        writingOffDao: WritingOffDao,
        accountingCheckDao: AccountingCheckDao,
        delegackiaDao: DelegackiaDao,
        cardDelegateDao: CardDelegateDao,
        itemDelegackiiDao: ItemDelegackiiDao,
        documentNomenclatureDao: DocumentNomenclatureDao,
        priceChangeItemDao: PriceChangeItemDao,
        revisionDao: RevisionDao,
        revisionSingleDao: RevisionSingleDao,
        revisionSinglePhotoDao: RevisionSinglePhotoDao,
        logInterceptor: LogInterceptor,
        accountingDocumentsApi: AccountingDocumentsApi
    ): AccountingDocumentsRepository {
        return AccountingDocumentsRepository(userContext, acceptanceDao, writingOffDao, accountingCheckDao, delegackiaDao, cardDelegateDao, itemDelegackiiDao, documentNomenclatureDao, priceChangeItemDao, revisionDao, revisionSingleDao, revisionSinglePhotoDao, logInterceptor, accountingDocumentsApi)
    }

    fun provideEmployeesRepository(
        employeeDao: EmployeeDao,
        employeesApi: EmployeesApi,
        logInterceptor: LogInterceptor
    ): EmployeesRepository {
        return EmployeesRepository(employeeDao, employeesApi, logInterceptor)
    }

    fun provideLoyaltyRepository(
        loyaltyApi: LoyaltyApi,
        loyaltiesDao: LoyaltiesDao,
        logInterceptor: LogInterceptor
    ): LoyaltyRepository {
        return LoyaltyRepository(loyaltyApi, loyaltiesDao, logInterceptor)
    }

    fun provideDevicesRepository(
        context: Context,
        userContext: UserContext,
        appDatabase: AppDatabase,
        cashDrawerDao: CashDrawerDao,
        fiscalModeDao: FiscalModeDao,
        calretecDao: CalretecDao,
        calretecReclDao: CalretecReclDao,
        receiptDao: ReceiptDao,
        priceChangeDao: PriceChangeDao,
        productDao: ProductDao,
        bonusProgramDao: BonusProgramDao,
        logInterceptor: LogInterceptor,
        prefs: AppPreferences,
        pluginsRepository: PluginsRepository,
        backendApi: BackendApi,
        kkmsApi: KkmsApi
    ): DevicesRepository {
        return DevicesRepository(
            context, userContext, appDatabase, cashDrawerDao, fiscalModeDao, calretecDao,
            calretecReclDao, receiptDao, priceChangeDao, productDao, bonusProgramDao, 
            logInterceptor, prefs, pluginsRepository, backendApi, kkmsApi
        )
    }

    fun provideCrptRepository(
        context: Context,
        markCodeProductInfoApi: MarkCodeProductInfoApi,
        markCodeProductInfoLocalApi: MarkCodeProductInfoLocalApi,
        approvedGoodsMarksDao: ApprovedGoodsMarksDao,
        markCodeFaultNumberDao: CalretecDao,
        pluginsRepository: PluginsRepository,
        nonApprovedGoodsMarksDao: NonApprovedGoodsMarksDao,
        prefs: AppPreferences,
        logInterceptor: LogInterceptor
    ): CrptRepository {
        return CrptRepository(context, markCodeProductInfoApi, markCodeProductInfoLocalApi, approvedGoodsMarksDao, markCodeFaultNumberDao, pluginsRepository, nonApprovedGoodsMarksDao, prefs, logInterceptor)
    }
}
