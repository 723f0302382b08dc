/*
 * Base for every request type here: holds the task type string, set once by the subclass
 * constructor.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class AbstractRequest {
    protected String type;

    protected AbstractRequest(String type) {
        this.type = type;
    }
}
