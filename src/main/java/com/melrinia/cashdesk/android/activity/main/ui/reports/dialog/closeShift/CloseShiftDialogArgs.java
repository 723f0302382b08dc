/*
 * Holds the navigation arguments of the close-shift dialog in a string-keyed map that carries one
 * boolean entry, checkOnlineOrders. fromBundle fills the map from a Bundle or defaults the entry
 * to false, and the getter, equals, hashCode and toString all read that entry through
 * getCheckOnlineOrders.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CloseShiftDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CloseShiftDialogArgs fromBundle(@NonNull Bundle bundle) {
        CloseShiftDialogArgs __result = new CloseShiftDialogArgs();
        // The class loader is set before any value is read, so the bundle can unpack its contents
        // with this app's classes.
        bundle.setClassLoader(CloseShiftDialogArgs.class.getClassLoader());
        if (bundle.containsKey("checkOnlineOrders")) {
            LoginUtils.putBooleanFromBundle(bundle, "checkOnlineOrders", __result.arguments, "checkOnlineOrders");
        } else {
            // A missing key is stored as false rather than left absent, so getCheckOnlineOrders
            // can unbox the value without meeting a null.
            __result.arguments.put("checkOnlineOrders", Boolean.FALSE);
        }
        return __result;
    }

    public boolean getCheckOnlineOrders() {
        // Unboxes the stored Boolean; instances made by fromBundle always have this entry.
        return (boolean) arguments.get("checkOnlineOrders");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        CloseShiftDialogArgs that = (CloseShiftDialogArgs) object;
        // The entry must be present on both sides or absent on both before the two values are
        // compared.
        if (arguments.containsKey("checkOnlineOrders") != that.arguments.containsKey("checkOnlineOrders")) return false;
        return getCheckOnlineOrders() == that.getCheckOnlineOrders();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 when the flag is true (31 * 1 + 1) and 31 when it is false.
        result = 31 * result + (getCheckOnlineOrders() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CloseShiftDialogArgs{" +
                "checkOnlineOrders=" + getCheckOnlineOrders() +
                "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }

    }
}
