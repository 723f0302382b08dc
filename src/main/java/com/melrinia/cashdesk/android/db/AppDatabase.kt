/*
 * Declares the app's single Room database. The @Database annotation lists the entity class of
 * every table, the schema version and a chain of automatic migrations, one step per version.
 * @TypeConverters names the converters for column types SQLite cannot store directly. The abstract
 * getters are the only way callers reach a DAO, and Room's subclass supplies their bodies and
 * creates the tables. Room works out each automatic step by comparing the exported schemas of its
 * two versions. Only the 7 to 8 step needs a spec, DropBlockedMigration, because Room drops a
 * table only when a @DeleteTable declares it. Adding a table therefore means listing its entity,
 * raising the version with a matching step and declaring a getter here.
 */
package com.melrinia.cashdesk.android.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.BigIntegerConverter
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter
import com.melrinia.cashdesk.android.db.converters.NomenclatureStatusConverter
import com.melrinia.cashdesk.android.db.converters.RouteSheetConverter
import com.melrinia.cashdesk.android.db.converters.TemplateConverter
import com.melrinia.cashdesk.android.db.dao.ActionNomenclatureDao
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.CrptLogsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DisplaySettingsDao
import com.melrinia.cashdesk.android.db.dao.DocumentRegistrationResultsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.EmployeesDao
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.db.dao.LoyaltiesDao
import com.melrinia.cashdesk.android.db.dao.MarkCodesCzDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureBarcodesDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.PrinterSettingsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatePicturesDao
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatesDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.RefsDao
import com.melrinia.cashdesk.android.db.dao.ReplaceSymbolsDao
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.dao.ScaleSettingsDao
import com.melrinia.cashdesk.android.db.dao.ScannerImagesDao
import com.melrinia.cashdesk.android.db.dao.ScannerSettingsDao
import com.melrinia.cashdesk.android.db.dao.ScannersDao
import com.melrinia.cashdesk.android.db.dao.ScannersSettingsStepsDao
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.TransactionsDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.dao.ValvotraOrdersDao
import com.melrinia.cashdesk.android.db.dao.VatsDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTradeObjectDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.TransactionEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.db.entity.VatEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

/**
 * The app's local Room database. Room's generated AppDatabase_Impl creates its tables and hands out
 * one instance of each DAO below.
 */
