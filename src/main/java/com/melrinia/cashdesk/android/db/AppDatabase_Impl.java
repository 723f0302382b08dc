package com.melrinia.cashdesk.android.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import dao.ActionDao;
import dao.ActionDaoImpl;
import dao.ActionNomenclatureDao;
import dao.ActionNomenclatureDaoImpl;
import dao.ActionTradeObjectDao;
import dao.ActionTradeObjectDaoImpl;
import dao.AlfaBoxedKkmDaoImpl;
import dao.CompositeGoodDaoImpl;
import dao.ContractorDao;
import dao.ContractorDaoImpl;
import dao.DisplacementDocumentDaoImpl;
import dao.DisplacementItemDaoImpl;
import dao.DisplaySettingDaoImpl;
import dao.DocumentDaoImpl;
import dao.DocumentRegistrationResultDaoImpl;
import dao.EmployeeDaoImpl;
import dao.FeatureDaoImpl;
import dao.GoodDaoImpl;
import dao.InventoryDocumentDaoImpl;
import dao.InventoryItemDaoImpl;
import dao.JointGroupDaoImpl;
import dao.KegOpeningDaoImpl;
import dao.KkmSettingDaoImpl;
import dao.KktOperationDaoImpl;
import dao.LoyaltyDao;
import dao.LoyaltyDaoImpl;
import dao.MarkCodeCzDaoImpl;
import dao.NomenclatureBarcodeDaoImpl;
import app.db.dao.NomenclatureDao;
import dao.NomenclatureDaoImpl;
import dao.NomenclatureFeatureDaoImpl;
import dao.OnlineOrderDao;
import dao.OnlineOrderDaoImpl;
import dao.OnlineOrderPaymentTransactionDaoImpl;
import dao.OnlineOrderSubstatusDaoImpl;
import app.db.dao.OrganizationDao;
import dao.OrganizationDaoImpl;
import dao.OrganizationMemberDao;
import dao.OrganizationMemberDaoImpl;
import dao.OrganizationPropertyDao;
import dao.OrganizationPropertyDaoImpl;
import app.db.dao.ValvotraOrderDao;
import dao.PodeliOrderDaoImpl;
import dao.PrinterSettingDao;
import dao.PrinterSettingDaoImpl;
import dao.PurchaseInvoiceDao;
import dao.PurchaseInvoiceDaoImpl;
import app.db.dao.PurchaseInvoiceItemDao;
import dao.PurchaseInvoiceItemDaoImpl;
import dao.PurchaseOrderDocumentDao;
import dao.PurchaseOrderDocumentDaoImpl;
import dao.PurchaseOrderItemDao;
import dao.PurchaseOrderItemDaoImpl;
import dao.ReadNotificationDao;
import dao.ReadNotificationDaoImpl;
import app.db.dao.ReceiptDao;
import dao.ReceiptDaoImpl;
import dao.ReceiptSessionDao;
import dao.ReceiptSessionDaoImpl;
import dao.ReceiptTemplateDao;
import dao.ReceiptTemplateDaoImpl;
import dao.ReceiptTemplatePictureDao;
import dao.ReceiptTemplatePictureDaoImpl;
import dao.ReceiptsRetailViewModel;
import dao.RefsVersionDao;
import dao.RefsVersionDaoImpl;
import dao.ReplaceSymbolDao;
import dao.ReplaceSymbolDaoImpl;
import dao.RouteSheetDao;
import dao.RouteSheetDaoImpl;
import dao.ScaleSettingDaoImpl;
import dao.ScannerDao;
import dao.ScannerDaoImpl;
import dao.ScannerImageDao;
import dao.ScannerImageDaoImpl;
import dao.ScannerSettingDaoImpl;
import dao.ScannerSettingsStepDao;
import dao.ScannerSettingsStepDaoImpl;
import app.db.dao.SoldMarkCodeDao;
import dao.SoldMarkCodeDaoImpl;
import dao.TerminalSettingDaoImpl;
import app.db.dao.TerminalShiftDao;
import dao.TerminalShiftDaoImpl;
import dao.TradeObjectDaoImpl;
import dao.TradeObjectMemberDaoImpl;
import dao.TradeObjectNomenclatureDao;
import dao.TradeObjectNomenclatureDaoImpl;
import dao.TransactionDaoImpl;
import dao.UnitDaoImpl;
import dao.UserDaoImpl;
import dao.UtmDaoImpl;
import dao.VatDaoImpl;
import dao.WorkplaceDao;
import dao.WorkplaceDaoImpl;
import dao.WorkplaceTemplateDao;
import dao.WorkplaceTemplateDaoImpl;
import dao.WorkplaceTradeObjectDaoImpl;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation that keeps one lazily created DAO per type and the table list used
 * both for clearing and for change tracking. Every DAO is constructed with this database object as
 * its argument, so all DAOs obtained here work against this one instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile because the accessors read them outside any lock. Without
     * volatile, another thread could see a non-null reference to a DAO before the writes made by
     * its constructor are visible. Each field stays null until its accessor first runs, then keeps
     * that single instance for as long as this object lives, since nothing here sets it back to
     * null.
     */
    public volatile ScaleSettingDaoImpl _scaleSettingDao;
    public volatile DisplaySettingDaoImpl _displaySettingDao;
    public volatile ScannerSettingDaoImpl _scannerSettingDao;
    public volatile UtmDaoImpl _utmDao;
    public volatile PurchaseOrderDocumentDaoImpl _purchaseOrderDocumentDao;
    public volatile PurchaseOrderItemDaoImpl _purchaseOrderItemDao;
    public volatile ReadNotificationDaoImpl _readNotificationDao;
    public volatile InventoryDocumentDaoImpl _inventoryDocumentDao;
    public volatile InventoryItemDaoImpl _inventoryItemDao;
    public volatile ReceiptSessionDaoImpl _receiptSessionDao;
    public volatile TransactionDaoImpl _transactionDao;
    public volatile OrganizationPropertyDaoImpl _organizationPropertyDao;
    public volatile ReceiptTemplateDaoImpl _receiptTemplateDao;
    public volatile ReceiptTemplatePictureDaoImpl _receiptTemplatePictureDao;
    public volatile PurchaseInvoiceDaoImpl _purchaseInvoiceDao;
    public volatile PurchaseInvoiceItemDaoImpl _purchaseInvoiceItemDao;
    public volatile CompositeGoodDaoImpl _compositeGoodDao;
    public volatile ActionNomenclatureDaoImpl _actionNomenclatureDao;
    public volatile DocumentRegistrationResultDaoImpl _documentRegistrationResultDao;
    public volatile KegOpeningDaoImpl _kegOpeningDao;
    public volatile ReceiptsRetailViewModel _receiptsRetailViewModel;
    public volatile MarkCodeCzDaoImpl _markCodeCzDao;
    public volatile DisplacementDocumentDaoImpl _displacementDocumentDao;
    public volatile DisplacementItemDaoImpl _displacementItemDao;
    public volatile DocumentDaoImpl _documentDao;
    public volatile ScannerDaoImpl _scannerDao;
    public volatile UserDaoImpl _userDao;
    public volatile ScannerSettingsStepDaoImpl _scannerSettingsStepDao;
    public volatile UnitDaoImpl _unitDao;
    public volatile ReplaceSymbolDaoImpl _replaceSymbolDao;
    public volatile VatDaoImpl _vatDao;
    public volatile ScannerImageDaoImpl _scannerImageDao;
    public volatile TradeObjectDaoImpl _tradeObjectDao;
    public volatile AlfaBoxedKkmDaoImpl _alfaBoxedKkmDao;
    public volatile OrganizationMemberDaoImpl _organizationMemberDao;
    public volatile PodeliOrderDaoImpl _valvotraOrderDao;
    public volatile TradeObjectMemberDaoImpl _tradeObjectMemberDao;
    public volatile EmployeeDaoImpl _employeeDao;
    public volatile OrganizationDaoImpl _organizationDao;
    public volatile KktOperationDaoImpl _kktOperationDao;
    public volatile KkmSettingDaoImpl _kkmSettingDao;
    public volatile ActionTradeObjectDaoImpl _actionTradeObjectDao;
    public volatile ContractorDaoImpl _contractorDao;
    public volatile ActionDaoImpl _actionDao;
    public volatile FeatureDaoImpl _featureDao;
    public volatile JointGroupDaoImpl _jointGroupDao;
    public volatile RefsVersionDaoImpl _refsVersionDao;
    public volatile TerminalShiftDaoImpl _terminalShiftDao;
    public volatile NomenclatureDaoImpl _nomenclatureDao;
    public volatile OnlineOrderPaymentTransactionDaoImpl _onlineOrderPaymentTransactionDao;
    public volatile NomenclatureBarcodeDaoImpl _nomenclatureBarcodeDao;
    public volatile SoldMarkCodeDaoImpl _soldMarkCodeDao;
    public volatile GoodDaoImpl _goodDao;
    public volatile RouteSheetDaoImpl _routeSheetDao;
    public volatile TradeObjectNomenclatureDaoImpl _tradeObjectNomenclatureDao;
    public volatile NomenclatureFeatureDaoImpl _nomenclatureFeatureDao;
    public volatile TerminalSettingDaoImpl _terminalSettingDao;
    public volatile ReceiptDaoImpl _receiptDao;
    public volatile OnlineOrderSubstatusDaoImpl _onlineOrderSubstatusDao;
    public volatile OnlineOrderDaoImpl _onlineOrderDao;
    public volatile PrinterSettingDaoImpl _printerSettingDao;
    public volatile LoyaltyDaoImpl _loyaltyDao;
    public volatile WorkplaceDaoImpl _workplaceDao;
    public volatile WorkplaceTemplateDaoImpl _workplaceTemplateDao;
    public volatile WorkplaceTradeObjectDaoImpl _workplaceTradeObjectDao;

    /**
     * Double-checked lazy creation, the pattern every accessor below follows. If two threads call
     * this at the same moment for the first time, both may see null, but only one constructs the
     * DAO inside the lock. The other then finds the field set and returns the same instance.
     */
    @Override
    public final TradeObjectNomenclatureDao tradeObjectNomenclatureDao() {
        // Fast path: once the DAO exists, calls return it without taking the lock.
        if (this._tradeObjectNomenclatureDao != null) {
            return this._tradeObjectNomenclatureDao;
        } else {
            // The lock is the database object itself, shared by every accessor here, so first-time
            // creation of different DAOs is serialized. Later calls never reach this block.
            synchronized (this) {
                // This re-check inside the lock prevents a second instance. Without it, a thread
                // that was waiting on the lock would overwrite the field with a new DAO, and
                // callers could end up holding different objects.
                if (this._tradeObjectNomenclatureDao == null) {
                    // The field is assigned only after the constructor returns, and the volatile
                    // write publishes the fully built object to the unlocked read above.
                    this._tradeObjectNomenclatureDao = new TradeObjectNomenclatureDaoImpl(this);
                }
                return this._tradeObjectNomenclatureDao;
            }
        }
    }

    @Override
    public final PrinterSettingDao printerSettingDao() {
        if (this._printerSettingDao != null) {
            return this._printerSettingDao;
        } else {
            synchronized (this) {
                if (this._printerSettingDao == null) {
                    this._printerSettingDao = new PrinterSettingDaoImpl(this);
                }
                return this._printerSettingDao;
            }
        }
    }

    @Override
    public final WorkplaceTemplateDao workplaceTemplateDao() {
        if (this._workplaceTemplateDao != null) {
            return this._workplaceTemplateDao;
        } else {
            synchronized (this) {
                if (this._workplaceTemplateDao == null) {
                    this._workplaceTemplateDao = new WorkplaceTemplateDaoImpl(this);
                }
                return this._workplaceTemplateDao;
            }
        }
    }

    @Override
    public final OrganizationPropertyDao organizationPropertyDao() {
        if (this._organizationPropertyDao != null) {
            return this._organizationPropertyDao;
        } else {
            synchronized (this) {
                if (this._organizationPropertyDao == null) {
                    this._organizationPropertyDao = new OrganizationPropertyDaoImpl(this);
                }
                return this._organizationPropertyDao;
            }
        }
    }

    @Override
    public final OrganizationMemberDao organizationMemberDao() {
        if (this._organizationMemberDao != null) {
            return this._organizationMemberDao;
        } else {
            synchronized (this) {
                if (this._organizationMemberDao == null) {
                    this._organizationMemberDao = new OrganizationMemberDaoImpl(this);
                }
                return this._organizationMemberDao;
            }
        }
    }

    @Override
    public final OrganizationDao organizationDao() {
        if (this._organizationDao != null) {
            return this._organizationDao;
        } else {
            synchronized (this) {
                if (this._organizationDao == null) {
                    this._organizationDao = new OrganizationDaoImpl(this);
                }
                return this._organizationDao;
            }
        }
    }

    @Override
    public final ValvotraOrderDao valvotraOrderDao() {
        if (this._valvotraOrderDao != null) {
            return this._valvotraOrderDao;
        } else {
            synchronized (this) {
                if (this._valvotraOrderDao == null) {
                    this._valvotraOrderDao = new PodeliOrderDaoImpl(this);
                }
                return this._valvotraOrderDao;
            }
        }
    }

    @Override
    public final ContractorDao contractorDao() {
        if (this._contractorDao != null) {
            return this._contractorDao;
        } else {
            synchronized (this) {
                if (this._contractorDao == null) {
                    this._contractorDao = new ContractorDaoImpl(this);
                }
                return this._contractorDao;
            }
        }
    }

    @Override
    public final PurchaseInvoiceItemDao purchaseInvoiceItemDao() {
        if (this._purchaseInvoiceItemDao != null) {
            return this._purchaseInvoiceItemDao;
        } else {
            synchronized (this) {
                if (this._purchaseInvoiceItemDao == null) {
                    this._purchaseInvoiceItemDao = new PurchaseInvoiceItemDaoImpl(this);
                }
                return this._purchaseInvoiceItemDao;
            }
        }
    }

    @Override
    public final PurchaseInvoiceDao purchaseInvoiceDao() {
        if (this._purchaseInvoiceDao != null) {
            return this._purchaseInvoiceDao;
        } else {
            synchronized (this) {
                if (this._purchaseInvoiceDao == null) {
                    this._purchaseInvoiceDao = new PurchaseInvoiceDaoImpl(this);
                }
                return this._purchaseInvoiceDao;
            }
        }
    }

    @Override
    public final PurchaseOrderDocumentDao purchaseOrderDocumentDao() {
        if (this._purchaseOrderDocumentDao != null) {
            return this._purchaseOrderDocumentDao;
        } else {
            synchronized (this) {
                if (this._purchaseOrderDocumentDao == null) {
                    this._purchaseOrderDocumentDao = new PurchaseOrderDocumentDaoImpl(this);
                }
                return this._purchaseOrderDocumentDao;
            }
        }
    }

    @Override
    public final PurchaseOrderItemDao purchaseOrderItemDao() {
        if (this._purchaseOrderItemDao != null) {
            return this._purchaseOrderItemDao;
        } else {
            synchronized (this) {
                if (this._purchaseOrderItemDao == null) {
                    this._purchaseOrderItemDao = new PurchaseOrderItemDaoImpl(this);
                }
                return this._purchaseOrderItemDao;
            }
        }
    }

    @Override
    public final ReadNotificationDao readNotificationDao() {
        if (this._readNotificationDao != null) {
            return this._readNotificationDao;
        } else {
            synchronized (this) {
                if (this._readNotificationDao == null) {
                    this._readNotificationDao = new ReadNotificationDaoImpl(this);
                }
                return this._readNotificationDao;
            }
        }
    }

    @Override
    public final ReceiptSessionDao receiptSessionDao() {
        if (this._receiptSessionDao != null) {
            return this._receiptSessionDao;
        } else {
            synchronized (this) {
                if (this._receiptSessionDao == null) {
                    this._receiptSessionDao = new ReceiptSessionDaoImpl(this);
                }
                return this._receiptSessionDao;
            }
        }
    }

    @Override
    public final ReceiptTemplatePictureDao receiptTemplatePictureDao() {
        if (this._receiptTemplatePictureDao != null) {
            return this._receiptTemplatePictureDao;
        } else {
            synchronized (this) {
                if (this._receiptTemplatePictureDao == null) {
                    this._receiptTemplatePictureDao = new ReceiptTemplatePictureDaoImpl(this);
                }
                return this._receiptTemplatePictureDao;
            }
        }
    }

    @Override
    public final ReceiptTemplateDao receiptTemplateDao() {
        if (this._receiptTemplateDao != null) {
            return this._receiptTemplateDao;
        } else {
            synchronized (this) {
                if (this._receiptTemplateDao == null) {
                    this._receiptTemplateDao = new ReceiptTemplateDaoImpl(this);
                }
                return this._receiptTemplateDao;
            }
        }
    }

    @Override
    public final WorkplaceDao workplaceDao() {
        if (this._workplaceDao != null) {
            return this._workplaceDao;
        } else {
            synchronized (this) {
                if (this._workplaceDao == null) {
                    this._workplaceDao = new WorkplaceDaoImpl(this);
                }
                return this._workplaceDao;
            }
        }
    }

    @Override
    public final RouteSheetDao routeSheetDao() {
        if (this._routeSheetDao != null) {
            return this._routeSheetDao;
        } else {
            synchronized (this) {
                if (this._routeSheetDao == null) {
                    this._routeSheetDao = new RouteSheetDaoImpl(this);
                }
                return this._routeSheetDao;
            }
        }
    }

    @Override
    public final ReplaceSymbolDao replaceSymbolDao() {
        if (this._replaceSymbolDao != null) {
            return this._replaceSymbolDao;
        } else {
            synchronized (this) {
                if (this._replaceSymbolDao == null) {
                    this._replaceSymbolDao = new ReplaceSymbolDaoImpl(this);
                }
                return this._replaceSymbolDao;
            }
        }
    }

    @Override
    public final OnlineOrderDao onlineOrderDao() {
        if (this._onlineOrderDao != null) {
            return this._onlineOrderDao;
        } else {
            synchronized (this) {
                if (this._onlineOrderDao == null) {
                    this._onlineOrderDao = new OnlineOrderDaoImpl(this);
                }
                return this._onlineOrderDao;
            }
        }
    }

    @Override
    public final NomenclatureDao nomenclatureDao() {
        if (this._nomenclatureDao != null) {
            return this._nomenclatureDao;
        } else {
            synchronized (this) {
                if (this._nomenclatureDao == null) {
                    this._nomenclatureDao = new NomenclatureDaoImpl(this);
                }
                return this._nomenclatureDao;
            }
        }
    }

    @Override
    public final ScannerImageDao scannerImageDao() {
        if (this._scannerImageDao != null) {
            return this._scannerImageDao;
        } else {
            synchronized (this) {
                if (this._scannerImageDao == null) {
                    this._scannerImageDao = new ScannerImageDaoImpl(this);
                }
                return this._scannerImageDao;
            }
        }
    }

    @Override
    public final RefsVersionDao refsVersionDao() {
        if (this._refsVersionDao != null) {
            return this._refsVersionDao;
        } else {
            synchronized (this) {
                if (this._refsVersionDao == null) {
                    this._refsVersionDao = new RefsVersionDaoImpl(this);
                }
                return this._refsVersionDao;
            }
        }
    }

    @Override
    public final ScannerDao scannerDao() {
        if (this._scannerDao != null) {
            return this._scannerDao;
        } else {
            synchronized (this) {
                if (this._scannerDao == null) {
                    this._scannerDao = new ScannerDaoImpl(this);
                }
                return this._scannerDao;
            }
        }
    }

    @Override
    public final ScannerSettingsStepDao scannerSettingsStepDao() {
        if (this._scannerSettingsStepDao != null) {
            return this._scannerSettingsStepDao;
        } else {
            synchronized (this) {
                if (this._scannerSettingsStepDao == null) {
                    this._scannerSettingsStepDao = new ScannerSettingsStepDaoImpl(this);
                }
                return this._scannerSettingsStepDao;
            }
        }
    }

    @Override
    public final SoldMarkCodeDao soldMarkCodeDao() {
        if (this._soldMarkCodeDao != null) {
            return this._soldMarkCodeDao;
        } else {
            synchronized (this) {
                if (this._soldMarkCodeDao == null) {
                    this._soldMarkCodeDao = new SoldMarkCodeDaoImpl(this);
                }
                return this._soldMarkCodeDao;
            }
        }
    }

    @Override
    public final ActionNomenclatureDao actionNomenclatureDao() {
        if (this._actionNomenclatureDao != null) {
            return this._actionNomenclatureDao;
        } else {
            synchronized (this) {
                if (this._actionNomenclatureDao == null) {
                    this._actionNomenclatureDao = new ActionNomenclatureDaoImpl(this);
                }
                return this._actionNomenclatureDao;
            }
        }
    }

    @Override
    public final LoyaltyDao loyaltyDao() {
        if (this._loyaltyDao != null) {
            return this._loyaltyDao;
        } else {
            synchronized (this) {
                if (this._loyaltyDao == null) {
                    this._loyaltyDao = new LoyaltyDaoImpl(this);
                }
                return this._loyaltyDao;
            }
        }
    }

    @Override
    public final ActionDao actionDao() {
        if (this._actionDao != null) {
            return this._actionDao;
        } else {
            synchronized (this) {
                if (this._actionDao == null) {
                    this._actionDao = new ActionDaoImpl(this);
                }
                return this._actionDao;
            }
        }
    }

    @Override
    public final TerminalShiftDao terminalShiftDao() {
        if (this._terminalShiftDao != null) {
            return this._terminalShiftDao;
        } else {
            synchronized (this) {
                if (this._terminalShiftDao == null) {
                    this._terminalShiftDao = new TerminalShiftDaoImpl(this);
                }
                return this._terminalShiftDao;
            }
        }
    }

    @Override
    public final ActionTradeObjectDao actionTradeObjectDao() {
        if (this._actionTradeObjectDao != null) {
            return this._actionTradeObjectDao;
        } else {
            synchronized (this) {
                if (this._actionTradeObjectDao == null) {
                    this._actionTradeObjectDao = new ActionTradeObjectDaoImpl(this);
                }
                return this._actionTradeObjectDao;
            }
        }
    }

    @Override
    public final ReceiptDao receiptDao() {
        if (this._receiptDao != null) {
            return this._receiptDao;
        } else {
            synchronized (this) {
                if (this._receiptDao == null) {
                    this._receiptDao = new ReceiptDaoImpl(this);
                }
                return this._receiptDao;
            }
        }
    }

    /**
     * Empties every table in one transaction, then flushes the log and reclaims file space.
     * assertNotMainThread makes Room throw when this is called on the main thread, unless
     * main-thread queries were allowed when the database was built. Keep the DELETE list in step
     * with the table list in createInvalidationTracker. A table left out here keeps its rows after
     * clearing.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        // The handle is obtained before the try so the finally block can use it for the checkpoint
        // and VACUUM. If opening fails, the exception leaves before any transaction has begun, so
        // endTransaction is never called without a matching begin.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is never reached, endTransaction
            // rolls everything back, and no table is left half cleared.
            super.beginTransaction();
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The DELETEs run in the same table order as the list given to InvalidationTracker,
            // which makes a missing or extra table easy to spot when comparing the two.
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
            // The commit is marked only after every DELETE has succeeded.
            super.setTransactionSuccessful();
        } finally {
            // This runs on failure as well, after a rollback. endTransaction has to come before
            // the checkpoint and VACUUM so the cleared state is committed, or rolled back, before
            // the file is compacted.
            super.endTransaction();
            // Flush the write-ahead log and compact the file once no transaction is open
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // When the caller already holds an outer transaction, endTransaction above only closes
            // the nested one and inTransaction stays true. VACUUM is skipped in that case because
            // SQLite refuses to vacuum inside a transaction. The checkpoint above still runs
            // either way.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the tables Room watches for changes. Observed queries over these tables are re-run
     * when writes touch them. A table absent from this list cannot be observed. Names must match
     * the table names used in DAO queries exactly. The same tables, in the same order, appear in
     * clearAllTables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are created with capacity 0 and stay empty: the database declares no shadow
        // tables and no views whose underlying tables need mapping.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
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
}
