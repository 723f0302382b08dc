/*
 * App-facing facade over MultiPosDriver. Setup calls such as setMode and the device setters are
 * accepted only while the driver is idle. start() then obtains USB permission if needed, turns
 * Bluetooth on and starts terminal selection. Operations delegate to driver.activePos when the
 * driver is running and its state is usable; otherwise they complete at once with a FAILED
 * transaction of the matching type, not an error.
 */
package com.dorrania.multipos;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RxMultiposImpl implements RxMultipos {

    public final MultiPosDriver driver;

    public RxMultiposImpl(MultiPosDriver driver) {
        this.driver = driver;
    }

    @Override
    public final Single<Transaction> closeDay() {
        Timber.tag("RxMultiposImpl").d("closeDay");
        // When not ready, the result is an already-completed Single, so callers get a Transaction
        // and no error from this check.
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.CLOSE_DAY));
        }
        return driver.activePos.closeDay();
    }

    @Override
    public final Single<Transaction> fullReport() {
        Timber.tag("RxMultiposImpl").d("fullReport");
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.FULL_REPORT));
        }
        return driver.activePos.fullReport();
    }

    @Override
    public final Single<Transaction> report() {
        Timber.tag("RxMultiposImpl").d("report");
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.REPORT));
        }
        return driver.activePos.report();
    }

    @Override
    public final Single refund(BigDecimal amount, String refNumber) {
        Timber.tag("RxMultiposImpl").d("refund");
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.REFUND));
        }
        return driver.activePos.refund(amount, refNumber);
    }

    @Override
    public final Single<Transaction> pay(BigDecimal amount) {
        Timber.tag("RxMultiposImpl").d("pay");
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.PAYMENT));
        }
        return driver.activePos.pay(amount);
    }

    @Override
    public final Single<Transaction> testConnection() {
        Timber.tag("RxMultiposImpl").d("testConnection");
        if (isNotReady()) {
            return Single.just(MultiPosDriver.failedTransaction(Type.TEST_CONNECTION));
        }
        return driver.activePos.testConnection();
    }

    /**
     * True while idle or while state is STOPPED or PERMISSION_DENIED. start() does not change
     * state itself, so operations are refused until the state moves off STOPPED.
     */
    public final boolean isNotReady() {
        return MultiPosDriver.state == State.STOPPED
                || MultiPosDriver.state == State.PERMISSION_DENIED
                || MultiPosDriver.isIdle;
    }

    public final boolean setMode(Mode mode) {
        Timber.tag("RxMultiposImpl").v("setMode");
        Timber.tag("MultiPosDriver").i("setMode %s", mode);
        // Changing mode while running is refused, since startSelection and stop read mode.
        if (!MultiPosDriver.isIdle) {
            Timber.tag("MultiPosDriver").i("setMode abort cause running");
            return false;
        }
        // No driver is built for these protocols
        if (mode == Mode.SBERBANK || mode == Mode.CASTLES || mode == Mode.LAN4GATE) {
            return false;
        }
        // AUTO, INGENICO and SKYPOS are stored; AUTO makes startSelection probe terminals.
        driver.mode = mode;
        return true;
    }

    @Override
    public final List<UsbDevice> getUsbDevices() {
        // Copies the values of the UsbManager device map into a new list, a snapshot of the
        // devices attached at call time.
        return new ArrayList<>(driver.usbManager.getDeviceList().values());
    }

    /**
     * Регистрирует устройство на время выполнения транзакций. Вызывать перед {@link #start()}.
     *
     * @param device устройство Bluetooth
     * @return успешно ли зарегистрировано устройство
     */
    @Override
    public final boolean setBluetoothDevice(BluetoothDevice device) {
        Timber.tag("MultiPosDriver").i("setBluetoothDevice %s", device);
        if (!MultiPosDriver.isIdle) {
            Timber.tag("MultiPosDriver").i("setBluetoothDevice abort cause running");
            return false;
        }
        driver.bluetoothDevice = device;
        // Clearing the USB device keeps a single transport, which start() and stop() rely on when
        // they decide whether to register and unregister the permission receiver.
        driver.usbDevice = null;
        return true;
    }

    /**
     * Регистрирует устройство на время выполнения транзакций. Вызывать перед {@link #start()}.
     *
     * @param device USB-устройство.
     * @return успешно ли зарегистрировано устройство
     */
    @Override
    public final boolean setUsbDevice(UsbDevice device) {
        Timber.tag("RxMultiposImpl").v("setUsbDevice");
        Timber.tag("MultiPosDriver").i("setDevice %s", device);
        if (!MultiPosDriver.isIdle) {
            Timber.tag("MultiPosDriver").i("setDevice abort cause running");
            return false;
        }
        driver.usbDevice = device;
        // Clears Bluetooth so that USB is the only transport; start() will then ask for USB
        // permission if the app lacks it.
        driver.bluetoothDevice = null;
        return true;
    }

    @Override
    public final void setConfiguration(@Nullable Bundle configuration) {
        Timber.tag("RxMultiposImpl").d("setConfiguration");
        // Not gated by isIdle: the configuration is stored on the driver and its configure task is
        // scheduled, and selection applies the stored configuration again to each wrapper it
        // builds.
        driver.configure(configuration);
    }

    @Override
    public final void interrupt() {
        Timber.tag("RxMultiposImpl").d("interrupt");
        // When not ready there is no running terminal, so the call is dropped silently.
        if (isNotReady()) {
            return;
        }
        driver.activePos.interrupt();
    }

    @NotNull
    @Override
    public final Observable<State> observeState() {
        // A PublishSubject with no replay; read getState for the value current at subscription
        // time.
        return driver.stateSubject;
    }

    @NonNull
    @Override
    public final State getState() {
        return MultiPosDriver.state;
    }

    @Override
    public final void start() {
        Timber.tag("RxMultiposImpl").d("start");
        Timber.tag("MultiPosDriver").i("start");
        // Already running, so a second start does nothing.
        if (!MultiPosDriver.isIdle) {
            return;
        }
        // stop() disposed the previous composite, and a disposed composite would dispose every
        // subscription added to it.
        driver.disposables = new CompositeDisposable();
        // Marked running before any permission request, so permissionReceiver accepts the grant
        // broadcast.
        MultiPosDriver.isIdle = false;
        // No callback means startSelection, whether called here or from permissionReceiver, picks
        // its path from mode.
        driver.selectionCallback = null;

        if (driver.usbDevice != null) {
            // The receiver acts only on the permission action; the attach and detach actions are
            // delivered but ignored.
            IntentFilter filter = new IntentFilter(driver.usbPermissionAction);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            driver.appContext.get().registerReceiver(driver.permissionReceiver, filter);

            UsbManager usbManager = driver.usbManager;
            if (!usbManager.hasPermission(driver.usbDevice)) {
                Timber.tag("MultiPosDriver").i("permission needed");
                // Selection continues from the permission receiver once access is granted
                // Mutable, so the system can add the device and grant result to the broadcast
                PendingIntent permissionIntent = PendingIntent.getBroadcast(
                        driver.appContext.get(), 0,
                        new Intent(driver.usbPermissionAction)
                                .setPackage(driver.appContext.get().getPackageName()),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_MUTABLE : 0);
                usbManager.requestPermission(driver.usbDevice, permissionIntent);
                // Without a grant, the driver stays marked running until stop() is called.
                return;
            }
        }

        if (driver.bluetoothDevice != null) {
            BluetoothAdapter adapter = driver.bluetoothAdapter;
            // BluetoothAdapter.enable() returns before the radio is on, so selection may begin
            // while Bluetooth is still starting.
            if (adapter != null && !adapter.isEnabled()) {
                Timber.tag("MultiPosDriver").i("enableBT");
                adapter.enable();
            }
        }

        driver.startSelection(null);
    }

    @Override
    public final void stop() {
        Timber.tag("RxMultiposImpl").d("stop");
        // Delegates fully; stop on an idle driver returns without effect.
        driver.stop();
    }
}
