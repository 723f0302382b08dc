package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra;

/**
 * Declares no navigation actions, so ValvotraReportDialogFragment gets no generated outgoing
 * directions.
 */
public class ValvotraReportDialogFragmentDirections {
}
