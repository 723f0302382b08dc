/*
 * Thread whose run builds a read-parameters request for the OFD fiscal-data address setting and
 * discards it.
 */
package com.melrinia.cashdesk.hardware.incotex.driver;

import com.melrinia.cashdesk.hardware.incotex.programming.OfdIpAddressForSendFiscalData;
import com.melrinia.cashdesk.hardware.incotex.request.ReadParametersRequest;

public class OfdThread extends Thread {
    @Override
    public final void run() {
        try {
            new ReadParametersRequest(new OfdIpAddressForSendFiscalData());
            // throw null raises a NullPointerException, which the catch below takes before
            // throwing another one out of run.
            throw null;
        } catch (Throwable t) {
            t.getLocalizedMessage();
            throw null;
        }
    }
}
