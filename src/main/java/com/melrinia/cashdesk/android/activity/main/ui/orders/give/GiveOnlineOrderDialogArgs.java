/*
 * Holds one required long argument, "orderId", in a string-keyed map. fromBundle rejects a bundle
 * without the key, and getOrderId unboxes the stored value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GiveOnlineOrderDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static GiveOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        GiveOnlineOrderDialogArgs __result = new GiveOnlineOrderDialogArgs();
        // Checks that the required argument is present in the bundle
        bundle.setClassLoader(GiveOnlineOrderDialogArgs.class.getClassLoader());
        if (bundle.containsKey("orderId")) {
            long orderId;
            // Bundle.getLong returns 0 when the key maps to something that is not a long, so a
            // mistyped argument becomes order 0 instead of an error.
            orderId = bundle.getLong("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getOrderId() {
        // Unboxes the stored Long. A map lacking the key throws NullPointerException here.
        return (long) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GiveOnlineOrderDialogArgs that = (GiveOnlineOrderDialogArgs) object;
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
        // Folds the high 32 bits into the low ones. For example, orderId 5 gives 31+5 = 36.
        // orderId 4294967296 xors to 4294967297, whose int cast is 1, giving 32.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "GiveOnlineOrderDialogArgs{"
                + "orderId=" + getOrderId()
                + "}";
    }

    public static final class Builder {
    }
}
