/*
 * Empty class that declares no fields, methods or nested types.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

public class AssignRouteSheetDialogDirections {
}
