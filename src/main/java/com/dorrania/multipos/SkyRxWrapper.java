/*
 * Adapts a SkyPos device to the BaseWrapper API by wrapping its blocking operations in RxJava
 * Singles and exposing its state as an Observable. Lifecycle and device-selection calls go
 * straight to the device. Each operation wraps its action in Single.fromCallable, so nothing
 * reaches the device until subscription, and the work runs on whatever scheduler the subscriber
 * chooses. The result then passes through a ValueMapper picked per operation.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.skypos.SkyPos;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

class SkyRxWrapper extends BaseWrapper {
    public final SkyPos skyPos;
    /**
     * A PublishSubject replays nothing, so observers only see states emitted after they subscribe;
     * callers that need the current value use getState.
     */
    public final PublishSubject stateSubject = PublishSubject.create();

    public SkyRxWrapper(SkyPos skyPos) {
        this.skyPos = skyPos;
        // Registered in the constructor, before any start call can be made through this wrapper.
        skyPos.addStateListener(new SkyStateListener(this));
    }

    @Override
    public final void start() {
        skyPos.start();
    }

    @Override
    public final void stop() {
        skyPos.stop();
    }

    @Override
    public final boolean setUsbDevice(UsbDevice device) {
        skyPos.setUsbDevice(device);
        // Always reports success, because the device call returns nothing to check.
        return true;
    }

    @Override
    public final boolean setBluetoothDevice(BluetoothDevice device) {
        skyPos.setBluetoothDevice(device);
        return true;
    }

    @NonNull
    @Override
    public final Observable<State> observeState() {
        return stateSubject;
    }

    @NonNull
    @Override
    public final State getState() {
        try {
            // Any exception while mapping the device state falls back to STOPPED instead of
            // reaching the caller.
            return (State) new ValueMapper(1).apply(skyPos.getState());
        } catch (Exception ex) {
            // ignore
        }
        return State.STOPPED;
    }

    @Override
    public final Single<Transaction> pay(BigDecimal amount) {
        // Because of fromCallable, the payment runs only when the Single is subscribed, and once
        // for each subscription.
        return Single.fromCallable(new PayAction(this, amount))
                .map(new ValueMapper(4));
    }

    @Override
    public final Single<Transaction> refund(BigDecimal amount, String refNum) {
        return Single.fromCallable(new RefundAction(this, amount, refNum))
                .map(new ValueMapper(2));
    }

    @Override
    public final void interrupt() {
        skyPos.interrupt();
    }

    @Override
    public final Single<Transaction> closeDay() {
        return Single.fromCallable(new SkyPosAction(skyPos, 3))
                .map(new ValueMapper(7));
    }

    @Override
    public final Single<Transaction> testConnection() {
        return Single.fromCallable(new SkyPosAction(skyPos, 2))
                .map(new ValueMapper(6));
    }

    @Override
    public final Single<Transaction> fullReport() {
        return Single.fromCallable(new SkyPosAction(skyPos, 0))
                .map(new ValueMapper(3));
    }

    @Override
    public final Single<Transaction> report() {
        return Single.fromCallable(new SkyPosAction(skyPos, 1))
                .map(new ValueMapper(5));
    }

    @Override
    public final void setConfiguration(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // -1 marks the key as absent: a missing key, or an explicit -1, leaves the device timeout
        // unchanged.
        int timeout = bundle.getInt("skypos_io_timeout", -1);
        if (timeout != -1) {
            skyPos.setTimeout(timeout);
        }
    }
}
