/*
 * Holds the single required long orderId for the cancel-delivery-online-order dialog in a raw
 * HashMap. fromBundle fills that map from a navigation Bundle, and getOrderId unboxes the value
 * back. equals, hashCode and toString all read through getOrderId and so depend on the key being
 * present; fromBundle ensures that by throwing when the Bundle lacks orderId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CancelDeliveryOnlineOrderDialogArgs implements NavArgs {
    /**
     * Maps argument names to boxed values, so orderId sits here as a Long.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CancelDeliveryOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        CancelDeliveryOnlineOrderDialogArgs __result = new CancelDeliveryOnlineOrderDialogArgs();
        // Applied before reading so that any parcelled values in the Bundle load with this app's
        // class loader.
        bundle.setClassLoader(CancelDeliveryOnlineOrderDialogArgs.class.getClassLoader());
        // Absence of orderId is an error rather than a default, because the argument declares no
        // default value.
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
        // Unboxes the stored Long. With an empty map, as in an instance built without fromBundle,
        // get returns null and the unboxing throws NullPointerException.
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
        CancelDeliveryOnlineOrderDialogArgs that = (CancelDeliveryOnlineOrderDialogArgs) object;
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
        // Mixes the high and low 32 bits, as Long.hashCode does. For example, orderId 7 gives 31 +
        // 7 = 38, and orderId 8589934592 (2 << 32) XORs to 8589934594, whose int cast is 2, so 33.
        result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "CancelDeliveryOnlineOrderDialogArgs{"
            + "orderId=" + getOrderId()
            + "}";
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
