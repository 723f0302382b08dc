/*
 * Declares the Retrofit endpoints for accounting documents, grouped by document kind. Most kinds
 * have a list call that returns bare headers, a per-id call that returns a DocumentContainer
 * pairing the header with its item lines, and a send call that posts such a container. Two call
 * styles are mixed: suspend functions that return Response directly, and plain functions that
 * return Deferred<Response>, which the caller awaits inside a coroutine. The Deferred style works
 * only with a Retrofit call adapter for Deferred installed. The organization is passed as the
 * organization_id query parameter, except where noted on individual calls.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Accounting documents on the server: supply documents, displacements between trade objects,
 * inventories, purchase invoices, purchase orders and universal transfer documents (UPD) from EDI,
 * plus the catalogue names their lines refer to. Dates go out as the REST date text
 * (DateMapper.CalendarToStringForRest) or as epoch milliseconds where the parameter is a Long.
 */
interface AccountingDocumentsApi {

    // Supply documents

    @GET("protected/documents")
    suspend fun listDocuments(
        @Query("organization_id") organizationId: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("trade_object_id") tradeObjectIds: List<String>
    ): Response<List<Document>>

    /**
     * Answers a single Document rather than a container. The organization id goes as a query
     * parameter next to the document id in the path.
     */
    @GET("protected/documents/{id}")
    suspend fun loadDocumentDetails(
        @Path("id") id: Long,
        @Query("organization_id") organizationId: String
    ): Response<Document>

    /**
     * Sends no organization_id query, unlike the read calls above. The Document body is the whole
     * request.
     */
    @POST("protected/documents")
    suspend fun sendDocument(@Body document: Document): Response<Document>

    /** Marks a received document as accepted; answers the document as stored. */
    @PUT("protected/documents/accept")
    suspend fun acceptDocumentResponse(@Body document: Document): Response<Document>

    // Catalogue names for document lines

    @POST("protected/refs/nomenclature/by_ids")
    suspend fun loadCalretec(
        @Query("organization_id") organizationId: String,
        @Body nomenclatureIds: List<Long>
    ): Response<List<Nomenclature>>

    /**
     * Uses the same path, query and body as loadCalretec, so both methods send an identical
     * request.
     */
    @POST("protected/refs/nomenclature/by_ids")
    suspend fun nomenclatureByIdList(
        @Query("organization_id") organizationId: String,
        @Body nomenclatureIds: List<Long>
    ): Response<List<Nomenclature>>

    /** The catalogue entries named by the lines of [containers]. */
    @POST("protected/refs/nomenclature/by_purchase_invoices")
    suspend fun getNomenclatureList(
        @Query("organization_id") organizationId: String,
        @Body containers: List<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>
    ): Response<List<Nomenclature>>

    /** The catalogue entries named by the lines of the inventory [container]. */
    @POST("protected/refs/nomenclature/by_inventory")
    suspend fun nomenclatureList(
        @Query("organization_id") organizationId: String,
        @Body container: DocumentContainer<InventoryDocument, InventoryItem>
    ): Response<List<Nomenclature>>

    // Displacements

    @GET("protected/displacements")
    suspend fun listDisplacementDocuments(
        @Query("organization_id") organizationId: String,
        @Query("date") date: String
    ): Response<List<DisplacementDocument>>

