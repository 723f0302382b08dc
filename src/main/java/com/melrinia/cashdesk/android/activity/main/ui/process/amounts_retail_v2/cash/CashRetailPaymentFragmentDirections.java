/*
 * Builds the two navigation actions that leave the cash retail payment screen, one toward the
 * print receipt dialog and one toward the fiscalize receipt dialog. Each action keeps its values
 * in a raw HashMap, requires a non-null ReceiptType in its constructor, and turns the map into a
 * Bundle in getArguments, which the navigation library passes to the destination. The action id
 * comes from the R.id resource for each transition, and equals and hashCode cover both the
 * arguments and that id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class CashRetailPaymentFragmentDirections {
    /**
     * Action toward the print receipt dialog; besides receiptType it reports an orderId, which is
     * null unless the map holds that key.
     */
    public static class ActionCashRetailPaymentFragmentToPrintReceiptDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionCashRetailPaymentFragmentToPrintReceiptDialog(
                ReceiptType receiptType) {
            // Rejecting null here keeps the @NonNull contract of getReceiptType for the whole life
            // of the object.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The orderId key is always written to the Bundle, holding null when the map has no
            // entry, so the destination always finds the key.
            if (arguments.containsKey("orderId")) {
                String orderId = (String) arguments.get("orderId");
                __result.putString("orderId", orderId);
            } else {
                __result.putString("orderId", null);
            }
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Parcelable is preferred; a null value also goes through putParcelable, since
                // Parcelable.class.cast accepts null. An enum ReceiptType that is not Parcelable
                // falls to the Serializable branch.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    // Reached only if ReceiptType is neither Parcelable nor Serializable, a fact
                    // fixed by the class itself, so it would fail on every call rather than for
                    // particular values.
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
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
            ActionCashRetailPaymentFragmentToPrintReceiptDialog that = (ActionCashRetailPaymentFragmentToPrintReceiptDialog)object;
            // Each key is compared first by presence and then by value, and the action id is
            // compared last.
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
                return false;
            }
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
            // Worked example with no orderId: this step gives 31 * 1 + 0 = 31, the next gives 31 *
            // 31 + h = 961 + h for a receiptType hash h, and the action id is then folded in the
            // same way.
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionCashRetailPaymentFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
                    + "orderId=" + getOrderId()
                    + ", receiptType=" + getReceiptType()
                    + "}";
        }

        @Override
        public final int getActionId() {
            // Resource id of the navigation graph action; it also takes part in equals, hashCode
            // and toString.
            return R.id.action_cashRetailPaymentFragment_to_PrintReceiptDialog;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getOrderId() {
            // Returns null both when the key is absent and when it holds null.
            return (String) arguments.get("orderId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }
    }

    /**
     * Action toward the fiscalize receipt dialog; unlike the print action it carries only
     * receiptType, so its Bundle has a single entry.
     */
    public static class ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog(
                ReceiptType receiptType) {
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Same Parcelable-then-Serializable choice as the print action; the constructor
            // refuses null, so a value stored through it arrives here non-null.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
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
            ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog that = (ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog)object;
            // Only receiptType and the action id decide equality here.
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
            // With receiptType hash h the result is 31 * (31 + h) + actionId.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog(actionId=" + getActionId() + "){"
                    + "receiptType=" + getReceiptType()
                    + "}";
        }

        @Override
        public final int getActionId() {
            return R.id.action_cashRetailPaymentFragment_to_FiscalizeReceiptDialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }
    }
}
