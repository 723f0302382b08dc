/*
 * Implements the app's Room database: it hands out lazily built DAOs, describes the schema at
 * version 55, and checks an existing file against that description. createOpenHelper installs a
 * RoomOpenHelper delegate. Its createAllTables builds every table and index, its onValidateSchema
 * compares each table on disk with the expected columns, foreign keys and indices, and its onOpen
 * turns foreign-key enforcement on. clearAllTables empties every table in one transaction, and
 * createInvalidationTracker registers the same tables for observers. The table list recurs in
 * createAllTables, dropAllTables, clearAllTables, validation and the tracker, so a new table has
 * to be added to each of them.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.melrinia.cashdesk.android.db.dao.ActionNomenclatureDao;
import com.melrinia.cashdesk.android.db.dao.ActionNomenclatureDao_Impl;
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao;
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao_Impl;
import com.melrinia.cashdesk.android.db.dao.CalretecDao;
import com.melrinia.cashdesk.android.db.dao.CalretecDao_Impl;
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao;
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ContractorsDao;
import com.melrinia.cashdesk.android.db.dao.ContractorsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.CrptLogsDao;
import com.melrinia.cashdesk.android.db.dao.CrptLogsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao;
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao;
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.DisplaySettingsDao;
import com.melrinia.cashdesk.android.db.dao.DisplaySettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.DocumentRegistrationResultsDao;
import com.melrinia.cashdesk.android.db.dao.DocumentRegistrationResultsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.DocumentsDao;
import com.melrinia.cashdesk.android.db.dao.DocumentsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.EmployeesDao;
import com.melrinia.cashdesk.android.db.dao.EmployeesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.FeaturesDao;
import com.melrinia.cashdesk.android.db.dao.FeaturesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.GoodsDao;
import com.melrinia.cashdesk.android.db.dao.GoodsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao;
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao;
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao;
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao_Impl;
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao;
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.LoyaltiesDao;
import com.melrinia.cashdesk.android.db.dao.LoyaltiesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.MarkCodesCzDao;
import com.melrinia.cashdesk.android.db.dao.MarkCodesCzDao_Impl;
import com.melrinia.cashdesk.android.db.dao.NomenclatureBarcodesDao;
import com.melrinia.cashdesk.android.db.dao.NomenclatureBarcodesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao;
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao;
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao;
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao;
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao;
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao;
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.PrinterSettingsDao;
import com.melrinia.cashdesk.android.db.dao.PrinterSettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao;
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao;
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao;
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao;
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao;
import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao;
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatePicturesDao;
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatePicturesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatesDao;
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao;
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.RefsDao;
import com.melrinia.cashdesk.android.db.dao.RefsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ReplaceSymbolsDao;
import com.melrinia.cashdesk.android.db.dao.ReplaceSymbolsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao;
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ScaleSettingsDao;
import com.melrinia.cashdesk.android.db.dao.ScaleSettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ScannerImagesDao;
import com.melrinia.cashdesk.android.db.dao.ScannerImagesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ScannerSettingsDao;
import com.melrinia.cashdesk.android.db.dao.ScannerSettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ScannersDao;
import com.melrinia.cashdesk.android.db.dao.ScannersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ScannersSettingsStepsDao;
import com.melrinia.cashdesk.android.db.dao.ScannersSettingsStepsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao;
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao;
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao_Impl;
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao;
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao;
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.TransactionsDao;
import com.melrinia.cashdesk.android.db.dao.TransactionsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.UnitsDao;
import com.melrinia.cashdesk.android.db.dao.UnitsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.UsersDao;
import com.melrinia.cashdesk.android.db.dao.UsersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.UtmDao;
import com.melrinia.cashdesk.android.db.dao.UtmDao_Impl;
import com.melrinia.cashdesk.android.db.dao.ValvotraOrdersDao;
import com.melrinia.cashdesk.android.db.dao.ValvotraOrdersDao_Impl;
import com.melrinia.cashdesk.android.db.dao.VatsDao;
import com.melrinia.cashdesk.android.db.dao.VatsDao_Impl;
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao;
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao_Impl;
import com.melrinia.cashdesk.android.db.dao.WorkplaceTradeObjectDao;
import com.melrinia.cashdesk.android.db.dao.WorkplaceTradeObjectDao_Impl;
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao;
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Each abstract DAO accessor of AppDatabase is backed by a field and a
 * getter that builds the implementation on first use. The remaining overrides supply what
 * RoomDatabase needs to open, validate, clear and observe the file. The class is final, so no
 * subclass can change these answers, and every method here is final as well.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cache fields, one per DAO. Each field stays null until its getter runs, then holds the
     * single instance for the life of this database object; no code here sets one back to null.
     * volatile makes a fully built instance visible to other threads that read the field without
     * taking the lock. The fields are public, so code that reads one directly instead of calling
     * its getter can see null before the first getter call.
     */
    public volatile ActionNomenclatureDao _actionNomenclatureDao;
    public volatile CalretecDao _calretecDao;
    public volatile CompositeGoodsDao _compositeGoodsDao;
    public volatile ContractorsDao _contractorsDao;
    public volatile CrptLogsDao _crptLogsDao;
    public volatile DisplacementDocumentsDao _displacementDocumentsDao;
    public volatile DisplacementItemsDao _displacementItemsDao;
    public volatile DocumentRegistrationResultsDao _documentRegistrationResultsDao;
    public volatile DocumentsDao _documentsDao;
    public volatile FeaturesDao _featuresDao;
    public volatile GoodsDao _goodsDao;
    public volatile InventoryDocumentsDao _inventoryDocumentsDao;
    public volatile InventoryItemsDao _inventoryItemsDao;
    public volatile KegOpeningDao _kegOpeningDao;
    public volatile LoyaltiesDao _loyaltiesDao;
    public volatile NomenclatureBarcodesDao _nomenclatureBarcodesDao;
    public volatile NomenclatureFeaturesDao _nomenclatureFeaturesDao;
    public volatile OnlineOrdersSubStatusesDao _onlineOrdersSubStatusesDao;
    public volatile OrganizationPropertiesDao _organizationPropertiesDao;
    public volatile OrganizationsMembersDao _organizationsMembersDao;
    public volatile PurchaseInvoiceItemsDao _purchaseInvoiceItemsDao;
    public volatile PurchaseInvoicesDao _purchaseInvoicesDao;
    public volatile PurchaseOrderItemsDao _purchaseOrderItemsDao;
    public volatile ReadNotificationsDao _readNotificationsDao;
    public volatile ReceiptSessionsDao _receiptSessionsDao;
    public volatile ReceiptTemplatePicturesDao _receiptTemplatePicturesDao;
    public volatile ReceiptTemplatesDao _receiptTemplatesDao;
    public volatile RefsDao _refsDao;
    public volatile ReplaceSymbolsDao _replaceSymbolsDao;
    public volatile RouteSheetsDao _routeSheetsDao;
    public volatile ScannerImagesDao _scannerImagesDao;
    public volatile TradeObjectCalretecDao _tradeObjectCalretecDao;
    public volatile TradeObjectsDao _tradeObjectsDao;
    public volatile TradeObjectsMembersDao _tradeObjectsMembersDao;
    public volatile UnitsDao _unitsDao;
    public volatile UsersDao _usersDao;
    public volatile VatsDao _vatsDao;
    public volatile WorkplaceTemplatesDao _workplaceTemplatesDao;
    public volatile WorkplaceTradeObjectDao _workplaceTradeObjectDao;
    public volatile WorkplacesDao _workplacesDao;
    /**
     * A second alphabetical run of fields, starting again at A. The getters below follow the same
     * two-run order, and getRequiredTypeConverters lists the DAO classes in that same sequence.
     * Nothing depends on the order; it only makes the three places easy to compare when a DAO is
     * added.
     */
    public volatile AlfaBoxedKkmDao _alfaBoxedKkmDao;
    public volatile DisplaySettingsDao _displaySettingsDao;
    public volatile EmployeesDao _employeesDao;
    public volatile KkmSettingsDao _kkmSettingsDao;
    public volatile MarkCodesCzDao _markCodesCzDao;
    public volatile OnlineOrdersDao _onlineOrdersDao;
    public volatile OrganizationsDao _organizationsDao;
    public volatile PrinterSettingsDao _printerSettingsDao;
    public volatile PurchaseOrderDocumentsDao _purchaseOrderDocumentsDao;
    public volatile ReceiptsDao _receiptsDao;
    public volatile ScaleSettingsDao _scaleSettingsDao;
    public volatile ScannerSettingsDao _scannerSettingsDao;
    public volatile ScannersDao _scannersDao;
    public volatile ScannersSettingsStepsDao _scannersSettingsStepsDao;
    public volatile TerminalSettingsDao _terminalSettingsDao;
    public volatile TransactionsDao _transactionsDao;
    public volatile UtmDao _utmDao;
    public volatile ValvotraOrdersDao _valvotraOrdersDao;

    /**
     * Lazy, thread-safe accessor built with double-checked locking. Traced: the first caller sees
     * null, enters the lock, sees null again, constructs ActionNomenclatureDao_Impl and stores it.
     * A second thread that was blocked on the lock then finds the stored value on its re-check and
     * returns it instead of building another one. Every later call returns from the unlocked check
     * after one volatile read, without taking the lock.
     */
    @Override
    public final ActionNomenclatureDao actionNomenclatureDao() {
        // Fast path. Once the field is set it is never cleared, so a non-null read can be returned
        // without locking, and the second read on the next line sees the same object.
        if (this._actionNomenclatureDao != null) {
            return this._actionNomenclatureDao;
        } else {
            // The monitor is this database object, the same one every DAO getter here uses.
            // First-time construction of different DAOs is therefore serialized, and any other
            // code that synchronizes on the database waits while a DAO is being built.
            synchronized (this) {
                // Re-check under the lock. Another thread may have filled the field between the
                // unlocked read and acquiring the monitor; without this check a second instance
                // could overwrite the first one after it had already been handed out.
                if (this._actionNomenclatureDao == null) {
                    // The implementation is given this database object, so every DAO built here
                    // shares it. If the constructor throws, the assignment never happens, the
                    // field stays null, and the next call tries again.
                    this._actionNomenclatureDao = new ActionNomenclatureDao_Impl(this);
                }
                // Returned inside the synchronized block, so the value is the one this thread just
                // stored or the one stored by the thread that won the race.
                return this._actionNomenclatureDao;
            }
        }
    }

    /**
     * Same pattern as actionNomenclatureDao. The instance is created on the first call from any
     * thread and reused afterwards, including after clearAllTables, which deletes rows but never
     * touches the DAO fields.
     */
    @Override
    public final CalretecDao calretecDao() {
        if (this._calretecDao != null) {
            return this._calretecDao;
        } else {
            synchronized (this) {
                if (this._calretecDao == null) {
                    this._calretecDao = new CalretecDao_Impl(this);
                }
                return this._calretecDao;
            }
        }
    }

    /**
     * If the CompositeGoodsDao_Impl constructor throws, the exception reaches this caller and the
     * field stays null. The next call repeats the attempt instead of caching the failure.
     */
    @Override
    public final CompositeGoodsDao compositeGoodsDao() {
        if (this._compositeGoodsDao != null) {
            return this._compositeGoodsDao;
        } else {
            synchronized (this) {
                if (this._compositeGoodsDao == null) {
                    this._compositeGoodsDao = new CompositeGoodsDao_Impl(this);
                }
                return this._compositeGoodsDao;
            }
        }
    }

    /**
     * The declared return type is the ContractorsDao abstraction, so callers never depend on
     * ContractorsDao_Impl directly; changing the implementation class only touches this method and
     * the field type stays the same.
     */
    @Override
    public final ContractorsDao contractorsDao() {
        if (this._contractorsDao != null) {
            return this._contractorsDao;
        } else {
            synchronized (this) {
                if (this._contractorsDao == null) {
                    this._contractorsDao = new ContractorsDao_Impl(this);
                }
                return this._contractorsDao;
            }
        }
    }

    @Override
    public final CrptLogsDao crptLogsDao() {
        if (this._crptLogsDao != null) {
            return this._crptLogsDao;
        } else {
            synchronized (this) {
                if (this._crptLogsDao == null) {
                    this._crptLogsDao = new CrptLogsDao_Impl(this);
                }
                return this._crptLogsDao;
            }
        }
    }

    /**
     * After the first call the cost is a single volatile read of _displacementDocumentsDao; the
     * lock is only taken while the field is still null.
     */
    @Override
    public final DisplacementDocumentsDao displacementDocumentsDao() {
        if (this._displacementDocumentsDao != null) {
            return this._displacementDocumentsDao;
        } else {
            synchronized (this) {
                if (this._displacementDocumentsDao == null) {
                    this._displacementDocumentsDao = new DisplacementDocumentsDao_Impl(this);
                }
                return this._displacementDocumentsDao;
            }
        }
    }

    @Override
    public final DisplacementItemsDao displacementItemsDao() {
        if (this._displacementItemsDao != null) {
            return this._displacementItemsDao;
        } else {
            synchronized (this) {
                if (this._displacementItemsDao == null) {
                    this._displacementItemsDao = new DisplacementItemsDao_Impl(this);
                }
                return this._displacementItemsDao;
            }
        }
    }

    /**
     * Never returns null once its constructor has returned normally: both return statements read a
     * field that this method has just checked or set to non-null, and no code in the class clears
     * it.
     */
    @Override
    public final DocumentRegistrationResultsDao documentRegistrationResultsDao() {
        if (this._documentRegistrationResultsDao != null) {
            return this._documentRegistrationResultsDao;
        } else {
            synchronized (this) {
                if (this._documentRegistrationResultsDao == null) {
                    this._documentRegistrationResultsDao = new DocumentRegistrationResultsDao_Impl(this);
                }
                return this._documentRegistrationResultsDao;
            }
        }
    }

    @Override
    public final DocumentsDao documentsDao() {
        if (this._documentsDao != null) {
            return this._documentsDao;
        } else {
            synchronized (this) {
                if (this._documentsDao == null) {
                    this._documentsDao = new DocumentsDao_Impl(this);
                }
                return this._documentsDao;
            }
        }
    }

    @Override
    public final FeaturesDao featuresDao() {
        if (this._featuresDao != null) {
            return this._featuresDao;
        } else {
            synchronized (this) {
                if (this._featuresDao == null) {
                    this._featuresDao = new FeaturesDao_Impl(this);
                }
                return this._featuresDao;
            }
        }
    }

    /**
     * Two threads making their first call at the same moment still end up with one GoodsDao_Impl,
     * because whichever thread enters the monitor second finds the field already set.
     */
    @Override
    public final GoodsDao goodsDao() {
        if (this._goodsDao != null) {
            return this._goodsDao;
        } else {
            synchronized (this) {
                if (this._goodsDao == null) {
                    this._goodsDao = new GoodsDao_Impl(this);
                }
                return this._goodsDao;
            }
        }
    }

    @Override
    public final InventoryDocumentsDao inventoryDocumentsDao() {
        if (this._inventoryDocumentsDao != null) {
            return this._inventoryDocumentsDao;
        } else {
            synchronized (this) {
                if (this._inventoryDocumentsDao == null) {
                    this._inventoryDocumentsDao = new InventoryDocumentsDao_Impl(this);
                }
                return this._inventoryDocumentsDao;
            }
        }
    }

    @Override
    public final InventoryItemsDao inventoryItemsDao() {
        if (this._inventoryItemsDao != null) {
            return this._inventoryItemsDao;
        } else {
            synchronized (this) {
                if (this._inventoryItemsDao == null) {
                    this._inventoryItemsDao = new InventoryItemsDao_Impl(this);
                }
                return this._inventoryItemsDao;
            }
        }
    }

    @Override
    public final KegOpeningDao kegOpeningDao() {
        if (this._kegOpeningDao != null) {
            return this._kegOpeningDao;
        } else {
            synchronized (this) {
                if (this._kegOpeningDao == null) {
                    this._kegOpeningDao = new KegOpeningDao_Impl(this);
                }
                return this._kegOpeningDao;
            }
        }
    }

    @Override
    public final LoyaltiesDao loyaltiesDao() {
        if (this._loyaltiesDao != null) {
            return this._loyaltiesDao;
        } else {
            synchronized (this) {
                if (this._loyaltiesDao == null) {
                    this._loyaltiesDao = new LoyaltiesDao_Impl(this);
                }
                return this._loyaltiesDao;
            }
        }
    }

    /**
     * On the fast path the field is read twice, once for the test and once for the return. That is
     * sound here because the field only ever moves from null to a value, never back.
     */
    @Override
    public final NomenclatureBarcodesDao nomenclatureBarcodesDao() {
        if (this._nomenclatureBarcodesDao != null) {
            return this._nomenclatureBarcodesDao;
        } else {
            synchronized (this) {
                if (this._nomenclatureBarcodesDao == null) {
                    this._nomenclatureBarcodesDao = new NomenclatureBarcodesDao_Impl(this);
                }
                return this._nomenclatureBarcodesDao;
            }
        }
    }

    @Override
    public final NomenclatureFeaturesDao nomenclatureFeaturesDao() {
        if (this._nomenclatureFeaturesDao != null) {
            return this._nomenclatureFeaturesDao;
        } else {
            synchronized (this) {
                if (this._nomenclatureFeaturesDao == null) {
                    this._nomenclatureFeaturesDao = new NomenclatureFeaturesDao_Impl(this);
                }
                return this._nomenclatureFeaturesDao;
            }
        }
    }

    @Override
    public final OnlineOrdersSubStatusesDao onlineOrdersSubStatusesDao() {
        if (this._onlineOrdersSubStatusesDao != null) {
            return this._onlineOrdersSubStatusesDao;
        } else {
            synchronized (this) {
                if (this._onlineOrdersSubStatusesDao == null) {
                    this._onlineOrdersSubStatusesDao = new OnlineOrdersSubStatusesDao_Impl(this);
                }
                return this._onlineOrdersSubStatusesDao;
            }
        }
    }

    @Override
    public final OrganizationPropertiesDao organizationPropertiesDao() {
        if (this._organizationPropertiesDao != null) {
            return this._organizationPropertiesDao;
        } else {
            synchronized (this) {
                if (this._organizationPropertiesDao == null) {
                    this._organizationPropertiesDao = new OrganizationPropertiesDao_Impl(this);
                }
                return this._organizationPropertiesDao;
            }
        }
    }

    @Override
    public final OrganizationsMembersDao organizationsMembersDao() {
        if (this._organizationsMembersDao != null) {
            return this._organizationsMembersDao;
        } else {
            synchronized (this) {
                if (this._organizationsMembersDao == null) {
                    this._organizationsMembersDao = new OrganizationsMembersDao_Impl(this);
                }
                return this._organizationsMembersDao;
            }
        }
    }

    @Override
    public final PurchaseInvoiceItemsDao purchaseInvoiceItemsDao() {
        if (this._purchaseInvoiceItemsDao != null) {
            return this._purchaseInvoiceItemsDao;
        } else {
            synchronized (this) {
                if (this._purchaseInvoiceItemsDao == null) {
                    this._purchaseInvoiceItemsDao = new PurchaseInvoiceItemsDao_Impl(this);
                }
                return this._purchaseInvoiceItemsDao;
            }
        }
    }

    @Override
    public final PurchaseInvoicesDao purchaseInvoicesDao() {
        if (this._purchaseInvoicesDao != null) {
            return this._purchaseInvoicesDao;
        } else {
            synchronized (this) {
                if (this._purchaseInvoicesDao == null) {
                    this._purchaseInvoicesDao = new PurchaseInvoicesDao_Impl(this);
                }
                return this._purchaseInvoicesDao;
            }
        }
    }

    @Override
    public final PurchaseOrderItemsDao purchaseOrderItemsDao() {
        if (this._purchaseOrderItemsDao != null) {
            return this._purchaseOrderItemsDao;
        } else {
            synchronized (this) {
                if (this._purchaseOrderItemsDao == null) {
                    this._purchaseOrderItemsDao = new PurchaseOrderItemsDao_Impl(this);
                }
                return this._purchaseOrderItemsDao;
            }
        }
    }

    @Override
    public final ReadNotificationsDao readNotificationsDao() {
        if (this._readNotificationsDao != null) {
            return this._readNotificationsDao;
        } else {
            synchronized (this) {
                if (this._readNotificationsDao == null) {
                    this._readNotificationsDao = new ReadNotificationsDao_Impl(this);
                }
                return this._readNotificationsDao;
            }
        }
    }

    @Override
    public final ReceiptSessionsDao receiptSessionsDao() {
        if (this._receiptSessionsDao != null) {
            return this._receiptSessionsDao;
        } else {
            synchronized (this) {
                if (this._receiptSessionsDao == null) {
                    this._receiptSessionsDao = new ReceiptSessionsDao_Impl(this);
                }
                return this._receiptSessionsDao;
            }
        }
    }

    @Override
    public final ReceiptTemplatePicturesDao receiptTemplatePicturesDao() {
        if (this._receiptTemplatePicturesDao != null) {
            return this._receiptTemplatePicturesDao;
        } else {
            synchronized (this) {
                if (this._receiptTemplatePicturesDao == null) {
                    this._receiptTemplatePicturesDao = new ReceiptTemplatePicturesDao_Impl(this);
                }
                return this._receiptTemplatePicturesDao;
            }
        }
    }

    @Override
    public final ReceiptTemplatesDao receiptTemplatesDao() {
        if (this._receiptTemplatesDao != null) {
            return this._receiptTemplatesDao;
        } else {
            synchronized (this) {
                if (this._receiptTemplatesDao == null) {
                    this._receiptTemplatesDao = new ReceiptTemplatesDao_Impl(this);
                }
                return this._receiptTemplatesDao;
            }
        }
    }

    /**
     * Reading the public field _refsDao directly gives null until this getter has run once;
     * calling the getter is what guarantees an instance.
     */
    @Override
    public final RefsDao refsDao() {
        if (this._refsDao != null) {
            return this._refsDao;
        } else {
            synchronized (this) {
                if (this._refsDao == null) {
                    this._refsDao = new RefsDao_Impl(this);
                }
                return this._refsDao;
            }
        }
    }

    @Override
    public final ReplaceSymbolsDao replaceSymbolsDao() {
        if (this._replaceSymbolsDao != null) {
            return this._replaceSymbolsDao;
        } else {
            synchronized (this) {
                if (this._replaceSymbolsDao == null) {
                    this._replaceSymbolsDao = new ReplaceSymbolsDao_Impl(this);
                }
                return this._replaceSymbolsDao;
            }
        }
    }

    @Override
    public final RouteSheetsDao routeSheetsDao() {
        if (this._routeSheetsDao != null) {
            return this._routeSheetsDao;
        } else {
            synchronized (this) {
                if (this._routeSheetsDao == null) {
                    this._routeSheetsDao = new RouteSheetsDao_Impl(this);
                }
                return this._routeSheetsDao;
            }
        }
    }

    @Override
    public final ScannerImagesDao scannerImagesDao() {
        if (this._scannerImagesDao != null) {
            return this._scannerImagesDao;
        } else {
            synchronized (this) {
                if (this._scannerImagesDao == null) {
                    this._scannerImagesDao = new ScannerImagesDao_Impl(this);
                }
                return this._scannerImagesDao;
            }
        }
    }

    @Override
    public final TradeObjectCalretecDao tradeObjectCalretecDao() {
        if (this._tradeObjectCalretecDao != null) {
            return this._tradeObjectCalretecDao;
        } else {
            synchronized (this) {
                if (this._tradeObjectCalretecDao == null) {
                    this._tradeObjectCalretecDao = new TradeObjectCalretecDao_Impl(this);
                }
                return this._tradeObjectCalretecDao;
            }
        }
    }

    @Override
    public final TradeObjectsDao tradeObjectsDao() {
        if (this._tradeObjectsDao != null) {
            return this._tradeObjectsDao;
        } else {
            synchronized (this) {
                if (this._tradeObjectsDao == null) {
                    this._tradeObjectsDao = new TradeObjectsDao_Impl(this);
                }
                return this._tradeObjectsDao;
            }
        }
    }

    @Override
    public final TradeObjectsMembersDao tradeObjectsMembersDao() {
        if (this._tradeObjectsMembersDao != null) {
            return this._tradeObjectsMembersDao;
        } else {
            synchronized (this) {
                if (this._tradeObjectsMembersDao == null) {
                    this._tradeObjectsMembersDao = new TradeObjectsMembersDao_Impl(this);
                }
                return this._tradeObjectsMembersDao;
            }
        }
    }

    @Override
    public final UnitsDao unitsDao() {
        if (this._unitsDao != null) {
            return this._unitsDao;
        } else {
            synchronized (this) {
                if (this._unitsDao == null) {
                    this._unitsDao = new UnitsDao_Impl(this);
                }
                return this._unitsDao;
            }
        }
    }

    @Override
    public final UsersDao usersDao() {
        if (this._usersDao != null) {
            return this._usersDao;
        } else {
            synchronized (this) {
                if (this._usersDao == null) {
                    this._usersDao = new UsersDao_Impl(this);
                }
                return this._usersDao;
            }
        }
    }

    @Override
    public final VatsDao vatsDao() {
        if (this._vatsDao != null) {
            return this._vatsDao;
        } else {
            synchronized (this) {
                if (this._vatsDao == null) {
                    this._vatsDao = new VatsDao_Impl(this);
                }
                return this._vatsDao;
            }
        }
    }

    @Override
    public final WorkplaceTemplatesDao workplaceTemplatesDao() {
        if (this._workplaceTemplatesDao != null) {
            return this._workplaceTemplatesDao;
        } else {
            synchronized (this) {
                if (this._workplaceTemplatesDao == null) {
                    this._workplaceTemplatesDao = new WorkplaceTemplatesDao_Impl(this);
                }
                return this._workplaceTemplatesDao;
            }
        }
    }

    @Override
    public final WorkplaceTradeObjectDao workplaceTradeObjectDao() {
        if (this._workplaceTradeObjectDao != null) {
            return this._workplaceTradeObjectDao;
        } else {
            synchronized (this) {
                if (this._workplaceTradeObjectDao == null) {
                    this._workplaceTradeObjectDao = new WorkplaceTradeObjectDao_Impl(this);
                }
                return this._workplaceTradeObjectDao;
            }
        }
    }

    @Override
    public final WorkplacesDao workplacesDao() {
        if (this._workplacesDao != null) {
            return this._workplacesDao;
        } else {
            synchronized (this) {
                if (this._workplacesDao == null) {
                    this._workplacesDao = new WorkplacesDao_Impl(this);
                }
                return this._workplacesDao;
            }
        }
    }

    /**
     * First getter of the second field run; its locking and caching are identical to those of the
     * first group.
     */
    @Override
    public final AlfaBoxedKkmDao alfaBoxedKkmDao() {
        if (this._alfaBoxedKkmDao != null) {
            return this._alfaBoxedKkmDao;
        } else {
            synchronized (this) {
                if (this._alfaBoxedKkmDao == null) {
                    this._alfaBoxedKkmDao = new AlfaBoxedKkmDao_Impl(this);
                }
                return this._alfaBoxedKkmDao;
            }
        }
    }

    @Override
    public final DisplaySettingsDao displaySettingsDao() {
        if (this._displaySettingsDao != null) {
            return this._displaySettingsDao;
        } else {
            synchronized (this) {
                if (this._displaySettingsDao == null) {
                    this._displaySettingsDao = new DisplaySettingsDao_Impl(this);
                }
                return this._displaySettingsDao;
            }
        }
    }

    @Override
    public final EmployeesDao employeesDao() {
        if (this._employeesDao != null) {
            return this._employeesDao;
        } else {
            synchronized (this) {
                if (this._employeesDao == null) {
                    this._employeesDao = new EmployeesDao_Impl(this);
                }
                return this._employeesDao;
            }
        }
    }

    @Override
    public final KkmSettingsDao kkmSettingsDao() {
        if (this._kkmSettingsDao != null) {
            return this._kkmSettingsDao;
        } else {
            synchronized (this) {
                if (this._kkmSettingsDao == null) {
                    this._kkmSettingsDao = new KkmSettingsDao_Impl(this);
                }
                return this._kkmSettingsDao;
            }
        }
    }

    @Override
    public final MarkCodesCzDao markCodesCzDao() {
        if (this._markCodesCzDao != null) {
            return this._markCodesCzDao;
        } else {
            synchronized (this) {
                if (this._markCodesCzDao == null) {
                    this._markCodesCzDao = new MarkCodesCzDao_Impl(this);
                }
                return this._markCodesCzDao;
            }
        }
    }

    @Override
    public final OnlineOrdersDao onlineOrdersDao() {
        if (this._onlineOrdersDao != null) {
            return this._onlineOrdersDao;
        } else {
            synchronized (this) {
                if (this._onlineOrdersDao == null) {
                    this._onlineOrdersDao = new OnlineOrdersDao_Impl(this);
                }
                return this._onlineOrdersDao;
            }
        }
    }

    @Override
    public final OrganizationsDao organizationsDao() {
        if (this._organizationsDao != null) {
            return this._organizationsDao;
        } else {
            synchronized (this) {
                if (this._organizationsDao == null) {
                    this._organizationsDao = new OrganizationsDao_Impl(this);
                }
                return this._organizationsDao;
            }
        }
    }

    @Override
    public final PrinterSettingsDao printerSettingsDao() {
        if (this._printerSettingsDao != null) {
            return this._printerSettingsDao;
        } else {
            synchronized (this) {
                if (this._printerSettingsDao == null) {
                    this._printerSettingsDao = new PrinterSettingsDao_Impl(this);
                }
                return this._printerSettingsDao;
            }
        }
    }

    @Override
    public final PurchaseOrderDocumentsDao purchaseOrderDocumentsDao() {
        if (this._purchaseOrderDocumentsDao != null) {
            return this._purchaseOrderDocumentsDao;
        } else {
            synchronized (this) {
                if (this._purchaseOrderDocumentsDao == null) {
                    this._purchaseOrderDocumentsDao = new PurchaseOrderDocumentsDao_Impl(this);
                }
                return this._purchaseOrderDocumentsDao;
            }
        }
    }

    /**
     * Like every getter here, this builds nothing until it is called. Opening the database
     * constructs no DAO, and the construction cost falls on the first caller of each getter.
     */
    @Override
    public final ReceiptsDao receiptsDao() {
        if (this._receiptsDao != null) {
            return this._receiptsDao;
        } else {
            synchronized (this) {
                if (this._receiptsDao == null) {
                    this._receiptsDao = new ReceiptsDao_Impl(this);
                }
                return this._receiptsDao;
            }
        }
    }

    @Override
    public final ScaleSettingsDao scaleSettingsDao() {
        if (this._scaleSettingsDao != null) {
            return this._scaleSettingsDao;
        } else {
            synchronized (this) {
                if (this._scaleSettingsDao == null) {
                    this._scaleSettingsDao = new ScaleSettingsDao_Impl(this);
                }
                return this._scaleSettingsDao;
            }
        }
    }

    @Override
    public final ScannerSettingsDao scannerSettingsDao() {
        if (this._scannerSettingsDao != null) {
            return this._scannerSettingsDao;
        } else {
            synchronized (this) {
                if (this._scannerSettingsDao == null) {
                    this._scannerSettingsDao = new ScannerSettingsDao_Impl(this);
                }
                return this._scannerSettingsDao;
            }
        }
    }

    @Override
    public final ScannersDao scannersDao() {
        if (this._scannersDao != null) {
            return this._scannersDao;
        } else {
            synchronized (this) {
                if (this._scannersDao == null) {
                    this._scannersDao = new ScannersDao_Impl(this);
                }
                return this._scannersDao;
            }
        }
    }

    @Override
    public final ScannersSettingsStepsDao scannersSettingsStepsDao() {
        if (this._scannersSettingsStepsDao != null) {
            return this._scannersSettingsStepsDao;
        } else {
            synchronized (this) {
                if (this._scannersSettingsStepsDao == null) {
                    this._scannersSettingsStepsDao = new ScannersSettingsStepsDao_Impl(this);
                }
                return this._scannersSettingsStepsDao;
            }
        }
    }

    @Override
    public final TerminalSettingsDao terminalSettingsDao() {
        if (this._terminalSettingsDao != null) {
            return this._terminalSettingsDao;
        } else {
            synchronized (this) {
                if (this._terminalSettingsDao == null) {
                    this._terminalSettingsDao = new TerminalSettingsDao_Impl(this);
                }
                return this._terminalSettingsDao;
            }
        }
    }

    @Override
    public final TransactionsDao transactionsDao() {
        if (this._transactionsDao != null) {
            return this._transactionsDao;
        } else {
            synchronized (this) {
                if (this._transactionsDao == null) {
                    this._transactionsDao = new TransactionsDao_Impl(this);
                }
                return this._transactionsDao;
            }
        }
    }

    @Override
    public final UtmDao utmDao() {
        if (this._utmDao != null) {
            return this._utmDao;
        } else {
            synchronized (this) {
                if (this._utmDao == null) {
                    this._utmDao = new UtmDao_Impl(this);
                }
                return this._utmDao;
            }
        }
    }

    /**
     * Last DAO getter. Adding a DAO in this class takes a volatile field, a getter of this shape,
     * and a key in getRequiredTypeConverters at the end of the class.
     */
    @Override
    public final ValvotraOrdersDao valvotraOrdersDao() {
        if (this._valvotraOrdersDao != null) {
            return this._valvotraOrdersDao;
        } else {
            synchronized (this) {
                if (this._valvotraOrdersDao == null) {
                    this._valvotraOrdersDao = new ValvotraOrdersDao_Impl(this);
                }
                return this._valvotraOrdersDao;
            }
        }
    }

  /**
   * Builds the SQLite open helper Room uses for this database. The callback, a RoomOpenHelper
   * around the anonymous delegate below, decides on each open whether to create the schema, run
   * migrations or validate, using version 55 and the two hash strings passed after the delegate.
   * The context, file name and helper factory all come from Room's configuration, so this method
   * opens nothing itself; the file is only touched when the returned helper first hands out a
   * database.
   */
  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate(55) sets the schema version. When a file's stored version is lower, RoomOpenHelper
    // runs migrations up to 55 and then calls onValidateSchema; a new file gets createAllTables
    // followed by onCreate instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(55) {
      // Checks the tables from kkt_operations to sold_mark_codes; called at the end of onValidateSchema.
      public static RoomOpenHelper.ValidationResult validateLateTables(
          @NonNull final SupportSQLiteDatabase db) {
        // kkt_operations: seven columns, with id at primary-key position 1 and every other column
        // at position 0, which means not part of the key. Besides id, only type and time are NOT
        // NULL. The HashMap sizes here and in every block below equal each table's column count
        // and only pre-size the map; they limit nothing.
        final HashMap<String, TableInfo.Column> _columnsKktOperations = new HashMap<String, TableInfo.Column>(7);
        _columnsKktOperations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("receipt_id", new TableInfo.Column("receipt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // organization_id is nullable yet has a foreign key to organizations. SQLite skips the
        // foreign-key check for a NULL child value, so an operation row may belong to no
        // organization and then escapes the cascade. receipt_id has no foreign key, so deleting a
        // receipt leaves its operations in place.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKktOperations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKktOperations.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        // An empty expected set is still compared. If an index were created on kkt_operations, the
        // set read from disk would be non-empty and the check would fail.
        final HashSet<TableInfo.Index> _indicesKktOperations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKktOperations = new TableInfo("kkt_operations", _columnsKktOperations, _foreignKeysKktOperations, _indicesKktOperations);
        // TableInfo.read queries SQLite for the live table's columns, foreign keys and indices.
        // For a table that does not exist it yields a description with no columns, which fails the
        // equals check on the next line.
        final TableInfo _existingKktOperations = TableInfo.read(db, "kkt_operations");
        // The comparison covers each column's name, type, NOT NULL flag, primary-key position and,
        // for columns that declare one, the default value, plus the foreign-key and index sets.
        // Any single difference fails the whole table.
        if (!_infoKktOperations.equals(_existingKktOperations)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions. RoomOpenHelper turns a false result into an error, so a mismatch stops
          // the database from opening rather than letting DAOs run against the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "kkt_operations(com.melrinia.cashdesk.android.db.entity.KktOperationEntity).\n"
                  + " Expected:\n" + _infoKktOperations + "\n"
                  + " Found:\n" + _existingKktOperations);
        }
        // joint_groups: three columns, all NOT NULL, so every row needs its config text.
        // createAllTables declares id AUTOINCREMENT, but AUTOINCREMENT is not among the properties
        // compared here; only primary-key position 1 is checked.
        final HashMap<String, TableInfo.Column> _columnsJointGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsJointGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJointGroups.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJointGroups.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJointGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJointGroups.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJointGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJointGroups = new TableInfo("joint_groups", _columnsJointGroups, _foreignKeysJointGroups, _indicesJointGroups);
        final TableInfo _existingJointGroups = TableInfo.read(db, "joint_groups");
        if (!_infoJointGroups.equals(_existingJointGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "joint_groups(com.melrinia.cashdesk.android.db.entity.JointGroupEntity).\n"
                  + " Expected:\n" + _infoJointGroups + "\n"
                  + " Found:\n" + _existingJointGroups);
        }
        // actions: eleven columns keyed by id, which has no AUTOINCREMENT. Only id and
        // timeConditions are NOT NULL. loyaltyId has no foreign key, so it may hold a value with
        // no matching loyalties row, and deleting a loyalty leaves the action unchanged.
        final HashMap<String, TableInfo.Column> _columnsActions = new HashMap<String, TableInfo.Column>(11);
        _columnsActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("loyaltyId", new TableInfo.Column("loyaltyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("timeConditions", new TableInfo.Column("timeConditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("fixedPrice", new TableInfo.Column("fixedPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActions.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActions = new TableInfo("actions", _columnsActions, _foreignKeysActions, _indicesActions);
        final TableInfo _existingActions = TableInfo.read(db, "actions");
        if (!_infoActions.equals(_existingActions)) {
          return new RoomOpenHelper.ValidationResult(false, "actions(com.melrinia.cashdesk.android.db.entity.ActionEntity).\n"
                  + " Expected:\n" + _infoActions + "\n"
                  + " Found:\n" + _existingActions);
        }
        // action_trade_object: the key spans action_id at position 1 and trade_object_id at
        // position 2, so an action is linked to a given trade object at most once. No foreign keys
        // are expected, so rows survive deletion of the action or the trade object they name. The
        // index is compared by name, uniqueness, columns and sort order.
        final HashMap<String, TableInfo.Column> _columnsActionTradeObject = new HashMap<String, TableInfo.Column>(2);
        _columnsActionTradeObject.put("action_id", new TableInfo.Column("action_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTradeObject.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionTradeObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionTradeObject = new HashSet<TableInfo.Index>(1);
        _indicesActionTradeObject.add(new TableInfo.Index("index_action_trade_object_action_id", false, Arrays.asList("action_id"), Arrays.asList("ASC")));
        final TableInfo _infoActionTradeObject = new TableInfo("action_trade_object", _columnsActionTradeObject, _foreignKeysActionTradeObject, _indicesActionTradeObject);
        final TableInfo _existingActionTradeObject = TableInfo.read(db, "action_trade_object");
        if (!_infoActionTradeObject.equals(_existingActionTradeObject)) {
          return new RoomOpenHelper.ValidationResult(false, "action_trade_object(com.melrinia.cashdesk.android.db.entity.ActionTradeObjectEntity).\n"
                  + " Expected:\n" + _infoActionTradeObject + "\n"
                  + " Found:\n" + _existingActionTradeObject);
        }
        // terminal_shift: every column except close_time is NOT NULL, so a row needs its provider,
        // shift_number, open_time and active flag when written; close_time stays NULL until set.
        // Rows cascade with their organization, and the index must exist under exactly the name
        // index_terminal_shift_organization_id.
        final HashMap<String, TableInfo.Column> _columnsTerminalShift = new HashMap<String, TableInfo.Column>(7);
        _columnsTerminalShift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("card_terminal_provider", new TableInfo.Column("card_terminal_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("shift_number", new TableInfo.Column("shift_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("open_time", new TableInfo.Column("open_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("close_time", new TableInfo.Column("close_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalShift = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerminalShift.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTerminalShift = new HashSet<TableInfo.Index>(1);
        _indicesTerminalShift.add(new TableInfo.Index("index_terminal_shift_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoTerminalShift = new TableInfo("terminal_shift", _columnsTerminalShift, _foreignKeysTerminalShift, _indicesTerminalShift);
        final TableInfo _existingTerminalShift = TableInfo.read(db, "terminal_shift");
        if (!_infoTerminalShift.equals(_existingTerminalShift)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal_shift(com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity).\n"
                  + " Expected:\n" + _infoTerminalShift + "\n"
                  + " Found:\n" + _existingTerminalShift);
        }
        // online_order_payment_transactions is keyed by the TEXT qrId, so a second row with the
        // same qrId conflicts with the first. onlineOrderId is NOT NULL but carries no foreign key
        // to online_orders, and the table expects neither foreign keys nor indices, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOnlineOrderPaymentTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsOnlineOrderPaymentTransactions.put("qrId", new TableInfo.Column("qrId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("onlineOrderId", new TableInfo.Column("onlineOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("paymentVendor", new TableInfo.Column("paymentVendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrderPaymentTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineOrderPaymentTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineOrderPaymentTransactions = new TableInfo("online_order_payment_transactions", _columnsOnlineOrderPaymentTransactions, _foreignKeysOnlineOrderPaymentTransactions, _indicesOnlineOrderPaymentTransactions);
        final TableInfo _existingOnlineOrderPaymentTransactions = TableInfo.read(db, "online_order_payment_transactions");
        if (!_infoOnlineOrderPaymentTransactions.equals(_existingOnlineOrderPaymentTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "online_order_payment_transactions(com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity).\n"
                  + " Expected:\n" + _infoOnlineOrderPaymentTransactions + "\n"
                  + " Found:\n" + _existingOnlineOrderPaymentTransactions);
        }
        // sold_mark_codes: data_matrix_raw is the whole primary key, so each raw code is stored at
        // most once. selling_time is nullable and has its own ascending index.
        final HashMap<String, TableInfo.Column> _columnsSoldMarkCodes = new HashMap<String, TableInfo.Column>(2);
        _columnsSoldMarkCodes.put("data_matrix_raw", new TableInfo.Column("data_matrix_raw", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldMarkCodes.put("selling_time", new TableInfo.Column("selling_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoldMarkCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoldMarkCodes = new HashSet<TableInfo.Index>(1);
        _indicesSoldMarkCodes.add(new TableInfo.Index("index_sold_mark_codes_selling_time", false, Arrays.asList("selling_time"), Arrays.asList("ASC")));
        final TableInfo _infoSoldMarkCodes = new TableInfo("sold_mark_codes", _columnsSoldMarkCodes, _foreignKeysSoldMarkCodes, _indicesSoldMarkCodes);
        final TableInfo _existingSoldMarkCodes = TableInfo.read(db, "sold_mark_codes");
        if (!_infoSoldMarkCodes.equals(_existingSoldMarkCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "sold_mark_codes(com.melrinia.cashdesk.android.db.entity.SoldMarkCodeEntity).\n"
                  + " Expected:\n" + _infoSoldMarkCodes + "\n"
                  + " Found:\n" + _existingSoldMarkCodes);
        }
        // Reached only when all seven late tables match; onValidateSchema passes this success on
        // as its own result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs on a file with no schema yet, and after dropAllTables when a destructive migration is
      // allowed. It builds all tables, their indices and the room_master_table identity row. Every
      // statement uses IF NOT EXISTS, so a second run over a partial schema adds what is missing
      // without touching existing tables. Order among tables is free: SQLite does not require a
      // parent table to exist when a child table is created, which is why trade_objects can
      // reference organizations before organizations is created further down.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // users: keyed by id with no AUTOINCREMENT. login, both names, refresh_token, device_token
        // and last_sync are NOT NULL without defaults, so an insert lacking any of them fails.
        // default_organization_id and default_tradeObject_id have no foreign keys, so they can
        // keep naming an organization or trade object that has since been deleted. The table has
        // no index besides its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `login` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `pin` TEXT, `refresh_token` TEXT NOT NULL, `device_token` TEXT NOT NULL, `last_sync` INTEGER NOT NULL, `email` TEXT, `inn` TEXT, `default_organization_id` TEXT, `default_tradeObject_id` TEXT, PRIMARY KEY(`id`))");
        // units: keyed by code. changed defaults to 0, so an insert that omits it stores 0 and
        // still satisfies NOT NULL; validation expects that default as the text 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`code` INTEGER NOT NULL, `name` TEXT, `code_national_unit` TEXT, `changed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
        // vats is keyed by code, supplied by the caller. No other table has a foreign key to it;
        // calretec.vat_value is plain text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`code` INTEGER NOT NULL, `value` TEXT, `description` TEXT, `changed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // trade_objects: TEXT id key, with a nullable organization_id. With enforcement on (see
        // onOpen), deleting an organization deletes its trade objects, and that deletion continues
        // into trade_objects_members, route_sheets, receipts, online_orders, utm,
        // purchase_order_documents, inventory_documents, trade_object_nomenclature and good, all
        // of which reference trade_objects(id) with ON DELETE CASCADE. A trade object with NULL
        // organization_id is outside that chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `url` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of the organization foreign key, so an organization delete
        // finds the trade_objects rows to cascade without scanning the table; validation expects
        // it under this exact name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_organization_id` ON `trade_objects` (`organization_id`)");
        // trade_objects_members: the key is (organization_member_id, trade_object_id, user_id), so
        // the same member and trade object may repeat only with a different user_id. user_id
        // defaults to 0 and has no foreign key. A row goes away when either its trade object or
        // its organizations_members row is deleted, so it is reachable from both the organization
        // cascade and the user cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_objects_members` (`user_id` INTEGER NOT NULL DEFAULT 0, `organization_member_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`organization_member_id`, `trade_object_id`, `user_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_member_id`) REFERENCES `organizations_members`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key leads with organization_member_id, so lookups and cascade deletes by
        // trade_object_id alone use this separate index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_trade_object_id` ON `trade_objects_members` (`trade_object_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_organization_member_id` ON `trade_objects_members` (`organization_member_id`)");
        // organizations_members: AUTOINCREMENT id, so SQLite assigns ids that are never reused
        // after a deletion. Two cascading parents: deleting an organization or a user removes the
        // member row, and through trade_objects_members' foreign key, that member's trade-object
        // links too. permissions is NOT NULL without a default, so every insert must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organizations_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `position` TEXT, `user_role` TEXT, `permissions` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_organizations_members_organization_id` ON `organizations_members` (`organization_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_organizations_members_user_id` ON `organizations_members` (`user_id`)");
        // organizations is the root most tables point to and has no foreign keys itself. With
        // enforcement on, deleting one row here cascades through every table whose organization_id
        // references it and on to their children, for example organizations to trade_objects to
        // receipts. blocked defaults to 0; name and inn are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `address` TEXT, `inn` TEXT NOT NULL, `blocked` INTEGER NOT NULL DEFAULT 0, `blockedCause` TEXT, `email` TEXT, `partnerKey` TEXT, `permissions` TEXT, `tariffTypes` TEXT, PRIMARY KEY(`id`))");
        // kkm_settings: id has no AUTOINCREMENT, unlike terminal_settings and printer_settings.
        // organization_id may be NULL, which exempts a row from the foreign-key check and from
        // cascade deletion. is_webserver_main_kkm defaults to 1, whereas
        // is_webserver_main_terminal in terminal_settings defaults to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kkm_settings` (`id` INTEGER NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `last_check` INTEGER, `config` TEXT, `restricted_config` TEXT, `description` TEXT, `is_webserver_main_kkm` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kkm_settings_organization_id` ON `kkm_settings` (`organization_id`)");
        // contractors: id supplied by the caller. calretec.contractor_id,
        // purchase_invoices.contractor_id and documents.contractor_id point here without foreign
        // keys, so deleting a contractor leaves those values dangling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contractors` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index backing the contractors cascade from organizations; validation expects exactly
        // this name, ascending on organization_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contractors_organization_id` ON `contractors` (`organization_id`)");
        // features: keyed by id and scoped to an organization. Deleting a feature removes its
        // nomenclature_features rows through that table's cascade on feature_id; deleting the
        // organization removes the feature and, in turn, those rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `features` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `feature_type` TEXT, `options` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_organization_id` ON `features` (`organization_id`)");
        // refs_version stores one version number per (organization_id, refs_type) pair. The key
        // lists organization_id first although refs_type is the first column declared, which is
        // why validation gives organization_id position 1 and refs_type position 2. Storing a
        // second version for the same pair conflicts with the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `refs_version` (`refs_type` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `refs_type`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_refs_version_organization_id` ON `refs_version` (`organization_id`)");
        // calretec: id is supplied by the caller. parent_id, unit_code and contractor_id
        // carry no foreign keys, so deleting a parent group, unit or contractor leaves those
        // values unresolved. usage defaults to 1 and focused to 0. weighted, grouped, adults_only,
        // custom, container and visible are NOT NULL without defaults, so every insert must set
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `calretec` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `barcode` TEXT, `vendor_code` TEXT, `name` TEXT, `shortName` TEXT, `parent_id` INTEGER, `vat_value` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `selling_price` TEXT, `picture` INTEGER, `weighted` INTEGER NOT NULL, `grouped` INTEGER NOT NULL, `payment_subject` TEXT, `adults_only` INTEGER NOT NULL, `code` TEXT, `mark_type` TEXT, `gtin` TEXT, `plu_code` TEXT, `contractor_activity_type` TEXT, `contractor_id` INTEGER, `custom` INTEGER NOT NULL, `usage` INTEGER NOT NULL DEFAULT 1, `type` TEXT, `country_code` TEXT, `customs_declaration` TEXT, `template` TEXT, `description` TEXT, `container` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `orgMemberPoints` TEXT, `focused` INTEGER NOT NULL DEFAULT 0, `status` TEXT, `expiration` TEXT, `expirationDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Single-column index on calretec.organization_id, used by the organization cascade; the
        // composite index on the next line also begins with organization_id and is expected
        // separately.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_calretec_organization_id` ON `calretec` (`organization_id`)");
        // Composite index on (organization_id, parent_id), both ascending, matching the expected
        // index of the same name in validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_calretec_organization_id_parent_id` ON `calretec` (`organization_id`, `parent_id`)");
        // nomenclature_barcodes: key (barcode, nomenclature_id). One barcode may belong to several
        // calretec and one nomenclature may have several barcodes, but each pair only once.
        // Deleting the nomenclature removes its barcodes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_barcodes` (`barcode` TEXT NOT NULL, `nomenclature_id` INTEGER NOT NULL, PRIMARY KEY(`barcode`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key begins with barcode, so finding or cascading the barcodes of one nomenclature_id
        // uses this index instead of a full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_barcodes_nomenclature_id` ON `nomenclature_barcodes` (`nomenclature_id`)");
        // composite_goods: both nomenclature_id and parent_id reference calretec, so deleting
        // either end removes the link row. The key (nomenclature_id, parent_id, type) lets one
        // pair appear once per type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `composite_goods` (`nomenclature_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` TEXT, `link_id` INTEGER, `price` TEXT, PRIMARY KEY(`nomenclature_id`, `parent_id`, `type`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key begins with nomenclature_id, so the parent_id side, including cascade deletes
        // arriving from calretec through parent_id, is served by this index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_composite_goods_parent_id` ON `composite_goods` (`parent_id`)");
        // route_sheets: caller-supplied id; document_number, document and items are required text.
        // checked_boxes defaults to the literal 'NEW'. trade_object_id may be NULL, which keeps a
        // sheet out of the trade-object cascade while the organization cascade still applies to
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `route_sheets` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `document_number` TEXT NOT NULL, `document` TEXT NOT NULL, `items` TEXT NOT NULL, `checked_boxes` TEXT NOT NULL DEFAULT 'NEW', PRIMARY KEY(`id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_sheets_organization_id` ON `route_sheets` (`organization_id`)");
        // trade_object_nomenclature: one row per (nomenclature_id, trade_object_id), removed when
        // either the calretec row or the trade object is deleted. blocked is declared DEFAULT
        // false, and validation compares against the default text false exactly as written, so a
        // migration that declares it as 0 instead fails the schema check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_object_nomenclature` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `selling_price` TEXT, `blocked` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key already leads with nomenclature_id, but a separate index on it is declared and
        // expected by validation, so both must exist for the check to pass.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_object_nomenclature_nomenclature_id` ON `trade_object_nomenclature` (`nomenclature_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_object_nomenclature_trade_object_id` ON `trade_object_nomenclature` (`trade_object_id`)");
        // nomenclature_features: value is part of the key, so one nomenclature can carry several
        // values for the same feature, each combination stored once. Rows cascade away with either
        // the calretec row or the feature.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_features` (`nomenclature_id` INTEGER NOT NULL, `feature_id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nomenclature_id`, `feature_id`, `value`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`feature_id`) REFERENCES `features`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_features_nomenclature_id` ON `nomenclature_features` (`nomenclature_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_features_feature_id` ON `nomenclature_features` (`feature_id`)");
        // terminal_settings: AUTOINCREMENT id. slipType defaults to 'TWO', and
        // no_webserver_terminal_mode and is_webserver_main_terminal default to 0. workplaceId has
        // no foreign key to workplaces. organization_id is nullable, as in kkm_settings, so a row
        // with NULL there is outside the organization cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `terminal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `slipType` TEXT NOT NULL DEFAULT 'TWO', `no_webserver_terminal_mode` INTEGER NOT NULL DEFAULT 0, `workplaceId` INTEGER, `is_webserver_main_terminal` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_settings_organization_id` ON `terminal_settings` (`organization_id`)");
        // receipts: local AUTOINCREMENT id alongside a required uid text. receipt,
        // receipt_history, sync_status, created and changed are NOT NULL without defaults.
        // original_id, online_order_id, internal_session, sync_id, external_id and
        // valvotra_order_id carry no foreign keys. The four HoReCa flags and
        // returned_payment_for_rejected default to false, printReceipt to 0. Rows cascade with
        // either their trade object or their organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `cashier_token` TEXT NOT NULL, `cashier_fio` TEXT NOT NULL, `status` TEXT NOT NULL, `original_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `online_order_id` INTEGER, `receipt` TEXT NOT NULL, `receipt_history` TEXT NOT NULL, `fiscalization_info` TEXT, `transaction_info` TEXT, `loyalty_info` TEXT, `loyalty_for_print` TEXT, `internal_session` INTEGER, `utm_info` TEXT, `utm` TEXT, `order_action` TEXT, `sync_id` INTEGER, `sync_status` TEXT NOT NULL, `external_id` INTEGER, `main_payment_id` INTEGER, `main_receipt_id` TEXT, `comment` TEXT, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, `printReceipt` INTEGER NOT NULL DEFAULT 0, `failed_marks` TEXT, `valvotra_order_id` TEXT, `is_fiscalized_for_HoReCa` INTEGER NOT NULL DEFAULT false, `is_paid_for_HoReCa` INTEGER NOT NULL DEFAULT false, `created_for_HoReCa` INTEGER NOT NULL DEFAULT false, `is_fiscalized_without_change_for_HoReCa` INTEGER NOT NULL DEFAULT false, `returned_payment_for_rejected` INTEGER NOT NULL DEFAULT false, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The only index on receipts; it serves the cascade from organizations and is expected
        // under this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipts_organization_id` ON `receipts` (`organization_id`)");
        // online_orders_substatuses: caller-supplied id; organization_id, status and name are all
        // required, and rows cascade with their organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_orders_substatuses` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_online_orders_substatuses_organization_id` ON `online_orders_substatuses` (`organization_id`)");
        // online_orders: external_id is TEXT NOT NULL here. receipts.online_order_id is an INTEGER
        // naming this table's id without a foreign key, so deleting an order leaves receipts that
        // point at it. edited is NOT NULL with no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_orders` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `external_id` TEXT NOT NULL, `document` TEXT NOT NULL, `edited` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_online_orders_organization_id` ON `online_orders` (`organization_id`)");
        // printer_settings: unlike kkm_settings and terminal_settings, organization_id is NOT
        // NULL, so every printer row belongs to an organization and is always removed with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `printer_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, `info` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_printer_settings_organization_id` ON `printer_settings` (`organization_id`)");
        // loyalties: caller-supplied id, with the loyalty content stored as required text and
        // cascading with the organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loyalties` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `loyalty` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalties_organization_id` ON `loyalties` (`organization_id`)");
        // workplaces: group is an SQL keyword, so it is written in backticks here; a query naming
        // it unquoted would not parse. template_id and parent_id have no foreign keys. group and
        // visible are NOT NULL without defaults, so every insert must set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT, `device_identifier` TEXT, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `orderNumber` INTEGER, `orderNumberUpdateTime` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `userId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
        // workplace_templates: caller-supplied id; changed and visible are required, name may be
        // NULL. workplaces.template_id is not tied to this table by a foreign key, so deleting a
        // template leaves workplaces naming it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplace_templates` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, `changed` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_templates_organization_id` ON `workplace_templates` (`organization_id`)");
        // workplace_trade_object: link rows with their own AUTOINCREMENT id and no uniqueness on
        // (workplace_id, trade_object_id), so the same pair can be stored twice. Only workplace_id
        // has a foreign key: deleting a workplace removes its links, deleting a trade object does
        // not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplace_trade_object` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workplace_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, FOREIGN KEY(`workplace_id`) REFERENCES `workplaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_trade_object_id` ON `workplace_trade_object` (`trade_object_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_workplace_id` ON `workplace_trade_object` (`workplace_id`)");
        // scale_settings: AUTOINCREMENT id; async_connect is a required flag, device may be NULL,
        // and rows cascade with the organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `async_connect` INTEGER NOT NULL, `device` TEXT, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
        // display_setting: the same column shape as scanner_setting below, with device, info and
        // organization_id required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `display_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_setting_organization_id` ON `display_setting` (`organization_id`)");
        // scanner_setting: each row requires artifact_id, device and info and is removed with its
        // organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scanner_setting_organization_id` ON `scanner_setting` (`organization_id`)");
        // utm: its only link is the nullable trade_object_id, so it reaches organizations only
        // through trade_objects, and a row with NULL there is outside every cascade. No index is
        // created on trade_object_id, and validation expects none. usage is required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `utm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host_address` TEXT NOT NULL, `fsrar_id` TEXT, `inn` TEXT, `kpp` TEXT, `name` TEXT, `address` TEXT, `trade_object_id` TEXT, `usage` TEXT NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // purchase_order_documents: amount is NOT NULL and visible nullable, the reverse of
        // inventory_documents. is_sent has no default, so inserts must set it. Rows cascade from
        // both the trade object and the organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
        // purchase_order_items: AUTOINCREMENT id; each item is deleted with its document through
        // the cascade on document_id. nomenclature_id has no foreign key to calretec, and
        // purchase_price, quantity and amount are required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `purchase_order_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_items_document_id` ON `purchase_order_items` (`document_id`)");
        // read_notifications_table: nothing makes (notification_id, user_id) unique, so the same
        // notification can be recorded twice for one user. Rows are removed when their user is
        // deleted, and no index is created on user_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `read_notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // inventory_documents: cascades from both the trade object and the organization; visible
        // and is_sent are NOT NULL without defaults, while amount may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `visible` INTEGER NOT NULL, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_documents_organization_id` ON `inventory_documents` (`organization_id`)");
        // inventory_items: most value columns are nullable, but is_weight is required; items
        // cascade with their inventory document.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `selling_price` TEXT, `quantity` TEXT, `amount` TEXT, `is_weight` INTEGER NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `inventory_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_items_document_id` ON `inventory_items` (`document_id`)");
        // receipt_sessions: the column after user_open_id is spelled with an escaped character,
        // identically here and in the validation code. TableInfo compares names exactly, so any
        // query or migration naming that column has to use the same character. organization_id
        // cascades; trade_object_id has no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_id` INTEGER, `user_open_id` INTEGER NOT NULL, `user_\u0441lose_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `device_identifier` TEXT NOT NULL, `internal_session` INTEGER NOT NULL, `external_session` INTEGER, `open` INTEGER NOT NULL, `closed` INTEGER, `sync_status` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_sessions_organization_id` ON `receipt_sessions` (`organization_id`)");
        // transactions: receipt_id is NOT NULL but has no foreign key, so deleting a receipt
        // leaves its transactions. The table has no organization link either, so organization
        // cascades never reach it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `card_reader_provider` TEXT NOT NULL, `receipt_id` INTEGER NOT NULL, `slip` TEXT NOT NULL, `terminal_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `transaction_time` INTEGER NOT NULL, `terminal_type` TEXT)");
        // organization_properties: AUTOINCREMENT id with nullable property_key and value, and
        // nothing makes (organization_id, property_key) unique, so a key may appear more than once
        // for one organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organization_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `property_key` TEXT, `value` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_properties_organization_id` ON `organization_properties` (`organization_id`)");
        // receipt_templates: caller-supplied id; every column is NOT NULL, including created and
        // changed, which have no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_templates` (`id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `document_type` TEXT NOT NULL, `name` TEXT NOT NULL, `templates` TEXT NOT NULL, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_templates_organization_id` ON `receipt_templates` (`organization_id`)");
        // receipt_template_pictures: templateId is declared INTEGER PRIMARY KEY without NOT NULL,
        // which in SQLite makes it the rowid alias; inserting NULL gets a fresh id instead of
        // failing. No foreign key links it to receipt_templates. Validation mirrors this with
        // notNull false and key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_template_pictures` (`templateId` INTEGER, `file_name` TEXT, `media_type` TEXT, `picture` BLOB, `templates` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
        // purchase_invoices: no foreign keys at all, so invoices are not removed with their
        // organization or trade object. is_sent defaults to 0; accepted_with_difference and
        // automatically are required without defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `document_number` TEXT NOT NULL, `responsible_person` TEXT, `description` TEXT, `related_documents` TEXT NOT NULL, `contractor_id` INTEGER, `accepted_with_difference` INTEGER NOT NULL, `purchase_amount` TEXT, `selling_amount` TEXT, `automatically` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0)");
        // purchase_invoice_item: no foreign keys or indices; document_id is NOT NULL but is not
        // tied to purchase_invoices, so deleting an invoice leaves its items. unit_code is TEXT
        // here, while the other item tables store it as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
        // good: one row per (nomenclature_id, trade_object_id). Only trade_object_id has a foreign
        // key, so deleting a calretec row leaves its good rows. Both key columns also get their
        // own index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
        // action_nomenclature: the key and its index both cover (action_id, nomenclature_id). Rows
        // cascade from calretec through nomenclature_id, but action_id has no foreign key to
        // actions, so deleting an action leaves these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT, `groupId` INTEGER, `priority` INTEGER, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
        // document_registration_result: document_id is a nullable INTEGER PRIMARY KEY, so it is
        // the rowid alias and a NULL insert receives a new id. is_success is the only NOT NULL
        // column, and there are no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_registration_result` (`document_id` INTEGER, `response` TEXT, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `shift_number` INTEGER, `receipt_number` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))");
        // keg_opening: the key is the TEXT localId. The INTEGER id is nullable and not part of any
        // key, so several rows may share an id or have none. workplace_id, nomenclature_id and
        // user_id are NOT NULL but none has a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keg_opening` (`id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `workplace_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `tap_name` TEXT NOT NULL, `volume` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `opened` INTEGER NOT NULL, `status` TEXT NOT NULL, `cz_connect_tap_id` TEXT, `localId` TEXT NOT NULL, `opened_on_server` INTEGER NOT NULL, `closed_on_server` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // crpt_logs: AUTOINCREMENT id with required error_message and created values; logs cascade
        // away with their organization.
        db.execSQL("CREATE TABLE IF NOT EXISTS `crpt_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `error_message` TEXT NOT NULL, `created` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_crpt_logs_organization_id` ON `crpt_logs` (`organization_id`)");
        // mark_code_cz: raw code and its info are required text. raw_code has no uniqueness, so
        // the same code can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mark_code_cz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `mark_code_info` TEXT NOT NULL, `raw_code` TEXT NOT NULL, `changed` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_code_cz_organization_id` ON `mark_code_cz` (`organization_id`)");
        // displacement_documents: trade_object_id_from and trade_object_id_to are required but
        // have no foreign keys, so a document is not deleted with either trade object; only the
        // organization cascade applies. is_sent and from_server default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `displacement_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id_from` TEXT NOT NULL, `trade_object_id_to` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `description` TEXT, `accepted_user_id` INTEGER, `acceptedPerson` TEXT, `related_documents` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_documents_organization_id` ON `displacement_documents` (`organization_id`)");
        // displacement_items: items cascade with their document; accepted_quantity and
        // remain_quantity are nullable text alongside quantity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `displacement_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `nomenclature_features` TEXT, `accepted_quantity` TEXT, `remain_quantity` TEXT, FOREIGN KEY(`document_id`) REFERENCES `displacement_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_items_document_id` ON `displacement_items` (`document_id`)");
        // documents: AUTOINCREMENT id with required document_type and status. trade_object_id,
        // receiver_trade_object_id, user_id and contractor_id have no foreign keys. is_sent and
        // from_server default to 0, and only the organization cascade applies.
        db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `receiver_trade_object_id` TEXT, `user_id` INTEGER, `responsible_person` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `contractor_id` INTEGER, `automatically` INTEGER, `related_documents` TEXT, `attributes` TEXT, `items` TEXT, `histories` TEXT, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_organization_id` ON `documents` (`organization_id`)");
        // scanners: caller-supplied id and no foreign keys; vendor and connectionType are
        // required, replaceValue may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT, PRIMARY KEY(`id`))");
        // scanners_settings_steps: order is an SQL keyword and stays backticked. scanner_id is
        // required but is not a foreign key to scanners, so deleting a scanner leaves its steps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanners_settings_steps` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `scanner_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // replace_symbols: the single column is the whole key, so the table holds a set of
        // distinct symbols and inserting one already present conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `replace_symbols` (`symbol` TEXT NOT NULL, PRIMARY KEY(`symbol`))");
        // scanner_images: scannerStepId is the AUTOINCREMENT key; step_id is a separate nullable
        // column with no foreign key. image is a required BLOB, and order is backticked as a
        // keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_images` (`scannerStepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_id` INTEGER, `order` INTEGER NOT NULL, `image` BLOB NOT NULL)");
        // alfa_boxed_kkm: every column except id is nullable, and organization_id and
        // trade_object_id have no foreign keys, so rows survive deletion of the organization. The
        // column after login is written with an escaped character that must match the validation
        // code exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alfa_boxed_kkm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `trade_object_id` TEXT, `token` TEXT, `login` TEXT, `app_\u0441onnection_type` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT)");
        // valvotra_orders: keyed by the TEXT id, which the caller supplies. refundAmount is NOT
        // NULL, so a row with no refund must still store a value. refundDate may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valvotra_orders` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `subPartnerLogin` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `refundDate` INTEGER, `amount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_valvotra_orders_organization_id` ON `valvotra_orders` (`organization_id`)");
        // employees: caller-supplied id. user_id is required but has no foreign key to users,
        // unlike organizations_members.user_id, so deleting a user leaves employee rows.
        // trade_objects and permissions are nullable text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `phone_number` TEXT, `status` TEXT, `user_role` TEXT, `role_perms` TEXT, `trade_objects` TEXT, `position` TEXT, `permissions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_organization_id` ON `employees` (`organization_id`)");
        // kkt_operations: the AUTOINCREMENT keyword also makes SQLite track this table's highest
        // id in sqlite_sequence, so ids of deleted rows are not handed out again. No index is
        // created on organization_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kkt_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `info` TEXT, `error` TEXT, `organization_id` TEXT, `receipt_id` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // joint_groups: AUTOINCREMENT id and required config; rows cascade with their
        // organization, and no index is created on organization_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `joint_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `config` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // actions is created after action_nomenclature, which stores action_id without referencing
        // this table, so the two are linked only by value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `actions` (`id` INTEGER NOT NULL, `organization_id` TEXT, `name` TEXT, `type` TEXT, `loyaltyId` INTEGER, `timeConditions` TEXT NOT NULL, `status` TEXT, `created` INTEGER, `changed` INTEGER, `discountType` TEXT, `fixedPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `action_trade_object` (`action_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`action_id`, `trade_object_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_trade_object_action_id` ON `action_trade_object` (`action_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `terminal_shift` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `card_terminal_provider` TEXT NOT NULL, `shift_number` INTEGER NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER, `active` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_shift_organization_id` ON `terminal_shift` (`organization_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_order_payment_transactions` (`qrId` TEXT NOT NULL, `serverId` INTEGER, `onlineOrderId` INTEGER NOT NULL, `transactionId` INTEGER, `paymentVendor` TEXT NOT NULL, `total` TEXT, `created` INTEGER, `changed` INTEGER, `status` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`qrId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sold_mark_codes` (`data_matrix_raw` TEXT NOT NULL, `selling_time` INTEGER, PRIMARY KEY(`data_matrix_raw`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sold_mark_codes_selling_time` ON `sold_mark_codes` (`selling_time`)");
        // room_master_table holds Room's identity row. It is created with the schema so that the
        // hash written on the next line can be read back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash, the same literal passed as the first hash
        // to RoomOpenHelper. On later opens Room reads this row and compares it with that hash; a
        // mismatch means the file was not built from this schema. INSERT OR REPLACE keeps a single
        // row when the statement runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b75a64f6fbf60da5317ecdd6d43fe628')");
      }

      // Runs for a destructive migration: drops every table the schema declares, then notifies
      // callbacks. IF EXISTS lets it run on a file missing some tables. room_master_table is not
      // dropped here; createAllTables, which follows, replaces its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `units`");
        db.execSQL("DROP TABLE IF EXISTS `vats`");
        db.execSQL("DROP TABLE IF EXISTS `trade_objects`");
        db.execSQL("DROP TABLE IF EXISTS `trade_objects_members`");
        db.execSQL("DROP TABLE IF EXISTS `organizations_members`");
        db.execSQL("DROP TABLE IF EXISTS `organizations`");
        db.execSQL("DROP TABLE IF EXISTS `kkm_settings`");
        db.execSQL("DROP TABLE IF EXISTS `contractors`");
        db.execSQL("DROP TABLE IF EXISTS `features`");
        db.execSQL("DROP TABLE IF EXISTS `refs_version`");
        db.execSQL("DROP TABLE IF EXISTS `calretec`");
        db.execSQL("DROP TABLE IF EXISTS `nomenclature_barcodes`");
        db.execSQL("DROP TABLE IF EXISTS `composite_goods`");
        db.execSQL("DROP TABLE IF EXISTS `route_sheets`");
        db.execSQL("DROP TABLE IF EXISTS `trade_object_nomenclature`");
        db.execSQL("DROP TABLE IF EXISTS `nomenclature_features`");
        db.execSQL("DROP TABLE IF EXISTS `terminal_settings`");
        db.execSQL("DROP TABLE IF EXISTS `receipts`");
        db.execSQL("DROP TABLE IF EXISTS `online_orders_substatuses`");
        db.execSQL("DROP TABLE IF EXISTS `online_orders`");
        db.execSQL("DROP TABLE IF EXISTS `printer_settings`");
        db.execSQL("DROP TABLE IF EXISTS `loyalties`");
        db.execSQL("DROP TABLE IF EXISTS `workplaces`");
        db.execSQL("DROP TABLE IF EXISTS `workplace_templates`");
        db.execSQL("DROP TABLE IF EXISTS `workplace_trade_object`");
        db.execSQL("DROP TABLE IF EXISTS `scale_settings`");
        db.execSQL("DROP TABLE IF EXISTS `display_setting`");
        db.execSQL("DROP TABLE IF EXISTS `scanner_setting`");
        db.execSQL("DROP TABLE IF EXISTS `utm`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_order_documents`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_order_items`");
        db.execSQL("DROP TABLE IF EXISTS `read_notifications_table`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_documents`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_items`");
        db.execSQL("DROP TABLE IF EXISTS `receipt_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `transactions`");
        db.execSQL("DROP TABLE IF EXISTS `organization_properties`");
        db.execSQL("DROP TABLE IF EXISTS `receipt_templates`");
        db.execSQL("DROP TABLE IF EXISTS `receipt_template_pictures`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_invoices`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_invoice_item`");
        db.execSQL("DROP TABLE IF EXISTS `good`");
        db.execSQL("DROP TABLE IF EXISTS `action_nomenclature`");
        db.execSQL("DROP TABLE IF EXISTS `document_registration_result`");
        db.execSQL("DROP TABLE IF EXISTS `keg_opening`");
        db.execSQL("DROP TABLE IF EXISTS `crpt_logs`");
        db.execSQL("DROP TABLE IF EXISTS `mark_code_cz`");
        db.execSQL("DROP TABLE IF EXISTS `displacement_documents`");
        db.execSQL("DROP TABLE IF EXISTS `displacement_items`");
        db.execSQL("DROP TABLE IF EXISTS `documents`");
        db.execSQL("DROP TABLE IF EXISTS `scanners`");
        db.execSQL("DROP TABLE IF EXISTS `scanners_settings_steps`");
        db.execSQL("DROP TABLE IF EXISTS `replace_symbols`");
        db.execSQL("DROP TABLE IF EXISTS `scanner_images`");
        db.execSQL("DROP TABLE IF EXISTS `alfa_boxed_kkm`");
        db.execSQL("DROP TABLE IF EXISTS `valvotra_orders`");
        db.execSQL("DROP TABLE IF EXISTS `employees`");
        db.execSQL("DROP TABLE IF EXISTS `kkt_operations`");
        db.execSQL("DROP TABLE IF EXISTS `joint_groups`");
        db.execSQL("DROP TABLE IF EXISTS `actions`");
        db.execSQL("DROP TABLE IF EXISTS `action_trade_object`");
        db.execSQL("DROP TABLE IF EXISTS `terminal_shift`");
        db.execSQL("DROP TABLE IF EXISTS `online_order_payment_transactions`");
        db.execSQL("DROP TABLE IF EXISTS `sold_mark_codes`");
        // Builder callbacks learn of the data loss only after every drop has succeeded; a failing
        // drop throws before any callback runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards to each builder callback's onCreate
      // in registration order. The loop reads the size once, so a callback added during the loop
      // is not visited.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished and the schema has been
      // accepted.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database in RoomDatabase's field so the rest of Room works on this
        // connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so observers of the tables listed
        // in createInvalidationTracker receive change notices.
        internalInitInvalidationTracker(db);
        // Builder callbacks run last, after enforcement is on and tracking is ready, so they see
        // the database in its working state.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations and drops any FTS sync triggers so migrations can alter tables
      // freely. createAllTables declares no FTS tables, so on a file built by this code there is
      // nothing to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations; with no FTS tables there are no sync triggers to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after migrations. For each table it builds the expected columns, foreign keys and
      // indices, reads the real ones and returns a failure at the first difference, so only one
      // mismatched table is reported per attempt. Tables are checked in createAllTables order,
      // with the last seven handed off. A schema change needs the CREATE statement, this
      // description and a migration to agree.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // users: fourteen columns with id at primary-key position 1 and all others at 0. The
        // boolean is the NOT NULL flag, so patronymic, pin and the other nullable fields must be
        // nullable on disk too; a migration that left one of them NOT NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(14);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("device_token", new TableInfo.Column("device_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_sync", new TableInfo.Column("last_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("default_organization_id", new TableInfo.Column("default_organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("default_tradeObject_id", new TableInfo.Column("default_tradeObject_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // users expects no foreign keys and no indices, so default_organization_id naming an
        // organization is plain data.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.melrinia.cashdesk.android.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsUnits = new HashMap<String, TableInfo.Column>(4);
        _columnsUnits.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnits.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnits.put("code_national_unit", new TableInfo.Column("code_national_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the text 0; a changed column on disk declared without DEFAULT 0 would not
        // match this description.
        _columnsUnits.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnits = new TableInfo("units", _columnsUnits, _foreignKeysUnits, _indicesUnits);
        final TableInfo _existingUnits = TableInfo.read(db, "units");
        if (!_infoUnits.equals(_existingUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "units(com.melrinia.cashdesk.android.db.entity.UnitEntity).\n"
                  + " Expected:\n" + _infoUnits + "\n"
                  + " Found:\n" + _existingUnits);
        }
        // vats: changed is NOT NULL with no default, unlike units.changed, so an insert that omits
        // it fails here where it would succeed for units.
        final HashMap<String, TableInfo.Column> _columnsVats = new HashMap<String, TableInfo.Column>(4);
        _columnsVats.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVats = new TableInfo("vats", _columnsVats, _foreignKeysVats, _indicesVats);
        final TableInfo _existingVats = TableInfo.read(db, "vats");
        if (!_infoVats.equals(_existingVats)) {
          return new RoomOpenHelper.ValidationResult(false, "vats(com.melrinia.cashdesk.android.db.entity.VatEntity).\n"
                  + " Expected:\n" + _infoVats + "\n"
                  + " Found:\n" + _existingVats);
        }
        // trade_objects: the TEXT id is key position 1 and organization_id is its only reference
        // column. The expected foreign key reads: table organizations, ON DELETE CASCADE, ON
        // UPDATE NO ACTION, child column organization_id, parent column id.
        final HashMap<String, TableInfo.Column> _columnsTradeObjects = new HashMap<String, TableInfo.Column>(8);
        _columnsTradeObjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("mdlp", new TableInfo.Column("mdlp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("tax_system_mask", new TableInfo.Column("tax_system_mask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjects.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeObjects = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTradeObjects.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTradeObjects = new HashSet<TableInfo.Index>(1);
        _indicesTradeObjects.add(new TableInfo.Index("index_trade_objects_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoTradeObjects = new TableInfo("trade_objects", _columnsTradeObjects, _foreignKeysTradeObjects, _indicesTradeObjects);
        final TableInfo _existingTradeObjects = TableInfo.read(db, "trade_objects");
        if (!_infoTradeObjects.equals(_existingTradeObjects)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_objects(com.melrinia.cashdesk.android.db.entity.TradeObjectEntity).\n"
                  + " Expected:\n" + _infoTradeObjects + "\n"
                  + " Found:\n" + _existingTradeObjects);
        }
        // Key positions follow the PRIMARY KEY clause, not column order: user_id is declared first
        // but gets position 3, organization_member_id 1 and trade_object_id 2. Reordering the key
        // in the CREATE statement without changing these numbers fails the check. user_id also
        // expects default 0.
        final HashMap<String, TableInfo.Column> _columnsTradeObjectsMembers = new HashMap<String, TableInfo.Column>(3);
        _columnsTradeObjectsMembers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectsMembers.put("organization_member_id", new TableInfo.Column("organization_member_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectsMembers.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected. They sit in a set, so they compare equal whatever order
        // they were added or read in.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeObjectsMembers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTradeObjectsMembers.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysTradeObjectsMembers.add(new TableInfo.ForeignKey("organizations_members", "CASCADE", "NO ACTION", Arrays.asList("organization_member_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTradeObjectsMembers = new HashSet<TableInfo.Index>(2);
        _indicesTradeObjectsMembers.add(new TableInfo.Index("index_trade_objects_members_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        _indicesTradeObjectsMembers.add(new TableInfo.Index("index_trade_objects_members_organization_member_id", false, Arrays.asList("organization_member_id"), Arrays.asList("ASC")));
        final TableInfo _infoTradeObjectsMembers = new TableInfo("trade_objects_members", _columnsTradeObjectsMembers, _foreignKeysTradeObjectsMembers, _indicesTradeObjectsMembers);
        final TableInfo _existingTradeObjectsMembers = TableInfo.read(db, "trade_objects_members");
        if (!_infoTradeObjectsMembers.equals(_existingTradeObjectsMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_objects_members(com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity).\n"
                  + " Expected:\n" + _infoTradeObjectsMembers + "\n"
                  + " Found:\n" + _existingTradeObjectsMembers);
        }
        // organizations_members: user_id, organization_id, first_name, last_name and permissions
        // are NOT NULL; inn, patronymic, position and user_role are nullable. Both foreign keys,
        // to organizations and to users, must be present with CASCADE on delete.
        final HashMap<String, TableInfo.Column> _columnsOrganizationsMembers = new HashMap<String, TableInfo.Column>(10);
        _columnsOrganizationsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationsMembers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOrganizationsMembers.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        _foreignKeysOrganizationsMembers.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrganizationsMembers = new HashSet<TableInfo.Index>(2);
        _indicesOrganizationsMembers.add(new TableInfo.Index("index_organizations_members_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesOrganizationsMembers.add(new TableInfo.Index("index_organizations_members_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrganizationsMembers = new TableInfo("organizations_members", _columnsOrganizationsMembers, _foreignKeysOrganizationsMembers, _indicesOrganizationsMembers);
        final TableInfo _existingOrganizationsMembers = TableInfo.read(db, "organizations_members");
        if (!_infoOrganizationsMembers.equals(_existingOrganizationsMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations_members(com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity).\n"
                  + " Expected:\n" + _infoOrganizationsMembers + "\n"
                  + " Found:\n" + _existingOrganizationsMembers);
        }
        // organizations: no foreign keys or indices are expected, matching its role as the parent
        // table. blocked is NOT NULL with default 0.
        final HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(11);
        _columnsOrganizations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("inn", new TableInfo.Column("inn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("blockedCause", new TableInfo.Column("blockedCause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("partnerKey", new TableInfo.Column("partnerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("tariffTypes", new TableInfo.Column("tariffTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(db, "organizations");
        if (!_infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations(com.melrinia.cashdesk.android.db.entity.OrganizationEntity).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        // kkm_settings: is_webserver_main_kkm expects default 1, so a file whose column has a
        // different default fails here even if every other property matches.
        final HashMap<String, TableInfo.Column> _columnsKkmSettings = new HashMap<String, TableInfo.Column>(11);
        _columnsKkmSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("last_check", new TableInfo.Column("last_check", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("restricted_config", new TableInfo.Column("restricted_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("is_webserver_main_kkm", new TableInfo.Column("is_webserver_main_kkm", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKkmSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKkmSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKkmSettings = new HashSet<TableInfo.Index>(1);
        _indicesKkmSettings.add(new TableInfo.Index("index_kkm_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoKkmSettings = new TableInfo("kkm_settings", _columnsKkmSettings, _foreignKeysKkmSettings, _indicesKkmSettings);
        final TableInfo _existingKkmSettings = TableInfo.read(db, "kkm_settings");
        if (!_infoKkmSettings.equals(_existingKkmSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "kkm_settings(com.melrinia.cashdesk.android.db.entity.KkmSettingEntity).\n"
                  + " Expected:\n" + _infoKkmSettings + "\n"
                  + " Found:\n" + _existingKkmSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsContractors = new HashMap<String, TableInfo.Column>(3);
        _columnsContractors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractors.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractors.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractors = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContractors.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContractors = new HashSet<TableInfo.Index>(1);
        _indicesContractors.add(new TableInfo.Index("index_contractors_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoContractors = new TableInfo("contractors", _columnsContractors, _foreignKeysContractors, _indicesContractors);
        final TableInfo _existingContractors = TableInfo.read(db, "contractors");
        if (!_infoContractors.equals(_existingContractors)) {
          return new RoomOpenHelper.ValidationResult(false, "contractors(com.melrinia.cashdesk.android.db.entity.ContractorEntity).\n"
                  + " Expected:\n" + _infoContractors + "\n"
                  + " Found:\n" + _existingContractors);
        }
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(5);
        _columnsFeatures.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_type", new TableInfo.Column("feature_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeatures.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(1);
        _indicesFeatures.add(new TableInfo.Index("index_features_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoFeatures = new TableInfo("features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(db, "features");
        if (!_infoFeatures.equals(_existingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "features(com.melrinia.cashdesk.android.db.entity.FeatureEntity).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // Matches the key order of the CREATE statement: organization_id at position 1, refs_type
        // at 2. A file whose key was declared as (refs_type, organization_id) would swap these
        // numbers and fail.
        final HashMap<String, TableInfo.Column> _columnsRefsVersion = new HashMap<String, TableInfo.Column>(3);
        _columnsRefsVersion.put("refs_type", new TableInfo.Column("refs_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefsVersion.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefsVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefsVersion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRefsVersion.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRefsVersion = new HashSet<TableInfo.Index>(1);
        _indicesRefsVersion.add(new TableInfo.Index("index_refs_version_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoRefsVersion = new TableInfo("refs_version", _columnsRefsVersion, _foreignKeysRefsVersion, _indicesRefsVersion);
        final TableInfo _existingRefsVersion = TableInfo.read(db, "refs_version");
        if (!_infoRefsVersion.equals(_existingRefsVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "refs_version(com.melrinia.cashdesk.android.db.entity.RefsVersionEntity).\n"
                  + " Expected:\n" + _infoRefsVersion + "\n"
                  + " Found:\n" + _existingRefsVersion);
        }
        // calretec: 36 columns, one foreign key to organizations and two indices. Adding a
        // column to the entity without a migration that adds it here fails at this block.
        final HashMap<String, TableInfo.Column> _columnsCalretec = new HashMap<String, TableInfo.Column>(36);
        // The only key column is id. parent_id, unit_code and contractor_id are expected nullable
        // with no foreign keys, so the single expected foreign key is on organization_id.
        _columnsCalretec.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("vat_value", new TableInfo.Column("vat_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("picture", new TableInfo.Column("picture", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("weighted", new TableInfo.Column("weighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("grouped", new TableInfo.Column("grouped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("payment_subject", new TableInfo.Column("payment_subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("adults_only", new TableInfo.Column("adults_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("mark_type", new TableInfo.Column("mark_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("gtin", new TableInfo.Column("gtin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("plu_code", new TableInfo.Column("plu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("contractor_activity_type", new TableInfo.Column("contractor_activity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // usage expects default 1, and focused, further down, default 0; the other NOT NULL flags
        // have no default to compare.
        _columnsCalretec.put("usage", new TableInfo.Column("usage", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("customs_declaration", new TableInfo.Column("customs_declaration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("container", new TableInfo.Column("container", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("orgMemberPoints", new TableInfo.Column("orgMemberPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("focused", new TableInfo.Column("focused", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("expiration", new TableInfo.Column("expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalretec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCalretec.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCalretec = new HashSet<TableInfo.Index>(2);
        _indicesCalretec.add(new TableInfo.Index("index_calretec_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        // The composite index lists columns and orders in parallel lists: organization_id then
        // parent_id, both ASC. An index on the columns in the other order would count as a
        // different index.
        _indicesCalretec.add(new TableInfo.Index("index_calretec_organization_id_parent_id", false, Arrays.asList("organization_id", "parent_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCalretec = new TableInfo("calretec", _columnsCalretec, _foreignKeysCalretec, _indicesCalretec);
        final TableInfo _existingCalretec = TableInfo.read(db, "calretec");
        if (!_infoCalretec.equals(_existingCalretec)) {
          return new RoomOpenHelper.ValidationResult(false, "calretec(com.melrinia.cashdesk.android.db.entity.NomenclatureEntity).\n"
                  + " Expected:\n" + _infoCalretec + "\n"
                  + " Found:\n" + _existingCalretec);
        }
        // nomenclature_barcodes: barcode is key position 1 and nomenclature_id position 2,
        // matching PRIMARY KEY(barcode, nomenclature_id), and one foreign key to calretec is
        // expected.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureBarcodes = new HashMap<String, TableInfo.Column>(2);
        _columnsNomenclatureBarcodes.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureBarcodes.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureBarcodes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNomenclatureBarcodes.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNomenclatureBarcodes = new HashSet<TableInfo.Index>(1);
        _indicesNomenclatureBarcodes.add(new TableInfo.Index("index_nomenclature_barcodes_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        final TableInfo _infoNomenclatureBarcodes = new TableInfo("nomenclature_barcodes", _columnsNomenclatureBarcodes, _foreignKeysNomenclatureBarcodes, _indicesNomenclatureBarcodes);
        final TableInfo _existingNomenclatureBarcodes = TableInfo.read(db, "nomenclature_barcodes");
        if (!_infoNomenclatureBarcodes.equals(_existingNomenclatureBarcodes)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_barcodes(com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity).\n"
                  + " Expected:\n" + _infoNomenclatureBarcodes + "\n"
                  + " Found:\n" + _existingNomenclatureBarcodes);
        }
        // composite_goods: the three-part key runs nomenclature_id 1, parent_id 2, type 3, so type
        // is NOT NULL like the other two.
        final HashMap<String, TableInfo.Column> _columnsCompositeGoods = new HashMap<String, TableInfo.Column>(6);
        _columnsCompositeGoods.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("link_id", new TableInfo.Column("link_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompositeGoods = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCompositeGoods.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        // Both foreign keys target calretec. The set keeps both because they differ in child
        // column, nomenclature_id versus parent_id.
        _foreignKeysCompositeGoods.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCompositeGoods = new HashSet<TableInfo.Index>(1);
        _indicesCompositeGoods.add(new TableInfo.Index("index_composite_goods_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoCompositeGoods = new TableInfo("composite_goods", _columnsCompositeGoods, _foreignKeysCompositeGoods, _indicesCompositeGoods);
        final TableInfo _existingCompositeGoods = TableInfo.read(db, "composite_goods");
        if (!_infoCompositeGoods.equals(_existingCompositeGoods)) {
          return new RoomOpenHelper.ValidationResult(false, "composite_goods(com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity).\n"
                  + " Expected:\n" + _infoCompositeGoods + "\n"
                  + " Found:\n" + _existingCompositeGoods);
        }
        // route_sheets expects the checked_boxes default as the quoted text 'NEW', quotes
        // included, because that is how its DEFAULT clause is written.
        final HashMap<String, TableInfo.Column> _columnsRouteSheets = new HashMap<String, TableInfo.Column>(7);
        _columnsRouteSheets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteSheets.put("checked_boxes", new TableInfo.Column("checked_boxes", "TEXT", true, 0, "'NEW'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteSheets = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRouteSheets.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysRouteSheets.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRouteSheets = new HashSet<TableInfo.Index>(1);
        _indicesRouteSheets.add(new TableInfo.Index("index_route_sheets_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoRouteSheets = new TableInfo("route_sheets", _columnsRouteSheets, _foreignKeysRouteSheets, _indicesRouteSheets);
        final TableInfo _existingRouteSheets = TableInfo.read(db, "route_sheets");
        if (!_infoRouteSheets.equals(_existingRouteSheets)) {
          return new RoomOpenHelper.ValidationResult(false, "route_sheets(com.melrinia.cashdesk.android.db.entity.RouteSheetEntity).\n"
                  + " Expected:\n" + _infoRouteSheets + "\n"
                  + " Found:\n" + _existingRouteSheets);
        }
        final HashMap<String, TableInfo.Column> _columnsTradeObjectNomenclature = new HashMap<String, TableInfo.Column>(4);
        _columnsTradeObjectNomenclature.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectNomenclature.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectNomenclature.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The blocked default is compared as the bare text false, exactly as written in its
        // DEFAULT clause.
        _columnsTradeObjectNomenclature.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeObjectNomenclature = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTradeObjectNomenclature.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        _foreignKeysTradeObjectNomenclature.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTradeObjectNomenclature = new HashSet<TableInfo.Index>(2);
        _indicesTradeObjectNomenclature.add(new TableInfo.Index("index_trade_object_nomenclature_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesTradeObjectNomenclature.add(new TableInfo.Index("index_trade_object_nomenclature_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        final TableInfo _infoTradeObjectNomenclature = new TableInfo("trade_object_nomenclature", _columnsTradeObjectNomenclature, _foreignKeysTradeObjectNomenclature, _indicesTradeObjectNomenclature);
        final TableInfo _existingTradeObjectNomenclature = TableInfo.read(db, "trade_object_nomenclature");
        if (!_infoTradeObjectNomenclature.equals(_existingTradeObjectNomenclature)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_object_nomenclature(com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity).\n"
                  + " Expected:\n" + _infoTradeObjectNomenclature + "\n"
                  + " Found:\n" + _existingTradeObjectNomenclature);
        }
        // All three columns form the key, in order nomenclature_id, feature_id, value, and both
        // references cascade.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureFeatures = new HashMap<String, TableInfo.Column>(3);
        _columnsNomenclatureFeatures.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureFeatures.put("feature_id", new TableInfo.Column("feature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureFeatures.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureFeatures = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNomenclatureFeatures.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        _foreignKeysNomenclatureFeatures.add(new TableInfo.ForeignKey("features", "CASCADE", "NO ACTION", Arrays.asList("feature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNomenclatureFeatures = new HashSet<TableInfo.Index>(2);
        _indicesNomenclatureFeatures.add(new TableInfo.Index("index_nomenclature_features_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesNomenclatureFeatures.add(new TableInfo.Index("index_nomenclature_features_feature_id", false, Arrays.asList("feature_id"), Arrays.asList("ASC")));
        final TableInfo _infoNomenclatureFeatures = new TableInfo("nomenclature_features", _columnsNomenclatureFeatures, _foreignKeysNomenclatureFeatures, _indicesNomenclatureFeatures);
        final TableInfo _existingNomenclatureFeatures = TableInfo.read(db, "nomenclature_features");
        if (!_infoNomenclatureFeatures.equals(_existingNomenclatureFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_features(com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity).\n"
                  + " Expected:\n" + _infoNomenclatureFeatures + "\n"
                  + " Found:\n" + _existingNomenclatureFeatures);
        }
        // terminal_settings: three defaults are checked, 'TWO' with its quotes for slipType and 0
        // for both no_webserver_terminal_mode and is_webserver_main_terminal.
        final HashMap<String, TableInfo.Column> _columnsTerminalSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsTerminalSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("slipType", new TableInfo.Column("slipType", "TEXT", true, 0, "'TWO'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("no_webserver_terminal_mode", new TableInfo.Column("no_webserver_terminal_mode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("workplaceId", new TableInfo.Column("workplaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("is_webserver_main_terminal", new TableInfo.Column("is_webserver_main_terminal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerminalSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTerminalSettings = new HashSet<TableInfo.Index>(1);
        _indicesTerminalSettings.add(new TableInfo.Index("index_terminal_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoTerminalSettings = new TableInfo("terminal_settings", _columnsTerminalSettings, _foreignKeysTerminalSettings, _indicesTerminalSettings);
        final TableInfo _existingTerminalSettings = TableInfo.read(db, "terminal_settings");
        if (!_infoTerminalSettings.equals(_existingTerminalSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal_settings(com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity).\n"
                  + " Expected:\n" + _infoTerminalSettings + "\n"
                  + " Found:\n" + _existingTerminalSettings);
        }
        // receipts: 35 columns. The four HoReCa flags and returned_payment_for_rejected expect the
        // bare default false, while printReceipt expects 0; a migration that mixes the two
        // spellings fails this block.
        final HashMap<String, TableInfo.Column> _columnsReceipts = new HashMap<String, TableInfo.Column>(35);
        _columnsReceipts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("cashier_token", new TableInfo.Column("cashier_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("cashier_fio", new TableInfo.Column("cashier_fio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("original_id", new TableInfo.Column("original_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("online_order_id", new TableInfo.Column("online_order_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("receipt", new TableInfo.Column("receipt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("receipt_history", new TableInfo.Column("receipt_history", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("fiscalization_info", new TableInfo.Column("fiscalization_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("transaction_info", new TableInfo.Column("transaction_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("loyalty_info", new TableInfo.Column("loyalty_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("loyalty_for_print", new TableInfo.Column("loyalty_for_print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("internal_session", new TableInfo.Column("internal_session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("utm_info", new TableInfo.Column("utm_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("utm", new TableInfo.Column("utm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("order_action", new TableInfo.Column("order_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("sync_id", new TableInfo.Column("sync_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("external_id", new TableInfo.Column("external_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("main_payment_id", new TableInfo.Column("main_payment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("main_receipt_id", new TableInfo.Column("main_receipt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("printReceipt", new TableInfo.Column("printReceipt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("failed_marks", new TableInfo.Column("failed_marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("valvotra_order_id", new TableInfo.Column("valvotra_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_fiscalized_for_HoReCa", new TableInfo.Column("is_fiscalized_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_paid_for_HoReCa", new TableInfo.Column("is_paid_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("created_for_HoReCa", new TableInfo.Column("created_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_fiscalized_without_change_for_HoReCa", new TableInfo.Column("is_fiscalized_without_change_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("returned_payment_for_rejected", new TableInfo.Column("returned_payment_for_rejected", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipts = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysReceipts.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysReceipts.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceipts = new HashSet<TableInfo.Index>(1);
        _indicesReceipts.add(new TableInfo.Index("index_receipts_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceipts = new TableInfo("receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
        final TableInfo _existingReceipts = TableInfo.read(db, "receipts");
        if (!_infoReceipts.equals(_existingReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "receipts(com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity).\n"
                  + " Expected:\n" + _infoReceipts + "\n"
                  + " Found:\n" + _existingReceipts);
        }
        final HashMap<String, TableInfo.Column> _columnsOnlineOrdersSubstatuses = new HashMap<String, TableInfo.Column>(4);
        _columnsOnlineOrdersSubstatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrdersSubstatuses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnlineOrdersSubstatuses.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOnlineOrdersSubstatuses = new HashSet<TableInfo.Index>(1);
        _indicesOnlineOrdersSubstatuses.add(new TableInfo.Index("index_online_orders_substatuses_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOnlineOrdersSubstatuses = new TableInfo("online_orders_substatuses", _columnsOnlineOrdersSubstatuses, _foreignKeysOnlineOrdersSubstatuses, _indicesOnlineOrdersSubstatuses);
        final TableInfo _existingOnlineOrdersSubstatuses = TableInfo.read(db, "online_orders_substatuses");
        if (!_infoOnlineOrdersSubstatuses.equals(_existingOnlineOrdersSubstatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "online_orders_substatuses(com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity).\n"
                  + " Expected:\n" + _infoOnlineOrdersSubstatuses + "\n"
                  + " Found:\n" + _existingOnlineOrdersSubstatuses);
        }
        // online_orders: two cascading parents are expected, trade_objects through the nullable
        // trade_object_id and organizations through organization_id.
        final HashMap<String, TableInfo.Column> _columnsOnlineOrders = new HashMap<String, TableInfo.Column>(6);
        _columnsOnlineOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrders = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOnlineOrders.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysOnlineOrders.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOnlineOrders = new HashSet<TableInfo.Index>(1);
        _indicesOnlineOrders.add(new TableInfo.Index("index_online_orders_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOnlineOrders = new TableInfo("online_orders", _columnsOnlineOrders, _foreignKeysOnlineOrders, _indicesOnlineOrders);
        final TableInfo _existingOnlineOrders = TableInfo.read(db, "online_orders");
        if (!_infoOnlineOrders.equals(_existingOnlineOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "online_orders(com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity).\n"
                  + " Expected:\n" + _infoOnlineOrders + "\n"
                  + " Found:\n" + _existingOnlineOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsPrinterSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsPrinterSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrinterSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrinterSettings = new HashSet<TableInfo.Index>(1);
        _indicesPrinterSettings.add(new TableInfo.Index("index_printer_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoPrinterSettings = new TableInfo("printer_settings", _columnsPrinterSettings, _foreignKeysPrinterSettings, _indicesPrinterSettings);
        final TableInfo _existingPrinterSettings = TableInfo.read(db, "printer_settings");
        if (!_infoPrinterSettings.equals(_existingPrinterSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "printer_settings(com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity).\n"
                  + " Expected:\n" + _infoPrinterSettings + "\n"
                  + " Found:\n" + _existingPrinterSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsLoyalties = new HashMap<String, TableInfo.Column>(3);
        _columnsLoyalties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalties.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalties.put("loyalty", new TableInfo.Column("loyalty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyalties = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLoyalties.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLoyalties = new HashSet<TableInfo.Index>(1);
        _indicesLoyalties.add(new TableInfo.Index("index_loyalties_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoLoyalties = new TableInfo("loyalties", _columnsLoyalties, _foreignKeysLoyalties, _indicesLoyalties);
        final TableInfo _existingLoyalties = TableInfo.read(db, "loyalties");
        if (!_infoLoyalties.equals(_existingLoyalties)) {
          return new RoomOpenHelper.ValidationResult(false, "loyalties(com.melrinia.cashdesk.android.db.entity.LoyaltyEntity).\n"
                  + " Expected:\n" + _infoLoyalties + "\n"
                  + " Found:\n" + _existingLoyalties);
        }
        // workplaces: seventeen columns. The keyword column is named plainly as group in the map,
        // since backticks matter only in SQL text.
        final HashMap<String, TableInfo.Column> _columnsWorkplaces = new HashMap<String, TableInfo.Column>(17);
        _columnsWorkplaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("sequence_id", new TableInfo.Column("sequence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("application_type", new TableInfo.Column("application_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("application_version", new TableInfo.Column("application_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("access_time", new TableInfo.Column("access_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("template_info", new TableInfo.Column("template_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("orderNumberUpdateTime", new TableInfo.Column("orderNumberUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaces = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaces.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaces = new HashSet<TableInfo.Index>(1);
        _indicesWorkplaces.add(new TableInfo.Index("index_workplaces_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaces = new TableInfo("workplaces", _columnsWorkplaces, _foreignKeysWorkplaces, _indicesWorkplaces);
        final TableInfo _existingWorkplaces = TableInfo.read(db, "workplaces");
        if (!_infoWorkplaces.equals(_existingWorkplaces)) {
          return new RoomOpenHelper.ValidationResult(false, "workplaces(com.melrinia.cashdesk.android.db.entity.WorkplaceEntity).\n"
                  + " Expected:\n" + _infoWorkplaces + "\n"
                  + " Found:\n" + _existingWorkplaces);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkplaceTemplates = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkplaceTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceTemplates = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaceTemplates.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaceTemplates = new HashSet<TableInfo.Index>(1);
        _indicesWorkplaceTemplates.add(new TableInfo.Index("index_workplace_templates_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaceTemplates = new TableInfo("workplace_templates", _columnsWorkplaceTemplates, _foreignKeysWorkplaceTemplates, _indicesWorkplaceTemplates);
        final TableInfo _existingWorkplaceTemplates = TableInfo.read(db, "workplace_templates");
        if (!_infoWorkplaceTemplates.equals(_existingWorkplaceTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "workplace_templates(com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity).\n"
                  + " Expected:\n" + _infoWorkplaceTemplates + "\n"
                  + " Found:\n" + _existingWorkplaceTemplates);
        }
        // workplace_trade_object expects two indices and one foreign key; the trade_object_id
        // index is expected even though that column references nothing.
        final HashMap<String, TableInfo.Column> _columnsWorkplaceTradeObject = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkplaceTradeObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTradeObject.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTradeObject.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceTradeObject = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaceTradeObject.add(new TableInfo.ForeignKey("workplaces", "CASCADE", "NO ACTION", Arrays.asList("workplace_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaceTradeObject = new HashSet<TableInfo.Index>(2);
        _indicesWorkplaceTradeObject.add(new TableInfo.Index("index_workplace_trade_object_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        _indicesWorkplaceTradeObject.add(new TableInfo.Index("index_workplace_trade_object_workplace_id", false, Arrays.asList("workplace_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaceTradeObject = new TableInfo("workplace_trade_object", _columnsWorkplaceTradeObject, _foreignKeysWorkplaceTradeObject, _indicesWorkplaceTradeObject);
        final TableInfo _existingWorkplaceTradeObject = TableInfo.read(db, "workplace_trade_object");
        if (!_infoWorkplaceTradeObject.equals(_existingWorkplaceTradeObject)) {
          return new RoomOpenHelper.ValidationResult(false, "workplace_trade_object(com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity).\n"
                  + " Expected:\n" + _infoWorkplaceTradeObject + "\n"
                  + " Found:\n" + _existingWorkplaceTradeObject);
        }
        final HashMap<String, TableInfo.Column> _columnsScaleSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsScaleSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("async_connect", new TableInfo.Column("async_connect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaleSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScaleSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScaleSettings = new HashSet<TableInfo.Index>(1);
        _indicesScaleSettings.add(new TableInfo.Index("index_scale_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoScaleSettings = new TableInfo("scale_settings", _columnsScaleSettings, _foreignKeysScaleSettings, _indicesScaleSettings);
        final TableInfo _existingScaleSettings = TableInfo.read(db, "scale_settings");
        if (!_infoScaleSettings.equals(_existingScaleSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "scale_settings(com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity).\n"
                  + " Expected:\n" + _infoScaleSettings + "\n"
                  + " Found:\n" + _existingScaleSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsDisplaySetting = new HashMap<String, TableInfo.Column>(5);
        _columnsDisplaySetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplaySetting = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplaySetting.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplaySetting = new HashSet<TableInfo.Index>(1);
        _indicesDisplaySetting.add(new TableInfo.Index("index_display_setting_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplaySetting = new TableInfo("display_setting", _columnsDisplaySetting, _foreignKeysDisplaySetting, _indicesDisplaySetting);
        final TableInfo _existingDisplaySetting = TableInfo.read(db, "display_setting");
        if (!_infoDisplaySetting.equals(_existingDisplaySetting)) {
          return new RoomOpenHelper.ValidationResult(false, "display_setting(com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity).\n"
                  + " Expected:\n" + _infoDisplaySetting + "\n"
                  + " Found:\n" + _existingDisplaySetting);
        }
        final HashMap<String, TableInfo.Column> _columnsScannerSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsScannerSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannerSetting = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScannerSetting.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScannerSetting = new HashSet<TableInfo.Index>(1);
        _indicesScannerSetting.add(new TableInfo.Index("index_scanner_setting_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoScannerSetting = new TableInfo("scanner_setting", _columnsScannerSetting, _foreignKeysScannerSetting, _indicesScannerSetting);
        final TableInfo _existingScannerSetting = TableInfo.read(db, "scanner_setting");
        if (!_infoScannerSetting.equals(_existingScannerSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "scanner_setting(com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity).\n"
                  + " Expected:\n" + _infoScannerSetting + "\n"
                  + " Found:\n" + _existingScannerSetting);
        }
        // utm expects an empty index set, and its single foreign key goes to trade_objects, not to
        // organizations.
        final HashMap<String, TableInfo.Column> _columnsUtm = new HashMap<String, TableInfo.Column>(9);
        _columnsUtm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("host_address", new TableInfo.Column("host_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("fsrar_id", new TableInfo.Column("fsrar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("usage", new TableInfo.Column("usage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUtm = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUtm.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUtm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUtm = new TableInfo("utm", _columnsUtm, _foreignKeysUtm, _indicesUtm);
        final TableInfo _existingUtm = TableInfo.read(db, "utm");
        if (!_infoUtm.equals(_existingUtm)) {
          return new RoomOpenHelper.ValidationResult(false, "utm(com.melrinia.cashdesk.android.db.entity.UtmEntity).\n"
                  + " Expected:\n" + _infoUtm + "\n"
                  + " Found:\n" + _existingUtm);
        }
        // purchase_order_documents: amount NOT NULL and visible nullable, the reverse of
        // inventory_documents further down, where amount is nullable and visible NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrderDocuments = new HashMap<String, TableInfo.Column>(14);
        _columnsPurchaseOrderDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrderDocuments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPurchaseOrderDocuments.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysPurchaseOrderDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPurchaseOrderDocuments = new HashSet<TableInfo.Index>(1);
        _indicesPurchaseOrderDocuments.add(new TableInfo.Index("index_purchase_order_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoPurchaseOrderDocuments = new TableInfo("purchase_order_documents", _columnsPurchaseOrderDocuments, _foreignKeysPurchaseOrderDocuments, _indicesPurchaseOrderDocuments);
        final TableInfo _existingPurchaseOrderDocuments = TableInfo.read(db, "purchase_order_documents");
        if (!_infoPurchaseOrderDocuments.equals(_existingPurchaseOrderDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_order_documents(com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrderDocuments + "\n"
                  + " Found:\n" + _existingPurchaseOrderDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrderItems = new HashMap<String, TableInfo.Column>(10);
        _columnsPurchaseOrderItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrderItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPurchaseOrderItems.add(new TableInfo.ForeignKey("purchase_order_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPurchaseOrderItems = new HashSet<TableInfo.Index>(1);
        _indicesPurchaseOrderItems.add(new TableInfo.Index("index_purchase_order_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoPurchaseOrderItems = new TableInfo("purchase_order_items", _columnsPurchaseOrderItems, _foreignKeysPurchaseOrderItems, _indicesPurchaseOrderItems);
        final TableInfo _existingPurchaseOrderItems = TableInfo.read(db, "purchase_order_items");
        if (!_infoPurchaseOrderItems.equals(_existingPurchaseOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_order_items(com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrderItems + "\n"
                  + " Found:\n" + _existingPurchaseOrderItems);
        }
        // read_notifications_table: one foreign key to users and no index expected.
        final HashMap<String, TableInfo.Column> _columnsReadNotificationsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsReadNotificationsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNotificationsTable.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNotificationsTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadNotificationsTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReadNotificationsTable.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReadNotificationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadNotificationsTable = new TableInfo("read_notifications_table", _columnsReadNotificationsTable, _foreignKeysReadNotificationsTable, _indicesReadNotificationsTable);
        final TableInfo _existingReadNotificationsTable = TableInfo.read(db, "read_notifications_table");
        if (!_infoReadNotificationsTable.equals(_existingReadNotificationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "read_notifications_table(com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity).\n"
                  + " Expected:\n" + _infoReadNotificationsTable + "\n"
                  + " Found:\n" + _existingReadNotificationsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryDocuments = new HashMap<String, TableInfo.Column>(14);
        _columnsInventoryDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryDocuments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInventoryDocuments.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysInventoryDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInventoryDocuments = new HashSet<TableInfo.Index>(1);
        _indicesInventoryDocuments.add(new TableInfo.Index("index_inventory_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryDocuments = new TableInfo("inventory_documents", _columnsInventoryDocuments, _foreignKeysInventoryDocuments, _indicesInventoryDocuments);
        final TableInfo _existingInventoryDocuments = TableInfo.read(db, "inventory_documents");
        if (!_infoInventoryDocuments.equals(_existingInventoryDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_documents(com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity).\n"
                  + " Expected:\n" + _infoInventoryDocuments + "\n"
                  + " Found:\n" + _existingInventoryDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryItems = new HashMap<String, TableInfo.Column>(12);
        _columnsInventoryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("is_weight", new TableInfo.Column("is_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInventoryItems.add(new TableInfo.ForeignKey("inventory_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInventoryItems = new HashSet<TableInfo.Index>(1);
        _indicesInventoryItems.add(new TableInfo.Index("index_inventory_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryItems = new TableInfo("inventory_items", _columnsInventoryItems, _foreignKeysInventoryItems, _indicesInventoryItems);
        final TableInfo _existingInventoryItems = TableInfo.read(db, "inventory_items");
        if (!_infoInventoryItems.equals(_existingInventoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_items(com.melrinia.cashdesk.android.db.entity.InventoryItemEntity).\n"
                  + " Expected:\n" + _infoInventoryItems + "\n"
                  + " Found:\n" + _existingInventoryItems);
        }
        final HashMap<String, TableInfo.Column> _columnsReceiptSessions = new HashMap<String, TableInfo.Column>(12);
        _columnsReceiptSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("external_id", new TableInfo.Column("external_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("user_open_id", new TableInfo.Column("user_open_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name use the same escaped character as the CREATE statement; a
        // column spelled with a different letter would show up as missing and fail the check.
        _columnsReceiptSessions.put("user_\u0441lose_id", new TableInfo.Column("user_\u0441lose_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("internal_session", new TableInfo.Column("internal_session", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("external_session", new TableInfo.Column("external_session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptSessions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiptSessions.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceiptSessions = new HashSet<TableInfo.Index>(1);
        _indicesReceiptSessions.add(new TableInfo.Index("index_receipt_sessions_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceiptSessions = new TableInfo("receipt_sessions", _columnsReceiptSessions, _foreignKeysReceiptSessions, _indicesReceiptSessions);
        final TableInfo _existingReceiptSessions = TableInfo.read(db, "receipt_sessions");
        if (!_infoReceiptSessions.equals(_existingReceiptSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_sessions(com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity).\n"
                  + " Expected:\n" + _infoReceiptSessions + "\n"
                  + " Found:\n" + _existingReceiptSessions);
        }
        // transactions: no foreign keys and no indices are expected, so receipt_id is only an
        // INTEGER value.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(9);
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("card_reader_provider", new TableInfo.Column("card_reader_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("receipt_id", new TableInfo.Column("receipt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("slip", new TableInfo.Column("slip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("terminal_id", new TableInfo.Column("terminal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transaction_time", new TableInfo.Column("transaction_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("terminal_type", new TableInfo.Column("terminal_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.melrinia.cashdesk.android.db.entity.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsOrganizationProperties = new HashMap<String, TableInfo.Column>(4);
        _columnsOrganizationProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("property_key", new TableInfo.Column("property_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationProperties = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrganizationProperties.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrganizationProperties = new HashSet<TableInfo.Index>(1);
        _indicesOrganizationProperties.add(new TableInfo.Index("index_organization_properties_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrganizationProperties = new TableInfo("organization_properties", _columnsOrganizationProperties, _foreignKeysOrganizationProperties, _indicesOrganizationProperties);
        final TableInfo _existingOrganizationProperties = TableInfo.read(db, "organization_properties");
        if (!_infoOrganizationProperties.equals(_existingOrganizationProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "organization_properties(com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity).\n"
                  + " Expected:\n" + _infoOrganizationProperties + "\n"
                  + " Found:\n" + _existingOrganizationProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsReceiptTemplates = new HashMap<String, TableInfo.Column>(8);
        _columnsReceiptTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("templates", new TableInfo.Column("templates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptTemplates = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiptTemplates.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceiptTemplates = new HashSet<TableInfo.Index>(1);
        _indicesReceiptTemplates.add(new TableInfo.Index("index_receipt_templates_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceiptTemplates = new TableInfo("receipt_templates", _columnsReceiptTemplates, _foreignKeysReceiptTemplates, _indicesReceiptTemplates);
        final TableInfo _existingReceiptTemplates = TableInfo.read(db, "receipt_templates");
        if (!_infoReceiptTemplates.equals(_existingReceiptTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_templates(com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity).\n"
                  + " Expected:\n" + _infoReceiptTemplates + "\n"
                  + " Found:\n" + _existingReceiptTemplates);
        }
        final HashMap<String, TableInfo.Column> _columnsReceiptTemplatePictures = new HashMap<String, TableInfo.Column>(6);
        // templateId is expected with notNull false and key position 1, the pairing that describes
        // a nullable INTEGER PRIMARY KEY.
        _columnsReceiptTemplatePictures.put("templateId", new TableInfo.Column("templateId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("picture", new TableInfo.Column("picture", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("templates", new TableInfo.Column("templates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptTemplatePictures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptTemplatePictures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptTemplatePictures = new TableInfo("receipt_template_pictures", _columnsReceiptTemplatePictures, _foreignKeysReceiptTemplatePictures, _indicesReceiptTemplatePictures);
        final TableInfo _existingReceiptTemplatePictures = TableInfo.read(db, "receipt_template_pictures");
        if (!_infoReceiptTemplatePictures.equals(_existingReceiptTemplatePictures)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_template_pictures(com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity).\n"
                  + " Expected:\n" + _infoReceiptTemplatePictures + "\n"
                  + " Found:\n" + _existingReceiptTemplatePictures);
        }
        // purchase_invoices: both expected sets are empty, and only is_sent carries a default, 0.
        final HashMap<String, TableInfo.Column> _columnsPurchaseInvoices = new HashMap<String, TableInfo.Column>(15);
        _columnsPurchaseInvoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("related_documents", new TableInfo.Column("related_documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("accepted_with_difference", new TableInfo.Column("accepted_with_difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("purchase_amount", new TableInfo.Column("purchase_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("selling_amount", new TableInfo.Column("selling_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("automatically", new TableInfo.Column("automatically", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseInvoices = new TableInfo("purchase_invoices", _columnsPurchaseInvoices, _foreignKeysPurchaseInvoices, _indicesPurchaseInvoices);
        final TableInfo _existingPurchaseInvoices = TableInfo.read(db, "purchase_invoices");
        if (!_infoPurchaseInvoices.equals(_existingPurchaseInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_invoices(com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity).\n"
                  + " Expected:\n" + _infoPurchaseInvoices + "\n"
                  + " Found:\n" + _existingPurchaseInvoices);
        }
        // purchase_invoice_item: nineteen columns with no foreign keys or indices; unit_code is
        // expected as TEXT and vat_value as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPurchaseInvoiceItem = new HashMap<String, TableInfo.Column>(19);
        _columnsPurchaseInvoiceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_id", new TableInfo.Column("vat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("remain_quantity", new TableInfo.Column("remain_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_value", new TableInfo.Column("vat_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("valid_end_time", new TableInfo.Column("valid_end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("unit_code", new TableInfo.Column("unit_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("nomeclatures_features", new TableInfo.Column("nomeclatures_features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseInvoiceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseInvoiceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseInvoiceItem = new TableInfo("purchase_invoice_item", _columnsPurchaseInvoiceItem, _foreignKeysPurchaseInvoiceItem, _indicesPurchaseInvoiceItem);
        final TableInfo _existingPurchaseInvoiceItem = TableInfo.read(db, "purchase_invoice_item");
        if (!_infoPurchaseInvoiceItem.equals(_existingPurchaseInvoiceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_invoice_item(com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity).\n"
                  + " Expected:\n" + _infoPurchaseInvoiceItem + "\n"
                  + " Found:\n" + _existingPurchaseInvoiceItem);
        }
        // good: both key columns are also indexed separately, and only trade_object_id has a
        // foreign key.
        final HashMap<String, TableInfo.Column> _columnsGood = new HashMap<String, TableInfo.Column>(4);
        _columnsGood.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGood = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGood.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGood = new HashSet<TableInfo.Index>(2);
        _indicesGood.add(new TableInfo.Index("index_good_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesGood.add(new TableInfo.Index("index_good_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        final TableInfo _infoGood = new TableInfo("good", _columnsGood, _foreignKeysGood, _indicesGood);
        final TableInfo _existingGood = TableInfo.read(db, "good");
        if (!_infoGood.equals(_existingGood)) {
          return new RoomOpenHelper.ValidationResult(false, "good(com.melrinia.cashdesk.android.db.entity.goods.GoodEntity).\n"
                  + " Expected:\n" + _infoGood + "\n"
                  + " Found:\n" + _existingGood);
        }
        // action_nomenclature: composite key (action_id, nomenclature_id), one foreign key to
        // calretec, and one composite index.
        final HashMap<String, TableInfo.Column> _columnsActionNomenclature = new HashMap<String, TableInfo.Column>(6);
        _columnsActionNomenclature.put("action_id", new TableInfo.Column("action_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionNomenclature = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActionNomenclature.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActionNomenclature = new HashSet<TableInfo.Index>(1);
        // The index lists the same two columns as the key, both ASC, under the name used in
        // createAllTables.
        _indicesActionNomenclature.add(new TableInfo.Index("index_action_nomenclature_action_id_nomenclature_id", false, Arrays.asList("action_id", "nomenclature_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoActionNomenclature = new TableInfo("action_nomenclature", _columnsActionNomenclature, _foreignKeysActionNomenclature, _indicesActionNomenclature);
        final TableInfo _existingActionNomenclature = TableInfo.read(db, "action_nomenclature");
        if (!_infoActionNomenclature.equals(_existingActionNomenclature)) {
          return new RoomOpenHelper.ValidationResult(false, "action_nomenclature(com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity).\n"
                  + " Expected:\n" + _infoActionNomenclature + "\n"
                  + " Found:\n" + _existingActionNomenclature);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentRegistrationResult = new HashMap<String, TableInfo.Column>(11);
        // document_id is nullable with key position 1, like receipt_template_pictures.templateId.
        _columnsDocumentRegistrationResult.put("document_id", new TableInfo.Column("document_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("kkm_id", new TableInfo.Column("kkm_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_document", new TableInfo.Column("fiscal_document", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_amount", new TableInfo.Column("fiscal_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_time", new TableInfo.Column("fiscal_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_sign", new TableInfo.Column("fiscal_sign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_drive", new TableInfo.Column("fiscal_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("shift_number", new TableInfo.Column("shift_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("receipt_number", new TableInfo.Column("receipt_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("is_success", new TableInfo.Column("is_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentRegistrationResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentRegistrationResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentRegistrationResult = new TableInfo("document_registration_result", _columnsDocumentRegistrationResult, _foreignKeysDocumentRegistrationResult, _indicesDocumentRegistrationResult);
        final TableInfo _existingDocumentRegistrationResult = TableInfo.read(db, "document_registration_result");
        if (!_infoDocumentRegistrationResult.equals(_existingDocumentRegistrationResult)) {
          return new RoomOpenHelper.ValidationResult(false, "document_registration_result(com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity).\n"
                  + " Expected:\n" + _infoDocumentRegistrationResult + "\n"
                  + " Found:\n" + _existingDocumentRegistrationResult);
        }
        // keg_opening: localId, not id, is key position 1; id is nullable at position 0. No
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsKegOpening = new HashMap<String, TableInfo.Column>(16);
        _columnsKegOpening.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("tap_name", new TableInfo.Column("tap_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("volume", new TableInfo.Column("volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("cz_connect_tap_id", new TableInfo.Column("cz_connect_tap_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("opened_on_server", new TableInfo.Column("opened_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("closed_on_server", new TableInfo.Column("closed_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKegOpening = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKegOpening = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKegOpening = new TableInfo("keg_opening", _columnsKegOpening, _foreignKeysKegOpening, _indicesKegOpening);
        final TableInfo _existingKegOpening = TableInfo.read(db, "keg_opening");
        if (!_infoKegOpening.equals(_existingKegOpening)) {
          return new RoomOpenHelper.ValidationResult(false, "keg_opening(com.melrinia.cashdesk.android.db.entity.KegOpeningEntity).\n"
                  + " Expected:\n" + _infoKegOpening + "\n"
                  + " Found:\n" + _existingKegOpening);
        }
        final HashMap<String, TableInfo.Column> _columnsCrptLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsCrptLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("error_message", new TableInfo.Column("error_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrptLogs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCrptLogs.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCrptLogs = new HashSet<TableInfo.Index>(1);
        _indicesCrptLogs.add(new TableInfo.Index("index_crpt_logs_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoCrptLogs = new TableInfo("crpt_logs", _columnsCrptLogs, _foreignKeysCrptLogs, _indicesCrptLogs);
        final TableInfo _existingCrptLogs = TableInfo.read(db, "crpt_logs");
        if (!_infoCrptLogs.equals(_existingCrptLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "crpt_logs(com.melrinia.cashdesk.android.db.entity.CrptLogEntity).\n"
                  + " Expected:\n" + _infoCrptLogs + "\n"
                  + " Found:\n" + _existingCrptLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsMarkCodeCz = new HashMap<String, TableInfo.Column>(5);
        _columnsMarkCodeCz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("mark_code_info", new TableInfo.Column("mark_code_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("raw_code", new TableInfo.Column("raw_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkCodeCz = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMarkCodeCz.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMarkCodeCz = new HashSet<TableInfo.Index>(1);
        _indicesMarkCodeCz.add(new TableInfo.Index("index_mark_code_cz_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoMarkCodeCz = new TableInfo("mark_code_cz", _columnsMarkCodeCz, _foreignKeysMarkCodeCz, _indicesMarkCodeCz);
        final TableInfo _existingMarkCodeCz = TableInfo.read(db, "mark_code_cz");
        if (!_infoMarkCodeCz.equals(_existingMarkCodeCz)) {
          return new RoomOpenHelper.ValidationResult(false, "mark_code_cz(com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity).\n"
                  + " Expected:\n" + _infoMarkCodeCz + "\n"
                  + " Found:\n" + _existingMarkCodeCz);
        }
        // displacement_documents: the only expected foreign key is to organizations;
        // trade_object_id_from and trade_object_id_to are plain required text. is_sent and
        // from_server expect default 0.
        final HashMap<String, TableInfo.Column> _columnsDisplacementDocuments = new HashMap<String, TableInfo.Column>(16);
        _columnsDisplacementDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("trade_object_id_from", new TableInfo.Column("trade_object_id_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("trade_object_id_to", new TableInfo.Column("trade_object_id_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("accepted_user_id", new TableInfo.Column("accepted_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("acceptedPerson", new TableInfo.Column("acceptedPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("related_documents", new TableInfo.Column("related_documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("from_server", new TableInfo.Column("from_server", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplacementDocuments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplacementDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplacementDocuments = new HashSet<TableInfo.Index>(1);
        _indicesDisplacementDocuments.add(new TableInfo.Index("index_displacement_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplacementDocuments = new TableInfo("displacement_documents", _columnsDisplacementDocuments, _foreignKeysDisplacementDocuments, _indicesDisplacementDocuments);
        final TableInfo _existingDisplacementDocuments = TableInfo.read(db, "displacement_documents");
        if (!_infoDisplacementDocuments.equals(_existingDisplacementDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "displacement_documents(com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity).\n"
                  + " Expected:\n" + _infoDisplacementDocuments + "\n"
                  + " Found:\n" + _existingDisplacementDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsDisplacementItems = new HashMap<String, TableInfo.Column>(13);
        _columnsDisplacementItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("nomenclature_features", new TableInfo.Column("nomenclature_features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("accepted_quantity", new TableInfo.Column("accepted_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("remain_quantity", new TableInfo.Column("remain_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplacementItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplacementItems.add(new TableInfo.ForeignKey("displacement_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplacementItems = new HashSet<TableInfo.Index>(1);
        _indicesDisplacementItems.add(new TableInfo.Index("index_displacement_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplacementItems = new TableInfo("displacement_items", _columnsDisplacementItems, _foreignKeysDisplacementItems, _indicesDisplacementItems);
        final TableInfo _existingDisplacementItems = TableInfo.read(db, "displacement_items");
        if (!_infoDisplacementItems.equals(_existingDisplacementItems)) {
          return new RoomOpenHelper.ValidationResult(false, "displacement_items(com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity).\n"
                  + " Expected:\n" + _infoDisplacementItems + "\n"
                  + " Found:\n" + _existingDisplacementItems);
        }
        // documents: nineteen columns, one foreign key to organizations and one index; is_sent and
        // from_server expect default 0, as in displacement_documents.
        final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(19);
        _columnsDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("receiver_trade_object_id", new TableInfo.Column("receiver_trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("automatically", new TableInfo.Column("automatically", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("related_documents", new TableInfo.Column("related_documents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("histories", new TableInfo.Column("histories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("from_server", new TableInfo.Column("from_server", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(1);
        _indicesDocuments.add(new TableInfo.Index("index_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final TableInfo _existingDocuments = TableInfo.read(db, "documents");
        if (!_infoDocuments.equals(_existingDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "documents(com.melrinia.cashdesk.android.db.entity.DocumentEntity).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsScanners = new HashMap<String, TableInfo.Column>(4);
        _columnsScanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("connectionType", new TableInfo.Column("connectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("replaceValue", new TableInfo.Column("replaceValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanners = new TableInfo("scanners", _columnsScanners, _foreignKeysScanners, _indicesScanners);
        final TableInfo _existingScanners = TableInfo.read(db, "scanners");
        if (!_infoScanners.equals(_existingScanners)) {
          return new RoomOpenHelper.ValidationResult(false, "scanners(com.melrinia.cashdesk.android.db.entity.ScannerEntity).\n"
                  + " Expected:\n" + _infoScanners + "\n"
                  + " Found:\n" + _existingScanners);
        }
        // scanners_settings_steps: the keyword column order is named plainly in the map, since
        // TableInfo works with bare names.
        final HashMap<String, TableInfo.Column> _columnsScannersSettingsSteps = new HashMap<String, TableInfo.Column>(6);
        _columnsScannersSettingsSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("scanner_id", new TableInfo.Column("scanner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("image_list", new TableInfo.Column("image_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannersSettingsSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannersSettingsSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannersSettingsSteps = new TableInfo("scanners_settings_steps", _columnsScannersSettingsSteps, _foreignKeysScannersSettingsSteps, _indicesScannersSettingsSteps);
        final TableInfo _existingScannersSettingsSteps = TableInfo.read(db, "scanners_settings_steps");
        if (!_infoScannersSettingsSteps.equals(_existingScannersSettingsSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "scanners_settings_steps(com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity).\n"
                  + " Expected:\n" + _infoScannersSettingsSteps + "\n"
                  + " Found:\n" + _existingScannersSettingsSteps);
        }
        // replace_symbols: a single TEXT column that is the whole key, with nothing else to
        // compare.
        final HashMap<String, TableInfo.Column> _columnsReplaceSymbols = new HashMap<String, TableInfo.Column>(1);
        _columnsReplaceSymbols.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplaceSymbols = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReplaceSymbols = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplaceSymbols = new TableInfo("replace_symbols", _columnsReplaceSymbols, _foreignKeysReplaceSymbols, _indicesReplaceSymbols);
        final TableInfo _existingReplaceSymbols = TableInfo.read(db, "replace_symbols");
        if (!_infoReplaceSymbols.equals(_existingReplaceSymbols)) {
          return new RoomOpenHelper.ValidationResult(false, "replace_symbols(com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity).\n"
                  + " Expected:\n" + _infoReplaceSymbols + "\n"
                  + " Found:\n" + _existingReplaceSymbols);
        }
        final HashMap<String, TableInfo.Column> _columnsScannerImages = new HashMap<String, TableInfo.Column>(4);
        _columnsScannerImages.put("scannerStepId", new TableInfo.Column("scannerStepId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("step_id", new TableInfo.Column("step_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannerImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannerImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannerImages = new TableInfo("scanner_images", _columnsScannerImages, _foreignKeysScannerImages, _indicesScannerImages);
        final TableInfo _existingScannerImages = TableInfo.read(db, "scanner_images");
        if (!_infoScannerImages.equals(_existingScannerImages)) {
          return new RoomOpenHelper.ValidationResult(false, "scanner_images(com.melrinia.cashdesk.android.db.entity.ScannerImageEntity).\n"
                  + " Expected:\n" + _infoScannerImages + "\n"
                  + " Found:\n" + _existingScannerImages);
        }
        final HashMap<String, TableInfo.Column> _columnsAlfaBoxedKkm = new HashMap<String, TableInfo.Column>(8);
        _columnsAlfaBoxedKkm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The escaped-character column name must match the CREATE statement exactly; all columns
        // but id are nullable and no foreign keys are expected.
        _columnsAlfaBoxedKkm.put("app_\u0441onnection_type", new TableInfo.Column("app_\u0441onnection_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("wifi_ssid", new TableInfo.Column("wifi_ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("wifi_password", new TableInfo.Column("wifi_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlfaBoxedKkm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlfaBoxedKkm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlfaBoxedKkm = new TableInfo("alfa_boxed_kkm", _columnsAlfaBoxedKkm, _foreignKeysAlfaBoxedKkm, _indicesAlfaBoxedKkm);
        final TableInfo _existingAlfaBoxedKkm = TableInfo.read(db, "alfa_boxed_kkm");
        if (!_infoAlfaBoxedKkm.equals(_existingAlfaBoxedKkm)) {
          return new RoomOpenHelper.ValidationResult(false, "alfa_boxed_kkm(com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity).\n"
                  + " Expected:\n" + _infoAlfaBoxedKkm + "\n"
                  + " Found:\n" + _existingAlfaBoxedKkm);
        }
        // valvotra_orders: TEXT key id, one cascading parent and an index on organization_id.
        final HashMap<String, TableInfo.Column> _columnsValvotraOrders = new HashMap<String, TableInfo.Column>(11);
        _columnsValvotraOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("subPartnerLogin", new TableInfo.Column("subPartnerLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("refundDate", new TableInfo.Column("refundDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("refundAmount", new TableInfo.Column("refundAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValvotraOrders = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysValvotraOrders.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesValvotraOrders = new HashSet<TableInfo.Index>(1);
        _indicesValvotraOrders.add(new TableInfo.Index("index_valvotra_orders_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoValvotraOrders = new TableInfo("valvotra_orders", _columnsValvotraOrders, _foreignKeysValvotraOrders, _indicesValvotraOrders);
        final TableInfo _existingValvotraOrders = TableInfo.read(db, "valvotra_orders");
        if (!_infoValvotraOrders.equals(_existingValvotraOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "valvotra_orders(com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity).\n"
                  + " Expected:\n" + _infoValvotraOrders + "\n"
                  + " Found:\n" + _existingValvotraOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(15);
        _columnsEmployees.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("role_perms", new TableInfo.Column("role_perms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("trade_objects", new TableInfo.Column("trade_objects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployees = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEmployees.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEmployees = new HashSet<TableInfo.Index>(1);
        _indicesEmployees.add(new TableInfo.Index("index_employees_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoEmployees = new TableInfo("employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
        final TableInfo _existingEmployees = TableInfo.read(db, "employees");
        if (!_infoEmployees.equals(_existingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "employees(com.melrinia.cashdesk.android.db.entity.EmployeeEntity).\n"
                  + " Expected:\n" + _infoEmployees + "\n"
                  + " Found:\n" + _existingEmployees);
        }
        // The late tables are checked last, so a mismatch in any earlier table is reported before
        // any of them.
        final RoomOpenHelper.ValidationResult _lateResult = validateLateTables(db);
        // A false isValid carries the late table's own message upward unchanged.
        if (!_lateResult.isValid) {
          return _lateResult;
        }
        // Every table matched, so RoomOpenHelper accepts the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b75a64f6fbf60da5317ecdd6d43fe628", "c8ab67ea0461906fa4aab457dd9e0913");
    // Packs the context and file name from Room's configuration, together with the callback, into
    // the configuration the SQLite helper factory expects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // outside this class; the callback above is what it calls on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

    /**
     * Deletes every row from every table while keeping the schema, the DAO instances and
     * room_master_table. It blocks the calling thread.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Fetches the writable connection before the transaction; the same handle is used after
        // endTransaction for the checkpoint and VACUUM.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failure part way through leaves every table
            // as it was.
            super.beginTransaction();
            // Defers foreign-key checks to commit, so deleting organizations before the tables
            // that reference it does not fail midway; by commit every child table is empty and the
            // checks pass.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deletes run in createAllTables order; with checks deferred to commit, the order does
            // not change the outcome.
            writableDatabase.execSQL("DELETE FROM `users`");
            writableDatabase.execSQL("DELETE FROM `units`");
            writableDatabase.execSQL("DELETE FROM `vats`");
            writableDatabase.execSQL("DELETE FROM `trade_objects`");
            writableDatabase.execSQL("DELETE FROM `trade_objects_members`");
            writableDatabase.execSQL("DELETE FROM `organizations_members`");
            writableDatabase.execSQL("DELETE FROM `organizations`");
            writableDatabase.execSQL("DELETE FROM `kkm_settings`");
            writableDatabase.execSQL("DELETE FROM `contractors`");
            writableDatabase.execSQL("DELETE FROM `features`");
            writableDatabase.execSQL("DELETE FROM `refs_version`");
            writableDatabase.execSQL("DELETE FROM `calretec`");
            writableDatabase.execSQL("DELETE FROM `nomenclature_barcodes`");
            writableDatabase.execSQL("DELETE FROM `composite_goods`");
            writableDatabase.execSQL("DELETE FROM `route_sheets`");
            writableDatabase.execSQL("DELETE FROM `trade_object_nomenclature`");
            writableDatabase.execSQL("DELETE FROM `nomenclature_features`");
            writableDatabase.execSQL("DELETE FROM `terminal_settings`");
            writableDatabase.execSQL("DELETE FROM `receipts`");
            writableDatabase.execSQL("DELETE FROM `online_orders_substatuses`");
            writableDatabase.execSQL("DELETE FROM `online_orders`");
            writableDatabase.execSQL("DELETE FROM `printer_settings`");
            writableDatabase.execSQL("DELETE FROM `loyalties`");
            writableDatabase.execSQL("DELETE FROM `workplaces`");
            writableDatabase.execSQL("DELETE FROM `workplace_templates`");
            writableDatabase.execSQL("DELETE FROM `workplace_trade_object`");
            writableDatabase.execSQL("DELETE FROM `scale_settings`");
            writableDatabase.execSQL("DELETE FROM `display_setting`");
            writableDatabase.execSQL("DELETE FROM `scanner_setting`");
            writableDatabase.execSQL("DELETE FROM `utm`");
            writableDatabase.execSQL("DELETE FROM `purchase_order_documents`");
            writableDatabase.execSQL("DELETE FROM `purchase_order_items`");
            writableDatabase.execSQL("DELETE FROM `read_notifications_table`");
            writableDatabase.execSQL("DELETE FROM `inventory_documents`");
            writableDatabase.execSQL("DELETE FROM `inventory_items`");
            writableDatabase.execSQL("DELETE FROM `receipt_sessions`");
            writableDatabase.execSQL("DELETE FROM `transactions`");
            writableDatabase.execSQL("DELETE FROM `organization_properties`");
            writableDatabase.execSQL("DELETE FROM `receipt_templates`");
            writableDatabase.execSQL("DELETE FROM `receipt_template_pictures`");
            writableDatabase.execSQL("DELETE FROM `purchase_invoices`");
            writableDatabase.execSQL("DELETE FROM `purchase_invoice_item`");
            writableDatabase.execSQL("DELETE FROM `good`");
            writableDatabase.execSQL("DELETE FROM `action_nomenclature`");
            writableDatabase.execSQL("DELETE FROM `document_registration_result`");
            writableDatabase.execSQL("DELETE FROM `keg_opening`");
            writableDatabase.execSQL("DELETE FROM `crpt_logs`");
            writableDatabase.execSQL("DELETE FROM `mark_code_cz`");
            writableDatabase.execSQL("DELETE FROM `displacement_documents`");
            writableDatabase.execSQL("DELETE FROM `displacement_items`");
            writableDatabase.execSQL("DELETE FROM `documents`");
            writableDatabase.execSQL("DELETE FROM `scanners`");
            writableDatabase.execSQL("DELETE FROM `scanners_settings_steps`");
            writableDatabase.execSQL("DELETE FROM `replace_symbols`");
            writableDatabase.execSQL("DELETE FROM `scanner_images`");
            writableDatabase.execSQL("DELETE FROM `alfa_boxed_kkm`");
            writableDatabase.execSQL("DELETE FROM `valvotra_orders`");
            writableDatabase.execSQL("DELETE FROM `employees`");
            writableDatabase.execSQL("DELETE FROM `kkt_operations`");
            writableDatabase.execSQL("DELETE FROM `joint_groups`");
            writableDatabase.execSQL("DELETE FROM `actions`");
            writableDatabase.execSQL("DELETE FROM `action_trade_object`");
            writableDatabase.execSQL("DELETE FROM `terminal_shift`");
            writableDatabase.execSQL("DELETE FROM `online_order_payment_transactions`");
            writableDatabase.execSQL("DELETE FROM `sold_mark_codes`");
            // Marks success only after the last DELETE; an exception before this point makes
            // endTransaction roll everything back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally so the connection never stays inside it; it commits
            // or rolls back depending on whether setTransactionSuccessful ran.
            super.endTransaction();
            // Flush the write-ahead log and compact the file once no transaction is open
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // When clearAllTables runs inside a caller's own transaction, the nested begin and end
            // leave that transaction open, so this check fails and VACUUM is skipped, since SQLite
            // refuses VACUUM inside a transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Gives the tracker every table name, in createAllTables order; a table missing here would
     * change without notifying observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty because the schema has no FTS tables whose content lives in shadow tables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Empty because no views are declared, so no view has to be mapped to its base tables.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "users", "units", "vats", "trade_objects",
                "trade_objects_members", "organizations_members", "organizations", "kkm_settings", "contractors",
                "features", "refs_version", "calretec", "nomenclature_barcodes", "composite_goods", "route_sheets",
                "trade_object_nomenclature", "nomenclature_features", "terminal_settings", "receipts",
                "online_orders_substatuses", "online_orders", "printer_settings", "loyalties", "workplaces",
                "workplace_templates", "workplace_trade_object", "scale_settings", "display_setting", "scanner_setting",
                "utm", "purchase_order_documents", "purchase_order_items", "read_notifications_table",
                "inventory_documents", "inventory_items", "receipt_sessions", "transactions", "organization_properties",
                "receipt_templates", "receipt_template_pictures", "purchase_invoices", "purchase_invoice_item", "good",
                "action_nomenclature", "document_registration_result", "keg_opening", "crpt_logs", "mark_code_cz",
                "displacement_documents", "displacement_items", "documents", "scanners", "scanners_settings_steps",
                "replace_symbols", "scanner_images", "alfa_boxed_kkm", "valvotra_orders", "employees", "kkt_operations",
                "joint_groups", "actions", "action_trade_object", "terminal_shift", "online_order_payment_transactions",
                "sold_mark_codes");
    }

    /**
     * One migration per AutoMigration step of the @Database annotation, 1 to 2 through 50 to 51.
     */
    @NonNull
    @Override
    public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // The spec map argument is not read, and each call returns new migration objects; Room
        // chains them by their from and to versions to upgrade an older file.
        return Arrays.asList(new Migration[]{
            new AppDatabase_AutoMigration_1_2_Impl(),
            new AppDatabase_AutoMigration_2_3_Impl(),
            new AppDatabase_AutoMigration_3_4_Impl(),
            new AppDatabase_AutoMigration_4_5_Impl(),
            new AppDatabase_AutoMigration_5_6_Impl(),
            new AppDatabase_AutoMigration_6_7_Impl(),
            new AppDatabase_AutoMigration_7_8_Impl(),
            new AppDatabase_AutoMigration_8_9_Impl(),
            new AppDatabase_AutoMigration_9_10_Impl(),
            new AppDatabase_AutoMigration_10_11_Impl(),
            new AppDatabase_AutoMigration_11_12_Impl(),
            new AppDatabase_AutoMigration_12_13_Impl(),
            new AppDatabase_AutoMigration_13_14_Impl(),
            new AppDatabase_AutoMigration_14_15_Impl(),
            new AppDatabase_AutoMigration_15_16_Impl(),
            new AppDatabase_AutoMigration_16_17_Impl(),
            new AppDatabase_AutoMigration_17_18_Impl(),
            new AppDatabase_AutoMigration_18_19_Impl(),
            new AppDatabase_AutoMigration_19_20_Impl(),
            new AppDatabase_AutoMigration_20_21_Impl(),
            new AppDatabase_AutoMigration_21_22_Impl(),
            new AppDatabase_AutoMigration_22_23_Impl(),
            new AppDatabase_AutoMigration_23_24_Impl(),
            new AppDatabase_AutoMigration_24_25_Impl(),
            new AppDatabase_AutoMigration_25_26_Impl(),
            new AppDatabase_AutoMigration_26_27_Impl(),
            new AppDatabase_AutoMigration_27_28_Impl(),
            new AppDatabase_AutoMigration_28_29_Impl(),
            new AppDatabase_AutoMigration_29_30_Impl(),
            new AppDatabase_AutoMigration_30_31_Impl(),
            new AppDatabase_AutoMigration_31_32_Impl(),
            new AppDatabase_AutoMigration_32_33_Impl(),
            new AppDatabase_AutoMigration_33_34_Impl(),
            new AppDatabase_AutoMigration_34_35_Impl(),
            new AppDatabase_AutoMigration_35_36_Impl(),
            new AppDatabase_AutoMigration_36_37_Impl(),
            new AppDatabase_AutoMigration_37_38_Impl(),
            new AppDatabase_AutoMigration_38_39_Impl(),
            new AppDatabase_AutoMigration_39_40_Impl(),
            new AppDatabase_AutoMigration_40_41_Impl(),
            new AppDatabase_AutoMigration_41_42_Impl(),
            new AppDatabase_AutoMigration_42_43_Impl(),
            new AppDatabase_AutoMigration_43_44_Impl(),
            new AppDatabase_AutoMigration_44_45_Impl(),
            new AppDatabase_AutoMigration_45_46_Impl(),
            new AppDatabase_AutoMigration_46_47_Impl(),
            new AppDatabase_AutoMigration_47_48_Impl(),
            new AppDatabase_AutoMigration_48_49_Impl(),
            new AppDatabase_AutoMigration_49_50_Impl(),
            new AppDatabase_AutoMigration_50_51_Impl()});
    }

    /**
     * The 7 to 8 step builds its own spec instance, so the builder is asked for none.
     */
    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty, mutable set: the builder has no spec classes to check for when the database is
        // built.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No DAO needs a converter instance handed to the builder.
     */
    @NonNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO class with a getter appears as a key, 58 in total, each with an immutable
        // empty list, so code that tries to add to one of these lists throws.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ActionNomenclatureDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CalretecDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CompositeGoodsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ContractorsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CrptLogsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DisplacementDocumentsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DisplacementItemsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentRegistrationResultsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FeaturesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GoodsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(InventoryDocumentsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(InventoryItemsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KegOpeningDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LoyaltiesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NomenclatureBarcodesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NomenclatureFeaturesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OnlineOrdersSubStatusesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OrganizationPropertiesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OrganizationsMembersDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseInvoiceItemsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseInvoicesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseOrderItemsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReadNotificationsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReceiptSessionsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReceiptTemplatePicturesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReceiptTemplatesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RefsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReplaceSymbolsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RouteSheetsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScannerImagesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TradeObjectCalretecDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TradeObjectsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TradeObjectsMembersDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UnitsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UsersDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VatsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WorkplaceTemplatesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WorkplaceTradeObjectDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WorkplacesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AlfaBoxedKkmDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DisplaySettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmployeesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KkmSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MarkCodesCzDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OnlineOrdersDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OrganizationsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PrinterSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseOrderDocumentsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReceiptsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScaleSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScannerSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScannersDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScannersSettingsStepsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TerminalSettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TransactionsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UtmDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ValvotraOrdersDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
