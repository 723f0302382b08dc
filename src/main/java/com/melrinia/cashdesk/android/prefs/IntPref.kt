package com.melrinia.cashdesk.android.prefs

/** Integer settings kept in the shared preferences, with their value when unset. */
enum class IntPref(val key: String, val defaultValue: Int) {
    CONTACT_TAB("contact_tab", 0);
}
