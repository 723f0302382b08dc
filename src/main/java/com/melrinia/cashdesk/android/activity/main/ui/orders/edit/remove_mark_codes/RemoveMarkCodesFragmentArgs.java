/*
 * Typed navigation arguments for the remove-mark-codes screen, held in a map keyed by argument
 * name. fromBundle is the only code here that fills the map: it requires a non-null
 * markCodesForRemoveList string and an isWeight boolean, and throws IllegalArgumentException
 * otherwise. Getters cast the map entries back, and equals, hashCode and toString use both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class RemoveMarkCodesFragmentArgs implements NavArgs {
    /**
     * Raw map, so the getters cast their results; its keys match the bundle keys.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static RemoveMarkCodesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RemoveMarkCodesFragmentArgs routeArgs = new RemoveMarkCodesFragmentArgs();
        // Set before reading so that any classes stored in the bundle resolve with this app's
        // class loader.
        bundle.setClassLoader(RemoveMarkCodesFragmentArgs.class.getClassLoader());
        // Checks run in order: missing list, then null list, then missing isWeight, each with its
        // own message.
        if (bundle.containsKey("markCodesForRemoveList")) {
            String markCodesForRemoveList = bundle.getString("markCodesForRemoveList");
            if (markCodesForRemoveList != null) {
                routeArgs.arguments.put("markCodesForRemoveList", markCodesForRemoveList);
                if (bundle.containsKey("isWeight")) {
                    LoginUtils.putBooleanFromBundle(bundle, "isWeight", routeArgs.arguments, "isWeight");
                    return routeArgs;
                }
                throw new IllegalArgumentException("Required argument \"isWeight\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"markCodesForRemoveList\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"markCodesForRemoveList\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final String getMarkCodesForRemoveList() {
        return (String) this.arguments.get("markCodesForRemoveList");
    }

    public final boolean getIsWeight() {
        // Unboxing throws NullPointerException if the map has no isWeight entry, as in an instance
        // not built by fromBundle.
        return ((Boolean) this.arguments.get("isWeight")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RemoveMarkCodesFragmentArgs that = (RemoveMarkCodesFragmentArgs) object;
        if (this.arguments.containsKey("markCodesForRemoveList") != that.arguments.containsKey("markCodesForRemoveList")) {
            return false;
        }
        if (getMarkCodesForRemoveList() != null ? !getMarkCodesForRemoveList().equals(that.getMarkCodesForRemoveList()) : that.getMarkCodesForRemoveList() != null) {
            return false;
        }
        // Both the presence of isWeight and its value must match.
        if (this.arguments.containsKey("isWeight") == that.arguments.containsKey("isWeight") && getIsWeight() == that.getIsWeight()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: list "a" (hash 97) with isWeight true gives 31*(31+97)+1 = 3969; with isWeight
        // false it gives 3968.
        return (31 * ((31 * 1) + (getMarkCodesForRemoveList() != null ? getMarkCodesForRemoveList().hashCode() : 0))) + (getIsWeight() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RemoveMarkCodesFragmentArgs{markCodesForRemoveList=" + getMarkCodesForRemoveList() + ", isWeight=" + getIsWeight() + "}";
    }

    public static final class Builder {
    }
}
