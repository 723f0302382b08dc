/*
 * Builds and hands out the app-wide objects: a Room database and its DAOs, several loggers,
 * preferences, a user context, and the repositories built on top of them. The init block wraps one
 * SwitchingProvider per binding with dagger.internal.a_2.a and stores the result in a public
 * field. When get is called on a SwitchingProvider, it switches on its id to construct the object,
 * and it reads other fields of this component for dependencies. The companion's provide methods
 * reach the database through its field and return a single DAO, while the accessor methods return
 * the stored wrappers themselves. Every field must be assigned before any get reads it.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.context.ContextHolder
import app.db.dao.AccountDao
import app.db.dao.BarcodeDao
import app.db.dao.CashOperationDao
import app.db.dao.CashierDao
import app.db.dao.CatalogDao
import app.db.dao.CategoryDao
import app.db.dao.CompositeGoodDao
import app.db.dao.CounterpartyDao
import app.db.dao.CustomerDao
import app.db.dao.DeviceDao
import app.db.dao.DiscountDao
import app.db.dao.DocumentDao
import app.db.dao.EmployeeDao
import app.db.dao.FavoriteDao
import app.db.dao.FiscalRegisterDao
import app.db.dao.LocalCacheDao
import app.db.dao.LoyaltyCardDao
import app.db.dao.MarkingCodeDao
import app.db.dao.ModifierDao
import app.db.dao.ModifierGroupDao
import app.db.dao.CalretecDao
import app.db.dao.OrderDao
import app.db.dao.OrderItemDao
import app.db.dao.PaymentDao
import app.db.dao.PermissionDao
import app.db.dao.PriceDao
import app.db.dao.PrinterDao
import app.db.dao.PromotionDao
import app.db.dao.ReceiptDao
import app.db.dao.ReceiptItemDao
import app.db.dao.RefundDao
import app.db.dao.ReportDao
import app.db.dao.SettingsDao
import app.db.dao.ShiftDao
import app.db.dao.StockDao
import app.db.dao.SyncStateDao
import app.db.dao.TaxDao
import app.db.dao.TerminalDao
import app.db.dao.UnitDao
import app.db.dao.WarehouseDao
import app.di2.DatabaseMigrations
import app.di2.DbHelper
import app.logging.CrptLogger
import app.logging.EmulatorLogWriter
import app.logging.Logger
import app.prefs.AppPreferences
import app.receipt.util.ActionsCache
import app.repository.AccountSource
import app.repository.CatalogSource
import app.repository.SettingsSource
import app.repository.SyncRepository
import app.util.Guards
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.google.common.collect.ImmutableSet

/**
 * The one constructor argument is kept as contextModule. Bindings 0, 2, 3, 5 and 8 read appContext
 * from it inside get, not when the component is constructed, so the holder must be able to supply
 * a context by the time those objects are first asked for.
 */
public class AppSingletonComponent(contextModule: ContextHolder) : AppComponentBase() {
    /**
     * Points back to this same instance. Both session factory methods pass it to SessionComponent,
     * so each session sees this component's fields.
     */
    @JvmField
    val self: AppSingletonComponent = this

    /**
     * Stored as given and never wrapped. contextModuleOf returns it directly, unlike the other
     * accessors, which return provider wrappers.
     */
    @JvmField
    val contextModule: ContextHolder

    /**
     * Wraps the id 0 provider, whose get builds a Logger from the application context.
     */
    @JvmField
    val settingsStore: dagger.internal.c_2<Logger>

    /**
     * Wraps the id 1 provider, which constructs UserContext with no arguments. The id 6 branch
     * reads this field to pass the user context into ActionsCache.
     */
    @JvmField
    val userContext: dagger.internal.c_2<UserContext>

    /**
     * Wraps the id 2 provider, which builds AppPreferences over the default SharedPreferences for
     * the application context.
     */
    @JvmField
    val preferencesStore: dagger.internal.c_2<AppPreferences>

