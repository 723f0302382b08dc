/*
 * An empty public class; it declares no fields, methods or constructors.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about;

public class AboutFragmentDirections {
}
