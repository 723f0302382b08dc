/*
 * Holds no navigation actions for the barcode scan screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

public class ScanBarcodeFragmentDirections {
}
