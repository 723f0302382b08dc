/*
 * Common contract for the app-facing facade and the per-terminal wrappers: operations return a
 * Single of Transaction, and the device setters report whether the device was accepted.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

public interface RxMultipos {

    Single<Transaction> closeDay();

    void setConfiguration(@Nullable Bundle configuration);

    void interrupt();

    /**
     * Stream of state changes; getState gives the current value to callers that subscribe late.
     */
    @NonNull
    Observable<State> observeState();

    @NonNull
    State getState();

    Single<Transaction> fullReport();

    /**
     * Возвращает список подключенных USB-устройств. Об изменении списка USB устройств следует
     * следить с помощью {@link android.hardware.usb.UsbManager#ACTION_USB_DEVICE_ATTACHED} и
     * {@link android.hardware.usb.UsbManager#ACTION_USB_DEVICE_DETACHED}.
     * @return список подключенных USB устройств.
     */
    List<UsbDevice> getUsbDevices();

    boolean setUsbDevice(UsbDevice usbDevice);

    Single<Transaction> report();

    boolean setBluetoothDevice(BluetoothDevice bluetoothDevice);

    /**
     * Call after choosing a device; RxMultiposImpl refuses device changes from then until stop.
     */
    void start();

    void stop();

    /**
     * Returns a raw Single, unlike the other operations.
     */
    Single refund(BigDecimal amount, String refNumber);

    Single<Transaction> pay(BigDecimal amount);

    Single<Transaction> testConnection();
}
