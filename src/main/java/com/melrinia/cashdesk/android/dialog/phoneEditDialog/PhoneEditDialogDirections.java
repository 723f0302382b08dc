/*
 * Empty class with no fields, methods or constructors declared.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

public class PhoneEditDialogDirections {
}
