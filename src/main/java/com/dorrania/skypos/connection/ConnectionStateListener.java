/*
 * Callbacks a connection uses to report connect, disconnect, failure and permission-denied events.
 */
package com.dorrania.skypos.connection;

public interface ConnectionStateListener {

    void onConnected();

    void onDisconnected();

    void onConnectionFailed();

    void onPermissionDenied();

}
