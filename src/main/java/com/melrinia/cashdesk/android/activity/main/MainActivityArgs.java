/*
 * Holds one required argument, a UserContext, read from a Bundle by fromBundle and kept in a raw
 * HashMap under the key "userContext". fromBundle rejects a missing key or a null value, and
 * getUserContext, equals, hashCode and toString all go through that single entry.
 */
package com.melrinia.cashdesk.android.activity.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public class MainActivityArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle only ever puts "userContext", so an object from
     * the default constructor has an empty map and getUserContext returns null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static MainActivityArgs fromBundle(@NonNull Bundle bundle) {
        MainActivityArgs __result = new MainActivityArgs();
        // Sets the class loader so a Parcelable UserContext can be unparcelled with this app's
        // classes.
        bundle.setClassLoader(MainActivityArgs.class.getClassLoader());
        if (bundle.containsKey("userContext")) {
            // Checks the UserContext type, not the stored value; if that type were neither
            // Parcelable nor Serializable, every call would throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(UserContext.class) || Serializable.class.isAssignableFrom(UserContext.class)) {
                UserContext userContext = (UserContext) bundle.get("userContext");
                if (userContext == null) {
                    throw new IllegalArgumentException("Argument \"userContext\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("userContext", userContext);
            } else {
                throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"userContext\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final UserContext getUserContext() {
        return (UserContext) arguments.get("userContext");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MainActivityArgs that = (MainActivityArgs) object;
        if (arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
            return false;
        }
        // Null-safe comparison: two objects with no userContext compare equal, while one null and
        // one non-null differ.
        if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With no userContext the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
        // UserContext hash.
        result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MainActivityArgs{"
                + "userContext=" + getUserContext()
                + "}";
    }

    public static final class Builder {
    }
}
