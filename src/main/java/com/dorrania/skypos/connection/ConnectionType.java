/*
 * Kind of link to a SkyPos terminal: USB or Bluetooth.
 */
package com.dorrania.skypos.connection;

public enum ConnectionType {
    USB,
    BLUETOOTH
}
