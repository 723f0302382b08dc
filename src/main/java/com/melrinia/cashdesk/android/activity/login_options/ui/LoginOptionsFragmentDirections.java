/*
 * An empty public class; it declares no fields, methods or constructors.
 */
package com.melrinia.cashdesk.android.activity.login_options.ui;

public class LoginOptionsFragmentDirections {
}
