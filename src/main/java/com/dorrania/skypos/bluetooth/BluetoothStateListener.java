package com.dorrania.skypos.bluetooth;

/**
 * Callbacks the Bluetooth driver threads invoke when a connection fails, opens or drops.
 */
public interface BluetoothStateListener {

    void onConnectFailed();

    void onConnected();

    void onDisconnected();
}
