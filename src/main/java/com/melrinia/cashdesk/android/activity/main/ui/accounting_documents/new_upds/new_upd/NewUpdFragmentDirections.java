/*
 * Declares no actions, so no navigation directions leave NewUpdFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

public class NewUpdFragmentDirections {
}
