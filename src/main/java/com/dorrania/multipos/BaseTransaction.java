/*
 * Mutable result record for one terminal operation; the public fields are filled in after
 * construction.
 */
package com.dorrania.multipos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Date;

public class BaseTransaction {

    public final Type type;

    /**
     * Defaults to SUCCESS, so a new instance counts as successful until a mapper or
     * failedTransaction sets FAILED.
     */
    public Result result = Result.SUCCESS;

    /**
     * Numeric form of responseCode; IngenicoMapper parses it from the same string.
     */
    @Deprecated
    @Nullable
    public Integer responseCodeValue;

    @Nullable
    public String responseCode;

    @Nullable
    public String message;

    @Nullable
    public String cardNumber;

    @Nullable
    public String code;

    @Nullable
    public String transactionId;

    public Date date;

    @Nullable
    public BigDecimal amount;

    public BaseTransaction(Type type) {
        this.type = type;
    }

    /**
     * Prints only result, responseCode, message and code; card number, amount, date and
     * transaction id are left out.
     */
    @NonNull
    @Override
    public final String toString() {
        return "{" +
                "result: " + result +
                ", responseCode: " + responseCode +
                ", message: " + message +
                ", code: " + code +
                '}';
    }
}
