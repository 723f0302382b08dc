/*
 * Broadcast receiver for Bluetooth discovery: it logs every action it receives and branches on the
 * discovery-finished and device-found intents.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

class BluetoothDiscoveryReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Timber.tag("MultiPosDriver").v("Bluetooth discovery response received: %s", action);

        // Any other action is only logged.
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            Timber.tag("MultiPosDriver").v("Discovery finished");
            throw null;
        } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            throw null;
        }
    }
}
