/*
 * Rebuilds the filter screen's arguments from a Bundle: fromBundle requires the "status" key and
 * moves its int array into a HashMap, which getStatus reads back. equals and hashCode both work on
 * the array's contents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class OnlineOrdersRetailFilterFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static OnlineOrdersRetailFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OnlineOrdersRetailFilterFragmentArgs __result = new OnlineOrdersRetailFilterFragmentArgs();
        // true when the bundle holds the "status" argument
        bundle.setClassLoader(OnlineOrdersRetailFilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("status")) {
            int[] status = bundle.getIntArray("status");
            __result.arguments.put("status", status);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public final int[] getStatus() {
        return (int[]) this.arguments.get("status");
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnlineOrdersRetailFilterFragmentArgs that = (OnlineOrdersRetailFilterFragmentArgs) object;
        if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        // Arrays.equals matches by length and elements, e.g. {1, 2} equals a separate {1, 2}; two
        // null arrays are also equal.
        if (getStatus() != null) {
            if (Arrays.equals(getStatus(), that.getStatus())) {
                return true;
            }
        } else if (that.getStatus() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals: equal contents give equal Arrays.hashCode values, and null gives
        // 0, so the result is 31.
        return (1 * 31) + Arrays.hashCode(getStatus());
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the array's type and identity hash, not its elements.
        return "OnlineOrdersRetailFilterFragmentArgs{status=" + getStatus() + "}";
    }

    public static final class Builder {
    }
}
