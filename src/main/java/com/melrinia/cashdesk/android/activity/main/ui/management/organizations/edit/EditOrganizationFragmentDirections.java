/*
 * Declares no navigation actions, so the edit organization screen has no outgoing directions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

public class EditOrganizationFragmentDirections {
}
