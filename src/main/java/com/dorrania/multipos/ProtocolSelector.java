/*
 * Finds a working terminal by trying wrapper types in turn. selectNextMode advances currentMode,
 * and testMode starts the chosen wrapper as the driver's activePos, then polls it until it is
 * ready or the time runs out. Two ProbeObserver instances receive the outcome. Only INGENICO and
 * SKYPOS are probed: SBERBANK and CASTLES pass straight on to LAN4GATE, which ends a round.
 */
package com.dorrania.multipos;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

class ProtocolSelector {

    public final MultiPosDriver driver;

    @Nullable
    public ProtocolSelectionCallback callback;

    public Mode currentMode = Mode.AUTO;

    public final long extendedTimeoutMillis = TimeUnit.SECONDS.toMillis(10);

    /**
     * Set to 1 by startSelection; counts probing rounds.
     */
    public final AtomicInteger attempts = new AtomicInteger(0);

    /**
     * Probe timeout: 1 s in the first round, raised to 10 s from the second round on.
     */
    public volatile long timeoutMillis = TimeUnit.SECONDS.toMillis(1);

    public Disposable probeSubscription;

    public ProtocolSelector(MultiPosDriver driver) {
        this.driver = driver;
    }

    public final void selectNextMode() {
        switch (currentMode) {
            case LAN4GATE: {
                boolean needTryAgain = true;
                // Trace from attempts = 1: round 1 ends here and attempts becomes 2, round 2 ends
                // with 3, and round 3 stops because 3 > 2. So INGENICO and SKYPOS each get three
                // probes, the last two with 10 s timeouts.
                if (attempts.get() > 2) {
                    needTryAgain = false;
                    Timber.tag("ProtocolSelector").d("No terminal found");
                    // Without a callback the search simply ends, leaving the driver running with
                    // the last wrapper as activePos.
                    if (callback != null) {
                        // The driver is stopped before onFailed, so the callback sees a stopped,
                        // idle driver.
                        driver.stop();
                        callback.onFailed();
                    }
                    return;
                }

                Timber.tag("ProtocolSelector").d("TRY %s", attempts.incrementAndGet());
                timeoutMillis = extendedTimeoutMillis;

                if (needTryAgain) {
                    currentMode = Mode.INGENICO;

                    testMode(currentMode);
                }
            }
            break;

            case AUTO:
                currentMode = Mode.INGENICO;
                testMode(currentMode);
                break;

            case INGENICO:
                currentMode = Mode.SKYPOS;
                testMode(currentMode);
                break;

            case SKYPOS:
                currentMode = Mode.SBERBANK;
                selectNextMode();
                break;

            case SBERBANK:
                currentMode = Mode.CASTLES;
                selectNextMode();
                break;

            case CASTLES:
                currentMode = Mode.LAN4GATE;
                selectNextMode();
                break;

            default:
                testMode(currentMode);
                break;
        }
    }

    public final void testMode(Mode mode) {
        Timber.tag("ProtocolSelector").d("testPos %s, try %s", mode, attempts);

        // The wrapper becomes activePos before the probe finishes, and it gets the stored
        // configuration and whichever device is set, Bluetooth first.
        RxMultipos multipos = PosBuilder.create(driver.appContext.get(), mode);
        driver.activePos = multipos;
        multipos.setConfiguration(driver.configuration);

        if (driver.bluetoothDevice != null) {
            multipos.setBluetoothDevice(driver.bluetoothDevice);
        } else {
            multipos.setUsbDevice(driver.usbDevice);
        }

        multipos.start();

        // Ticks every 100 ms are dropped while the predicate holds, and the timeout also covers
        // the first passing tick. With 1 s that allows about 10 checks before the error observer
        // is called.
        probeSubscription = Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .skipWhile(new ConnectionReadyPredicate(multipos))
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new ProbeObserver(this, multipos, mode), new ProbeObserver(this, mode, multipos, 1));

        // Tracked by the driver so that stop() also cancels the probe.
        driver.disposables.add(probeSubscription);
    }
}
