/*
 * Empty class with no members, so it defines no navigation actions.
 */
package com.melrinia.cashdesk.android.dialog.sync;

public class SyncUserDialogDirections {
}
