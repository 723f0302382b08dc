/*
 * Drives card payments, refunds and emergency cancellations through the card-reader SDK's shared
 * PaymentController singleton, as one CardPaymentHandler implementation. open runs configure,
 * which loads settings from the pay system's JSON, sets credentials and the reader, and installs a
 * listener. pay, cancel and emergencyCancel must come after open because they read settings. Each
 * operation builds a context and sends it at once if the reader is initialized; otherwise it parks
 * the context in paymentContext or reverseContext for the INIT_SUCCESSFULLY event to send.
 * Outcomes arrive through the listener, and the state field chooses between complete(action or
 * null) and completeEmergency(success).
 */
package com.melrinia.cashdesk.mobile.card_payment;

import android.app.Activity;

import com.melrinia.cashdesk.client.bean.CardPayAction;
import com.melrinia.cashdesk.client.bean.CardProviderDtoType;
import com.melrinia.cashdesk.client.bean.Slip;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.IboxProSettings;
import com.melrinia.cashdesk.mobile.utils.DateFormats;
import com.melrinia.cashdesk.mobile.utils.StringUtils;

import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.PaymentControllerListener;
import ibox.pro.sdk.external.PaymentException;
import ibox.pro.sdk.external.PaymentResultContext;
import ibox.pro.sdk.external.ReversePaymentContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

public class IBoxProCardPaymentProtocol extends CardPaymentHandler {

    /**
     * Decides how listener outcomes are reported: EMERGENCY_CANCELLATION goes to
     * completeEmergency(boolean), and the other two go to complete(action) on success or
     * complete(null) on failure.
     */
    private enum State {
        PAYMENT, CANCELLATION, EMERGENCY_CANCELLATION
    }

    private CardPaySystem paySystem;
    /**
     * Set true on INIT_SUCCESSFULLY and false in release; pay and sendReverse read it to choose
     * between sending now and deferring. It is volatile so the listener's write is seen by those
     * callers.
     */
    private volatile boolean initialized;
    /**
     * Payment waiting for reader initialization; INIT_SUCCESSFULLY checks it before reverseContext
     * and clears it once the payment is started.
     */
    private PaymentContext paymentContext;
    /**
     * Reversal waiting for reader initialization, which INIT_SUCCESSFULLY sends only when no
     * payment is pending.
     */
    private ReversePaymentContext reverseContext;
    private State state;
    private IboxProSettings settings;

    public IBoxProCardPaymentProtocol(CardPaySystem paySystem) {
        this.paySystem = paySystem;
    }


    /**
     * Shared by cancel and emergencyCancel, which set state first so that any failure here reaches
     * the right completion method. The reversal targets the action's transaction ID, which
     * onFinished stored from the slip ID of the original payment.
     */
    private void sendReverse(CardPayAction action, PaymentController.ReverseAction reverserAction) {
        if (!PaymentController.getInstance().isConnected()) {
            PaymentController.getInstance().enable();
        }

        ReversePaymentContext ipc = new ReversePaymentContext();
        ipc.setTransactionID(action.getTransactionId());
        ipc.setAction(reverserAction);
        // Going through String.valueOf parses the amount's decimal text, so a float 100.1 becomes
        // the double 100.1 rather than the widened 100.0999984741211.
        ipc.setReturnAmount(Double.valueOf(String.valueOf(action.getSlip().getAmount())));
        ipc.setCurrency(PaymentController.Currency.RUB);
        ipc.setErn(new Random().nextInt());

        if (initialized) {
            try {
                PaymentController.getInstance().reversePayment(activityRef.get(), ipc);
            } catch (PaymentException e) {
                log(e.getMessage());
                if (state == State.EMERGENCY_CANCELLATION) {
                    completeEmergency(false);
                } else {
                    complete(null);
                }
            }
        } else {
            // Reader is not initialized yet; the reversal is sent on INIT_SUCCESSFULLY
            paymentContext = null;
            // paymentContext was cleared just above because INIT_SUCCESSFULLY sends a pending
            // payment in preference to a pending reversal.
            reverseContext = ipc;
        }
    }

