/*
 * Passes the fixed type string "getDeviceInfo" to the superclass constructor; it adds nothing
 * else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class KktInfoRequest extends AbstractRequest {

    public KktInfoRequest(){
        super("getDeviceInfo");
    }
}
