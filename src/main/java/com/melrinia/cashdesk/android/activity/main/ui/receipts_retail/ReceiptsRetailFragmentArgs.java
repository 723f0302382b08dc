/*
 * Reads the receipt type navigation argument from a Bundle into a map and exposes it with
 * value-based equality. fromBundle falls back to ReceiptType.SALE when the key is absent, so
 * getReceiptType is non-null for any instance built there.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptsRetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static final class Builder {
        public Builder() {
            new HashMap<>();
        }
    }

    @NonNull
    public static ReceiptsRetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptsRetailFragmentArgs __result = new ReceiptsRetailFragmentArgs();
        String key = "receiptType";
        // Set before reading so the stored value can be unmarshalled with this class's loader.
        bundle.setClassLoader(ReceiptsRetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(key)) {
            // Throws UnsupportedOperationException unless ReceiptType implements Parcelable or
            // Serializable, before any value is read.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
            // A key present with a null value is rejected rather than replaced by the default.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \""+key+"\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            __result.arguments.put("receiptType", com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE);
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        // Returns null only for an instance whose map was never filled, such as one created with
        // new.
        return(ReceiptType)arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(@SuppressWarnings("NullableProblems") Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptsRetailFragmentArgs that = (ReceiptsRetailFragmentArgs) object;
        // Two instances differ if only one holds the key, even before their values are compared.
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
        // Starts from 1 and mixes in the type's hash; with no type the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReceiptsRetailFragmentArgs{"
                + "receiptType=" + getReceiptType()
                + "}";
    }
}
