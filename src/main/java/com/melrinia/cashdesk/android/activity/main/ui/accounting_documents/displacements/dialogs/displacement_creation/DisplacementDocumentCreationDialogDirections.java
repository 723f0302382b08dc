/*
 * Empty class that declares no navigation actions out of the creation dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation;

public class DisplacementDocumentCreationDialogDirections {
}
