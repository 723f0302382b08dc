/*
 * Request with no fields of its own, whose type is always the fixed task name declineMarkingCode.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class DeclineMarkingCodeRequest extends AbstractRequest {

    private static final String TASK = "declineMarkingCode";

    public DeclineMarkingCodeRequest(){
        super(TASK);
    }
}
