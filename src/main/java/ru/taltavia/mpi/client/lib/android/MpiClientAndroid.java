package ru.taltavia.mpi.client.lib.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

import ru.taltavia.mpi.client.lib.CashRefPaymentMode;
import ru.taltavia.mpi.client.lib.Mpi;
import ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivity;
import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;
import ru.taltavia.mpi.client.lib.operation.results.CashRefPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.DeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.DeviceMpiParametersGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordsListGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.ProtocolExchangeResult;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult;
import ru.taltavia.mpi.client.lib.operation.results.RegisterCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotRemovalResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotsListGettingResult;

/**
 * Клиент android платформы
 */
@SuppressWarnings("unused")
public class MpiClientAndroid {

    private static final String LOG_TAG = MpiClientAndroid.class.getName();

    /**
     * Stored in the device info as an Integer, while apiLevel and buildTime are stored as strings.
     */
    private static final int MPI_DEVICE_TYPE = 1;

    private final Mpi mpi;
    private final MpiClientCallbackAndroid mpiClientCallback;
    private final Context context;

    /**
     * Конструктор
     * @param context - контекст приложения
     */
    public MpiClientAndroid(Context context) {
        this.context = context;
        // The same callback instance goes to Mpi, so an activity set later through setActivity
        // reaches the operations Mpi runs.
        mpiClientCallback = new MpiClientCallbackAndroid(context);
        mpi = new Mpi(mpiClientCallback);
    }

