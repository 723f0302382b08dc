/*
 * Reads the refund dialog's navigation arguments out of a Bundle and keeps them in a map behind
 * typed getters. fromBundle requires both receiptId and a non-null receiptType and throws
 * IllegalArgumentException when either is absent or receiptType is null, so an instance built
 * there always holds both keys. equals, hashCode and toString all read through the getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ValvotraOrderRefundDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ValvotraOrderRefundDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ValvotraOrderRefundDialogFragmentArgs __result = new ValvotraOrderRefundDialogFragmentArgs();
        long receiptId;
        // Set before any read so that a receiptType stored as a Parcelable or Serializable is
        // rebuilt with this app's class loader.
        bundle.setClassLoader(ValvotraOrderRefundDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            receiptId = bundle.getLong("receiptId");
        } else {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        }
        // stores receiptId and reports whether receiptType is present in the bundle
        if (LoginUtils.putAndContainsKey(receiptId, __result.arguments, "receiptId", bundle, "receiptType")) {
            // The test depends only on the ReceiptType class, so for a given build the same branch
            // runs on every call.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
                if (receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("receiptType", receiptType);
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Long. On an instance made with the public no-argument constructor the key
     * is absent and the unboxing throws NullPointerException, which toString and hashCode also
     * hit.
     */
    public final long getReceiptId() {
        return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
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
        ValvotraOrderRefundDialogFragmentArgs that = (ValvotraOrderRefundDialogFragmentArgs) object;
        // Key presence is compared before values, so an instance missing receiptId never equals
        // one that has it.
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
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
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 0x100000001 gives 1 ^ 1 = 0,
        // the same as id 0.
        result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ValvotraOrderRefundDialogFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + ", receiptType=" + getReceiptType()
                + "}";
    }

    public static final class Builder {
    }
}
