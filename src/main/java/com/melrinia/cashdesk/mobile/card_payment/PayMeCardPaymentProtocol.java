/*
 * Runs card purchases, reversals and emergency reversals through the static PMEngine API. Each
 * public action first sets `state`, then calls initEngineAndLogin, which initializes the engine,
 * installs the event listener and logs in. A successful login runs the action's Callable, which
 * starts the purchase or the reversal. Engine callbacks post their outcomes through `handler`, and
 * `state` decides whether onResult or onReversalResult receives them. When the engine asks for a
 * signature, showSignature is called, and the signature view comes back through continuePayment.
 */
package com.melrinia.cashdesk.mobile.card_payment;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.melrinia.cashdesk.client.bean.CardPayAction;
import com.melrinia.cashdesk.client.bean.CardProviderDtoType;
import com.melrinia.cashdesk.client.bean.Slip;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.PayMeSettings;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.payme.PMCore.Network.Rest.Models.Responses.LoginResponse;
import ru.payme.PMCore.Network.Rest.Models.Responses.PurchaseResult;
import ru.payme.PMCore.Network.Rest.Models.Responses.SlipResponse;
import ru.payme.PMCore.Network.Rest.Models.SlipCheque;
import ru.payme.PMCore.PMEngine;
import ru.payme.PMCore.PMEngineEvents;
import ru.payme.PMCore.PMSignatureView;
import ru.payme.PMCore.PMStartPurchaseModel;
import ru.payme.PMCore.Update.UpdaterEvents;

public class PayMeCardPaymentProtocol extends CardPaymentHandler {

    /**
     * Bound to the looper of the thread that constructs this object. Engine callbacks post through
     * it so that onResult, onReversalResult, showError and showSignature run on that thread and
     * not on the caller's thread.
     */
    private Handler handler = new Handler();

    private PayMeSettings settings;

    /**
     * A single field shared by every action, so only one action can be tracked at a time. The
     * listener reads it when a result arrives: EMERGENCY_CANCELLATION reports through
     * onReversalResult, and PAYMENT and CANCELLATION report through onResult.
     */
    private State state;

    private enum State {
        PAYMENT,
        CANCELLATION,
        EMERGENCY_CANCELLATION
    }

    public PayMeCardPaymentProtocol(CardPaySystem cardPaySystem) {
        // Settings are parsed once from the pay system's JSON and are reused for every init, login
        // and device lookup.
        settings = PayMeSettings.fromJson(cardPaySystem.getSettings());
    }

    /**
     * инициализация библиотеки и логин - общая часть для всех действий
     */
    private void initEngineAndLogin(final Callable<Void> onLoggedIn) {
        // Init, listener setup and login run again for every action, so each payment or reversal
        // starts from a fresh login.
        try {
            PMEngine.init(contextProvider.get(), settings.getToken(), settings.getAppName(), "ru");

            // This replaces the global PMEngine listener, so only the callbacks of the most recent
            // action receive events.
            PMEngine.Events = new PMEngineEvents() {
                @Override
                public void errorOccured(final int errorCode, final String errorMessage) {
                    // передаем в основной поток управление
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (state == State.EMERGENCY_CANCELLATION) {
                                onReversalResult(false);
                            } else {
                                onResult(null);
                            }
                            // The message joins code and text with a colon, for example errorCode
                            // 12 with "Timeout" gives "12: Timeout". It is shown after the failure
                            // has been reported.
                            showError((errorCode + ": " + errorMessage));
                        }
                    });
                    // This runs at once on the callback's thread, before the posted failure
                    // handling, so any purchase in progress is stopped.
                    PMEngine.cancelPurchase();
                }

