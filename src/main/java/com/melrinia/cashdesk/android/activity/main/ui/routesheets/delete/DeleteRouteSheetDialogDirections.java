/*
 * Declares no navigation actions, so it offers no outgoing destinations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete;

public class DeleteRouteSheetDialogDirections {
}
