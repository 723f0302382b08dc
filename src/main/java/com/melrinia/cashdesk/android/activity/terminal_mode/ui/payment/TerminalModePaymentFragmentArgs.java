/*
 * Reads the payment screen's one required argument, a non-null total string, from a navigation
 * Bundle into a map and exposes it through getTotal. equals, hashCode and toString all work on
 * that same map value, so two instances built from bundles with equal totals compare equal.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TerminalModePaymentFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle fills it, and every other method reads it through
     * getTotal.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull()
    public static TerminalModePaymentFragmentArgs fromBundle(@NonNull() Bundle bundle) {
        TerminalModePaymentFragmentArgs __result = new TerminalModePaymentFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(TerminalModePaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("total")) {
            String total;
            total = bundle.getString("total");
            // A present key that holds null is rejected just like a missing key, so the stored
            // total is never null.
            if (total == null) {
                throw new IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("total", total);
        } else {
            throw new IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public final String getTotal() {
        return (String) arguments.get("total");
    }

    @Override()
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TerminalModePaymentFragmentArgs that = (TerminalModePaymentFragmentArgs) object;
        if (arguments.containsKey("total") != that.arguments.containsKey("total")) {
            return false;
        }
        // This comparison handles null, though after fromBundle the total is never null.
        if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
            return false;
        }
        return true;
    }

    @Override()
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
        return result;
    }

    @Override()
    public final String toString() {
        return "TerminalModePaymentFragmentArgs{"
                + "total=" + getTotal()
                + "}";
    }

    public static final class Builder {
    }
}
