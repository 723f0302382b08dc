package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Status of a QR operation as the fast payment system reports it.
 */
public enum OperationStatus {
    /** not started */
    NTST,
    /** received, in progress */
    RCVD,
    /** accepted, paid */
    ACWP,
    /** rejected */
    RJCT
}
