package com.dorrania.multipos;

/**
 * The operation a multipos Transaction answers.
 */
public enum Type {
    PAYMENT,
    REFUND,
    CLOSE_DAY,
    REPORT,
    FULL_REPORT,
    TEST_CONNECTION
}
