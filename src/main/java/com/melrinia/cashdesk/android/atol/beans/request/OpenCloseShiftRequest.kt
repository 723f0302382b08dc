/*
 * Shift request whose type is the caller's operation string, plus operator.
 */
package com.melrinia.cashdesk.android.atol.beans.request

import com.melrinia.cashdesk.android.atol.beans.entity.OperatorInfoEntity

class OpenCloseShiftRequest(
    operation: String,
    val operator: OperatorInfoEntity
) : AbstractRequest(operation)
