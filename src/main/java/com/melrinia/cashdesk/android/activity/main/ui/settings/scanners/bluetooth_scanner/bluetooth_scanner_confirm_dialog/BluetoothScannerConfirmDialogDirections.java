/*
 * Empty directions holder that declares no actions leaving the confirm dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog;

public class BluetoothScannerConfirmDialogDirections {
}
