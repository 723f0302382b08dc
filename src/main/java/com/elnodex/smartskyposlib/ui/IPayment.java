package com.elnodex.smartskyposlib.ui;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.ArrayList;

/**
 * What the payment fragments ask of their activity, and the hooks a payment screen implements.
 */
public interface IPayment {

    ArrayList<Currency> getRecords();

    String getType();

    String getTypeName();

    Boolean isCompleted();

    /** Named apart from Context.getParams(), which an activity already has. */
    TransactionParams getTransactionParams();

    void release();

    void cancel();

    void begin();

    void stop();

    void saveRecords(ArrayList<Terminal> records);

    void setRecords(ArrayList<Currency> records);

    void process();

    void showMessage(String message);

    void onStateChanged(int stateCode, String message);

    void onResult(TransactionResult transactionResult);
}
