package com.ru.ingenico.android.arcus2;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.alnolix.pclservice.Fonts;
import com.alnolix.pclservice.IPclServiceCallback;
import com.alnolix.pclservice.PclService;
import com.alnolix.pclservice.Symbologies;
import com.alnolix.pclservice.TransactionIn;
import com.alnolix.pclservice.TransactionOut;
import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;
import com.ru.ingenico.android.arcus2.internal.protocol.arcus2.Arcus2;
import com.ru.ingenico.android.arcus2.internal.protocol.pclextended.PclExtended;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;
import com.ru.ingenico.android.arcus2.log.Log;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * <p>
 * Расширенный сервис для работы с терминалами по протоколам Arcus2 и PCL Extended.
 * Поддерживает подключение терминалов по Bluetooth и USB.
 */
public final class Arcus2ServiceExtended extends Service
{
    private static final String TAG = Arcus2ServiceExtended.class.getSimpleName();
    /**
     * The same file name is given to PclUtilities and to the PclService bind intent.
     */
    private static final String PCL_CONFIGURATION_FILE = "pairing_addr.txt";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PclDynamicBridgeDirection {}

    /**
     * Направление динамического моста - от нашего сервиса к терминалу
     */
    public static final int DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL = 0;
    /**
     * Направление динамического моста - от терминала к нашему сервису
     */
    public static final int DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID = 1;

    /**
     * Результаты добавления динамического моста.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PclDynamicBridgeStatus {}

    /**
     * Операция завершена успешно
     */
    public static final int DYNAMIC_BRIDGE_SUCCESS = 0;
    /**
     * Общая ошибка инициализации динамического моста
     */
    public static final int DYNAMIC_BRIDGE_INITIALIZATION_ERROR = -4;
    /**
     * В стеке сервиса закончилось место для добавления новых динамических мостов
     */
    public static final int DYNAMIC_BRIDGE_NO_BRIDGES_LEFT = -1;
    /**
     * Ошибка в потоке динамического моста
     */
    public static final int DYNAMIC_BRIDGE_THREAD_ERROR = -3;
    /**
     * Мост уже существует
     */
    public static final int DYNAMIC_BRIDGE_ALREADY_EXIST = -2;

    @Deprecated public static final int PCL_CONNECTED = 1;
    @Deprecated public static final int ARCUS2_CONNECTED = 2;
    @Deprecated public static final int PCL_DISCONNECTED = -1;
    @Deprecated public static final int ARCUS2_DISCONNECTED = -2;

    /**
     * Извещает об изменении состояния соединения для используемых протоколов (Arcus2 или PCL).
     *
     * Предпочтительнее использование {@link OnConnectionStateListener}
     */
    @Deprecated public static final String ACTION_CONNECTION_STATE_CHANGED = "com.ru.ingenico.android.arcus2.intent.action.CONNECTION_STATE_CHANGED";
    @Deprecated public static final String EXTRA_CONNECTION_STATE = "connection_state";

    /**
     * This is both the action of usbPermissionIntent and one of the actions UsbDeviceStateReceiver
     * filters on.
     */
    private static final String ACTION_USB_PERMISSION = "com.ru.ingenico.android.arcus2.USB_PERMISSION";

    /** Ключ серийного номера терминала в результате {@link #getTerminalInformation()} */
    public static final String EXTRA_SERIAL_NUMBER = "serial_number";
    /** Ключ номера продукта терминала в результате {@link #getTerminalInformation()} */
    public static final String EXTRA_PRODUCT_NUMBER = "product_number";

    /**
     * Позволяет передать сервису конфигурационные данные, {@link  Configuration}.
     */
    public static final String EXTRA_CONFIGURATION = "configuration";


    //region TMS
    public static final String EXTRA_TMS_IP_ADDRESS = "tms_ip_address";
    public static final String EXTRA_TMS_PORT = "tms_port";
    public static final String EXTRA_TMS_IDENTIFIER = "tms_identifier";
    public static final String EXTRA_TMS_CURRENT_SSL_PROFILE = "tms_current_ssl_profile";
    public static final String EXTRA_TMS_SSL_PROFILES = "tms_ssl_profiles";
    //endregion

    /* Локальные значения */
    private static final String EXTRA_PCL_FILE_NAME     = "FILE_NAME";
    private static final String EXTRA_PCL_PACKAGE_NAME  = "PACKAGE_NAME";



    /**
     * Константы, с возможными значениями статуса принтера PCL.
     */
    public static class PrinterStatus
    {
        /**
         * Принтер доступен и функционирует
         */
        public static final int STATUS_OK = 0;
        /**
         * Бумага отсутствует на принтере
         */
        public static final int STATUS_PAPER_OUT = 3;
        /**
         * У принтера слишком низкий заряд батареи
         */
        public static final int STATUS_BATTERY_LOW = 5;
        /**
         * Ошибка принтера или выполнения команды
         */
        public static final int STATUS_ERROR = 2;
        /**
         * Соединение к принтеру не установлено
         */
        public static final int STATUS_CONNECTION_FAILED = 4;
        /**
         * Сервис PCL не подключен
         */
        public static final int STATUS_UNAVAILABLE = -1;

        private PrinterStatus() {}
    }

    /**
     * Константы с возможными режимами работы сканера штрих-кодов для PCL
     */
    public static class BarcodeScannerMode
    {
        public static final int SCAN_MODE_SINGLE = 0;
        public static final int SCAN_MODE_MULTIPLY = 1;

        public static final int IMAGE_MODE_1D = 0;
        public static final int IMAGE_MODE_1D_2D = 1;
        public static final int IMAGE_MODE_1D_2D_BRIGHT = 2;
        public static final int IMAGE_MODE_1D_2D_REFLECTIVE = 3;

        public static final int BEEP_MODE_DISABLE = 0;
        public static final int BEEP_MODE_SINGLE = 1;
        public static final int BEEP_MODE_DOUBLE = 2;

        public static final int LIGHTING_MODE_ILLUMINATION_LED = 0;
        public static final int LIGHTING_MODE_APERTURE = 1;

        private BarcodeScannerMode() {}
    }

    private final Arcus2ExtendedBinder extBinder = new Arcus2ExtendedBinder();
    /**
     * bound is true only between onServiceConnected and an unbind or disconnect. Most public PCL
     * methods return their failure value while it is false.
     */
    private boolean bound = false;
    private final PclServiceConnection pclServiceConnection = new PclServiceConnection();
    /**
     * pclService is null whenever no PCL connection exists. Methods that check it instead of bound
     * can run in the gap before bound is set.
     */
    private PclService pclService;
    private PclUtilities pclUtils;
    private final PclExtended pclExtended = new PclExtended();
    private Arcus2 arcus2;

    private Configuration currentConfiguration;
    private boolean debug = false;

    /**
     * The protocols hold these fixed forwarders instead of user listeners. The user listeners
     * below can then be swapped or cleared at any time without re-registering with Arcus2 or
     * PclExtended.
     */
    private final IPclServiceCallback pclCallbackInt = new PclServiceCallbackImpl();
    private final OnTransactionStateListenerImpl transactionStateListenerInt = new OnTransactionStateListenerImpl();
    private final OnPrinterEventListener printerEvenListenerInt = new OnPrinterEventListenerImpl();
    private final OnDialogRequestListener dialogRequestListenerInt = new OnDialogRequestListenerImpl();
    private final OnConnectionStateListener protocolConnectionStateListenerInt = new OnProtocolConnectionStateListenerImpl();

    private OnTransactionStateListener onTransactionStateListener;
    private OnPrinterEventListener onPrinterEventListener;
    private OnDialogRequestListener onDialogRequestListener;
    private OnBarcodeEventListener onBarcodeEventListener;
    private OnConnectionStateListener onConnectionStateListener;
    private OnUsbTerminalEventListener onUsbTerminalEventListener;

    private final ChannelConnectionReceiver channelConnectionReceiver = new ChannelConnectionReceiver();
    private final BarcodeEventReceiver barcodeEventReceiver = new BarcodeEventReceiver();
    private final BluetoothStateReceiver btStateReceiver = new BluetoothStateReceiver();

    private final UsbDeviceStateReceiver usbDeviceStateReceiver = new UsbDeviceStateReceiver();
    /** Источник |USB| разрешений */
    private PendingIntent usbPermissionIntent;
    /** Флаг |USB| запроса сервиса окружения */
    private boolean isRequestingUsbPermission = false;
    /** Коллекция USB-устройств, ожидающих разрешения */
    private final Set<UsbDevice> pendingIngenicoUsbDevices = new HashSet<>();

