/*
 * Reads the receipt printing dialog's navigation arguments from a Bundle into a map: an optional
 * String orderId and a required, non-null ReceiptType. fromBundle is the only code shown that
 * fills the map. The getters, equality, hashing and text form all read that map.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class PrintReceiptDialogArgs implements NavArgs {
    /**
     * After fromBundle, this map always holds both keys; orderId may map to null, but receiptType
     * never does.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PrintReceiptDialogArgs fromBundle(@NonNull Bundle bundle) {
        PrintReceiptDialogArgs __result = new PrintReceiptDialogArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(PrintReceiptDialogArgs.class.getClassLoader());
        if (bundle.containsKey("orderId")) {
            String orderId = bundle.getString("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            // An absent orderId is stored as an explicit null, so containsKey("orderId") stays
            // true and equality compares the two values.
            __result.arguments.put("orderId", null);
        }

        if (bundle.containsKey("receiptType")) {
            // A receiptType that is neither Parcelable nor Serializable cannot be taken from a
            // Bundle; an enum counts as Serializable and passes this check.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key that is present but holds null is rejected just below, in the same way as a
            // missing key.
            ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @Nullable
    public final String getOrderId() {
        return (String)this.arguments.get("orderId");
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            PrintReceiptDialogArgs that = (PrintReceiptDialogArgs)object;
            // Null-safe comparison: two null orderIds are equal, but a null and a non-null orderId
            // are not.
            if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            } else if (this.getOrderId() != null) {
                if (!this.getOrderId().equals(that.getOrderId())) {
                    return false;
                }
            } else if (that.getOrderId() != null) {
                return false;
            }

            // receiptType is compared by presence first and then by equals, with the same null
            // handling as orderId.
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                } else if (that.getReceiptType() != null) {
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
        // A null orderId adds 0, so for a null orderId the result is 961 plus the receiptType
        // hash; an orderId of "A" (hash 65) gives 31·(31+65) = 2976 plus that hash.
        result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PrintReceiptDialogArgs{orderId=" + this.getOrderId() + ", receiptType=" + this.getReceiptType() + "}";
    }

    public static final class Builder {
    }
}
