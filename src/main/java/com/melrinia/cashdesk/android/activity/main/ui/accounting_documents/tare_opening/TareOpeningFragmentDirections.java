/*
 * Declares no navigation actions; the class has no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening;

public class TareOpeningFragmentDirections {
}
