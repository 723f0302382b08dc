/*
 * Wraps a device state entity in a mutable, non-null property.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktStateEntity

class KktStateResponse(var deviceStatus: KktStateEntity)