    /**
     * Wraps the id 3 provider, which builds the Room database. Every provide method in the
     * companion, and the id 6 and id 7 branches, reach the database through this field.
     */
    @JvmField
    val database: dagger.internal.c_2<AppDatabase>

    /**
     * Wraps the id 4 provider, which constructs DbHelper with no arguments.
     */
    @JvmField
    val dbHelper: dagger.internal.c_2<DbHelper>

    /**
     * Wraps the id 5 provider, which builds a CrptLogger whose fileName is set to crpt.log.
     */
    @JvmField
    val logWriter: dagger.internal.c_2<CrptLogger>

    /**
     * Wraps the id 7 provider, not id 6. It builds a SyncRepository and hands it the DAO returned
     * by provideCalretecDao.
     */
    @JvmField
    val syncRepository: dagger.internal.c_2<SyncRepository>

    /**
     * Wraps the id 6 provider, which builds an ActionsCache from three DAO-backed sources, the
     * sync repository and the user context.
     */
    @JvmField
    val checkoutRepository: dagger.internal.c_2<ActionsCache>

    /**
     * Wraps the id 8 provider, which builds an EmulatorLogWriter that writes to
     * shtrih_emulator.log.
     */
    @JvmField
    val emulatorLogWriter: dagger.internal.c_2<EmulatorLogWriter>

    init {
        this.contextModule = contextModule
        // Each id passed here selects a branch of the when in SwitchingProvider.get. An id outside
        // 0 to 8 throws AssertionError(id) only when get runs, not here, so a new binding needs
        // both a field and a matching branch.
        this.settingsStore = dagger.internal.a_2.a(SwitchingProvider<Logger>(this, 0))
        this.userContext = dagger.internal.a_2.a(SwitchingProvider<UserContext>(this, 1))
        this.preferencesStore = dagger.internal.a_2.a(SwitchingProvider<AppPreferences>(this, 2))
        this.database = dagger.internal.a_2.a(SwitchingProvider<AppDatabase>(this, 3))
        this.dbHelper = dagger.internal.a_2.a(SwitchingProvider<DbHelper>(this, 4))
        this.logWriter = dagger.internal.a_2.a(SwitchingProvider<CrptLogger>(this, 5))
        // syncRepository is assigned before checkoutRepository. The id 6 branch reads
        // component.syncRepository, and an unassigned Kotlin val read from there would be null, so
        // moving these lines changes what id 6 can see.
        this.syncRepository = dagger.internal.a_2.a(SwitchingProvider<SyncRepository>(this, 7))
        this.checkoutRepository = dagger.internal.a_2.a(SwitchingProvider<ActionsCache>(this, 6))
        this.emulatorLogWriter = dagger.internal.a_2.a(SwitchingProvider<EmulatorLogWriter>(this, 8))
    }

