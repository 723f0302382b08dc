/*
 * Contract for a SkyPos terminal driver: start and stop drive its link, getState and the
 * registered listeners report its usbpos State, and each Transaction-returning call blocks its
 * caller until the terminal answers.
 */
package com.dorrania.skypos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;

import androidx.annotation.Nullable;

import com.dorrania.multipos.SkyStateListener;
import com.dorrania.usbpos.State;

import java.math.BigDecimal;

/**
 * A SkyPos terminal. Every operation blocks until the terminal answers and returns a Transaction.
 */
public interface SkyPos {

    void start();

    void stop();

    State getState();

    /**
     * Takes the concrete multipos SkyStateListener, not the nested StateListener type.
     */
    void addStateListener(SkyStateListener stateListener);

    Transaction pay(BigDecimal amount);

    Transaction refund(BigDecimal amount, String reference);

    void interrupt();

    Transaction closeDay();

    Transaction testConnection();

    Transaction shortReport();

    Transaction fullReport();

    void setTimeout(int timeoutMs);

    void setUsbDevice(@Nullable UsbDevice device);

    void setBluetoothDevice(@Nullable BluetoothDevice device);

    interface StateListener {
        void onStateChanged(State state);
    }
}
