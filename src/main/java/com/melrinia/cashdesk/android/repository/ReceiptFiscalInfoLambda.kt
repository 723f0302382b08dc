package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * Nothing is sent when the lambda is built, only when it is invoked.
 */
fun ReceiptsRepository.receiptFiscalInfoLambda(
    receipt: ReceiptContainerEntity,
    fiscalInfo: FiscalizationInfo?
) = suspend {
    receiptsApi.updateReceiptFiscalInfo(receiptFiscalInfo(receipt.syncId, fiscalInfo)).await()
}

/**
 * The fiscal data as the server takes it, for the receipt of that server id (none for a receipt
 * uploaded with it). All fields except the id go through safe calls, so a null fiscalInfo or
 * nested info sends nulls.
 */
internal fun receiptFiscalInfo(receiptId: Long?, fiscalInfo: FiscalizationInfo?) =
    ReceiptFiscalInfo(receiptId, fiscalInfo?.kkmId,
        receiptNumber = fiscalInfo?.receiptNumber,
        shiftNumber = fiscalInfo?.shiftNumber,
        fd = fiscalInfo?.fiscalInfo?.fd,
        fn = fiscalInfo?.fiscalInfo?.fn,
        fp = fiscalInfo?.fiscalInfo?.fp,
        ts = fiscalInfo?.fiscalInfo?.ts,
        deviceModel = fiscalInfo?.deviceVendorInfo?.model,
        deviceSn = fiscalInfo?.deviceVendorInfo?.sn)
