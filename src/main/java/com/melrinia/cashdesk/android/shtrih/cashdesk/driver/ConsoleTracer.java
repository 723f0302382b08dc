/*
 * Writes trace lines to standard output: messages unchanged, and byte arrays as hex strings,
 * indented and prefixed with ">>" for input and "<<" for output.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

final class ConsoleTracer implements Tracer {
    @Override
    public final void trace(String message) {
        System.out.println(message);
    }

    @Override
    public final void traceInput(byte[] data) {
        System.out.println("        >> " + ByteUtils.toHexString(data));
    }

    @Override
    public final void traceOutput(byte[] data) {
        System.out.println("        << " + ByteUtils.toHexString(data));
    }

}
