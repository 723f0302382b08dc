/*
 * Passes the fixed type string "getShiftStatus" to the superclass constructor; it adds nothing
 * else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class ShiftStatusRequest extends AbstractRequest{

    public ShiftStatusRequest(){
        super("getShiftStatus");
    }
}
