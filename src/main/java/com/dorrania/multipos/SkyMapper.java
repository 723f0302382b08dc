/*
 * Converts a finished skypos Transaction into a multipos Transaction of the given Type. A finished
 * flag maps to SUCCESS and anything else to FAILED, and the response code is kept both as text
 * and, when it is numeric, as an int.
 */
package com.dorrania.multipos;

import org.jetbrains.annotations.NotNull;

class SkyMapper {
    @NotNull
    public static Transaction convert(com.dorrania.skypos.Transaction skyTransaction, Type type) {
        Transaction transaction = new Transaction(type);
        if (skyTransaction.finished) {
            transaction.result = Result.SUCCESS;
        } else {
            transaction.result = Result.FAILED;
        }

        transaction.responseCode = skyTransaction.rc;
        if (transaction.responseCode != null) {
            try {
                // A non-numeric code such as "Z3" leaves responseCodeValue at whatever the new
                // Transaction starts with, while responseCode still holds the text. A code such as
                // "00" parses to 0.
                transaction.responseCodeValue = Integer.parseInt(transaction.responseCode);
            } catch (NumberFormatException ignore) {
            }
        }
        transaction.transactionId = skyTransaction.slip;
        transaction.cardNumber = skyTransaction.rrn;
        transaction.amount = skyTransaction.amount;
        transaction.date = skyTransaction.datetime;
        transaction.message = skyTransaction.message;
        transaction.code = skyTransaction.code;
        return transaction;
    }
}
