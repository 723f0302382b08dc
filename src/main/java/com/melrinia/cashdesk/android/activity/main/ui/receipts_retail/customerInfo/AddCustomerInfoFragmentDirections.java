/*
 * Declares no navigation actions or other members; the class body is empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

public class AddCustomerInfoFragmentDirections {
}
