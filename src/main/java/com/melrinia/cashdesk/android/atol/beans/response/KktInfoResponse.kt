/*
 * Holds device info, required by the only constructor and reassignable afterward.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktInfoEntity

class KktInfoResponse {
    constructor(deviceInfo: KktInfoEntity) {
        this.deviceInfo = deviceInfo
    }

    var deviceInfo: KktInfoEntity
}
