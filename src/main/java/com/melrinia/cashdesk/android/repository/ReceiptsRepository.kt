package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.dao.DocumentRegistrationResultsDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.ValvotraOrdersDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.client.bean.ReceiptDto
import java.math.BigDecimal
import java.util.EnumMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Receipts kept on this device (the receipts table) and their upload to the backend: the whole
 * receipt once it is closed, or only its fiscal data when the server already has it.
 */
class ReceiptsRepository(
    private val context: Context,
    private val userContext: UserContext,
    val documentRegistrationResultsDao: DocumentRegistrationResultsDao,
    private val onlineOrdersDao: OnlineOrdersDao,
    private val organizationsDao: OrganizationsDao,
    private val valvotraOrdersDao: ValvotraOrdersDao,
    val receiptsDao: ReceiptsDao,
    private val tradeObjectsDao: TradeObjectsDao,
    private val workplacesDao: WorkplacesDao,
    private val logger: Logger,
    private val workplaceRepository: WorkplaceRepository,
    private val locationApi: LocationApi,
    val onlineOrdersApi: OnlineOrdersApi,
    val receiptsApi: ReceiptsApi
) {

    companion object {
        /** Shared by every repository instance, so one receipt's uploads never overlap. */
        private val uploadLock = Mutex()
        /** Keeps a save's read and write, and an upload's read and storing of the server id, apart. */
        private val rowLock = Mutex()
    }

    /**
     * A receipt not yet in the table is inserted, a known one is updated in place. A copy loaded before
     * an upload stored the receipt's server id keeps that id, and the upload's status unless the copy
     * brings new fiscal data to send.
     */
    suspend fun saveReceipt(container: ReceiptContainerEntity): Unit = rowLock.withLock {
        val stored = receiptsDao.findReceiptById(container.id)
        if (stored == null) {
            receiptsDao.insertReceipt(container)
        } else {
            if (container.syncId == null && stored.syncId != null) {
                container.syncId = stored.syncId
                if (container.fiscalizationInfo == stored.fiscalizationInfo) container.syncStatus = stored.syncStatus
            }
            receiptsDao.updateReceipt(container)
        }
    }

    /** Throws when no receipt has this id. */
    suspend fun loadLocalReceipt(id: Long): ReceiptContainerEntity =
        receiptsDao.findReceiptById(id) ?: throw IllegalStateException("Receipt $id not found")

    suspend fun getReceiptContainer(id: Long): ReceiptContainerEntity = loadLocalReceipt(id)

    suspend fun loadReceipt(id: Long): ReceiptContainerEntity = loadLocalReceipt(id)

    /** statuses are status names, as the DAO matches them as plain strings. */
    suspend fun getByOrgAndStatuses(orgId: String, statuses: List<String>): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByOrganizationAndStatuses(orgId, statuses)

    /**
     * The organization's receipts for the history list, newest change first: those whose status,
     * receipt type and sync status are among the given names.
     */
    suspend fun loadReceiptsHistory(
        orgId: String,
        statuses: List<String>,
        types: List<String>,
        syncStatuses: List<String>
    ): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByOrganizationAndSyncAndReceiptStatuses(
            orgId,
            ArrayList(syncStatuses.map { SyncStatus.valueOf(it) }),
            statuses.map { ReceiptStatus.valueOf(it) }
        ).filter { it.receipt.type.name in types }

    /**
     * The open receipts of one type at a trade object, the newest first: a receipt just created (a history
     * return's refund copy too) heads the list and is the one on screen, as notifyReceiptCreated shows it.
     */
    suspend fun loadReceipts(
        orgId: String,
        tradeObjectId: String,
        receiptType: ReceiptType
    ): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByOrganizationAndStatuses(orgId, listOf(ReceiptStatus.OPEN.name))
            .filter { it.tradeObjectId == tradeObjectId && it.receipt.type == receiptType }.sortedByDescending { it.id }

    /**
     * The order's open receipt is dropped unless a card payment was already made on it (it carries
     * transaction info then and must stay for the refund).
     */
    suspend fun deleteReceipt(orderId: Long) {
        receiptsDao.deleteReceiptsWithoutTransactionInfo(orderId, ReceiptStatus.OPEN)
    }

    suspend fun deleteOpenReceiptsByOnlineOrderId(orderId: Long) {
        receiptsDao.deleteOpenReceiptsByOnlineOrder(orderId)
    }

    /** Open (draft) receipts of the trade object, as left on exit. */
    suspend fun deleteDraftReceipts(tradeObjectId: String) {
        receiptsDao.deleteOpenReceiptsByTradeObject(tradeObjectId)
    }

    suspend fun hasOpenReceiptWithCardPayment(orderId: Long): Boolean =
        receiptsDao.findReceiptByOnlineOrderAndStatus(orderId, ReceiptStatus.OPEN)?.transactionInfo != null

    /** Closed receipts of the order that still wait for upload to the server. */
    suspend fun hasUnloadedReceipts(orderId: Long): Boolean =
        receiptsDao.countReceiptsByOnlineOrderAndSyncStatus(orderId, SyncStatus.READY) > 0

    /** A receipt of the order was issued: queued, on registration or closed. */
    suspend fun hasReceiptForOrder(orderId: Long): Boolean =
        receiptsDao.countReceiptsByOnlineOrderAndStatuses(
            orderId,
            listOf(ReceiptStatus.QUEUE, ReceiptStatus.ON_REGISTRATION, ReceiptStatus.CLOSED)
        ) > 0

    suspend fun hasOpenReceiptForOrder(orderId: Long): Boolean =
        receiptsDao.countReceiptsByOnlineOrderAndStatuses(orderId, listOf(ReceiptStatus.OPEN)) > 0

    suspend fun hasOpenReceipts(orderId: Long): Boolean = hasOpenReceiptForOrder(orderId)

    /** Receipts of the organization in the given status changed within [startDate, endDate). */
    suspend fun updateReceiptStatus(
        startDate: Long,
        endDate: Long,
        status: ReceiptStatus,
        addTimestamp: String
    ): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByOrganizationAndPeriod(startDate, endDate, status, addTimestamp)

    suspend fun loadByPeriodAndStatus(
        startDate: Long,
        endDate: Long,
        status: ReceiptStatus,
        orgId: String
    ): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByOrganizationAndPeriod(startDate, endDate, status, orgId)

    /** Same period rule as updateReceiptStatus, for one trade object. */
    suspend fun updateReceiptStatusList(
        startDate: Long,
        endDate: Long,
        status: ReceiptStatus,
        tradeObjectId: String
    ): List<ReceiptContainerEntity> =
        receiptsDao.findReceiptsByTradeObjectAndPeriod(startDate, endDate, status, tradeObjectId)

    /** Receipts issued in the latest opening of the given internal session. */
    suspend fun getSessionReceipts(internalSession: String, orgId: String): List<ReceiptContainerEntity> =
        receiptsDao.findLastSessionReceiptsByOrganization(orgId, internalSession)

    /** Receipts of the open session the label names (its internal session), for one trade object. */
    suspend fun getReceiptsByShift(internalSession: String, tradeObjectId: String): List<ReceiptContainerEntity> =
        receiptsDao.findLastSessionReceiptsByTradeObject(tradeObjectId, internalSession)

    /** Receipts of the open session the label names (its internal session), for the organization. */
    suspend fun loadByPeriod(internalSession: String, orgId: String): List<ReceiptContainerEntity> =
        receiptsDao.findLastSessionReceiptsByOrganization(orgId, internalSession)

    /** Items that carry a mark code kind and so go through the marking check. */
    fun filterMarkedItems(container: ReceiptContainerEntity): List<ReceiptItem> =
        container.receipt.items.filter { it.markType != null && it.markType != MarkType.UNKNOWN }

    /**
     * Sets (or with nulls clears) the discount of the whole receipt and stores it with its total,
     * the sum of its positions, which go back to their own discounts.
     */
    suspend fun applyDiscount(
        discountType: DiscountType?,
        container: ReceiptContainerEntity,
        discount: BigDecimal?
    ) {
        container.receipt.items.forEach { it.discount = it.origDiscount; it.total = it.priceForAllDiscounted }
        container.receipt.discountType = discountType
        container.receipt.discount = discount ?: BigDecimal.ZERO
        container.receipt.total = container.receipt.totalWithDiscount()
        container.changed = System.currentTimeMillis()
        saveReceipt(container)
    }

    /**
     * Sends the closed receipt to the server, with the online order it belongs to and its fiscal data. On success its
     * server id is stored with SYNCED; otherwise it stays READY for the next sync and the error goes
     * to onError. A receipt the server already has gets only its fiscal data, a SYNCED one nothing.
     */
    suspend fun uploadReceipt(container: ReceiptContainerEntity, onError: ((String) -> Unit)?) =
        uploadLock.withLock { sendReceipt(container, null, onError) }

    /** Posts the receipt whole; its server id comes back. */
    private suspend fun postReceipt(container: ReceiptContainerEntity, onError: ((String) -> Unit)?) {
        val result = HttpUtils.safeApiCall {
            receiptsApi.addReceipt(ReceiptServerContainer(container.uid, container.receipt, container.onlineOrderId,
                container.fiscalizationInfo?.let { receiptFiscalInfo(null, it) })).await()
        }
        if (result.isSuccessful && result.code != null) {
            val serverId = result.data
            // Fiscal data saved while the post was on its way is still to be sent.
            val status = rowLock.withLock {
                val sent = receiptsDao.findReceiptById(container.id)?.fiscalizationInfo == container.fiscalizationInfo
                (if (sent) SyncStatus.SYNCED else SyncStatus.READY).also { receiptsDao.updateSyncStatusAndServerId(container.id, serverId, it) }
            }
            container.syncId = serverId
            container.syncStatus = status
            // A sale pays its order on the server, a return gives its payments back: the copy edited
            // here for either gives way to the server's on the order's next load.
            container.onlineOrderId?.let { onlineOrdersDao.getById(it) }
                ?.let { onlineOrdersDao.update(it.apply { edited = false }) }
        } else {
            val message = result.errorInfo?.message ?: result.error?.message ?: "HTTP ${result.code}"
            logger.log("${container.id} Чек не выгружен: $message", true)
            onError?.invoke(message)
        }
    }

    /** Uploads every receipt of the organization that waits for sync, one by one. */
    suspend fun uploadAllReceipts(orgId: String) {
        receiptsDao.findReceiptsByOrganizationAndSyncStatus(orgId, SyncStatus.READY)
            .forEach { uploadReceipt(it, null) }
    }

    suspend fun syncReceipts(orgId: String) = uploadAllReceipts(orgId)

    /**
     * Sends the receipt's fiscal data to the server, with the device that registered it when
     * given; once sent, the receipt is SYNCED. A receipt the server does not know yet (no syncId) is uploaded whole instead,
     * a SYNCED one is left as it is.
     */
    suspend fun updateReceiptFiscalInfo(
        container: ReceiptContainerEntity,
        deviceVendorInfo: DeviceVendorInfo? = null
    ) = uploadLock.withLock { sendReceipt(container, deviceVendorInfo, null) }

    /**
     * Under the upload lock, the stored row decides what is sent, as another upload may have
     * changed it: nothing when SYNCED, the whole receipt without a syncId, else its fiscal data.
     */
    private suspend fun sendReceipt(
        container: ReceiptContainerEntity,
        deviceVendorInfo: DeviceVendorInfo?,
        onError: ((String) -> Unit)?
    ) {
        receiptsDao.findReceiptById(container.id)?.let {
            container.syncId = it.syncId
            container.syncStatus = it.syncStatus
            // A sync's list may predate the fiscalization's save.
            container.fiscalizationInfo = it.fiscalizationInfo
        }
        if (container.syncStatus == SyncStatus.SYNCED) return
        if (container.syncId == null) {
            postReceipt(container, onError)
            return
        }
        val fiscalInfo = container.fiscalizationInfo?.let { info ->
            deviceVendorInfo?.let { info.copy(deviceVendorInfo = it) } ?: info
        }
        val result = HttpUtils.safeApiCall(receiptFiscalInfoLambda(container, fiscalInfo))
        if (!result.isSuccessful) {
            logger.log("${container.id} Фискальные данные не отправлены: ${result.errorInfo?.message ?: result.error?.message}", true)
            onError?.invoke(result.errorInfo?.message ?: result.error?.message ?: "HTTP ${result.code}")
        } else {
            // Fiscal data saved while this send was on its way is still to be sent.
            val status = rowLock.withLock {
                val sent = receiptsDao.findReceiptById(container.id)?.fiscalizationInfo == container.fiscalizationInfo
                (if (sent) SyncStatus.SYNCED else SyncStatus.READY).also { receiptsDao.updateSyncStatusAndServerId(container.id, container.syncId!!, it) }
            }
            container.syncStatus = status
        }
    }

    /**
     * Applies a result the register or the fiscal processing service reported later: the same
     * transitions as on the fiscalization screen (SUCCESS closes the receipt for sync, PENDING
     * keeps it on registration with its external id, RETRY_LATER queues it). A closed receipt is
     * uploaded at once. Other results change nothing.
     */
    suspend fun applyFiscalizationResult(
        info: FiscalizationInfo,
        receipt: ReceiptContainerEntity,
        userContext: UserContext
    ) {
        val (status, comment) = when (info.operationStatus) {
            OperationStatus.SUCCESS -> ReceiptStatus.CLOSED to "Выдача чека"
            OperationStatus.PENDING -> ReceiptStatus.ON_REGISTRATION to "Отправлен в ФП"
            OperationStatus.RETRY_LATER -> ReceiptStatus.QUEUE to "Запланирована отправка в ФП"
            else -> return
        }
        receipt.fiscalizationInfo = info
        receipt.status = status
        receipt.changed = System.currentTimeMillis()
        receipt.receiptHistory = receipt.receiptHistory +
            ReceiptHistory(
                receiptId = receipt.id,
                deviceToken = userContext.deviceToken,
                actionType = ReceiptActionType.UPDATE,
                date = System.currentTimeMillis(),
                comment = comment,
                userName = userContext.fio()
            )
        if (status == ReceiptStatus.ON_REGISTRATION) {
            receipt.externalId = info.externalId
        }
        if (status == ReceiptStatus.CLOSED) {
            receipt.syncStatus = SyncStatus.READY
        }
        saveReceipt(receipt)
        if (status == ReceiptStatus.CLOSED) {
            uploadReceipt(receipt, null)
        }
    }

    /**
     * Issues a receipt that needs no register (an order returned without payments): it is closed
     * locally with placeholder fiscal data (session 0, fiscal fields "0", vendor "-"), saved as
     * READY and uploaded.
     */
    suspend fun issueReceipt(receipt: ReceiptContainerEntity) {
        val now = System.currentTimeMillis()
        receipt.fiscalizationInfo = FiscalizationInfo(
            OperationStatus.SUCCESS,
            sessionNumber = 0L,
            receiptId = receipt.id,
            fiscalInfo = FiscalInfo(receipt.receipt.type, "0", "0", "0", now, receipt.receipt.total),
            deviceVendorInfo = DeviceVendorInfo("-", "-", "-")
        )
        receipt.status = ReceiptStatus.CLOSED
        receipt.changed = now
        receipt.receiptHistory = receipt.receiptHistory + ReceiptHistory(
            receiptId = receipt.id,
            deviceToken = userContext.deviceToken,
            actionType = ReceiptActionType.CREATE,
            date = now,
            comment = "Выдача чека",
            userName = userContext.fio()
        )
        receipt.syncStatus = SyncStatus.READY
        saveReceipt(receipt)
        uploadReceipt(receipt, null)
    }

    /**
     * Opens a new receipt of the type at the trade object and stores it. A given receipt is stored
     * as it is (its cashier's name becomes the opener); without one an empty receipt is built for
     * the cashdesk user. The returned entity carries the id of its stored row.
     */
    suspend fun createReceipt(
        type: ReceiptType,
        organization: String,
        tradeObject: String,
        receipt: Receipt? = null,
        onlineOrderId: Long? = null,
        orderAction: OrderAction? = null,
        originalId: Long? = null,
        mainReceiptId: String? = null,
        mainPaymentId: Long? = null
    ): ReceiptContainerEntity {
        val now = System.currentTimeMillis()
        val userName = receipt?.cashier?.name ?: userContext.fio()
        val container = ReceiptContainerEntity(
            uid = StringUtils.generateUUID(),
            cashierToken = userContext.getDeviceToken()!!,
            cashierFio = userName,
            status = ReceiptStatus.OPEN,
            originalId = originalId,
            organizationId = organization,
            tradeObjectId = tradeObject,
            onlineOrderId = onlineOrderId,
            receipt = receipt ?: Receipt(type = type, cashier = Cashier(name = userContext.getUserForCashdesk())),
            receiptHistory = listOf(
                ReceiptHistory(
                    deviceToken = userContext.getDeviceToken()!!,
                    actionType = ReceiptActionType.CREATE,
                    date = now,
                    comment = ReceiptActionType.CREATE.description,
                    userName = userName
                )
            ),
            orderAction = orderAction,
            syncStatus = SyncStatus.NOT_SYNC,
            mainPaymentId = mainPaymentId,
            mainReceiptId = mainReceiptId,
            changed = now
        )
        receiptsDao.insertReceipt(container)
        container.id = receiptsDao.findReceiptsByOrganization(organization).first { it.uid == container.uid }.id
        return container
    }

    /**
     * The open receipt of the online order; when there is none, one is opened from the order's
     * positions (a return for OrderAction.RETURN, else a sale), each position at its order price
     * with the order's discount percent; a return pays back the payments the cashier chose (those
     * completed on the way here). The action, when given, is kept on the receipt. An order whose
     * latest closed receipt is its return answers that (fiscalized) return for another return, so
     * the return flow ends on it.
     */
    suspend fun loadReceiptOrCreate(
        orderId: Long,
        userContext: UserContext,
        orderAction: OrderAction? = null,
        prefs: Prefs
    ): ReceiptContainerEntity {
        receiptsDao.findReceiptByOnlineOrderAndStatus(orderId, ReceiptStatus.OPEN)?.let { open ->
            if (orderAction != null && open.orderAction != orderAction) {
                open.orderAction = orderAction
                saveReceipt(open)
            }
            return open
        }
        if (orderAction == OrderAction.RETURN) receiptsDao.findReceiptByOnlineOrderAndStatus(orderId, ReceiptStatus.CLOSED)
            ?.takeIf { it.receipt.type == ReceiptType.SALE_RETURN }?.let { return it }
        val order = onlineOrdersDao.getById(orderId)?.document
            ?: throw IllegalStateException("Online order $orderId not found")
        val type = if (orderAction == OrderAction.RETURN) ReceiptType.SALE_RETURN else ReceiptType.SALE
        val items = order.onlineOrderItems.filter { it.quantity.signum() > 0 }.map { item ->
            val percent = item.discount?.takeIf { it.signum() != 0 }
            ReceiptItem(
                uid = item.uuid,
                calculationMethod = CalculationMethod.FULL_PAY,
                paymentSubject = item.paymentObject,
                industryRequisites = item.industryRequisites,
                unitCode = item.unitCode,
                code = item.barcode,
                rawCode = item.markCodes?.singleOrNull(),
                markResult = item.markResult,
                name = item.description,
                price = item.price,
                quantity = item.quantity,
                vat = Vat.fromValue(item.vatValue),
                nomenclatureId = item.nomenclatureId,
                origDiscount = percent,
                discount = percent,
                discountType = percent?.let { DiscountType.PERCENT },
                orderItemUUID = item.uuid,
                markType = item.markType,
                markCzResult = item.markCzResult
            )
        }
        val receipt = Receipt(
            type = type,
            cashier = Cashier(name = userContext.getUserForCashdesk()),
            items = items,
            total = items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.priceForAllDiscounted) },
            address = order.onlineOrder.address,
            orderNumber = order.onlineOrder.id,
            payments = order.onlineOrderPayments.orEmpty().filter { type == ReceiptType.SALE_RETURN && it.paymentCompleted }
                .groupingBy { if (it.paymentMethod == OnlineOrderPaymentMethod.CASH) PaymentType.CASH else PaymentType.CARD }
                .foldTo(EnumMap(PaymentType::class.java), BigDecimal.ZERO) { sum, p -> sum.add(p.total ?: BigDecimal.ZERO) }
        )
        val container = createReceipt(
            type,
            order.onlineOrder.organizationId ?: userContext.requiredOrgId(),
            order.onlineOrder.tradeObjectId ?: userContext.currentTradeOject!!,
            receipt,
            onlineOrderId = orderId,
            orderAction = orderAction
        )
        if (order.appliedLoyalty != null) {
            container.loyaltyInfo = order.appliedLoyalty
            saveReceipt(container)
        }
        return container
    }

    /**
     * Opens the return of a sale (or purchase) receipt: a receipt of the inverse type with the
     * same positions, client and payments, naming the original by its id and key. A card payment's
     * transaction goes with it, to be reverted on the terminal.
     */
    suspend fun createRefundReceiptCopy(
        container: ReceiptContainerEntity,
        organizationId: String,
        tradeObject: String
    ): ReceiptContainerEntity {
        val type = ReceiptType.inverse(container.receipt.type)
            ?: throw IllegalArgumentException("No refund for ${container.receipt.type}")
        val receipt = Receipt(
            client = container.receipt.client,
            type = type,
            taxSystem = container.receipt.taxSystem,
            cashier = Cashier(name = userContext.getUserForCashdesk()),
            items = container.receipt.items.map { it.copy() },
            total = container.receipt.total,
            discount = container.receipt.discount,
            discountType = container.receipt.discountType,
            payments = container.receipt.payments.toMutableMap()
        )
        return createReceipt(
            type,
            organizationId,
            tradeObject,
            receipt,
            onlineOrderId = container.onlineOrderId,
            originalId = container.id,
            mainReceiptId = container.key
        ).also { if (container.transactionInfo != null) saveReceipt(it.apply { transactionInfo = container.transactionInfo }) }
    }

    /** The refund receipts opened from the receipt with this key (see createRefundReceiptCopy). */
    suspend fun findAllRefundReceiptsById(key: String): List<ReceiptContainerEntity>? =
        receiptsDao.executeRawQuery(
            SimpleSQLiteQuery("SELECT * FROM receipts WHERE main_receipt_id = ?", arrayOf<Any?>(key))
        )

    /**
     * A good was added to a receipt that carried a loyalty (the cashier agreed to cancel it): the
     * loyalty no longer fits the positions and is dropped; the receipt is saved. It is applied again
     * from the discount screen.
     */
    suspend fun applyLoyaltyRetailDiscount(container: ReceiptContainerEntity) {
        if (container.loyaltyInfo == null) return
        container.loyaltyInfo = null
        container.changed = System.currentTimeMillis()
        saveReceipt(container)
    }

    /**
     * Stores what the discount screen decided: the positions (those loyalty discounted when it
     * returned any, else the merged ones, each taking the receipt-wide percent), the percent and
     * the applied loyalty with its total discount; the receipt's total becomes the positions' sum.
     */
    suspend fun updateLoyaltyAndDiscountReceipt(
        container: ReceiptContainerEntity,
        discountedItems: List<ReceiptItem>?,
        receiptItems: List<ReceiptItem>,
        appliedLoyaltyInfo: AppliedLoyalty?,
        discountValue: String?,
        totalDiscount: BigDecimal?
    ) {
        val percent = MathUtils.parseOrZero(discountValue, 5)
        appliedLoyaltyInfo?.totalDiscount = totalDiscount
        container.loyaltyInfo = appliedLoyaltyInfo
        container.loyaltyForPrint = appliedLoyaltyInfo
        container.receipt.items = if (!discountedItems.isNullOrEmpty()) discountedItems else receiptItems.onEach {
            if (percent.signum() != 0) { it.discount = percent; it.discountType = DiscountType.PERCENT }
            it.total = it.priceForAllDiscounted
        }
        container.receipt.discount = percent
        container.receipt.discountType = if (percent.signum() != 0) DiscountType.PERCENT else null
        container.receipt.total = container.receipt.totalWithDiscount()
        container.changed = System.currentTimeMillis()
        saveReceipt(container)
    }

    /**
     * The organization's closed receipts changed within [beginDate, endDate), newest first, for
     * the receipt search. A failed read goes to onError and gives an empty list.
     */
    suspend fun getReceiptsSearch(
        beginDate: Long,
        endDate: Long,
        orgId: String,
        onError: (String) -> Unit
    ): List<ReceiptContainerEntity> =
        try {
            receiptsDao.findReceiptsByOrganizationAndPeriod(beginDate, endDate, ReceiptStatus.CLOSED, orgId)
        } catch (e: Exception) {
            logger.log("Поиск чеков: ${e.message}", true)
            onError(e.message ?: e.toString())
            emptyList()
        }

    /**
     * A receipt by its id on the server: the local row that was uploaded under that id, else the
     * server's copy as a closed, synced container (not stored). Throws when neither has it.
     */
    suspend fun loadReceiptById(serverId: Long): ReceiptContainerEntity {
        receiptsDao.executeRawQuery(
            SimpleSQLiteQuery("SELECT * FROM receipts WHERE sync_id = ?", arrayOf<Any?>(serverId))
        ).firstOrNull()?.let { return it }
        val result = HttpUtils.safeApiCall { receiptsApi.getReceipt(serverId).await() }
        val server = result.data
        if (!result.isSuccessful || server == null) {
            throw IllegalStateException(
                result.errorInfo?.message ?: result.error?.message ?: "Receipt $serverId not found"
            )
        }
        return ReceiptContainerEntity(
            uid = server.uuid ?: StringUtils.generateUUID(),
            cashierToken = userContext.getDeviceToken()!!,
            cashierFio = server.receipt.cashier?.name ?: userContext.fio(),
            status = ReceiptStatus.CLOSED,
            organizationId = userContext.requiredOrgId(),
            tradeObjectId = userContext.currentTradeOject!!,
            receipt = server.receipt,
            syncId = serverId,
            syncStatus = SyncStatus.SYNCED
        )
    }

    /** Asks the server to send the receipt (its event id there) to the e-mail again; throws on failure. */
    suspend fun resendReceipt(organizationId: String, eventId: Long, email: String) {
        val result = HttpUtils.safeApiCall {
            receiptsApi.resendReceipt(organizationId, eventId, email).await()
        }
        if (!result.isSuccessful) {
            val message = result.errorInfo?.message ?: result.error?.message ?: "HTTP ${result.code}"
            logger.log("$eventId Чек не отправлен на $email: $message", true)
            throw IllegalStateException(message)
        }
    }

    /**
     * A server receipt of an online order as a local container, not stored: its type, cashier,
     * total, discount and place, tied to the online order and, for a refund, to the payment it
     * returns (mainPaymentId) and to the server receipt (mainReceiptId).
     */
    fun convertToEntity(receipt: ReceiptDto, mainPaymentId: Long? = null): ReceiptContainerEntity =
        ReceiptContainerEntity(
            uid = StringUtils.generateUUID(),
            cashierToken = receipt.deviceToken ?: userContext.getDeviceToken()!!,
            cashierFio = receipt.cashierName ?: userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationId = receipt.organizationId ?: userContext.requiredOrgId(),
            tradeObjectId = receipt.tradeObjectId ?: userContext.currentTradeOject!!,
            onlineOrderId = receipt.onlineOrderId,
            receipt = Receipt(
                type = receipt.receiptType?.let { ReceiptType.valueOf(it.name) } ?: ReceiptType.SALE,
                cashier = Cashier(name = receipt.cashierName ?: userContext.getUserForCashdesk()),
                total = receipt.totalAmount ?: BigDecimal.ZERO,
                discount = receipt.discount ?: BigDecimal.ZERO,
                location = receipt.location
            ),
            syncStatus = SyncStatus.NOT_SYNC,
            mainPaymentId = mainPaymentId ?: receipt.mainPaymentId,
            mainReceiptId = receipt.id?.toString()
        )

    /**
     * Opens the return of an online order's payment: a sale return of the order with the given
     * positions, carrying the converted receipt's links (refunded payment, server receipt),
     * card transaction and cashier. Stored and returned with its row id.
     */
    suspend fun createReceiptForRefund(
        orderId: Long,
        items: MutableList<ReceiptItem>,
        receipt: ReceiptContainerEntity,
        userContext: UserContext,
        prefs: Prefs
    ): ReceiptContainerEntity {
        val refund = receipt.receipt.copy(
            type = ReceiptType.SALE_RETURN,
            items = items,
            total = items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.totalAmount) },
            cashier = receipt.receipt.cashier ?: Cashier(name = userContext.getUserForCashdesk())
        )
        val container = createReceipt(
            ReceiptType.SALE_RETURN,
            receipt.organizationId,
            receipt.tradeObjectId,
            refund,
            onlineOrderId = orderId,
            orderAction = OrderAction.RETURN,
            originalId = receipt.originalId,
            mainReceiptId = receipt.mainReceiptId,
            mainPaymentId = receipt.mainPaymentId
        )
        if (receipt.transactionInfo != null) {
            container.transactionInfo = receipt.transactionInfo
            saveReceipt(container)
        }
        return container
    }

    /** Sends the courier's position; a failed send is only logged. */
    suspend fun sendLocationCourier(deviceToken: String, organizationId: String, location: LatLng) {
        val result = HttpUtils.safeApiCall {
            locationApi.createLocation(
                deviceToken,
                organizationId,
                location.latitude.toString(),
                location.longitude.toString()
            ).await()
        }
        if (!result.isSuccessful) {
            logger.log("Местоположение не отправлено: ${result.errorInfo?.message ?: result.error?.message}", false)
        }
    }
}
