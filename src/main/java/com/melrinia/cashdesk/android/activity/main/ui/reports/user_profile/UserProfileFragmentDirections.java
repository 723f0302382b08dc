/*
 * Empty class that declares no fields, methods or nested types.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile;

public class UserProfileFragmentDirections {
}
