package com.dorrania.ingenicopos;

/**
 * The IngenicoPos operation a Transaction answers: startPayment, startRefund, readCard or
 * cancelTransaction.
 */
public enum TransactionType {
    PAYMENT,
    REFUND,
    READ_CARD,
    CANCEL
}
