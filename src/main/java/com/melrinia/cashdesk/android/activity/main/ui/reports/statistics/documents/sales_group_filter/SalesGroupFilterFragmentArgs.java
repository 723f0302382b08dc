/*
 * Holds the navigation arguments for the sales group filter screen in a map keyed by argument
 * name, with one required string argument, groups. fromBundle validates the incoming Bundle and
 * copies the value into a new instance. Equality, hash code and text form are all based on that
 * single value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SalesGroupFilterFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public SalesGroupFilterFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static SalesGroupFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SalesGroupFilterFragmentArgs salesGroupFilterFragmentArgs = new SalesGroupFilterFragmentArgs();
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(SalesGroupFilterFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are rejected separately, each with its own
        // IllegalArgumentException.
        if (!bundle.containsKey("groups")) {
            throw new IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("groups");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
        }
        salesGroupFilterFragmentArgs.arguments.put("groups", string);
        return salesGroupFilterFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SalesGroupFilterFragmentArgs that = (SalesGroupFilterFragmentArgs) object;
        // Two instances differ if only one of them has the key, even when neither holds a value.
        if (this.arguments.containsKey("groups") != that.arguments.containsKey("groups")) {
            return false;
        }
        return getGroups() == null ? that.getGroups() == null : getGroups().equals(that.getGroups());
    }

    @NonNull
    public final String getGroups() {
        return (String) this.arguments.get("groups");
    }

    @Override
    public final int hashCode() {
        // Example: groups "a" gives 31 + 97 = 128, and an empty map gives 31.
        return 31 + (getGroups() != null ? getGroups().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SalesGroupFilterFragmentArgs{groups=" + getGroups() + "}";
    }

    public static final class Builder {
    }
}
