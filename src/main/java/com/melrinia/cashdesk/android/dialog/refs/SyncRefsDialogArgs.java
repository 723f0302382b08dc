/*
 * Holds the sync dialog's navigation arguments in a raw map keyed by argument name, filled by
 * fromBundle. fromBundle requires a non-null receiptType and puts false for clear when the bundle
 * lacks it. The typed getters cast the map entries back, and equals, hashCode and toString are
 * built on those getters.
 */
package com.melrinia.cashdesk.android.dialog.refs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class SyncRefsDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static SyncRefsDialogArgs fromBundle(@NonNull Bundle bundle) {
        SyncRefsDialogArgs __result = new SyncRefsDialogArgs();
        // Set before any value is read, so Parcelable or Serializable app classes such as
        // ReceiptType can be unmarshalled with this app's class loader.
        bundle.setClassLoader(SyncRefsDialogArgs.class.getClassLoader());
        if (bundle.containsKey("clear"))
        {
            // Passes the bundle, the key and the arguments map to LoginUtils.putBooleanFromBundle,
            // using the same name on both sides.
            LoginUtils.putBooleanFromBundle(bundle, "clear", __result.arguments, "clear");
        }
        else
        {
            __result.arguments.put("clear", false);
        }
        if (bundle.containsKey("receiptType"))
        {
            // Tests the declared type, not the value: every Java enum is Serializable, so an enum
            // ReceiptType takes this branch, and a stored value of another type fails the cast
            // with ClassCastException.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.arguments.put("receiptType", (ReceiptType) bundle.get("receiptType"));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else
        {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but mapped to null is rejected as well, so fromBundle never
        // returns an instance whose receiptType is null.
        if (__result.arguments.get("receiptType") == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getClear() {
        return (boolean) arguments.get("clear");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SyncRefsDialogArgs that = (SyncRefsDialogArgs) object;
        // Key presence is compared before the values, so an entry that is absent on one side is
        // not equal to one that is present on the other.
        if (arguments.containsKey("clear") != that.arguments.containsKey("clear")) {
            return false;
        }
        if (getClear() != that.getClear()) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: clear true and a null receiptType give 31*1+1 = 32, then 31*32+0 = 992.
        result = 31 * result + (getClear() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SyncRefsDialogArgs{"
                + "clear=" + getClear()
                + ", receiptType=" + getReceiptType()
                + "}";
    }

    public static final class Builder {
    }
}
