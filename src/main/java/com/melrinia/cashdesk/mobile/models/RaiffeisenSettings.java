/*
 * Holds a merchant id, a secret key and a BuildType for a card provider, saved as a JSON string by
 * toJson and restored by fromJson.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.enums.BuildType;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

public class RaiffeisenSettings {

    private String merchantId;
    private String secretKey;
    /**
     * Named connectionType but typed as BuildType, so the value it holds is a BuildType constant.
     */
    private BuildType connectionType;

    public static RaiffeisenSettings fromJson(String json) {
        return JsonUtils.fromJson(json, RaiffeisenSettings.class);
    }

    public BuildType getConnectionType() {
        return connectionType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setConnectionType(BuildType connectionType) {
        this.connectionType = connectionType;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
