/*
 * Passes the fixed type string "getDeviceStatus" to the superclass constructor; it adds nothing
 * else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class KktStateRequest extends AbstractRequest{

    public KktStateRequest(){
        super("getDeviceStatus");
    }
}
