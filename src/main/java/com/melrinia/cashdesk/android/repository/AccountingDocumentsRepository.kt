/*
 * Keeps five kinds of accounting documents in a local database through the DAOs and exchanges them
 * with the server through AccountingDocumentsApi: displacements, generic documents (supplies among
 * them), inventories, purchase invoices and purchase orders. The companion object and the private
 * extension functions at the end convert between stored entities and the domain objects that the
 * API sends and receives. Local editing methods merge entered goods from a CalretecDataWrapper
 * into item rows and then rewrite the document totals, so each edit reads, changes and writes back
 * the same document. Send methods convert a stored document and its items, post them, and set
 * isSent on the row only after the request returns. Sync methods first delete local rows that were
 * sent and then insert the server's copies. Most network and delete methods report failures
 * through an onError callback instead of throwing, while the comment and create methods let failed
 * lookups throw.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.util.ArrayList
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import java.math.BigDecimal
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.utils.MathUtils.multiply
import com.melrinia.cashdesk.android.core.utils.MathUtils.sum
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import java.util.UUID
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.HashMap
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import javax.inject.Inject
import com.melrinia.cashdesk.android.activity.enter.ui.login.handleException
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.activity.enter.ui.login.handleThrowable
import java.util.Calendar
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.activity.enter.ui.login.handleError
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper

/**
 * The DAOs are public constructor properties, one per table, and every method below works directly
 * on them. The userContext property is used by the sync filters and getUnrelatedUpdList, while the
 * create methods take their own UserContext argument instead.
 */
