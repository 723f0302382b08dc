package ru.taltavia.mpi.client.lib.android;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Date;
import java.util.concurrent.Semaphore;

import ru.taltavia.mpi.client.lib.CashRefPaymentMode;
import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;
import ru.taltavia.mpi.client.lib.operation.results.CashRefPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.DeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.DeviceMpiParametersGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiError;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordsListGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.ProtocolExchangeResult;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult;
import ru.taltavia.mpi.client.lib.operation.results.RegisterCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotRemovalResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotsListGettingResult;

/**
 * Bound service that gives clients a lock-guarded facade over MpiClientAndroid. mpiClientAndroid
 * stays null until a client calls MpiClientBinder.getMpiClientService, so every public instance
 * method requires that call first.
 */
public class MpiClientService extends Service {
    private static final String LOG_TAG = MpiClientService.class.getCanonicalName();
    private final static String VERSION = "1.1";
    /**
     * A single permit shared by every instance of this service in the process, so at most one
     * guarded operation runs at a time across all bound clients. Methods that call tryAcquire
     * never wait: a second caller fails at once instead of queueing behind the first.
     */
    private static final Semaphore semaphore = new Semaphore(1);

    /**
     * Created once per service instance, so every onBind returns the same binder object.
     */
    private final IBinder binder = new MpiClientBinder();

