/*
 * Holds the device status as a KktStateEntity, read-only through getDeviceStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktStateEntity;

public class KktStateResponse {
    private KktStateEntity deviceStatus;

    public KktStateEntity getDeviceStatus() {
        return deviceStatus;
    }
}