    /**
     * Each provide method calls component.database.get() on every call, asks the AppDatabase for
     * one DAO, passes it through Guards.checkNotNull and returns it. JvmStatic lets Java code call
     * these as static methods on AppSingletonComponent with the component as the argument.
     */
    companion object {
        @JvmStatic
        fun provideReceiptDao(component: AppSingletonComponent): ReceiptDao {
            // The database is fetched through the provider field on every call, never cached in a
            // local field of the companion. How many AppDatabase instances result therefore
            // depends on the wrapper stored in database.
            val database = component.database.get()
            val receiptDao = database.receiptDao()
            Guards.checkNotNull(receiptDao)
            return receiptDao
        }

        @JvmStatic
        fun provideReceiptItemDao(component: AppSingletonComponent): ReceiptItemDao {
            val database = component.database.get()
            val receiptItemDao = database.receiptItemDao()
            Guards.checkNotNull(receiptItemDao)
            return receiptItemDao
        }

        @JvmStatic
        fun providePaymentDao(component: AppSingletonComponent): PaymentDao {
            val database = component.database.get()
            val paymentDao = database.paymentDao()
            Guards.checkNotNull(paymentDao)
            return paymentDao
        }

        @JvmStatic
        fun provideShiftDao(component: AppSingletonComponent): ShiftDao {
            val database = component.database.get()
            val shiftDao = database.shiftDao()
            Guards.checkNotNull(shiftDao)
            return shiftDao
        }

        @JvmStatic
        fun provideCashierDao(component: AppSingletonComponent): CashierDao {
            val database = component.database.get()
            val cashierDao = database.cashierDao()
            Guards.checkNotNull(cashierDao)
            return cashierDao
        }

        @JvmStatic
        fun provideUnitDao(component: AppSingletonComponent): UnitDao {
            val database = component.database.get()
            val unitDao = database.unitDao()
            Guards.checkNotNull(unitDao)
            return unitDao
        }

        @JvmStatic
        fun provideTaxDao(component: AppSingletonComponent): TaxDao {
            val database = component.database.get()
            val taxDao = database.taxDao()
            Guards.checkNotNull(taxDao)
            return taxDao
        }

        @JvmStatic
        fun provideDiscountDao(component: AppSingletonComponent): DiscountDao {
            val database = component.database.get()
            val discountDao = database.discountDao()
            Guards.checkNotNull(discountDao)
            return discountDao
        }

        @JvmStatic
        fun provideCategoryDao(component: AppSingletonComponent): CategoryDao {
            val database = component.database.get()
            val categoryDao = database.categoryDao()
            Guards.checkNotNull(categoryDao)
            return categoryDao
        }

        @JvmStatic
        fun provideBarcodeDao(component: AppSingletonComponent): BarcodeDao {
            val database = component.database.get()
            val barcodeDao = database.barcodeDao()
            Guards.checkNotNull(barcodeDao)
            return barcodeDao
        }

        @JvmStatic
        fun provideMarkingCodeDao(component: AppSingletonComponent): MarkingCodeDao {
            val database = component.database.get()
            val markingCodeDao = database.markingCodeDao()
            Guards.checkNotNull(markingCodeDao)
            return markingCodeDao
        }

        @JvmStatic
        fun provideCounterpartyDao(component: AppSingletonComponent): CounterpartyDao {
            val database = component.database.get()
            val counterpartyDao = database.counterpartyDao()
            Guards.checkNotNull(counterpartyDao)
            return counterpartyDao
        }

        @JvmStatic
        fun provideDeviceDao(component: AppSingletonComponent): DeviceDao {
            val database = component.database.get()
            val deviceDao = database.deviceDao()
            Guards.checkNotNull(deviceDao)
            return deviceDao
        }

        @JvmStatic
        fun provideOrderDao(component: AppSingletonComponent): OrderDao {
            val database = component.database.get()
            val orderDao = database.orderDao()
            Guards.checkNotNull(orderDao)
            return orderDao
        }

        @JvmStatic
        fun provideOrderItemDao(component: AppSingletonComponent): OrderItemDao {
            val database = component.database.get()
            val orderItemDao = database.orderItemDao()
            Guards.checkNotNull(orderItemDao)
            return orderItemDao
        }

        @JvmStatic
        fun providePriceDao(component: AppSingletonComponent): PriceDao {
            val database = component.database.get()
            val priceDao = database.priceDao()
            Guards.checkNotNull(priceDao)
            return priceDao
        }

        @JvmStatic
        fun provideStockDao(component: AppSingletonComponent): StockDao {
            val database = component.database.get()
            val stockDao = database.stockDao()
            Guards.checkNotNull(stockDao)
            return stockDao
        }

        @JvmStatic
        fun provideWarehouseDao(component: AppSingletonComponent): WarehouseDao {
            val database = component.database.get()
            val warehouseDao = database.warehouseDao()
            Guards.checkNotNull(warehouseDao)
            return warehouseDao
        }

        @JvmStatic
        fun provideRefundDao(component: AppSingletonComponent): RefundDao {
            val database = component.database.get()
            val refundDao = database.refundDao()
            Guards.checkNotNull(refundDao)
            return refundDao
        }

        @JvmStatic
        fun provideCashOperationDao(component: AppSingletonComponent): CashOperationDao {
            val database = component.database.get()
            val cashOperationDao = database.cashOperationDao()
            Guards.checkNotNull(cashOperationDao)
            return cashOperationDao
        }

        @JvmStatic
        fun provideDocumentDao(component: AppSingletonComponent): DocumentDao {
            val database = component.database.get()
            val documentDao = database.documentDao()
            Guards.checkNotNull(documentDao)
            return documentDao
        }

        @JvmStatic
        fun provideSyncStateDao(component: AppSingletonComponent): SyncStateDao {
            val database = component.database.get()
            val syncStateDao = database.syncStateDao()
            Guards.checkNotNull(syncStateDao)
            return syncStateDao
        }

        /**
         * Returns the wrapper stored in the field, typed as c_2<*>, not the ActionsCache itself. A
         * caller has to call get on it and cast the result.
         */
        @JvmStatic
        fun checkoutRepositoryOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.checkoutRepository
        }

