/*
 * Reads the navigation arguments of the write-settings tutorial screen. fromBundle copies the
 * boolean cashierMode from a Bundle into the values map, and the getter, equals, hashCode and
 * toString all read that map. When the Bundle lacks the key, the default true is stored instead.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.manageWriteSettingsTutorial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class ManageWriteSettingsTutorialFragmentArgs implements NavArgs {

    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageWriteSettingsTutorialFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageWriteSettingsTutorialFragmentArgs __result = new ManageWriteSettingsTutorialFragmentArgs();
        // Points the Bundle at this class's loader before any read, so unparcelled values resolve
        // against the app's classes.
        bundle.setClassLoader(ManageWriteSettingsTutorialFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cashierMode")) {
            LoginUtils.putBooleanFromBundle(bundle, "cashierMode", __result.values, "cashierMode");
        } else {
            // Example: fromBundle(new Bundle()) leaves cashierMode=true, so getCashierMode returns
            // true instead of failing to unbox a null.
            __result.values.put("cashierMode", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCashierMode() {
        return (boolean) values.get("cashierMode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ManageWriteSettingsTutorialFragmentArgs that = (ManageWriteSettingsTutorialFragmentArgs) object;
        // Presence is compared before value, so an instance holding the key never equals one
        // without it.
        if (values.containsKey("cashierMode") != that.values.containsKey("cashierMode")) {
            return false;
        }
        if (getCashierMode() != that.getCashierMode()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A value of true hashes to 31*1+1=32, and false hashes to 31.
        result = 31 * result + (getCashierMode() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageWriteSettingsTutorialFragmentArgs{"
            + "cashierMode=" + getCashierMode()
            + "}";
    }

    public static class Builder {

        public Builder() {
            new HashMap();
        }

    }
}
