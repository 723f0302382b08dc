/*
 * Copies records from legacy SQLite files in the app's databases directory into the current
 * database through the injected DAOs, then signals completion through a LiveData event. The work
 * starts in the init block on the IO dispatcher. Each file accepted by LegacyDatabaseFileFilter is
 * opened read-only, and its file name decides how it is read: as shared data (users,
 * organizations, workplaces) or as the data of one organization (terminal settings, documents,
 * receipts). Private loader methods walk each table with a cursor, turn every row into an entity
 * and add the results to local lists. Only after every file is read are the lists inserted, in a
 * fixed order, and Event(true) is posted.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.cardprovider.TransactionStatus
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.client.bean.AdditionalInfo
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.Client
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.DocumentRegistrationResultsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTradeObjectDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.fromJsonToListNullable
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.isNumeric
import com.melrinia.cashdesk.android.utils.toMapObject
import com.melrinia.cashdesk.android.utils.toStringMap
import com.melrinia.cashdesk.android.utils.legacy_models.CardPayAction
import com.melrinia.cashdesk.android.utils.legacy_models.DataphoneSettings
import com.melrinia.cashdesk.android.utils.legacy_models.EnumVat
import com.melrinia.cashdesk.android.utils.legacy_models.IbankSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.IboxProSettings
import com.melrinia.cashdesk.android.utils.legacy_models.GaltatraSettings
import com.melrinia.cashdesk.android.utils.legacy_models.NspkSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.OtkritieSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.PayMeSettings
import com.melrinia.cashdesk.android.utils.legacy_models.RaiffeisenSettings
import com.melrinia.cashdesk.android.utils.legacy_models.RazvitieSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.SberbankSettings
import com.melrinia.cashdesk.android.utils.legacy_models.ElnoDexSettings
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ibox.pro.sdk.external.PaymentController
import java.math.BigDecimal
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application Context, which is needed to locate the databases directory. It
 * also supplies Prefs, read only for the PIN of encrypted users in loadUsers, and one DAO per
 * target table. The migration is started from init, so simply obtaining this ViewModel starts it.
 * A second instance of the ViewModel would scan the same files and insert the same rows again.
 */
