/*
 * Builds the navigation request that moves from the add-client screen to the barcode scanner,
 * carrying a receipt type. getArguments turns the untyped arguments map into a Bundle. When the
 * map has no receiptType key it falls back to ReceiptType.SALE. getActionId names the navigation
 * action. equals, hashCode and toString read the same map entry and action id, so two requests
 * match only when they carry the same receipt type in the same way for the same action.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class AddLoyaltyClientFragmentDirections {
    /**
     * Holds its arguments in a raw map keyed by argument name; receiptType is the only key any
     * member reads.
     */
    public static class ActionAddLoyaltyClientFragmentToScanBarcodeFragment implements NavDirections {
        @SuppressWarnings("FieldCanBeLocal")
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // A present key wins even when it maps to null; the SALE fallback applies only when
            // the key is absent.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // A null value always takes this branch, whatever ReceiptType implements, because
                // Parcelable.class.cast(null) returns null; the bundle then stores an explicit
                // null rather than SALE.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Passing SALE to putSerializable compiles only because ReceiptType is a
                // Serializable type.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addLoyaltyClientFragment_to_scanBarcodeFragment;
        }

        /**
         * Reads the map directly and never applies the SALE fallback from getArguments, so with no
         * receiptType key it returns null.
         */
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
            ActionAddLoyaltyClientFragmentToScanBarcodeFragment that = (ActionAddLoyaltyClientFragmentToScanBarcodeFragment) object;
            // Key presence is compared before the values. A request whose map holds receiptType
            // mapped to null therefore differs from one with no key, although getReceiptType
            // returns null for both.
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // For a request with no receipt type and action id A, the result is 31 * (31 * 1 + 0)
            // + A = 961 + A. Key presence is not hashed, so the two null cases that equals tells
            // apart share a hash.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Prints the class name with the numeric action id in parentheses, then receiptType in
            // braces, shown as SALE, another constant, or null.
            return "ActionAddLoyaltyClientFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                    + "receiptType=" + getReceiptType()
                    + "}";
        }
    }
}
