/*
 * Typed navigation arguments for the mixed retail payment screen, read from a Bundle and kept in a
 * map keyed by argument name. fromBundle requires a long id and a non-null ReceiptType and throws
 * before returning if either is missing. equals, hashCode and toString work over the same two
 * entries through the getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class MixedRetailPaymentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; the getters cast and unbox on every read.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static MixedRetailPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MixedRetailPaymentFragmentArgs __result = new MixedRetailPaymentFragmentArgs();
        // The bundle's class loader is set before any read, so the ReceiptType value can be
        // resolved from this app's classes when the bundle unparcels.
        bundle.setClassLoader(MixedRetailPaymentFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("id")) {
            long id = bundle.getLong("id");
            // Stores "id" and reports whether "receiptType" is present
            if(!LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "receiptType")) {
                throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
            }

            // If ReceiptType implements neither Parcelable nor Serializable, fromBundle throws
            // UnsupportedOperationException instead of returning arguments.
            if(Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
                // A key that is present with a null value is rejected just like a missing key.
                if(receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }

                __result.arguments.put("receiptType", receiptType);
                return __result;
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
    }

    public final long getId() {
        // Expects a Long under id; the cast and unboxing fail on a map that holds none.
        return ((Long)this.arguments.get("id")).longValue();
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && this.getClass() == object.getClass()) {
            MixedRetailPaymentFragmentArgs that = (MixedRetailPaymentFragmentArgs)object;
            if(this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            } else if(this.getId() != that.getId()) {
                return false;
            } else if(this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                if(this.getReceiptType() != null) {
                    if(!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                } else if(that.getReceiptType() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // x ^ (x >>> 32) folds the high half of the long into the low half: for id 4294967297
        // (2^32 + 1), 4294967297 ^ 1 is 2^32, which casts to int 0.
        result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
        // Example with id 5: the first step gives 31 * 1 + 5 = 36, so the result is 31 * 36 + the
        // receiptType hash, or 1116 + that hash.
        result = 31 * result + (this.getReceiptType() != null?this.getReceiptType().hashCode():0);
        return result;
    }

    @Override
    public final String toString() {
        return "MixedRetailPaymentFragmentArgs{id=" + this.getId() + ", receiptType=" + this.getReceiptType() + "}";
    }

    public static final class Builder {
    }
}
