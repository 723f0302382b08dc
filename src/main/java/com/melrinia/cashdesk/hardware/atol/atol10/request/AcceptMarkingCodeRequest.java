/*
 * Request with no fields of its own, whose type is always the fixed task name acceptMarkingCode.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class AcceptMarkingCodeRequest extends AbstractRequest {

    private static final String TASK = "acceptMarkingCode";

    public AcceptMarkingCodeRequest(){
        super(TASK);
    }
}
