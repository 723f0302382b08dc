package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import javax.inject.Inject

class ShtrihReceiptsRepository @Inject constructor(
    prefs: Prefs,
    private val userContext: UserContext,
    private val receiptsDao: ReceiptsDao,
    logger: Logger
) {

    /**
     * A given receipt is stored as-is, and its cashier name becomes the opener and history
     * initiator. Without one, a fresh receipt is built for the cashdesk user, with fio() as the
     * opener and initiator.
     */
    suspend fun createReceipt(
        type: ReceiptType,
        organization: String,
        tradeObject: String,
        receipt: Receipt? = null,
        deviceToken: String? = null
    ): ReceiptContainerEntity {
        val innerReceipt = receipt ?: Receipt(
            receiptType = type,
            cashier = Cashier(name = userContext.getUserForCashdesk())
        )
        val receiptContainerEntity = ReceiptContainerEntity(
            uuid = StringUtils.generateUUID(),
            deviceToken = deviceToken ?: userContext.getDeviceToken()!!,
            openCashier = receipt?.cashier?.name ?: userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationName = organization,
            tradeObject = tradeObject,
            receipt = innerReceipt,
            receiptHistory = listOf(
                ReceiptHistory(
                    deviceToken = deviceToken ?: userContext.getDeviceToken()!!,
                    operationType = ReceiptActionType.CREATE,
                    whenDate = System.currentTimeMillis(),
                    operationName = ReceiptActionType.CREATE.description,
                    operationInitiatorName = receipt?.cashier?.name ?: userContext.fio()
                )
            ),
            source = SyncStatus.NOT_SYNC,
            updatedMillis = System.currentTimeMillis()
        )
        val generatedId = receiptsDao.insertReceipt(receiptContainerEntity)
        // The caller gets the same entity with the id returned by insertReceipt, so it can address
        // the stored row.
        receiptContainerEntity.id = generatedId
        return receiptContainerEntity
    }

    /**
     * A null or empty fdNumber returns null without querying. Otherwise the first receipt of the
     * organization whose fiscal fd equals fdNumber wins; no match, or no transaction info, gives
     * null.
     */
    suspend fun getTransactionIdByFdNumber(organization: String, fdNumber: String?): String? {
        if (fdNumber.isNullOrEmpty()) {
            return null
        }
        return receiptsDao.findReceiptsByOrganization(organization).firstOrNull { entity ->
            entity.fiscalizationInfo?.fiscalInfo?.fd == fdNumber
        }?.transactionInfo?.transactionId
    }

}
