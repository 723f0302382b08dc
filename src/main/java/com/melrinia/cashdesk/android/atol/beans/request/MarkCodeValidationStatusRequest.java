/*
 * Passes the fixed type string "getMarkingCodeValidationStatus" to the superclass constructor; it
 * adds nothing else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class MarkCodeValidationStatusRequest extends AbstractRequest {

    public MarkCodeValidationStatusRequest(){
        super("getMarkingCodeValidationStatus");
    }
}
