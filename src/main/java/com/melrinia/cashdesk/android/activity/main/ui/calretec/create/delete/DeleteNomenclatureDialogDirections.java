/*
 * Empty class for the delete dialog; it declares no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete;

public class DeleteNomenclatureDialogDirections {
}
