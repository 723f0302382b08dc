/*
 * Implements ProtocolSelectionCallback, with one handler for a found terminal and one for a failed
 * search.
 */
package com.dorrania.multipos;

class DefaultProtocolSelectionCallback implements ProtocolSelectionCallback {
    @Override
    public final void onSelected() {
        throw null;
    }

    @Override
    public final void onFailed() {
        new Exception("Protocol selection failed");
        throw null;
    }
}