    /**
     * Binder для доступа к сервису
     */
    public class Arcus2ExtendedBinder extends Binder
    {
        public Arcus2ServiceExtended getService()
        {
            // The instance is handed out directly, so callers must be in the same process as the
            // service.
            return Arcus2ServiceExtended.this;
        }
    }

    /**
     * Слушатель соединения сервиса окружения
     */
    private class PclServiceConnection implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            // This cast works only when PclService runs in this process and returns its
            // LocalBinder from onBind.
            PclService.LocalBinder binder = (PclService.LocalBinder) service;
            pclService = binder.getService();

            pclService.registerCallback(pclCallbackInt);
            // addDynamicBridge checks pclService, not bound, so the bridge can be added here
            // before bound turns true. The port is read from currentConfiguration at connect time,
            // not at bind time.
            addDynamicBridge(currentConfiguration.getArcus2Port(), DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID);
            bound = true;
            // pclExtended gets the service only after the callback and bridge are in place. Code
            // driven by pclExtended therefore sees a service that is already set up.
            pclExtended.attachPclService(pclService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className)
        {
            // The callback is not unregistered here. While bound is false, unbindPclService does
            // nothing, so the next bindPclService call goes straight to bindService.
            bound = false;
            pclService = null;
        }
    }

    /**
     * Слушатель событий
     */
    private class OnTransactionStateListenerImpl implements OnTransactionStateListener
    {
        @Override
        public void onTransactionFinished(Transaction transaction)
        {
            if (onTransactionStateListener != null)
                onTransactionStateListener.onTransactionFinished(transaction);
        }

        @Override
        public void onTransactionInterrupted()
        {
            if (onTransactionStateListener != null)
                onTransactionStateListener.onTransactionInterrupted();
        }

        @Override
        public void onTransactionStarted()
        {
            if (onTransactionStateListener != null)
                onTransactionStateListener.onTransactionStarted();
        }

        @Override
        public void onTransactionStatusChanged(String status)
        {
            if (onTransactionStateListener != null)
                onTransactionStateListener.onTransactionStatusChanged(status);
        }

    }

    /**
     * Слушатель запросов на печать сервиса подключения к принтеру
     */
    private class OnPrinterEventListenerImpl implements OnPrinterEventListener
    {
        @Override
        public void onAddSignature()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onAddSignature();
        }

        @Override
        public void onCutPaper()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onCutPaper();
        }

        @Override
        public void onEndReceipt()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onEndReceipt();
        }

        @Override
        public void onFeedPaper(int linesCount)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onFeedPaper(linesCount);
        }

        @Override
        public void onPrintImage(Bitmap image, Alignment alignment)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintImage(image, alignment);
        }

        @Override
        public void onPrintRawText(byte[] rawHex, byte charset, Fonts font, Alignment alignment, ScaleFactor widthStretch, ScaleFactor heightStretch, boolean bold, boolean reverse)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintRawText(rawHex, charset, font, alignment, widthStretch, heightStretch, bold, reverse);
        }

        @Override
        public void onPrintText(String text, Fonts font, Alignment alignment, ScaleFactor widthStretch, ScaleFactor heightStretch, boolean bold, boolean reverse)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintText(text, font, alignment, widthStretch, heightStretch, bold, reverse);
        }

        @Override
        public void onPrintText(String text)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintText(text);
        }

        @Override
        public void onSignatureCapture(int width, int height, Fonts font, int title, int timeout)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onSignatureCapture(width, height, font, title, timeout);
        }

        @Override
        public void onSignatureTimeoutExpired()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onSignatureTimeoutExpired();
        }

        @Override
        public int onStartReceipt(int receiptCount)
        {
            if (onPrinterEventListener != null)
                return onPrinterEventListener.onStartReceipt(receiptCount);
            // Without a listener, 0 is returned in place of the listener's receipt result.
            return 0;
        }

    }

    /**
     * Слушатель событий
     */
    private class OnDialogRequestListenerImpl implements OnDialogRequestListener
    {
        @Override
        public void onDialogTimeout()
        {
            if (onDialogRequestListener != null)
                onDialogRequestListener.onDialogTimeout();
        }

        @Override
        public boolean onShowDataInput(OnDialogResultListener dialog, String title, String staticLabel, InputMode inputMode, int timeout, long dialogCallbackTimeout)
        {
            if (onDialogRequestListener != null)
                return onDialogRequestListener.onShowDataInput(dialog, title, staticLabel, inputMode, timeout, dialogCallbackTimeout);

            // Without a listener, every dialog request returns false. The same holds for the menu,
            // question and warning requests below.
            return false;
        }

        @Override
        public boolean onShowMenu(OnDialogResultListener dialog, String title, List<String> lines, long timeout)
        {
            if (onDialogRequestListener != null)
                return onDialogRequestListener.onShowMenu(dialog, title, lines, timeout);

            return false;
        }

        @Override
        public boolean onShowQuestion(OnDialogResultListener dialog, String title, long timeout)
        {
            if (onDialogRequestListener != null)
                return onDialogRequestListener.onShowQuestion(dialog, title, timeout);

            return false;
        }

        @Override
        public boolean onShowWarning(OnDialogResultListener dialog, String title, long timeout)
        {
            if (onDialogRequestListener != null)
                return onDialogRequestListener.onShowWarning(dialog, title, timeout);

            return false;
        }

    }

    /** Обработчик обратных вызовов PclService */
    private class PclServiceCallbackImpl implements IPclServiceCallback
    {
        @Override
        public void shouldAddSignature()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onAddSignature();
        }

        @Override
        public void shouldCutPaper()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onCutPaper();
        }

        @Override
        public void shouldDoSignatureCapture(int posX, int posY, int fontId, int timeout, int title)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onSignatureCapture(posX, posY, Fonts.values()[fontId], title, timeout);
        }

        @Override
        public int shouldEndReceipt()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onEndReceipt();
            // 0 is always returned, whatever the listener does.
            return 0;
        }

        @Override
        public void shouldFeedPaper(int lines)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onFeedPaper(lines);
        }

        @Override
        public void shouldPrintImage(Bitmap bitmap, byte alignment)
        {
            // The alignment byte is used as an ordinal of Alignment, under the same rule as the
            // font index.
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintImage(bitmap, OnPrinterEventListener.Alignment.values()[alignment]);
        }

        @Override
        public void shouldPrintRawText(byte[] text, byte lang, byte font,byte alignment, byte widthStretch, byte heightStretch, byte bold, byte reverse)
        {
            // bold and reverse are true only for exactly 0x01, so any other nonzero byte counts as
            // false.
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintRawText(text,
                        lang,
                        Fonts.values()[font],
                        OnPrinterEventListener.Alignment.values()[alignment],
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(widthStretch),
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(heightStretch),
                        bold == 0x01,
                        reverse == 0x01);
        }

        @Override
        public void shouldPrintText(String text, byte font, byte alignment, byte widthStretch, byte heightStretch, byte bold, byte reverse)
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onPrintText(text,
                        Fonts.values()[font],
                        OnPrinterEventListener.Alignment.values()[alignment],
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(widthStretch),
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(heightStretch),
                        bold == 0x01,
                        reverse == 0x01);
        }

        @Override
        public int shouldStartReceipt(byte receiptKind)
        {
            if (onPrinterEventListener != null)
            {
                // receiptKind 0 and 1 pass through unchanged, and any other value reaches the
                // listener as -1.
                int status = -1;
                switch (receiptKind)
                {
                    case 0:
                        status = 0;
                        break;
                    case 1:
                        status = 1;
                        break;
                }

                return onPrinterEventListener.onStartReceipt(status);
            }
            // Without a listener, 0 is returned for any receiptKind.
            return 0;
        }

        @Override
        public void signatureTimeoutExceeded()
        {
            if (onPrinterEventListener != null)
                onPrinterEventListener.onSignatureTimeoutExpired();
        }
    }

    private class OnProtocolConnectionStateListenerImpl implements OnConnectionStateListener
    {
        @Override
        public void onConnected(Protocol protocol)
        {
            if (onConnectionStateListener != null)
                onConnectionStateListener.onConnected(protocol);
        }

        @Override
        public void onDisconnected(Protocol protocol)
        {
            if (onConnectionStateListener != null)
                onConnectionStateListener.onDisconnected(protocol);
        }

    }

    private class ChannelConnectionReceiver extends BroadcastReceiver
    {
        public static final String ACTION_PCL_STATE = "com.alnolix.pclservice.intent.action.STATE_CHANGED";
        public static final String EXTRA_STATE = "state";
        public static final String STATE_CONNECTED = "CONNECTED";
        public static final String STATE_DISCONNECTED = "DISCONNECTED";

        private final IntentFilter filter;

        public ChannelConnectionReceiver()
        {
            filter = new IntentFilter();
            filter.addAction(ACTION_PCL_STATE);
        }

        public IntentFilter getFilter()
        {
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            switch (intent.getAction())
            {
                case ACTION_PCL_STATE:
                    String state = intent.getExtras().getString(EXTRA_STATE);
                    // State values other than CONNECTED and DISCONNECTED, or a missing state, are
                    // ignored. Both reports name pclExtended as the protocol.
                    if (state != null && state.equals(STATE_CONNECTED))
                    {
                        Log.d("ChannelConnection", "onReceive: PCL Connected");
                        if (onConnectionStateListener != null)
                            onConnectionStateListener.onConnected(pclExtended);
                    }
                    else if (state != null && state.equals(STATE_DISCONNECTED))
                    {
                        Log.d("ChannelConnection", "onReceive: PCL Disconnected");
                        if (onConnectionStateListener != null)
                            onConnectionStateListener.onDisconnected(pclExtended);
                    }
                    break;
            }

        }

    }

    private class BarcodeEventReceiver extends BroadcastReceiver
    {
        private static final String ACTION_BARCODE_EVENT = "com.alnolix.pclservice.action.BARCODE_EVENT";
        private static final String ACTION_BARCODE_CLOSED = "com.alnolix.pclservice.action.BARCODE_CLOSED";
        private static final String EXTRA_BARCODE = "barcode";
        private static final String EXTRA_SYMBOLOGY = "barcode_symbology";

        private final IntentFilter iFilter;

        public BarcodeEventReceiver()
        {
            iFilter = new IntentFilter();
            iFilter.addAction(ACTION_BARCODE_EVENT);
            iFilter.addAction(ACTION_BARCODE_CLOSED);
        }

        public IntentFilter getFilter()
        {
            return iFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(ACTION_BARCODE_CLOSED))
            {
                if (onBarcodeEventListener != null)
                    onBarcodeEventListener.onBarcodeReaderClosed();
            }
            else if (intent.getAction().equals(ACTION_BARCODE_EVENT))
            {
                if (onBarcodeEventListener != null)
                {
                    byte[] barcode = intent.getExtras().getByteArray(EXTRA_BARCODE);
                    // A missing symbology extra arrives as -2, and a missing barcode extra arrives
                    // as null.
                    int symbology = intent.getExtras().getInt(EXTRA_SYMBOLOGY, -2);
                    onBarcodeEventListener.onBarcodeDataRead(barcode, symbology);
                }
            }
        }
    }

    private void unbindPclService()
    {
        if (bound)
        {
            // The callback is unregistered while pclService is still non-null. Fields are cleared
            // only after unbindService, so nothing reads a null pclService during teardown.
            pclService.unregisterCallback(pclCallbackInt);
            unbindService(pclServiceConnection);
            bound = false;
            pclService = null;
        }
    }

    private void bindPclService()
    {
        // bound turns true only in onServiceConnected. This guard therefore stops a rebind only
        // after a connection has arrived, not while one is still pending.
        if (!bound)
        {
            Intent intent = new Intent(this, PclService.class);
            // These are the same package name and PCL_CONFIGURATION_FILE that PclUtilities
            // receives in onCreate. Keep the two places in step.
            intent.putExtra(EXTRA_PCL_PACKAGE_NAME, getApplicationContext().getPackageName());
            intent.putExtra(EXTRA_PCL_FILE_NAME, PCL_CONFIGURATION_FILE);
            bindService(intent, pclServiceConnection, BIND_AUTO_CREATE);
        }
    }

    private class BluetoothStateReceiver extends BroadcastReceiver
    {
        private final IntentFilter iFilter;

        public BluetoothStateReceiver()
        {
            iFilter = new IntentFilter();
            iFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        public IntentFilter getFilter()
        {
            return iFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle extras = intent.getExtras();
            int state = extras.getInt(BluetoothAdapter.EXTRA_STATE);
            // Only the STATE_ON transition acts. On turning off and on intermediate states, the
            // current binding is left as it is.
            if (state == BluetoothAdapter.STATE_ON)
            {
                String companion = currentConfiguration.getDeviceHwAddress();
                if (!TextUtils.isEmpty(companion))
                {
                    if (com.ru.ingenico.android.arcus2.internal.util.TextUtils.isBluetoothHwAddress(companion))
                    {
                        // The companion is activated first, then the service is unbound and bound
                        // again, so the new connection starts after activation. This is the path
                        // that completes a Bluetooth configuration that applyConfiguration skipped
                        // while the adapter was off.
                        pclUtils.ActivateCompanion(companion);
                        unbindPclService();
                        bindPclService();
                    }
                }
            }
        }
    }

    private class UsbDeviceStateReceiver extends BroadcastReceiver
    {
        private final IntentFilter iFilter;

        public UsbDeviceStateReceiver(){
            iFilter = new IntentFilter();
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            iFilter.addAction(Arcus2ServiceExtended.ACTION_USB_PERMISSION);
        }

        public IntentFilter getFilter()
        {
            return iFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            // Non-Ingenico devices and intents without a device extra are ignored for every
            // action, including the permission result.
            if (device != null && PclUtilities.isIngenicoUsbDevice(device))
            {
                final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                // The terminal is looked up once for all three actions. When PclUtilities has no
                // companion for the device, it is null, and the attach and detach notifications
                // are skipped.
                final UsbTerminal terminal = getUsbTerminal(device);

                switch (intent.getAction())
                {
                    case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                        if (usbManager != null)
                        {
                            Log.i(UsbDeviceStateReceiver.class.getSimpleName(), "onReceive: Ingenico USB device attached");
                            if (usbManager.hasPermission(device))
                            {
                                Log.i(UsbDeviceStateReceiver.class.getSimpleName(), "onReceive: Ingenico USB device permission granted");
                                if (onUsbTerminalEventListener != null && terminal != null)
                                    onUsbTerminalEventListener.onUsbTerminalAttached(terminal);
                            }
                            else if (currentConfiguration.isRequestUsbPermissionOnAttach())
                            {
                                // The pending set is a HashSet, so a device already waiting is not
                                // added twice. The request only goes out if no other permission
                                // dialog is in flight.
                                pendingIngenicoUsbDevices.add(device);
                                requestPermissionForPendingUsbDevices();
                                Log.i(UsbDeviceStateReceiver.class.getSimpleName(), "onReceive: Requesting permission");
                            }
                        }
                        break;

                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        Log.i(UsbDeviceStateReceiver.class.getSimpleName(), "onReceive: Ingenico USB device detached");
                        if (onUsbTerminalEventListener != null && terminal != null)
                            onUsbTerminalEventListener.onUsbTerminalDetached(terminal);
                        break;

                    case Arcus2ServiceExtended.ACTION_USB_PERMISSION:
                        Log.i(UsbDeviceStateReceiver.class.getSimpleName(), "onReceive: Ingenico USB device permission granted");
                        if (onUsbTerminalEventListener != null)
                        {
                            // A missing EXTRA_PERMISSION_GRANTED counts as denied, because the
                            // default is false.
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && terminal != null)
                                onUsbTerminalEventListener.onUsbTerminalAttached(terminal);
                            else if (terminal != null)
                                onUsbTerminalEventListener.onUsbTerminalPermissionNotGranted(terminal);
                        }
                        // The device is dropped from the queue and the in-flight flag is cleared
                        // whether or not permission was granted. This lets the next queued device
                        // get its request, so queued requests are served one at a time.
                        pendingIngenicoUsbDevices.remove(device);
                        isRequestingUsbPermission = false;
                        requestPermissionForPendingUsbDevices();
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // pclUtils and currentConfiguration are set before any receiver is registered, because the
        // Bluetooth and USB receivers read both of them.
        pclUtils = new PclUtilities(getApplicationContext(), getApplicationContext().getPackageName(), PCL_CONFIGURATION_FILE);

        currentConfiguration = Arcus2ServicePreferences.getInstance(this).getCurrentConfiguration();
        // This PendingIntent carries ACTION_USB_PERMISSION. UsbDeviceStateReceiver listens for
        // that action, and the system returns the result to it with the device attached as an
        // extra.
        usbPermissionIntent = PendingIntent.getBroadcast(
                this,
                0,
                new Intent(Arcus2ServiceExtended.ACTION_USB_PERMISSION).setPackage(getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

        pclExtended.setOnTransactionStateListener(transactionStateListenerInt);
        // Arcus2 takes its port from the configuration loaded at creation. applyConfiguration
        // later changes it only through setTcpPort.
        arcus2 = new Arcus2(currentConfiguration.getArcus2Port(), protocolConnectionStateListenerInt);
        arcus2.setOnTransactionStateListener(transactionStateListenerInt);
        arcus2.setOnPrinterEventListener(printerEvenListenerInt);
        arcus2.setOnDialogRequestListener(dialogRequestListenerInt);

        registerAppReceiver(channelConnectionReceiver, channelConnectionReceiver.getFilter());
        registerAppReceiver(barcodeEventReceiver, barcodeEventReceiver.getFilter());
        // The Bluetooth state broadcast comes from the system, and this receiver is registered
        // without an export flag, unlike the other three.
        registerReceiver(btStateReceiver, btStateReceiver.getFilter());
        registerAppReceiver(usbDeviceStateReceiver, usbDeviceStateReceiver.getFilter());
    }

    /**
     * Регистрирует приёмник, получающий широковещательные сообщения только от этого приложения и системы.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        // From API 33 the flag-taking overload is used with RECEIVER_NOT_EXPORTED. Older versions
        // register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(receiver, filter);
    }

    /**
     * Запрашивает |USB| разрешение для первого девайса из списка Pending-устройств.
     */
    private void requestPermissionForPendingUsbDevices()
    {
        // The pending set is a HashSet, so the next device is whichever its iterator yields first,
        // not the one attached earliest. Nothing happens when the set is empty.
        if (pendingIngenicoUsbDevices.size() > 0)
            requestUsbPermission(pendingIngenicoUsbDevices.iterator().next());
    }

    /**
     * Запрашивает Usb-разрешение для определенного |USB| устройства, если другой запрос не выполняется.
     */
    private void requestUsbPermission(UsbDevice device)
    {
        // Only one permission request is outstanding at a time. A second call returns here until
        // the permission broadcast clears the flag.
        if (isRequestingUsbPermission) return;

        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager != null)
        {
            usbManager.requestPermission(device, usbPermissionIntent);
            // The flag is set only when a request was actually sent. It is cleared only by the
            // ACTION_USB_PERMISSION broadcast.
            isRequestingUsbPermission = true;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Arcus2 is interrupted before PclService is unbound. All four receivers registered in
        // onCreate are unregistered, so registration and unregistration stay balanced.
        stopArcus2();
        unbindPclService();
        unregisterReceiver(channelConnectionReceiver);
        unregisterReceiver(barcodeEventReceiver);
        unregisterReceiver(btStateReceiver);
        unregisterReceiver(usbDeviceStateReceiver);
    }

    private void stopArcus2()
    {
        arcus2.interrupt();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A configuration in the start intent is saved first. Without one, applyConfiguration
        // reapplies the stored configuration, so every start command re-runs companion activation
        // and binding.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null)
        {
            Configuration configuration = extras.getParcelable(EXTRA_CONFIGURATION);
            if (configuration != null)
                saveConfiguration(configuration);
        }
        applyConfiguration();

        return super.onStartCommand(intent, flags, startId);
    }

    private void saveConfiguration(Configuration configuration)
    {
        Arcus2ServicePreferences preferences = Arcus2ServicePreferences.getInstance(this);
        preferences.saveConfiguration(configuration);

        // currentConfiguration is reread from preferences instead of keeping the argument, so it
        // always matches what was stored.
        currentConfiguration = preferences.getCurrentConfiguration();
    }

    private void applyConfiguration()
    {
        String address = currentConfiguration.getDeviceHwAddress();
        if (!TextUtils.isEmpty(address))
        {
            // The service is unbound only when bound and the activated companion differs from the
            // configured address. The bind below then reconnects with the new companion. With an
            // empty address, an existing binding is kept.
            if (bound)
            {
                String b64Addr = pclUtils.getActivatedCompanion();
                if (!b64Addr.equals(address))
                    unbindPclService();
            }
        }

        // A Bluetooth address is activated and bound only while the adapter is enabled. Otherwise
        // BluetoothStateReceiver does this on STATE_ON. Any address not recognised as Bluetooth
        // goes to activateUsbCompanion.
        if (com.ru.ingenico.android.arcus2.internal.util.TextUtils.isBluetoothHwAddress(address))
        {
            final BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
            if (ba.isEnabled())
            {
                pclUtils.ActivateCompanion(address);
                bindPclService();
            }
        }
        else
        {
            pclUtils.activateUsbCompanion(address);
            bindPclService();
        }

        // The port is updated only when it is positive, Arcus2 uses TCP, and the port has changed.
        // A new bridge is added for the new port, and the earlier one is not removed here.
        if (currentConfiguration.getArcus2Port() > 0)
        {
            if (arcus2.getTerminalInterface() == Arcus2.TerminalInterface.TCP
                    && arcus2.getTcpPort() != currentConfiguration.getArcus2Port())
            {
                arcus2.setTcpPort(currentConfiguration.getArcus2Port());
                addDynamicBridge(currentConfiguration.getArcus2Port(), DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID);
            }
        }

        // Software family, edition and dialog timeout are pushed to Arcus2 on every apply, even
        // when unchanged.
        arcus2.setSoftwareFamily(currentConfiguration.getArcus2SoftwareFamily());
        arcus2.setSoftwareEdition(currentConfiguration.getArcus2SoftwareEdition());
        arcus2.setDialogsTimeout(currentConfiguration.getArcus2DialogTimeout());
    }

    /**
     * Чтение сообщения от терминала
     *
     * @return прочитанные байты или null в случае неудачи
     */
    public byte[] readMessage()
    {
        if (bound)
        {
            // The 1024-byte buffer matches the largest message sendMessage accepts. Only the
            // processed[0] bytes the service reports are returned, so the result can be an empty
            // array. The method returns null when unbound or when the receive fails.
            byte[] inputMessage = new byte[1024];
            int[] processed = new int[1];
            if (pclService.receiveMessage(inputMessage, processed))
                return Arrays.copyOf(inputMessage, processed[0]);
        }

        return null;
    }

    public int sendMessage(byte[] outputMessage)
    {
        // The accepted length is 1 to 1024 bytes, checked before the bound test, so bad input
        // throws even without a connection.
        if (outputMessage.length == 0)
            throw new IllegalArgumentException("Message can't be empty");
        if (outputMessage.length > 1024)
            throw new IllegalArgumentException("Message length can't exceed 1024 bytes");

        if (bound)
        {
            // Only processed[0] is read back, as the number of bytes sent. The method returns 0
            // both when unbound and when sending fails.
            int[] processed = new int[2];
            if (pclService.sendMessage(outputMessage, processed))
                return processed[0];
        }

        return 0;
    }

    /**
     * Метод возвращает настройки, с которыми в данный момент работает система
     *
     * @return {@link Configuration}
     */
    public Configuration getConfiguration()
    {
        return new Configuration(currentConfiguration);
    }

    /**
     * Установка конфигурационных настроек в {@link Arcus2ServiceExtended}
     *
     * @param configuration новая конфигурация {@link Arcus2ServiceExtended}
     */
    public void setConfiguration(Configuration configuration)
    {
        saveConfiguration(configuration);
        applyConfiguration();
    }

    /**
     * Установка обработчика состояния выполнения транзакции.
     *
     * @param listener должен являться соответствующим {@link OnTransactionStateListener}
     */
    public void setOnTransactionStateListener(OnTransactionStateListener listener)
    {
        onTransactionStateListener = listener;
    }

    /**
     * Удаление обработчика состояния выполнения транзакции.
     *
     * @param listener слушатель транзакции {@link OnTransactionStateListener}
     * @see OnTransactionStateListener
     */
    public void removeOnTransactionStateListener(OnTransactionStateListener listener)
    {
        // A listener is cleared only if it is the one currently set, so an older listener cannot
        // remove a newer one. The other remove methods follow the same rule.
        if (onTransactionStateListener == listener)
            onTransactionStateListener = null;
    }

    /**
     * Установка обработчика событий принтера.
     *
     * @param listener {@link OnPrinterEventListener}
     */
    public void setOnPrinterEventListener(OnPrinterEventListener listener)
    {
        onPrinterEventListener = listener;
    }

    /**
     * Удаление слушателя сообщений принтера.
     *
     * @param listener {@link OnPrinterEventListener}
     * @see OnPrinterEventListener
     */
    public void removeOnPrinterEventListener(OnPrinterEventListener listener)
    {
        if (onPrinterEventListener == listener)
            onPrinterEventListener = null;
    }

    public void setOnDialogRequestListener(OnDialogRequestListener listener)
    {
        this.onDialogRequestListener = listener;
    }

    public void removeOnDialogRequestListener(OnDialogRequestListener listener)
    {
        if (onDialogRequestListener == listener)
            onDialogRequestListener = null;
    }

    /**
     * Открывает сканер штрих-кодов. События сканера передаются обработчику, установленному через
     * {@link Arcus2ServiceExtended#setOnBarcodeEventListener(OnBarcodeEventListener)}.
     * @return true, если сканер успешно открыт. в противном случае, false
     */
    public boolean openBarcode()
    {
        if (bound)
        {
            byte[] status = new byte[1];
            boolean result = pclService.openBarcode(status);
            // Both conditions must hold: the call returns true and the status byte is 0x00. The
            // other PCL commands below that return a status byte use the same rule.
            return result && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Открывает сканер штрих-кодов с заданным таймаутом бездействия.
     *
     * @param inactivityTimeout таймаут бездействия
     * @return true, если сканер успешно открыт. в противном случае, false
     */
    public boolean openBarcode(int inactivityTimeout)
    {
        if (bound)
        {
            byte[] status = new byte[1];
            boolean result = pclService.openBarcodeWithInactivityTo(inactivityTimeout, status);
            return result && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Установка слушателя Штрих-кода
     *
     * @param listener может быть {@code null}
     */
    public void setOnBarcodeEventListener(OnBarcodeEventListener listener)
    {
        this.onBarcodeEventListener = listener;
    }

    /**
     * Удаление обработчика сообщений об активности сканирования штрих-кода
     *
     * @param listener полученный до этого {@link  OnBarcodeEventListener}
     */
    public void removeOnBarcodeEventListener(OnBarcodeEventListener listener)
    {
        if (onBarcodeEventListener == listener)
            onBarcodeEventListener = null;
    }

    /**
     * Слушатель соединения для текущего протокола
     *
     * @param listener {@link OnConnectionStateListener}
     * @see OnConnectionStateListener
     */
    public void setOnConnectionStateListener(OnConnectionStateListener listener)
    {
        onConnectionStateListener = listener;
    }

    /**
     * Удаляет слушателя соединения.
     *
     * @param listener активный слушатель протокола {@link OnConnectionStateListener}.
     */
    public void removeOnConnectionStateListener(OnConnectionStateListener listener)
    {
        if (onConnectionStateListener == listener)
            onConnectionStateListener = null;
    }

    public void setOnUsbTerminalEventListener(OnUsbTerminalEventListener listener)
    {
        this.onUsbTerminalEventListener = listener;
    }

    public void removeOnUsbTerminalEventListener(OnUsbTerminalEventListener listener)
    {
        if (onUsbTerminalEventListener == listener)
            onUsbTerminalEventListener = null;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // This has the same effect as onStartCommand: a configuration in the bind intent is saved
        // and then applied before the binder is returned.
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            Configuration configuration = extras.getParcelable(EXTRA_CONFIGURATION);
            if (configuration != null)
                saveConfiguration(configuration);
        }
        applyConfiguration();

        return extBinder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // Returning true asks the system to call onRebind when clients bind again after all have
        // unbound.
        return true;
    }

    @Deprecated
    public boolean doTransaction(TransactionIn in, TransactionOut out)
    {
        // This older entry point checks pclService rather than bound, and it makes no connection
        // check before the call.
        if (pclService != null)
        {
            return pclService.doTransaction(in, out);
        }

        return false;
    }

    public Set<Terminal> getAvailableTerminals()
    {
        final Set<Terminal> terminals = new HashSet<>();
        Set<BluetoothTerminal> blTerminals = getBluetoothTerminals();
        Set<UsbTerminal> uTerminals = getUsbTerminals();

        terminals.addAll(blTerminals);
        terminals.addAll(uTerminals);

        return terminals;
    }

    /**
     * Возвращает USB терминал для заданного USB устройства.
     * @param ud USB устройство
     * @return терминал, если его удалось найти, иначе <b>null</b>
     */
    public UsbTerminal getUsbTerminal(UsbDevice ud)
    {
        PclUtilities.UsbCompanion companion = pclUtils.getUsbCompanion(ud);
        if (companion != null)
            return new UsbTerminal(companion);

        return null;
    }

    /**
     * Получение доступных сопряженных устройств по Bluetooth.
     */
    public Set<BluetoothTerminal> getBluetoothTerminals()
    {
        Set<PclUtilities.BluetoothCompanion> btCompanions = pclUtils.GetPairedCompanions();
        Set<BluetoothTerminal> companions = new HashSet<>();

        if (btCompanions != null)
        {
            for (PclUtilities.BluetoothCompanion btc : btCompanions)
                companions.add(new BluetoothTerminal(btc));
        }

        return companions;
    }

    /**
     * Получение доступных USB-терминалов. Для терминалов без разрешения запрашивается разрешение.
     */
    public Set<UsbTerminal> getUsbTerminals()
    {
        // If PclUtilities returns no device set, an empty result is returned and no permission is
        // requested.
        Set<UsbDevice> usbDevices = pclUtils.getUsbDevices();
        Set<UsbTerminal> usbTerminals = new HashSet<>();
        if (usbDevices == null)
            return usbTerminals;
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        Set<PclUtilities.UsbCompanion> uCompanions = pclUtils.getUsbCompanions();
        if (uCompanions != null)
        {
            for (PclUtilities.UsbCompanion uc : uCompanions)
                usbTerminals.add(new UsbTerminal(uc));
        }

        // As a side effect, every Ingenico device lacking permission is queued, and the first
        // permission request starts. The returned set comes only from PclUtilities companions, not
        // from this device loop.
        for (UsbDevice uDevice : usbDevices)
        {
            if (usbManager != null && PclUtilities.isIngenicoUsbDevice(uDevice)
                    && !usbManager.hasPermission(uDevice))
                pendingIngenicoUsbDevices.add(uDevice);
        }

        requestPermissionForPendingUsbDevices();

        return usbTerminals;
    }

    /**
     * Проверка подключения терминала по PCL или Arcus2
     *
     * @return <b>true</b> если соединение установлено и <b>false</b> в противном случае
     */
    public boolean isTerminalConnected()
    {
        // PCL is asked first, and Arcus2 is consulted only when PCL reports no connection.
        return isPclConnected() || arcus2.isConnected();
    }

    /**
     * Проверка PCL соединения
     *
     * @return <b>true</b> если соединение есть
     */
    public boolean isPclConnected()
    {
        if (!bound)
            return false;

        byte[] serviceStatus = new byte[1];
        // Only bit 0x10 of the status byte is tested. For example, 0x30 counts as connected and
        // 0x20 does not. A failed serverStatus call also yields false, whatever the byte holds.
        return pclService.serverStatus(serviceStatus) && (serviceStatus[0] & 0x10) != 0;
    }

    /**
     * Получить адрес выбранного терминала.
     *
     * @return адрес терминала из текущей конфигурации.
     */
    public String getSelectedTerminal()
    {
        return currentConfiguration.getDeviceHwAddress();
    }

    /*
     * BEGIN PCL EXTENDED
     */

    /**
     * Получение уровня заряда батареи терминала, если она предусмотрена
     *
     * @return уровень заряда батареи или -1 в случае неудачи.
     */
    public int getBatteryLevel()
    {
        if (!bound) return -1;

        int[] level = new int[1];
        return pclService.getBatteryLevel(level) ? level[0] : -1;
    }

    /**
     * Получение серийного номера и номера продукта терминала
     *
     * @return {Bundle} с серийным номером под ключом {@link #EXTRA_SERIAL_NUMBER} и номером продукта под ключом {@link #EXTRA_PRODUCT_NUMBER}.
     * В случае ошибки возвращается null.
     */
    public Bundle getTerminalInformation()
    {
        if (!bound) return null;

        // The serial and product numbers each come back as 4 bytes. They pass through
        // ArrayUtils.invert before hex conversion.
        byte[] serialNumber = new byte[4];
        byte[] productNumber = new byte[4];

        if (pclService.getTerminalInfo(serialNumber, productNumber))
        {
            Bundle bundle = new Bundle();

            bundle.putString(EXTRA_SERIAL_NUMBER, com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(ArrayUtils.invert(serialNumber)));
            bundle.putString(EXTRA_PRODUCT_NUMBER, com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(ArrayUtils.invert(productNumber)));

            return bundle;
        }
        else
            return null;
    }

    /**
     * Получение версии библиотеки PCL
     *
     * @return версия в текстовом виде или null в слуае неудачного выполнения.
     */
    public String getPclLibraryVersion()
    {
        return bound ? pclService.getAddonVersion() : null;
    }

    /**
     * Получение версии Telium PCL, записанной на терминале
     *
     * @return версия Telium PCL в текстовом виде или null в слуае неудачного выполнения.
     */
    public String getPclTeliumVersion()
    {
        if (!bound)
            return null;

        byte[] output = new byte[4];
        // The String is built from all 4 bytes with the platform default charset.
        return pclService.getSPMCIVersion(output) ? new String(output) : null;
    }

    /**
     * Получение версий компонентов на терминале
     *
     * @return массив строк с информацией по каждому компоненту или null при неудачном выполнении.
     */
    public String[] getTerminalComponents()
    {
        if (!bound) return null;

        // The service writes components.txt into this package's private files, which are then read
        // back line by line. Any I/O or lookup failure is logged and the method returns null.
        if (pclService.getTerminalComponents("components.txt"))
        {
            BufferedReader bReader;
            try
            {
                bReader = new BufferedReader(
                        new InputStreamReader(
                                createPackageContext(getPackageName(), 0).openFileInput("components.txt")));

                List<String> componentList = new ArrayList<>();

                while (bReader.ready())
                    componentList.add(bReader.readLine());

                bReader.close();

                String[] components = new String[componentList.size()];
                for (int i = 0; i < componentList.size(); i++)
                    components[i] = componentList.get(i);

                return components;
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Выполнение операции перезагрузки терминала
     *
     * @param mode режим перезагрузки
     * @return boolean
     */
    public boolean rebootTerminal(int mode)
    {
        return bound && pclService.resetTerminal(mode);
    }

    /**
     * Получение полного серийного номера терминала
     *
     * @return полный серийный номер терминала в текстовом виде или null в случае неудачного выполнения.
     */
    public String getFullSerialNumber()
    {
        if (!bound) return null;

        byte[] output = new byte[32];
        // The String is built from all 32 bytes, regardless of how many the service filled.
        return pclService.getFullSerialNumber(output) ? new String(output) : null;
    }

    public Calendar getTerminalTime()
    {
        if (!bound) return null;

        byte[] terminalTime = new byte[16];
        if (pclService.getTerminalTime(terminalTime))
        {
            // The 16 bytes are read as eight little-endian 16-bit fields, in this order: year,
            // month, day of week, day, hour, minute, second, millisecond. Each getShort advances 2
            // bytes, so the two skipped reads must stay to keep the later fields aligned.
            ByteBuffer bBuffer = ByteBuffer.wrap(terminalTime).order(ByteOrder.LITTLE_ENDIAN);

            short year = bBuffer.getShort();
            short month = bBuffer.getShort();
            bBuffer.getShort();// day of week not in use
            short day = bBuffer.getShort();
            short hour = bBuffer.getShort();
            short minute = bBuffer.getShort();
            short second = bBuffer.getShort();
            bBuffer.getShort(); // millisecond not in use

            // The terminal month is 1-based and Calendar months are 0-based, so a month field of
            // 12 becomes 11 (DECEMBER). The calendar uses the device default time zone, and its
            // milliseconds are zero.
            return new GregorianCalendar(year, (month - 1), day, hour, minute, second);
        }

        return null;
    }

    /**
     * Синхронизация времени на терминале с текущим временем на устройстве
     *
     * @return {@code True} если время было успешно синхронизировано и {@code false} в противном случае
     */
    public boolean syncTerminalTime()
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.setTerminalTime(responseStatus) && isPclCommandSucceeded(responseStatus);
    }

    /**
     * Добавление динамического моста между портом терминала и соответствующим локальным
     * @param senderPort порт, на который отправляется сообщение
     * @param direction направление моста {@code DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID} - от терминала к домену и {@code DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL} - от домена к терминалу
     * @param localAlias использовать локальный вариант моста
     * @return -2, если уже есть мост с такими настройками
     * -1, если нет места для нового моста
     * -4, если сервис PCL не подключен
     * 0, если мост был успешно добавлен
     */
    public int addDynamicBridge(int senderPort, int direction, boolean localAlias)
    {
        // The direction is validated before the service check, so a bad value throws even without
        // a connection.
        if (direction != DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID && direction != DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL)
            throw new IllegalArgumentException("Invalid dynamic bridge direction");

        // Without a service, this method returns DYNAMIC_BRIDGE_INITIALIZATION_ERROR (-4). It
        // checks pclService rather than bound, which is what lets onServiceConnected call it
        // before bound is set.
        int status = DYNAMIC_BRIDGE_INITIALIZATION_ERROR;
        if (pclService != null)
        {
            if (localAlias)
                status = pclService.addDynamicBridgeLocal(senderPort, direction);
            else
                status = pclService.addDynamicBridge(senderPort, direction);
        }

        return status;
    }

    /**
     * Добавление динамического моста между портом терминала и соответствующим локальным
     * @param senderPort порт, на который отправляется сообщение
     * @param direction направление моста {@code DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID} - от терминала к домену и {@code DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL} - от домена к терминалу
     * @return -2, если уже есть мост с такими настройками
     * -1, если нет места для нового моста
     * -4, если сервис PCL не подключен
     * 0, если мост был успешно добавлен
     */
    public int addDynamicBridge(int senderPort, int direction)
    {
        return addDynamicBridge(senderPort, direction, false);
    }

    /**
     * Запуск процедуры управления обновлением прошивки на терминале
     *
     * @return boolean
     */
    public boolean startUpdate()
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.doUpdate(responseStatus) && isPclCommandSucceeded(responseStatus);
    }

    /**
     * Запуск пункта меню Telium Manager
     *
     * @param filename имя пункта меню
     * @return boolean
     */
    public boolean launchTeliumManagerShortcut(String filename)
    {
        return bound && pclService.launchM2OSShortcut(com.ru.ingenico.android.arcus2.internal.util.TextUtils.stringToCString(filename));
    }

    /**
     * Включение/отключение на терминале режима блокировки подсветки
     *
     * @param lockBacklight исходя из установленного значения {@code true} – подсветка постоянно активна и {@code false} – подсветка не изменяет свой обычный режим
     * @return {@code true} если операция выполнена успешно и {@code false} в противном случае
     */
    public boolean setBacklightLock(boolean lockBacklight)
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.setBacklightLock(lockBacklight ? 3 : 0, responseStatus) && isPclCommandSucceeded(responseStatus);
    }

    /*
     * BEGIN PRINTER
     */

    /**
     * Открытие соединения от терминала к принтеру
     *
     * @return {@code true} если соединение установлено и {@code false} в противном случае
     */
    public boolean openPrinter()
    {
        boolean result = false;

        if (bound)
        {
            byte[] status = new byte[1];
            boolean success = pclService.openPrinter(status);
            result = success && isPclCommandSucceeded(status);
        }

        return result;
    }

    /**
     * Закрытие соединения от терминала к принтеру
     *
     * @return {@code true} если соединение закрыто и {@code false} в противном случае
     */
    public boolean closePrinter()
    {
        boolean result = false;

        if (bound)
        {
            byte[] status = new byte[1];
            boolean success = pclService.closePrinter(status);
            result = success && isPclCommandSucceeded(status);
        }

        return result;
    }

    /**
     * Получение текущего рабочего статуса принтера
     *
     * @return текущий статус принтера из {@link PrinterStatus} или {@link PrinterStatus#STATUS_UNAVAILABLE}, если сервис PCL не подключен.
     */
    public int getPrinterStatus()
    {
        if (!bound) return PrinterStatus.STATUS_UNAVAILABLE;

        byte[] status = new byte[1];
        boolean success = pclService.getPrinterStatus(status);
        if (!success)
            return PrinterStatus.STATUS_ERROR;

        int result = PrinterStatus.STATUS_ERROR;
        switch (status[0])
        {
            // The cases need the (byte) cast because status[0] is a signed byte, so the value 0x80
            // arrives as -128. Without the cast, 0x80 cannot serve as a case label for a byte
            // switch. A byte not listed here, such as 0x10, leaves result at STATUS_ERROR.
            case (byte) 0x80:
                result = PrinterStatus.STATUS_BATTERY_LOW;
                break;
            case (byte) 0x00:
                result = PrinterStatus.STATUS_OK;
                break;
            case (byte) 0x20:
                result = PrinterStatus.STATUS_PAPER_OUT;
                break;
            case (byte) 0x40:
                result = PrinterStatus.STATUS_CONNECTION_FAILED;
                break;
        }

        return result;
    }

    /**
     * Сброс устройства сканирования штрих-кода
     *
     * @return boolean
     */
    public boolean resetBarcode()
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.bcrSoftReset(responseStatus) && isPclCommandSucceeded(responseStatus);
    }

    /**
     * Эмуляция нажатия определенных клавиш
     *
     * @return boolean
     */
    public boolean emulateKeyPress(String keys)
    {
        return bound && pclService.inputSimul(com.ru.ingenico.android.arcus2.internal.util.TextUtils.stringToCString(keys));
    }

    /**
     * Запуск сканирования штрих-кода
     */
    public boolean startBarcodeScan()
    {
        boolean result = false;

        if (bound)
        {
            byte[] status = new byte[1];
            boolean success = pclService.bcrStartScan(status);
            result = success && isPclCommandSucceeded(status);
        }

        return result;
    }

    /**
     * Завершение сканирования штрих-кода
     *
     * @return boolean
     */
    public boolean stopBarcodeScan()
    {
        boolean result = false;

        if (bound)
        {
            byte[] status = new byte[1];
            boolean success = pclService.bcrStopScan(status);
            result = success && isPclCommandSucceeded(status);
        }

        return result;
    }

    /**
     * Закрытие сканера. После этого сканер должен быть
     * заново открыт с помощью методов {@link #openBarcode()} или {@link #openBarcode(int)}, чтобы можно было продолжить сканирование.
     *
     * @return boolean
     */
    public boolean closeBarcode()
    {
        boolean result = false;

        if (bound)
        {
            byte[] status = new byte[1];
            boolean success = pclService.closeBarcode(status);
            result = success && isPclCommandSucceeded(status);
        }

        return result;
    }

    /**
     * Возвращает версию прошивки устройства сканирования штрих-кода
     *
     * @return string, содержащая информацию о версии используемого устройства сканирования.<br>Если метод выполнился неудачно, в результате вернется NULL.
     */
    public String getBarcodeFirmwareVersion()
    {
        if (!bound) return null;

        byte[] version = new byte[16];
        // The 16 version bytes are returned as hex text, not decoded as characters.
        return (pclService.bcrGetFirmwareVersion(version)) ? com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(version) : null;
    }

    /**
     * Возвращает версию настроек устройства сканирования штрих-кода
     *
     * @return string, содержащая информацию о версии настройки устройства сканирования.<br>Если метод выполнился неудачно, в результате вернется NULL.
     */
    public String getBarcodeSettingsVersion()
    {
        if (!bound) return null;

        byte[] version = new byte[2];
        return (pclService.bcrGetSettingsVersion(version)) ? com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(version) : null;
    }

    /**
     * Возвращает текстовое имя символики по её коду
     *
     * @return имя символики или null, если сервис PCL не подключен
     */
    public String getBarcodeSymbologyName(int symbology)
    {
        return bound ? pclService.bcrSymbologyToText(symbology) : null;
    }

    /**
     * Возвращает статус, показывающий : либо принтер подключен, либо нет.
     *
     * @return true, если принтер в данный момент подключен, либо false - в противном случае
     */
    public boolean isPrinterConnected()
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.isPrinterConnected(responseStatus) && responseStatus[0] == 0x01;
    }

    /**
     * Возвращает статус, указывающий, что уровень заряда батареи принтера слишком низкий.
     *
     * @return true, если заряд батареи слишком низок, в противном случае - false.
     */
    public boolean isPrinterBatteryLow()
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        return pclService.isPrinterBatteryLow(responseStatus) && responseStatus[0] == 0x01;
    }

    /**
     * Задает режим сканирования.
     *
     * @param scanMode режим сканирования
     * @return true, если успешное выполнение
     * @see <p>SCAN_MODE_SINGLE = 0 SCAN_MODE_MULTIPLY = 1</p>
     */
    public boolean setBarcodeReaderMode(int scanMode)
    {
        if (scanMode != BarcodeScannerMode.SCAN_MODE_SINGLE && scanMode != BarcodeScannerMode.SCAN_MODE_MULTIPLY)
            throw new IllegalArgumentException("Scan mode not supported");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetReaderMode(scanMode, responseStatus);

            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Задает режим изображения.
     *
     * @param imageMode номер режима
     * @return true в случае успеха, false в случае неудачи.
     * @see BarcodeScannerMode - описание режимов
     */
    public boolean setBarcodeImageMode(int imageMode)
    {
        if (imageMode != BarcodeScannerMode.IMAGE_MODE_1D &&
                imageMode != BarcodeScannerMode.IMAGE_MODE_1D_2D &&
                imageMode != BarcodeScannerMode.IMAGE_MODE_1D_2D_BRIGHT &&
                imageMode != BarcodeScannerMode.IMAGE_MODE_1D_2D_REFLECTIVE)
            throw new IllegalArgumentException("Image mode not supported");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetImagerMode(imageMode, responseStatus);

            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Управление звуком при успешном сканировании штрих-кода
     *
     * @param beepMode режим звукового сигнала
     * @return true в случае успеха, false в случае неудачи.
     * @see BarcodeScannerMode - описание режимов
     */
    public boolean setBarcodeScannedBeep(int beepMode)
    {
        if (beepMode != BarcodeScannerMode.BEEP_MODE_DISABLE && beepMode != BarcodeScannerMode.BEEP_MODE_SINGLE && beepMode != BarcodeScannerMode.BEEP_MODE_DOUBLE)
            throw new IllegalArgumentException("Beep mode not supported");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetGoodScanBeep(beepMode, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }


    /**
     * Включает или выключает энергонезависимый режим сканера.
     *
     * @param mode Режим для установки
     * @return true в случае успеха, false в случае неудачи.
     */
    public boolean setBarcodeNonVolatileMode(boolean mode)
    {
        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetNonVolatileMode((mode) ? 1 : 0, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }
        else return false;
    }

    /**
     * Включает или выключает спусковой крючок сканера.
     *
     * @param mode включить (true) или выключить (false) сканирующий курок
     * @return true, если операцию выполнена удачно
     */
    public boolean setBarcodeTriggerEnabled(boolean mode)
    {
        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrEnableTrigger((mode) ? 1 : 0, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Позволяет активировать или деактивировать символики в
     * устройстве сканирования.
     *
     * @param idArray символики
     * @param enable  включить (true) или выключить (false) символики
     * @return true, если операция выполнена удачно
     */
    public boolean setBarcodeSymbologiesEnabled(Symbologies[] idArray, boolean enable)
    {
        // An empty array returns false without calling the service.
        if (bound && idArray.length > 0)
        {
            int[] intIds = new int[idArray.length];
            byte[] responseStatus = new byte[1];
            boolean result;

            // Each symbology is sent as its toInt code, and its position in the array is not used.
            for (int i = 0; i < idArray.length; i++)
                intIds[i] = idArray[i].toInt();

            result = enable
                    ? pclService.bcrEnableSymbologies(intIds, intIds.length, responseStatus)
                    : pclService.bcrDisableSymbologies(intIds, intIds.length, responseStatus);

            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Задает частоту и длительность звукового сигнала сканера.
     *
     * @param frequency частота в Гц (от 1000 до 5110)
     * @param duration  длительность в миллисекундах (от 0 до 2550)
     * @return true в случае успеха, false в случае неудачи.
     */
    public boolean setBarcodeBeep(int frequency, int duration)
    {
        // Both ranges are inclusive, for example 1000 Hz and 2550 ms are accepted. They are
        // checked before the bound test, so out-of-range values throw even when unbound.
        if (frequency < 1000 || frequency > 5110)
            throw new IllegalArgumentException("Beep frequency must be between 1000 and 5110");

        if (duration < 0 || duration > 2550)
            throw new IllegalArgumentException("Beep length must be between 0 and 2550 ms");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetBeep(frequency, duration, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Задает режим подсветки сканера.
     *
     * @param lightingMode режим освещения
     * @return true в случае успеха, false в случае неудачи.
     * @see BarcodeScannerMode - описание режимов
     */
    public boolean setBarcodeLightingMode(int lightingMode)
    {
        if (lightingMode != BarcodeScannerMode.LIGHTING_MODE_APERTURE && lightingMode != BarcodeScannerMode.LIGHTING_MODE_ILLUMINATION_LED)
            throw new IllegalArgumentException("Lighting mode not supported");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetLightingMode(lightingMode, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Устанавливает версию настроек сканера.
     *
     * @param settingsVersion версия настроек, ровно 2 байта
     * @return true в случае успеха, false в случае неудачи.
     */
    public boolean setBarcodeSettingsVersion(byte[] settingsVersion)
    {
        // Exactly 2 bytes are required, the same size that getBarcodeSettingsVersion reads back.
        if (settingsVersion.length != 2)
            throw new IllegalArgumentException("Version array must have 2 bytes");

        if (bound)
        {
            final byte[] responseStatus = new byte[1];
            final boolean result = pclService.bcrSetSettingsVersion(settingsVersion, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Сохраняет логотип на принтере.
     *
     * @param logoName название логотипа
     * @param logoData данные изображения логотипа
     * @return true в случае успеха, false в случае неудачи.
     */
    public boolean setPrinterLogo(String logoName, byte[] logoData)
    {
        // An empty name or empty data throws before the bound check. A null argument fails on the
        // length call.
        if (logoName.length() == 0)
            throw new IllegalArgumentException("Logo name can't be empty");
        if (logoData.length == 0)
            throw new IllegalArgumentException("Bitmap data can't be empty");

        if (bound)
        {
            byte[] responseStatus = new byte[1];
            boolean result = pclService.storeLogo(logoName, 1, logoData, logoData.length, responseStatus);
            return (result && isPclCommandSucceeded(responseStatus));
        }

        return false;
    }

    /**
     * Sets whether signature capture succeeded or failed
     *
     * @param result true, if signature capture was successful, false otherwise
     */
    public void setSignatureCaptureResult(boolean result)
    {
        if (!bound) return;

        // true is sent as 0 and false as -1.
        pclService.setSignatureCaptureResult(result ? 0 : -1);
    }

    public void setSignatureImage(Bitmap sign)
    {
        if (!bound) return;

        pclService.submitSignatureWithImage(sign);
    }

    /**
     * Sets the printer font.
     *
     * @param font font to be set
     * @return true operation completed successfully false otherwise
     */
    public boolean setPrinterFont(Fonts font)
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        // The font is sent as its enum ordinal, the same index the callbacks turn back into Fonts.
        // Reordering Fonts changes both directions.
        boolean result = pclService.setPrinterFont(font.ordinal(), responseStatus);
        return (result && isPclCommandSucceeded(responseStatus));
    }

    /**
     * Prints bitmap image.
     *
     * @param data Bitmap image
     * @return true operation completed successfully false otherwise
     */
    public boolean printBitmap(Bitmap data)
    {
        if (!bound) return false;

        byte[] res = new byte[1];
        boolean result = pclService.printBitmapObject(data, res);
        return (result && isPclCommandSucceeded(res));
    }

    /**
     * Prints bitmap image.
     *
     * @param data Bitmap image data
     * @return true operation completed successfully false otherwise
     */
    public boolean printBitmap(byte[] data)
    {
        if (data.length == 0)
            throw new IllegalArgumentException("Bitmap data can't be empty");

        if (!bound) return false;

        byte[] res = new byte[1];
        boolean result = pclService.printBitmap(data, data.length, res);
        return (result && isPclCommandSucceeded(res));
    }

    /**
     * Prints logo image.
     *
     * @param data name of the stored logo
     * @return result of printed logo
     */
    public boolean printLogo(String data)
    {
        if (data.length() == 0)
            throw new IllegalArgumentException("Logo name can't be empty");

        if (!bound) return false;

        byte[] res = new byte[1];
        boolean result = pclService.printLogo(data, res);
        return (result && isPclCommandSucceeded(res));
    }

    /**
     * Prints text.
     *
     * @param data text to print
     * @return result of operation
     */
    public boolean printText(String data)
    {
        if (bound)
        {
            byte[] response = new byte[1];
            boolean result = pclService.printText(data, response);
            return (result && isPclCommandSucceeded(response));
        }

        return false;
    }
    /*
     * END PRINTER
     */

    //region PRIVATE FUNCTIONS
    private boolean isPclCommandSucceeded(byte[] returnCode)
    {
        // Only the first byte is read, and only 0x00 counts as success.
        return (returnCode[0] == (byte) 0x00);
    }
    //endregion

    //region TMS
    /**
     * Set TMS configuration
     *
     * @param configuration bundle with configuration data
     * @return boolean
     */
    public boolean setTmsConfiguration(Bundle configuration)
    {
        if (!bound) return false;

        byte[] responseStatus = new byte[1];
        // Missing keys are sent as empty strings. EXTRA_TMS_SSL_PROFILES is not written; it is
        // only returned by getTmsConfiguration.
        boolean successful = pclService.tmsWriteParam(
                configuration.getString(EXTRA_TMS_IP_ADDRESS, ""),
                configuration.getString(EXTRA_TMS_PORT, ""),
                configuration.getString(EXTRA_TMS_IDENTIFIER, ""),
                configuration.getString(EXTRA_TMS_CURRENT_SSL_PROFILE, ""),
                responseStatus);

        return successful && isPclCommandSucceeded(responseStatus);
    }

    /**
     * Get TMS configuration
     *
     * @return bundle or null if TMS parameters are not valid
     */
    public Bundle getTmsConfiguration()
    {
        if (!bound) return null;

        String[] ip = new String[1];
        String[] port = new String[1];
        String[] terminalId = new String[1];
        // The service may fill up to 20 profile slots. Null slots are skipped below, so the array
        // length equals the number of profiles returned.
        String[] profiles = new String[20];
        String[] selectedProfileId = new String[1];
        byte[] response = new byte[1];

        boolean success = pclService.tmsReadParam(ip, port, terminalId, profiles, selectedProfileId, response);
        if (!success || !isPclCommandSucceeded(response)) return null;

        Bundle config = new Bundle();

        config.putString(EXTRA_TMS_IP_ADDRESS, ip[0]);
        config.putString(EXTRA_TMS_PORT, port[0]);
        config.putString(EXTRA_TMS_IDENTIFIER, terminalId[0]);
        config.putString(EXTRA_TMS_CURRENT_SSL_PROFILE, selectedProfileId[0]);

        List<String> separatedProfiles = new ArrayList<>();
        for (String profile : profiles)
        {
            if (profile != null)
                separatedProfiles.add(profile);
        }

        String[] pArray = new String[separatedProfiles.size()];
        separatedProfiles.toArray(pArray);
        config.putStringArray(EXTRA_TMS_SSL_PROFILES, pArray);

        return config;
    }
    //endregion

    //region PROTOCOL SPECIFIC
    public boolean doTransaction(final Transaction transaction) throws OperationNotSupportedByProtocolException
    {
        // Arcus2 wins when both protocols are connected. pclService is passed as is and may be
        // null when PCL is not bound.
        if (arcus2.isConnected())
            return arcus2.doTransaction(pclService, transaction);
        else if (pclExtended.isConnected())
            return pclExtended.doTransaction(pclService, transaction);
        else
        {
            // With debug off, the missing protocol is reported only through the false result.
            if (isDebugEnabled())
                Log.e(TAG, "No protocols available");
            return false;
        }
    }
    //endregion

    /**
     * Выполнение транзакции, основанное на библиотеке {@code RxJava} и соответствующего класса {@link Single},
     * предоставляющего возможность выполнения операций асинхронно.
     *
     * @param transIn входные данные транзакции
     * @return результат транзакции
     */
    public Single<TransactionOut> doTransaction(final TransactionIn transIn)
    {
        // Single.fromCallable runs the callable once per subscription, so each subscriber performs
        // its own transaction on whatever scheduler it subscribes on. Thrown RuntimeExceptions
        // reach the subscriber as onError.
        return Single.fromCallable(new Callable<TransactionOut>()
        {
            @Override
            public TransactionOut call()
            {
                TransactionOut transOut = new TransactionOut();
                // The connection is checked inside the callable, at subscription time, not when
                // the Single is created.
                if (pclService == null || !isPclConnected())
                    throw new RuntimeException("No connection to terminal");

                if (!pclService.doTransaction(transIn, transOut))
                    throw new RuntimeException("Error while executing the transaction");

                return transOut;
            }
        });
    }


    public void setDebugEnabled(boolean debug)
    {
        this.debug = debug;
        // The PCL log flag reaches only the service connected at the time of this call. Arcus2
        // always receives it.
        if (pclService != null)
            pclService.enableDebugLog(debug);

        // Unlike the PCL flag, the Arcus2 flag does not depend on a connection.
        arcus2.setDebugEnabled(debug);
    }

    public boolean isDebugEnabled()
    {
        return debug;
    }

}
