/*
 * Holds no navigation actions; the indicator info dialog declares no outgoing directions.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

public class IndicatorInfoDialogDirections {
}
