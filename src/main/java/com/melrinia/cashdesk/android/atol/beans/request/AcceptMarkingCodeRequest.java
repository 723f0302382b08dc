/*
 * Passes the fixed type string "acceptMarkingCode" to the superclass constructor; it adds nothing
 * else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class AcceptMarkingCodeRequest extends AbstractRequest {

    public AcceptMarkingCodeRequest(){
        super("acceptMarkingCode");
    }
}
