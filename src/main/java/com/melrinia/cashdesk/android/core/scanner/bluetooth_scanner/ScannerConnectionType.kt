package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

/** How a scanner is attached; stored by name in the scanners table. */
enum class ScannerConnectionType {
    COM_PORT,
    USB,
    BLUETOOTH
}
