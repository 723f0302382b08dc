/*
 * Mutable record of one terminal operation, filled in from whichever result type the operation
 * produced. The apply methods and setMessage overwrite fields in place. Those that judge success
 * themselves use code "0" for success and "1" for anything else, while reconciliation and
 * transaction results copy their own code. Only type is fixed at construction, and finished is a
 * plain public flag that nothing here sets.
 */
package com.dorrania.skypos;

import androidx.annotation.NonNull;

import com.dorrania.skypos.data.ActivationResult;
import com.dorrania.skypos.data.ReconciliationResult;
import com.dorrania.skypos.data.TmsResult;
import com.dorrania.skypos.data.TransactionResult;

import java.math.BigDecimal;
import java.util.Date;

import timber.log.Timber;


/**
 * Holds information about a transaction and its result.
 */
@SuppressWarnings({"unused"})
public class Transaction {

    public boolean finished = false;
    public String code;
    public String rc;
    public BigDecimal amount;
    public String cardNumber;
    public String rrn;
    public Date datetime;
    public String slip;
    public String message;
    @NonNull
    public final TransactionType type;

    public Transaction(@NonNull TransactionType type) {
        this.type = type;
    }

    // Success needs both statuses to equal "Success" exactly and case-sensitively, and a null
    // status counts as failure. For example, tms "Success" with keys "Failed" gives message "Tms:
    // Success, Keys: Failed" and code "1".
    public final void applyActivationResult(ActivationResult activationResult) {
        final String keysStatus = activationResult.getKeysStatus();
        final String tmsStatus = activationResult.getTmsStatus();

        if ("Success".equals(tmsStatus) && "Success".equals(keysStatus)) {
            this.message = "Success";
            this.code = "0";
        } else {
            this.message = "Tms: " + tmsStatus + ", Keys: " + keysStatus;
            this.code = "1";
        }

    }

    public final void applyReconciliationResult(ReconciliationResult reconciliationResult) {
        this.code = reconciliationResult.getCode();
        this.rc = reconciliationResult.getRc();
        this.message = reconciliationResult.getMessage();
        // datetime becomes null when the result lacks a date or time or when they don't parse.
        this.datetime = Utils.parseDateTime(reconciliationResult.getDate(), reconciliationResult.getTime());
    }

    public final void applyTmsResult(TmsResult tmsResult) {
        this.message = tmsResult.getStatus();
        if ("Success".equals(tmsResult.getStatus())) {
            this.code = "0";
        } else {
            this.code = "1";
        }
    }

    public final void applyTransactionResult(TransactionResult transactionResult) {
        this.code = transactionResult.getCode();
        this.rrn = transactionResult.getRrn();
        // A missing amount leaves the previous amount unchanged, and so does an unparseable one,
        // which is only logged.
        if (transactionResult.getAmount() != null) {
            try {
                this.amount = new BigDecimal(transactionResult.getAmount());
            } catch (NumberFormatException e) {
                Timber.Forest.d("Can't parse amount: %s", e.toString());
            }
        }
        this.cardNumber = transactionResult.getCardNumber();
        this.rc = transactionResult.getRc();
        this.message = transactionResult.getMessage();
        this.datetime = Utils.parseDateTime(transactionResult.getDate(), transactionResult.getTime());
    }

    @Override
    @NonNull
    public final String toString() {
        return "{" +
                "finished=" + finished +
                ", code='" + code + '\'' +
                ", rc='" + rc + '\'' +
                ", amount=" + amount +
                ", cardNumber='" + cardNumber + '\'' +
                ", rrn='" + rrn + '\'' +
                ", datetime=" + datetime +
                ", slip='" + slip + '\'' +
                ", message='" + message + '\'' +
                ", type=" + type +
                '}';
    }

    // Follows the same rule as applyTmsResult: only the exact text "Success" sets code "0".
    public final void setMessage(String message) {
        this.message = message;

        if ("Success".equals(message)) {
            this.code = "0";
        } else {
            this.code = "1";
        }
    }
}
