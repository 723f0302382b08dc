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
    // All fields except syncId go through safe calls, so a null fiscalInfo or nested info sends
    // nulls.
    receiptsApi.updateReceiptFiscalInfo(
        ReceiptFiscalInfo(receipt.syncId, fiscalInfo?.kkmId,
            receiptNumber = fiscalInfo?.receiptNumber,
            shiftNumber = fiscalInfo?.shiftNumber,
            fd = fiscalInfo?.fiscalInfo?.fd,
            fn = fiscalInfo?.fiscalInfo?.fn,
            fp = fiscalInfo?.fiscalInfo?.fp,
            ts = fiscalInfo?.fiscalInfo?.ts,
            deviceModel = fiscalInfo?.deviceVendorInfo?.model,
            deviceSn = fiscalInfo?.deviceVendorInfo?.sn)
    ).await()
}
