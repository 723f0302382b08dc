/*
 * Reads the add-terminal screen's arguments from a navigation Bundle. fromBundle requires both
 * terminalId and firstLaunch and throws IllegalArgumentException naming whichever is absent, with
 * BundleUtils helpers filling argumentValues. The getters unbox from that map, and equality and
 * hashing compare both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.BundleUtils;

import java.util.HashMap;

public class AddTerminalFragmentArgs implements NavArgs {

    public final HashMap argumentValues = new HashMap();

    @NonNull
    public static AddTerminalFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddTerminalFragmentArgs __result = new AddTerminalFragmentArgs();
        long terminalId;
        // Set before any read, so any values unparcelled from the bundle load with this class's
        // loader.
        bundle.setClassLoader(AddTerminalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("terminalId")) {
            terminalId = bundle.getLong("terminalId");
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"terminalId\" is missing and does not have an android:defaultValue");
        }
        // terminalId is checked first, so a bundle missing both keys reports terminalId.
        // putBooleanArgument is called only when this helper returns true; otherwise the
        // firstLaunch error is thrown.
        if (BundleUtils.putLongAndHasBoolean(terminalId, __result.argumentValues, "terminalId", bundle, "firstLaunch")) {
            BundleUtils.putBooleanArgument(bundle, "firstLaunch", __result.argumentValues, "firstLaunch");
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"firstLaunch\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getTerminalId() {
        // Casting Object to long unboxes through Long, so a missing entry throws
        // NullPointerException.
        return (long) this.argumentValues.get("terminalId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getFirstLaunch() {
        return (boolean) this.argumentValues.get("firstLaunch");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddTerminalFragmentArgs that = (AddTerminalFragmentArgs) object;
        if (this.argumentValues.containsKey("terminalId") != that.argumentValues.containsKey("terminalId")) {
            return false;
        }
        if (getTerminalId() != that.getTerminalId()) {
            return false;
        }
        if (this.argumentValues.containsKey("firstLaunch") != that.argumentValues.containsKey("firstLaunch")) {
            return false;
        }
        if (getFirstLaunch() != that.getFirstLaunch()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Halves of the long are XORed into an int before mixing. terminalId 7 with firstLaunch
        // true gives 31 × (31 + 7) + 1 = 1179.
        result = 31 * result + (int) (getTerminalId() ^ (getTerminalId() >>> 32));
        result = 31 * result + (getFirstLaunch() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddTerminalFragmentArgs{"
                + "terminalId=" + getTerminalId()
                + ", firstLaunch=" + getFirstLaunch()
                + "}";
    }

    public static final class Builder {
    }

}
