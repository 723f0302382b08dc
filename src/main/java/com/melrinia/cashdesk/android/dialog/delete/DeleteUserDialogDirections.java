/*
 * Declares an empty class with no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.dialog.delete;

public class DeleteUserDialogDirections {
}
