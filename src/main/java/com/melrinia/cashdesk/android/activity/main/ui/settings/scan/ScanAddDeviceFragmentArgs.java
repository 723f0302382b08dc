/*
 * Reads the required fieldKey navigation argument from a Bundle into a map. Instances are
 * compared, hashed and printed by that single value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScanAddDeviceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ScanAddDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScanAddDeviceFragmentArgs __result = new ScanAddDeviceFragmentArgs();
        // The class loader is set before any value is read, so unparcelling uses the loader that
        // loaded this class.
        bundle.setClassLoader(ScanAddDeviceFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException. A key that is present with a null value
        // is accepted and stored as null.
        if (bundle.containsKey("fieldKey")) {
            String fieldKey;
            fieldKey = bundle.getString("fieldKey");
            __result.arguments.put("fieldKey", fieldKey);
        } else {
            throw new IllegalArgumentException("Required argument \"fieldKey\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public final String getFieldKey() {
        return (String) arguments.get("fieldKey");
    }

    public static final class Builder {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScanAddDeviceFragmentArgs that = (ScanAddDeviceFragmentArgs) object;
        // Presence is compared first and then the value, so two instances that both hold null are
        // equal.
        if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
            return false;
        }
        if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: a null fieldKey gives 31 * 1 + 0 = 31. Otherwise the result is 31 plus the
        // string's hash, and int overflow wraps.
        result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ScanAddDeviceFragmentArgs{"
                + "fieldKey=" +  getFieldKey()
                + "}";
    }
}
