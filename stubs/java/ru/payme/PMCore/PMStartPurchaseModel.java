// Stand-in for ru.payme.PMCore.PMStartPurchaseModel of the PayMe SoftPOS SDK, which no registry
// serves: what a purchase is started with.
package ru.payme.PMCore;

import android.bluetooth.BluetoothDevice;

public class PMStartPurchaseModel {

    public double amount;

    public BluetoothDevice device;
}
