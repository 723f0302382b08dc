/*
 * Declares an empty class with no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

public class EmailEditDialogDirections {
}
