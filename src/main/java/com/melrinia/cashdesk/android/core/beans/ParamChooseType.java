package com.melrinia.cashdesk.android.core.beans;

/**
 * Where the entries of a LIST parameter come from when they are not fixed by the driver:
 * paired Bluetooth devices or attached USB devices.
 */
public enum ParamChooseType {
    BLUETOOTH,
    USB
}
