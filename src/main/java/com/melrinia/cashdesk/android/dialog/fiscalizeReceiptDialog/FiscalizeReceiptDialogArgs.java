/*
 * Holds the navigation arguments of the fiscalize receipt dialog: one required, non-null
 * ReceiptType stored under the key "receiptType". fromBundle checks that value, then copies it
 * from a Bundle into the arguments map. getReceiptType, hashCode and toString read it back through
 * that map.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class FiscalizeReceiptDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FiscalizeReceiptDialogArgs fromBundle(@NonNull Bundle bundle) {
        FiscalizeReceiptDialogArgs __result = new FiscalizeReceiptDialogArgs();
        // The class loader is set before any value is read, so that a Parcelable or Serializable
        // ReceiptType can be restored with this class's loader.
        bundle.setClassLoader(FiscalizeReceiptDialogArgs.class.getClassLoader());
        if (bundle.containsKey("receiptType")) {
            // A ReceiptType that is neither Parcelable nor Serializable cannot be stored in a
            // Bundle, so this throws UnsupportedOperationException. Enums are Serializable and
            // pass.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
            // A key that is present but holds null is rejected just like a missing key. A
            // successful return therefore always holds a non-null ReceiptType.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the single argument with factor 31, and a null type adds 0. A
        // type whose hash is 5 gives 31*1+5 = 36.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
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

        FiscalizeReceiptDialogArgs that = (FiscalizeReceiptDialogArgs) object;
        // Two instances are unequal when only one of them holds the key, even if both getters
        // would return null.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "FiscalizeReceiptDialogArgs{"
                + "receiptType=" + getReceiptType()
                + "}";
    }

    public static final class Builder {
    }
}
