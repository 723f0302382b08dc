package com.melrinia.cashdesk.android

import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EdoRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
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
import com.melrinia.cashdesk.android.server.ServerController
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@DaggerGenerated
public class DaggerApp_HiltComponents_SingletonC {

  /**
   * Holds the bindings scoped to Hilt's ActivityRetainedC, which survives configuration changes of
   * an activity. Anything held by these providers lives as long as this object does. The singleton
   * component is passed in so bindings here can use singleton-level ones such as prefsProvider,
   * appDatabaseProvider and loggerProvider.
   */
  public class ActivityRetainedCImpl(
    @JvmField val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    /**
     * Gives this instance a named field so it can be passed to ActivityCBuilder along with the
     * singleton component.
     */
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this
    @JvmField val activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>
    @JvmField val okHttpClientProvider: Provider<OkHttpClient>
    @JvmField val retrofitProvider: Provider<Retrofit>
    @JvmField val referencesApiProvider: Provider<ReferencesApi>
    @JvmField val organizationApiProvider: Provider<OrganizationApi>
    @JvmField val contractorRepositoryProvider: Provider<ContractorRepository>
    @JvmField val onlineOrdersApiProvider: Provider<OnlineOrdersApi>
    @JvmField val locationApiProvider: Provider<LocationApi>
    @JvmField val receiptsApiProvider: Provider<ReceiptsApi>
    @JvmField val workplaceApiProvider: Provider<WorkplaceApi>
    @JvmField val workplaceTemplatesRepositoryProvider: Provider<WorkplaceTemplatesRepository>
    @JvmField val markCodeRetrofitProvider: Provider<Retrofit>
    @JvmField val markCodeProductInfoApiProvider: Provider<MarkCodeProductInfoApi>
    @JvmField val pluginsApiProvider: Provider<PluginsApi>
    @JvmField val pluginsRepositoryProvider: Provider<PluginsRepository>
    @JvmField val crptRepositoryProvider: Provider<CrptRepository>
    @JvmField val kkmsApiProvider: Provider<KkmsApi>
    @JvmField val backendRetrofitProvider: Provider<Retrofit>
    @JvmField val backendApiProvider: Provider<BackendApi>
    @JvmField val devicesRepositoryProvider: Provider<DevicesRepository>
    @JvmField val workplaceRepositoryProvider: Provider<WorkplaceRepository>
    @JvmField val receiptsRepositoryProvider: Provider<ReceiptsRepository>
    @JvmField val goodsRepositoryProvider: Provider<GoodsRepository>
    @JvmField val tradeObjectApiProvider: Provider<TradeObjectApi>
    @JvmField val tradeObjectRepositoryProvider: Provider<TradeObjectRepository>
    @JvmField val accountingDocumentsApiProvider: Provider<AccountingDocumentsApi>
    @JvmField val accountingDocumentsRepositoryProvider: Provider<AccountingDocumentsRepository>
    @JvmField val employeesApiProvider: Provider<EmployeesApi>
    @JvmField val employeesRepositoryProvider: Provider<EmployeesRepository>
    @JvmField val loyaltyApiProvider: Provider<LoyaltyApi>
    @JvmField val loyaltyRepositoryProvider: Provider<LoyaltyRepository>
    @JvmField val profileApiProvider: Provider<ProfileApi>
    @JvmField val profileRepositoryProvider: Provider<ProfileRepository>
    @JvmField val organizationRepositoryProvider: Provider<OrganizationRepository>
    @JvmField val routeSheetsApiProvider: Provider<RouteSheetsApi>
    @JvmField val routeSheetsRepositoryProvider: Provider<RouteSheetsRepository>
    @JvmField val tareOpeningApiProvider: Provider<TareOpeningApi>
    @JvmField val tareOpeningRepositoryProvider: Provider<TareOpeningRepository>
    @JvmField val scannerSettingsApiProvider: Provider<ScannerSettingsApi>
    @JvmField val scannersRepositoryProvider: Provider<ScannersRepository>
    @JvmField val onlineOrdersRepositoryProvider: Provider<OnlineOrdersRepository>
    @JvmField val edoApiProvider: Provider<EdoApi>
    @JvmField val edoRepositoryProvider: Provider<EdoRepository>
    @JvmField val receiptSessionApiProvider: Provider<ReceiptSessionApi>
    @JvmField val visitApiProvider: Provider<VisitApi>
    @JvmField val receiptSessionsRepositoryProvider: Provider<ReceiptSessionsRepository>
    @JvmField val utmRepositoryProvider: Provider<UtmRepository>
    @JvmField val transactionsRepositoryProvider: Provider<TransactionsRepository>
    @JvmField val receiptTemplateRepositoryProvider: Provider<ReceiptTemplateRepository>
    @JvmField val valvotraApiProvider: Provider<ValvotraApi>
    @JvmField val valvotraRepositoryProvider: Provider<ValvotraRepository>
    @JvmField val notificationApiProvider: Provider<NotificationApi>
    @JvmField val notificationRepositoryProvider: Provider<NotificationRepository>
    @JvmField val referencesRepositoryProvider: Provider<ReferencesRepository>
    @JvmField val screenContentRepositoryProvider: Provider<ScreenContentRepository>
    @JvmField val serverControllerProvider: Provider<ServerController>
    @JvmField val readNotificationsRepositoryProvider: Provider<ReadNotificationsRepository>
    @JvmField val organizationPromotionsApiProvider: Provider<OrganizationPromotionsApi>
    @JvmField val organizationPromotionsRepositoryProvider: Provider<OrganizationPromotionsRepository>
    @JvmField val sessionApiProvider: Provider<SessionApi>
    @JvmField val sessionRepositoryProvider: Provider<SessionRepository>

    /**
     * Every provider is created here once and kept in a val, so all later get() calls on a field
     * go through the same wrapper object. Fields are set in a fixed order that is not id order.
     * For example, id 3 (retrofitProvider) is set before id 2 (referencesApiProvider), and id 13
     * (crptRepositoryProvider) only after ids 14 to 17. The ids 0 to 60 each appear exactly once.
     * A new binding needs an unused id, and each field must keep its own id.
     */
    init {
      activityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 0))
      okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 1))
      // retrofitProvider, markCodeRetrofitProvider and backendRetrofitProvider all have the type
      // Provider<Retrofit>. They differ only by id (3, 15 and 21), so the type system cannot catch
      // two of these ids being swapped.
      retrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 3))
      referencesApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 2))
      organizationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 4))
      contractorRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 5))
      onlineOrdersApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 7))
      locationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 8))
      receiptsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 9))
      workplaceApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 11))
      workplaceTemplatesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 12))
      markCodeRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 15))
      markCodeProductInfoApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 14))
      pluginsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 17))
      pluginsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 16))
      crptRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 13))
      kkmsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 19))
      backendRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 21))
      backendApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 20))
      devicesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 18))
      workplaceRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 10))
      receiptsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 6))
      goodsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 22))
      tradeObjectApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 24))
      tradeObjectRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 23))
      accountingDocumentsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 26))
      accountingDocumentsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 25))
      employeesApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 28))
      employeesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 27))
      loyaltyApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 30))
      loyaltyRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 29))
      profileApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 33))
      profileRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 32))
      organizationRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 31))
      routeSheetsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 35))
      routeSheetsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 34))
      tareOpeningApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 37))
      tareOpeningRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 36))
      scannerSettingsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 39))
      scannersRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 38))
      onlineOrdersRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 40))
      edoApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 42))
      edoRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 41))
      receiptSessionApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 44))
      visitApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 45))
      receiptSessionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 43))
      utmRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 46))
      transactionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 47))
      receiptTemplateRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 48))
      valvotraApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 50))
      valvotraRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 49))
      notificationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 52))
      notificationRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 51))
      referencesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 54))
      screenContentRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 55))
      serverControllerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 53))
      readNotificationsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 56))
      organizationPromotionsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 58))
      organizationPromotionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 57))
      sessionApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 60))
      sessionRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 59))
    }

    /**
     * Builds a new AppModeRepository on every call, because this component has no provider field
     * for it. Two callers therefore get two separate instances. Prefs and AppDatabase come from
     * the singleton component's providers, not from this component.
     */
    fun appModeRepository(): AppModeRepository {
      val prefs: Prefs = singletonCImpl.prefsProvider.get()
      val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
      // The DAO is taken from the database on each call and is not kept in a field.
      val dao: AlfaBoxedKkmDao = database.alfaBoxedKkmDao()
      Preconditions.checkNotNullFromProvides(dao)
      return AppModeRepository(prefs, dao)
    }

    /**
     * Returns a new ActivityCBuilder on every call. It receives both the singleton component and
     * this one, so activity-level code can reach bindings at either level.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Comes from the provider with id 0, the first one set in init.
     */
    public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

    /**
     * One class serves every binding of this component. All instances created in init get the same
     * singletonCImpl and the same ActivityRetainedCImpl, so the id is the only thing that tells
     * them apart. A provider's result can therefore depend only on the id it was given.
     */
    public class SwitchingProvider<T>(
      @JvmField val singletonCImpl: SingletonCImpl,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val id: Int,
    ) : Provider<T>

    companion object {
      // Like appModeRepository, this builds a new CalretecRepository on every call, because
      // no provider field caches it. Its 22 arguments are positional, and many have the same kind
      // (a dozen DAOs from SingletonCImpl), so their order has to match the constructor exactly.
      // The call also runs get() on the referencesApi, organizationApi, contractor, receipts,
      // goods and tradeObject repository providers before the repository is constructed.
      @JvmStatic
      fun provideCalretecRepository(impl: ActivityRetainedCImpl): CalretecRepository =
          CalretecRepository(Preconditions.checkNotNullFromProvides(impl.singletonCImpl.appContextModule.a),
          impl.singletonCImpl.userContextProvider.get(), SingletonCImpl.calretecDao(impl.singletonCImpl),
          SingletonCImpl.tradeObjectCalretecDao(impl.singletonCImpl), impl.referencesApiProvider.get(),
          SingletonCImpl.tradeObjectsMembersDao(impl.singletonCImpl), SingletonCImpl.tradeObjectsDao(impl.singletonCImpl),
          SingletonCImpl.organizationsMembersDao(impl.singletonCImpl), SingletonCImpl.organizationsDao(impl.singletonCImpl),
          impl.organizationApiProvider.get(), SingletonCImpl.nomenclatureFeaturesDao(impl.singletonCImpl),
          impl.contractorRepositoryProvider.get(), impl.receiptsRepositoryProvider.get(),
          impl.goodsRepositoryProvider.get(), SingletonCImpl.unitsDao(impl.singletonCImpl),
          SingletonCImpl.kegOpeningDao(impl.singletonCImpl), SingletonCImpl.featuresDao(impl.singletonCImpl),
          SingletonCImpl.organizationPropertiesDao(impl.singletonCImpl), impl.singletonCImpl.prefsProvider.get(),
          SingletonCImpl.utmDao(impl.singletonCImpl), impl.singletonCImpl.loggerProvider.get(),
          impl.tradeObjectRepositoryProvider.get())

      // The accessors below return the provider field itself, not its value. The caller decides
      // when get() runs, and every call goes through the same provider object this component
      // holds.
      @JvmStatic
      fun tradeObjectRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TradeObjectRepository> =
          impl.tradeObjectRepositoryProvider

      @JvmStatic
      fun transactionsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TransactionsRepository> =
          impl.transactionsRepositoryProvider

      @JvmStatic
      fun utmRepositoryProvider(impl: ActivityRetainedCImpl): Provider<UtmRepository> =
          impl.utmRepositoryProvider

      @JvmStatic
      fun workplaceApiProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceApi> =
          impl.workplaceApiProvider

      @JvmStatic
      fun workplaceTemplatesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceTemplatesRepository> =
          impl.workplaceTemplatesRepositoryProvider

      @JvmStatic
      fun workplaceRepositoryProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceRepository> =
          impl.workplaceRepositoryProvider

      @JvmStatic
      fun serverControllerProvider(impl: ActivityRetainedCImpl): Provider<ServerController> =
          impl.serverControllerProvider

      @JvmStatic
      fun accountingDocumentsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<AccountingDocumentsRepository> =
          impl.accountingDocumentsRepositoryProvider

      @JvmStatic
      fun goodsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<GoodsRepository> =
          impl.goodsRepositoryProvider

      @JvmStatic
      fun contractorRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ContractorRepository> =
          impl.contractorRepositoryProvider

      @JvmStatic
      fun crptRepositoryProvider(impl: ActivityRetainedCImpl): Provider<CrptRepository> =
          impl.crptRepositoryProvider

      @JvmStatic
      fun devicesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<DevicesRepository> =
          impl.devicesRepositoryProvider

      @JvmStatic
      fun routeSheetsApiProvider(impl: ActivityRetainedCImpl): Provider<RouteSheetsApi> =
          impl.routeSheetsApiProvider

      @JvmStatic
      fun edoRepositoryProvider(impl: ActivityRetainedCImpl): Provider<EdoRepository> =
          impl.edoRepositoryProvider

      @JvmStatic
      fun employeesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<EmployeesRepository> =
          impl.employeesRepositoryProvider

      @JvmStatic
      fun kkmsApiProvider(impl: ActivityRetainedCImpl): Provider<KkmsApi> =
          impl.kkmsApiProvider

      @JvmStatic
      fun loyaltyRepositoryProvider(impl: ActivityRetainedCImpl): Provider<LoyaltyRepository> =
          impl.loyaltyRepositoryProvider

      @JvmStatic
      fun notificationRepositoryProvider(impl: ActivityRetainedCImpl): Provider<NotificationRepository> =
          impl.notificationRepositoryProvider

      @JvmStatic
      fun onlineOrdersRepositoryProvider(impl: ActivityRetainedCImpl): Provider<OnlineOrdersRepository> =
          impl.onlineOrdersRepositoryProvider

      @JvmStatic
      fun organizationRepositoryProvider(impl: ActivityRetainedCImpl): Provider<OrganizationRepository> =
          impl.organizationRepositoryProvider

      @JvmStatic
      fun pluginsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<PluginsRepository> =
          impl.pluginsRepositoryProvider

      @JvmStatic
      fun valvotraRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ValvotraRepository> =
          impl.valvotraRepositoryProvider

      @JvmStatic
      fun profileApiProvider(impl: ActivityRetainedCImpl): Provider<ProfileApi> =
          impl.profileApiProvider

      @JvmStatic
      fun profileRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ProfileRepository> =
          impl.profileRepositoryProvider

      @JvmStatic
      fun receiptSessionsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptSessionsRepository> =
          impl.receiptSessionsRepositoryProvider

      @JvmStatic
      fun receiptTemplateRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptTemplateRepository> =
          impl.receiptTemplateRepositoryProvider

      @JvmStatic
      fun receiptsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptsRepository> =
          impl.receiptsRepositoryProvider

      @JvmStatic
      fun routeSheetsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<RouteSheetsRepository> =
          impl.routeSheetsRepositoryProvider

      @JvmStatic
      fun scannersRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ScannersRepository> =
          impl.scannersRepositoryProvider

      @JvmStatic
      fun screenContentRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ScreenContentRepository> =
          impl.screenContentRepositoryProvider

      @JvmStatic
      fun tareOpeningRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TareOpeningRepository> =
          impl.tareOpeningRepositoryProvider
    }
  }
}
