/*
 * Holds navigation directions from the correction fragment and declares no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

public class CorrectionFragmentDirections {
}