    /**
     * Reconfigures the singleton on every open, replacing any earlier listener. The listener keeps
     * the activity passed here and uses it for deferred sends, while immediate sends use
     * activityRef.get().
     */
    private void configure(final Activity activity) {
        settings = IboxProSettings.fromJson(paySystem.getSettings());
        PaymentController.getInstance().setCredentials(settings.getLogin(), settings.getPassword());
        PaymentController.getInstance().setReaderType(activity, settings.getReaderType(),
                settings.getDevice());
        // The AccessCode reader parameter is sent only when a PIN is configured; an empty PIN sets
        // no custom parameters.
        if (StringUtils.isNotEmpty(settings.getPinCode())) {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("AccessCode", settings.getPinCode());
            PaymentController.getInstance().setCustomReaderParams(params);
        }

        // Callbacks with empty bodies or fixed return values take no part in this handler's flow;
        // only reader events, PIN prompts, transaction start, finish and error feed the log or the
        // completion methods.
        PaymentController.getInstance().setPaymentControllerListener(new PaymentControllerListener() {
            @Override
            public void onAutoConfigFinished(boolean success, String profileApplied, boolean hasError) {

            }

            @Override
            public void onAutoConfigUpdate(double percents) {

            }

            @Override
            public void onBatteryState(double percents) {

            }

            @Override
            public boolean onCancellationTimeout() {
                return true;
            }

            @Override
            public boolean onConfirmSchedule(List<Map.Entry<Date, Double>> schedule, double total) {
                return false;
            }

            @Override
            public void onReaderEvent(PaymentController.ReaderEvent event, Map<String, String> params) {
                // Most events only log a user-facing message; INIT_FAILED and PAYMENT_CANCELED end
                // the operation as a failure, and INIT_SUCCESSFULLY releases deferred work.
                switch (event) {
                    case BAD_SWIPE:
                        log("Ошибка при проведении карты");
                        break;
                    case CARD_TIMEOUT:
                        log("Таймаут");
                        break;
                    case CONNECTED:
                        log("Подключение установлено");
                        break;
                    case DISCONNECTED:
                        log("Соединение разорвано");
                        break;
                    case EJECT_CARD:
                        log("Удалите карту");
                        break;
                    case EJECT_CARD_TIMEOUT:
                        log("Таймаут извлечения карты");
                        break;
                    case EMV_TRANSACTION_STARTED:
                        log("Старт EMV транзакции");
                        break;
                    case INIT_FAILED:
                        log("Инициализация завершилась с ошибкой");
                        if (state == State.EMERGENCY_CANCELLATION) {
                            completeEmergency(false);
                        } else {
                            complete(null);
                        }
                        break;
                    case INIT_SUCCESSFULLY:
                        // Set first so that pay or cancel calls made from now on go straight to
                        // the controller instead of being deferred.
                        initialized = true;
                        log("Инициализация завершена");
                        if (paymentContext != null) {
                            try {
                                PaymentController.getInstance().startPayment(activity, paymentContext);
                                // Cleared once the controller accepts the payment, so a later
                                // INIT_SUCCESSFULLY does not start it a second time.
                                paymentContext = null;
                                log("Следуйте инструкциям на терминале");
                            } catch (PaymentException e) {
                                log("Ошибка : " + e.getMessage());
                                // A deferred payment that fails to start always reports through
                                // complete(null), without the state check used for reversals.
                                complete(null);
                            }
                        } else if (reverseContext != null) {
                            try {
                                PaymentController.getInstance().reversePayment(activity, reverseContext);
                                // Cleared after handing over, for the same reason as
                                // paymentContext above.
                                reverseContext = null;
                                log("Следуйте инструкциям на терминале");
                            } catch (PaymentException e) {
                                log("Ошибка : " + e.getMessage());
                                if (state == State.EMERGENCY_CANCELLATION) {
                                    completeEmergency(false);
                                } else {
                                    complete(null);
                                }
                            }
                        }
                        break;
                    case LOW_BATTERY:
                        log("Малый заряд батареи");
                        break;
                    case NFC_TRANSACTION_STARTED:
                        log("Старт транзакции по NFC");
                        break;
                    case PAYMENT_CANCELED:
                        log("Оплата отменена");
                        if (state == State.EMERGENCY_CANCELLATION) {
                            completeEmergency(false);
                        } else {
                            complete(null);
                        }
                        break;
                    case PIN_TIMEOUT:
                        log("Таймаут PIN кода");
                        break;
                    case START_INIT:
                        log("Инициализация");
                        break;
                    case SWIPE_CARD:
                        log("Проведите карту");
                        break;
                    case WAITING_FOR_CARD:
                        log("Ожидание карты");
                        break;
                    default:
                        log(event.name());
                        break;
                }
            }

            @Override
            public void onWriteMifareCard(boolean success) {

            }

            @Override
            public void onVerifyMifareCard(boolean success) {

            }

            @Override
            public void onTransferMifareData(String data) {

            }

            @Override
            public void onSwitchedToCNP() {

            }

            @Override
            public PaymentController.PaymentInputType onSelectInputType(List<PaymentController.PaymentInputType> inputTypes) {
                return null;
            }

            @Override
            public int onSelectApplication(List<String> applications) {
                return 0;
            }

            @Override
            public boolean onScheduleCreationFailed(PaymentController.PaymentError error, String errorMessage) {
                return false;
            }

            @Override
            public void onSearchMifareCard(Hashtable<String, String> cardData) {

            }

            @Override
            public void onReturnPowerOnNFCResult(boolean success) {

            }

            @Override
            public void onReturnPowerOffNFCResult(boolean success) {

            }

            @Override
            public void onReturnNFCApduResult(boolean success, String apdu, int apduLength) {

            }

            @Override
            public void onReadMifareCard(Hashtable<String, String> cardData) {

            }

            @Override
            public void onPinRequest() {
                log("Ожидание ввода пин-кода");
            }

            @Override
            public void onPinEntered() {
                log("Пин-код введен");
            }

            @Override
            public void onOperateMifareCard(Hashtable<String, String> cardData) {

            }

            @Override
            public void onFinishMifareCard(boolean success) {

            }

            // Reports success for both payments and reversals. In the emergency state only true is
            // reported. Otherwise a Slip is built from the transaction result and wrapped in a
            // CardPayAction whose transaction ID equals the slip ID, which a later cancel uses to
            // reverse it.
            @Override
            public void onFinished(PaymentResultContext res) {
                log("Транзакция завершена успешно");
                paymentContext = null;
                if (state == State.EMERGENCY_CANCELLATION) {
                    completeEmergency(true);
                } else {
                    Slip slip = new Slip();
                    slip.setActionName(res.getTransactionItem().getOperation());
                    slip.setClientName(settings.getCompanyName());
                    slip.setAddress(null);
                    slip.setOperatorName(null);
                    slip.setDate(DateFormats.getDateFormat().format(res.getTransactionItem().getDate()));
                    slip.setTerminal(res.getTerminalName());
                    slip.setId(res.getTransactionItem().getID());
                    // Each asterisk in the masked PAN becomes four, so "427600*1234" turns into
                    // "427600****1234".
                    slip.setCard(res.getTransactionItem().getCard().getPanMasked().replace("*", "****"));
                    slip.setCardType(res.getTransactionItem().getCard().getIin());
                    slip.setCardholder(res.getTransactionItem().getCardholderName());
                    // Cast to float for the slip; sendReverse later turns this value back into a
                    // double.
                    slip.setAmount((float) res.getTransactionItem().getAmount());
                    slip.setApprovalNumber(res.getTransactionItem().getApprovalCode());
                    // Commission is set before the RRN lookup. A result without an RRN key
                    // therefore only prints the JSONException's stack trace, and the payment still
                    // completes with the RRN left unset.
                    try {
                        slip.setCommission(0.0F);
                        slip.setRrn(res.getTransactionItem().getJSON().getString("RRN"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // AID is set only when EMV data exists, and then a missing AID entry becomes
                    // "-"; without EMV data the field is left unset.
                    if (res.getEmvData() != null) {
                        slip.setAid((String) res.getEmvData().get("AID"));
                        if (slip.getAid() == null)
                            slip.setAid("-");
                    }

                    // Application name repeats the card IIN that is also stored as card type;
                    // formatSlip prints it on the card line.
                    slip.setApplicationName(res.getTransactionItem().getCard().getIin());
                    slip.setAppVersion(null);
                    slip.setAuthType(null);

                    CardPayAction action = new CardPayAction();
                    action.setSlip(slip);
                    action.setSlipPrintedOnPinPad(false);
                    action.setProvider(getProvider());
                    action.setTransactionId(slip.getId());
                    complete(action);
                }
            }

            // Clears any payment still pending so a later INIT_SUCCESSFULLY cannot start it, then
            // reports failure according to state.
            @Override
            public void onError(PaymentController.PaymentError paymentError, String msg) {
                log("Транзакция завершена с ошибкой");
                log(paymentError + ": " + msg);
                paymentContext = null;
                if (state == State.EMERGENCY_CANCELLATION) {
                    completeEmergency(false);
                } else {
                    complete(null);
                }
            }

            @Override
            public void onTransactionStarted(String transactionID) {
                log(transactionID == null ? "Транзакция начата"
                        : ("Транзакция начата: " + transactionID));
            }
        });
    }

    /**
     * Equivalent to open with every callback set to null.
     */
    @Override
    public CardPaymentHandler start(Activity parentActivity) {
        return open(parentActivity, null, null, null, null, null, null);
    }

    /**
     * configure runs before the base open, so settings and the listener are in place before any
     * operation.
     */
    @Override
    public CardPaymentHandler open(Activity parentActivity,
                                   SelectInputMethodCallback selectInputMethodCallback,
                                   SelectApplicationCallback selectApplicationCallback,
                                   ConfirmScheduleCallback confirmScheduleCallback,
                                   GetAmountCallback getAmountCallbac,
                                   LogCallback logCallback,
                                   EmergencyCompleteCallback emergencyCompleteCallback) {
        configure(parentActivity);
        return super.open(parentActivity, selectInputMethodCallback, selectApplicationCallback,
                confirmScheduleCallback, getAmountCallbac, logCallback, emergencyCompleteCallback);

    }

    /**
     * Needs open to have run, since settings is read for the reader type; the amount is passed to
     * the SDK as a double and NFC input is switched off.
     */
    @Override
    public void pay(BigDecimal amount, String slip) {
        state = State.PAYMENT;
        PaymentContext ipc = new PaymentContext();
        ipc.setMethod(PaymentController.PaymentMethod.CARD);
        ipc.setAmount(amount.doubleValue());
        ipc.setDescription("");
        ipc.setImagePath(null);
        ipc.setCurrency(PaymentController.Currency.RUB);

        ipc.setNFC(false);
        // Only TTK reader types get a random ERN on payments, whereas sendReverse sets one on
        // every reversal.
        if (settings.getReaderType().isTTK())
            ipc.setErn(new Random().nextInt());

        if (!PaymentController.getInstance().isConnected()) {
            PaymentController.getInstance().enable();
        }
        if (initialized) {
            try {
                PaymentController.getInstance().startPayment(activityRef.get(), ipc);
            } catch (PaymentException e) {
                log(e.getMessage());
                complete(null);
            }
        } else {
            // Reader is not initialized yet; the payment starts on INIT_SUCCESSFULLY
            paymentContext = ipc;
        }
    }

    /**
     * A null slip yields an empty string. Fields appear one per line in a fixed order, with the
     * masked card number indented under the card line and no newline after the commission.
     */
    @Override
    public String formatSlip(Slip s) {
        StringBuilder sb = new StringBuilder();
        if (s != null) {
            sb.append("Операция: ");
            sb.append(s.getActionName()).append("\n");
            sb.append("Транзакция: ");
            sb.append(s.getId()).append("\n");
            sb.append("Дата операции: ");
            sb.append(s.getDate()).append("\n");
            sb.append("Терминал: ");
            sb.append(s.getTerminal()).append("\n");
            sb.append("Карта: ");
            sb.append(s.getApplicationName()).append("\n");
            sb.append("       ");
            sb.append(s.getCard()).append("\n");
            sb.append("Клиент: ");
            sb.append(s.getCardholder()).append("\n");
            sb.append("Сумма: ");
            sb.append(s.getAmount()).append("\n");
            sb.append("Комиссия: ");
            sb.append(s.getCommission());
        }
        return sb.toString();
    }

    /**
     * Also stamped onto each CardPayAction built in onFinished.
     */
    public CardProviderDtoType getProvider() {
        return CardProviderDtoType.IBOX_PRO;
    }

    /**
     * Disables and destroys the controller and clears initialized, so the next payment or reversal
     * is deferred until the reader reports INIT_SUCCESSFULLY again.
     */
    @Override
    public void release() {
        PaymentController.getInstance().disable();
        PaymentController.getInstance().onDestroy();
        initialized = false;
    }

    /**
     * The reversal amount comes from the action's slip, not from the amount argument.
     */
    @Override
    public void cancel(CardPayAction action, BigDecimal amount) {
        state = State.CANCELLATION;
        sendReverse(action, PaymentController.ReverseAction.RETURN);
    }

    /**
     * For every reader type except TTK, the controller is released first, so initialized is false
     * and sendReverse defers the CANCEL reversal until INIT_SUCCESSFULLY.
     */
    @Override
    public void emergencyCancel(CardPayAction action) {
        if (settings.getReaderType() != PaymentController.ReaderType.TTK) {
            release();
        }

        // Set before sending so that every failure or success path reports through
        // completeEmergency.
        state = State.EMERGENCY_CANCELLATION;
        sendReverse(action, PaymentController.ReverseAction.CANCEL);
    }
}
