/*
 * Callback for logging raw input and output bytes and messages.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

public interface Tracer {
    void traceInput(byte[] bytes);
    void traceOutput(byte[] bytes);
    void trace(String msg);
}
