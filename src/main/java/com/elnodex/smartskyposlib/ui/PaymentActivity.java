/*
 * Runs one point-of-sale transaction from an abstract activity. onCreate reads the transaction
 * parameters and type from the launching intent and binds to a remote service. A single handler
 * thread then waits for the service to report a usable state, reads its terminal data, and either
 * hands a terminal or currency list to saveRecords or setRecords for the user to pick from, or
 * starts the transaction. The transaction result goes to onResult and back to the caller as the
 * activity result. Volatile flags shared by the UI thread, the handler thread and binder threads
 * decide when finishing, going back and restarting are allowed.
 */
package com.elnodex.smartskyposlib.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.StateCallback;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TerminalData;
import com.elnodex.smartskyposlib.TransactionCallback;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.ArrayList;

public abstract class PaymentActivity extends FragmentActivity implements IPayment {
    private static final String LogTag = "PaymentActivity";
    /**
     * Its value 0 equals Activity.RESULT_CANCELED, so a caller cannot tell a failure from a plain
     * cancel by result code alone.
     */
    public static final int RESULT_FAILED = 0;
    /**
     * These flags are volatile because the handler thread and binder threads write them while the
     * UI thread reads them.
     */
    public volatile boolean bound = false;
    /**
     * True while a remote transaction call is in progress; finish and onBackPressed do nothing
     * while it is set.
     */
    public volatile boolean transacting = false;
    /**
     * Set once a result arrives; after that, state callbacks are no longer forwarded and
     * notifySspReady does nothing.
     */
    public volatile boolean transactionDone = false;
    /**
     * Set by cancel; a non-MOTO result with code 301 is then swallowed so the activity stays open
     * for begin or stop.
     */
    public volatile boolean cancelRequested = false;
    /**
     * Set by begin; makes startPayment take the MOTO branch.
     */
    public volatile boolean motoMode = false;
    public ISmartSkyPos smartSkyPos;
    public TransactionParams transactionParams;
    public String type = null;
    public String typeName = null;
    /**
     * Copied from one of the three per-operation flags just before a non-MOTO call, and returned
     * by isCompleted.
     */
    public Boolean motoAllowed = false;
    /**
     * Filled from terminal data by operation type code "00", "10" or "20"; if several operations
     * share a code, the last one read wins.
     */
    public Boolean motoAllowedForPayment = false;
    public Boolean motoAllowedForPreAuth = false;
    public Boolean motoAllowedForRefund = false;

    /**
     * Collects the currencies of every operation of every terminal, duplicates included; addAll
     * never clears it first.
     */
    public final ArrayList<Currency> currencies = new ArrayList<>();

    /**
     * All remote calls are posted here, so the UI thread never blocks on the service, and posted
     * tasks run one at a time in order.
     */
    public Handler handler;
    public final HandlerThread handlerThread = new HandlerThread("PaymentActivity_handlerThread");

