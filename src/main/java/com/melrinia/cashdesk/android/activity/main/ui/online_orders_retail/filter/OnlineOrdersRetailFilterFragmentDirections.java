/*
 * Declares no members, so no navigation action types exist here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

public class OnlineOrdersRetailFilterFragmentDirections {
}
