/*
 * Holds the shared state behind RxMultiposImpl: the chosen USB or Bluetooth device, mode,
 * configuration, active terminal wrapper and lifecycle. A start leads to startSelection, either
 * directly or from permissionReceiver once USB access is granted. startSelection then hands
 * control to a ProtocolSelector that probes terminals, or it builds and starts the wrapper for a
 * fixed mode. isIdle and state are static, so every instance and RxMultiposImpl read the same
 * values. stop() cancels subscriptions, unregisters receivers and returns to STOPPED.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class MultiPosDriver {

    public static MultiPosDriver instance;

    public final UsbManager usbManager;

    @Nullable
    public final BluetoothAdapter bluetoothAdapter;

    public final WeakReference<Context> appContext;

    /**
     * Built from the runtime class name, e.g.
     * "com.dorrania.multipos.MultiPosDriver.USB_PERMISSION". The PendingIntent and the
     * receiver filter use the same string.
     */
    public final String usbPermissionAction = getClass().getName() + ".USB_PERMISSION";

    /**
     * Replaced with a fresh instance on each start, because stop disposes it and a disposed
     * CompositeDisposable immediately disposes anything added later.
     */
    public CompositeDisposable disposables;

    /**
     * False from start until stop; while it is false, the mode and device setters refuse changes.
     */
    public static boolean isIdle = true;

    public static State state = State.STOPPED;

    @Nullable
    public UsbDevice usbDevice;

    @Nullable
    public BluetoothDevice bluetoothDevice;

    public Mode mode = Mode.AUTO;

    /**
     * Emits each updateState value without replay, so late subscribers should read state first.
     */
    public final PublishSubject<State> stateSubject = PublishSubject.create();

    @Nullable
    public Bundle configuration;

    public MultiPosDriver(Context context) {
        appContext = new WeakReference<>(context.getApplicationContext());
        usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        // getDefaultAdapter returns null on hardware without Bluetooth, hence the nullable field.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        disposables = new CompositeDisposable();
    }

    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (usbPermissionAction.equals(intent.getAction())) {
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Selection continues only while running, for a granted permission, and for the
                // device that start() asked about; anything else, including a broadcast arriving
                // after stop, is logged as denied.
                if (!isIdle && device != null && granted && device.equals(usbDevice)) {
                    // start() sets selectionCallback to null, so after a start this takes the
                    // mode-based path.
                    startSelection(selectionCallback);
                } else {
                    Timber.tag("MultiPosDriver").d("USB permission denied for device: %s", device);
                }
            }
        }
    };

    /**
     * Read only by stop, which unregisters it when a Bluetooth device is set.
     */
    public final AtomicReference<BroadcastReceiver> bluetoothReceiver = new AtomicReference<>();

    /**
     * Returns a FAILED transaction of the given type, with every other field left null.
     */
    @NotNull
    public static Transaction failedTransaction(Type type) {
        Timber.tag("MultiPosDriver").v("getFailedTransaction");
        Transaction transaction = new Transaction(type);
        transaction.result = Result.FAILED;
        return transaction;
    }

    public RxMultipos activePos;

    public final void configure(@Nullable Bundle configuration) {
        this.configuration = configuration;

        // The configure task runs on the io scheduler and is tracked in disposables, so stop
        // cancels it if it is still pending.
        disposables.add(Completable
                .fromRunnable(new ConfigureTask(this, configuration))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ConfigureCompleteAction(), new ConfigureErrorHandler()));
    }

    public final void updateState(State newState) {
        Timber.tag("MultiPosDriver").d("State: %s", newState);
        // The static field is written before the emission, so subscribers that call getState see
        // the new value.
        state = newState;
        stateSubject.onNext(newState);
    }

    @Nullable
    public ProtocolSelector selector;

    public Disposable stateSubscription;

    @Nullable
    public ProtocolSelectionCallback selectionCallback;

    public final void startSelection(@Nullable ProtocolSelectionCallback callback) {
        // With a callback, selection always probes terminals regardless of mode, using a fresh
        // selector that starts at attempt 1.
        if (callback != null) {
            selector = new ProtocolSelector(this);
            Timber.tag("ProtocolSelector").d("startSelection with callback");
            selector.callback = callback;
            selector.attempts.set(1);
            selector.selectNextMode();
            return;
        }
        switch (mode) {
            case AUTO:
                selector = new ProtocolSelector(this);
                Timber.tag("ProtocolSelector").d("startSelection");
                selector.attempts.set(1);
                selector.selectNextMode();
                break;
            case LAN4GATE:
            case SKYPOS:
            case INGENICO:
            case SBERBANK:
            case CASTLES:
            default:
                // PosBuilder returns a new wrapper over a cached driver, and configure reruns the
                // configure task with the stored configuration.
                activePos = PosBuilder.create(appContext.get(), mode);
                configure(configuration);

                Observable<State> observable = activePos.observeState();

                // Dispose the previous state subscription so only one switchMap chain follows the
                // active wrapper.
                if (stateSubscription != null) {
                    stateSubscription.dispose();
                }

                stateSubscription = observable
                        .switchMap(new StateSwitchFunction(this, observable))
                        .subscribe();

                // Bluetooth takes precedence; the setters keep at most one of the two devices set.
                if (bluetoothDevice != null) {
                    activePos.setBluetoothDevice(bluetoothDevice);
                } else if (usbDevice != null) {
                    activePos.setUsbDevice(usbDevice);
                }
                activePos.start();
                break;
        }
    }

    public final void stop() {
        Timber.tag("MultiPosDriver").i("stop");

        // Nothing to undo when not started, so repeated stop calls return here.
        if (isIdle) {
            return;
        }

        // Both branches stop the active wrapper, if there is one.
        switch (mode) {
            case AUTO:
                if (activePos != null) {
                    activePos.stop();
                }
                break;
            default:
                if (activePos != null) {
                    activePos.stop();
                }
                break;
        }

        if (disposables != null) {
            disposables.dispose();
        }

        if (stateSubscription != null) {
            stateSubscription.dispose();
        }

        // Mirrors start(), which registers permissionReceiver only when a USB device is set;
        // because the device setters refuse changes while running, this check matches the earlier
        // registration.
        if (usbDevice != null) {
            appContext.get().unregisterReceiver(permissionReceiver);
        }

        if (bluetoothDevice != null && bluetoothReceiver.get() != null) {
            appContext.get().unregisterReceiver(bluetoothReceiver.get());
        }

        if (selector != null) {
            Timber.tag("ProtocolSelector").d("stopSelection");
            selector.probeSubscription.dispose();
        }

        // isIdle becomes true before the STOPPED emission, so subscribers reacting to it can call
        // setMode or the device setters again.
        isIdle = true;
        updateState(State.STOPPED);
    }
}
