/*
 * Holds the single required long orderId for the cancel-online-order dialog in a raw HashMap.
 * fromBundle fills that map from a navigation Bundle, and getOrderId reads the value back. equals,
 * hashCode and toString all read through getOrderId, so they expect the key to be present;
 * fromBundle guarantees this by throwing when the Bundle lacks it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CancelOnlineOrderDialogArgs implements NavArgs {
    /**
     * Keyed by argument name; values are boxed, so orderId is stored here as a Long.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CancelOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        CancelOnlineOrderDialogArgs __result = new CancelOnlineOrderDialogArgs();
        // Set before any read so that values parcelled inside the Bundle are resolved with this
        // app's class loader.
        bundle.setClassLoader(CancelOnlineOrderDialogArgs.class.getClassLoader());
        // A missing orderId throws instead of falling back to a default, because the argument
        // declares none.
        if (bundle.containsKey("orderId")) {
            long orderId;
            orderId = bundle.getLong("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final long getOrderId() {
        // The cast unboxes the stored Long. An instance not filled by fromBundle has an empty map,
        // and unboxing the resulting null throws NullPointerException.
        return (long) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CancelOnlineOrderDialogArgs that = (CancelOnlineOrderDialogArgs) object;
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != that.getOrderId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does: orderId 5 gives 31 + 5 = 36, and orderId 4294967296 (1 << 32) gives 4294967297,
        // whose int cast is 1, so 32.
        result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "CancelOnlineOrderDialogArgs{"
            + "orderId=" + getOrderId()
            + "}";
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