    @Override
    public final ArrayList<Currency> getRecords() {
        return currencies;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final String getTypeName() {
        return typeName;
    }

    @Override
    public final Boolean isCompleted() {
        return motoAllowed;
    }

    @Override
    public final TransactionParams getTransactionParams() {
        return transactionParams;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before any early return, so the handler exists and onDestroy can always quit the
        // thread.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        Intent intent = getIntent();
        // Failing here returns before binding, so bound stays false and onDestroy will not unbind.
        if (intent == null) {
            fail();
            return;
        }
        TransactionParams transactionParams = intent.getParcelableExtra("transactionParams");
        type = intent.getStringExtra("type");
        // Both extras are required, while typeName is optional and may later be filled from the
        // matching operation's name.
        if (type == null || transactionParams == null) {
            fail();
            return;
        }
        this.transactionParams = transactionParams;
        typeName = intent.getStringExtra("typeName");
        Log.i(LogTag, "bindService");
        // Android rejects implicit intents for bindService, so the package is set explicitly;
        // BIND_AUTO_CREATE starts the service if needed.
        Intent serviceIntent = new Intent("com.elnodex.smartskypos.ISmartSkyPos");
        serviceIntent.setPackage("com.elnodex.smartskypos");
        if (!bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Log.i(LogTag, "bindService failed");
            fail();
        } else {
            // Records that onDestroy must call unbindService.
            bound = true;
        }
    }

    /**
     * On connect the binder becomes a proxy and polling starts; on disconnect the proxy is
     * cleared, so the null checks in release and onDestroy skip it.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        public final void onServiceConnected(ComponentName componentName, IBinder service) {
            smartSkyPos = ISmartSkyPos.Stub.asInterface(service);
            notifySspConnected();
        }
        public final void onServiceDisconnected(ComponentName name) {
            smartSkyPos = null;
        }
    };

    /**
     * Binder callback running on a binder thread, so it forwards to the subclass on the UI thread.
     */
    public final StateCallback.Stub stateCallback = new StateCallback.Stub() {
        @Override
        public final void onStateChanged(final int state, final String message) {
            Log.i(LogTag, "onStateChanged " + state);
            // READY and UNFINISHED_OPERATION are handled by the polling loop, and nothing is
            // forwarded after transactionDone, so the subclass sees only intermediate states.
            if (state != State.READY.getCode() && state != State.UNFINISHED_OPERATION.getCode() && !transactionDone) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        PaymentActivity.this.onStateChanged(state, message);
                    }
                });
            }
        }
    };

    @Override
    public final void release() {
        Log.i(LogTag, "cancelCardReading");
        // The isReady call runs on its own short-lived thread so the binder call cannot block the
        // caller; its result is ignored and a RemoteException is only printed.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (smartSkyPos != null) {smartSkyPos.isReady();}
                } catch (RemoteException e) {e.printStackTrace();}
            }
        }).start();
    }

    @Override
    public final void cancel() {
        // The flag is set before release so the pending startPayment sees it when its 301 result
        // comes back.
        cancelRequested = true;
        release();
    }

    @Override
    public final void begin() {
        // Posted like any start, so it runs after the handler finishes any earlier task.
        motoMode = true;
        startPayment();
    }

    @Override
    public final void stop() {
        // Clears the cancel flag so the next result is delivered normally, then starts again in
        // the current mode.
        cancelRequested = false;
        release();
        startPayment();
    }

    @Override
    public final boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // A touch anywhere clears focus from an EditText and hides the soft keyboard; the event is
        // still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void finish() {
        // Ignored while a transaction is running, which is why every failure path in startPayment
        // clears transacting before calling fail.
        if (transacting) return;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (transacting) return;
        Intent intent = new Intent();
        TransactionResult tresult = new TransactionResult();
        // Going back reports RESULT_OK with result code 301 in the bundle, the same code
        // startPayment treats as a requested cancel.
        tresult.bundle.putInt("code", 301);
        intent.putExtra("transactionResult", tresult);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Unregistered before unbinding, while the proxy can still reach the service.
            if (smartSkyPos != null) smartSkyPos.unregisterStateCallback(stateCallback);
        } catch (RemoteException e) {e.printStackTrace();}
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        // quitSafely lets messages already due run and drops later ones; a task blocked in a
        // remote call keeps running until that call returns.
        handlerThread.quitSafely();
    }

    public final void fail() {
        Log.i(LogTag, "onFailed");
        setResult(RESULT_FAILED);
        finish();
    }

    /**
     * Registers the state callback, then polls getState every 50 ms on the handler thread.
     */
    private void notifySspConnected() {
        Log.i(LogTag, "onConnected");
        handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    smartSkyPos.registerStateCallback(stateCallback);
                    // Poll the service state for up to 30 seconds
                    final long timeout = 30 * 1000;
                    final long startTime = System.currentTimeMillis();
                    // Wall-clock limit: with 30000 ms and 50 ms sleeps there are at most about 600
                    // polls, fewer when the calls themselves take time.
                    while (System.currentTimeMillis() < startTime + timeout) {
                        final int state;
                        state = smartSkyPos.getState();
                        Log.i(LogTag, "state " + state);
                        if (state == State.READY.getCode()) {
                            notifySspReady();
                            return;
                        } else if (state == State.UNFINISHED_OPERATION.getCode()) {
                            // An unfinished operation is treated like READY, so setup continues
                            // either way.
                            notifySspReady();
                            return;
                        }
                        SystemClock.sleep(50);
                    }
                } catch (RemoteException e) {e.printStackTrace();}
                // Reached after the timeout or a RemoteException.
                fail();
            }
        });
    }

    public void notifySspReady() {
        Log.i(LogTag, "onSspReady");
        // Prevents a second setup once a transaction has started or finished.
        if (transacting || transactionDone) return;
        transactionDone = false;
        // Posted behind the polling task that called this method, so it runs after that task
        // returns.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Log.i(LogTag, "getTerminalData");
                try {
                    final TerminalData terminalData = smartSkyPos.getTerminalData();
                    // A null list is skipped at each level: terminals, operations and currencies.
                    if (terminalData.getTerminals() != null) {
                        for (Terminal terminal: terminalData.getTerminals()) {
                            if (terminal.getOperations() != null) {
                                for (Operation operation: terminal.getOperations()) {
                                    if (operation.getCurrencies() != null) currencies.addAll(operation.getCurrencies());
                                    if (operation.getType() != null) {
                                        switch (operation.getType()) {
                                            case "00" -> motoAllowedForPayment = operation.getEnableMoto();
                                            case "10" -> motoAllowedForPreAuth = operation.getEnableMoto();
                                            case "20" -> motoAllowedForRefund = operation.getEnableMoto();
                                            default -> {}
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Log.i(LogTag, "isMotoAllowedForPayment " + motoAllowedForPayment.toString());
                    Log.i(LogTag, "isMotoAllowedForPreAuth " + motoAllowedForPreAuth.toString());
                    Log.i(LogTag, "isMotoAllowedForRefund " + motoAllowedForRefund.toString());
                    // With no terminalId and at least one terminal, the terminal list goes to
                    // saveRecords and nothing starts until selectTerminal is called.
                    if (transactionParams.bundle.getString("terminalId") == null && terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                        saveRecords(terminalData.getTerminals());
                        return;
                    } else if (transactionParams.bundle.getString("currencyCode") == null && terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                        for (Terminal terminal: terminalData.getTerminals()) {
                            if (terminal.getTerminalId() != null && terminal.getTerminalId().equals(transactionParams.bundle.getString("terminalId"))) {
                                Operation operation = Utils.findOperation(terminal, type);
                                if (typeName == null && operation != null) typeName = operation.getName();
                                if (operation != null) setRecords(operation.getCurrencies());
                                else startPayment();
                                return;
                            }
                        }
                    } else if (terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                        for (Terminal terminal: terminalData.getTerminals()) {
                            if (terminal.getTerminalId() != null && terminal.getTerminalId().equals(transactionParams.bundle.getString("terminalId"))) {
                                Operation operation = Utils.findOperation(terminal, type);
                                if (typeName == null && operation != null) typeName = operation.getName();
                            }
                        }
                    }
                    // Reached when there are no terminals, no terminal matches the given id, or
                    // both ids are given.
                    startPayment();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    fail();
                }
            }
        });
    }

    /**
     * Follows a saveRecords choice. Currencies are offered only when the operation has a non-empty
     * list and no currency code was supplied; otherwise the transaction starts.
     */
    public final void selectTerminal(Terminal terminal) {
        Log.i(LogTag, "onTerminalSelected tid:" + terminal.getTerminalId());
        transactionParams.bundle.putString("terminalId", terminal.getTerminalId());
        Operation operation = Utils.findOperation(terminal, type);
        if (typeName == null && operation != null) typeName = operation.getName();
        if (operation != null && operation.getCurrencies() != null && operation.getCurrencies().size() != 0 && transactionParams.bundle.getString("currencyCode") == null)
            setRecords(operation.getCurrencies());
        else startPayment();
    }

    public final void selectCurrency(Currency currency) {
        Log.i(LogTag, "onCurrencySelected code: " + currency.getCurrencyCode());
        // Storing the code in the shared parameters bundle makes it part of the request sent by
        // startPayment.
        transactionParams.bundle.putString("currencyCode", currency.getCurrencyCode());
        startPayment();
    }

    public final void startPayment() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Log.i(LogTag, "startPayment");
                // Set before process and the remote call, so back and finish are blocked for the
                // whole call.
                transacting = true;
                try {
                    process();
                    // Service messages reach showMessage on a binder thread, not the UI thread.
                    final TransactionCallback.Stub callback = new TransactionCallback.Stub() {
                        @Override
                        public void onMessage(String message) throws RemoteException {
                            Log.i(LogTag, "onQrReading " + message);
                            showMessage(message);
                        }
                    };
                    TransactionResult tresult;
                    // The MOTO branch always delivers its result, whatever cancelRequested is.
                    // payment uses startPurchase, preAuth uses startPreAuth, refund and cancel
                    // both use startCancel, and any other type fails.
                    if (motoMode) {
                        Log.e(LogTag, "Start MOTO transaction");
                        if ("payment".equals(type)) {
                            tresult = smartSkyPos.startPurchase(transactionParams, callback);
                        } else if ("preAuth".equals(type)) {
                            tresult = smartSkyPos.startPreAuth(transactionParams, callback);
                        } else if ("refund".equals(type) || "cancel".equals(type)) {
                            tresult = smartSkyPos.startCancel(transactionParams, callback);
                        } else {
                            transacting = false;
                            fail();
                            return;
                        }
                        transactionDone = true;
                        transacting = false;
                        Log.i(LogTag, "onTransactionResult");
                        onResult(tresult);
                    } else {
                        // The non-MOTO branch maps cancel to startRefund, refund to startCancel,
                        // qrPayment to startBalanceInquiry and preAuthConfirm to startVoid.
                        // motoAllowed is updated only for payment, cancel, refund and preAuth.
                        if ("payment".equals(type)) {
                            motoAllowed = motoAllowedForPayment;
                            tresult = smartSkyPos.startPurchase(transactionParams, callback);
                        } else if ("qrPayment".equals(type)) {
                            tresult = smartSkyPos.startBalanceInquiry(transactionParams, callback);
                        } else if ("cancel".equals(type)) {
                            motoAllowed = motoAllowedForRefund;
                            tresult = smartSkyPos.startRefund(transactionParams, callback);
                        } else if ("refund".equals(type)) {
                            motoAllowed = motoAllowedForRefund;
                            tresult = smartSkyPos.startCancel(transactionParams, callback);
                        } else if ("preAuth".equals(type)) {
                            motoAllowed = motoAllowedForPreAuth;
                            tresult = smartSkyPos.startPreAuth(transactionParams, callback);
                        } else if ("preAuthConfirm".equals(type)) {
                            tresult = smartSkyPos.startVoid(transactionParams, callback);
                        } else {
                            transacting = false;
                            fail();
                            return;
                        }
                        Log.i(LogTag, "onTransactionResult");
                        // After cancel(), a 301 result returns early and leaves transacting true
                        // and transactionDone false. The activity then stays open, finish stays
                        // blocked, and it waits for begin or stop to start again.
                        if (cancelRequested && tresult.getCode() == 301) {
                            Log.e(LogTag, "THIS IS MOTO!!!");
                            return;
                        } else {
                            transactionDone = true;
                            transacting = false;
                            onResult(tresult);
                        }
                    }
                    Log.i(LogTag, "onResult");
                    // onResult has already run; the same result is then returned to the caller,
                    // and finish succeeds because transacting is false.
                    final Intent intent = new Intent();
                    intent.putExtra("transactionResult", tresult);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Both flags are updated before fail so its finish is not ignored.
                    transactionDone = true;
                    transacting = false;
                    fail();
                }
            }
        });
    }
}
