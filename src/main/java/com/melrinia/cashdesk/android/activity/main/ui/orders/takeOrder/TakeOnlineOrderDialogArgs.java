/*
 * Reads the take-order dialog's navigation arguments from a Bundle. fromBundle requires a long id
 * and stores it boxed in a raw map. getId, equals, hashCode and toString all read it back from
 * there.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TakeOnlineOrderDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static TakeOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        TakeOnlineOrderDialogArgs result = new TakeOnlineOrderDialogArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(TakeOnlineOrderDialogArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            long id = bundle.getLong("id");
            result.arguments.put("id", Long.valueOf(id));
        } else {
            // id has no default, so a bundle without it is rejected with IllegalArgumentException
            // instead of producing a default.
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public final long getId() {
        // Unboxes the Long that fromBundle always stores.
        return ((Long)this.arguments.get("id")).longValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        TakeOnlineOrderDialogArgs that = (TakeOnlineOrderDialogArgs)object;
        if (this.arguments.containsKey("id") != that.arguments.containsKey("id"))
            return false;
        if (getId() != that.getId())
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the long as id XOR (id >>> 32) truncated to int. For example, id 7 gives 31 * 1 +
        // 7 = 38.
        result = 31 * result + (int)(getId() ^ getId() >>> 32L);
        return result;
    }

    @Override
    public final String toString() {
        return "TakeOnlineOrderDialogArgs{id=" + getId() + "}";
    }

    /**
     * Declares no members.
     */
    public static final class Builder {
    }
}
