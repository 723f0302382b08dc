package com.melrinia.cashdesk.android.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.melrinia.cashdesk.android.core.beans.DeviceSetting;
import com.melrinia.cashdesk.android.core.kkm.KkmInterface;
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo;
import com.melrinia.cashdesk.android.log.Logger;

import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's bound KKM service. It keeps one connected KKM driver (a KkmInterface plugin loaded by
 * artifact id) with its device setting and runs every device action on one worker thread, so
 * actions reach the register one after another.
 */
public class KkmService extends Service {

    private static final String TAG = "KkmService";

    public static final String FP_ARTIFACT = "com.melrinia.cashdesk.desktop.plugin.kkm.fp";
    public static final String SALUT_ARTIFACT = "com.melrinia.cashdesk.desktop.plugin.kkm.salut";
    public static final String MESCHERA_V2_ARTIFACT = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2";

    public enum KkmStatus {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        ERROR
    }

    /** Reports the state of the connection made by createConnection. */
    public interface KkmCallback {
        void onKkmStateChanged(KkmInterface kkmDevice, KkmStatus kkmStatus, String description);
    }

    public class LocalBinder extends Binder {
        public KkmService getService() {
            return KkmService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private volatile KkmInterface connection;
    private volatile DeviceSetting kkmSetting;
    private volatile KkmInfo kkmInfo;
    private volatile KkmStatus status = KkmStatus.DISCONNECTED;
    private volatile Logger logger;
    private volatile KkmValidator kkmValidator;

    /** The app's log, where connection and action failures are written too. */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /** Checks each register connected from now on against its setting; a refused one is not kept. */
    public void setKkmValidator(KkmValidator kkmValidator) {
        this.kkmValidator = kkmValidator;
    }

    private void log(String message) {
        Logger current = logger;
        if (current != null) current.log(message, true);
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, KkmService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, KkmService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        worker.execute(this::closeConnection);
        worker.shutdown();
        super.onDestroy();
    }

    /** The setting of the connected KKM, or null before a connection was made. */
    public DeviceSetting getKkmSetting() {
        return kkmSetting;
    }

    /** What the connected KKM reported about itself on connecting, or null. */
    public KkmInfo getKkmInfo() {
        return kkmInfo;
    }

    public boolean isConnected() {
        KkmInterface kkm = connection;
        return kkm != null && status == KkmStatus.CONNECTED && kkm.isConnected();
    }

    public boolean canPrint() {
        KkmInterface kkm = connection;
        return kkm != null && status == KkmStatus.CONNECTED && kkm.isConnected() && kkm.canPrint();
    }

    public boolean isFp() {
        return hasArtifact(FP_ARTIFACT);
    }

    /** Emulator plugins carry "emulator" in their artifact id (see DevicesRepository.saveKkmSettings). */
    public boolean isEmulator() {
        DeviceSetting setting = kkmSetting;
        return setting != null && setting.getArtifactId() != null && setting.getArtifactId().contains("emulator");
    }

    public boolean isSalut() {
        return hasArtifact(SALUT_ARTIFACT);
    }

    public boolean isMescheraV2() {
        return hasArtifact(MESCHERA_V2_ARTIFACT);
    }

    private boolean hasArtifact(String artifactId) {
        DeviceSetting setting = kkmSetting;
        return setting != null && artifactId.equals(setting.getArtifactId());
    }

    /**
     * Connects the KKM of the setting, dropping the previous connection. The callback learns
     * CONNECTED or ERROR with the reason.
     */
    public void createConnection(DeviceSetting setting, Context context, KkmCallback callback) {
        worker.execute(() -> {
            closeConnection();
            kkmSetting = setting;
            status = KkmStatus.CONNECTING;
            KkmInterface kkm = findDriver(setting.getArtifactId());
            if (kkm == null) {
                status = KkmStatus.ERROR;
                if (callback != null) {
                    callback.onKkmStateChanged(null, KkmStatus.ERROR,
                            "Драйвер ККМ не найден: " + setting.getArtifactId());
                }
                return;
            }
            try {
                kkm.connect(context.getApplicationContext(), setting);
                KkmInfo info = kkm.kkmInfo();
                KkmValidator validator = kkmValidator;
                if (validator != null && !validator.isValid(setting, info)) {
                    kkm.disconnect();
                    throw new IllegalStateException("Подключена не та ККМ: " + info.getKkmNumber());
                }
                kkmInfo = info;
                connection = kkm;
                status = KkmStatus.CONNECTED;
                if (callback != null) {
                    callback.onKkmStateChanged(kkm, KkmStatus.CONNECTED, kkm.driverInfo().getName());
                }
            } catch (Throwable e) {
                Log.e(TAG, "KKM connection failed", e);
                try {
                    if (kkm.isConnected()) kkm.disconnect();
                } catch (Throwable closeError) {
                    Log.w(TAG, "KKM disconnect failed", closeError);
                }
                log("Ошибка подключения ККМ " + describe(setting) + ": " + e.getMessage());
                status = KkmStatus.ERROR;
                if (callback != null) {
                    callback.onKkmStateChanged(kkm, KkmStatus.ERROR, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** Connects like the callback form; onDone runs once the attempt ended, whatever its result. */
    public void createConnection(DeviceSetting setting, Context context, Function0<Unit> onDone) {
        createConnection(setting, context, (kkmDevice, kkmStatus, description) -> onDone.invoke());
    }

    /**
     * Runs the action with the connected KKM and its setting on the worker thread. Without a
     * connection, or when the action throws, onError gets the error and a text naming the device.
     */
    public void execute(Function2<KkmInterface, DeviceSetting, Unit> action,
                        Function2<Throwable, String, Unit> onError) {
        worker.execute(() -> {
            KkmInterface kkm = connection;
            DeviceSetting setting = kkmSetting;
            try {
                if (kkm == null || !isConnected()) {
                    throw new IllegalStateException("ККМ не подключена");
                }
                action.invoke(kkm, setting);
            } catch (Throwable e) {
                Log.e(TAG, "KKM action failed", e);
                log("Ошибка ККМ " + describe(setting) + ": " + e.getMessage());
                onError.invoke(e, describe(setting));
            }
        });
    }

    private static String describe(DeviceSetting setting) {
        if (setting == null) return "";
        String text = String.valueOf(setting.getArtifactId());
        if (setting.getInfo() != null) {
            text += " " + setting.getInfo().getVendor() + " " + setting.getInfo().getModel();
        }
        return text;
    }

    private void closeConnection() {
        KkmInterface kkm = connection;
        connection = null;
        kkmInfo = null;
        status = KkmStatus.DISCONNECTED;
        if (kkm != null) {
            try {
                kkm.disconnect();
            } catch (Throwable e) {
                Log.w(TAG, "KKM disconnect failed", e);
            }
        }
    }

    private static KkmInterface findDriver(String artifactId) {
        for (KkmInterface driver : ServiceLoader.load(KkmInterface.class)) {
            if (driver.driverInfo().getArtifactId().equals(artifactId)) {
                return driver;
            }
        }
        return null;
    }
}
