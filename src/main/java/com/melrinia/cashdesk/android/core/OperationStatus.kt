package com.melrinia.cashdesk.android.core

/**
 * Outcome of a device operation (a receipt registered by a KKM, a terminal transaction):
 * done, failed, accepted but not finished yet, or to be repeated later.
 */
enum class OperationStatus {
    SUCCESS,
    FAIL,
    PENDING,
    RETRY_LATER
}
