/*
 * Parses the reason-delete-item dialog's navigation arguments from a Bundle. action is a required
 * non-null string, while marksInfo is optional and is stored as null when absent. Values live in a
 * map keyed by name and read by typed getters. equals, hashCode and toString use those getters, so
 * instances parsed from equal bundles compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class ReasonDeleteItemDialogArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static ReasonDeleteItemDialogArgs fromBundle(@NonNull Bundle bundle) {
        ReasonDeleteItemDialogArgs __result = new ReasonDeleteItemDialogArgs();
        // The class loader is set before reading so that a MarkInfoDataWrapper stored in the
        // bundle can be unmarshalled with this app's classes.
        bundle.setClassLoader(ReasonDeleteItemDialogArgs.class.getClassLoader());
        if (bundle.containsKey("action")) {
            String action;
            action = bundle.getString("action");
            // A present but null action is rejected just like a missing one, so getAction never
            // returns null on a parsed instance.
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("marksInfo")) {
            MarkInfoDataWrapper marksInfo;
            // Only a Parcelable or Serializable MarkInfoDataWrapper can be read with Bundle.get;
            // the test is on the class itself, so within one build it always takes the same
            // branch.
            if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
                // A stored null passes through the cast, so marksInfo can be null even when the
                // key is present.
                marksInfo = (MarkInfoDataWrapper) bundle.get("marksInfo");
            } else {
                throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("marksInfo", marksInfo);
        } else {
            // The key is put even when it is absent from the bundle, so after fromBundle both
            // instances always contain it and the presence check in equals cannot differ.
            __result.values.put("marksInfo", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAction() {
        return (String) values.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final MarkInfoDataWrapper getMarksInfo() {
        return (MarkInfoDataWrapper) values.get("marksInfo");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReasonDeleteItemDialogArgs that = (ReasonDeleteItemDialogArgs) object;
        if (values.containsKey("action") != that.values.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        if (values.containsKey("marksInfo") != that.values.containsKey("marksInfo")) {
            return false;
        }
        // Null-safe comparison: two null marksInfo values are equal; otherwise
        // MarkInfoDataWrapper.equals decides.
        if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        // With marksInfo null the result is 31 * (31 + action.hashCode()), since a null field adds
        // 0.
        result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReasonDeleteItemDialogArgs{"
                + "action=" + getAction()
                + ", marksInfo=" + getMarksInfo()
                + "}";
    }

    public static final class Builder {
    }
}
