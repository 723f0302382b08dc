/*
 * Holds static lookups: an ISO 4217 currency by its numeric code, and a terminal's Operation for
 * an operation name.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.Terminal;

import java.util.Currency;

class Utils {
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Currency getCurrencyByNumericCode(int numericCode) {
        // Scans every currency the runtime knows, one by one, and returns the first whose numeric
        // code matches. It throws IllegalArgumentException when none matches, so it never returns
        // null.
        for(Currency currency: Currency.getAvailableCurrencies()) {
            if(currency.getNumericCode() == numericCode) {
                return currency;
            }
        }

        throw new IllegalArgumentException("Currency with numeric code " + numericCode + " not found");
    }

    @Nullable
    public static Operation findOperation(Terminal terminal, String type) {
        // Returns null in three cases: the terminal has no operations list, the name is unknown,
        // or no operation has the mapped type.
        if(terminal.getOperations() == null) {
            return null;
        }
        String operationType;

        // Map the operation name to the terminal's operation type code
        switch (type) {
            case "cancel":
                operationType = "71";
                break;
            case "refund":
                operationType = "20";
                break;
            case "payment":
                operationType = "00";
                break;
            case "qrPayment":
                operationType = "42";
                break;
            case "preAuth":
                operationType = "10";
                break;
            case "preAuthConfirm":
                operationType = "11";
                break;
            default:
                return null;
        }

        // The first match wins: for "refund" the code is "20", and the earliest operation whose
        // getType() equals "20" is returned.
        for(Operation operation: terminal.getOperations()) {
            if(operationType.equals(operation.getType())) {
                return operation;
            }
        }
        return null;
    }

    public Utils() {}
}
