/*
 * Turns a device response error into a KkmException message: "device:code:desc" from an Error, or
 * "Unknown error" followed by a bare numeric code.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

public class ResponseError extends KkmException {

    public ResponseError(int code) {
        super("Unknown error " + code);
    }

    public ResponseError(Error error) {
        super(error.device + ":" + error.code + ":" + error.desc);
    }
}
