/*
 * Declares no members, so it offers no navigation action builders.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan;

public class EditMarkCodesScanFragmentDirections {
}
