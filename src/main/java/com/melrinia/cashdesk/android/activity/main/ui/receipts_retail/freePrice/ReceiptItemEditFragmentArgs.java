/*
 * Reads the item edit screen's navigation arguments from a Bundle into a map keyed by argument
 * name. fromBundle requires receiptId and a non-null receiptType, and stores null for receiptItem
 * and modifiers when they are absent, so a successful call leaves all four keys in the map. The
 * getters cast map entries back to their types, and equals, hashCode and toString are built on
 * those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ReceiptItemEditFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names receiptId, receiptType, receiptItem and modifiers; fromBundle is
     * the only code shown that fills the map.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static ReceiptItemEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptItemEditFragmentArgs receiptItemEditFragmentArgs = new ReceiptItemEditFragmentArgs();
        // Sets the app's class loader on the bundle so that app classes stored in it, such as
        // ReceiptType and ReceiptItem values, can be restored when read.
        bundle.setClassLoader(ReceiptItemEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            // containsKey is tested first because getLong yields 0 for a missing key, which would
            // hide an absent required argument.
            receiptItemEditFragmentArgs.values.put("receiptId", Long.valueOf(bundle.getLong("receiptId")));
            if (bundle.containsKey("receiptType")) {
                // Any Parcelable or Serializable type passes this check, and enums are
                // Serializable; otherwise the UnsupportedOperationException further down is
                // thrown.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
                    // A key that is present but holds null is rejected by the
                    // IllegalArgumentException after this block.
                    if (receiptType != null) {
                        receiptItemEditFragmentArgs.values.put("receiptType", receiptType);
                        if (bundle.containsKey("receiptItem")) {
                            if (Parcelable.class.isAssignableFrom(ReceiptItem.class) || Serializable.class.isAssignableFrom(ReceiptItem.class)) {
                                // The stored value may be null; a value of another type fails the
                                // cast with ClassCastException.
                                receiptItemEditFragmentArgs.values.put("receiptItem", (ReceiptItem) bundle.get("receiptItem"));
                            } else {
                                throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                        } else {
                            receiptItemEditFragmentArgs.values.put("receiptItem", null);
                        }
                        if (bundle.containsKey("modifiers")) {
                            // getParcelableArray returns a Parcelable[] rather than a
                            // ReceiptItem[], so the elements are copied into a new array. For
                            // example, three parcelables give a ReceiptItem[3]. Any element that
                            // is not a ReceiptItem makes System.arraycopy throw
                            // ArrayStoreException, and a null array stays null.
                            Parcelable[] parcelableArray = bundle.getParcelableArray("modifiers");
                            ReceiptItem[] receiptItemArr = null;
                            if (parcelableArray != null) {
                                receiptItemArr = new ReceiptItem[parcelableArray.length];
                                System.arraycopy(parcelableArray, 0, receiptItemArr, 0, parcelableArray.length);
                            }
                            receiptItemEditFragmentArgs.values.put("modifiers", receiptItemArr);
                        } else {
                            receiptItemEditFragmentArgs.values.put("modifiers", null);
                        }
                        return receiptItemEditFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Arguments are checked in order, receiptId first. A bundle holding only receiptType
            // therefore fails with the receiptId message below.
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
    }

    public static final class Builder {
    }

    public final long getReceiptId() {
        // Unboxes the stored Long; after fromBundle the key is always present and holds a non-null
        // value.
        return ((Long) this.values.get("receiptId")).longValue();
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) this.values.get("receiptType");
    }

    @Nullable
    public final ReceiptItem getReceiptItem() {
        return (ReceiptItem) this.values.get("receiptItem");
    }

    @Nullable
    public final ReceiptItem[] getModifiers() {
        return (ReceiptItem[]) this.values.get("modifiers");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptItemEditFragmentArgs that = (ReceiptItemEditFragmentArgs) object;
        // Key presence is compared before each value, so a missing key and a key holding null
        // count as different.
        if (this.values.containsKey("receiptId") != that.values.containsKey("receiptId") || getReceiptId() != that.getReceiptId() || this.values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() == null ? that.getReceiptType() != null : !getReceiptType().equals(that.getReceiptType())) {
            return false;
        }
        if (this.values.containsKey("receiptItem") != that.values.containsKey("receiptItem")) {
            return false;
        }
        if (getReceiptItem() == null ? that.getReceiptItem() != null : !getReceiptItem().equals(that.getReceiptItem())) {
            return false;
        }
        if (this.values.containsKey("modifiers") != that.values.containsKey("modifiers")) {
            return false;
        }
        return getModifiers() == null ? that.getModifiers() == null : getModifiers().equals(that.getModifiers());
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit receiptId into an int with (id ^ id >>> 32), then chains each field
        // with multiplier 31, using 0 for null. For example, id 4294967297 (2^32 + 1) folds to
        // 0x100000000, which casts to int 0.
        return ((((((int) (getReceiptId() ^ (getReceiptId() >>> 32))) + 31) * 31 + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31 + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0)) * 31) + Arrays.hashCode(getModifiers());
    }

    @Override
    public final String toString() {
        return "ReceiptItemEditFragmentArgs{receiptId=" + getReceiptId() + ", receiptType=" + getReceiptType() + ", receiptItem=" + getReceiptItem() + ", modifiers=" + getModifiers() + "}";
    }
}