@Database(
    entities = [
        ActionNomenclatureEntity::class,
        CompositeGoodEntity::class,
        ContractorEntity::class,
        CrptLogEntity::class,
        DisplacementDocumentEntity::class,
        DisplacementItemEntity::class,
        DocumentEntity::class,
        DocumentRegistrationResultEntity::class,
        FeatureEntity::class,
        GoodEntity::class,
        InventoryDocumentEntity::class,
        InventoryItemEntity::class,
        KegOpeningEntity::class,
        LoyaltyEntity::class,
        NomenclatureBarcodeEntity::class,
        NomenclatureEntity::class,
        NomenclatureFeatureEntity::class,
        OnlineOrderSubStatusEntity::class,
        OrganizationPropertyEntity::class,
        OrganizationsMemberEntity::class,
        PurchaseInvoiceEntity::class,
        PurchaseInvoiceItemEntity::class,
        PurchaseOrderItemEntity::class,
        ReadNotificationEntity::class,
        ReceiptSessionEntity::class,
        ReceiptTemplateEntity::class,
        ReceiptTemplatePictureEntity::class,
        RefsVersionEntity::class,
        ReplaceSymbolsEntity::class,
        RouteSheetEntity::class,
        ScannerImageEntity::class,
        TradeObjectEntity::class,
        TradeObjectMemberEntity::class,
        TradeObjectNomenclatureEntity::class,
        UnitEntity::class,
        UserEntity::class,
        VatEntity::class,
        WorkplaceEntity::class,
        WorkplaceTemplateEntity::class,
        WorkplaceTradeObjectEntity::class,
        AlfaBoxedKkmEntity::class,
        DisplaySettingEntity::class,
        EmployeeEntity::class,
        KkmSettingEntity::class,
        MarkCodeCzEntity::class,
        OnlineOrderEntity::class,
        OrganizationEntity::class,
        PrinterSettingEntity::class,
        PurchaseOrderDocumentEntity::class,
        ReceiptContainerEntity::class,
        ScaleSettingEntity::class,
        ScannerEntity::class,
        ScannerSettingEntity::class,
        ScannerSettingStepEntity::class,
        TerminalSettingEntity::class,
        TransactionEntity::class,
        UtmEntity::class,
        ValvotraOrderEntity::class
    ],
    version = 55,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8, spec = AppDatabase.DropBlockedMigration::class),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16),
        AutoMigration(from = 16, to = 17),
        AutoMigration(from = 17, to = 18),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 21, to = 22),
        AutoMigration(from = 22, to = 23),
        AutoMigration(from = 23, to = 24),
        AutoMigration(from = 24, to = 25),
        AutoMigration(from = 25, to = 26),
        AutoMigration(from = 26, to = 27),
        AutoMigration(from = 27, to = 28),
        AutoMigration(from = 28, to = 29),
        AutoMigration(from = 29, to = 30),
        AutoMigration(from = 30, to = 31),
        AutoMigration(from = 31, to = 32),
        AutoMigration(from = 32, to = 33),
        AutoMigration(from = 33, to = 34),
        AutoMigration(from = 34, to = 35),
        AutoMigration(from = 35, to = 36),
        AutoMigration(from = 36, to = 37),
        AutoMigration(from = 37, to = 38),
        AutoMigration(from = 38, to = 39),
        AutoMigration(from = 39, to = 40),
        AutoMigration(from = 40, to = 41),
        AutoMigration(from = 41, to = 42),
        AutoMigration(from = 42, to = 43),
        AutoMigration(from = 43, to = 44),
        AutoMigration(from = 44, to = 45),
        AutoMigration(from = 45, to = 46),
        AutoMigration(from = 46, to = 47),
        AutoMigration(from = 47, to = 48),
        AutoMigration(from = 48, to = 49),
        AutoMigration(from = 49, to = 50),
        AutoMigration(from = 50, to = 51)
    ]
)
/**
 * Converters declared at database level serve every entity field and every DAO method of this
 * database. A BigDecimal, BigInteger, map, nomenclature status, route sheet or template value
 * therefore needs no converter of its own. ReceiptConverter is not in this list.
 */
@TypeConverters(
    BigDecimalConverter::class,
    BigIntegerConverter::class,
    MapTypesConverter::class,
    NomenclatureStatusConverter::class,
    RouteSheetConverter::class,
    TemplateConverter::class
)
/**
 * Abstract because instances come only from Room's database builder. The builder returns the
 * concrete subclass that implements every getter below.
 */
abstract class AppDatabase : RoomDatabase() {
    // Every getter here is abstract and takes no arguments. A new DAO is reachable only after a
    // getter for it is declared in this class.
    abstract fun actionNomenclatureDao(): ActionNomenclatureDao

    // CalretecDao_Impl implements this DAO and takes this AppDatabase in its constructor. It reads
    // and writes the calretec table, joining trade_object_nomenclature for per-trade-object prices
    // and block flags, and nomenclature_barcodes for extra barcodes.
    abstract fun calretecDao(): CalretecDao

    abstract fun compositeGoodsDao(): CompositeGoodsDao

    abstract fun contractorsDao(): ContractorsDao

    abstract fun crptLogsDao(): CrptLogsDao

    abstract fun displacementDocumentsDao(): DisplacementDocumentsDao

    abstract fun displacementItemsDao(): DisplacementItemsDao

    abstract fun documentRegistrationResultsDao(): DocumentRegistrationResultsDao

    abstract fun documentsDao(): DocumentsDao

