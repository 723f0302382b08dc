/*
 * Declares no navigation actions, so this screen has no typed directions to other destinations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view;

public class EdoWebViewFragmentDirections {
}