                @Override
                public void loginSuccess(LoginResponse loginResponse) {
                    // The action starts only when the access token is not empty. In any other case
                    // this callback reports no result at all.
                    if (!"".equals(loginResponse.access_token)) {
                        try {
                            // Exceptions from the action are logged and reported as a failure.
                            onLoggedIn.call();
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (state == State.EMERGENCY_CANCELLATION) {
                                        onReversalResult(false);
                                    } else {
                                        onResult(null);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void paymentStatusUpdated(PMEngine.PMStatus status, final Object result) {
                    // After a successful payment the slip is fetched by the transaction id. The
                    // action is reported only when a slip exists and its code is 0. Any other slip
                    // outcome is reported as a failure, even though the purchase went through.
                    if (status == PMEngine.PMStatus.PaymentSuccess) {
                        PurchaseResult purchaseResult = (PurchaseResult)result;
                        SlipResponse slip = PMEngine.getSlipCheque(purchaseResult.trans_id);
                        if (slip != null && slip.code == 0) {
                            // определяем действие
                            final CardPayAction action = new CardPayAction();
                            // The converted slip may be incomplete, because toSlip keeps whatever
                            // fields it filled before a parse error.
                            Slip paymeSlip = toSlip(slip.cheque);
                            action.setSlip(paymeSlip);
                            action.setTransactionId(purchaseResult.trans_id);
                            action.setProvider(getProvider());
                            // передаем в основной поток управление
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onResult(action);
                                }
                            });
                        } else {
                            onPaymentFailed();
                        }

                    } else if (status == PMEngine.PMStatus.PaymentFailed || status == PMEngine.PMStatus.ReaderConnectionFailed) {
                        // The null result is queued before the error message, so the failure is
                        // handled first and the message is shown afterwards. The result may be
                        // null, which is why the cast is guarded.
                        onPaymentFailed();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null) {
                                    PurchaseResult p = (PurchaseResult) result;
                                    showError(p.message);
                                }
                            }
                        });

                        // система запрашивает ввод подписи
                    } else if (status == PMEngine.PMStatus.SignatureRequired) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // сбор подписи запускается повторной отправкой в очередь основного потока
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The signature collected here must reach continuePayment
                                        // as a PMSignatureView for the purchase to go on.
                                        showSignature();
                                    }
                                });
                            }
                        });

                    }
                }

                @Override
                public void reversalPaymentResult(final String transactionId, int errorCode) {
                    Runnable resultCallback;
                    // An errorCode of 0 means the reversal succeeded. Any other code is a failed
                    // reversal.
                    if (errorCode == 0) {
                        resultCallback = new Runnable() {
                            @Override
                            public void run() {
                                if (state == State.EMERGENCY_CANCELLATION) {
                                    onReversalResult(true);
                                } else {
                                    //--- оплата отменена
                                    CardPayAction action = new CardPayAction();
                                    action.setProvider(getProvider());
                                    action.setTransactionId(transactionId);
                                    // The cancellation action carries no Slip object. It is marked
                                    // as printed on the pin pad instead.
                                    action.setSlipPrintedOnPinPad(true);
                                    onResult(action);
                                }
                            }
                        };
                    } else {
                        resultCallback = new Runnable() {
                            @Override
                            public void run() {
                                if (state == State.EMERGENCY_CANCELLATION) {
                                    onReversalResult(false);
                                } else {
                                    //--- ошибка отмены
                                    onResult(null);
                                }
                            }
                        };
                    }
                    handler.post(resultCallback);
                }
            };

            // An empty listener is installed, so updater events are ignored.
            PMEngine.updaterEvents = new UpdaterEvents() {};

            // What happens next is driven by loginSuccess or errorOccured, not by the return of
            // this call.
            PMEngine.login(settings.getLogin(), settings.getPassword());
        } catch (Exception e) {
            ErrorLogger.log(e);
            // Exceptions thrown during init or login are reported straight away on the calling
            // thread, without going through `handler`.
            if (state == State.EMERGENCY_CANCELLATION) {
                onReversalResult(false);
            } else {
                onResult(null);
            }
        }
    }

    /**
     * Posts a null result through the handler, and so marks the action as failed.
     */
    private void onPaymentFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResult(null);
            }
        });
    }

    /**
     * Serializes the cheque to JSON and reads it back as a String-to-String map, so each field is
     * taken by its JSON key name.
     */
    private Slip toSlip(SlipCheque r) {
        Slip result = new Slip();
        // Any exception is logged and the partly filled slip is still returned. For example, a
        // missing "amount" makes Float.parseFloat(null) throw, so amount and every field after it
        // stay unset. A value of "150.00" becomes 150.0f.
        try {
            Map<String, String> values = JsonUtils.toMap(JsonUtils.toJson(r), String.class, String.class);
            result.setActionName(values.get("actionName"));
            result.setClientName(values.get("clientName"));
            result.setAddress(values.get("address"));
            result.setOperatorName(values.get("operatorName"));
            result.setDate(values.get("date"));
            result.setTerminal(values.get("terminal"));
            result.setId(values.get("id"));
            result.setCard(values.get("card"));
            result.setCardType(values.get("cardType"));
            result.setCardholder(values.get("cardholder"));
            result.setAmount(Float.parseFloat(values.get("amount")));
            result.setCommission(Float.parseFloat(values.get("commission")));
            result.setDescription(values.get("description"));
            result.setApprovalNumber(values.get("approvalNumber"));
            result.setRrn(values.get("rrn"));
            result.setAid(values.get("aid"));
            result.setApplicationName(values.get("applicationName"));
            result.setAppVersion(values.get("appVersion"));
            result.setAuthType(values.get("authType"));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return result;
    }

    @Override
    public void startPayment(final BigDecimal amount, String description) {
        state = State.PAYMENT;
        initEngineAndLogin(new Callable<Void>() {
            @Override
            public Void call() {
                PMStartPurchaseModel pmStartPurchaseModel = new PMStartPurchaseModel();
                pmStartPurchaseModel.amount = amount.doubleValue();
                // Picks the first bonded Bluetooth device whose name equals the configured device
                // name. If no name matches, the model's device is never assigned.
                for (BluetoothDevice device : PMEngine.getBondedDevices()) {
                    if (device.getName() != null && device.getName().equals(settings.getDevice())) {
                        pmStartPurchaseModel.device = device;
                        break;
                    }
                }
                try {
                    PMEngine.purchase(contextProvider.get(), pmStartPurchaseModel);
                } catch (Exception e) {
                    // This failure is reported directly on the callback's thread and is not posted
                    // through `handler`.
                    onResult(null);
                }
                return null;
            }
        });
    }

    @Override
    public void continuePayment(Object sign) {
        // `sign` must be a PMSignatureView. Any other type makes this cast throw
        // ClassCastException.
        PMEngine.continuePurchase((PMSignatureView)sign);
    }

    @Override
    public String getSlipText(Slip slip) {
        StringBuilder slipData = new StringBuilder();
        // A null slip produces an empty string.
        if (slip != null) {
            slipData.append("Транзакция: ").append(slip.getId()).append("\n");
            slipData.append("Дата операции: ").append(slip.getDate()).append("\n");

            slipData.append("Терминал: ").append(slip.getTerminal()).append("\n");

            slipData.append("Карта").append(slip.getApplicationName()).append("\n");
            slipData.append("    ").append(slip.getCard()).append("\n");
            slipData.append("Клиент: ").append(slip.getCardholder()).append("\n");

            // The amount and the commission are appended as Float values, for example 150.0.
            slipData.append("Сумма: ").append(slip.getAmount()).append("\n");
            slipData.append("Комиссия: ").append(slip.getCommission());
        }
        return slipData.toString();
    }

    public CardProviderDtoType getProvider() {
        return CardProviderDtoType.PAY_ME;
    }

    @Override
    public void cancelPayment(final CardPayAction payment, BigDecimal amount) {
        // Cancellation and emergency cancellation send the same reversal request. Only `state`
        // differs between them, and it decides which result callback the listener uses.
        state = State.CANCELLATION;
        initEngineAndLogin(new Callable<Void>() {
            @Override
            public Void call() {
                PMEngine.paymentReversal(payment.getTransactionId());
                return null;
            }
        });
    }

    @Override
    public void emergencyCancel(final CardPayAction payment) {
        state = State.EMERGENCY_CANCELLATION;
        initEngineAndLogin(new Callable<Void>() {
            @Override
            public Void call() {
                PMEngine.paymentReversal(payment.getTransactionId());
                return null;
            }
        });
    }

    @Override
    public void abortPurchase() {
        // Stops the current purchase without changing `state` and without reporting a result from
        // here.
        PMEngine.cancelPurchase();
    }
}
