/*
 * Turns a navigation argument Bundle into a typed holder with a required long id and a required
 * non-null ReceiptType, kept in the arguments map under the keys "id" and "receiptType".
 * fromBundle fills the map and throws IllegalArgumentException when either key is missing or
 * receiptType is null. The getters cast the map values back, and equals, hashCode and toString are
 * all built on those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class CashRetailPaymentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CashRetailPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CashRetailPaymentFragmentArgs __result = new CashRetailPaymentFragmentArgs();
        // checks that the bundle holds the id
        bundle.setClassLoader(CashRetailPaymentFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        long id;
        id = bundle.getLong("id");
        // stores the id and tells whether the bundle also holds the receipt type
        if (!LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "receiptType")) {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        ReceiptType receiptType;
        // Any enum type passes this check because every Java enum implements Serializable.
        if (!Parcelable.class.isAssignableFrom(ReceiptType.class) &&
                !Serializable.class.isAssignableFrom(ReceiptType.class)) {
            throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        receiptType = (ReceiptType)bundle.get("receiptType");
        // The key can be present with a null value, so presence alone does not satisfy the
        // non-null contract of getReceiptType.
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("receiptType", receiptType);
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CashRetailPaymentFragmentArgs that = (CashRetailPaymentFragmentArgs)object;
        // Key presence is compared first; both objects then need matching values for each key.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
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
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 4294967296 gives 4294967296 ^
        // 1 = 4294967297, which casts to int 1, so result becomes 31 * 1 + 1 = 32.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CashRetailPaymentFragmentArgs{"
                + "id=" + getId()
                + ", receiptType=" + getReceiptType()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
        // Unboxes the stored Long, so it relies on an "id" entry being present; an absent one
        // would throw NullPointerException.
        return (long)arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType)arguments.get("receiptType");
    }

    public static final class Builder {
    }

}