    /**
     * Получение информации об устройстве
     * @param context - контекст приложения
     * @return строка с информацией об устройстве (json в Base64)
     */
    public static String getDeviceInfo(Context context) {
        // The keys become field names of the JSON sent with activation. Numeric Build values are
        // turned into strings with + "".
        Map<String, Object> deviceInfoMap = new HashMap<>();
        deviceInfoMap.put("manufacturer", Build.MANUFACTURER);
        deviceInfoMap.put("brand", Build.BRAND);
        deviceInfoMap.put("model", Build.MODEL);
        deviceInfoMap.put("board", Build.BOARD);
        deviceInfoMap.put("hardware", Build.HARDWARE);
        deviceInfoMap.put("serial", Build.SERIAL);
        deviceInfoMap.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        deviceInfoMap.put("bootLoader", Build.BOOTLOADER);
        deviceInfoMap.put("user", Build.USER);
        deviceInfoMap.put("host", Build.HOST);
        deviceInfoMap.put("version", Build.VERSION.RELEASE);
        deviceInfoMap.put("apiLevel", Build.VERSION.SDK_INT + "");
        deviceInfoMap.put("buildID", Build.ID);

        deviceInfoMap.put("buildTime", Build.TIME + "");
        deviceInfoMap.put("fingerprint", Build.FINGERPRINT);
        deviceInfoMap.put("os", "Android");
        deviceInfoMap.put("mpi_device_type", MPI_DEVICE_TYPE);

        // Built from a HashMap, so key order in the JSON text is not fixed.
        JSONObject deviceInfo = new JSONObject(deviceInfoMap);
        Logger.logDebug(LOG_TAG, "Device info: " + deviceInfo.toString());
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the returned
        // string contains line breaks.
        return Base64.encodeToString(deviceInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * Запускает активность для активации устройства
     */
    public void activateDevice() {
        Intent intent = new Intent(context, ActivateActivity.class);
        // Needed because the context may be an application context rather than an Activity.
        // Starting an activity from such a context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Выполнение платежа с помощью сборника наличности.
     *
     * @param mode                   - Режим оплаты c помощью сборника наличности
     * @param mpiSlotId              - идентификатор слота МПИ
     * @param requestId              - уникальный идентификатор запроса в рамках слота
     * @param amount                 - сумма операции в минимальных единицах(копейках для RUB)
     * @param postingType            - тип проведения операции
     * @param notNotifyOnTimeoutFlag - флаг запроса от уведомления в случае наступления таймаута
     * @param activity               - активность
     * @return - результат платежа
     */
    public CashRefPaymentResult doCashRefPayment(CashRefPaymentMode mode, String mpiSlotId, String requestId, long amount,
                                                 String postingType, long notNotifyOnTimeoutFlag, Activity activity) {
        CashRefPaymentResult paymentResult;

        // The same semaphore guards doQrPayment, so cash-ref and QR payments exclude each other.
        // tryAcquire does not wait. When no permit is free, the call fails at once with
        // IllegalStateException.
        Semaphore semaphore = QrPaymentCancelManager.getSemaphore();
        if (!semaphore.tryAcquire()) {
            throw new IllegalStateException("Unable to acquire semaphore");
        }

        try {
            // Stores the activity on the shared callback for this payment. This happens only
            // after the permit is held, so a call that fails to get it leaves a running payment's
            // activity alone.
            mpiClientCallback.setActivity(activity);
            // The cancel flag is cleared only after the permit is held, so a running payment never
            // sees a cancel left from an earlier one.
            QrPaymentCancelManager.setPaymentCanceled(false);
            paymentResult = mpi.doCashRefPayment(mode, mpiSlotId, requestId, amount, postingType, notNotifyOnTimeoutFlag);
        } finally {
            // Runs whether the payment returned or threw. The flag is set to true before the
            // permit is released, so the next caller finds it set until it clears the flag itself.
            QrPaymentCancelManager.setPaymentCanceled(true);
            semaphore.release();
        }

        return paymentResult;
    }

    /**
     * Выполнение платежа QRС.
     *
     * @param mpiSlotId         - идентификатор слота МПИ
     * @param requestId         - уникальный идентификатор запроса в рамках слота
     * @param amount            - сумма операции в минимальных единицах(копейках для RUB)
     * @param postingType       - тип проведения операции
     * @param notNotifyOnTimeout - флаг запроса от уведомления в случае наступления таймаута
     * @param activity          - активность
     * @return - результат платежа QRС
     */
    public QrPaymentResult doQrPayment(String mpiSlotId, String requestId, long amount, String postingType, long notNotifyOnTimeout, Activity activity) {
        QrPaymentResult paymentResult;

        Semaphore semaphore = QrPaymentCancelManager.getSemaphore();
        // Shares the semaphore with doCashRefPayment. A call made while no permit is free throws
        // instead of waiting.
        if(!semaphore.tryAcquire()) {
            throw new IllegalStateException("Unable to acquire semaphore");
        }

        try {
            // The activity is stored only once the permit is held, as in doCashRefPayment.
            mpiClientCallback.setActivity(activity);
            // Cleared while the permit is held and set back to true in finally before release, as
            // in doCashRefPayment.
            QrPaymentCancelManager.setPaymentCanceled(false);
            paymentResult = mpi.doQrPayment(mpiSlotId, requestId, amount, postingType, notNotifyOnTimeout);
        } finally {
            QrPaymentCancelManager.setPaymentCanceled(true);
            semaphore.release();
        }

        return paymentResult;
    }

    /**
     * Выполнение возврата платежа QRС.
     *
     * @param mpiSlotId         - идентификатор слота МПИ
     * @param requestId         - уникальный идентификатор запроса в рамках слота
     * @param transactionId     - идентификатор транзакции возврата
     * @param amount            - сумма операции в минимальных единицах(копейках для RUB)
     * @param refRefType        - тип ссылки
     * @param refRef            - ссылка
     * @param comment           - комментарий
     * @return - результат возврата платежа QRС
     */
    public QrRefundResult doQrRefund(String mpiSlotId, String requestId, String transactionId, long amount, QrRefundRefType refRefType, String refRef, String comment) {
        // Refunds take neither the semaphore nor an activity, so they may run alongside a payment.
        return mpi.doQrRefund(mpiSlotId, requestId, transactionId, amount, refRefType, refRef, comment);
    }

    /**
     * Получение списка записей журнала операций МПИ устройства.
     *
     * @param mpiSlotId     - идентификатор слота МПИ
     * @param cashRefId     - идентификатор единицы оборудования
     * @return - результат получения записей журнала операций МПИ устройства
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(String mpiSlotId, String cashRefId) {
        return mpi.getMpiOperationRecordsList(mpiSlotId, cashRefId);
    }

    /**
     * Выполнение возврата платежа QRС.
     *
     * @param mpiSlotId         - идентификатор слота МПИ
     * @param requestId         - уникальный идентификатор запроса в рамках слота
     * @param transactionId     - идентификатор транзакции возврата
     * @param amount            - сумма операции в минимальных единицах(копейках для RUB)
     * @param refRefType        - тип ссылки
     * @param refRef            - ссылка
     * @return - результат возврата платежа QRС
     */
    public QrRefundResult doQrRefund(String mpiSlotId, String requestId, String transactionId, long amount, long refRefType, String refRef) {
        // Takes the reference type as a raw long instead of QrRefundRefType and has no comment
        // parameter.
        return mpi.doQrRefund(mpiSlotId, requestId, transactionId, amount, refRefType, refRef);
    }

    /**
     * Получение списка записей журнала операций МПИ устройства.
     *
     * @param fromDate - дата, от которой будет произведен выбор записей журнала операций
     * @param toDate   - дата, до которой будет произведен выбор записей журнала операций
     * @return - результат получения записей журнала операций МПИ устройства
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(Date fromDate, Date toDate) {
        return mpi.getMpiOperationRecordsList(fromDate, toDate);
    }

    /**
     * Выполнение активации
     *
     * @param activationCode      - код активации
     * @param partnerDeviceNumber - номер устройства у партнера
     * @return - результат активации
     */
    public ActivationResult activateDevice(String activationCode, String partnerDeviceNumber) {
        // Device info is built again for each activation and passed Base64 encoded.
        ActivationResult activationResult = mpi.activateDevice(activationCode, partnerDeviceNumber, getDeviceInfo(context));
        Logger.logDebug(LOG_TAG, "Received ActivationResult. mpiError: " + activationResult.getMpiError() +
                ", additionalErrorInfo: " + activationResult.getAdditionalErrorInfo() + ", slotId: " + activationResult.getSlotId());
        return activationResult;
    }

    /**
     * Выполнение операции по отключению единицы оборудования.
     *
     * @param cashRefId - идентификатор единицы оборудования
     * @return - результат деактивации
     */
    public DeactivateCashRefResult deactivateCashRef(String cashRefId) {
        return mpi.deactivateCashRef(cashRefId);
    }

    /**
     * Выполнение обмена протокола.
     *
     * @param mpiSlotId   - идентификатор слота МПИ
     * @param deviceType  - тип устройства
     * @param version     - версия
     * @param data        - данные
     * @param timestamp   - метка времени клиента
     * @param packetState - состояние пакета данных
     * @return результат обмена
     */
    public ProtocolExchangeResult doProtocolExchange(String mpiSlotId, String deviceType, String version, String data, String timestamp, String packetState) {
        return mpi.doProtocolExchange(mpiSlotId, deviceType, version, data, timestamp, packetState);
    }

    /**
     * Получение параметров конфигурации устройства для МПИ
     *
     * @param deviceId - идентификатор устройства
     * @return результат получения параметров устройства
     */
    public DeviceMpiParametersGettingResult getDeviceMpiParameters(String deviceId) {
        return mpi.getDeviceMpiParameters(deviceId);
    }

    /**
     * Получение записи журнала операций МПИ устройства.
     *
     * @param id - идентификатор записи журнала операций
     * @return результат получения записи журнала операций
     */
    public MpiOperationRecordGettingResult getMpiOperationRecord(String id) {
        return mpi.getMpiOperationRecord(id);
    }

    /**
     * Получение результата выполнения операции QRS платежа.
     *
     * @param mpiSlotId   - идентификатор слота МПИ
     * @param requestId   - уникальный идентификатор запроса в рамках слота
     * @param operationId - идентификатор операции
     * @return результат выполнения операции QRS платежа
     */
    public QrPaymentResult getPaymentResult(String mpiSlotId, String requestId, String operationId) {
        return mpi.getPaymentResult(mpiSlotId, requestId, operationId);
    }

    /**
     * Получение списка слотов.
     *
     * @return результат получения списка слотов
     */
    public SlotsListGettingResult getSlotsList() {
        return mpi.getSlotsList();
    }

    /**
     * Выполнение регистрации единицы оборудования.
     *
     * @param cashRefData - информация о единице оборудования
     * @return результат регистрации единицы оборудования
     */
    public RegisterCashRefResult registerCashRef(String cashRefData) {
        return mpi.registerCashRef(cashRefData);
    }

    /**
     * Выполнение регистрации QRS платежа.
     *
     * @param mpiSlotId    - идентификатор слота МПИ
     * @param requestId    - уникальный идентификатор запроса в рамках слота
     * @param amount       - сумма операции в минимальных единицах(копейках для RUB)
     * @param postingType  - тип проведения операции
     * @param notifyOnTimeout - флаг запроса от уведомления в случае наступления таймаута
     * @return результат регистрации QRS платежа
     */
    public QrPaymentResult registerQrc(String mpiSlotId, String requestId, long amount, String postingType, long notifyOnTimeout) {
        // Only registers the payment. It takes no activity and no semaphore, unlike doQrPayment.
        return mpi.registerQrc(mpiSlotId, requestId, amount, postingType, notifyOnTimeout);
    }

    /**
     * Удаление слота.
     *
     * @param mpiSlotId - идентификатор слота
     * @return результат удаления слота
     */
    public SlotRemovalResult removeSlot(String mpiSlotId) {
        return mpi.removeSlot(mpiSlotId);
    }
}
