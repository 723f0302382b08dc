/*
 * Reports the outcome of terminal probing that was started with a callback.
 */
package com.dorrania.multipos;

public interface ProtocolSelectionCallback {
    void onSelected();
    /**
     * ProtocolSelector calls this after stopping the driver, once every round has found no
     * terminal.
     */
    void onFailed();
}
