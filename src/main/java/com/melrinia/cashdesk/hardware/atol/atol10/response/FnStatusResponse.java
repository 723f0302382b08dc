/*
 * Wraps a FnStatusEntity in one read-only field with no setter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.FnStatusEntity;

public class FnStatusResponse {
    private FnStatusEntity fnStatus;

    public FnStatusEntity getFnStatus() {
        return fnStatus;
    }
}
