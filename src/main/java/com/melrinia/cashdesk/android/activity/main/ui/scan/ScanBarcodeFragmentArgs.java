/*
 * Reads the scan screen's navigation arguments from a Bundle into a map that holds one receipt
 * type, which defaults to a sale when none is passed. It also provides value-based equality, a
 * hash and a text form of that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ScanBarcodeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ScanBarcodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScanBarcodeFragmentArgs __result = new ScanBarcodeFragmentArgs();
        // Set before reading so that the Bundle can rebuild the stored receipt type with this
        // app's classes.
        bundle.setClassLoader(ScanBarcodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptType")) {
            // If ReceiptType were neither Parcelable nor Serializable, the else branch would throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
                // A null stored under the key is rejected with IllegalArgumentException rather
                // than replaced by the default.
                if (receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("receiptType", receiptType);
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Example: an empty Bundle gives getReceiptType() == ReceiptType.SALE.
            __result.arguments.put("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ScanBarcodeFragmentArgs that = (ScanBarcodeFragmentArgs) object;
        // Key presence is compared first and then the values; a null is equal only to another
        // null.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType"))
            return false;
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: with a null type the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the
        // type's own hash.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ScanBarcodeFragmentArgs{"
                + "receiptType=" + getReceiptType()
                + "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }
    }
}
