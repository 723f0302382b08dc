/*
 * Empty directions class for the dashboard fragment; it defines no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard;

public class DashBoardFragmentDirections {
}
