/*
 * Groups empty listener interfaces. The Bluetooth-start listener combines the success and failure
 * interfaces, and the search-start listener extends the failure one only.
 */
package com.welbera.listener;

public interface MPosListeners {
    interface OnFailListener {
    }


    interface onSuccListener {
    }


    interface StartSearchListener extends OnFailListener {
    }


    interface StartBluetoothListener extends onSuccListener, OnFailListener {
    }


    interface StopBluetoothListener {
    }


    interface StopSearchListener {
    }
}
