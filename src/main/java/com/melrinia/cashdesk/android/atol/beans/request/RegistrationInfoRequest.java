/*
 * Passes the fixed type string "getRegistrationInfo" to the superclass constructor; it adds
 * nothing else.
 */
package com.melrinia.cashdesk.android.atol.beans.request;

public final class RegistrationInfoRequest extends AbstractRequest{

    public RegistrationInfoRequest(){
        super("getRegistrationInfo");
    }
}
