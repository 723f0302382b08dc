/*
 * Declares no members, so it offers no navigation actions out of the scan-delete fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

public class MarkCodesScanDeleteFragmentDirections {
}
