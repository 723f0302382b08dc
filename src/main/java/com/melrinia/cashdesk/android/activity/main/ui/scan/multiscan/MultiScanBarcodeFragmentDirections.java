/*
 * Declares an empty directions holder for the multi-scan screen, with no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

public class MultiScanBarcodeFragmentDirections {
}
