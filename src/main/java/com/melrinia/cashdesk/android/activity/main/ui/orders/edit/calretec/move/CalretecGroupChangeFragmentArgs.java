/*
 * Holds navigation arguments for CalretecGroupChangeFragment. fromBundle copies the optional
 * calretecData entry of a Bundle into the arguments map, and getCalretecData, equals, hashCode and
 * toString all read that one entry back from the map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class CalretecGroupChangeFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by name. After fromBundle the key calretecData is always present,
     * mapped to null when the Bundle lacked it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static CalretecGroupChangeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CalretecGroupChangeFragmentArgs __result = new CalretecGroupChangeFragmentArgs();
        // Sets the Bundle's class loader first so that the get call below can unmarshal a
        // Parcelable value of an app class.
        bundle.setClassLoader(CalretecGroupChangeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("calretecData")) {
            // Checks at run time that CalretecDataWrapper is Parcelable or Serializable; if it is
            // neither, reading stops with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) && !Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                CalretecDataWrapper calretecData = (CalretecDataWrapper) bundle.get("calretecData");
                __result.arguments.put("calretecData", calretecData);
            }
        } else {
            // A missing key still stores a null entry, so getCalretecData returns null rather than
            // failing.
            __result.arguments.put("calretecData", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CalretecGroupChangeFragmentArgs that = (CalretecGroupChangeFragmentArgs) object;
        // Two instances differ if only one of them holds the key at all, even when both values
        // would read as null.
        if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
            return false;
        }
        if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the one value: null data gives 31*1+0 = 31.
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CalretecGroupChangeFragmentArgs{" +
                "calretecData=" + getCalretecData() +
                "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }
    }
}
