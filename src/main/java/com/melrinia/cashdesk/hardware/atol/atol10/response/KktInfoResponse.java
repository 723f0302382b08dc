/*
 * Holds device information as a KktInfoEntity named deviceInfo, read through one getter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.KktInfoEntity;

public class KktInfoResponse {
    private KktInfoEntity deviceInfo;

    public KktInfoEntity getDeviceInfo() {
        return deviceInfo;
    }
}
