/*
 * Declares no members, so it offers no typed navigation actions for this screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening;

public class BeerOpeningFragmentDirections
{
}
