/*
 * Declares no navigation actions; the class has no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

public class SalesGroupFilterFragmentDirections {
}
