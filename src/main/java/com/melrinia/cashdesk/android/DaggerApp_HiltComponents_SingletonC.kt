package com.melrinia.cashdesk.android

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.di.ContextModule_ProvideUserContextFactory
import com.melrinia.cashdesk.android.di.Migrations
import com.melrinia.cashdesk.android.di.WebServerTokenAuthenticator
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.repository.ShtrihReceiptsRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Generated Dagger component: the singleton component, the service and retained component
// implementations, and their providers.
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
    public class Builder() {
    }

    /**
     * Root component for the application. Each singleton binding is a provider built from
     * SwitchingProvider with a fixed index, and that index must match a branch in
     * SwitchingProvider.get.
     */
    class SingletonCImpl(
        val applicationContextModule: ApplicationContextModule,
    ) : App_HiltComponents.SingletonC() {
        /**
         * Handed to child component builders so that service and retained components resolve
         * singletons through this instance.
         */
        val singletonCImpl = this

        /**
         * The index passed here selects the branch in SwitchingProvider.get. Renumbering one side
         * without the other makes this field build a different type.
         */
        var logger: Provider<Logger> = DoubleCheck.provider(SwitchingProvider(this, 0))

        var userContext: Provider<UserContext> = DoubleCheck.provider(SwitchingProvider(this, 1))

        var prefs: Provider<Prefs> = DoubleCheck.provider(SwitchingProvider(this, 2))

        var appDatabase: Provider<AppDatabase> = DoubleCheck.provider(SwitchingProvider(this, 3))

        var tokenManager: Provider<WebServerTokenAuthenticator.TokenManager> = DoubleCheck.provider(SwitchingProvider(this, 4))

        var crptLogger: Provider<CrptLogger> = DoubleCheck.provider(SwitchingProvider(this, 5))

        var czLocalModule: Provider<CzLocalModule> = DoubleCheck.provider(SwitchingProvider(this, 6))

        /**
         * DAO accessors are not stored in fields. Each call reads the database from appDatabase
         * and asks it for the DAO again.
         */
        companion object {
            @JvmStatic
            fun tradeObjectsDao(impl: SingletonCImpl): TradeObjectsDao {
                // Every DAO accessor below follows this pattern and depends on appDatabase, so all
                // DAOs come from the same Room database configured in branch 3.
                val database = impl.appDatabase.get()
                val dao = database.tradeObjectsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun tradeObjectsMembersDao(impl: SingletonCImpl): TradeObjectsMembersDao {
                val database = impl.appDatabase.get()
                val dao = database.tradeObjectsMembersDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun unitsDao(impl: SingletonCImpl): UnitsDao {
                val database = impl.appDatabase.get()
                val dao = database.unitsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun usersDao(impl: SingletonCImpl): UsersDao {
                val database = impl.appDatabase.get()
                val dao = database.usersDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun utmDao(impl: SingletonCImpl): UtmDao {
                val database = impl.appDatabase.get()
                val dao = database.utmDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun workplaceTemplatesDao(impl: SingletonCImpl): WorkplaceTemplatesDao {
                val database = impl.appDatabase.get()
                val dao = database.workplaceTemplatesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun workplacesDao(impl: SingletonCImpl): WorkplacesDao {
                val database = impl.appDatabase.get()
                val dao = database.workplacesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun contractorsDao(impl: SingletonCImpl): ContractorsDao {
                val database = impl.appDatabase.get()
                val dao = database.contractorsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun featuresDao(impl: SingletonCImpl): FeaturesDao {
                val database = impl.appDatabase.get()
                val dao = database.featuresDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun inventoryDocumentsDao(impl: SingletonCImpl): InventoryDocumentsDao {
                val database = impl.appDatabase.get()
                val dao = database.inventoryDocumentsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun kegOpeningDao(impl: SingletonCImpl): KegOpeningDao {
                val database = impl.appDatabase.get()
                val dao = database.kegOpeningDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun nomenclatureFeaturesDao(impl: SingletonCImpl): NomenclatureFeaturesDao {
                val database = impl.appDatabase.get()
                val dao = database.nomenclatureFeaturesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun calretecDao(impl: SingletonCImpl): CalretecDao {
                val database = impl.appDatabase.get()
                val dao = database.calretecDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun onlineOrdersDao(impl: SingletonCImpl): OnlineOrdersDao {
                val database = impl.appDatabase.get()
                val dao = database.onlineOrdersDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun onlineOrdersSubStatusesDao(impl: SingletonCImpl): OnlineOrdersSubStatusesDao {
                val database = impl.appDatabase.get()
                val dao = database.onlineOrdersSubStatusesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun organizationPropertiesDao(impl: SingletonCImpl): OrganizationPropertiesDao {
                val database = impl.appDatabase.get()
                val dao = database.organizationPropertiesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun organizationsDao(impl: SingletonCImpl): OrganizationsDao {
                val database = impl.appDatabase.get()
                val dao = database.organizationsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun organizationsMembersDao(impl: SingletonCImpl): OrganizationsMembersDao {
                val database = impl.appDatabase.get()
                val dao = database.organizationsMembersDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun purchaseInvoicesDao(impl: SingletonCImpl): PurchaseInvoicesDao {
                val database = impl.appDatabase.get()
                val dao = database.purchaseInvoicesDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun purchaseOrderDocumentsDao(impl: SingletonCImpl): PurchaseOrderDocumentsDao {
                val database = impl.appDatabase.get()
                val dao = database.purchaseOrderDocumentsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun receiptsDao(impl: SingletonCImpl): ReceiptsDao {
                val database = impl.appDatabase.get()
                val dao = database.receiptsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun routeSheetsDao(impl: SingletonCImpl): RouteSheetsDao {
                val database = impl.appDatabase.get()
                val dao = database.routeSheetsDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            @JvmStatic
            fun tradeObjectCalretecDao(impl: SingletonCImpl): TradeObjectCalretecDao {
                val database = impl.appDatabase.get()
                val dao = database.tradeObjectCalretecDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }

            // Accessors used by the other component implementations.
            @JvmStatic
            fun applicationContextModule(impl: SingletonCImpl): ApplicationContextModule = impl.applicationContextModule

            @JvmStatic
            fun crptLoggerProvider(impl: SingletonCImpl): Provider<CrptLogger> = impl.crptLogger

            @JvmStatic
            fun loggerProvider(impl: SingletonCImpl): Provider<Logger> = impl.logger

            @JvmStatic
            fun czLocalModuleProvider(impl: SingletonCImpl): Provider<CzLocalModule> = impl.czLocalModule

            @JvmStatic
            fun userContextProvider(impl: SingletonCImpl): Provider<UserContext> = impl.userContext

            @JvmStatic
            fun prefsProvider(impl: SingletonCImpl): Provider<Prefs> = impl.prefs
        }

        /**
         * The builder gets the singleton component, so anything a service injects shares these
         * singleton providers.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

        /**
         * Returns an empty set, so nothing here supplies a value for this flag.
         */
        override fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean> = ImmutableSet.of()

        /**
         * The application itself has no members injected by this component.
         */
        override fun inject() {
        }

        /**
         * Retained components also reach singletons through this instance instead of creating
         * their own.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonCImpl)

        // Creates the singleton binding selected by its index.
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            // The cast is unchecked because of erasure. If an index is paired with the wrong field
            // type, nothing fails here; the ClassCastException appears later where the value is
            // used.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = when (id) {
                // Logger is built on the application context, not an activity context, so it can
                // outlive any screen.
                0 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    Logger(context) as T
                }
                // UserContext is not constructed here. It comes from the context module factory,
                // so its setup is controlled there.
                1 -> ContextModule_ProvideUserContextFactory.a() as T
                2 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Prefs wraps the app's default SharedPreferences file, so it reads and writes
                    // the same store as any other default-preferences user.
                    val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    Prefs(defaultSharedPreferences) as T
                }
                3 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // The file name "local-db" identifies the on-disk database. Changing it opens
                    // a new, empty file and leaves the old data unreachable.
                    val builder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(
                        context,
                        AppDatabase::class.java, "local-db"
                    ).enableMultiInstanceInvalidation()
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                    // Only the 28 to 29 upgrade preserves data. Starting from any other old
                    // version, the destructive fallback applies, so a new schema version needs its
                    // migration added to this array to keep user data.
                    val migrations = arrayOf<Migration>(Migrations.MIGRATION_28_29)
                    val database = builder.addMigrations(*migrations).build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                // TokenManager takes no dependencies, so sharing one instance comes only from how
                // this provider is wrapped.
                4 -> WebServerTokenAuthenticator.TokenManager() as T
                5 -> {
                    // The CRPT logger gets its own instance on the application context, separate
                    // from the general Logger in branch 0.
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    CrptLogger(context) as T
                }
                6 -> {
                    // CzLocalModule is bound as a singleton here, not created per screen.
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    CzLocalModule(context) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Component for Android services. It holds no state of its own and reads everything from the
     * singleton component.
     */
    class ServiceCImpl(
        val singletonImpl: SingletonCImpl,
    ) : App_HiltComponents.ServiceC() {
        /**
         * Both the repository and the service read the same userContext provider, so they see one
         * UserContext and not two copies.
         */
        override fun inject(service: ShtrihBackgroundService) {
            // The argument order follows the ShtrihReceiptsRepository constructor: prefs, user
            // context, receipts DAO, logger. Reordering arguments of the same type would compile
            // but swap meaning.
            service.shtrihReceiptsRepository = ShtrihReceiptsRepository(singletonImpl.prefs.get(), singletonImpl.userContext.get(),
                SingletonCImpl.receiptsDao(singletonImpl), singletonImpl.logger.get())
            service.userContext = singletonImpl.userContext.get()
        }
    }

    /**
     * Component that survives activity configuration changes. Its providers are declared lateinit,
     * so each must be assigned before first use.
     */
    class ActivityRetainedCImpl(
        val singletonImpl: SingletonCImpl,
    ) : App_HiltComponents.ActivityRetainedC() {
        val activityRetainedImpl = this

        /**
         * Reading any lateinit provider below before it is assigned throws
         * UninitializedPropertyAccessException instead of returning null.
         */
        lateinit var activityRetainedLifecycle: Provider<ActivityRetainedLifecycle>

        /**
         * The three Retrofit providers below share this OkHttpClient type but are kept apart only
         * by field name, so an assignment must not mix them up.
         */
        lateinit var okHttpClient: Provider<OkHttpClient>

        /**
         * The references Retrofit instance is separate from markCodeRetrofit and backendRetrofit,
         * which may point at different base URLs.
         */
        lateinit var referencesRetrofit: Provider<Retrofit>

        lateinit var referencesApi: Provider<ReferencesApi>

        lateinit var organizationApi: Provider<OrganizationApi>

        lateinit var contractorRepository: Provider<ContractorRepository>

        lateinit var onlineOrdersApi: Provider<OnlineOrdersApi>

        lateinit var locationApi: Provider<LocationApi>

        lateinit var receiptsApi: Provider<ReceiptsApi>

        lateinit var workplaceApi: Provider<WorkplaceApi>

        /**
         * Repositories listed after an API depend on providers declared earlier, so assignments
         * must follow this declaration order.
         */
        lateinit var workplaceTemplatesRepository: Provider<WorkplaceTemplatesRepository>

        lateinit var markCodeRetrofit: Provider<Retrofit>

        lateinit var markCodeProductInfoApi: Provider<MarkCodeProductInfoApi>

        lateinit var pluginsApi: Provider<PluginsApi>

        lateinit var pluginsRepository: Provider<PluginsRepository>

        lateinit var crptRepository: Provider<CrptRepository>

        lateinit var kkmsApi: Provider<KkmsApi>

        lateinit var backendRetrofit: Provider<Retrofit>

        lateinit var backendApi: Provider<BackendApi>

        lateinit var devicesRepository: Provider<DevicesRepository>

        lateinit var workplaceRepository: Provider<WorkplaceRepository>

        lateinit var receiptsRepository: Provider<ReceiptsRepository>

        lateinit var goodsRepository: Provider<GoodsRepository>

        lateinit var tradeObjectApi: Provider<TradeObjectApi>

        lateinit var tradeObjectRepository: Provider<TradeObjectRepository>

        lateinit var accountingDocumentsApi: Provider<AccountingDocumentsApi>

        lateinit var accountingDocumentsRepository: Provider<AccountingDocumentsRepository>

        lateinit var employeesApi: Provider<EmployeesApi>

        lateinit var employeesRepository: Provider<EmployeesRepository>

        lateinit var loyaltyApi: Provider<LoyaltyApi>

        lateinit var loyaltyRepository: Provider<LoyaltyRepository>

        lateinit var profileApi: Provider<ProfileApi>

        lateinit var profileRepository: Provider<ProfileRepository>

        lateinit var organizationRepository: Provider<OrganizationRepository>

        lateinit var routeSheetsApi: Provider<RouteSheetsApi>

        lateinit var routeSheetsRepository: Provider<RouteSheetsRepository>

        lateinit var tareOpeningApi: Provider<TareOpeningApi>

        lateinit var tareOpeningRepository: Provider<TareOpeningRepository>

        lateinit var scannerSettingsApi: Provider<ScannerSettingsApi>

        lateinit var scannersRepository: Provider<ScannersRepository>

    }
}
