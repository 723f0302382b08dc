/*
 * Outcome of validating a marking code: a driver error, the item-info check result, and the
 * offline and online validation parts. Nothing in the class sets these fields, so any of them may
 * be null and callers should check each one before use.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.Error;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ItemInfoCheckResult;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OfflineValidation;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OnlineValidation;

public class ValidateMarkResponse {
    /**
     * Uses the project's own Error entity, whose single-type import shadows java.lang.Error
     * throughout this file.
     */
    private Error driverError;
    private ItemInfoCheckResult itemInfoCheckResult;
    private OfflineValidation offlineValidation;
    private OnlineValidation onlineValidation;

    public Error getDriverError() {
        return driverError;
    }

    public ItemInfoCheckResult getItemInfoCheckResult() {
        return itemInfoCheckResult;
    }

    public OfflineValidation getOfflineValidation() {
        return offlineValidation;
    }

    public OnlineValidation getOnlineValidation() {
        return onlineValidation;
    }
}
