/*
 * Request with no fields of its own, whose type is always getRegistrationInfo.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class RegistrationInfoRequest extends AbstractRequest {

    private static final String GET_REGISTRATION_INFO = "getRegistrationInfo";

    public RegistrationInfoRequest(){
        super(GET_REGISTRATION_INFO);
    }
}