    /**
     * Shared body of both doCashRefPayment overloads. The permit is held for the whole delegated
     * call, so any other guarded operation started meanwhile gets BUSY.
     */
    private CashRefPaymentResult doCashRefPaymentMode(final CashRefPaymentMode cashRefPaymentMode,
                                                      final String orderDescription,
                                                      final String platform,
                                                      final long cashRefId,
                                                      final String additionalAccount,
                                                      final long orderLifetimeSeconds,
                                                      final Activity senderActivity) {
        // Non-blocking: if another guarded operation holds the permit, the caller gets a result
        // carrying MpiError.BUSY and nothing is sent to mpiClientAndroid.
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new CashRefPaymentResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.doCashRefPayment(cashRefPaymentMode, orderDescription, platform, cashRefId, additionalAccount, orderLifetimeSeconds, senderActivity);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Handed to bound clients by onBind. Each call to getMpiClientService builds a new
     * MpiClientAndroid and replaces the previous one, so state held by the earlier instance is not
     * carried over.
     */
    public class MpiClientBinder extends Binder {
        public MpiClientService getMpiClientService() {
            // Uses the application context rather than a caller's activity, so the client object
            // is not tied to any single screen's lifetime.
            setMpiClientAndroid(new MpiClientAndroid(getApplicationContext()));
            return MpiClientService.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    /**
     * Written only by setMpiClientAndroid, from the binder. It is null before the first
     * getMpiClientService call.
     */
    private MpiClientAndroid mpiClientAndroid;

    /**
     * Unlike the other guarded methods, a busy state here is reported by throwing MpiException
     * rather than by returning a result with MpiError.BUSY.
     */
    public void activateDevice() throws MpiException {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            throw new MpiException("Previous operation was not completed");
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            mpiClientAndroid.activateDevice();
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Осуществление регистрации заказа по кассе погашения (с указанием дополнительного счета и времени жизни(в секундах))
     * @param orderDescription описание заказа
     * @param platform строка для указания дополнительной информации о заказе, описывающей его место или формат
     * @param cashRefId идентификатор активации кассы погашения, который позволит идентифицировать заказ
     * @param additionalAccount дополнительный счет
     * @param orderLifetimeSeconds время жизни(в секундах)
     * @param senderActivity "экран" с которого был вызван данный метод
     * @return объект с информацией об операции регистрации заказа по кассе погашения
     */
    public CashRefPaymentResult doCashRefPayment(final String orderDescription,
                                                 final String platform,
                                                 final long cashRefId,
                                                 final String additionalAccount,
                                                 final long orderLifetimeSeconds,
                                                 final Activity senderActivity) {
        // With an activity supplied, the payment form is requested through SHOW_PAYMENT_FORM on
        // senderActivity.
        return doCashRefPaymentMode(CashRefPaymentMode.SHOW_PAYMENT_FORM, orderDescription, platform, cashRefId, additionalAccount, orderLifetimeSeconds, senderActivity);
    }

    public ProtocolExchangeResult doProtocolExchange(String message,
                                                     String operation,
                                                     String protocolVersion,
                                                     String clientLogin,
                                                     String clientPassword,
                                                     String clientTimestamp
    ) {
        // Same busy rule as every guarded method: it returns ProtocolExchangeResult with
        // MpiError.BUSY instead of blocking.
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new ProtocolExchangeResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.doProtocolExchange(message, operation, protocolVersion, clientLogin, clientPassword, clientTimestamp);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Инициализация платежа на сумму с указанием времени жизни(в секундах), описания платежа, платформы. Выполняется внутри появляющейся формы
     * @param orderDescription описание заказа
     * @param platform строка для указания дополнительной информации о заказе, описывающей его место или формат
     * @param amount сумма заказа(в копейках)
     * @param currencyCode цифровой код валюты
     * @param orderLifetimeSeconds время жизни(в секундах)
     * @return объект с информацией об операции инициализации платежа
     */
    public QrPaymentResult doQrPayment(String orderDescription,
                                       String platform,
                                       long amount,
                                       String currencyCode,
                                       long orderLifetimeSeconds,
                                       Activity senderActivity
    ) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new QrPaymentResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.doQrPayment(orderDescription, platform, amount, currencyCode, orderLifetimeSeconds, senderActivity);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Осуществление возврата средств(в полном объеме или частично) по заказу, подробно (с указанием времени жизни(в секундах))
     * @param orderId идентификатор заказа
     * @param developerKey секретные ключ разработчика
     * @param refundPosId идентификатор точки возврата
     * @param amount сумма к возврату (в копейках)
     * @param refundRefType тип возврата
     * @param platform строка для указания дополнительной информации о заказе, описывающей его место или формат
     * @param orderLifetimeSeconds время жизни (в секундах)
     * @return объект с информацией об операции возврата
     */
    public QrRefundResult doQrRefund(String orderId,
                                     String developerKey,
                                     String refundPosId,
                                     long amount,
                                     QrRefundRefType refundRefType,
                                     String platform,
                                     String orderLifetimeSeconds) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new QrRefundResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            // orderLifetimeSeconds is a String in this overload and is passed on unchanged. The
            // other doQrRefund overload takes no lifetime at all.
            return mpiClientAndroid.doQrRefund(orderId, developerKey, refundPosId, amount, refundRefType, platform, orderLifetimeSeconds);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Запрос на получение данных о платеже
     * @param developerKey секретный ключ разработчика
     * @param user имя пользователя
     * @param password пароль пользователя
     * @return объект с информацией о платеже
     */
    public QrPaymentResult getPaymentResult(String developerKey, String user, String password) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new QrPaymentResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.getPaymentResult(developerKey, user, password);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    public RegisterCashRefResult registerCashRef(String developerKey) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new RegisterCashRefResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.registerCashRef(developerKey);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    public QrPaymentResult registerQrc(String developerKey,
                                              String orderDescription,
                                              long cashRefId,
                                              String additionalAccount,
                                              long orderLifetimeSeconds) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new QrPaymentResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.registerQrc(developerKey, orderDescription, cashRefId, additionalAccount, orderLifetimeSeconds);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Overload without an activity: it passes a null activity and DO_NOT_SHOW_PAYMENT_FORM, so no
     * payment form is opened.
     */
    public CashRefPaymentResult doCashRefPayment(final String orderDescription,
                                                 final String platform,
                                                 final long cashRefId,
                                                 final String additionalAccount,
                                                 final long orderLifetimeSeconds) {
        return doCashRefPaymentMode(CashRefPaymentMode.DO_NOT_SHOW_PAYMENT_FORM, orderDescription, platform, cashRefId, additionalAccount, orderLifetimeSeconds, null);
    }

    /**
     * Not guarded by the semaphore, so it may run at the same time as a guarded payment, refund or
     * activation.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(final Date startDate, final Date endDate) {
        return mpiClientAndroid.getMpiOperationRecordsList(startDate, endDate);
    }
    /**
     * Запрос на получение списка покупок
     * @param developerKey секретный ключ разработчика
     * @return объект со списком покупок
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(String developerKey, String protocolVersion
    ) {
        // Also unguarded by the semaphore, like the date-range overload.
        return mpiClientAndroid.getMpiOperationRecordsList(developerKey, protocolVersion);
    }

    /**
     * Overload that returns BUSY inside an ActivationResult, unlike the no-argument
     * activateDevice, which throws.
     */
    public ActivationResult activateDevice(String developerKey, String protocolVersion) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new ActivationResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.activateDevice(developerKey, protocolVersion);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Overload that takes refRefundRateErrorCode and posNumber in place of a refund type, platform
     * and lifetime. It uses the same shared permit.
     */
    public QrRefundResult doQrRefund(String orderId,
                                            String developerKey,
                                            String refundPosId,
                                            long amount,
                                            long refRefundRateErrorCode,
                                            String posNumber) {
        if (!semaphore.tryAcquire()) {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: " + Thread.currentThread().getName());
            return new QrRefundResult(MpiError.BUSY);
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore acquired. Thread: " + Thread.currentThread().getName());
        }
        try {
            return mpiClientAndroid.doQrRefund(orderId, developerKey, refundPosId, amount, refRefundRateErrorCode, posNumber);
        } finally {
            semaphore.release();
            Logger.logDebug(LOG_TAG, "Semaphore released. Thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Запрос на получение версии библиотеки
     * @return версия MPI сервиса
     */
    public static String getVersion(){
        // Static, so a caller can read it without binding to the service.
        return VERSION;
    }

    /**
     * Установка MPI сервиса для взаимодействия с ним
     * @param mpiClientAndroid MPI сервис для взаимодействия
     */
    private void setMpiClientAndroid(MpiClientAndroid mpiClientAndroid){
        this.mpiClientAndroid = mpiClientAndroid;
    }

    /**
     * Деактивация кассы погашения по идентификатору
     * @param cashRefId идентификатор кассы погашения
     * @return объект с информацией о статусе деактивации кассы погашения
     */
    public DeactivateCashRefResult deactivateCashRef(String cashRefId){
        // Not guarded by the semaphore. It can run while a guarded operation is in progress.
        return mpiClientAndroid.deactivateCashRef(cashRefId);
    }

    /**
     * Запрос на получение данных о МПИ на устройстве
     * @param developerKey секретный ключ разработчика
     * @return объект с информацией о текущем МПИ
     */
    public DeviceMpiParametersGettingResult getDeviceMpiParameters(String developerKey){
        // Not guarded by the semaphore, so it never returns a busy result from this class.
        return mpiClientAndroid.getDeviceMpiParameters(developerKey);
    }

    /**
     * Получение данных об операции МПИ на устройстве
     * @param developerKey секретный ключ разработчика
     * @return объект с информацией об операции МПИ
     */
    public MpiOperationRecordGettingResult getMpiOperationRecord(final String developerKey) {
        // Not guarded by the semaphore.
        return mpiClientAndroid.getMpiOperationRecord(developerKey);
    }

    /**
     * Запрос на получение списка слотов с идентификаторами QR-ссылок для установки в
     * точки возврата с возможным множеством пометок, описывающих слот
     * @return объект со списком слотов
     */
    public SlotsListGettingResult getSlotsList(){
        // Not guarded by the semaphore.
        return mpiClientAndroid.getSlotsList();
    }

    /**
     * Деактивация(удаление) слота с указанным идентификатором
     * @param qrId идентификатор слота
     * @return объект с информацией о статусе деактивации(удаления) слота
     */
    public SlotRemovalResult removeSlot(final String qrId){
        // Not guarded by the semaphore. It can overlap with any other call.
        return mpiClientAndroid.removeSlot(qrId);
    }

}
