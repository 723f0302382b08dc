/*
 * Empty public class with no fields or methods, so code can only reference or instantiate it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

public class ComScannerFragmentDirections {
}
