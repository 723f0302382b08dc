/*
 * Collects one mark check's outcome: a driver Error (kotlin.Error, a Throwable), offline and
 * online validation, and item info check result, each mutable and null by default.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ItemInfoCheckResult
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OfflineValidation
import com.melrinia.cashdesk.android.atol.beans.entity.OnlineValidation

class ValidateMarkResponse(
    var driverError: Error? = null,
    var offlineValidation: OfflineValidation? = null,
    var onlineValidation: OnlineValidation? = null,
    var itemInfoCheckResult: ItemInfoCheckResult? = null,
)
