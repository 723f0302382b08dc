/*
 * Mutable result record for one terminal operation. Its type is fixed at construction, while the
 * outcome fields and a text log are filled in afterwards.
 */
package com.dorrania.ingenicopos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Date;

public class Transaction {

    /**
     * Starts false and is set to true only by code that updates the record.
     */
    public boolean completed = false;

    @Nullable
    public String returnCode;
    public BigDecimal sum;
    public Date date;
    public String description;
    public final TransactionType type;

    /**
     * The reference is final but the builder is mutable, so appended text builds up for the
     * object's lifetime.
     */
    public final StringBuilder log = new StringBuilder();

    public Transaction(TransactionType type) {
        this.type = type;
    }

    @NonNull
    @Override
    public final String toString() {
        // Only type and return code are shown; sum, date, description and log are left out.
        return "{type: " + type + ", rc: " + returnCode + "}";
    }
}