        /**
         * The only accessor that returns a plain object instead of a provider wrapper.
         */
        @JvmStatic
        fun contextModuleOf(component: AppSingletonComponent): ContextHolder {
            return component.contextModule
        }

        /**
         * Same pattern as checkoutRepositoryOf. Here the wrapper yields the CrptLogger from id 5.
         */
        @JvmStatic
        fun logWriterOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.logWriter
        }

        /**
         * Returns the id 0 wrapper, which yields a Logger.
         */
        @JvmStatic
        fun settingsStoreOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.settingsStore
        }

        /**
         * Returns the database wrapper itself. A caller's get on it goes through the same wrapper
         * the provide methods use.
         */
        @JvmStatic
        fun databaseOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.database
        }

        @JvmStatic
        fun userContextOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.userContext
        }

        @JvmStatic
        fun preferencesStoreOf(component: AppSingletonComponent): dagger.internal.c_2<*> {
            return component.preferencesStore
        }

        @JvmStatic
        fun provideCompositeGoodDao(component: AppSingletonComponent): CompositeGoodDao {
            val database = component.database.get()
            val compositeGoodDao = database.compositeGoodDao()
            Guards.checkNotNull(compositeGoodDao)
            return compositeGoodDao
        }

        @JvmStatic
        fun provideLocalCacheDao(component: AppSingletonComponent): LocalCacheDao {
            val database = component.database.get()
            val localCacheDao = database.localCacheDao()
            Guards.checkNotNull(localCacheDao)
            return localCacheDao
        }

        @JvmStatic
        fun provideModifierDao(component: AppSingletonComponent): ModifierDao {
            val database = component.database.get()
            val modifierDao = database.modifierDao()
            Guards.checkNotNull(modifierDao)
            return modifierDao
        }

        @JvmStatic
        fun provideModifierGroupDao(component: AppSingletonComponent): ModifierGroupDao {
            val database = component.database.get()
            val modifierGroupDao = database.modifierGroupDao()
            Guards.checkNotNull(modifierGroupDao)
            return modifierGroupDao
        }

        @JvmStatic
        fun provideLoyaltyCardDao(component: AppSingletonComponent): LoyaltyCardDao {
            val database = component.database.get()
            val loyaltyCardDao = database.loyaltyCardDao()
            Guards.checkNotNull(loyaltyCardDao)
            return loyaltyCardDao
        }

        @JvmStatic
        fun provideCustomerDao(component: AppSingletonComponent): CustomerDao {
            val database = component.database.get()
            val customerDao = database.customerDao()
            Guards.checkNotNull(customerDao)
            return customerDao
        }

        @JvmStatic
        fun provideEmployeeDao(component: AppSingletonComponent): EmployeeDao {
            val database = component.database.get()
            val employeeDao = database.employeeDao()
            Guards.checkNotNull(employeeDao)
            return employeeDao
        }

        @JvmStatic
        fun providePermissionDao(component: AppSingletonComponent): PermissionDao {
            val database = component.database.get()
            val permissionDao = database.permissionDao()
            Guards.checkNotNull(permissionDao)
            return permissionDao
        }

        @JvmStatic
        fun providePrinterDao(component: AppSingletonComponent): PrinterDao {
            val database = component.database.get()
            val printerDao = database.printerDao()
            Guards.checkNotNull(printerDao)
            return printerDao
        }

        @JvmStatic
        fun provideFiscalRegisterDao(component: AppSingletonComponent): FiscalRegisterDao {
            val database = component.database.get()
            val fiscalRegisterDao = database.fiscalRegisterDao()
            Guards.checkNotNull(fiscalRegisterDao)
            return fiscalRegisterDao
        }

        @JvmStatic
        fun provideReportDao(component: AppSingletonComponent): ReportDao {
            val database = component.database.get()
            val reportDao = database.reportDao()
            Guards.checkNotNull(reportDao)
            return reportDao
        }

        @JvmStatic
        fun provideFavoriteDao(component: AppSingletonComponent): FavoriteDao {
            val database = component.database.get()
            val favoriteDao = database.favoriteDao()
            Guards.checkNotNull(favoriteDao)
            return favoriteDao
        }

        @JvmStatic
        fun provideTerminalDao(component: AppSingletonComponent): TerminalDao {
            val database = component.database.get()
            val terminalDao = database.terminalDao()
            Guards.checkNotNull(terminalDao)
            return terminalDao
        }

        @JvmStatic
        fun providePromotionDao(component: AppSingletonComponent): PromotionDao {
            val database = component.database.get()
            val promotionDao = database.promotionDao()
            Guards.checkNotNull(promotionDao)
            return promotionDao
        }

        /**
         * Besides being a public provider, this is the route the id 7 branch uses to give
         * SyncRepository its DAO. Changing how it resolves the database changes how SyncRepository
         * is built too.
         */
        @JvmStatic
        fun provideCalretecDao(component: AppSingletonComponent): CalretecDao {
            val database = component.database.get()
            val calretecDao = database.calretecDao()
            Guards.checkNotNull(calretecDao)
            return calretecDao
        }
    }

    /**
     * Each call constructs a new SessionComponent around self. newRepositorySession does the same,
     * so the two are interchangeable as shown.
     */
    public override fun newLogSession(): SessionComponent {
        return SessionComponent(self)
    }

    /**
     * Returns Guava's empty ImmutableSet on every call, so callers iterating it see no entries.
     */
    public override fun disabledFixes(): ImmutableSet<*> {
        return ImmutableSet.of<Any>()
    }

    // Nothing to inject.
    public override fun injectApplication() {}

    /**
     * Same construction as newLogSession: a new SessionComponent over this component on each call.
     */
    public override fun newRepositorySession(): SessionComponent {
        return SessionComponent(self)
    }

    // Creates the binding selected by [id].
    public class SwitchingProvider<T>(
        @JvmField val component: AppSingletonComponent,
        @JvmField val id: Int
    ) : dagger.internal.c_2<T> {
        /**
         * The cast to T is unchecked and erased. A branch returning the wrong type for a field's
         * declared type would not fail here; it would fail with ClassCastException where the
         * caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Example trace: checkoutRepository.get() reaches id 6. That branch calls
            // database.get() (id 3), then syncRepository.get() (id 7, which calls
            // provideCalretecDao and so database.get() again), then userContext.get() (id 1). Any
            // id other than 0 to 8 ends in AssertionError carrying that id.
            when (id) {
                0 -> {
                    val appContext: Context = component.contextModule.appContext
                    Guards.checkNotNull(appContext)
                    return Logger(appContext) as T
                }
                // No dependencies are read, so this branch works even if contextModule has no
                // usable context.
                1 -> return UserContext() as T
                2 -> {
                    val appContext: Context = component.contextModule.appContext
                    Guards.checkNotNull(appContext)
                    // Uses androidx PreferenceManager's default preferences file for the
                    // application context. Other code reading default preferences for the same
                    // context sees the same values through AppPreferences.
                    val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
                    return AppPreferences(defaultSharedPreferences) as T
                }
                3 -> {
                    val appContext: Context = component.contextModule.appContext
                    Guards.checkNotNull(appContext)
                    // Room opens the file local-db. enableMultiInstanceInvalidation lets table
                    // changes made through another database instance on the same file invalidate
                    // this one's observers. With no migration path upward or downward, the two
                    // fallback calls let Room recreate the database, dropping its data. Only
                    // DatabaseMigrations.MIGRATION is registered as an explicit path.
                    val database = Room.databaseBuilder(appContext, AppDatabase::class.java, "local-db")
                        .enableMultiInstanceInvalidation().fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade().addMigrations(DatabaseMigrations.MIGRATION).build()
                    // The built database is checked before being returned, the same way every DAO
                    // is checked in the companion.
                    Guards.checkNotNull(database)
                    return database as T
                }
                4 -> return DbHelper() as T
                // The logger is constructed first and its fileName set afterwards, so the file
                // name is in place before the object leaves this branch.
                5 -> {
                    val appContext: Context = component.contextModule.appContext
                    Guards.checkNotNull(appContext)
                    val crptLogger = CrptLogger(appContext)
                    crptLogger.fileName = "crpt.log"
                    return crptLogger as T
                }
                // Builds three sources, each over one DAO from the database. The database field is
                // read three separate times, once per DAO.
                6 -> {
                    val database = component.database.get()
                    val catalogDao: CatalogDao = database.catalogDao()
                    Guards.checkNotNull(catalogDao)
                    val catalogSource = CatalogSource(catalogDao)
                    val accountDao: AccountDao = component.database.get().accountDao()
                    Guards.checkNotNull(accountDao)
                    val accountSource = AccountSource(accountDao)
                    // Resolves id 7 through its field. That requires syncRepository to already be
                    // assigned, which the init order guarantees.
                    val syncRepository = component.syncRepository.get()
                    val settingsDao: SettingsDao = component.database.get().settingsDao()
                    Guards.checkNotNull(settingsDao)
                    val settingsSource = SettingsSource(settingsDao)
                    val userContext = component.userContext.get()
                    // The argument order of ActionsCache is catalog source, account source, sync
                    // repository, settings source, user context. Reordering the built values here
                    // must follow the constructor.
                    return ActionsCache(catalogSource, accountSource, syncRepository, settingsSource, userContext) as T
                }
                7 -> {
                    // Unlike the other bindings, SyncRepository is built empty and given its DAO
                    // by field assignment. The DAO comes through provideCalretecDao, so
                    // building it always resolves the database binding first.
                    val calretecDao = AppSingletonComponent.provideCalretecDao(component)
                    val instance = SyncRepository()
                    // The DAO is set on the new instance before it is returned, so callers of get
                    // never receive a SyncRepository without it.
                    instance.calretecDao = calretecDao
                    return instance as T
                }
                8 -> {
                    val appContext: Context = component.contextModule.appContext
                    Guards.checkNotNull(appContext)
                    val emulatorLogWriter = EmulatorLogWriter(appContext)
                    // Same pattern as id 5: construct with the application context, then set
                    // fileName, here to shtrih_emulator.log.
                    emulatorLogWriter.fileName = "shtrih_emulator.log"
                    return emulatorLogWriter as T
                }
                else -> throw java.lang.AssertionError(id)
            }
        }
    }
}
