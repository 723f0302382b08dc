/*
 * Reads the payment result dialog's one required argument, a boolean that says whether the payment
 * succeeded, from a navigation Bundle into a map keyed by name. The getter unboxes it, and equals,
 * hashCode and toString are built only from that value.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment_result.payment_result;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TerminalModePaymentResultDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull()
    public static TerminalModePaymentResultDialogArgs fromBundle(@NonNull() Bundle bundle) {
        TerminalModePaymentResultDialogArgs __result = new TerminalModePaymentResultDialogArgs();
        bundle.setClassLoader(TerminalModePaymentResultDialogArgs.class.getClassLoader());
        if (bundle.containsKey("paymentSuccessful")) {
            boolean paymentSuccessful;
            // The containsKey check above is what makes the argument required; getBoolean alone
            // would quietly yield false for a missing key.
            paymentSuccessful = bundle.getBoolean("paymentSuccessful");
            // Stored autoboxed as a Boolean, which the getter's cast unboxes again.
            __result.arguments.put("paymentSuccessful", paymentSuccessful);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentSuccessful\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getPaymentSuccessful() {
        // Expects the key to be present, as fromBundle ensures; on an empty map the unboxing
        // throws NullPointerException.
        return (boolean) arguments.get("paymentSuccessful");
    }

    @Override()
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TerminalModePaymentResultDialogArgs that = (TerminalModePaymentResultDialogArgs) object;
        if (arguments.containsKey("paymentSuccessful") != that.arguments.containsKey("paymentSuccessful")) {
            return false;
        }
        if (getPaymentSuccessful() != that.getPaymentSuccessful()) {
            return false;
        }
        return true;
    }

    @Override()
    public final int hashCode() {
        int result = 1;
        // Yields 32 for a successful payment (31 * 1 + 1) and 31 for a failed one (31 * 1 + 0).
        result = 31 * result + (getPaymentSuccessful() ? 1 : 0);
        return result;
    }

    @Override()
    public final String toString() {
        return "TerminalModePaymentResultDialogArgs{"
                + "paymentSuccessful=" + getPaymentSuccessful()
                + "}";
    }

    public static final class Builder {
    }
}
