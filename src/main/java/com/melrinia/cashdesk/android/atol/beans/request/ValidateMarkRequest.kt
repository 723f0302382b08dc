/*
 * Request beginning marking code validation, typed by a fixed string, holding ImcParams privately.
 */
package com.melrinia.cashdesk.android.atol.beans.request

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ImcParams

class ValidateMarkRequest(
    private val params: ImcParams
) : AbstractRequest("beginMarkingCodeValidation")
