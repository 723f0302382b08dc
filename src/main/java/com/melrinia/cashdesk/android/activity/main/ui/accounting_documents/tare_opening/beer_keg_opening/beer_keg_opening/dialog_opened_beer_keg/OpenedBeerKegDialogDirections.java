/*
 * Declares no members and offers no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg;

public class OpenedBeerKegDialogDirections {
}
