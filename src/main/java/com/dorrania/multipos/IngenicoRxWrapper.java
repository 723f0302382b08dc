/*
 * Adapts an Ingenico driver to RxMultipos. Each terminal command is wrapped in
 * Single.fromCallable, so it runs only when subscribed and on the subscriber's thread. Its raw
 * result then passes through a ValueMapper chosen by an integer argument. Lifecycle and state
 * calls go straight to pos.posDevice.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.pay_me.IngenicoPayCallable;
import com.dorrania.ingenicopos.AmountCommandCallable;
import com.dorrania.ingenicopos.PosCommandCallable;
import com.dorrania.ingenicopos.RxIngenicoPos;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;

public class IngenicoRxWrapper extends BaseWrapper {

    public final RxIngenicoPos pos;

    public IngenicoRxWrapper(RxIngenicoPos pos) {
        this.pos = pos;
    }

    @Override
    public final Single<Transaction> closeDay() {
        // PosCommandCallable takes a command number: closeDay, fullReport, testConnection and
        // report pass 0, 1, 2 and 3.
        return Single.fromCallable(new PosCommandCallable(pos, 0)).map(new ValueMapper(12));
    }

    @Override
    public final void interrupt() {
        pos.posDevice.interrupt();
    }

    @NonNull
    @Override
    public final Observable<State> observeState() {
        return pos.posDevice.observeState().map(new ValueMapper(0));
    }

    @NonNull
    @Override
    public final State getState() {
        // Any failure while reading or mapping the device state is reported as STOPPED instead of
        // being thrown.
        try {
            return (State) new ValueMapper(0).apply(pos.posDevice.getState());
        } catch (Exception e) {
            return State.STOPPED;
        }
    }

    @Override
    public final Single<Transaction> fullReport() {
        return Single.fromCallable(new PosCommandCallable(pos, 1)).map(new ValueMapper(11));
    }

    @Override
    public final boolean setUsbDevice(UsbDevice usbDevice) {
        // Always reports success; the device is handed to the driver without checks.
        pos.posDevice.setUsbDevice(usbDevice);
        return true;
    }

    @Override
    public final Single<Transaction> report() {
        return Single.fromCallable(new PosCommandCallable(pos, 3)).map(new ValueMapper(13));
    }

    @Override
    public final boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Bluetooth is not taken here: the call is ignored and returns false, and MultiPosDriver
        // and ProtocolSelector still call start() afterwards.
        return false;
    }

    @Override
    public final void start() {
        pos.posDevice.start();
    }

    @Override
    public final void stop() {
        pos.posDevice.stop();
    }

    @Override
    public final Single refund(BigDecimal amount, String refNumber) {
        // Returns a raw Single; the refund goes through AmountCommandCallable with the amount, the
        // reference number and a null argument.
        return Single.fromCallable(new AmountCommandCallable(pos, amount, refNumber, null, 0)).map(new ValueMapper(9));
    }

    @Override
    public final Single<Transaction> pay(BigDecimal amount) {
        return Single.fromCallable(new IngenicoPayCallable(pos, amount)).map(new ValueMapper(10));
    }

    @Override
    public final Single<Transaction> testConnection() {
        return Single.fromCallable(new PosCommandCallable(pos, 2)).map(new ValueMapper(8));
    }
}
