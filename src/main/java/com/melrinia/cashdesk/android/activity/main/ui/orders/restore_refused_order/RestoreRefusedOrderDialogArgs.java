/*
 * Typed holder for the navigation arguments of the refused-order restore dialog. fromBundle copies
 * the long orderId from a Bundle into a map, and the getter, equals, hashCode and toString read it
 * back from there.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreRefusedOrderDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RestoreRefusedOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        RestoreRefusedOrderDialogArgs __result = new RestoreRefusedOrderDialogArgs();
        bundle.setClassLoader(RestoreRefusedOrderDialogArgs.class.getClassLoader());
        // A missing orderId throws IllegalArgumentException; when present, the long is stored in
        // the map boxed as a Long.
        if (bundle.containsKey("orderId")) {
            long orderId;
            orderId = bundle.getLong("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RestoreRefusedOrderDialogArgs that = (RestoreRefusedOrderDialogArgs) object;
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        return getOrderId() == that.getOrderId();
    }

    @Override
    public final String toString() {
        return "RestoreRefusedOrderDialogArgs{"
                + "orderId=" + getOrderId()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public final long getOrderId() {
        // Unboxes the stored Long; this would throw NullPointerException if the key were absent,
        // which fromBundle rules out.
        return (long) arguments.get("orderId");
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the high 32 bits into the low ones: orderId 5 gives 31 + 5 = 36, while 4294967297
        // (both halves 1) XORs to 0 in the low word, giving 31.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    public static final class Builder {
    }
}
