package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

/** Maker of a scanner whose pairing steps the app shows; stored by name in the scanners table. */
enum class ScannerVendor {
    MERTECH,
    ATOL,
    MY_POS,
    POS_CENTER,
    DOBUS
}
