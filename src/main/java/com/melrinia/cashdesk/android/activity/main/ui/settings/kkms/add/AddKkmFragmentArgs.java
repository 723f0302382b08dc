/*
 * Reads the add-KKM screen's navigation arguments, a long kkmId and a boolean firstLaunch, from a
 * Bundle into argumentMap and exposes them through typed getters. fromBundle fills the map and
 * requires both keys. Equality and hashing cover only these two values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class AddKkmFragmentArgs implements NavArgs {
    public final HashMap argumentMap = new HashMap();

    @NonNull
    public static AddKkmFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddKkmFragmentArgs __result = new AddKkmFragmentArgs();
        // Sets the class loader before any values are read, so the bundle unparcels using this
        // app's classes.
        bundle.setClassLoader(AddKkmFragmentArgs.class.getClassLoader());
        // kkmId has no default value, so a bundle without it fails at once with
        // IllegalArgumentException.
        if (!bundle.containsKey("kkmId")) {
            throw new IllegalArgumentException("Required argument \"kkmId\" is missing and does not have an android:defaultValue");
        }

        long kkmId = bundle.getLong("kkmId");
        HashMap map = __result.argumentMap;
        // Stores kkmId and reports whether the bundle holds firstLaunch
        if (!LoginUtils.putAndContainsKey(kkmId, map, "kkmId", bundle, "firstLaunch")) {
            throw new IllegalArgumentException("Required argument \"firstLaunch\" is missing and does not have an android:defaultValue");
        }

        LoginUtils.putBooleanFromBundle(bundle, "firstLaunch", map, "firstLaunch");
        return __result;
    }

    public final long getKkmId() {
        return (Long)this.argumentMap.get("kkmId");
    }

    public final boolean getFirstLaunch() {
        // Unboxes the map value; a missing entry throws NullPointerException, and an entry that is
        // not a Boolean throws ClassCastException.
        return (Boolean)this.argumentMap.get("firstLaunch");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            AddKkmFragmentArgs that = (AddKkmFragmentArgs)object;
            if (this.argumentMap.containsKey("kkmId") != that.argumentMap.containsKey("kkmId")) {
                return false;
            } else if (this.getKkmId() != that.getKkmId()) {
                return false;
            } else if (this.argumentMap.containsKey("firstLaunch") != that.argumentMap.containsKey("firstLaunch")) {
                return false;
            } else {
                return this.getFirstLaunch() == that.getFirstLaunch();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // This fold matches a Long hash. For kkmId 7 and firstLaunch true, the result is 31 + 7 =
        // 38, then 38 * 31 + 1 = 1179.
        result = 31 * result + (int)(this.getKkmId() ^ this.getKkmId() >>> 32);
        result = 31 * result + (this.getFirstLaunch() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddKkmFragmentArgs{kkmId=" + this.getKkmId() + ", firstLaunch=" + this.getFirstLaunch() + "}";
    }

    /**
     * Builder has no members, so instances come only from fromBundle or the implicit public
     * constructor.
     */
    public static final class Builder {
    }
}