class AccountingDocumentsRepository(
    val userContext: UserContext,

    val displacementDocumentsDao: DisplacementDocumentsDao,
    val displacementItemsDao: DisplacementItemsDao,
    val documentsDao: DocumentsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val calretecDao: CalretecDao,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
    val purchaseInvoicesDao: PurchaseInvoicesDao,
    val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    logInterceptor: Logger,
    accountingDocumentsApi: AccountingDocumentsApi
){

    /**
     * Passed to handleError and handleThrowable in the Throwable branches, and written to directly
     * by the second syncDisplacementDocuments overload.
     */
    val logger: Logger = logInterceptor
    /**
     * Every server call in this class goes through this api, wrapped in HttpUtils.safeApiCall or
     * HttpUtils.executeRequest.
     */
    val api: AccountingDocumentsApi = accountingDocumentsApi

    // Conversions between database entities and domain objects.
    companion object {

        /**
         * Copies the stored header field by field with no defaults. The entity's isSent and
         * fromServer flags are not passed, so they do not reach the domain object, and the send
         * methods read them from the entity instead.
         */
        @JvmStatic
        fun toDisplacementDocument( entity: DisplacementDocumentEntity ): DisplacementDocument =
            with( entity ) {
                DisplacementDocument(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectIdFrom = tradeObjectIdFrom,
                    tradeObjectIdTo = tradeObjectIdTo,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    description = description,
                    acceptedUserId = acceptedUserId,
                    acceptedPerson = acceptedPerson,
                    relatedDocuments = relatedDocuments
                )
            }

        /**
         * The document id is forced with !!, so a document without an id throws
         * NullPointerException here. isSent and fromServer are not set by this conversion;
         * acceptDisplacementDocument and syncDisplacementDocuments set them on the returned
         * entity.
         */
        @JvmStatic
        fun toDisplacementDocumentEntity( document: DisplacementDocument ): DisplacementDocumentEntity =
            with( document ) {
                DisplacementDocumentEntity(
                    id = id!!,
                    organizationId = organizationId,
                    tradeObjectIdFrom = tradeObjectIdFrom,
                    tradeObjectIdTo = tradeObjectIdTo,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    description = description,
                    acceptedUserId = acceptedUserId,
                    acceptedPerson = acceptedPerson,
                    relatedDocuments = relatedDocuments
                )
            }

        /**
         * id, documentId and nomenclatureId are all forced with !!, so an item with any of them
         * null throws before anything is inserted. Server items stored by
         * getDisplacementDetailsRequest must therefore carry all three.
         */
        @JvmStatic
        fun toDisplacementItemEntity( item: DisplacementItem ): DisplacementItemEntity =
            with( item ) {
                DisplacementItemEntity(
                    id = id!!,
                    documentId = documentId!!,
                    nomenclatureId = nomenclatureId!!,
                    name = name,
                    vendorCode = vendorCode,
                    barcode = barcode,
                    unitCode = unitCode,
                    purchasePrice = purchasePrice,
                    quantity = quantity,
                    amount = amount,
                    nomenclatureFeatures = nomenclatureFeatures,
                    acceptedQuantity = acceptedQuantity,
                    remainQuantity = remainQuantity,
                )
            }

        /**
         * Builds a new list in the same order as the entities, and an empty input gives an empty
         * list. Used when a stored document is sent or accepted, so acceptedQuantity and
         * remainQuantity travel with the items as stored.
         */
        @JvmStatic
        fun toDisplacementItems( entities: List<DisplacementItemEntity> ): ArrayList<DisplacementItem> {
            val items = ArrayList<DisplacementItem>()
            for ( entity in entities ) {
                items.add(
                    with( entity ) {
                        DisplacementItem(
                            id = id,
                            documentId = documentId,
                            nomenclatureId = nomenclatureId,
                            name = name,
                            vendorCode = vendorCode,
                            barcode = barcode,
                            unitCode = unitCode,
                            purchasePrice = purchasePrice,
                            quantity = quantity,
                            amount = amount,
                            nomenclatureFeatures = nomenclatureFeatures,
                            acceptedQuantity = acceptedQuantity,
                            remainQuantity = remainQuantity
                        )
                    }
                )
            }
            return items
        }

        /**
         * A null stored documentDate is replaced by System.currentTimeMillis() at conversion time,
         * so two conversions of the same undated entity give different dates. Null entries inside
         * histories are dropped, but a null histories list stays null, and sendDocument tests
         * exactly that to decide whether the document goes out as new.
         */
        @JvmStatic
        fun toDocument( entity: DocumentEntity ): Document =
            with( entity ) {
                Document(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    userId = userId,
                    responsiblePerson = responsiblePerson,
                    documentType = documentType,
                    documentNumber = documentNumber,
                    documentDate = documentDate ?: System.currentTimeMillis(),
                    status = status,
                    note = note,
                    contractorId = contractorId,
                    automatically = automatically,
                    relatedDocuments = relatedDocuments,
                    attributes = attributes,
                    items = items,
                    histories = histories?.filterNotNull()
                )
            }

        /**
         * Requires a non-null id. A null attributes list is stored as an empty list. The receiver
         * trade object and the isSent and fromServer flags are not set here, so
         * getDocumentDetailsRequest, acceptDocument and syncSupplyDocuments fill them in on the
         * returned entity.
         */
        @JvmStatic
        fun toDocumentEntity( document: Document ): DocumentEntity =
            with( document ) {
                DocumentEntity(
                    id = id!!,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    userId = userId,
                    responsiblePerson = responsiblePerson,
                    documentType = documentType,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    note = note,
                    contractorId = contractorId,
                    automatically = automatically,
                    relatedDocuments = relatedDocuments,
                    attributes = attributes ?: emptyList(),
                    items = items,
                    histories = histories
                )
            }

        /**
         * Unlike the displacement conversion, this one carries isSent over into the domain object.
         */
        @JvmStatic
        fun toInventoryDocument( entity: InventoryDocumentEntity ): InventoryDocument =
            with( entity ) {
                InventoryDocument(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    amount = amount,
                    visible = visible,
                    description = description,
                    created = created,
                    changed = changed,
                    isSent = isSent
                )
            }

        /**
         * A null visible flag becomes true. isSent is not passed, so syncInventoryDocuments sets
         * it on the result with apply before inserting.
         */
        @JvmStatic
        fun toInventoryDocumentEntity( document: InventoryDocument ): InventoryDocumentEntity =
            with( document ) {
                InventoryDocumentEntity(
                    id = id!!,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    amount = amount,
                    visible = visible ?: true,
                    description = description,
                    created = created,
                    changed = changed
                )
            }

        /**
         * Throws NullPointerException when id, documentId or nomenclatureId is null;
         * getInventoryDetailsRequest relies on the server sending all three for every item.
         */
        @JvmStatic
        fun toInventoryItemEntity( item: InventoryItem ): InventoryItemEntity =
            with( item ) {
                InventoryItemEntity(
                    id = id!!,
                    documentId = documentId!!,
                    nomenclatureId = nomenclatureId!!,
                    name = name,
                    vendorCode = vendorCode,
                    barcode = barcode,
                    unitCode = unitCode,
                    quantity = quantity,
                    purchasePrice = purchasePrice,
                    amount = amount,
                    isWeight = isWeight
                )
            }

        /**
         * Maps stored rows back in order for sendInventoryDocument; the stored isWeight flag is
         * not passed to InventoryItem.
         */
        @JvmStatic
        fun toInventoryItems( entities: List<InventoryItemEntity> ): ArrayList<InventoryItem> {
            val items = ArrayList<InventoryItem>()
            for ( entity in entities ) {
                items.add(
                    with( entity ) {
                        InventoryItem(
                            id = id,
                            documentId = documentId,
                            nomenclatureId = nomenclatureId,
                            name = name,
                            vendorCode = vendorCode,
                            barcode = barcode,
                            unitCode = unitCode,
                            quantity = quantity,
                            purchasePrice = purchasePrice,
                            amount = amount,
                        )
                    }
                )
            }
            return items
        }

        /**
         * Plain field copy: null totals and flags pass through unchanged, and the entity's isSent
         * flag is not carried over.
         */
        @JvmStatic
        fun toPurchaseInvoice( purchaseInvoiceEntity: PurchaseInvoiceEntity ): PurchaseInvoice =
            with( purchaseInvoiceEntity ) {
                PurchaseInvoice(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentDate = documentDate,
                    status = status,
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
            }

        /**
         * Requires a non-null id. A null relatedDocuments becomes an empty list, and a null
         * acceptedWithDifference or automatically becomes false, so the stored row has values for
         * these three even when the server omits them.
         */
        @JvmStatic
        fun toPurchaseInvoiceEntity( document: PurchaseInvoice ): PurchaseInvoiceEntity =
            with( document ) {
                PurchaseInvoiceEntity(
                    id = id!!,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentDate = documentDate,
                    status = status,
                    documentNumber = documentNumber,
                    responsiblePerson = responsiblePerson,
                    description = description,
                    relatedDocuments = relatedDocuments ?: emptyList(),
                    contractorId = contractorId,
                    acceptedWithDifference = acceptedWithDifference ?: false,
                    purchaseAmount = purchaseAmount,
                    sellingAmount = sellingAmount,
                    automatically = automatically ?: false
                )
            }

        /**
         * Unlike the other item conversions, this one forces no field with !!. A null id,
         * documentId or nomenclatureId becomes 0L, null quantities, prices and amounts become
         * ZERO, and null features become an empty list. For example, a server item with no
         * quantity and no amount is stored with quantity 0 and amount 0.
         */
        @JvmStatic
        fun toPurchaseInvoiceItemEntity( item: PurchaseInvoiceItem ): PurchaseInvoiceItemEntity =
            with( item ) {
                PurchaseInvoiceItemEntity(
                    id = id ?: 0L,
                    uuid = uuid,
                    quantity = quantity ?: BigDecimal.ZERO,
                    vatId = vatId,
                    vatAmount = vatAmount ?: BigDecimal.ZERO,
                    remainQuantity = remainQuantity ?: BigDecimal.ZERO,
                    name = name,
                    vatValue = vatValue,
                    validEndTime = validEndTime,
                    documentId = documentId ?: 0L,
                    nomenclatureId = nomenclatureId ?: 0L,
                    vendorCode = vendorCode,
                    barcode = barcode,
                    unitCode = unitCode,
                    purchasePrice = purchasePrice ?: BigDecimal.ZERO,
                    sellingPrice = sellingPrice ?: BigDecimal.ZERO,
                    amount = amount ?: BigDecimal.ZERO,
                    currencyCode = currencyCode,
                    nomenclatureFeatures = nomenclatureFeatures ?: emptyList()
                )
            }

        /**
         * Copies every stored field, uuid included, into new PurchaseInvoiceItem objects in input
         * order for sendPurchaseInvoiceDocument.
         */
        @JvmStatic
        fun toPurchaseInvoiceItems( entities: List<PurchaseInvoiceItemEntity> ): ArrayList<PurchaseInvoiceItem> {
            val items = ArrayList<PurchaseInvoiceItem>()
            for ( entity in entities ) {
                items.add(
                    with( entity ) {
                        PurchaseInvoiceItem(
                            uuid = uuid,
                            quantity = quantity,
                            vatId = vatId,
                            vatAmount = vatAmount,
                            remainQuantity = remainQuantity,
                            name = name,
                            vatValue = vatValue,
                            validEndTime = validEndTime,
                            id = id,
                            documentId = documentId,
                            nomenclatureId = nomenclatureId,
                            vendorCode = vendorCode,
                            barcode = barcode,
                            unitCode = unitCode,
                            purchasePrice = purchasePrice,
                            sellingPrice = sellingPrice,
                            amount = amount,
                            currencyCode = currencyCode,
                            nomenclatureFeatures = nomenclatureFeatures
                        )
                    }
                )
            }
            return items
        }

        /**
         * Field-by-field copy without defaults; sendPurchaseOrder uses it to build the container
         * header.
         */
        @JvmStatic
        fun toPurchaseOrderDocument( entity: PurchaseOrderDocumentEntity ): PurchaseOrderDocument =
            with( entity ) {
                PurchaseOrderDocument(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    amount = amount,
                    visible = visible,
                    description = description,
                    created = created,
                    changed = changed
                )
            }

        /**
         * The id is passed without !!, so a server document keeps its own id as the row id.
         * syncPurchaseOrders depends on this when it links items to the document by that same id.
         * isSent is left for the caller to set.
         */
        @JvmStatic
        fun toPurchaseOrderDocumentEntity( document: PurchaseOrderDocument ): PurchaseOrderDocumentEntity =
            with( document ) {
                PurchaseOrderDocumentEntity(
                    id = id,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    documentNumber = documentNumber,
                    documentDate = documentDate,
                    status = status,
                    responsibleUserId = responsibleUserId,
                    responsiblePerson = responsiblePerson,
                    amount = amount,
                    visible = visible,
                    description = description,
                    created = created,
                    changed = changed
                )
            }

        /**
         * Copies each stored item into a PurchaseOrderItem in order; an empty list gives an empty
         * result.
         */
        @JvmStatic
        fun toPurchaseOrderItems(purchaseOrderItemEntities: List<PurchaseOrderItemEntity>): ArrayList<PurchaseOrderItem> {
            val purchaseOrderItems: ArrayList<PurchaseOrderItem> = ArrayList()
            purchaseOrderItemEntities.forEach { purchaseOrderItemEntity -> purchaseOrderItems.add(
                PurchaseOrderItem(
                    id = purchaseOrderItemEntity.id,
                    amount = purchaseOrderItemEntity.amount,
                    documentId = purchaseOrderItemEntity.documentId,
                    nomenclatureId = purchaseOrderItemEntity.nomenclatureId,
                    name = purchaseOrderItemEntity.name,
                    vendorCode = purchaseOrderItemEntity.vendorCode,
                    barcode = purchaseOrderItemEntity.barcode,
                    unitCode = purchaseOrderItemEntity.unitCode,
                    purchasePrice = purchaseOrderItemEntity.purchasePrice,
                    quantity = purchaseOrderItemEntity.quantity
                ))
            }
            return purchaseOrderItems
        }
    }



    // Creates or updates the displacement items for the given calretec and
    // stores the recalculated amount on the displacement document.
    suspend fun createOrUpdateDisplacementItem(displacementDocumentId: Long, calretec: CalretecDataWrapper, isReceiver: Boolean) {
        // In sender mode this running total becomes the document amount, one entry's cost being
        // added per pass.
        var displacementDocumentAmount = BigDecimal.ZERO
        // Read once before the loop. In receiver mode its stored amount is the base for the entry
        // costs, and the same object is written back at the end.
        val displacementDocument = displacementDocumentsDao.findById(displacementDocumentId)
        for (data in calretec.data.values) {
            // Throws NullPointerException when the selected good is not in the local calretec
            // table, so every entry must refer to a stored good.
            val nomenclature = calretecDao.findById(data.nomenclatureId)!!
            val item = displacementItemsDao.findByDocumentAndNomenclature(displacementDocumentId, nomenclature.id)
            // The nomenclature's purchase price wins over the entered price. For example, a good
            // with purchase price 12 entered at 15 is priced 12; with no purchase price it is
            // priced 15.
            val price = if (nomenclature.purchasePrice == null) data.price else nomenclature.purchasePrice
            // A new row takes a quantity of 1 when none was entered, and takes the nomenclature's
            // features from nomenclatureFeaturesDao. Its amount is zero when the nomenclature has
            // no purchase price, even though purchasePrice is filled from the entered price: an
            // entered price of 15 with no stored price gives purchasePrice 15 and amount 0.
            // acceptedQuantity and remainQuantity start as null.
            if (item == null) {
                displacementItemsDao.insert(
                    DisplacementItemEntity(
                        id = 0L,
                        documentId = displacementDocumentId,
                        nomenclatureId = nomenclature.id,
                        name = if (nomenclature.name == null) data.name else nomenclature.name,
                        vendorCode = nomenclature.vendorCode,
                        barcode = nomenclature.barcode,
                        unitCode = nomenclature.unitCode,
                        purchasePrice = price!!,
                        quantity = if (data.quantity == null) BigDecimal.ONE else data.quantity,
                        amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else MathUtils.multiply(
                            if (data.quantity == null) BigDecimal.ONE else data.quantity!!,
                            price
                        ),
                        nomenclatureFeatures = nomenclatureFeaturesDao.findByNomenclatureId(nomenclature.id)
                            .map { feature -> NomenclatureFeature(
                                nomenclatureId = feature.nomenclatureId,
                                featureId = feature.featureId,
                                featureValue = feature.value
                            )},
                        acceptedQuantity = null,
                        remainQuantity = null
                    )
                )
            } else if (isReceiver && data.quantity != null) {
                item.quantity = MathUtils.sum(item.quantity!!, data.quantity!!)
                // Only a receiver accumulates, and only when the entry carries a quantity. For
                // example, a stored quantity of 3 plus an entry of 2 at price 10 gives quantity 5,
                // and the amount grows by 20.
                item.amount = MathUtils.sum(item.amount ?: BigDecimal.ZERO, MathUtils.multiply(2, data.quantity!!, price!!))
                displacementItemsDao.update(item)
            } else if (!isReceiver && data.quantity != null) {
                // A sender replaces rather than adds: a stored quantity of 3 and an entry of 2 at
                // price 10 give quantity 2 and amount 20. In both modes, an entry without a
                // quantity leaves an existing row untouched.
                item.quantity = data.quantity!!
                item.amount = MathUtils.multiply(2, data.quantity!!, price!!)
                displacementItemsDao.update(item)
            }
            // A receiver adds the entry's cost to the stored document amount; otherwise the costs are summed up.
            displacementDocumentAmount = if (isReceiver) {
                MathUtils.sum(
                    displacementDocument!!.amount ?: BigDecimal.ZERO,
                    MathUtils.multiply(2, data.quantity!!, price!!)
                )
            } else {
                MathUtils.sum(displacementDocumentAmount, MathUtils.multiply(2, data.quantity!!, price!!))
            }
        }
        // The document total is written once, after all entries. The !! throws if no displacement
        // document has the given id, and by then the item rows have already been saved.
        displacementDocument!!.amount = displacementDocumentAmount
        displacementDocumentsDao.update(displacementDocument)
    }


    /**
     * Scanned goods go onto the supply document itself, outside any box or pallet: the same merge
     * as updateDocumentItems with no container row (relatedId null).
     */
    suspend fun createOrUpdateScannedItems(
        documentId: Long,
        dataWrapper: CalretecDataWrapper,
        accumulateCalretec: Boolean
    ) {
        // Throws if no document has this id.
        updateDocumentItems(null, getDocument(documentId)!!, dataWrapper, accumulateCalretec)
    }


    /**
     * Merges the selected goods into the item list held inside the DocumentEntity and saves the
     * whole document once at the end. Rows are told apart by nomenclatureId together with
     * relatedId, so the same good can have one row per box or pallet and one outside them.
     */
    suspend fun updateDocumentItems(
        relatedId: Long?,
        doc: DocumentEntity,
        dataWrapper: CalretecDataWrapper,
        accumulateCalretec: Boolean
    ) {
        // The map key of each entry is ignored. The next temporalId is recomputed per entry from
        // the current list, and that step throws if any item has a null temporalId.
        dataWrapper.data.forEach { (_, selectedNomenclature) ->
            val startTemporalId = doc.items!!.map { it.temporalId!! }.maxOrNull() ?: 0L

            // A row matches only when both nomenclatureId and relatedId are equal, so a null
            // relatedId matches only rows that sit outside any container.
            val existingItemIndex =
                doc.items!!.indexOfFirst { it.nomenclatureId == selectedNomenclature.nomenclatureId && it.relatedId == relatedId }

            val existingItem = if (existingItemIndex != -1) {
                doc.items!![existingItemIndex]
            } else {
                null
            }

            // A new item is typed DISPLACEMENT and copies both trade objects from the document.
            // Its temporalId is one above the largest in the list: with items numbered 4 and 7,
            // the first new item gets 8 and a second new one in the same call gets 9. The cast
            // below requires doc.items to be a mutable list at runtime.
            if (existingItem == null) {
                val documentItem = DocumentItem(
                    documentId = doc.id,
                    nomenclatureId = selectedNomenclature.nomenclatureId,
                    quantity = selectedNomenclature.quantity,
                    type = DocumentType.DISPLACEMENT,
                    relatedId = relatedId,
                    tradeObjectId = doc.tradeObjectId,
                    receiverTradeObjectId = doc.receiverTradeObjectId,
                    price = selectedNomenclature.price,
                    purchasePrice = selectedNomenclature.purchasePrice,
                    nomenclatureName = selectedNomenclature.name,
                    name = selectedNomenclature.name,
                    temporalId = startTemporalId + 1L
                )

                (doc.items as MutableList<DocumentItem>).add(documentItem)
            } else {
                // Accumulating adds the entered quantity to the stored one, so 3 plus 2 gives 5;
                // replacing sets the row to 2. Both paths force the entered quantity with !!, so
                // an entry without a quantity throws when its good already has a row, while a new
                // row accepts a null quantity.
                if (accumulateCalretec) {
                    existingItem.quantity =
                        MathUtils.sum(existingItem.quantity!!, selectedNomenclature.quantity!!)
                    (doc.items as MutableList<DocumentItem>)[existingItemIndex] = existingItem
                } else {
                    existingItem.quantity = selectedNomenclature.quantity!!
                    (doc.items as MutableList<DocumentItem>)[existingItemIndex] = existingItem
                }
            }
        }

        // Runs only after every entry has been merged; if an entry throws, nothing is saved.
        saveDocument(doc)
    }


    /**
     * Returns the id produced by the insert for a new document, or the given id after updating an
     * existing one. A new document starts as a visible DRAFT with zero amount and the current user
     * as responsible person.
     */
    suspend fun createOrUpdateInventoryDocument(
        id: Long?,
        wrapper: InventoryDocumentWrapper,
        context: UserContext
    ): Long? {
        if (wrapper.create) {
            // Uses the context argument rather than the userContext property. currentOrganization,
            // currentTradeOject and documentDate are forced with !!, so a null in any of them
            // throws before the insert.
            val doc = InventoryDocumentEntity(
                organizationId = context.currentOrganization!!,
                tradeObjectId = context.currentTradeOject!!,
                documentNumber = wrapper.documentNumber.toString(),
                documentDate = wrapper.documentDate!!,
                responsibleUserId = context.userId,
                responsiblePerson = context.shortFio(),
                amount = BigDecimal.ZERO,
                id = 0L,
                status = InventoryDocumentStatus.DRAFT,
                visible = true,
                description = null,
                created = null,
                changed = null
            )

            return inventoryDocumentsDao.insertDocument(doc)
        } else {
            // The update path needs a non-null id that belongs to a stored document. Only the
            // number and the date change; description, status and amount are kept.
            val doc = inventoryDocumentsDao.getDocumentById(id!!)!!.copy(documentNumber = wrapper.documentNumber.toString())
            doc.documentDate = wrapper.documentDate!!

            inventoryDocumentsDao.updateDocument(doc)

            return id
        }
    }



    // Creates or updates the inventory items of one inventory document from the entered
    // calretec and then recalculates the document amount.
    suspend fun createOrUpdateInventoryItem(
        inventoryDocumentId: Long,
        calretecDataWrapper: CalretecDataWrapper,
        calculateIntoExisting: Boolean
    ) {
        // Running document total for replace mode; only entries that carry both a quantity and a
        // purchase price add to it.
        var amount = ZERO
        // Read once. Its stored amount is the base in calculateIntoExisting mode, and it is
        // written back after the loop.
        val inventoryDocument = inventoryDocumentsDao.getDocumentById(inventoryDocumentId)
        for (dataElement in calretecDataWrapper.data) {
            val nomenclatureData = dataElement.value
            // Throws when the good is not stored locally.
            val nomenclature = calretecDao.findById(nomenclatureData.nomenclatureId)!!
            val inventoryItem = inventoryItemsDao.getItemByDocumentAndNomenclature(inventoryDocumentId, nomenclature.id)

            // Quantity and purchase price come from the entry, not from the nomenclature. Existing
            // rows and the document total use these values, while new rows take their price from
            // the nomenclature.
            val quantity = nomenclatureData.quantity
            val price = nomenclatureData.purchasePrice

            if (inventoryItem != null) {
                // An existing item is left untouched unless a quantity was entered; with no purchase
                // price its amount grows by nothing.
                if (quantity == null) continue

                // When adding, a stored quantity of 4 and amount of 40 with an entry of 1 at price
                // 10 become 5 and 50; when replacing they become 1 and 10. An entry without a
                // purchase price multiplies by zero.
                if (calculateIntoExisting) {
                    inventoryItem.quantity = sum(inventoryItem.quantity!!, quantity)
                    inventoryItem.amount = sum(inventoryItem.amount!!, multiply(2, quantity, price ?: ZERO))
                } else {
                    inventoryItem.quantity = quantity
                    inventoryItem.amount = multiply(2, quantity, price ?: ZERO)
                }
                inventoryItemsDao.updateItem(inventoryItem)
            } else {
                // A new row falls back to a quantity of 1, and to the entered name when the
                // nomenclature has none. Its amount is the nomenclature price times the quantity,
                // so 3 at 8 gives 24; with no purchase price on the nomenclature the amount is
                // zero. isWeight comes from the nomenclature's weighted flag.
                val newItem = InventoryItemEntity(
                    id = 0L,
                    name = nomenclature.name ?:  nomenclatureData.name,
                    purchasePrice = nomenclature.purchasePrice ?: ZERO,
                    amount = if (nomenclature.purchasePrice == null) ZERO else multiply(quantity ?: ONE , nomenclature.purchasePrice!!),
                    quantity = quantity ?: ONE,
                    documentId = inventoryDocumentId,
                    vendorCode = nomenclature.vendorCode,
                    nomenclatureId = nomenclature.id,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    isWeight = nomenclature.weighted
                )

                inventoryItemsDao.insertItem(newItem)
            }

            // An entry missing either a quantity or a price leaves the total as it is.
            if (quantity != null && price != null) {
                amount = if (calculateIntoExisting) {
                    sum(inventoryDocument!!.amount ?: ZERO, multiply(2, quantity, price))
                } else {
                    sum(amount, multiply(2, quantity, price))
                }
            }
        }

        // Throws if no inventory document has the id; by then all item changes have already been
        // saved.
        inventoryDocument!!.amount = amount

        inventoryDocumentsDao.updateDocument(inventoryDocument)
    }



    /**
     * Adds or updates purchase order rows from the selected goods and rewrites the order amount.
     * addTogether decides whether entered values are added to a stored row or replace it.
     */
    suspend fun createOrUpdateOrderItem(
        purchaseOrderId: Long,
        data: CalretecDataWrapper,
        addTogether: Boolean
    ) {
        var purchaseOrderAmount = BigDecimal.ZERO
        val order = purchaseOrderDocumentsDao.getById(purchaseOrderId)
        data.data.forEach { (_, nomenclatureData) ->
            val nomenclature = calretecDao.findById(nomenclatureData.nomenclatureId)
            // An existing row and the order total change only when the entry carries both a
            // quantity and a purchase price.
            var canUpdd = false
            var itemForUpdate =
                purchaseOrderItemsDao.getByOrderAndNomenclature(purchaseOrderId, nomenclature!!.id)
            if (nomenclatureData.quantity != null && nomenclatureData.purchasePrice != null) canUpdd =
                true
            // A new row is inserted whatever canUpdd is. It takes the nomenclature's purchase
            // price, a quantity of 1 when none was entered, and an empty name when neither the
            // nomenclature nor the entry has one. With purchase price 12 and no quantity, the row
            // holds quantity 1 and amount 12; with no purchase price its amount is zero.
            if (itemForUpdate == null) {
                val newItem = PurchaseOrderItemEntity(
                    id = 0L,
                    documentId = purchaseOrderId,
                    nomenclatureId = nomenclature.id,
                    name = nomenclature.name ?: nomenclatureData.name ?: "",
                    vendorCode = nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    purchasePrice = nomenclature.purchasePrice ?: BigDecimal.ZERO,
                    quantity = nomenclatureData.quantity ?: BigDecimal.ONE,
                    amount = nomenclature.purchasePrice?.run {
                        MathUtils.multiply(nomenclatureData.quantity ?: BigDecimal.ONE, this)
                    } ?: BigDecimal.ZERO,
                )
                purchaseOrderItemsDao.insert(newItem)
            } else {
                if (addTogether) {
                    if (canUpdd) {
                        itemForUpdate.quantity =
                            MathUtils.sum(itemForUpdate.quantity, nomenclatureData.quantity!!)
                        itemForUpdate.amount =
                            MathUtils.sum(itemForUpdate.amount, nomenclatureData.purchasePrice!!)
                        purchaseOrderItemsDao.update(itemForUpdate)
                    }
                } else {
                    // Replacing: an entry of 2 at purchase price 10 sets quantity 2 and amount 20.
                    if (canUpdd) {
                        itemForUpdate.run {
                            quantity = nomenclatureData.quantity!!
                            amount =
                                MathUtils.multiply(2, quantity, nomenclatureData.purchasePrice!!)
                            purchaseOrderItemsDao.update(this)
                        }
                    }
                }
            }
            // Entries without both values leave the running total unchanged. With addTogether the
            // base is the stored order amount; otherwise it is the sum built in this loop.
            if (canUpdd) {
                purchaseOrderAmount = MathUtils.sum(
                    if (addTogether) order!!.amount else purchaseOrderAmount,
                    MathUtils.multiply(
                        2,
                        nomenclatureData.quantity!!,
                        nomenclatureData.purchasePrice!!
                    )
                )
            }
        }
        // Throws if the order does not exist; the amount is saved once, after all rows.
        order!!.amount = purchaseOrderAmount
        purchaseOrderDocumentsDao.update(order)
    }



    suspend fun createOrUpdatePurchaseInvoiceDocument(id: Long?, wrapper: PurchaseInvoiceDocumentWrapper, context: UserContext) : Long {
        // A new document is inserted with an empty item list; an existing one is loaded by id and updated.
        if (wrapper.create) {
            // The new invoice is a DRAFT with zero purchase and selling amounts and empty related
            // documents. It gets a contractor id only when the wrapper has a contractor.
            // Organization, trade object and date are forced with !!.
            val entity = PurchaseInvoiceEntity(
                organizationId = context.currentOrganization!!,
                tradeObjectId = context.currentTradeOject!!,
                documentDate = wrapper.documentDate!!,
                contractorId = wrapper.contractor?.id,
                responsiblePerson = context.shortFio(),
                documentNumber = wrapper.documentNumber.toString(),
                relatedDocuments = ArrayList(),
                id = 0L,
                status = PurchaseInvoiceDocumentStatus.DRAFT,
                description = null,
                acceptedWithDifference = false,
                purchaseAmount = BigDecimal.ZERO,
                sellingAmount = BigDecimal.ZERO,
                automatically = false
            )
            // Returns the id produced by the insert.
            return purchaseInvoicesDao.insert(entity)
        }

        // Updating needs a non-null id that matches a stored invoice; a null id or missing row
        // throws NullPointerException.
        // Only number, date and contractor change; stored items stay as they were.
        val entity = purchaseInvoicesDao.getById(id!!)!!.copy(documentNumber = wrapper.documentNumber.toString())
        entity.documentDate = wrapper.documentDate!!
        // A wrapper without a contractor clears the stored contractor id.
        entity.contractorId = wrapper.contractor?.id
        purchaseInvoicesDao.update(entity)
        return id
    }




    /**
     * Scanned goods go into the purchase invoice: with add, each entry's quantity is added to the
     * stored row and to the stored totals, as for a purchase order; otherwise it replaces them.
     */
    suspend fun updatePurchaseInvoiceItems(documentId: Long, wrapper: CalretecDataWrapper, add: Boolean) =
        createOrUpdatePurchaseInvoiceItem(documentId, wrapper, add)


    // Creates or updates the purchase invoice items for the given nomenclature data and
    // recalculates the purchase and selling totals of the invoice.
    suspend fun createOrUpdatePurchaseInvoiceItem(purchaseInvoiceId: Long,
                                                  calretecDataWrapper: CalretecDataWrapper,
                                                  isPurchaseOrder: Boolean) {
        // Running totals for replace mode, written onto the invoice after the loop.
        var purchaseAmount = BigDecimal.ZERO
        var sellingAmount = BigDecimal.ZERO
        val purchaseInvoice = purchaseInvoicesDao.getById(purchaseInvoiceId)
        for (item in calretecDataWrapper.data) {
            val itemData = item.value
            // Only a new row uses this default of 1. Existing rows read itemData.quantity directly
            // and are skipped when it is null.
            val quantity = itemData.quantity ?: BigDecimal.ONE
            val nomenclature = calretecDao.findById(itemData.nomenclatureId)
            // Throws when the good is not stored locally.
            var entityItem = purchaseInvoiceItemsDao.findByDocumentAndNomenclature(purchaseInvoiceId, nomenclature!!.id)

            if (entityItem == null) {
                val purchasePrice = nomenclature.purchasePrice ?: BigDecimal.ZERO
                // VAT is the purchase price divided by 120 and multiplied by vatValue. For
                // example, price 240 with vatValue 20 gives 2 times 20, that is 40. Without a
                // purchase price or a vatValue the result is null, and the row stores zero.
                val vatTotal = if (nomenclature.purchasePrice != null && nomenclature.vatValue != null) MathUtils.multiply(
                    MathUtils.divide(2, nomenclature.purchasePrice!!, BigDecimal.valueOf(120))!!,
                    nomenclature.vatValue!!) else null
                // The amount is quantity times the nomenclature price. A good without a purchase
                // price gets amount zero even when a quantity was entered.
                val totalAmount = if (nomenclature.purchasePrice != null) MathUtils.multiply(quantity, purchasePrice) else BigDecimal.ZERO
                // Each new row gets a fresh random UUID and a remainQuantity equal to its
                // quantity. An empty vendor code is stored as null, unitCode is stored in its
                // string form, and sellingPrice comes from the entered price, or zero when there
                // is none.
                entityItem = PurchaseInvoiceItemEntity(
                    id = 0L,
                    uuid = UUID.randomUUID().toString(),
                    quantity = quantity,
                    vatId = null,
                    vatAmount = vatTotal ?: BigDecimal.ZERO,
                    remainQuantity = quantity,
                    name = nomenclature.name ?: itemData.name,
                    vatValue = nomenclature.vatValue?.toLong(),
                    validEndTime = nomenclature.expirationDate,
                    documentId = purchaseInvoiceId,
                    nomenclatureId = nomenclature.id,
                    vendorCode = if (nomenclature.vendorCode.isNullOrEmpty()) null else nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode?.toString(),
                    purchasePrice = purchasePrice,
                    sellingPrice = itemData.price ?: BigDecimal.ZERO,
                    amount = totalAmount,
                    currencyCode = null,
                    nomenclatureFeatures = nomenclatureFeaturesDao.findByNomenclatureId(nomenclature.id).map {
                        NomenclatureFeature(null, it.nomenclatureId, it.featureId, it.value)
                    }
                )
                purchaseInvoiceItemsDao.insert(entityItem)
            } else if (isPurchaseOrder) {
                // For purchase orders (and scans), the quantity and amount are added to the
                // existing row instead of replacing it; a good with no purchase price adds nothing
                // to the amount, as for a new row.
                if (itemData.quantity != null) {
                    entityItem.quantity = MathUtils.sum(entityItem.quantity, itemData.quantity!!)
                    entityItem.amount = MathUtils.sum(entityItem.amount ?: BigDecimal.ZERO,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice ?: BigDecimal.ZERO))
                    purchaseInvoiceItemsDao.update(entityItem)
                }
            } else {
                // Replace mode changes a stored row only when both a quantity and a purchase price
                // are present: 2 at 10 gives quantity 2 and amount 20.
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    entityItem.quantity = itemData.quantity!!
                    entityItem.amount = MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!)
                    purchaseInvoiceItemsDao.update(entityItem)
                }
            }
            if (isPurchaseOrder) {
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    purchaseAmount = MathUtils.sum(purchaseInvoice!!.purchaseAmount
                            ?: BigDecimal.ZERO,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!))
                }
                // The selling total forces both itemData.quantity and itemData.price, so an entry
                // missing either throws NullPointerException. By that point its row is already
                // written, but the invoice totals are not.
                sellingAmount = MathUtils.sum(purchaseInvoice!!.sellingAmount
                        ?: BigDecimal.ZERO, MathUtils.multiply(2, itemData.quantity!!, itemData.price!!))
            } else {
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    purchaseAmount = MathUtils.sum(purchaseAmount,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!))
                }
                // Replace mode sums quantity times selling price over all entries of this call.
                sellingAmount = MathUtils.sum(sellingAmount,
                    MathUtils.multiply(2, itemData.quantity!!, itemData.price!!))
            }
        }
        // Throws if no invoice has the id; both totals are saved in one update.
        purchaseInvoice!!.purchaseAmount = purchaseAmount
        purchaseInvoice.sellingAmount = sellingAmount
        purchaseInvoicesDao.update(purchaseInvoice)
    }



    /**
     * Returns the id produced by the insert for a new supply, or the given id after updating the
     * stored one.
     */
    suspend fun createOrUpdateSupplyDocument(
        documentId: Long?,
        wrapper: SupplyDocumentWrapper,
        userContext: UserContext
    ): Long? {
        // The create branch passes DocumentEntity arguments by position, so their order must match
        // that constructor; moving a constructor parameter would shift the values without a
        // compile error when the types match. Organization and date are forced with !!.
        return if (wrapper.create) {
            // A supply is stored as a displacement document marked with the SUPPLY attribute
            documentsDao.insertDocument(
                DocumentEntity(
                    0L,
                    userContext.currentOrganization!!,
                    wrapper.tradeObjectIdFrom,
                    wrapper.tradeObjectIdTo,
                    userContext.userId,
                    userContext.shortFio(),
                    DocumentType.DISPLACEMENT,
                    wrapper.documentNumber.toString(),
                    wrapper.documentDate!!,
                    DocumentStatus.DRAFT,
                    null,
                    null,
                    null,
                    ArrayList(),
                    mutableListOf(
                        Attribute(
                            name = AttributeName.SUPPLY.name,
                            value = "true"
                        )
                    ),
                    ArrayList(),
                    ArrayList()
                )
            )
        } else {
            // The update path needs a stored document. Number, date and both trade objects are
            // rewritten on the header and copied onto every item, so the items follow the header's
            // sender and receiver after an edit. The SUPPLY attribute is not touched.
            val documentEntity = documentsDao.getDocumentById(documentId!!)!!
            documentsDao.updateDocument(
                documentEntity.apply {
                    this.documentNumber = wrapper.documentNumber.toString()
                    this.documentDate = wrapper.documentDate!!
                    this.tradeObjectId = wrapper.tradeObjectIdFrom
                    this.receiverTradeObjectId = wrapper.tradeObjectIdTo
                    this.items?.forEach { item ->
                        item.tradeObjectId = wrapper.tradeObjectIdFrom
                        item.receiverTradeObjectId = wrapper.tradeObjectIdTo
                    }
                }
            )

            documentId
        }
    }


    /**
     * Removes the header first and then its items. An Exception goes to LoginUtils.handleError
     * with onError; any other Throwable goes to handleError with the logger and true. Neither is
     * rethrown.
     */
    suspend fun deleteDisplacementDocument(id: Long, onError: (String) -> Unit) {
        try {
            displacementDocumentsDao.deleteById(id)
            displacementItemsDao.deleteByDocumentId(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            handleError(e, logger, true, onError)
        }
    }

    /**
     * Items are held inside the document row, so this single delete removes them too. Errors
     * follow the same two-branch handling as deleteDisplacementDocument.
     */
    suspend fun deleteDocument(id:Long, onError: (String) -> Unit){
        try {
            documentsDao.deleteDocumentById(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            handleError(e, logger, true, onError)
        }
    }

    /**
     * Same order and error handling as deleteDisplacementDocument: header first, then its items.
     */
    suspend fun deleteInventoryDocument(id: Long, onError: (String) -> Unit) {
        try {
            inventoryDocumentsDao.deleteDocument(id)
            inventoryItemsDao.deleteItemsByDocument(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            handleError(e, logger, true, onError)
        }
    }


    /**
     * Same pattern for purchase invoices: the header, then its rows by document id.
     */
    suspend fun deletePurchaseInvoiceDocument(id: Long, onError: (String) -> Unit) {
        try {
            purchaseInvoicesDao.deleteById(id)
            purchaseInvoiceItemsDao.deleteByDocument(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            handleError(e, logger, true, onError)
        }
    }



    /**
     * Deletes one row and rebuilds both invoice totals from the rows that remain. The purchase
     * total sums the stored row amounts, skipping nulls; the selling total sums selling price
     * times quantity. Rows with amounts 20 and 30, one selling 2 at 5 and one 3 at 4, give 50 and
     * 22. No rows left gives zeros, and a missing invoice means no update.
     */
    suspend fun deletePurchaseInvoiceItem(id: Long, documentId: Long) {
        purchaseInvoiceItemsDao.deleteById(id)

        // Recalculate the invoice totals from the remaining items
        val items = purchaseInvoiceItemsDao.getItemsByDocument(documentId)
        var purAmount = BigDecimal.ZERO
        var sellAmount = BigDecimal.ZERO
        items?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.amount?.let { purAmount = MathUtils.sum(purAmount, it) }
                    if (item.sellingPrice != null) {
                        sellAmount = MathUtils.sum(
                            sellAmount,
                            MathUtils.multiply(item.sellingPrice!!, item.quantity)
                        )
                    }
                }
            }
        }

        purchaseInvoicesDao.getById(documentId)?.let {
            it.purchaseAmount = purAmount
            it.sellingAmount = sellAmount
            purchaseInvoicesDao.update(it)
        }
    }


    /**
     * Sends the whole container under the organization given in crn and the id given in operUuid.
     * onSuccess runs only when the awaited call returns without throwing; errors reach onError as
     * in the delete methods.
     */
    suspend fun editPurchaseInvoice(
        crn: String,
        operUuid: Long,
        document: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            HttpUtils.safeApiCall {
                this.api.editPurchaseInvoice(
                    organizationUuid = crn,
                    id = operUuid,
                    body = document
                ).await()
            }

            onSuccess()
        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            handleError(ex, logger, true, onError)
        }
    }


    /**
     * Loads a displacement document from the server and stores only its items locally. Each
     * unnamed item is named from the local calretec table first and from the server's nomenclature
     * list second. Only Exception is caught here, so other Throwables reach the caller.
     */
    suspend fun getDisplacementDetailsRequest(
        operUuid: Long,
        crn: String,
        onError: (String) -> Unit,
    ) {
        try {
            val displacementDetails = HttpUtils.safeApiCall {
                this.api.getDisplacementDocument(
                    operUuid, crn
                ).await()
            }

            val doc = displacementDetails.data() as DocumentContainer<DisplacementDocument, DisplacementItem>

            val nomenclatureList = HttpUtils.safeApiCall {
                // Asks for the nomenclature of every item; an item without a nomenclatureId throws
                // before the request is made.
                this.api.nomenclatureByIdList(crn, doc.items.map { it.nomenclatureId!! })
            }

            val noms = nomenclatureList.data() as List<Nomenclature>
            val nomsMap = HashMap<Long, String>()
            for (n in noms) {
                // Both id and name are forced with !!, so one nameless entry in the reply stops
                // the method before any item is inserted.
                nomsMap[n.id!!] = n.name!!
            }

            for (i in doc.items) {
                if (i.name.isNullOrEmpty()) {
                    i.name = calretecDao.findById(i.nomenclatureId!!)?.name ?: nomsMap[i.nomenclatureId]
                }

                // Items are inserted one at a time, and each needs id, documentId and
                // nomenclatureId. A failure partway through leaves the earlier items stored.
                displacementItemsDao.insert(i.toDisplacementItemEntity())
            }
        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        }
    }



    /**
     * Read-only lookup; a database exception is reported through onFail and turned into a null
     * result rather than an empty list.
     */
    suspend fun getDisplacementDocuments(
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentsDao.findByOrganizationId(organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }


    /**
     * Same error handling as getDisplacementDocuments, searching by document number within the
     * organization.
     */
    suspend fun getDisplacementDocumentsWithQuery(
        organisationId: String,
        query: String,
        onFail: (failMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentsDao.searchByDocumentNumber(query, organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }


    /**
     * Fetches one document from the server, fills in missing item names, derives the header trade
     * objects from the items and writes the result with updateDocument. Failures go to onFail.
     */
    suspend fun getDocumentDetailsRequest(
        docId: Long,
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ) {
        try {
            val documentResult = HttpUtils.safeApiCall {
                api.loadDocumentDetails(docId, organisationId)
            }
            // getOrThrow turns a failed call into an exception, which the catch block then
            // handles.
            val document = documentResult.getOrThrow()

            // A document without items is not stored locally
            if (document.items.isNullOrEmpty()) {
                return
            }

            // Items without a nomenclature stay in the document but are neither looked up nor
            // named.
            val itemsWithNomenclature = document.items!!
                .filter { it.nomenclatureId != null }

            val nomenclatureIds = itemsWithNomenclature.map { it.nomenclatureId!! }

            if (nomenclatureIds.isNotEmpty()) {
                val nomenclatureResult = HttpUtils.safeApiCall {
                    api.loadCalretec(organisationId, nomenclatureIds)
                }
                val calretec = nomenclatureResult.getOrThrow().toMutableList()

                val nomenclatureNamesById = HashMap<Long, String>()

                // A reply entry with a null id or name throws and stops the whole update.
                calretec.forEach { nomenclature ->
                    nomenclatureNamesById[nomenclature.id!!] = nomenclature.name!!
                }

                val items = document.items

                // Fill missing item names from the local nomenclature, falling back to the loaded one
                items?.forEach { item ->
                    val nomenclatureId = item.nomenclatureId

                    if (!item.name.isNullOrEmpty() || nomenclatureId == null) {
                        return@forEach
                    }

                    val nomenclatureEntity = calretecDao.findById(nomenclatureId)
                    item.name = nomenclatureEntity?.name ?: nomenclatureNamesById[nomenclatureId]
                }

                document.items = items
            }

            val docEntity = document.toDocumentEntity()

            // A server document in any status other than DRAFT gets isSent and fromServer set; for
            // example, EXECUTED sets both, while a DRAFT keeps the entity defaults.
            if (docEntity.status != DocumentStatus.DRAFT) {
                docEntity.isSent = true
                docEntity.fromServer = true
            }

            // The header trade objects come from the first item that carries one. When no item
            // does, they become null and replace what the server header held.
            docEntity.tradeObjectId = docEntity.items
                ?.firstNotNullOfOrNull { it.tradeObjectId }

            docEntity.receiverTradeObjectId = docEntity.items
                ?.firstNotNullOfOrNull { it.receiverTradeObjectId }

            documentsDao.updateDocument(docEntity)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
        }
    }


    /**
     * Lists every stored document of the organization; a database exception gives null after
     * onFail.
     */
    suspend fun getDocuments(
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ): List<DocumentEntity>? {
        return try {
            documentsDao.getDocumentsByOrganization(organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }



    /**
     * Inventory documents are listed by trade object, whereas displacements and generic documents
     * are listed by organization. Errors give null.
     */
    suspend fun getInventoryDocuments(tradeObjectId: String, errorCallback: (String) -> Unit): List<InventoryDocumentEntity>? =
        try {
            inventoryDocumentsDao.getDocumentsByTradeObject(tradeObjectId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
            null
        }


    /**
     * Loads an inventory document from the server and stores only its items, after working out
     * each item's quantity and name. Failures go to errorCallback.
     */
    suspend fun getInventoryDetailsRequest(documentId: Long, agentId: String, errorCallback: (String) -> Unit) {
        try {
            val inventoryDetails: DocumentContainer<InventoryDocument, InventoryItem> =
                HttpUtils.executeRequest { api.inventoryDetails(documentId, agentId) }.data()
            // The names arrive as an id-to-name map. Both fields are forced with !!, and a
            // repeated id keeps the last name.
            val calretec = HttpUtils.executeRequest { api.nomenclatureList(agentId, inventoryDetails) }
                .data()
                .map { it.id!! to it.name!! }
                .toMap()

            for (item in inventoryDetails.items) {
                // Quantity: the variance, else amount / purchase price, else the actual balance
                item.quantity = item.variance ?: if (item.amount != null && item.amount != BigDecimal.ZERO &&
                    item.purchasePrice != null && item.purchasePrice != BigDecimal.ZERO)
                    // With no variance, an amount of 30 and a purchase price of 12 give a quantity
                    // of 2.5. When either is null or zero the actual balance is used, and zero
                    // when that is null too.
                    MathUtils.divide(3, item.amount, item.purchasePrice ?: BigDecimal.ONE)!!
                else item.actualBalance ?: BigDecimal.ZERO
                if (item.name.isNullOrEmpty()) {
                    // Name priority: the server's own name, then the local calretec name, then the
                    // name from the list loaded above.
                    item.name = calretecDao.findById(item.nomenclatureId!!)?.name ?: calretec[item.nomenclatureId]
                }
                // Every server item needs id, documentId and nomenclatureId for this conversion.
                inventoryItemsDao.insertItem(toInventoryItemEntity(item))
            }
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
        }
    }


    /**
     * Searches documents by number within the given organization; errors give null after
     * errorCallback.
     */
    suspend fun getDocumentsWithQuery(query: String, agentId: String, errorCallback: (String) -> Unit): List<DocumentEntity>? =
        try {
            documentsDao.searchDocumentsByNumber(agentId, query)
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
            null
        }



    /**
     * Обновление документа:
     * - Подтягивание имен по nomenclatureId
     * - Обновление параметров tradeObjectId и receiverTradeObjectId
     */
    suspend fun getLocalDocumentDetailsRequest(
        token: String,
        documentEntity: DocumentEntity,
        onError: (String) -> Unit
    ) {
        if (documentEntity == null) return
        try {
            val nomenclatureNameMutableList = mutableListOf<DocumentItem>()
            // Returns without saving when items is null (since null != false) or empty; in that
            // case the trade objects are not recomputed either.
            if (documentEntity.items?.isEmpty() != false) return
            // Only items with a nomenclatureId are looked up; the others keep their names.
            val nomenclatureIdsMutableList = documentEntity.items!!.mapNotNull { it.nomenclatureId }
            if (nomenclatureIdsMutableList.isNotEmpty()) {
                val retrofitResponse = HttpUtils.safeApiCall {
                    api.nomenclatureByIdList(token, nomenclatureIdsMutableList)
                }
                // A reply entry with a null id or name throws, and the document is then not saved.
                val localNomenclatureNames = retrofitResponse.body().map { it.id!! to it.name!! }.toMap()
                val documentItems = documentEntity.items
                documentItems?.forEach { documentItem ->
                    if (documentItem.name.isNullOrEmpty() && documentItem.nomenclatureId != null) {
                        val nomenclatureId = documentItem.nomenclatureId!!
                        // The local calretec name comes first, then the server's name. Items that
                        // already have a name are left as they are.
                        documentItem.name = calretecDao.findById(nomenclatureId)?.name ?: localNomenclatureNames[nomenclatureId]
                    }
                }
                documentEntity.items = documentItems

            }
            // Takes the first non-null trade object among the items, or null if none has one, as
            // getDocumentDetailsRequest does.
            documentEntity.tradeObjectId = documentEntity.items?.find { it.tradeObjectId != null }?.tradeObjectId
            documentEntity.receiverTradeObjectId = documentEntity.items?.find { it.receiverTradeObjectId != null }?.receiverTradeObjectId
            //TODO: Нужно сделать обработку ответа
            documentsDao.updateDocument(documentEntity)
        } catch (e: Exception) {
            // Any Exception, including one raised by the update, reaches onError through
            // handleException.
            e.handleException(onError)
        }
    }


    /**
     * Loads one purchase invoice from the server and replaces the local invoice rows with its
     * items; the invoice header itself is not stored.
     */
    suspend fun getPurchaseInvoiceDocument(documentId: Long, token: String, onError: (String) -> Unit) {
        try {
            val retrofitResponse = HttpUtils.safeApiCall {
                api.getPurchaseInvoiceDocument(documentId, token)
            }
            val container = retrofitResponse.body()
            val response = HttpUtils.safeApiCall {
                api.getNomenclatureList(token, containers = listOf(container))
            }
            // Names are mapped from id to name, with both fields forced.
            val localNomenclatureNames = response.body().map { it.id!! to it.name!! }.toMap()
            // Локальные позиции приходной накладной заменяются позициями полученного документа
            purchaseInvoiceItemsDao.deleteAll()
            // Runs after deleteAll, which is called without a document id. Each item gets a new
            // random UUID before conversion, and the converter turns missing ids and amounts into
            // zeros.
            container.items.forEach { item ->
                if (item.name.isNullOrEmpty()) {
                    item.name = calretecDao.findById(item.nomenclatureId!!)?.name ?: localNomenclatureNames[item.nomenclatureId]
                }
                item.uuid = UUID.randomUUID().toString()
                purchaseInvoiceItemsDao.insert(item.toPurchaseInvoiceItemEntity())
            }
        } catch (e: Exception) {
            e.handleException(onError)
        }
    }



    /**
     * Builds a domain copy marked EXECUTED, accepts every item in full by copying quantity into
     * acceptedQuantity, and sends them. The stored row changes only through the server's returned
     * header, which is saved with isSent set. The local item rows are not rewritten with the
     * accepted quantities.
     */
    suspend fun acceptDisplacementDocument(documentId: Long, organizationId: String, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            val displacementDocument = toDisplacementDocument(displacementDocumentsDao.findById(documentId)!!)
            displacementDocument.status = DisplacementDocumentStatus.EXECUTED
            val displacementItems = toDisplacementItems(displacementItemsDao.findByDocumentId(documentId)!!)
            displacementItems.forEach { it.acceptedQuantity = it.quantity }
            val httpResult = HttpUtils.safeApiCall { api.acceptDisplacementDocument(DocumentContainer(displacementDocument, items = displacementItems)) }
            val displacementDocumentResult = httpResult.body()
            // The reply's document is cast to DisplacementDocument and needs a non-null id for the
            // conversion.
            val displacementDocumentEntity = toDisplacementDocumentEntity(displacementDocumentResult.document as DisplacementDocument)
            displacementDocumentEntity.isSent = true
            displacementDocumentsDao.update(displacementDocumentEntity)
            onSuccess()

        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            handleError(ex, logger, true, onError)
        }
    }


    /**
     * Searches invoices by number within the date range and the extra filter; errors give null
     * after onError.
     */
    suspend fun getPurchaseInvoicesWithDateAndQueryFilter(query: String, startDate: Long, endDate: Long, queryFilter: String, onError: (message: String) -> Unit): List<PurchaseInvoiceEntity>? {
        return try {
            purchaseInvoicesDao.findByDocumentNumberAndDateRange(query, startDate, endDate, queryFilter)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
            null
        }
    }


    /**
     * Sends the stored document as EXECUTED with tradeObjectId cleared, then saves the server's
     * reply over the local row with isSent set. The changes are made on the converted copy, so a
     * failed request leaves the stored row as it was.
     */
    suspend fun acceptDocument(documentId: Long, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            val document = toDocument(getDocument(documentId)!!)
            document.status = DocumentStatus.EXECUTED
            document.tradeObjectId = null
            val httpResult = HttpUtils.safeApiCall { api.acceptDocumentResponse(document) }
            val documentResult = httpResult.body()
            val documentEntity = toDocumentEntity(documentResult)
            documentEntity.isSent = true
            saveDocument(documentEntity)
            onSuccess()

        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            handleError(ex, logger, true, onError)
        }
    }


    /**
     * Lists invoices within the date range for the given query; errors give null after onError.
     */
    suspend fun getPurchaseInvoicesWithDateFilter(startDate: Long, endDate: Long, query: String, onError: (message: String) -> Unit): List<PurchaseInvoiceEntity>? {
        return try {
            purchaseInvoicesDao.findByTradeObjectAndDateRange(startDate, endDate, query)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
            null
        }
    }



    /**
     * Sets the description on the stored purchase order in place; throws if the order does not
     * exist.
     */
    suspend fun addComment(id: Long, description: String) {
        val entity = purchaseOrderDocumentsDao.getById(id)!!
        entity.apply {
            this.description = description
        }
        purchaseOrderDocumentsDao.update(entity)
    }


    /**
     * Errors are not thrown to the caller: the message goes to onError and the result is null.
     */
    suspend fun getPurchaseOrders(tradeObjectId: String , onError:(String)->Unit): List<PurchaseOrderDocumentEntity>? =
        try {
            purchaseOrderDocumentsDao.getByTradeObject(tradeObjectId)
        } catch (ex: java.lang.Exception) {
            onError(ex.message!!)
            null
        }



    /**
     * Changes a copy of the stored document rather than the stored object itself; throws when the
     * document is missing.
     */
    suspend fun addDisplacementComment(id: Long, description: String) {
        val entity = displacementDocumentsDao.findById(id)!!.copy(description = description)
        displacementDocumentsDao.update(entity)
    }


    suspend fun getUnrelatedUpdList(
        e: (String) -> Unit
    ): List<EdiDocument<EdiUniversalTransferDocumentContent>>? {
        return try {
            // The request covers the period from DateUtils.getStartOfDayDaysAgo(14) up to
            // DateUtils.getEndOfTheDay(), for the organization in userContext, which must be set.
            HttpUtils.safeApiCall {
                api.getUnrelatedUpdList(
                    userContext.currentOrganization!!,
                    DateUtils.getStartOfDayDaysAgo(14).timeInMillis,
                    DateUtils.getEndOfTheDay()
                ).await()
            }.data()
        } catch (ex: java.lang.Exception) {
            // Any exception is passed to e through LoginUtils.handleError, and null is returned
            // instead.
            LoginUtils.handleError(ex, e)
            null
        }
    }


    suspend fun addDocumentComment(id: Long, note: String) {
        // Throws if getDocument finds nothing, so nothing is saved then.
        getDocument(id)!!.apply { this.note = note }.also { saveDocument(it) }
    }



    /**
     * Marks the document SENT, then creates it on the server when it exists only locally, or
     * updates it there when it came from the server. The status and isSent are written to the
     * database only after the request returns, so a failure leaves the stored row unchanged.
     */
    suspend fun sendDisplacementDocument(
        documentId: Long, description: String,
        onSuccess: () -> Unit, onError: (message: String) -> Unit
    ) {
        try {
            val docEntity = displacementDocumentsDao.findById(documentId)!!
            docEntity.status = DisplacementDocumentStatus.SENT
            val document = docEntity.toDisplacementDocument()
            val items = displacementItemsDao.findByDocumentId(documentId)!!.toDisplacementItems()
            var container: DocumentContainer<DisplacementDocument, DisplacementItem>?

            val response = if (!docEntity.fromServer) {
                // Clearing the document id, and every item's id and documentId, sends them as new
                // records; the stored row keeps its local id.
                document.id = null
                items.forEach {
                    it.documentId = null
                    it.id = null
                }
                HttpUtils.safeApiCall { sendDisplacementContainer(this@AccountingDocumentsRepository, description, document, items) }
            } else {
                // Documents that came from the server keep their ids and are updated on the
                // server.
                HttpUtils.safeApiCall { updateDisplacementDocumentContainer(document, description, items) }
            }
            container = response.data()
            docEntity.isSent = true
            displacementDocumentsDao.update(docEntity)
            onSuccess()
        } catch (e: Exception) {
            e.handleException(onError)
        } catch (t: Throwable) {
            t.handleThrowable(logger, true, onError)
        }
    }


    suspend fun addInventoryComment(documentId: Long, description: String) {
        val document = inventoryDocumentsDao.getDocumentById(documentId)!!.copy(description = description)
        inventoryDocumentsDao.updateDocument(document)
    }



    /**
     * Отправить документ на сервер
     */
    suspend fun sendDocument(id: Long, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            // Throws into the catch block when no document has the id.
            val documentEntity = getDocument(id)!!
            val documentToSend = documentEntity.toDocument()

            // The local row is removed before the request, and the server's reply is inserted as a
            // new row afterwards. deleteDocument reports its own failures to onError without
            // throwing, so the send continues even after a failed delete.
            deleteDocument(id) { onError(it) }

            // A document without history is sent as a new one
            if (documentToSend.histories.isNullOrEmpty()) {
                documentToSend.id = null
            }
            // The trade object is cleared before sending, as in acceptDocument.
            documentToSend.tradeObjectId = null

            val responseDocument: Document = HttpUtils.executeRequest {
                api.sendDocument(documentToSend)
            }.getOrThrow()
            // The reply needs a non-null id to be converted and stored.
            documentsDao.insertDocument(responseDocument.toDocumentEntity())
            onSuccess()
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            handleError(t, logger, true, onError)
        }
    }


    suspend fun addPurchaseInvoiceComment(invoiceId: Long, comment: String) {
        val invoiceEntity = purchaseInvoicesDao.getById(invoiceId)!!.copy(description = comment)
        purchaseInvoicesDao.update(invoiceEntity)
    }


    /**
     * Sends the stored inventory document and its items under inn, then marks the row isSent. Only
     * the header id is cleared; the items keep their local id and documentId. Both lookups throw
     * into the catch block when the document or its items are missing.
     */
    suspend fun sendInventoryDocument(id: Long, inn: String, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            val inventoryDocEntity = inventoryDocumentsDao.getDocumentById(id)!!
            val inventoryDoc = inventoryDocEntity.toInventoryDocument()

            inventoryDoc.id = null
            val inventoryDocItems = inventoryItemsDao.getItemsByDocument(id)!!.toInventoryItems()

            HttpUtils.executeRequest {
                api.sendInventoryDocument(inn, DocumentContainer(inventoryDoc, inventoryDocItems))
            }.getOrThrow()
            inventoryDocEntity.isSent = true
            inventoryDocumentsDao.updateDocument(inventoryDocEntity)
            onSuccess()
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            handleError(t, logger, true, onError)
        }
    }



/**
 * The stored invoice is marked isSent only after getOrThrow returns. The rows go out as stored,
 * with their uuid and ids, and a missing invoice or row list throws into the catch block.
 */
suspend fun sendPurchaseInvoiceDocument(
    documentId: Long,
    conditionalUrl: String,
    onSuccess: () -> Unit,
    onError: (errorMessage: String) -> Unit,
) {
    try {
        val purchaseInvoiceEntity = purchaseInvoicesDao.getById(documentId)!!
        val purchaseInvoice = purchaseInvoiceEntity.toPurchaseInvoice()
        val itemsEntities = purchaseInvoiceItemsDao.getItemsByDocument(documentId)!!
        val items = itemsEntities.toPurchaseInvoiceItems()
        // The local id is not sent to the server
        purchaseInvoice.id = null

        HttpUtils.safeApiCall {
            api.sendPurchaseInvoice(
                DocumentContainer(purchaseInvoice, items),
                conditionalUrl = conditionalUrl)
        }.getOrThrow()

        purchaseInvoiceEntity.isSent = true
        purchaseInvoicesDao.update(purchaseInvoiceEntity)
        onSuccess()
    } catch (e: Exception) {
        LoginUtils.handleError(e, onError)
    } catch (e: Throwable) {
        // Throwables other than Exception go to the LoginUtils.handleError overload, with the
        // logger and explicit set to true.
        LoginUtils.handleError(e, logger = logger, explicit = true, onError = onError)
    }
}


/**
 * Sends the order and its rows, then saves the server's document number on the local row together
 * with isSent. Unlike the other send methods, only Exception is caught, and its message goes
 * straight to onError.
 */
suspend fun sendPurchaseOrder(
    documentId: Long,
    conditionalUrl: String,
    onSuccess: () -> Unit,
    onError: (errorMessage: String) -> Unit,
) {
    try {
        val documentEntity = purchaseOrderDocumentsDao.getById(documentId)!!
        val document = toPurchaseOrderDocument(documentEntity)
        val itemsEntities = purchaseOrderItemsDao.getByOrder(documentId)!!
        val items = toPurchaseOrderItems(itemsEntities)
        val container = DocumentContainer(document, items)

        val createdOrder = HttpUtils.safeApiCall {
            api.sendPurchaseOrder(container, conditionalUrl)
        }.getOrThrow()

        documentEntity.apply {
            isSent = true
            // The number assigned by the server replaces the local one.
            documentNumber = createdOrder.document.documentNumber
        }
        purchaseOrderDocumentsDao.update(documentEntity)
        onSuccess()
    } catch (e: Exception) {
        onError(e.message!!)
    }
}



    // Reloads the displacement documents from the server, replaces the sent local copies
    // and returns the stored documents that belong to the current trade object.
    suspend fun syncDisplacementDocuments(
        organizationUuid: String,
        onError: (errMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            Calendar.getInstance().add(Calendar.MONTH, -1)
            val currentDate = Calendar.getInstance()
            val response = HttpUtils.safeApiCall {
                // The request carries the current date formatted by
                // DateMapper.CalendarToStringForRest.
                api.listDisplacementDocuments(organizationUuid, DateMapper.CalendarToStringForRest(currentDate))
            }
            val actualDocuments: List<DisplacementDocument> = response.body()

            // Sent documents are removed together with their items. Documents not yet sent stay,
            // so local drafts survive a sync.
            val oldDocuments: List<DisplacementDocumentEntity> = displacementDocumentsDao.getAll()
            for (oldDocument in oldDocuments) {
                if (oldDocument.isSent) {
                    displacementItemsDao.deleteByDocumentId(oldDocument.id)
                    displacementDocumentsDao.deleteById(oldDocument.id)
                }
            }

            // Every server document is stored with fromServer set. Those in any status but DRAFT
            // are also marked isSent, so the next sync replaces them; server drafts stay until
            // they are sent from here.
            for (actualDocument in actualDocuments) {
                val entity = toDisplacementDocumentEntity(actualDocument)
                if (entity.status != DisplacementDocumentStatus.DRAFT) {
                    entity.isSent = true
                }
                entity.fromServer = true
                displacementDocumentsDao.insert(entity)
            }
            // A DRAFT is kept when its sender is userContext.requiredToId(), and any other status
            // is kept when that id is its receiver. A null result from findByOrganizationId gives
            // null.
            displacementDocumentsDao.findByOrganizationId(organizationUuid)?.filter { entity ->
                if (entity.status == DisplacementDocumentStatus.DRAFT) {
                    entity.tradeObjectIdFrom == userContext.requiredToId()
                } else entity.tradeObjectIdTo == userContext.requiredToId()
            }
        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logger, true, onError)
            null
        }

    }


    /**
     * Runs the same delete-and-reload cycle as the overload above, with different rules. Server
     * headers are inserted without setting isSent or fromServer, and the result keeps any document
     * whose sender or receiver is the given tradeObjectId.
     */
    suspend fun syncDisplacementDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        try {
            val now = Calendar.getInstance()
            val despatchDate = now
            val receiptDate = now

            // Получаем накладные без конкретного склада
            val response = HttpUtils.safeApiCall {
                api.listDisplacementDocuments(organizationId, DateMapper.CalendarToStringForRest(despatchDate))
            }
            // A null data field counts as an empty list, so only the deletion of sent documents
            // takes effect.
            val headers = response.data.orEmpty()

            // Получаем все текущие документы в БД
            val allDocumentsInDb = displacementDocumentsDao.getAll()

            // Удаляем отправленные документы из БД
            allDocumentsInDb
                .filter { it.isSent }
                .forEach { document ->  displacementDocumentsDao.deleteById(document.id) }

            // Сохраняем новые документы в бд
            headers.map { it.toDisplacementDocumentEntity() }
                .forEach { displacementDocumentsDao.insert(it) }

            // Возвращаем документы, которые имеют отношение к текущему торговому объекту.
            val newDocuments = displacementDocumentsDao.findByOrganizationId(organizationId)
                .filter { it.tradeObjectIdFrom == tradeObjectId || it.tradeObjectIdTo == tradeObjectId }

            return newDocuments
        } catch (e: Exception) {
            // Both branches log the stack trace with the flag true and pass onError the message,
            // or toString() when there is no message. The method then returns null.
            logger.log("An error occurred while try sync displacement documents. ${e.stackTraceToString()}", true)
            onError(e.message ?: e.toString())
        } catch (t: Throwable) {
            onError(t.message ?: t.toString())
            logger.log("An error occurred while try sync displacement documents. ${t.stackTraceToString()}", true)
        }
        return null
    }


    /**
     * Loads inventories from two months ago up to now, drops local sent documents with their
     * items, and stores every returned document as sent, whatever its status. The result is the
     * stored list for tradeObjectId, or null after an error.
     */
    suspend fun syncInventoryDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String) -> Unit
    ): List<InventoryDocumentEntity>? {
        try {
            val dateFrom = Calendar.getInstance().apply {
                add(Calendar.MONTH, -2)
            }
            val dateTo = Calendar.getInstance()

            val response = HttpUtils.safeApiCall {
                api.listInventoryDocuments(organizationId, DateMapper.CalendarToStringForRest(dateFrom), DateMapper.CalendarToStringForRest(dateTo))
            }
            val inventories = response.data

            inventoryDocumentsDao.getAllDocuments().forEach {
                if (it.isSent) {
                    inventoryItemsDao.deleteItemsByDocument(it.id)
                    inventoryDocumentsDao.deleteDocument(it.id)
                }
            }
            inventories.forEach {
                inventoryDocumentsDao.insertDocument(it.toInventoryDocumentEntity().apply { isSent = true })
            }

            return inventoryDocumentsDao.getDocumentsByTradeObject(tradeObjectId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            handleError(t, logger, true, onError)
        }
        return null
    }


    /**
     * Deletes the local sent invoices, then stores only the server's DRAFT invoices, each marked
     * isSent. For example, if three invoices come back and one is a DRAFT, one row is inserted.
     * Nothing is returned, so callers read the list separately.
     */
    suspend fun syncPurchaseInvoices(
        organizationId: String,
        tradeObjectId: String,
        onError: (String) -> Unit
    ) {
        try {
            val response = HttpUtils.safeApiCall { api.purchaseInvoiceList(organizationId, tradeObjectId) }
            val invoices = response.data

            purchaseInvoicesDao.deleteSent()
            invoices.filter { it.status == PurchaseInvoiceDocumentStatus.DRAFT }
                .forEach {
                    val purchaseInvoiceEntity = it.toPurchaseInvoiceEntity().apply {
                        isSent = true
                    }
                    purchaseInvoicesDao.insert(purchaseInvoiceEntity)
                }
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            handleError(t, logger, true, onError)
        }
    }



    // Pulls the purchase orders of the last month from the server and stores them,
    // with their items, in the local database.
    suspend fun syncPurchaseOrders(
        tradeObject: String,
        organization: String,
        onError: ((String?) -> Unit)
    ): List<PurchaseOrderDocumentEntity>? {
        try {
            // The window runs from one month ago up to now.
            val calendarFrom = Calendar.getInstance()
            calendarFrom.add(Calendar.MONTH, -1)
            val calendarTo = Calendar.getInstance()
            val response =
                HttpUtils.safeApiCall {
                    api.listPurchaseOrdersContainers(
                        organization, DateMapper.CalendarToStringForRest(calendarFrom),
                        DateMapper.CalendarToStringForRest(calendarTo)
                    )
                }
            val purchaseOrders = response.data
            val pending = purchaseOrderDocumentsDao.getAll()
            // Local copies of sent orders are replaced by the server's ones below
            pending.forEach {
                if (it.isSent) {
                    purchaseOrderItemsDao.deleteByOrder(it.id)
                    purchaseOrderDocumentsDao.deleteById(it.id)
                }
            }
            purchaseOrders.forEach {
                val document = it.document
                // A container without a document is skipped together with its items.
                document ?: return@forEach
                val documentEntity = toPurchaseOrderDocumentEntity(document)
                documentEntity.isSent = true
                purchaseOrderDocumentsDao.insert(documentEntity)

                // Items are linked through the server document id kept on the entity, and each
                // item needs a non-null id of its own.
                it.items.forEach { item ->
                    item.documentId = documentEntity.id
                    val itemEntity = PurchaseOrderItemEntity(
                        item.id!!,
                        item.documentId,
                        item.nomenclatureId,
                        item.name,
                        item.vendorCode,
                        item.barcode,
                        item.unitCode,
                        item.purchasePrice,
                        item.quantity,
                        item.amount
                    )
                    purchaseOrderItemsDao.insert(itemEntity)
                }
            }
            // Returns the orders of the given trade object, local unsent ones included; errors go
            // to handleError, and the method then returns null.
            return purchaseOrderDocumentsDao.getByTradeObject(tradeObject)
        } catch (e: Exception) {
            handleError(e, onError)
        }
        return null
    }


    /**
     * Reloads generic documents for one trade object over the last month. It replaces local sent
     * documents of type DISPLACEMENT, supplies included, and returns the organization's stored
     * documents that concern the current trade object.
     */
    suspend fun syncSupplyDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String?) -> Unit
    ): List<DocumentEntity>? {
        try {
            val fromCal = Calendar.getInstance()
            fromCal.add(Calendar.MONTH, -1)
            val toCal = Calendar.getInstance()
            val listSupplyDocuments = HttpUtils.safeApiCall {
                api.listDocuments(
                    organizationId,
                    DateMapper.CalendarToStringForRest(fromCal),
                    DateMapper.CalendarToStringForRest(toCal),
                    listOf(tradeObjectId)
                )
            }
            val incomeDocuments = listSupplyDocuments.data
            val displacementDocumentEntities =
                documentsDao.getDocumentsByType(DocumentType.DISPLACEMENT)
            displacementDocumentEntities?.forEach {
                if (it.isSent) {
                    documentsDao.deleteDocumentById(it.id)
                }
            }
            // Each server document is stored with fromServer set, and marked isSent unless it is a
            // DRAFT.
            incomeDocuments.forEach {
                val entity = toDocumentEntity(it)
                if (entity.status != DocumentStatus.DRAFT) {
                    entity.isSent = true
                }
                entity.fromServer = true
                documentsDao.insertDocument(entity)
            }
            val documentEntities =
                documentsDao.getDocumentsByOrganization(organizationId)
            // Keep only documents that have an item addressed to the current trade object
            return documentEntities?.filter { docEntity ->
                docEntity.items!!.any {
                    // A document is kept when any of its items matches: for a DRAFT, the item's
                    // sender trade object; for any other status, the item's receiver. A document
                    // whose item list is null throws, and the whole sync then reports an error.
                    if (docEntity.status == DocumentStatus.DRAFT) {
                        it.tradeObjectId == userContext.requiredToId()
                    } else {
                        it.receiverTradeObjectId == userContext.requiredToId()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.handleException(onError)
        } catch (ex: Throwable) {
            ex.handleThrowable(logger, true, onError)
        }
        return null
    }


    /**
     * Sets a new quantity on one displacement row, or deletes the row at zero, then rebuilds the
     * document amount from all its rows. When no row matches, only the recalculation runs.
     */
    suspend fun updateOrDeleteDisplacementItem(
        documentId: Long,
        nomenclatureId: Long,
        quantity: BigDecimal
    ) {
        displacementItemsDao
            .findByDocumentAndNomenclature(
                documentId,
                nomenclatureId
            )?.let {
                // The test uses BigDecimal equals, which also compares scale, so 0 deletes while
                // 0.00 is stored as a quantity.
                if (quantity == BigDecimal.ZERO) {
                    displacementItemsDao.deleteById(it.id)
                } else {
                    it.quantity = quantity
                    // Without a purchase price the row's amount stays as it was; with price 10, a
                    // quantity of 3 gives 30.
                    it.purchasePrice?.let { purchasePrice ->
                        it.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                    displacementItemsDao.update(it)
                }
            }
        // Rows with a null amount are skipped: amounts 20, null and 30 give 50, and no rows gives
        // zero.
        var itemsSum = BigDecimal.ZERO
        val displacementItems = displacementItemsDao.findByDocumentId(documentId)
        if (!displacementItems.isNullOrEmpty()) {
            for (displacementItem in displacementItems) {
                displacementItem.amount?.let {
                    itemsSum = MathUtils.sum(
                        itemsSum,
                        it
                    )
                }
            }
        }
        displacementDocumentsDao.findById(documentId)?.let {
            it.amount = itemsSum
            displacementDocumentsDao.update(it)
        }
    }


    /**
     * Обновляет или удаляет позицию документа.
     * @param item Позиция документа, которая изменилась.
     * @param documentEntity Документ, в котором необходимо обновить позицию.
     * @param quantity Новое количество.
     * @return Изенённый документ (сохранённый).
     */
    suspend fun updateOrDeleteDocumentItem(
        item: DocumentItem,
        documentEntity: DocumentEntity,
        quantity: BigDecimal,
    ): DocumentEntity {
        val documentItems = documentEntity.items!!
        // Items are matched by temporalId, which updateDocumentItems gives each row, not by
        // nomenclature. When nothing matches, the document is saved unchanged.
        val itemIndex = documentItems.indexOfFirst { it.temporalId == item.temporalId }
        if (itemIndex != -1) {
            val foundItem = documentItems[itemIndex]
            // Zero removes the row from the list, and any other value replaces its quantity. The
            // casts need a mutable list at runtime.
            if (quantity == BigDecimal.ZERO) {
                (documentEntity.items as MutableList<DocumentItem>).removeAt(itemIndex)
            } else {
                foundItem.quantity = quantity
                (documentEntity.items as MutableList<DocumentItem>)[itemIndex] = foundItem
            }
        }
        saveDocument(documentEntity)
        return documentEntity
    }


    suspend fun updateOrDeleteInventoryItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        // Same shape as updateOrDeleteDisplacementItem, for inventory rows: zero deletes, and any
        // other value sets the quantity. The amount is recomputed only when a purchase price
        // exists.
        inventoryItemsDao.getItemByDocumentAndNomenclature(documentId, nomenclatureId)?.let { documentItem ->
            documentItem.id.let { documentItemId ->
                if (newQuantity == BigDecimal.ZERO) {
                    // delete
                    inventoryItemsDao.deleteItemById(documentItemId)
                } else {
                    // update
                    documentItem.apply {
                        quantity = newQuantity
                        // For example, quantity 4 at price 2.5 gives an amount of 10.
                        purchasePrice?.let { amount = MathUtils.multiply(2, newQuantity, it) }
                    }.let {
                        inventoryItemsDao.updateItem(it)
                    }
                }
            }
        }

        // update/set amount sum; a missing or empty item list gives zero
        (inventoryItemsDao.getItemsByDocument(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(BigDecimal.ZERO) { acc, item -> item.amount?.let { MathUtils.sum(acc, it) } ?: acc }
            ?: BigDecimal.ZERO)
            .let { itemsAmount ->
                inventoryDocumentsDao.getDocumentById(documentId)?.apply {
                    // The sum skips rows with a null amount, and the document is updated only if
                    // it exists.
                    amount = itemsAmount
                }?.let {
                    inventoryDocumentsDao.updateDocument(it)
                }
            }
    }


    suspend fun updateOrDeleteOrderItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        // Zero deletes the row. Otherwise the purchase price is used without a null check, so the
        // amount is recomputed on every update: 3 at 12 gives 36.
        purchaseOrderItemsDao.getByOrderAndNomenclature(documentId, nomenclatureId)?.let { documentItem ->
            documentItem.id.let { documentItemId ->
                if (newQuantity == BigDecimal.ZERO) {
                    // delete
                    purchaseOrderItemsDao.deleteById(documentItemId)
                } else {
                    // update
                    documentItem.apply {
                        quantity = newQuantity
                        amount = MathUtils.multiply(2, newQuantity, purchasePrice)
                    }.let {
                        purchaseOrderItemsDao.update(it)
                    }
                }
            }
        }

        // update/set sum value; a missing or empty item list gives zero
        (purchaseOrderItemsDao.getByOrder(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(BigDecimal.ZERO) { acc, item -> MathUtils.sum(acc, item.amount) }
            ?: BigDecimal.ZERO)
            .let { orderAmount ->
                purchaseOrderDocumentsDao.getById(documentId)?.apply {
                    // The order amount is the plain sum of all row amounts, and zero when the
                    // order has no rows.
                    amount = orderAmount
                }?.let {
                    purchaseOrderDocumentsDao.update(it)
                }
            }
    }


    suspend fun updatePurchaseInvoiceItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        val foundItem = purchaseInvoiceItemsDao.findByDocumentAndNomenclature(documentId, nomenclatureId)
        // the invoice is read once, even without an item, and is reused for the totals below
        val invoice = purchaseInvoicesDao.getById(documentId)
        // A zero quantity deletes the row only when the invoice exists and its isSent is false.
        // For a sent invoice, or a missing one, the row is kept with quantity zero.
        foundItem
            ?.let { createdItem ->
                createdItem.id.let { createdItemId ->
                    if (invoice?.isSent == false && newQuantity == BigDecimal.ZERO) {
                        // delete
                        purchaseInvoiceItemsDao.deleteById(createdItemId)
                    } else {
                        // update
                        createdItem.apply {
                            quantity = newQuantity
                            // The amount is recomputed only when a purchase price exists: 2 at 15
                            // gives 30.
                            purchasePrice?.let { amount = MathUtils.multiply(2, newQuantity, it) }
                        }.let {
                            purchaseInvoiceItemsDao.update(it)
                        }
                    }
                }
            }

        // update/set amount and sellingAmount sums; a missing or empty item list gives zeros
        (purchaseInvoiceItemsDao.getItemsByDocument(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(
                initial = Pair(BigDecimal.ZERO, BigDecimal.ZERO),
                operation = { acc, item ->
                    val purchaseAmount = item.amount?.let { MathUtils.sum(acc.first, it) } ?: acc.first
                    val sellingAmount = item.sellingPrice?.let { MathUtils.multiply(it, item.quantity) }?.let {
                        // Each row adds its amount to the purchase total and its selling price
                        // times quantity to the selling total; rows of 2 at selling price 5 and 3
                        // at selling price 4 give a selling total of 22.
                        MathUtils.sum(acc.second, it)
                    } ?: acc.second

                    Pair(purchaseAmount, sellingAmount)
                })
            ?: Pair(BigDecimal.ZERO, BigDecimal.ZERO))
            .let { (purchaseAmount, sellingAmount) ->
                invoice?.apply {
                    // Written through the invoice read at the start, so a missing invoice means no
                    // update.
                    this.purchaseAmount = purchaseAmount
                    this.sellingAmount = sellingAmount
                }?.let {
                    purchaseInvoicesDao.update(it)
                }
            }
    }


    /**
     * Asks the server to create a document from the given one, passing purchase through unchanged.
     * onSuccess runs only after getOrThrow returns, and an Exception goes to onError with its
     * message.
     */
    suspend fun createFromUpd(
        purchase: Boolean,
        document: EdiDocument<EdiUniversalTransferDocumentContent>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            HttpUtils.safeApiCall { api.createFromUpd(purchase, document) }.getOrThrow()
            onSuccess()
        } catch (e: Exception) {
            onError(e.message!!)
        }
    }


    /**
     * Inserts a new DRAFT displacement with empty related documents and no acceptance data, or
     * rewrites the number, date and both trade objects of a stored one. Its item rows are not
     * touched, unlike in createOrUpdateSupplyDocument.
     */
    suspend fun createOrUpdateDisplacementDocument(
        id: Long?,
        wrapper: DisplacementDocumentWrapper,
        context: UserContext
    ): Long {
        // New documents are inserted; otherwise the stored document is updated in place
        if (wrapper.create) {
            val tradeObjectFrom = wrapper.tradeObjectIdFrom
            val tradeObjectTo = wrapper.tradeObjectIdTo
            val organizationId = context.currentOrganization!!
            val authorName = context.shortFio()
            // The user id is stored as responsibleUserId.
            val documentCode = context.userId
            val documentNumber = wrapper.documentNumber.toString()
            val date = wrapper.documentDate!!
            val document = DisplacementDocumentEntity(
                organizationId = organizationId,
                tradeObjectIdFrom = tradeObjectFrom,
                tradeObjectIdTo = tradeObjectTo,
                documentNumber = documentNumber,
                documentDate = date,
                responsibleUserId = documentCode,
                responsiblePerson = authorName,
                relatedDocuments = ArrayList(),
                id = 0L,
                status = DisplacementDocumentStatus.DRAFT,
                description = null,
                acceptedUserId = null,
                acceptedPerson = null
            )
            return displacementDocumentsDao.insert(document)
        } else {
            // Throws if id is null or if no document has it.
            val document = displacementDocumentsDao.findById(id!!)!!

            document.documentNumber = wrapper.documentNumber.toString()
            document.documentDate = wrapper.documentDate!!

            document.tradeObjectIdFrom = wrapper.tradeObjectIdFrom
            document.tradeObjectIdTo = wrapper.tradeObjectIdTo

            displacementDocumentsDao.update(document)

            return id
        }
    }


    /**
     * Returns the stored rows of one purchase invoice as the DAO gives them.
     */
    suspend fun getPurchaseInvoiceItems(id: Long): List<PurchaseInvoiceItemEntity> {
        return purchaseInvoiceItemsDao.getItemsByDocument(id)
    }


    /**
     * Used by scanning, sending, accepting and commenting; callers that need a document force the
     * result with !!.
     */
    suspend fun getDocument(id: Long): DocumentEntity? {
        return documentsDao.getDocumentById(id)
    }


    /**
     * Every local change to a DocumentEntity in this class is written through here, so a change to
     * this method affects updateDocumentItems, updateOrDeleteDocumentItem, addDocumentComment and
     * acceptDocument together.
     */
    suspend fun saveDocument(document: DocumentEntity) {
        documentsDao.updateDocument(document)
    }
}


// Receiver forms of the companion converters, as the sync and send methods call them.
private fun DisplacementDocumentEntity.toDisplacementDocument() = AccountingDocumentsRepository.toDisplacementDocument(this)
private fun DisplacementDocument.toDisplacementDocumentEntity() = AccountingDocumentsRepository.toDisplacementDocumentEntity(this)
/**
 * getDisplacementDetailsRequest calls this for server items, so each must carry id, documentId and
 * nomenclatureId.
 */
private fun DisplacementItem.toDisplacementItemEntity() = AccountingDocumentsRepository.toDisplacementItemEntity(this)
private fun List<DisplacementItemEntity>.toDisplacementItems() = AccountingDocumentsRepository.toDisplacementItems(this)
private fun DocumentEntity.toDocument() = AccountingDocumentsRepository.toDocument(this)
private fun Document.toDocumentEntity() = AccountingDocumentsRepository.toDocumentEntity(this)
private fun InventoryDocumentEntity.toInventoryDocument() = AccountingDocumentsRepository.toInventoryDocument(this)
private fun InventoryDocument.toInventoryDocumentEntity() = AccountingDocumentsRepository.toInventoryDocumentEntity(this)
private fun List<InventoryItemEntity>.toInventoryItems() = AccountingDocumentsRepository.toInventoryItems(this)
private fun PurchaseInvoiceEntity.toPurchaseInvoice() = AccountingDocumentsRepository.toPurchaseInvoice(this)
private fun PurchaseInvoice.toPurchaseInvoiceEntity() = AccountingDocumentsRepository.toPurchaseInvoiceEntity(this)
/**
 * getPurchaseInvoiceDocument calls this after giving each item a new UUID; missing ids and amounts
 * become zeros here rather than errors.
 */
private fun PurchaseInvoiceItem.toPurchaseInvoiceItemEntity() = AccountingDocumentsRepository.toPurchaseInvoiceItemEntity(this)
private fun List<PurchaseInvoiceItemEntity>.toPurchaseInvoiceItems() = AccountingDocumentsRepository.toPurchaseInvoiceItems(this)
