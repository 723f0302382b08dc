/*
 * Wraps an injected SharedPreferences and reads and writes typed values using the keys and
 * defaults carried by StringPref and BoolPref. Reads recover from a ClassCastException when a key
 * holds another type, and one key is migrated from a boolean to a string form. putAll stores a
 * loosely typed map and writes numbers as strings. Every write commits synchronously.
 */
package com.melrinia.cashdesk.android.prefs

import android.content.SharedPreferences
import javax.inject.Inject

class Prefs @Inject constructor(
    @JvmField val preferences: SharedPreferences
) {

    fun getString(pref: StringPref): String? {
        return try {
            preferences.getString(pref.key, pref.defaultValue)
        } catch (e: ClassCastException) {
            // Only this key is migrated, so that the retry below finds a string.
            if (pref.key == StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO.key) {
                // a legacy boolean value is rewritten as "2" (true) or "1" (false)
                val disabledReceipt = preferences.getBoolean(pref.key, false)
                if (disabledReceipt) {
                    putString(pref.key, "2")
                } else if (!disabledReceipt) {
                    putString(pref.key, "1")
                }
            }
            // Retries the read. For any other key the stored type is unchanged, so the exception
            // can reach the caller.
            preferences.getString(pref.key, pref.defaultValue)
        }
    }

    fun getBoolean(pref: BoolPref): Boolean {
        try {
            return preferences.getBoolean(pref.key, pref.defaultValue)
        } catch (ex: ClassCastException) {
            println("incorrect prefs ${pref.key} = ${preferences.getString(pref.key, "")}")
            ex.printStackTrace()

            // A string stored here is mapped back to a boolean. A missing value defaults to "1",
            // and any value other than "2" gives false.
            if (pref.key == "disable_print_receipt") {
                // the value may be stored as a string: "2" means true
                return when(preferences.getString(pref.key, "1")) {
                    "2" -> true
                    "1" -> false
                    else -> false
                }
            }

            // Any other mismatched key returns the pref's default instead of throwing.
            return pref.defaultValue
        }
    }

    fun setBoolean(preference: BoolPref, value: Boolean) {
        preferences.edit()?.putBoolean(preference.key, value)?.commit()
    }

    fun setString(preference: StringPref, value: String?) {
        putString(preference.key, value)
    }

    /**
     * Entries of other types, such as Long or Float, are skipped. A failure on one entry is
     * logged, and the remaining entries are still written.
     */
    fun putAll(config: Map<String, Any>) {
        config.entries.forEach {
            try {
                if (it.value is Boolean) {
                    preferences.edit()?.putBoolean(it.key, it.value as Boolean)?.commit()
                } else if (it.value is String) {
                    putString(it.key, it.value as String)
                } else if (it.value is Double) {
                    // Truncates toward zero, so 3.9 is stored as "3" and -2.7 as "-2".
                    putString(it.key, (it.value as Double).toInt().toString())
                } else if (it.value is Int) {
                    putString(it.key, it.value.toString())
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun putString(key: String?, value: String?) {
        // Under the SharedPreferences.Editor contract, a null value removes the key.
        preferences.edit()?.putString(key, value)?.commit()
    }
}
