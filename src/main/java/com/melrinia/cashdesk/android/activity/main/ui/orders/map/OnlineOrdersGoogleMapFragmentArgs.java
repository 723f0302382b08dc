/*
 * Navigation arguments for the map fragment, read from a Bundle into a map. The only argument is
 * an int tab index, which defaults to 0 when the Bundle lacks it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnlineOrdersGoogleMapFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static OnlineOrdersGoogleMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OnlineOrdersGoogleMapFragmentArgs __result = new OnlineOrdersGoogleMapFragmentArgs();
        // Sets the class loader before any values are read from the Bundle.
        bundle.setClassLoader(OnlineOrdersGoogleMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedTab")) {
            __result.values.put("selectedTab", bundle.getInt("selectedTab"));
        } else {
            // A missing key is stored as 0, so getSelectedTab always finds a value after
            // fromBundle.
            __result.values.put("selectedTab", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final int getSelectedTab() {
        // Unboxes the stored Integer; this works because fromBundle always stores the key.
        return (int) values.get("selectedTab");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnlineOrdersGoogleMapFragmentArgs that = (OnlineOrdersGoogleMapFragmentArgs) object;
        // Two instances are equal only if both have the key or both lack it, and their tab values
        // match.
        if (values.containsKey("selectedTab") != that.values.containsKey("selectedTab")) {
            return false;
        }
        if (getSelectedTab() != that.getSelectedTab()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts from 1, so a selected tab of 2 gives 31 * 1 + 2 = 33.
        result = 31 * result + getSelectedTab();
        return result;
    }

    @Override
    public final String toString() {
        return "OnlineOrdersGoogleMapFragmentArgs{"
                + "selectedTab=" + getSelectedTab()
                + "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }
    }
}
