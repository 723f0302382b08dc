package com.dorrania.skypos;

/**
 * The request a SkyPos Transaction was run for.
 */
public enum TransactionType {
    PURCHASE,
    REFUND,
    RECONCILIATION,
    TEST_CONNECTION,
    SHORT_REPORT,
    FULL_REPORT,
    REBOOT
}