@HiltViewModel
class MigrationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    userContext: UserContext,
    appDatabase: AppDatabase,
    private val prefs: Prefs,
    private val terminalSettingsDao: TerminalSettingsDao,
    private val documentRegistrationResultsDao: DocumentRegistrationResultsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
    private val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val receiptsDao: ReceiptsDao,
    private val usersDao: UsersDao,
    private val organizationsDao: OrganizationsDao,
    private val tradeObjectsDao: TradeObjectsDao,
    private val organizationMembersDao: OrganizationsMembersDao,
    private val workplacesDao: WorkplacesDao,
    private val workplaceTradeObjectsDao: WorkplaceTradeObjectDao,
    private val workplaceTemplatesDao: WorkplaceTemplatesDao,
    private val readNotificationsDao: ReadNotificationsDao,
) : ViewModel() {
    val migrationData = MigrationData()

    /**
     * Receives exactly one Event(true), after the last insert has returned. The shown code never
     * posts false. If any read or insert in the coroutine throws, this LiveData never gets a value
     * and observers receive nothing.
     */
    private val migrationResult = MutableLiveData<Event<Boolean>>()

    /**
     * Exposes the same LiveData instance as migrationResult, typed as MutableLiveData rather than
     * LiveData. Observers of either name see the same single Event(true).
     */
    val migrationReState: MutableLiveData<Event<Boolean>> = migrationResult

    /**
     * Runs once per ViewModel instance. The migration coroutine is tied to viewModelScope, so it
     * is cancelled together with that scope when the ViewModel is cleared.
     */
    init {

        // Dispatchers.IO is used because opening SQLite files, walking cursors and the DAO inserts
        // all block the calling thread. For the same reason the result is published with postValue
        // rather than setValue, because LiveData allows setValue only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // getDatabasePath only builds a path inside the app's databases directory and creates
            // nothing on disk. Only the parent directory of that path is used, so the name passed
            // in has no effect beyond forming the path.
            val path =
                context.getDatabasePath("tempRandomText").parentFile

            // listFiles returns null when the directory is missing or cannot be read. In that case
            // the forEach below is skipped, no row is inserted, and Event(true) is still posted,
            // so an install with no legacy files finishes at once.
            val files = path?.listFiles(LegacyDatabaseFileFilter())

            // One accumulator per target table. Every file is read into memory before anything is
            // written, so an exception while reading any file ends the coroutine before a single
            // insert runs.
            val listToMigrateUsers = arrayListOf<UserEntity>()
            val listToMigrateOrganizations = arrayListOf<OrganizationEntity>()
            val listToMigrateTradeObjects = arrayListOf<TradeObjectEntity>()
            val listToMigrateOrganizationsMembers = arrayListOf<OrganizationsMemberEntity>()
            val listToMigrateWorkplaces = arrayListOf<WorkplaceEntity>()
            val listToMigrateWorkplaceTradeObject = arrayListOf<WorkplaceTradeObjectEntity>()
            val listToMigrateWorkplaceTemplates = arrayListOf<WorkplaceTemplateEntity>()
            val listToMigrateReadNotifications = arrayListOf<ReadNotificationEntity>()

            // These lists collect the per-organization tables. Several numbered files can each add
            // rows, and rows from different files are simply concatenated in the order the files
            // were listed.
            val listToMigrateTerminalSettings = arrayListOf<TerminalSettingEntity>()
            val listToMigrateDocumentRegistrationResults =
                arrayListOf<DocumentRegistrationResultEntity>()
            val listToMigrateInventoryDocuments = arrayListOf<InventoryDocumentEntity>()
            val listToMigrateInventoryItems = arrayListOf<InventoryItemEntity>()
            val listToMigratePurchaseInvoices = arrayListOf<PurchaseInvoiceEntity>()
            val listToMigratePurchaseInvoiceItems = arrayListOf<PurchaseInvoiceItemEntity>()
            val listToMigratePurchaseOrderDocuments = arrayListOf<PurchaseOrderDocumentEntity>()
            val listToMigratePurchaseOrders = arrayListOf<PurchaseOrderItemEntity>()
            val listToMigrateReceipts = arrayListOf<ReceiptContainerEntity>()

            // Each file is opened OPEN_READONLY, so the migration never changes the legacy data.
            // openDatabase sits outside the try, so a file that cannot be opened throws before
            // there is anything to close.
            files?.forEach { file ->
                val myDatabase = SQLiteDatabase.openDatabase(
                    file.absolutePath, null, SQLiteDatabase.OPEN_READONLY
                )
                // The finally block closes the database even when a loader throws. The exception
                // still propagates and stops the whole migration, including the files not yet
                // read.
                try {
                // A file name containing no digit at all is read as the shared database of users,
                // organizations and workplaces. Any name containing a digit is read as one
                // organization's database. For example, "main.db" takes this branch and "main7.db"
                // takes the else branch.
                if (!file.name.matches(".*[0-9].*".toRegex())) {
                    // Each of these loaders opens its own cursor on a different table and closes
                    // it before returning. Their order here therefore affects only the order in
                    // which the lists fill, not what is read.
                    listToMigrateUsers.addAll(loadUsers(myDatabase))
                    listToMigrateOrganizations.addAll(loadOrganizations(myDatabase))
                    listToMigrateTradeObjects.addAll(loadTradeObjects(myDatabase))
                    listToMigrateOrganizationsMembers.addAll(loadOrganizationMembers(myDatabase))
                    listToMigrateWorkplaces.addAll(loadWorkplaces(myDatabase))
                    listToMigrateWorkplaceTradeObject.addAll(loadWorkplaceTradeObjects(myDatabase))
                    listToMigrateWorkplaceTemplates.addAll(loadWorkplaceTemplates(myDatabase))
                    listToMigrateReadNotifications.addAll(loadReadNotifications(myDatabase))
                } else {
                    // The organization id is made of the digits in the legacy database file name
                    val organizationId = Regex("\\d+").findAll(file.name).joinToString("") {
                        it.value
                    }

                    // Every run of digits is joined without separators, so a name like
                    // "org12_v3.db" yields "123", not "12". This string is the only organization
                    // id that the terminal settings and receipts of this file receive.
                    listToMigrateTerminalSettings.addAll(
                        loadTerminalSettings(
                            myDatabase, organizationId
                        )
                    )


                    // document_registration_result is read inline rather than through a helper.
                    // The query selects every column and every row, with no filter and no
                    // ordering.
                    val cursorDocumentRegistrationResult = myDatabase.query(
                        "document_registration_result", null, null, null, null, null, null
                    )

                    // Collects this file's rows before they are appended to the shared
                    // accumulator.
                    val document_registration_result = ArrayList<DocumentRegistrationResultEntity>()
                    // moveToFirst returns false on an empty table, which skips the loop and leaves
                    // the list empty. Inside the loop, moveToNext returning false is the only
                    // exit.
                    if (cursorDocumentRegistrationResult.moveToFirst()) {
                        while (true) {
                            // getNullableLong keeps SQL NULL as null rather than letting the
                            // cursor turn it into a number. A missing document id therefore stays
                            // distinct from a stored 0.
                            val documentId =
                                getNullableLong(cursorDocumentRegistrationResult, "document_id")
                            // response and fiscal_amount are read with getString and may be null
                            // for a NULL column. getColumnIndexOrThrow throws if the legacy table
                            // lacks the column, and that aborts the migration.
                            val response = cursorDocumentRegistrationResult.getString(
                                cursorDocumentRegistrationResult.getColumnIndexOrThrow(
                                    "response"
                                )
                            )
                            val kkmId =
                                getNullableLong(cursorDocumentRegistrationResult, "kkm_id")
                            val fiscalDocument =
                                getNullableLong(
                                    cursorDocumentRegistrationResult,
                                    "fiscal_document"
                                )
                            val fiscalAmount = cursorDocumentRegistrationResult.getString(
                                cursorDocumentRegistrationResult.getColumnIndexOrThrow(
                                    "fiscal_amount"
                                )
                            )
                            val fiscalTime = getNullableLong(
                                cursorDocumentRegistrationResult,
                                "fiscal_time"
                            )
                            val fiscalSign =
                                getNullableLong(
                                    cursorDocumentRegistrationResult,
                                    "fiscal_sign"
                                )
                            val fiscalDrive =
                                getNullableLong(
                                    cursorDocumentRegistrationResult,
                                    "fiscal_drive"
                                )
                            val shiftNumber =
                                getNullableLong(
                                    cursorDocumentRegistrationResult,
                                    "shift_number"
                                )
                            val receiptNumber =
                                getNullableLong(
                                    cursorDocumentRegistrationResult,
                                    "receipt_number"
                                )
                            // is_success is true only for the exact value 1. A stored 0, 2 or any
                            // other integer maps to false.
                            val isSuccess = cursorDocumentRegistrationResult.getInt(
                                cursorDocumentRegistrationResult.getColumnIndexOrThrow(
                                    "is_success"
                                )
                            ) == 1

                            // fiscal_amount is stored as text. "125.40" gives 125.40, and NULL or
                            // unparsable text gives zero.
                            document_registration_result.add(
                                DocumentRegistrationResultEntity(
                                    documentId = documentId,
                                    response = response,
                                    kkmId = kkmId,
                                    fiscalDocument = fiscalDocument,
                                    fiscalAmount = fiscalAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                                    fiscalTime = fiscalTime,
                                    fiscalSign = fiscalSign,
                                    fiscalDrive = fiscalDrive,
                                    shiftNumber = shiftNumber,
                                    receiptNumber = receiptNumber,
                                    isSuccess = isSuccess
                                )
                            )
                            // Advancing after the add means the row just read is never skipped.
                            // When the cursor moves past the last row, the loop breaks.
                            val newItem = cursorDocumentRegistrationResult.moveToNext()

                            if (!newItem) {
                                break
                            }
                        }
                    }
                    // Only the cursor is closed here. The database itself stays open for the
                    // queries that follow and is closed in the finally block.
                    cursorDocumentRegistrationResult.close()
                    listToMigrateDocumentRegistrationResults.addAll(document_registration_result)

                    // inventory_document is also read inline. Unlike the registration results, it
                    // reads _id and document_date with plain getLong.
                    val cursorInventoryDocument = myDatabase.query(
                        "inventory_document", null, null, null, null, null, null
                    )

                    val inventory_document = ArrayList<InventoryDocumentEntity>()
                    if (cursorInventoryDocument.moveToFirst()) {
                        while (true) {
                            // Because getLong is used without a null check, _id and document_date
                            // are expected to hold values in every row.
                            val documentId =
                                cursorInventoryDocument.getLong(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "_id"
                                    )
                                )
                            // organization_id and trade_object_id are carried over as the stored
                            // strings. This differs from the receipt loader, which takes its
                            // organization id from the file name.
                            val organizationId = cursorInventoryDocument.getString(
                                cursorInventoryDocument.getColumnIndexOrThrow(
                                    "organization_id"
                                )
                            )
                            val tradeObjectId = cursorInventoryDocument.getString(
                                cursorInventoryDocument.getColumnIndexOrThrow(
                                    "trade_object_id"
                                )
                            )
                            val documentNumber =
                                cursorInventoryDocument.getString(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "document_number"
                                    )
                                )
                            val documentDate =
                                cursorInventoryDocument.getLong(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "document_date"
                                    )
                                )
                            // status is converted with InventoryDocumentStatus.valueOf when the
                            // entity is built. The stored text must match a constant name exactly,
                            // and a NULL or unknown value throws and ends the migration.
                            val status =
                                cursorInventoryDocument.getString(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "status"
                                    )
                                )
                            val responsibleUserId =
                                getNullableLong(cursorInventoryDocument, "responsible_user_id")
                            val responsiblePerson =
                                cursorInventoryDocument.getString(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "responsible_person"
                                    )
                                )
                            // amount stays nullable. "125.40" becomes 125.40, while NULL, empty or
                            // non-numeric text becomes null rather than zero.
                            val amount =
                                cursorInventoryDocument.getString(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "amount"
                                    )
                                )
                            // visible, and is_sent below, are true only for the stored integer 1.
                            val visible =
                                cursorInventoryDocument.getInt(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "visible"
                                    )
                                ) == 1
                            // created and changed keep NULL as null through getNullableLong, so a
                            // missing timestamp is never turned into 0.
                            val created =
                                getNullableLong(cursorInventoryDocument, "created")
                            val changed =
                                getNullableLong(cursorInventoryDocument, "changed")
                            val description =
                                cursorInventoryDocument.getString(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "description"
                                    )
                                )
                            val isSent =
                                cursorInventoryDocument.getInt(
                                    cursorInventoryDocument.getColumnIndexOrThrow(
                                        "is_sent"
                                    )
                                ) == 1

                            // The legacy _id is passed as the entity id, so the migrated document
                            // keeps the number it had before.
                            inventory_document.add(
                                InventoryDocumentEntity(
                                    id = documentId,
                                    organizationId = organizationId,
                                    tradeObjectId = tradeObjectId,
                                    documentNumber = documentNumber,
                                    documentDate = documentDate,
                                    status = InventoryDocumentStatus.valueOf(status),
                                    responsibleUserId = responsibleUserId,
                                    responsiblePerson = responsiblePerson,
                                    amount = amount?.toBigDecimalOrNull(),
                                    visible = visible,
                                    description = description,
                                    created = created,
                                    changed = changed,
                                    isSent = isSent
                                )
                            )
                            val newItem = cursorInventoryDocument.moveToNext()

                            if (!newItem) {
                                break
                            }
                        }
                    }
                    cursorInventoryDocument.close()
                    // The rows are appended only after the cursor is closed, so a throw during
                    // iteration adds nothing from this table.
                    listToMigrateInventoryDocuments.addAll(inventory_document)

                    // The remaining per-organization tables are read by helpers. The order of
                    // these calls only decides which list fills first; the insert order is fixed
                    // separately below.
                    listToMigrateInventoryItems.addAll(loadInventoryItems(myDatabase))
                    listToMigratePurchaseInvoices.addAll(loadPurchaseInvoices(myDatabase))
                    listToMigratePurchaseInvoiceItems.addAll(loadPurchaseInvoiceItems(myDatabase))
                    listToMigratePurchaseOrderDocuments.addAll(loadPurchaseOrderDocuments(myDatabase))
                    listToMigratePurchaseOrders.addAll(loadPurchaseOrderItems(myDatabase))
                    // Besides loadTerminalSettings, this is the only helper that receives the
                    // organization id derived from the file name. It stamps that id on every
                    // receipt of the file.
                    listToMigrateReceipts.addAll(loadReceipts(myDatabase, organizationId))
                }
                } finally {
                    // Runs in both branches, whether the reads succeeded or threw.
                    myDatabase.close()
                }
            }
            // Inserts run one row at a time in a fixed order. First come users, organizations,
            // trade objects, members, workplaces, their trade object links, templates and read
            // notifications. Then come the per-organization tables, where each document list goes
            // before its item list, and receipts come last.
            for (user in listToMigrateUsers) {
                usersDao.insert(user)
            }

            for (organization in listToMigrateOrganizations) {
                organizationsDao.insert(organization)
            }

            for (tradeObject in listToMigrateTradeObjects) {
                tradeObjectsDao.insert(tradeObject)
            }

            // Members go in after both users and organizations, whose ids they carry in user_id
            // and organization_id.
            for (organizationsMember in listToMigrateOrganizationsMembers) {
                organizationMembersDao.insert(organizationsMember)
            }

            for (workplaceEntity in listToMigrateWorkplaces) {
                workplacesDao.insert(workplaceEntity)
            }

            // Workplace and trade object links follow both workplaces and trade objects, the two
            // ids each link pairs.
            for (workplaceTradeObjectEntity in listToMigrateWorkplaceTradeObject) {
                workplaceTradeObjectsDao.insert(workplaceTradeObjectEntity)
            }

            for (workplaceTemplateEntity in listToMigrateWorkplaceTemplates) {
                workplaceTemplatesDao.insert(workplaceTemplateEntity)
            }

            for (readNotificationEntity in listToMigrateReadNotifications) {
                readNotificationsDao.insert(readNotificationEntity)
            }

            // Per-organization data starts here. Terminal settings from every numbered file are
            // inserted together, after all shared data.
            for (terminalSettingEntity in listToMigrateTerminalSettings) {
                terminalSettingsDao.insert(terminalSettingEntity)
            }

            for (documentRegistrationResultEntity in listToMigrateDocumentRegistrationResults) {
                documentRegistrationResultsDao.insert(documentRegistrationResultEntity)
            }

            // Documents go in before their items, both here and for purchase invoices and purchase
            // orders below. These DAOs use insertDocument and insertItem rather than insert.
            for (inventoryDocumentEntity in listToMigrateInventoryDocuments) {
                inventoryDocumentsDao.insertDocument(inventoryDocumentEntity)
            }

            for (inventoryItemEntity in listToMigrateInventoryItems) {
                inventoryItemsDao.insertItem(inventoryItemEntity)
            }

            for (purchaseInvoicesEntity in listToMigratePurchaseInvoices) {
                purchaseInvoicesDao.insert(purchaseInvoicesEntity)
            }

            for (purchaseInvoiceItemsEntity in listToMigratePurchaseInvoiceItems) {
                purchaseInvoiceItemsDao.insert(purchaseInvoiceItemsEntity)
            }

            for (purchaseOrderDocumentsEntity in listToMigratePurchaseOrderDocuments) {
                purchaseOrderDocumentsDao.insert(purchaseOrderDocumentsEntity)
            }

            for (purchaseOrderItemsEntity in listToMigratePurchaseOrders) {
                purchaseOrderItemsDao.insert(purchaseOrderItemsEntity)
            }

            // Receipts are inserted last. Each ReceiptContainerEntity already carries its items
            // and history inside it, so there is no separate item insert.
            for (receiptsEntity in listToMigrateReceipts) {
                receiptsDao.insertReceipt(receiptsEntity)
            }

            // Reached only when every read and insert above has returned without throwing.
            // postValue hands the event over to the main thread.
            migrationResult.postValue(Event(true))
        }
    }

    /**
     * Turns every row of card_ps_table into a TerminalSettingEntity for the given organization id.
     * The integer type column selects a CardTerminalProvider. Each provider branch parses the
     * settings JSON into its own legacy settings class and copies chosen fields into an ordered
     * string map, under the key names used now. The branch also adds an artifact id and vendor
     * info. Branches that yield null drop the row.
     */
    private fun loadTerminalSettings(
        myDatabase: SQLiteDatabase, organizationId: String
    ): ArrayList<TerminalSettingEntity> {
        val cursorTerminalSettings = myDatabase.query(
            "card_ps_table", null, null, null, null, null, null
        )
        val listTerminalSettingsEntity = ArrayList<TerminalSettingEntity>()
        if (cursorTerminalSettings.moveToFirst()) {
            while (true) {
                // _id is read as Int and widened to Long when the entity is built, so the legacy
                // id is kept.
                val id = cursorTerminalSettings.getInt(
                    cursorTerminalSettings.getColumnIndexOrThrow("_id")
                )
                val type = cursorTerminalSettings.getInt(
                    cursorTerminalSettings.getColumnIndexOrThrow("type")
                )
                // settings holds JSON. Gson returns null for a null string, so for a NULL column
                // the property reads in the parsing branches below throw.
                val settings = cursorTerminalSettings.getString(
                    cursorTerminalSettings.getColumnIndexOrThrow("settings")
                )
                // is_default uses != 0, unlike the == 1 checks elsewhere in this class. A stored 2
                // therefore also counts as default.
                val isDefault = cursorTerminalSettings.getInt(
                    cursorTerminalSettings.getColumnIndexOrThrow("is_default")
                ) != 0
                // slip_type is converted with PrintSlipType.fromCode when the entity is built.
                val slipType = cursorTerminalSettings.getInt(
                    cursorTerminalSettings.getColumnIndexOrThrow("slip_type"))

                // Each branch yields a TerminalMapSettings or null. Because the map is a
                // LinkedHashMap, its keys keep the order in which the branch inserts them.
                val terminalMapSettings: TerminalMapSettings? =
                    when (CardTerminalProvider.fromCode(type)) {
                        // NONE and UNKNOWN share one result: an empty settings map with fixed
                        // vendor info. Rows with these codes are still migrated, not dropped.
                        CardTerminalProvider.NONE, CardTerminalProvider.UNKNOWN -> TerminalMapSettings(
                            "com.melrinia.cashdesk.desktop.plugin.terminal.external",
                            linkedMapOf(),
                            DeviceVendorInfo(
                                "Примерсофт",
                                "Автономный терминал",
                                "-"
                            )
                        )

                        CardTerminalProvider.SBERBANK -> {
                            // Vendor info in each branch is fixed text. Only the parsed settings
                            // contribute to the map.
                            val iboxProSetting = DeviceVendorInfo(
                                "Сбербанк", "Терминал", "-"
                            )
                            // Only three optional fields are copied, each under its own field
                            // name. Any field that is null is left out of the map entirely, not
                            // stored as an empty value.
                            val sberbankSet =
                                gson.fromJson(settings, SberbankSettings::class.java)

                            val settingsMap: LinkedHashMap<String, String> = linkedMapOf()
                            sberbankSet.SBP_TID?.let { settingsMap.putIfNotNull("SBP_TID", it) }
                            sberbankSet.PAYQR_TID?.let { settingsMap.putIfNotNull("PAYQR_TID", it) }
                            sberbankSet.IDQR?.let { settingsMap.putIfNotNull("IDQR", it) }

                            val terminalMapSettings = TerminalMapSettings(
                                "", settingsMap, iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.IBOX_PRO -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "2Can", "Терминал", "-"
                            )
                            // Several field names are renamed to the keys used now. For example,
                            // secretKey is stored as "secret_key", companyName as "company_name",
                            // macAddress as "MACADDRESS", pinCode as "PIN_CODE" and ipAddress as
                            // "IP_ADDRESS".
                            val iboxProSet =
                                gson.fromJson(
                                    settings, IboxProSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            iboxProSet.login?.let { settingsMap.putIfNotNull("login", it) }
                            iboxProSet.secretKey?.let {
                                settingsMap.putIfNotNull(
                                    "secret_key", it
                                )
                            }
                            iboxProSet.companyName?.let {
                                settingsMap.putIfNotNull(
                                    "company_name", it
                                )
                            }
                            iboxProSet.macAddress?.let { settingsMap.putIfNotNull("MACADDRESS", it) }
                            iboxProSet.pinCode?.let { settingsMap.putIfNotNull("PIN_CODE", it) }
                            iboxProSet.ipAddress?.let { settingsMap.putIfNotNull("IP_ADDRESS", it) }
                            // readerType maps three reader kinds to display labels. Any other
                            // value, including null, adds no "type" key at all.
                            when (iboxProSet.readerType) {
                                PaymentController.ReaderType.P17 -> settingsMap.putIfNotNull(
                                    "type", "CHIP&PIN NFC (P17)"
                                )

                                PaymentController.ReaderType.TTK -> settingsMap.putIfNotNull(
                                    "type", "TTK"
                                )

                                PaymentController.ReaderType.SOFTPOS -> settingsMap.putIfNotNull(
                                    "type", "Tap2Go"
                                )

                                else -> Unit
                            }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.twocan",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.IBANK_SBP -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "iBank СБП", "Терминал", "-"
                            )
                            // All five fields keep their legacy upper-case names as keys and are
                            // copied only when non-null.
                            val ibankSbpSet =
                                gson.fromJson(
                                    settings, IbankSbpSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            ibankSbpSet.SBP_PROVIDER?.let {
                                settingsMap.putIfNotNull(
                                    "SBP_PROVIDER", it
                                )
                            }
                            ibankSbpSet.TOKEN?.let { settingsMap.putIfNotNull("TOKEN", it) }
                            ibankSbpSet.DEVICE_ID?.let {
                                settingsMap.putIfNotNull(
                                    "DEVICE_ID", it
                                )
                            }
                            ibankSbpSet.BANK_ACCOUNT?.let {
                                settingsMap.putIfNotNull(
                                    "BANK_ACCOUNT", it
                                )
                            }
                            ibankSbpSet.SBP_PROVIDER_URL?.let {
                                settingsMap.putIfNotNull(
                                    "SBP_PROVIDER_URL", it
                                )
                            }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.ibank_sbp",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.PAY_ME -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Pay-me", "Терминал", "-"
                            )
                            val payMeSet =
                                gson.fromJson(
                                    settings, PayMeSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // connection_type is always written first, with a fixed value. It
                            // therefore leads the map even when every optional field below is
                            // null.
                            settingsMap.putIfNotNull(
                                "connection_type", "Bluetooth"
                            )
                            payMeSet.MAC_ADDRESS?.let {
                                settingsMap.putIfNotNull(
                                    "MAC_ADDRESS", it
                                )
                            }
                            payMeSet.LOGIN?.let { settingsMap.putIfNotNull("LOGIN", it) }
                            payMeSet.PASSWORD?.let {
                                settingsMap.putIfNotNull(
                                    "PASSWORD", it
                                )
                            }
                            payMeSet.TOKEN?.let { settingsMap.putIfNotNull("TOKEN", it) }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.pay_me",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.OTKRITIE_SBP -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Банк Открытие СБП", "Терминал", "-"
                            )
                            val otkritieSet =
                                gson.fromJson(
                                    settings, OtkritieSbpSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // MERCHANT_ID, LOGIN and PASSWORD are copied when present. This branch
                            // adds no fixed keys.
                            otkritieSet.MERCHANT_ID?.let {
                                settingsMap.putIfNotNull(
                                    "MERCHANT_ID", it
                                )
                            }
                            otkritieSet.LOGIN?.let { settingsMap.putIfNotNull("LOGIN", it) }
                            otkritieSet.PASSWORD?.let {
                                settingsMap.putIfNotNull(
                                    "PASSWORD", it
                                )
                            }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.otkritie_sbp",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.RAIFFEISEN -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Райффайзен СБП", "Терминал", "-"
                            )
                            val iboxProSet =
                                gson.fromJson(
                                    settings,
                                    RaiffeisenSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // Only SBP_ID and SECRET_KEY are copied. Any other field of the parsed
                            // settings is ignored.
                            iboxProSet.SBP_ID?.let {
                                settingsMap.putIfNotNull(
                                    "SBP_ID", it
                                )
                            }
                            iboxProSet.SECRET_KEY?.let {
                                settingsMap.putIfNotNull(
                                    "SECRET_KEY", it
                                )
                            }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.raiffeisen_sbp",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.GALTATRA -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Инпас", "Терминал", "-"
                            )
                            val galtatraSet =
                                gson.fromJson(
                                    settings, GaltatraSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // The login field is stored under "terminal_id", not "login".
                            galtatraSet.login?.let { settingsMap.putIfNotNull("terminal_id", it) }
                            galtatraSet.ipAddress?.let { settingsMap.putIfNotNull("IP_ADDRESS", it) }
                            // Writing PORT depends on ipAddress, not on the port field. PORT is
                            // added only when an IP address is present, and then holds
                            // port.toString(). A row that has a port but no IP address therefore
                            // ends up without PORT.
                            galtatraSet.ipAddress?.let {
                                settingsMap.putIfNotNull(
                                    "PORT", galtatraSet.port.toString()
                                )
                            }
                            galtatraSet.macAddress?.let {
                                settingsMap.putIfNotNull(
                                    "MAC_ADDRESS", it
                                )
                            }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.galtatra",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.NSPK -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "НСПК СБП", "Терминал", "-"
                            )
                            val nspkSet =
                                gson.fromJson(
                                    settings, NspkSbpSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // QR_TYPE is always written with a fixed label before QRCID. QRCID is
                            // copied only when present.
                            settingsMap.putIfNotNull("QR_TYPE", "Кассовая ссылка")
                            nspkSet.QRCID?.let { settingsMap.putIfNotNull("QRCID", it) }

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.SKY_TECH -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "SkyPos", "Терминал", "-"
                            )
                            val elnoDexSet: ElnoDexSettings =
                                gson.fromJson(
                                    settings, ElnoDexSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            // ElnoDex settings cannot be converted, the migration always fails here
                            throw NullPointerException()
                        }

                        CardTerminalProvider.RAZVITIE_SBP -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Развитие-Столица СБП", "Терминал", "-"
                            )
                            // ACTIVATE_HOST, ACTIVATE_CODE and SLOT_ID are copied when present.
                            // QR_CODE_LIFE_TIME is always appended last, with the fixed text "5".
                            val nspkSet =
                                gson.fromJson(
                                    settings,
                                    RazvitieSbpSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            nspkSet.ACTIVATE_HOST?.let {
                                settingsMap.putIfNotNull(
                                    "ACTIVATE_HOST", it
                                )
                            }
                            nspkSet.ACTIVATE_CODE?.let {
                                settingsMap.putIfNotNull(
                                    "ACTIVATE_CODE", it
                                )
                            }
                            nspkSet.SLOT_ID?.let { settingsMap.putIfNotNull("SLOT_ID", it) }
                            settingsMap.putIfNotNull(
                                "QR_CODE_LIFE_TIME", "5"
                            )

                            val terminalMapSettings = TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.razvitie_sbp",
                                settingsMap,
                                iboxProSetting
                            )

                            terminalMapSettings
                        }

                        CardTerminalProvider.DATAPHONE -> {
                            val iboxProSetting = DeviceVendorInfo(
                                "Датафон", "Терминал", "-"
                            )
                            // The settings are parsed but no field is copied, so the entry is
                            // saved with an empty settings map and an empty artifact id.
                            val dataPhoneSet: DataphoneSettings =
                                gson.fromJson(
                                    settings, DataphoneSettings::class.java
                                )

                            val settingsMap: LinkedHashMap<String, String> =
                                linkedMapOf()

                            val terminalMapSettings = TerminalMapSettings(
                                "", settingsMap, iboxProSetting
                            )

                            terminalMapSettings
                        }

                        // No JSON is read for this provider. The entry gets a fixed artifact id,
                        // empty settings and fixed vendor info.
                        CardTerminalProvider.SOLAR -> {
                            TerminalMapSettings(
                                "com.melrinia.cashdesk.desktop.plugin.terminal.solar",
                                linkedMapOf(),
                                DeviceVendorInfo(
                                    "Солар",
                                    "Терминал",
                                    "-"
                                )
                            )
                        }

                        // These providers yield null, so the check below skips the row and no
                        // terminal setting is created for them.
                        CardTerminalProvider.ATOL_60, CardTerminalProvider.UCS,
                        CardTerminalProvider.PBF, CardTerminalProvider.ARIA,
                        CardTerminalProvider.PAYMOB, CardTerminalProvider.TAPONPHONE,
                        CardTerminalProvider.VALVOTRA -> null

                        CardTerminalProvider.INGENICO, CardTerminalProvider.AZUR,
                        CardTerminalProvider.MERCURIUS -> TODO()
                    }

                // A null result drops the row. Every other row becomes one entity with the legacy
                // id and the organization id taken from the file name. Its settings are a new map
                // made from the branch's map by toMutableMap.
                if (terminalMapSettings != null) {
                    listTerminalSettingsEntity.add(
                        TerminalSettingEntity(
                            id = id.toLong(),
                            artifactId = terminalMapSettings.artifactId,
                            isDefault = isDefault,
                            organizationId = organizationId,
                            settings = terminalMapSettings.settingsMap.toMutableMap(),
                            info = terminalMapSettings.deviceVendorInfo,
                            slipType = PrintSlipType.fromCode(slipType)
                        )
                    )
                }

                val newItem = cursorTerminalSettings.moveToNext()
                if (!newItem) {
                    break
                }
            }
        }
        // Closed once iteration ends. A throw from a branch leaves this loop before this point.
        cursorTerminalSettings.close()

        return listTerminalSettingsEntity
    }

    /**
     * Reads every row of inventory_item. document_id and nomenclature_id are text in the legacy
     * table and go through toLongOrNull with 0 as fallback: "17" becomes 17, while NULL, "" or
     * "17.0" becomes 0. Prices, quantity and amount stay nullable BigDecimal, and is_weight is
     * true only for the stored value 1.
     */
    private fun loadInventoryItems(myDatabase: SQLiteDatabase): ArrayList<InventoryItemEntity> {
        val cursorInventoryItems = myDatabase.query(
            "inventory_item", null, null, null, null, null, null
        )
        val listToMigrateInventoryItems = arrayListOf<InventoryItemEntity>()
        if (cursorInventoryItems.moveToFirst()) {
            while (true) {
                val id = cursorInventoryItems.getLong(
                    cursorInventoryItems.getColumnIndexOrThrow(
                        "_id"
                    )
                )
                // Read as strings because they are converted with toLongOrNull when the entity is
                // built. A row whose link cannot be parsed is kept with 0 rather than rejected.
                val documentId = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow(
                        "document_id"
                    )
                )
                val nomenclatureId = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow(
                        "nomenclature_id"
                    )
                )
                val name = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("name")
                )
                val vendorCode = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("vendor_code")
                )
                val barcode = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("barcode")
                )
                // unit_code keeps NULL as null instead of becoming 0.
                val unitCode = getNullableLong(cursorInventoryItems, "unit_code")
                // purchase_price, quantity and amount are parsed with toBigDecimalOrNull. "0.5"
                // gives 0.5, and NULL or text that is not a number gives null.
                val purchasePrice = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("purchase_price")
                )
                val quantity = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("quantity")
                )
                val amount = cursorInventoryItems.getString(
                    cursorInventoryItems.getColumnIndexOrThrow("amount")
                )
                val isWeight =
                    cursorInventoryItems.getInt(
                        cursorInventoryItems.getColumnIndexOrThrow(
                            "is_weight"
                        )
                    ) == 1

                listToMigrateInventoryItems.add(
                    InventoryItemEntity(
                        id = id,
                        documentId = documentId?.toLongOrNull() ?: 0L,
                        nomenclatureId = nomenclatureId?.toLongOrNull() ?: 0L,
                        name = name,
                        vendorCode = vendorCode,
                        barcode = barcode,
                        unitCode = unitCode,
                        purchasePrice = purchasePrice?.toBigDecimalOrNull(),
                        quantity = quantity?.toBigDecimalOrNull(),
                        amount = amount?.toBigDecimalOrNull(),
                        isWeight = isWeight
                    )
                )
                val newItem = cursorInventoryItems.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorInventoryItems.close()
        return listToMigrateInventoryItems
    }

    /**
     * Reads the organizations table into OrganizationEntity rows. Column names differ from the
     * entity: address feeds legalAddress, inn feeds taxCode, and _email and _kpp feed email and
     * kpp. The suppression covers the unchecked cast of the parsed JSON to Set<String>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadOrganizations(myDatabase: SQLiteDatabase): ArrayList<OrganizationEntity> {
        val cursorOrganizations = myDatabase.query(
            "organizations", null, null, null, null, null, null
        )
        val listToMigrateOrganizations = arrayListOf<OrganizationEntity>()
        if (cursorOrganizations.moveToFirst()) {
            while (true) {
                // _id is read as a string here, unlike most tables, and becomes the organization
                // id unchanged.
                val id = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("_id")
                )
                val shortName = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("shortName")
                )
                val legalAddress = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("address")
                )
                val taxCode = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("inn")
                )
                val email = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("_email")
                )
                val kpp = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("_kpp")
                )
                val partnerKey = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("partner_key")
                )
                // blocked uses != 0, so any nonzero stored value marks the organization as
                // blocked.
                val blocked =
                    cursorOrganizations.getInt(cursorOrganizations.getColumnIndexOrThrow("blocked")) != 0
                val blockedCause = cursorOrganizations.getString(
                    cursorOrganizations.getColumnIndexOrThrow("blocked_cause")
                )
                // getColumnIndex returns -1 when the column does not exist. Older files without
                // permissions or features therefore migrate with null sets instead of throwing, as
                // getColumnIndexOrThrow would.
                val permissions = if (cursorOrganizations.getColumnIndex("permissions") != -1) {
                    cursorOrganizations.getString(cursorOrganizations.getColumnIndex("permissions"))
                } else {
                    null
                }
                // Both JSON strings are parsed by Gson as a Set, and each element is matched by
                // name against the enum's constants. A name with no matching constant becomes a
                // null element rather than being dropped. Duplicate names collapse because the
                // mapped result is turned into a set again.
                val features = if (cursorOrganizations.getColumnIndex("features") != -1) {
                    cursorOrganizations.getString(cursorOrganizations.getColumnIndex("features"))
                } else {
                    null
                }

                // The constructor arguments are positional, so their order must follow
                // OrganizationEntity's parameters. Several of them are strings, so a swap would
                // still compile.
                listToMigrateOrganizations.add(
                    OrganizationEntity(
                        id,
                        shortName,
                        kpp,
                        legalAddress,
                        taxCode,
                        blocked,
                        blockedCause,
                        email,
                        partnerKey,
                        (if (permissions != null) gson.fromJson(
                            permissions, Set::class.java
                        ) as Set<String>? else null)?.map { name -> Permission.values().find { it.name == name } }?.toSet(),
                        (if (features != null) gson.fromJson(
                            features, Set::class.java
                        ) as Set<String>? else null)?.map { name -> TariffType.values().find { it.name == name } }?.toSet()
                    )
                )

                val newItem = cursorOrganizations.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorOrganizations.close()

        return listToMigrateOrganizations
    }

    /**
     * Copies user_organization_link rows into OrganizationsMemberEntity, one per stored row. Every
     * field passes through unchanged, including role_perms as its stored string. The constructor
     * takes the values positionally, so the argument order must match the entity's parameters.
     */
    private fun loadOrganizationMembers(myDatabase: SQLiteDatabase): ArrayList<OrganizationsMemberEntity> {
        val cursorOrganizationsMembers = myDatabase.query(
            "user_organization_link", null, null, null, null, null, null
        )

        val listToMigrateOrganizationsMembers = arrayListOf<OrganizationsMemberEntity>()
        if (cursorOrganizationsMembers.moveToFirst()) {
            while (true) {
                // _id and user_id use getLong without a null check. The text columns use getString
                // and may come through as null.
                val id = cursorOrganizationsMembers.getLong(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("_id")
                )
                val userId = cursorOrganizationsMembers.getLong(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("user_id")
                )
                val organizationId = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("organization_id")
                )
                val inn = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("inn")
                )
                val firstName = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("first_name")
                )
                val lastName = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("last_name")
                )
                val patronymic = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("patronymic")
                )
                val position = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("position")
                )
                val roleName = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("role_name")
                )
                val rolePerms = cursorOrganizationsMembers.getString(
                    cursorOrganizationsMembers.getColumnIndexOrThrow("role_perms")
                )

                listToMigrateOrganizationsMembers.add(
                    OrganizationsMemberEntity(
                        id,
                        userId,
                        organizationId,
                        inn,
                        firstName,
                        lastName,
                        patronymic,
                        position,
                        roleName,
                        rolePerms
                    )
                )
                val newItem = cursorOrganizationsMembers.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorOrganizationsMembers.close()

        return listToMigrateOrganizationsMembers
    }

    /**
     * Reads purchase_invoice_item into PurchaseInvoiceItemEntity. quantity, document_id and
     * nomenclature_id are parsed strictly, so NULL or non-numeric text in any of them throws and
     * ends the migration. The other amounts fall back to zero, and the feature JSON falls back to
     * an empty list.
     */
    private fun loadPurchaseInvoiceItems(myDatabase: SQLiteDatabase): ArrayList<PurchaseInvoiceItemEntity> {
        val cursorPurchaseInvoiceItems = myDatabase.query(
            "purchase_invoice_item", null, null, null, null, null, null
        )
        val listToMigratePurchaseInvoiceItems = arrayListOf<PurchaseInvoiceItemEntity>()

        if (cursorPurchaseInvoiceItems.moveToFirst()) {
            while (true) {
                val id = cursorPurchaseInvoiceItems.getLong(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("_id")
                )
                val uuid = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("uuid")
                )
                // BigDecimal(String) throws NumberFormatException on text such as "abc" and
                // NullPointerException on a null string. Unlike the other amounts, this column has
                // no fallback.
                val quantity =
                    BigDecimal(
                        cursorPurchaseInvoiceItems.getString(
                            cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                                "quantity"
                            )
                        )
                    )
                val vatId =
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "vat_id"
                        )
                    )
                val vatAmount = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("vat_amount")
                )?.toBigDecimalOrNull()
                val remainQuantity = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("remain_quantity")
                )?.toBigDecimalOrNull()
                val name = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("name")
                )
                // vat_value becomes a Long through toLongOrNull. "20" gives 20, while "20.0" or ""
                // gives null.
                val vatValue = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("vat_value")
                )?.toLongOrNull()
                // valid_end_time follows the same rule: only whole-number text survives, and
                // anything else becomes null.
                val validEndTime = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("valid_end_time")
                )?.toLongOrNull()
                // Long.parseLong rejects null, blank and decimal text with NumberFormatException.
                // These two links must therefore be whole numbers in every row.
                val documentId = java.lang.Long.parseLong(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "document_id"
                        )
                    )
                )
                val nomenclatureId = java.lang.Long.parseLong(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "nomenclature_id"
                        )
                    )
                )
                val vendorCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("vendor_code")
                )
                val barCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("barcode")
                )
                // unit_code is passed on as the stored string. It is not converted to a number, as
                // it is in the inventory and purchase order loaders.
                val unitCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("unit_code")
                )
                val purchasePrice = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("purchase_price")
                )?.toBigDecimalOrNull()
                val sellingPrice = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("selling_price")
                )?.toBigDecimalOrNull()
                val amount = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("amount")
                )?.toBigDecimalOrNull()
                val currencyCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("currency_code")
                )
                val featuresJson = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                        "nomenclature_features"
                    )
                )

                // There are three cases. NULL stays null, blank text gives an empty list, and
                // anything else is parsed as a list of NomenclatureFeature. Malformed JSON is
                // caught and also gives an empty list. When the entity is built, null is replaced
                // by an empty list, so the entity never receives null.
                val features = when {
                    featuresJson == null -> null
                    featuresJson.isBlank() -> emptyList()
                    else -> try {
                        featuresJson.fromJsonToListNullable<NomenclatureFeature>()
                            ?: emptyList()
                    } catch (e: JsonSyntaxException) {
                        emptyList()
                    }
                }

                // vatAmount, remainQuantity, purchasePrice, sellingPrice and amount fall back to
                // BigDecimal.ZERO when their text was NULL or could not be parsed.
                listToMigratePurchaseInvoiceItems.add(
                    PurchaseInvoiceItemEntity(
                        id = id,
                        uuid = uuid,
                        quantity = quantity ?: BigDecimal.ZERO,
                        vatId = vatId,
                        vatAmount = vatAmount ?: BigDecimal.ZERO,
                        remainQuantity = remainQuantity ?: BigDecimal.ZERO,
                        name = name,
                        vatValue = vatValue,
                        validEndTime = validEndTime,
                        documentId = documentId,
                        nomenclatureId = nomenclatureId,
                        vendorCode = vendorCode,
                        barcode = barCode,
                        unitCode = unitCode,
                        purchasePrice = purchasePrice ?: BigDecimal.ZERO,
                        sellingPrice = sellingPrice ?: BigDecimal.ZERO,
                        amount = amount ?: BigDecimal.ZERO,
                        currencyCode = currencyCode,
                        nomenclatureFeatures = features ?: emptyList()
                    )
                )
                val newItem = cursorPurchaseInvoiceItems.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorPurchaseInvoiceItems.close()

        return listToMigratePurchaseInvoiceItems
    }

    /**
     * Reads purchase_invoices into PurchaseInvoiceEntity, keeping ids, dates and text as stored.
     * status must name a PurchaseInvoiceDocumentStatus constant exactly, because valueOf throws
     * otherwise.
     */
    private fun loadPurchaseInvoices(myDatabase: SQLiteDatabase): ArrayList<PurchaseInvoiceEntity> {
        val cursorPurchaseInvoices = myDatabase.query(
            "purchase_invoices", null, null, null, null, null, null
        )
        val listToMigratePurchaseInvoices = arrayListOf<PurchaseInvoiceEntity>()
        if (cursorPurchaseInvoices.moveToFirst()) {
            while (true) {
                val id = cursorPurchaseInvoices.getLong(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("_id")
                )
                val organizationId = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("organization_id")
                )
                val tradeObjectId = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("trade_object_id")
                )
                val documentDate =
                    cursorPurchaseInvoices.getLong(
                        cursorPurchaseInvoices.getColumnIndexOrThrow("document_date")
                    )
                val status =
                    cursorPurchaseInvoices.getString(cursorPurchaseInvoices.getColumnIndexOrThrow("status"))
                val documentNumber = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("document_number")
                )
                val responsiblePerson = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("responsible_person")
                )
                val description = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("description")
                )
                val relatedDocumentsJson = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("related_documents")
                )
                // contractor_id is text in the legacy table. toLongOrNull turns "15" into 15, and
                // NULL or non-numeric text into null.
                val contractorId = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("contractor_id")
                )?.toLongOrNull()

                // accepted_with_difference, and automatically below, use == 1, so only the stored
                // value 1 means true.
                val acceptedWithDifference = cursorPurchaseInvoices.getInt(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("accepted_with_difference")
                ) == 1

                // Both amounts stay nullable. Text that cannot be parsed becomes null, not zero,
                // unlike the item amounts in loadPurchaseInvoiceItems.
                val purchaseAmount = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("purchase_amount")
                )?.toBigDecimalOrNull()

                val sellingAmount = cursorPurchaseInvoices.getString(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("selling_amount")
                )?.toBigDecimalOrNull()

                val automatically = cursorPurchaseInvoices.getInt(
                    cursorPurchaseInvoices.getColumnIndexOrThrow("automatically")
                ) == 1

                // NULL, blank and malformed JSON all end as an empty list. The trailing elvis also
                // covers the NULL branch, so relatedDocuments is never null.
                val relatedDocuments = when {
                    relatedDocumentsJson == null -> null
                    relatedDocumentsJson.isBlank() -> emptyList()
                    else -> try {
                        relatedDocumentsJson.fromJsonToListNullable<RelatedDocument>()
                            ?: emptyList()
                    } catch (e: JsonSyntaxException) {
                        emptyList()
                    }
                } ?: emptyList()

                listToMigratePurchaseInvoices.add(
                    PurchaseInvoiceEntity(
                        id = id,
                        organizationId = organizationId,
                        tradeObjectId = tradeObjectId,
                        documentDate = documentDate,
                        status = PurchaseInvoiceDocumentStatus.valueOf(status),
                        documentNumber = documentNumber,
                        responsiblePerson = responsiblePerson,
                        description = description,
                        relatedDocuments = relatedDocuments,
                        contractorId = contractorId,
                        acceptedWithDifference = acceptedWithDifference,
                        purchaseAmount = purchaseAmount,
                        sellingAmount = sellingAmount,
                        automatically = automatically
                    )
                )
                val newItem = cursorPurchaseInvoices.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorPurchaseInvoices.close()

        return listToMigratePurchaseInvoices
    }

    /**
     * Reads purchase_order_document into PurchaseOrderDocumentEntity. It mirrors the inline
     * inventory_document read: the responsible user and timestamps are nullable, the flags are
     * true only for 1, and status must match a PurchaseOrderDocumentStatus name. Unlike there,
     * amount falls back to zero instead of staying null.
     */
    private fun loadPurchaseOrderDocuments(myDatabase: SQLiteDatabase): ArrayList<PurchaseOrderDocumentEntity> {
        val cursorPurchaseInvoiceItems = myDatabase.query(
            "purchase_order_document", null, null, null, null, null, null
        )
        val listToMigratePurchaseOrderDocuments = arrayListOf<PurchaseOrderDocumentEntity>()

        if (cursorPurchaseInvoiceItems.moveToFirst()) {
            while (true) {
                val id = cursorPurchaseInvoiceItems.getLong(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("_id")
                )
                val organizationId = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("organization_id")
                )
                val tradeObjectId = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("trade_object_id")
                )
                val documentNumber = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("document_number")
                )
                val documentDate = cursorPurchaseInvoiceItems.getLong(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("document_date")
                )
                val status = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("status")
                )
                val responsibleUserId =
                    getNullableLong(cursorPurchaseInvoiceItems, "responsible_user_id")
                val responsiblePerson = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("responsible_person")
                )

                // NULL or unparsable amount becomes BigDecimal.ZERO. "99.90" stays 99.90 with its
                // two decimal places.
                val amount = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("amount")
                )?.toBigDecimalOrNull() ?: BigDecimal.ZERO

                val visible =
                    cursorPurchaseInvoiceItems.getInt(cursorPurchaseInvoiceItems.getColumnIndexOrThrow("visible")) == 1

                val created = getNullableLong(cursorPurchaseInvoiceItems, "created")
                val changed = getNullableLong(cursorPurchaseInvoiceItems, "changed")
                val description =
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "description"
                        )
                    )
                val isSent =
                    cursorPurchaseInvoiceItems.getInt(cursorPurchaseInvoiceItems.getColumnIndexOrThrow("is_sent")) == 1

                listToMigratePurchaseOrderDocuments.add(
                    PurchaseOrderDocumentEntity(
                        id = id,
                        organizationId = organizationId,
                        tradeObjectId = tradeObjectId,
                        documentNumber = documentNumber,
                        documentDate = documentDate,
                        status = PurchaseOrderDocumentStatus.valueOf(status),
                        responsibleUserId = responsibleUserId,
                        responsiblePerson = responsiblePerson,
                        amount = amount,
                        visible = visible,
                        description = description,
                        created = created,
                        changed = changed,
                        isSent = isSent
                    )
                )
                val newItem = cursorPurchaseInvoiceItems.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorPurchaseInvoiceItems.close()

        return listToMigratePurchaseOrderDocuments
    }

    /**
     * Reads purchase_order_item into PurchaseOrderItemEntity. document_id and nomenclature_id go
     * through Long.parseLong, and the three amounts through the BigDecimal constructor. A NULL or
     * non-numeric value in any of them throws and stops the migration.
     */
    private fun loadPurchaseOrderItems(myDatabase: SQLiteDatabase): ArrayList<PurchaseOrderItemEntity> {
        val cursorPurchaseInvoiceItems = myDatabase.query(
            "purchase_order_item", null, null, null, null, null, null
        )
        val listToMigratePurchaseOrderItems = arrayListOf<PurchaseOrderItemEntity>()

        if (cursorPurchaseInvoiceItems.moveToFirst()) {
            while (true) {
                val id = cursorPurchaseInvoiceItems.getLong(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("_id")
                )
                val documentId = java.lang.Long.parseLong(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "document_id"
                        )
                    )
                )
                val nomenclatureId = java.lang.Long.parseLong(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                            "nomenclature_id"
                        )
                    )
                )
                val name = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("name")
                )
                val vendorCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("vendor_code")
                )
                val barCode = cursorPurchaseInvoiceItems.getString(
                    cursorPurchaseInvoiceItems.getColumnIndexOrThrow("barcode")
                )
                // unit_code is the only nullable number here, and NULL stays null.
                val unitCode = getNullableLong(cursorPurchaseInvoiceItems, "unit_code")
                // BigDecimal(String) keeps the stored scale, so "12.50" stays 12.50 rather than
                // 12.5.
                val sellingPrice =
                    BigDecimal(
                        cursorPurchaseInvoiceItems.getString(
                            cursorPurchaseInvoiceItems.getColumnIndexOrThrow(
                                "selling_price"
                            )
                        )
                    )
                val quantity = BigDecimal(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow("quantity")
                    )
                )
                val amount = BigDecimal(
                    cursorPurchaseInvoiceItems.getString(
                        cursorPurchaseInvoiceItems.getColumnIndexOrThrow("amount")
                    )
                )

                listToMigratePurchaseOrderItems.add(
                    PurchaseOrderItemEntity(
                        id = id,
                        documentId = documentId,
                        nomenclatureId = nomenclatureId,
                        name = name,
                        vendorCode = vendorCode,
                        barcode = barCode,
                        unitCode = unitCode,
                        purchasePrice = sellingPrice,
                        quantity = quantity,
                        amount = amount
                    )
                )
                val newItem = cursorPurchaseInvoiceItems.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorPurchaseInvoiceItems.close()

        return listToMigratePurchaseOrderItems
    }

    /**
     * Reads READ_NOTIFICATIONS_TABLE into ReadNotificationEntity pairs of notification id and user
     * id. Its table and column names are upper case, unlike the other legacy tables.
     */
    private fun loadReadNotifications(myDatabase: SQLiteDatabase): ArrayList<ReadNotificationEntity> {
        val cursorReadNotifications = myDatabase.query(
            "READ_NOTIFICATIONS_TABLE", null, null, null, null, null, null
        )
        val listToMigrateReadNotifications = arrayListOf<ReadNotificationEntity>()

        if (cursorReadNotifications.moveToFirst()) {
            while (true) {
                val notificationId =
                    cursorReadNotifications.getInt(
                        cursorReadNotifications.getColumnIndexOrThrow(
                            "NOTIFICATION_ID"
                        )
                    )
                // USER_ID is stored as text and parsed with Long.parseLong. "42" gives 42, while
                // NULL, blank or "42.0" throws NumberFormatException.
                val userId =
                    cursorReadNotifications.getString(cursorReadNotifications.getColumnIndexOrThrow("USER_ID"))

                listToMigrateReadNotifications.add(
                    ReadNotificationEntity(
                        notificationId = notificationId,
                        userId = java.lang.Long.parseLong(userId),
                    )
                )
                val newItem = cursorReadNotifications.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorReadNotifications.close()

        return listToMigrateReadNotifications
    }

    /**
     * Rebuilds each row of receipt_table as a ReceiptContainerEntity for the given organization
     * id. For every receipt it runs two more queries, for its receipt_history rows and its
     * receipt_item rows, and nests the results in the container. Most columns go through the
     * OrZero and OrEmpty helpers, so NULL becomes 0 or an empty string instead of null. Enum
     * columns are decoded with fromCode.
     */
    private fun loadReceipts(myDatabase: SQLiteDatabase, organizationId: String): ArrayList<ReceiptContainerEntity> {
        val cursorReceipts = myDatabase.query(
            "receipt_table", null, null, null, null, null, null
        )
        val listToMigrateReceipts = arrayListOf<ReceiptContainerEntity>()

        if (cursorReceipts.moveToFirst()) {
            while (true) {
                // receiptId is also the key for the history and item queries below. A NULL _id
                // would become 0, and those queries would then look for receipt_id 0.
                val receiptId = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("_id")
                )
                val tradeObjectId = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("trade_object_id")
                )

                val kkmId = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("kkm_id")
                )

                val trueKkmId = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("true_kkm_id")
                )

                val receiptNumber = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("receipt_number")
                )
                // ReceiptType.fromCode receives 0 when receipt_type is NULL. What 0 stands for is
                // up to fromCode.
                val receiptType = ReceiptType.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("receipt_type")
                    )
                )
                // Amounts are stored as text. toBigDecimalOrZero turns "250.00" into 250.00, and
                // NULL (read as "") or text that is not a number into zero.
                val totalAmount = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("total_amount")
                ).toBigDecimalOrZero()

                val cashAmount = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("cash_amount")
                ).toBigDecimalOrZero()

                val cardAmount = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("card_amount")
                ).toBigDecimalOrZero()

                val cashOutAmount = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("cashout_amount")
                ).toBigDecimalOrZero()

                val discount = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("discount")
                ).toBigDecimalOrZero()

                val discountType = DiscountType.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("discount_type")
                    )
                )

                // status is asserted with !! when the container is built. A stored code for which
                // fromCode returns null throws there.
                val status = ReceiptStatus.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("status")
                    )
                )

                // status_time becomes the container's changed timestamp.
                val statusTime = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("status_time")
                )

                val urlLink = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("url_link")
                )

                val emailNotificationAddress =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("email_notification_address")
                    )

                val phoneNotificationAddress =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("phone_notification_address")
                    )

                val customerName = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_name")
                )
                val customerAddress =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_address")
                    )
                val customerNote = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_note")
                )
                val customerINN = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_INN")
                )

                val shiftNumber = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("shift_number")
                )

                val cardTransactionId = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("card_transaction_id")
                )

                val cardReaderProvider = CardTerminalProvider.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("card_reader_provider")
                    )
                )

                val location = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("location")
                )
                val externalId = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("external_id")
                )

                // getLongOrZero makes a NULL online_order_id indistinguishable from a stored 0.
                val onlineOrderId = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("online_order_id")
                )

                val taxSystem = TaxSystem.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("tax_system_code")
                    )
                )
                val deviceToken = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("device_token")
                )
                val loyaltyTransaction =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("loyalty_transaction")
                    )

                // syncStatus is asserted with !! when the container is built, just as status is.
                val syncStatus = SyncStatus.fromCode(
                    cursorReceipts.getIntOrZero(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("sync_status")
                    )
                )

                // receipt_printed and slip_printed are read with plain getInt and count as true
                // only for 1.
                val receiptPrinted =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("receipt_printed")) == 1
                val slipPrinted =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("slip_printed")) == 1

                val headers = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("headers")
                )

                val footers = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("footers")
                )

                // The fiscal numbers default to 0 when NULL and are later written into FiscalInfo
                // as text. A missing fiscal sign therefore appears as "0".
                val fiscalDocumentNumber = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("fiscal_document_number")
                )
                val fiscalDriveNumber = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("fiscal_drive_number")
                )
                val fiscalSign = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("fiscal_sign")
                )
                val fiscalReceiptTime = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("fiscal_receipt_time")
                )
                val customerPassport =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_passport")
                    )
                val fpId = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("fp_id")
                )
                val recreatedReceiptId =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("recreated_receipt_id")
                    )

                val mainReceiptId = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("main_receipt_id")
                )

                val error =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("error")
                    )
                val localReceiptNumber = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("local_receipt_number")
                )
                val receiptCode =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("receipt_code")
                    )
                // cashier_name is used twice: as the container's cashierFio and inside the Cashier
                // of the receipt.
                val cashierName =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("cashier_name")
                    )
                val cashierIN =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("cashier_inn")
                    )
                val receiptContent =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("receipt_content")
                    )

                val customerType = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_type")
                )

                val cashOutReceiptLinkId =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("cash_out_receipt_link_id")
                    )
                // This column feeds the container's mainReceiptId. Only text that isNumeric
                // accepts is kept; anything else becomes null.
                val mainRefundReceiptId =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("main_refund_receipt_id")
                    )
                // order_action must be empty or an exact OrderAction constant name. valueOf throws
                // on any other text.
                val orderAction = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("order_action")
                )

                val additional =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("receipt_additional")
                    )
                val customerBirthDay =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_birth_day")
                    )
                val customerCitizenship =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_citizenship")
                    )
                val customerDocumentCode =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("customer_document_code")
                    )

                val localSync =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("local_sync")) == 1
                val comment =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("comment")
                    )
                // main_unique_id becomes the container's uid.
                val mainUniqueId =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("main_unique_id")
                    )

                val localSynced =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("local_synced")) == 1

                // internal_session defaults to 0 when NULL and is stored as internalSession.
                val internalSessionId = cursorReceipts.getLongOrZero(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("internal_session")
                )

                val printFlag =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("print_flag")) == 1

                // applied_loyalty, and loyalty_for_print below, hold JSON for AppliedLoyalty and
                // are parsed with Gson without a catch. Malformed JSON in either throws
                // JsonSyntaxException and ends the migration.
                val appliedLoyalty =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("applied_loyalty")
                    )

                val correction =
                    cursorReceipts.getStringOrEmpty(
                        columnIndex = cursorReceipts.getColumnIndexOrThrow("correction")
                    )

                val vatString = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("vat")
                )

                val loyaltyForPrint = cursorReceipts.getStringOrEmpty(
                    columnIndex = cursorReceipts.getColumnIndexOrThrow("loyalty_for_print")
                )

                // payments is read with plain getString. When it is null, the block below is
                // skipped and both payment maps stay empty.
                val payments = cursorReceipts.getString(
                    cursorReceipts.getColumnIndexOrThrow("payments")
                )
                // Two views of the same payments are kept. enumMap holds only the entries whose
                // key PaymentType.fromDescription recognises, while paymentMap keeps every key as
                // a string. Both are passed into the Receipt.
                val enumMap = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
                var paymentMap = mapOf<String, Number>()
                payments?.let { paymentsString ->
                    paymentMap = paymentsString.toMapObject<Number>()

                    paymentMap.forEach {
                        val calculationSubject = PaymentType.fromDescription(it.key)
                        if (calculationSubject != null) {
                            // Double.toBigDecimal goes through the double's string form, so a JSON
                            // 100 becomes 100.0 and 150.5 stays 150.5. The same conversion is
                            // applied to paymentMap when the Receipt is built.
                            enumMap[calculationSubject] = it.value.let { item ->
                                item.toDouble().toBigDecimal()
                            }
                        }
                    }
                }

                val isSbpPaid =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("is_sbp")) == 1

                val sendToOISM =
                    cursorReceipts.getInt(cursorReceipts.getColumnIndexOrThrow("is_fiscalize")) == 1

                val ismReceiptId = cursorReceipts.getLong(
                    cursorReceipts.getColumnIndexOrThrow("sync_id")
                )
                // workplace_id is read with plain getLong and passed into the Receipt as
                // workplaceId.
                val workplaceId = cursorReceipts.getLong(
                    cursorReceipts.getColumnIndexOrThrow("workplace_id")
                )
                val transactions =
                    cursorReceipts.getString(
                        cursorReceipts.getColumnIndexOrThrow("transactions")
                    )
                val additionalInfo = cursorReceipts.getString(
                    cursorReceipts.getColumnIndexOrThrow("additional_info")
                )?.let { gson.fromJson(it, AdditionalInfo::class.java) }

                val loyaltyTransactions = transactions?.let {
                    when {
                        transactions.isBlank() -> emptyList<Any>()
                        else -> try {
                            transactions.fromJsonToListNullable<Any>() ?: emptyList<Any>()
                        } catch (e: JsonSyntaxException) {
                            emptyList<Any>()
                        }
                    }
                } ?: emptyList<Any>()

                // History is fetched per receipt, with receiptId appended to the SQL. There is no
                // ORDER BY, so rows come in the order SQLite returns them. transactionInfo below
                // uses the first CARD_ACTION entry in that order.
                val cursorHistory = myDatabase.rawQuery(
                    "SELECT * FROM receipt_history WHERE receipt_id = " + receiptId, null
                )

                val receiptHistoryArrayList = arrayListOf<ReceiptHistory>()

                if (cursorHistory.moveToFirst()) {
                    while (true) {
                        val id =
                            cursorHistory.getLong(cursorHistory.getColumnIndexOrThrow("_id"))
                        val receipt_id =
                            cursorHistory.getLong(cursorHistory.getColumnIndexOrThrow("receipt_id"))
                        val device_token = cursorHistory.getString(
                            cursorHistory.getColumnIndexOrThrow("device_token")
                        )
                        // action_type is decoded with ReceiptActionType.fromCode. The entries
                        // decoded as CARD_ACTION are the ones that can produce a TransactionInfo.
                        val action_type =
                            ReceiptActionType.fromCode(
                                cursorHistory.getInt(
                                    cursorHistory.getColumnIndexOrThrow(
                                        "action_type"
                                    )
                                )
                            )
                        // action_time becomes the history entry's date, and action_description its
                        // description.
                        val action_time = cursorHistory.getLong(
                            cursorHistory.getColumnIndexOrThrow("action_time")
                        )
                        val action_description = cursorHistory.getString(
                            cursorHistory.getColumnIndexOrThrow("action_description")
                        )

                        receiptHistoryArrayList.add(
                            ReceiptHistory(
                                id = id,
                                receiptId = receipt_id,
                                deviceToken = device_token,
                                actionType = action_type,
                                date = action_time,
                                description = action_description
                            )
                        )

                        val newItem = cursorHistory.moveToNext()

                        if (!newItem) {
                            break
                        }
                    }
                }

                // Closed before the item query starts, so only the receipt cursor and one child
                // cursor are open at a time.
                cursorHistory.close()

                // Client gathers the customer columns, and its email comes from
                // email_notification_address. Each field is "" rather than null when its column is
                // NULL.
                val client = Client(
                    name = customerName,
                    inn = customerINN,
                    address = customerAddress,
                    email = emailNotificationAddress,
                    birthDay = customerBirthDay,
                    citizenship = customerCitizenship,
                    documentCode = customerDocumentCode,
                    passport = customerPassport
                )

                val cashier = Cashier(
                    name = cashierName,
                    inn = cashierIN
                )

                // Items are fetched per receipt in the same way as history, by appending receiptId
                // to the query.
                val cursorItems = myDatabase.rawQuery(
                    "SELECT * FROM receipt_item WHERE receipt_id = " + receiptId, null
                )

                val listToMigrateReceiptItems = arrayListOf<ReceiptItem>()

                if (cursorItems.moveToFirst()) {
                    while (true) {
                        val id = cursorItems.getLongOrZero(
                            columnIndex = cursorItems.getColumnIndexOrThrow("_id")
                        )
                        // This receiptId shadows the outer one inside the item loop. The outer
                        // value is the one already used in the query and later for the container
                        // id.
                        val receiptId = cursorItems.getLongOrZero(
                            columnIndex = cursorItems.getColumnIndexOrThrow("receipt_id")
                        )
                        val uid = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("uid")
                        )
                        val parentUid = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("parent_uid")
                        )
                        val nomenclatureId = cursorItems.getLongOrZero(
                            columnIndex = cursorItems.getColumnIndexOrThrow("nomenclature_id")
                        )
                        val description = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("description")
                        )
                        val shortDescription = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("short_description")
                        )
                        val descriptionWithFeatures = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("description_with_features")
                        )

                        // All item amounts are text parsed with toBigDecimalOrZero, so NULL and
                        // text that is not a number both become 0.
                        val price = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("price")
                        ).toBigDecimalOrZero()

                        val origPrice = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("orig_price")
                        ).toBigDecimalOrZero()

                        // vat_value is kept only to build the Vat lookup key. stripTrailingZeros
                        // plus toPlainString normalises it: "20.00" becomes "20", "10.50" becomes
                        // "10.5" and "0.00" becomes "0". toPlainString avoids the "2E+1" form that
                        // stripTrailingZeros alone prints for 20.
                        val vatValue = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("vat_value")
                        ).toBigDecimalOrZero()

                        val quantity = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("quantity")
                        ).toBigDecimalOrZero()

                        val origQuantity = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("orig_quantity")
                        ).toBigDecimalOrZero()

                        val discount = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("discount")
                        ).toBigDecimalOrZero()

                        val origDiscount = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("orig_discount")
                        ).toBigDecimalOrZero()

                        val discountType = DiscountType.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("discount_type")
                            )
                        )

                        val markType = MarkType.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("mark_type")
                            )
                        )
                        // mark_code becomes the item's code, and data_matrix_raw its rawCode.
                        val markCode =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("mark_code")
                            )
                        val eanCode =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("ean_code")
                            )

                        val markCodeStatus = MarkCodeStatus.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("mark_code_status")
                            )
                        )

                        val calculationMethod = CalculationMethod.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("calculation_method")
                            )
                        )

                        val calculationSubject = PaymentSubject.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("payment_subject")
                            )
                        )

                        val contractorAddress =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("contractor_address")
                            )
                        val contractorInn =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("contractor_inn")
                            )
                        val contractorName =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("contractor_name")
                            )
                        val contractorPhone =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("contractor_phone")
                            )

                        // contractorActivity may be null, and then the agent type is null.
                        // Otherwise its description is matched against AgentType descriptions, so
                        // the agent type carries over only when both enums use the same
                        // description text.
                        val contractorActivity = ContractorActivityType.fromCode(
                            cursorItems.getIntOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow("contractor_activity_type")
                            )
                        )

                        val parentId = cursorItems.getLongOrZero(
                            columnIndex = cursorItems.getColumnIndexOrThrow("parent_id")
                        )
                        val countryCode = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("country_code")
                        )
                        val customsDeclaration =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("customs_declaration")
                            )
                        val dataMatrix =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow("data_matrix")
                            )

                        val dataMatrixRaw =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow(
                                    "data_matrix_raw"
                                )
                            )
                        val features = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("features")
                        )
                        val analogues = cursorItems.getStringOrEmpty(
                            columnIndex = cursorItems.getColumnIndexOrThrow("analogues")
                        )

                        val actionId =
                            cursorItems.getLongOrZero(
                                columnIndex = cursorItems.getColumnIndexOrThrow(
                                    "action_id"
                                )
                            )
                        // action_type must be empty or a valid ActionType constant name. valueOf
                        // in the item builder throws on any other text.
                        val actionType =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow(
                                    "action_type"
                                )
                            )
                        val actionValue =
                            cursorItems.getStringOrEmpty(
                                columnIndex = cursorItems.getColumnIndexOrThrow(
                                    "action_value"
                                )
                            )

                        // unit_code is read as Long and narrowed with toInt when the item is
                        // built.
                        val unitCode = cursorItems.getLongOrZero(
                            columnIndex = cursorItems.getColumnIndexOrThrow("unit_code")
                        )

                        // Blank text gives an empty list, and malformed JSON is caught and also
                        // gives an empty list. features came from getStringOrEmpty, so NULL counts
                        // as blank and the item always gets a non-null feature list.
                        val setFeatures = when {
                            features.isBlank() -> emptyList()
                            else -> try {
                                features.fromJsonToListNullable<NomenclatureFeature>()
                                    ?: emptyList()
                            } catch (e: JsonSyntaxException) {
                                emptyList()
                            }
                        }

                        val setAnalogues = when {
                            analogues.isBlank() -> emptyList()
                            else -> try {
                                analogues.fromJsonToListNullable<String>() ?: emptyList()
                            } catch (e: JsonSyntaxException) {
                                emptyList()
                            }
                        }

                        // The first seven arguments are positional: uid, calculation method,
                        // payment subject, the derived agent type and three nulls. Reordering
                        // ReceiptItem's leading parameters would shift them. The rest are named.
                        listToMigrateReceiptItems.add(
                            ReceiptItem(
                                uid,
                                calculationMethod,
                                calculationSubject,
                                contractorActivity?.let { contractorActivity ->
                                    AgentType.fromDescription(
                                        contractorActivity.description
                                    )
                                },
                                null,
                                null,
                                null,
                                unitCode = unitCode.toInt(),
                                code = markCode,
                                rawCode = dataMatrixRaw,
                                countryCode = countryCode,
                                customsDeclaration = customsDeclaration,
                                name = description,
                                price = price,
                                quantity = quantity,
                                vat = Vat.fromValue(vatValue.stripTrailingZeros().toPlainString()),
                                nomenclatureId = nomenclatureId,
                                origPrice = origPrice,
                                origQuantity = origQuantity,
                                origDiscount = origDiscount,
                                discount = discount,
                                discountType = discountType,
                                nomenclatureFeatureList = setFeatures,
                                markType = markType,
                                markCodeStatus = markCodeStatus,
                                actionId = actionId,
                                actionType = if (actionType.isNotEmpty()) ActionType.valueOf(
                                    actionType
                                ) else null,
                                actionValue = actionValue,
                            )
                        )

                        val newItem = cursorItems.moveToNext()

                        if (!newItem) {
                            break
                        }
                    }
                }

                cursorItems.close()

                // The container ties everything together: the Receipt with its items and payments,
                // the history list, fiscal data and the organization id taken from the file name.
                listToMigrateReceipts.add(
                    ReceiptContainerEntity(
                        id = receiptId,
                        uid = mainUniqueId,
                        cashierToken = deviceToken,
                        cashierFio = cashierName,
                        status = status!!,
                        mainReceiptId = if (isNumeric(mainRefundReceiptId)) {
                            mainRefundReceiptId
                        } else {
                            null
                        },
                        organizationId = organizationId,
                        tradeObjectId = tradeObjectId,
                        onlineOrderId = onlineOrderId,
                        receipt = Receipt(
                            client,
                            receiptType,
                            taxSystem,
                            cashier,
                            location,
                            listToMigrateReceiptItems,
                            totalAmount,
                            enumMap,
                            paymentMap.mapValues { it.value.toDouble().toBigDecimal() }.toMutableMap(),
                            workplaceId = workplaceId,
                            discount = discount,
                            discountType = discountType
                        ),
                        receiptHistory = receiptHistoryArrayList,
                        fiscalizationInfo = FiscalizationInfo(
                            operationStatus = OperationStatus.SUCCESS,
                            requestNumber = null,
                            requestDate = null,
                            status = null,
                            sessionNumber = shiftNumber,
                            receiptNumber = if (isNumeric(receiptNumber)) {
                                // receiptNumber is filled from receipt_number only when isNumeric
                                // accepts the text; otherwise it is null. sessionNumber comes from
                                // shift_number, which is 0 when NULL.
                                receiptNumber.toLong()
                            } else {
                                null
                            },
                            fiscalInfo = FiscalInfo(
                                type = receiptType,
                                fn = fiscalDriveNumber.toString(),
                                fd = fiscalDocumentNumber.toString(),
                                fp = fiscalSign.toString(),
                                ts = fiscalReceiptTime,
                                sum = totalAmount
                            ),
                            ismId = if (isNumeric(externalId)) {
                                // external_id feeds both ismId here and the container's externalId
                                // below, each under the same isNumeric check.
                                externalId.toLong()
                            } else {
                                null
                            }
                        ),
                        transactionInfo = receiptHistoryArrayList.firstOrNull {
                            // transactionInfo exists only for receipts whose history has a
                            // CARD_ACTION entry. That entry's description is parsed as
                            // CardPayAction, and !! throws if it is null. The TransactionInfo
                            // takes its amount from the receipt total, with fixed SUCCESS and
                            // FINISHED statuses.
                            it.actionType == ReceiptActionType.CARD_ACTION
                        }?.let { history ->
                            val cardPayAction: CardPayAction = gson.fromJson(
                                history.description!!, CardPayAction::class.java
                            )
                            TransactionInfo(
                                OperationStatus.SUCCESS,
                                transactionStatus = TransactionStatus.FINISHED,
                                amount = totalAmount
                            )
                        },
                        loyaltyInfo = gson.fromJson(appliedLoyalty, AppliedLoyalty::class.java),
                        loyaltyForPrint = gson.fromJson(loyaltyForPrint, AppliedLoyalty::class.java),
                        internalSession = internalSessionId,
                        orderAction = if (orderAction.isNotEmpty()) {
                            OrderAction.valueOf(
                                orderAction
                            )
                        } else {
                            null
                        },
                        externalId = if (isNumeric(externalId)) {
                            externalId.toLong()
                        } else {
                            null
                        },
                        syncStatus = syncStatus!!,
                        comment = comment,
                        changed = statusTime
                    )
                )

                val newItem = cursorReceipts.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorReceipts.close()

        return listToMigrateReceipts
    }

    /**
     * Reads trade_objects into TradeObjectEntity. The url column is carried into url (held in the
     * local settlementObjectsCode), address into address, and mdlp unchanged. kpp is always set to
     * null.
     */
    private fun loadTradeObjects(myDatabase: SQLiteDatabase): ArrayList<TradeObjectEntity> {
        val cursorTradeObjects = myDatabase.query(
            "trade_objects", null, null, null, null, null, null
        )

        val listToMigrateTradeObjects = arrayListOf<TradeObjectEntity>()
        if (cursorTradeObjects.moveToFirst()) {
            while (true) {
                val id = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("_id")
                )
                val name = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("name")
                )
                val legalAddress = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("address")
                )
                val organizationId = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("organization_id")
                )
                // tax_system_mask is read with getInt and passed on unchanged as an integer mask.
                val taxSystemMask = cursorTradeObjects.getInt(
                    cursorTradeObjects.getColumnIndexOrThrow("tax_system_mask")
                )
                val settlementObjectsCode = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("url")
                )
                val mdlp = cursorTradeObjects.getString(
                    cursorTradeObjects.getColumnIndexOrThrow("mdlp")
                )

                listToMigrateTradeObjects.add(
                    TradeObjectEntity(
                        id = id,
                        name = name,
                        kpp = null,
                        mdlp = mdlp,
                        url = settlementObjectsCode,
                        address = legalAddress,
                        taxSystemMask = taxSystemMask,
                        organizationId = organizationId
                    )
                )
                val newItem = cursorTradeObjects.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorTradeObjects.close()

        return listToMigrateTradeObjects
    }

    /**
     * Reads workplace into WorkplaceEntity. device_token fills both deviceToken and
     * deviceIdentifier. template_info is converted with toStringMap and replaced by an empty map
     * when NULL. application_type falls back to RETAIL when NULL but otherwise must match a
     * WorkplaceApplicationType name exactly. orderNumber and its update time always start as null.
     */
    private fun loadWorkplaces(myDatabase: SQLiteDatabase): ArrayList<WorkplaceEntity> {
        val cursorWorkplaces = myDatabase.query(
            "workplace", null, null, null, null, null, null
        )
        val listToMigrateWorkplaces = arrayListOf<WorkplaceEntity>()
        if (cursorWorkplaces.moveToFirst()) {
            while (true) {
                val workplaceId = cursorWorkplaces.getLong(
                    cursorWorkplaces.getColumnIndexOrThrow("_id")
                )
                val organizationId = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("organization_id")
                )
                val name = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("name")
                )
                val sequenceId = cursorWorkplaces.getLong(
                    cursorWorkplaces.getColumnIndexOrThrow("sequence_id")
                )
                val deviceToken = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("device_token")
                )
                val workplaceType = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("application_type")
                )
                val applicationVersion = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("application_version")
                )
                val accessTime = cursorWorkplaces.getLong(
                    cursorWorkplaces.getColumnIndexOrThrow("access_time")
                )
                val templateId = cursorWorkplaces.getLong(
                    cursorWorkplaces.getColumnIndexOrThrow("template_id")
                )
                val templateInfo = cursorWorkplaces.getString(
                    cursorWorkplaces.getColumnIndexOrThrow("template_info")
                )?.toStringMap()
                val parentId = cursorWorkplaces.getLong(
                    cursorWorkplaces.getColumnIndexOrThrow("parent_id")
                )
                // grouped, and visible below, use != 0, so any nonzero value counts as true.
                val grouped =
                    cursorWorkplaces.getInt(cursorWorkplaces.getColumnIndexOrThrow("grouped")) != 0
                val visible =
                    cursorWorkplaces.getInt(cursorWorkplaces.getColumnIndexOrThrow("visible")) != 0

                listToMigrateWorkplaces.add(
                    WorkplaceEntity(
                        id = workplaceId,
                        organizationId = organizationId,
                        name = name,
                        sequenceId = sequenceId,
                        deviceToken = deviceToken,
                        deviceIdentifier = deviceToken,
                        applicationType = if (workplaceType != null) {
                            WorkplaceApplicationType.valueOf(
                                workplaceType
                            )
                        } else {
                            WorkplaceApplicationType.RETAIL
                        },
                        applicationVersion = applicationVersion,
                        accessTime = accessTime,
                        templateId = templateId,
                        templateValueMap = templateInfo ?: emptyMap(),
                        parentId = parentId,
                        orderNumber = null,
                        orderNumberUpdateTime = null,
                        group = grouped,
                        visible = visible
                    )
                )
                val newItem = cursorWorkplaces.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorWorkplaces.close()

        return listToMigrateWorkplaces
    }

    /**
     * Reads the workplace_trade_object link table. Each row pairs a workplace id, read as Int,
     * with a trade object id string, and no other column is copied.
     */
    private fun loadWorkplaceTradeObjects(myDatabase: SQLiteDatabase): ArrayList<WorkplaceTradeObjectEntity> {
        val cursorWorkplaceTradeObjects = myDatabase.query(
            "workplace_trade_object", null, null, null, null, null, null
        )
        val listToMigrateWorkplaceTradeObject = arrayListOf<WorkplaceTradeObjectEntity>()

        if (cursorWorkplaceTradeObjects.moveToFirst()) {
            while (true) {
                val workplaceId = cursorWorkplaceTradeObjects.getInt(
                    cursorWorkplaceTradeObjects.getColumnIndexOrThrow("workplace_id")
                )
                val tradeObjectId = cursorWorkplaceTradeObjects.getString(
                    cursorWorkplaceTradeObjects.getColumnIndexOrThrow("trade_object_id")
                )

                listToMigrateWorkplaceTradeObject.add(
                    WorkplaceTradeObjectEntity(
                        workplaceId = workplaceId,
                        tradeObjectId = tradeObjectId
                    )
                )
                val newItem = cursorWorkplaceTradeObjects.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorWorkplaceTradeObjects.close()

        return listToMigrateWorkplaceTradeObject
    }

    /**
     * Reads workplace_template into WorkplaceTemplateEntity. visible is true for any nonzero
     * value, and changed is taken as a plain Long.
     */
    private fun loadWorkplaceTemplates(myDatabase: SQLiteDatabase): ArrayList<WorkplaceTemplateEntity> {
        val cursorWorkplaceTemplates = myDatabase.query(
            "workplace_template", null, null, null, null, null, null
        )
        val listToMigrateWorkplaceTemplates = arrayListOf<WorkplaceTemplateEntity>()
        if (cursorWorkplaceTemplates.moveToFirst()) {
            while (true) {
                val templateId = cursorWorkplaceTemplates.getLong(
                    cursorWorkplaceTemplates.getColumnIndexOrThrow("_id")
                )
                val organizationId = cursorWorkplaceTemplates.getString(
                    cursorWorkplaceTemplates.getColumnIndexOrThrow("organization_id")
                )
                val name = cursorWorkplaceTemplates.getString(
                    cursorWorkplaceTemplates.getColumnIndexOrThrow("name")
                )
                val visible = cursorWorkplaceTemplates.getInt(
                    cursorWorkplaceTemplates.getColumnIndexOrThrow("visible")
                ) != 0
                val changed = cursorWorkplaceTemplates.getLong(
                    cursorWorkplaceTemplates.getColumnIndexOrThrow("changed")
                )

                listToMigrateWorkplaceTemplates.add(
                    WorkplaceTemplateEntity(
                        id = templateId,
                        organizationId = organizationId,
                        name = name,
                        changed = changed,
                        visible = visible
                    )
                )
                val newItem = cursorWorkplaceTemplates.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorWorkplaceTemplates.close()

        return listToMigrateWorkplaceTemplates
    }

    /**
     * Reads the user table into UserEntity; this is the only loader not marked private. Profile
     * fields copy over, and picture becomes pictureId when its text is a whole number. For rows
     * flagged encrypted, the PIN stored in Prefs is attached. Sync state starts fresh: lastSync is
     * 0, and email and inn are null.
     */
    fun loadUsers(oldDatabase: SQLiteDatabase): ArrayList<UserEntity> {
        val cursorUsers = oldDatabase.query(
            "user", null, null, null, null, null, null
        )
        val listToMigrateUsers = arrayListOf<UserEntity>()

        if (cursorUsers.moveToFirst()) {
            while (true) {
                val userId = cursorUsers.getLong(
                    cursorUsers.getColumnIndexOrThrow("_id")
                )
                val login = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("login")
                )
                val password = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("password")
                )
                val firstName = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("first_name")
                )
                val lastName = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("last_name")
                )
                val patronymic = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("patronymic")
                )
                val picture = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("picture")
                )
                // Picture text "15" gives pictureId 15. NULL, blank or non-numeric text gives
                // null.
                val pictureId = picture?.toLongOrNull()
                val deviceToken = cursorUsers.getString(
                    cursorUsers.getColumnIndexOrThrow("device_token")
                )
                // encrypted counts as true for any nonzero value.
                val isEncrypted = cursorUsers.getInt(
                    cursorUsers.getColumnIndexOrThrow("encrypted")
                ) != 0

                // Every encrypted user receives the same value, the single CURRENT_PIN preference.
                // Unencrypted users get null.
                val pin = if (isEncrypted) {
                    prefs.getString(StringPref.CURRENT_PIN)
                } else {
                    null
                }

                val newPasswordString = "MIGRATE$password"

                listToMigrateUsers.add(
                    UserEntity(
                        id = userId,
                        login = login,
                        firstName = firstName,
                        lastName = lastName,
                        patronymic = patronymic,
                        pictureId = pictureId,
                        pin = pin,
                        // The legacy database keeps no refresh token; the column is NOT NULL.
                        refreshToken = "",
                        deviceToken = deviceToken,
                        lastSync = 0,
                        email = null,
                        inn = null
                    )
                )

                val newItem = cursorUsers.moveToNext()

                if (!newItem) {
                    break
                }
            }
        }
        cursorUsers.close()

        return listToMigrateUsers
    }

    /**
     * Adds the pair only when value is non-null; otherwise any existing entry is left untouched.
     * It is a member extension, so it can be called only inside this class. The target is a
     * LinkedHashMap, so keys keep the order of the calls, and that order carries into each
     * terminal's settings.
     */
    fun LinkedHashMap<String, String>.putIfNotNull(key: String, value: String?) {
        value?.let {
            this[key] = it
        }
    }

    /**
     * Distinguishes SQL NULL from 0 by checking isNull first. It throws through
     * getColumnIndexOrThrow if the column is missing.
     */
    private fun getNullableLong(cursor: Cursor, columnName: String): Long? {
        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
        return if (cursor.isNull(columnIndex)) {
            null
        } else {
            cursor.getLong(columnIndex)
        }
    }

    /**
     * Maps NULL to 0L, so callers cannot tell a NULL column from a stored 0. The receipt loader
     * uses it so that its number fields are never null.
     */
    fun Cursor.getLongOrZero(columnIndex: Int): Long {
        return if (!isNull(columnIndex)) {
            getLong(columnIndex)
        } else {
            0L
        }
    }

    /**
     * getString can return null for a NULL column, and orEmpty turns that into "". Every string
     * read through this helper in loadReceipts is therefore non-null.
     */
    fun Cursor.getStringOrEmpty(columnIndex: Int): String {
        return getString(columnIndex).orEmpty()
    }

    /**
     * Same as getLongOrZero, for Int columns. Enum codes read through it reach fromCode as 0 when
     * the column is NULL.
     */
    fun Cursor.getIntOrZero(columnIndex: Int): Int {
        return if (!isNull(columnIndex)) {
            getInt(columnIndex)
        } else {
            0
        }
    }

    /**
     * "12.5" gives 12.5 with its scale kept, while "" or "n/a" gives BigDecimal.ZERO. Paired with
     * getStringOrEmpty, a NULL column also ends up as zero.
     */
    fun String.toBigDecimalOrZero(): BigDecimal {
        return toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Carries the result of one loadTerminalSettings branch, the artifact id, the ordered settings
     * map and the vendor info, into the TerminalSettingEntity built from it.
     */
    data class TerminalMapSettings(
        val artifactId: String,
        val settingsMap: Map<String, String>,
        val deviceVendorInfo: DeviceVendorInfo,
    )
}
