/*
 * Reads and holds the two required navigation arguments of the remainder warning dialog, both
 * non-null strings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RemainderWarningDialogArgs implements NavArgs {
    /**
     * Keyed by "positive" and "negative"; after fromBundle both keys hold non-null strings.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RemainderWarningDialogArgs fromBundle(@NonNull Bundle bundle) {
        RemainderWarningDialogArgs __result = new RemainderWarningDialogArgs();
        // Sets the bundle's class loader to this class's loader before any value is read, so the
        // bundle can unpack what it stores.
        bundle.setClassLoader(RemainderWarningDialogArgs.class.getClassLoader());
        // "positive" is checked before "negative", so a bundle missing both reports "positive" in
        // its exception.
        if (bundle.containsKey("positive")) {
            String positive;
            positive = bundle.getString("positive");
            // A key that is present but holds null is rejected as well; being present does not
            // satisfy the rule.
            if (positive == null) {
                throw new IllegalArgumentException("Argument \"positive\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("positive", positive);
        } else {
            throw new IllegalArgumentException("Required argument \"positive\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("negative")) {
            String negative;
            negative = bundle.getString("negative");
            if (negative == null) {
                throw new IllegalArgumentException("Argument \"negative\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("negative", negative);
        } else {
            throw new IllegalArgumentException("Required argument \"negative\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final String getPositive() {
        // Unchecked cast; fromBundle only ever stores String values under this key.
        return (String) arguments.get("positive");
    }

    @NonNull
    public final String getNegative() {
        return (String) arguments.get("negative");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RemainderWarningDialogArgs that = (RemainderWarningDialogArgs) object;
        // Compares presence of each key as well as value, so an absent key and a present one never
        // count as equal.
        if (arguments.containsKey("positive") != that.arguments.containsKey("positive")) {
            return false;
        }
        // Null-aware comparison: two nulls match, one null against a value does not.
        if (getPositive() != null ? !getPositive().equals(that.getPositive()) : that.getPositive() != null) {
            return false;
        }
        if (arguments.containsKey("negative") != that.arguments.containsKey("negative")) {
            return false;
        }
        if (getNegative() != null ? !getNegative().equals(that.getNegative()) : that.getNegative() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded with 1 and folded with 31. If both getters return null the result is 31 * (31 * 1
        // + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getPositive() != null ? getPositive().hashCode() : 0);
        result = 31 * result + (getNegative() != null ? getNegative().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints both values, for example RemainderWarningDialogArgs{positive=Yes, negative=No}.
        return "RemainderWarningDialogArgs{"
                + "positive=" + getPositive()
                + ", negative=" + getNegative()
                + "}";
    }

    public static final class Builder {}
}
