/*
 * Reads the single optional boolean kkmNoneReg from a navigation Bundle into a map keyed by name,
 * defaulting it to false. The getter unboxes that value, and equals, hashCode and toString work on
 * it alone.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.kkmRegistration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class KkmRegistrationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull()
    public static KkmRegistrationFragmentArgs fromBundle(@NonNull() Bundle bundle) {
        KkmRegistrationFragmentArgs __result = new KkmRegistrationFragmentArgs();
        bundle.setClassLoader(KkmRegistrationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("kkmNoneReg")) {
            // Copying a present value is left to LoginUtils.putBooleanFromBundle, which receives
            // the bundle, the source key, the target map and the target key.
            LoginUtils.putBooleanFromBundle(bundle, "kkmNoneReg", __result.arguments, "kkmNoneReg");
        } else {
            // A missing key is not an error; false is stored so the getter has a value to unbox
            // for bundles without the key.
            __result.arguments.put("kkmNoneReg", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getKkmNoneReg() {
        return (boolean) arguments.get("kkmNoneReg");
    }

    @Override()
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        KkmRegistrationFragmentArgs that = (KkmRegistrationFragmentArgs) object;
        // Compares key presence first, then the unboxed values.
        if (arguments.containsKey("kkmNoneReg") != that.arguments.containsKey("kkmNoneReg")) {
            return false;
        }
        if (getKkmNoneReg() != that.getKkmNoneReg()) {
            return false;
        }
        return true;
    }

    @Override()
    public final int hashCode() {
        int result = 1;
        // Gives 32 when kkmNoneReg is true and 31 when it is false.
        result = 31 * result + (getKkmNoneReg() ? 1 : 0);
        return result;
    }

    @Override()
    public final String toString() {
        return "KkmRegistrationFragmentArgs{"
                + "kkmNoneReg=" + getKkmNoneReg()
                + "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }
    }
}
