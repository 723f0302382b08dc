/*
 * Request carrying a cash sum and an operator, typed by an AtolReceiptType.
 */
package com.melrinia.cashdesk.android.atol.beans.request

import com.melrinia.cashdesk.android.atol.beans.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.atol.beans.typeEnums.AtolReceiptType

/**
 * Only the receipt type's strReceiptType reaches the base class type; the enum itself is not kept.
 */
class EntryPayCashRequest(
        atolReceiptType: AtolReceiptType,
        var cashSum: Double,
        var operator: OperatorInfoEntity
) : AbstractRequest(atolReceiptType.strReceiptType)
