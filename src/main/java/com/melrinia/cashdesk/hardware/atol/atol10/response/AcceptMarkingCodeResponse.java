/*
 * Read-only holder for the item-info check result of accepting a marking code; with no setter or
 * constructor, only reflection can change it from null.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ItemInfoCheckResult;

public class AcceptMarkingCodeResponse {
    private ItemInfoCheckResult itemInfoCheckResult;

    public ItemInfoCheckResult getItemInfoCheckResult() {
        return itemInfoCheckResult;
    }
}
