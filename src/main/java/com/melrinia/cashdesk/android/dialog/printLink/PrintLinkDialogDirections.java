/*
 * Public class with no fields or methods, offering nothing to call.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

 public class PrintLinkDialogDirections {
 }
