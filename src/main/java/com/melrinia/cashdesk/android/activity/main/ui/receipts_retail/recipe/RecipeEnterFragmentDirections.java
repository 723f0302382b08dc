/*
 * Declares no navigation actions out of the recipe-entry screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

public class RecipeEnterFragmentDirections {
}
