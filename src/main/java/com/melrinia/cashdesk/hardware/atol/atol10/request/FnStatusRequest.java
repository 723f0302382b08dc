/*
 * Request with no fields of its own, whose type is always getFnStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class FnStatusRequest extends AbstractRequest {

    private static final String FN_STATUS = "getFnStatus";

    public FnStatusRequest() {
        super(FN_STATUS);
    }
}
