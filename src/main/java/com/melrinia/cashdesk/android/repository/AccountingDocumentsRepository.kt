package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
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

/**
 * Gives one place to reach the DAOs for each document kind, the accounting documents API, the user
 * context and the logger.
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
     * Only aliases the constructor argument, so the same Logger is used everywhere under the name
     * logger.
     */
    val logger: Logger = logInterceptor
    /**
     * Only aliases the constructor argument, so the API client is reached through the shorter name
     * api.
     */
    val api: AccountingDocumentsApi = accountingDocumentsApi

    // Conversions between database entities and domain objects.
    companion object {

        /**
         * Throws NullPointerException when the document has no id, so a document must be given an
         * id before it is stored. The same rule holds for every converter here that uses id!!.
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
         * Each field name on the right is resolved against the receiver of with, so id = id means
         * document.id.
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
         * Both id and documentId must be set, or this throws NullPointerException. An item has to
         * be given an id and tied to its document before it is stored.
         */
        @JvmStatic
        fun toDisplacementItemEntity( item: DisplacementItem ): DisplacementItemEntity =
            with( item ) {
                DisplacementItemEntity(
                    id = id!!,
                    documentId = documentId!!,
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
                    remainQuantity = remainQuantity,
                )
            }

        /**
         * Returns a new list in the same order as the input. An empty input gives an empty list.
         * Each entity becomes exactly one item, so duplicate entities become duplicate items.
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
         * Carries the nested items, attributes and histories along in a single step, unlike the
         * displacement and inventory documents, whose items go through their own converters.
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
                    documentDate = documentDate,
                    status = status,
                    note = note,
                    contractorId = contractorId,
                    automatically = automatically,
                    relatedDocuments = relatedDocuments,
                    attributes = attributes,
                    items = items,
                    histories = histories
                )
            }

        /**
         * Throws NullPointerException when the document has no id. items, attributes, histories
         * and relatedDocuments are handed over as they are, with no per-element conversion.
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
                    attributes = attributes,
                    items = items,
                    histories = histories
                )
            }

        /**
         * isSent is copied from the entity here, although toInventoryDocumentEntity does not write
         * it back.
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

        @JvmStatic
        fun toInventoryDocumentEntity( document: InventoryDocument ): InventoryDocumentEntity =
            with( document ) {
                // isSent is read from the entity in toInventoryDocument but is not passed here, so
                // the stored entity takes whatever isSent its constructor gives by default. Saving
                // a loaded document back does not carry its isSent value with it.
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
                    visible = visible,
                    description = description,
                    created = created,
                    changed = changed
                )
            }

        /**
         * Only id is forced non-null; documentId is passed as it is. isWeight goes into the entity
         * here, but toInventoryItems does not read it back, so a loaded item gets the
         * InventoryItem default for isWeight.
         */
        @JvmStatic
        fun toInventoryItemEntity( item: InventoryItem ): InventoryItemEntity =
            with( item ) {
                InventoryItemEntity(
                    id = id!!,
                    documentId = documentId,
                    nomenclatureId = nomenclatureId,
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
         * Returns a new list in the input order, and an empty list for empty input. isWeight is
         * not set, so every loaded item gets the InventoryItem default for it.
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
         * It maps the same fields as toPurchaseInvoiceEntity, so an invoice keeps all of them
         * across a round trip.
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
         * Throws NullPointerException when the invoice has no id. It is the reverse of
         * toPurchaseInvoice field for field, so a loaded invoice can be saved back unchanged.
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
                    relatedDocuments = relatedDocuments,
                    contractorId = contractorId,
                    acceptedWithDifference = acceptedWithDifference,
                    purchaseAmount = purchaseAmount,
                    sellingAmount = sellingAmount,
                    automatically = automatically
                )
            }

        /**
         * Unlike the other item converters, nothing is forced non-null here, so an item without an
         * id converts without an exception.
         */
        @JvmStatic
        fun toPurchaseInvoiceItemEntity( item: PurchaseInvoiceItem ): PurchaseInvoiceItemEntity =
            with( item ) {
                PurchaseInvoiceItemEntity(
                    id = id,
                    uuid = uuid,
                    quantity = quantity,
                    vatId = vatId,
                    vatAmount = vatAmount,
                    remainQuantity = remainQuantity,
                    name = name,
                    vatValue = vatValue,
                    validEndTime = validEndTime,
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

        /**
         * Returns a new list in the input order, and an empty list for empty input. Every field
         * that toPurchaseInvoiceItemEntity writes is read back, so an item survives a round trip
         * with all those fields.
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
         * The reverse of toPurchaseOrderDocumentEntity, field for field.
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
         * id is passed without !!, so this converter never throws on a missing id, unlike the
         * displacement, document, inventory and invoice converters.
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
    }
}
