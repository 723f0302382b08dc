/*
 * Typed holder for the navigation arguments of the online-order restore dialog. fromBundle reads
 * the single string argument onlineOrderContainer from a Bundle into a map, and the getter,
 * equals, hashCode and toString all read that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreOnlineOrderDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RestoreOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
        RestoreOnlineOrderDialogArgs __result = new RestoreOnlineOrderDialogArgs();
        bundle.setClassLoader(RestoreOnlineOrderDialogArgs.class.getClassLoader());
        if (bundle.containsKey("onlineOrderContainer")) {
            String onlineOrderContainer;
            onlineOrderContainer = bundle.getString("onlineOrderContainer");
            if (onlineOrderContainer == null) {
                throw new IllegalArgumentException("Argument \"onlineOrderContainer\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("onlineOrderContainer", onlineOrderContainer);
        } else {
            throw new IllegalArgumentException("Required argument \"onlineOrderContainer\" is missing and does not have an android:defaultValue");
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
        RestoreOnlineOrderDialogArgs that = (RestoreOnlineOrderDialogArgs) object;
        // Instances differ if only one holds the key; otherwise the strings are compared, with two
        // missing values counting as equal.
        if (arguments.containsKey("onlineOrderContainer") != that.arguments.containsKey("onlineOrderContainer")) {
            return false;
        }
        if (getOnlineOrderContainer() != null ? !getOnlineOrderContainer().equals(that.getOnlineOrderContainer()) : that.getOnlineOrderContainer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "RestoreOnlineOrderDialogArgs{"
                + "onlineOrderContainer=" + getOnlineOrderContainer()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getOnlineOrderContainer() {
        return (String) arguments.get("onlineOrderContainer");
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starting from 1 gives 31 + h for a string with hash h, and 31 when the value is missing.
        result = 31 * result + (getOnlineOrderContainer() != null ? getOnlineOrderContainer().hashCode() : 0);
        return result;
    }

    /**
     * Builder declares no members, so instances come only from fromBundle or the default
     * constructor.
     */
    public static final class Builder {
    }
}
