package com.melrinia.cashdesk.android.activity.webserver.fragment.init.kkmRegistration;

/**
 * Declares an empty class with no navigation actions, fields or methods.
 */
public class KkmRegistrationFragmentDirections {
}
