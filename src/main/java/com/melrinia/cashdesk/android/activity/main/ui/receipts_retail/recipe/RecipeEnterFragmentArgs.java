/*
 * Holds the two required navigation arguments of the recipe-entry screen, a long receiptId and a
 * non-null ReceiptItem. fromBundle reads them into a map, and the typed getters read them back
 * from it. fromBundle throws IllegalArgumentException when either key is absent or the item is
 * null, so an instance it returns holds both entries. equals, hashCode and toString compare and
 * print those two values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import java.io.Serializable;
import java.util.HashMap;

public class RecipeEnterFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    @NonNull
    public static RecipeEnterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecipeEnterFragmentArgs __result = new RecipeEnterFragmentArgs();
        // Sets the class loader before reading so the ReceiptItem stored in the bundle can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(RecipeEnterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            long receiptId;
            receiptId = bundle.getLong("receiptId");
            __result.arguments.put("receiptId", receiptId);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("receiptItem")) {
            ReceiptItem receiptItem;
            // Only a Parcelable or Serializable type is read back with bundle.get; any other type
            // is refused with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ReceiptItem.class) 
                    || Serializable.class.isAssignableFrom(ReceiptItem.class)) {
                receiptItem = (ReceiptItem) bundle.get("receiptItem");
            } else {
                throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (receiptItem == null) {
                throw new IllegalArgumentException("Argument \"receiptItem\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptItem", receiptItem);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public final long getReceiptId() {
        // Unboxes the stored Long; on an instance not filled by fromBundle the key is absent and
        // unboxing null throws NullPointerException.
        return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unused")
    @NonNull
    public final ReceiptItem getReceiptItem() {
        return (ReceiptItem) arguments.get("receiptItem");
    }

    @Override
    @SuppressWarnings("unused")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RecipeEnterFragmentArgs that = (RecipeEnterFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking an entry never equals one
        // that has it.
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (arguments.containsKey("receiptItem") != that.arguments.containsKey("receiptItem")) {
            return false;
        }
        return getReceiptItem() == null ? that.getReceiptItem() == null : getReceiptItem().equals(that.getReceiptItem());
    }

    @Override
    @SuppressWarnings("unused")
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its high and low halves; e.g. id 1 with a null
        // item gives 31*(31*1+1)+0 = 992.
        result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public final String toString() {
        return "RecipeEnterFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + ", receiptItem=" + getReceiptItem()
                + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
    }
}