    /**
     * Not suspend: this returns a Deferred that the caller has to await. The same holds for the
     * create and update displacement calls below.
     */
    @GET("protected/displacements/{id}")
    fun getDisplacementDocument(
        @Path("id") id: Long,
        @Query("organization_id") organizationId: String
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    /** A displacement made on this device goes to the server. */
    @POST("protected/displacements")
    fun createDisplacementDocument(
        @Query("description") description: String,
        @Body container: DocumentContainer<DisplacementDocument, DisplacementItem>
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    /**
     * description is nullable here, unlike in create. Retrofit leaves out a query parameter whose
     * value is null, so passing null sends no description at all.
     */
    @PUT("protected/displacements/{id}")
    fun updateDisplacementDocument(
        @Path("id") id: Long,
        @Query("description") description: String?,
        @Body container: DocumentContainer<DisplacementDocument, DisplacementItem>
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    /**
     * The path is fixed, so the displacement to accept is identified only by the container in the
     * body.
     */
    @PUT("protected/displacements/accept")
    suspend fun acceptDisplacementDocument(
        @Body container: DocumentContainer<DisplacementDocument, DisplacementItem>
    ): Response<DocumentContainer<DisplacementDocument, DisplacementItem>>

    // Inventories

    @GET("protected/inventories")
    suspend fun listInventoryDocuments(
        @Query("organization_id") organizationId: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String
    ): Response<List<InventoryDocument>>

    /**
     * Returns the header together with its lines, whereas listInventoryDocuments returns only
     * InventoryDocument headers.
     */
    @GET("protected/inventories/{id}")
    suspend fun inventoryDetails(
        @Path("id") id: Long,
        @Query("organization_id") organizationId: String
    ): Response<DocumentContainer<InventoryDocument, InventoryItem>>

    /**
     * Unlike creating a displacement, this passes the organization in the query, and the header
     * and lines travel together in one container.
     */
    @POST("protected/inventories")
    suspend fun sendInventoryDocument(
        @Query("organization_id") organizationId: String,
        @Body container: DocumentContainer<InventoryDocument, InventoryItem>
    ): Response<DocumentContainer<InventoryDocument, InventoryItem>>

    // Purchase invoices

    @GET("protected/purchase_invoices")
    suspend fun purchaseInvoiceList(
        @Query("organization_id") organizationId: String,
        @Query("trade_object_id") tradeObjectId: String
    ): Response<List<PurchaseInvoice>>

    /**
     * The list call above filters by a single trade object id, not by a list of ids as
     * listDocuments does. The detail call returns the invoice with its lines.
     */
    @GET("protected/purchase_invoices/{id}")
    suspend fun getPurchaseInvoiceDocument(
        @Path("id") id: Long,
        @Query("organization_id") organizationId: String
    ): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>

    /** Sends a new invoice of the organization whose id the callers hand in [conditionalUrl]. */
    @POST("protected/purchase_invoices")
    suspend fun sendPurchaseInvoice(
        @Body container: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
        @Query("organization_id") conditionalUrl: String
    ): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>

    /**
     * Editing returns a Deferred while sendPurchaseInvoice suspends, so callers wait for the two
     * differently. organizationUuid fills the same organization_id query.
     */
    @PUT("protected/purchase_invoices/{id}")
    fun editPurchaseInvoice(
        @Path("id") id: Long,
        @Query("organization_id") organizationUuid: String,
        @Body body: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>
    ): Deferred<Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>>

    // Purchase orders

    @GET("protected/purchase_orders")
    suspend fun listPurchaseOrdersContainers(
        @Query("organization_id") organizationId: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String
    ): Response<List<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>>>

    /** Sends a new order of the organization whose id the callers hand in [conditionalUrl]. */
    @POST("protected/purchase_orders")
    suspend fun sendPurchaseOrder(
        @Body container: DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>,
        @Query("organization_id") conditionalUrl: String
    ): Response<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>>

    // Universal transfer documents (EDI)

    @GET("protected/edo/upd/unrelated")
    fun getUnrelatedUpdList(
        @Query("organization_id") organizationId: String,
        @Query("date_from") dateFrom: Long,
        @Query("date_to") dateTo: Long
    ): Deferred<Response<List<EdiDocument<EdiUniversalTransferDocumentContent>>>>

    /** Makes a supply document ([purchase] true) or a sale from the UPD. */
    @POST("protected/edo/upd/documents")
    suspend fun createFromUpd(
        @Query("purchase") purchase: Boolean,
        @Body document: EdiDocument<EdiUniversalTransferDocumentContent>
    ): Response<Document>
}
