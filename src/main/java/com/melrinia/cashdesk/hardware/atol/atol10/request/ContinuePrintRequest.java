/*
 * Fixed-type continuePrint request whose constructor is protected, so only same-package classes or
 * subclasses can create it.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class ContinuePrintRequest extends AbstractRequest {

    private static final String CONTINUE_PRINT = "continuePrint";

    protected ContinuePrintRequest() {
        super(CONTINUE_PRINT);
    }
}
