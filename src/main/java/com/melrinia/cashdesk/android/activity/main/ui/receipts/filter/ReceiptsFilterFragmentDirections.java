/*
 * Holds no navigation actions, so the filter fragment offers no direction objects.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter;

public class ReceiptsFilterFragmentDirections {
}
