/*
 * Carries an optional item info check result, null when omitted.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ItemInfoCheckResult

data class AcceptMarkingCodeResponse(val itemInfoCheckResult: ItemInfoCheckResult? = null)
