/*
 * Bundles fiscal parameters, warnings and mark validation results for a receipt print; each is
 * mutable and defaults to null.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.FiscalParamsEntity
import com.melrinia.cashdesk.android.atol.beans.entity.WarningsEntity

class PrintReceiptResponse(
    var fiscalParams: FiscalParamsEntity? = null,
    var warnings: WarningsEntity? = null,
    var validateMarks: ValidateMarkResponse? = null,
)
