/*
 * Holds the navigation arguments of the introduction-payment screen. fromBundle copies the
 * required boolean isEntryCash from a Bundle into the values map, and the getter, equality, hash
 * and string form all read it from there.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IntroductionPaymentFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static IntroductionPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IntroductionPaymentFragmentArgs result = new IntroductionPaymentFragmentArgs();
        // Lets the bundle resolve any parcelled classes with this class's loader before values are
        // read.
        bundle.setClassLoader(IntroductionPaymentFragmentArgs.class.getClassLoader());
        // A bundle without the key fails fast with IllegalArgumentException; a key that is present
        // is read even when its value is false.
        if (!bundle.containsKey("isEntryCash")) {
            throw new IllegalArgumentException("Required argument \"isEntryCash\" is missing and does not have an android:defaultValue");
        }
        boolean isEntryCash = bundle.getBoolean("isEntryCash");
        result.values.put("isEntryCash", isEntryCash);
        return result;
    }

    public final boolean getIsEntryCash() {
        return (boolean) values.get("isEntryCash");
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: true gives 31*1+1 = 32, and false gives 31*1+0 = 31.
        result = 31 * result + (getIsEntryCash() ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IntroductionPaymentFragmentArgs that = (IntroductionPaymentFragmentArgs) object;
        // Checks key presence before comparing values, so an instance whose map lacks the key
        // never equals one that holds it.
        if (values.containsKey("isEntryCash") != that.values.containsKey("isEntryCash")) {
            return false;
        }
        if (getIsEntryCash() != that.getIsEntryCash()) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "IntroductionPaymentFragmentArgs{"
            + "isEntryCash=" + getIsEntryCash()
            + "}";
    }

    public static final class Builder {

    }
}