    abstract fun featuresDao(): FeaturesDao

    abstract fun goodsDao(): GoodsDao

    abstract fun inventoryDocumentsDao(): InventoryDocumentsDao

    abstract fun inventoryItemsDao(): InventoryItemsDao

    abstract fun kegOpeningDao(): KegOpeningDao

    abstract fun loyaltiesDao(): LoyaltiesDao

    abstract fun nomenclatureBarcodesDao(): NomenclatureBarcodesDao

    abstract fun nomenclatureFeaturesDao(): NomenclatureFeaturesDao

    abstract fun onlineOrdersSubStatusesDao(): OnlineOrdersSubStatusesDao

    abstract fun organizationPropertiesDao(): OrganizationPropertiesDao

    abstract fun organizationsMembersDao(): OrganizationsMembersDao

    abstract fun purchaseInvoiceItemsDao(): PurchaseInvoiceItemsDao

    abstract fun purchaseInvoicesDao(): PurchaseInvoicesDao

    abstract fun purchaseOrderItemsDao(): PurchaseOrderItemsDao

    abstract fun readNotificationsDao(): ReadNotificationsDao

    abstract fun receiptSessionsDao(): ReceiptSessionsDao

    abstract fun receiptTemplatePicturesDao(): ReceiptTemplatePicturesDao

    abstract fun receiptTemplatesDao(): ReceiptTemplatesDao

    abstract fun refsDao(): RefsDao

    abstract fun replaceSymbolsDao(): ReplaceSymbolsDao

    abstract fun routeSheetsDao(): RouteSheetsDao

    abstract fun scannerImagesDao(): ScannerImagesDao

    abstract fun tradeObjectCalretecDao(): TradeObjectCalretecDao

    abstract fun tradeObjectsDao(): TradeObjectsDao

    abstract fun tradeObjectsMembersDao(): TradeObjectsMembersDao

    abstract fun unitsDao(): UnitsDao

    abstract fun usersDao(): UsersDao

    abstract fun vatsDao(): VatsDao

    abstract fun workplaceTemplatesDao(): WorkplaceTemplatesDao

    abstract fun workplaceTradeObjectDao(): WorkplaceTradeObjectDao

    abstract fun workplacesDao(): WorkplacesDao

    abstract fun alfaBoxedKkmDao(): AlfaBoxedKkmDao

    abstract fun displaySettingsDao(): DisplaySettingsDao

    abstract fun employeesDao(): EmployeesDao

    abstract fun kkmSettingsDao(): KkmSettingsDao

    abstract fun markCodesCzDao(): MarkCodesCzDao

    abstract fun onlineOrdersDao(): OnlineOrdersDao

    abstract fun organizationsDao(): OrganizationsDao

    abstract fun printerSettingsDao(): PrinterSettingsDao

    abstract fun purchaseOrderDocumentsDao(): PurchaseOrderDocumentsDao

    // ReceiptConverter's JSON conversions for the receipts columns are not registered at database
    // level. They are not available through the converters list above.
    abstract fun receiptsDao(): ReceiptsDao

    abstract fun scaleSettingsDao(): ScaleSettingsDao

    abstract fun scannerSettingsDao(): ScannerSettingsDao

    abstract fun scannersDao(): ScannersDao

    abstract fun scannersSettingsStepsDao(): ScannersSettingsStepsDao

    abstract fun terminalSettingsDao(): TerminalSettingsDao

    abstract fun transactionsDao(): TransactionsDao

    // The utm table keeps a trade object's UtmUsage as the constant name, not the description
    // shown in settings.
    abstract fun utmDao(): UtmDao

    abstract fun valvotraOrdersDao(): ValvotraOrdersDao

    /**
     * The 7 to 8 step drops the blocked_nomenclature table; the blocked flag moved to
     * trade_object_nomenclature.
     */
    @DeleteTable(tableName = "blocked_nomenclature")
    class DropBlockedMigration : AutoMigrationSpec
}
