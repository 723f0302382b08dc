/*
 * Navigation directions holder for the period report fragment, declaring no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

public class PeriodReportFragmentDirections {
}
