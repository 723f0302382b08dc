/*
 * Holds no navigation actions for the scan loyalty screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan;

public class ScanLoyaltyFragmentDirections {
}
