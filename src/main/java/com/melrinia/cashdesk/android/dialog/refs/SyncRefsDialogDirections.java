/*
 * Empty class with no members, so it provides no navigation actions.
 */
package com.melrinia.cashdesk.android.dialog.refs;

public class SyncRefsDialogDirections {
}
