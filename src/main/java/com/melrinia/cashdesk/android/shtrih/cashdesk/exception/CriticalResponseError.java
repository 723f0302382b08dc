/*
 * A ResponseError subtype built from a device Error, which lets handlers catch it apart from
 * ordinary response errors.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

public class CriticalResponseError extends ResponseError {
    public CriticalResponseError(Error error) {
        super(error);
    }
}
