/*
 * Empty directions holder: no navigation actions leave the web-view screen through this class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view;

public class NotificationWebViewFragmentDirections {
}
