/*
 * Converts an Ingenico transaction into the common Transaction for the given operation type.
 */
package com.dorrania.multipos;

import org.jetbrains.annotations.NotNull;

class IngenicoMapper {

    @NotNull
    public static Transaction fromIngenico(com.dorrania.ingenicopos.Transaction ingenicoTransaction, Type type) {
        Transaction transaction = new Transaction(type);

        // Only the codes "00" and "000" count as success; null or any other code, e.g. "05", gives
        // FAILED.
        boolean success = "00".equals(ingenicoTransaction.returnCode) || "000".equals(ingenicoTransaction.returnCode);
        if (success) {
            transaction.result = Result.SUCCESS;
        } else {
            transaction.result = Result.FAILED;
        }

        if (ingenicoTransaction.returnCode != null) {
            // A non-numeric code makes parseInt throw NumberFormatException; "000" gives 0 and
            // "05" gives 5, and a null code leaves the field null.
            transaction.responseCodeValue = Integer.parseInt(ingenicoTransaction.returnCode);
        }

        transaction.responseCode = ingenicoTransaction.returnCode;
        transaction.transactionId = ingenicoTransaction.log.toString();
        transaction.cardNumber = ingenicoTransaction.description;
        transaction.amount = ingenicoTransaction.sum;
        transaction.date = ingenicoTransaction.date;

        return transaction;
    }

    public IngenicoMapper() {}
}
