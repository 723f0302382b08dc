/*
 * Empty class that defines no navigation actions or arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management;

public class ManagementFragmentDirections {
}
