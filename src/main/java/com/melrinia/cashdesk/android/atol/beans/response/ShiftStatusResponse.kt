/*
 * Wraps a shift status entity in a mutable, non-null property.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.android.atol.beans.entity.ShiftStatusEntity

class ShiftStatusResponse(var shiftStatus: ShiftStatusEntity)
