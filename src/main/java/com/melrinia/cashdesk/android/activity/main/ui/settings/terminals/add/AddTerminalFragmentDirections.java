/*
 * Navigation directions out of the add-terminal screen, with one class per action. One action goes
 * to the retail receipts screen with a receiptType argument, the other to the device-scan screen
 * with a nullable fieldKey. Each keeps its arguments in argumentValues, builds a Bundle from them
 * in getArguments and reports a fixed action id. Equality and hashing compare the stored values
 * null-safely, plus the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class AddTerminalFragmentDirections {

    public static class ActionAddTerminalFragmentToRetailReceiptsFragment implements NavDirections {

        public final HashMap argumentValues = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public final @NonNull
        Bundle getArguments() {
            final Bundle result = new Bundle();
            // With no receiptType entry the else branch stores ReceiptType.SALE, so the target
            // screen receives SALE by default.
            if (this.argumentValues.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) this.argumentValues.get("receiptType");
                // Chooses how to store the value. A Parcelable type, or a null value, goes in with
                // putParcelable, since casting null is allowed. Otherwise a Serializable type goes
                // in with putSerializable, and any other type throws
                // UnsupportedOperationException. The checks run Class.isAssignableFrom on
                // ReceiptType itself, not on the value.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class)
                        || receiptType == null) {
                    result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Passing ReceiptType.SALE straight to putSerializable compiles only because
                // ReceiptType is Serializable, so the Serializable branch above can be reached.
                result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addTerminalFragment_to_retailReceiptsFragment;
        }

        @SuppressWarnings("unchecked")
        public final @NonNull
        ReceiptType getReceiptType() {
            return (ReceiptType) this.argumentValues.get("receiptType");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddTerminalFragmentToRetailReceiptsFragment that = (ActionAddTerminalFragmentToRetailReceiptsFragment) object;
            if (this.argumentValues.containsKey("receiptType") != that.argumentValues.containsKey("receiptType")) {
                return false;
            }
            // Null-safe comparison: two null types match, and a null never equals a set one.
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
            // A null type adds 0. An empty map therefore hashes to 31 × 1 + 0 = 31, then 31 × 31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionAddTerminalFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
                    + "receiptType=" + getReceiptType()
                    + "}";
        }
    }

    public static class ActionAddTerminalFragmentToAddDeviceScanFragment implements NavDirections {

        public final HashMap argumentValues = new HashMap();

        public ActionAddTerminalFragmentToAddDeviceScanFragment(@Nullable String fieldKey) {

            // The key is stored even when fieldKey is null. containsKey is therefore always true,
            // and getArguments always writes the entry, possibly as a null string.
            this.argumentValues.put("fieldKey", fieldKey);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final @NonNull
        Bundle getArguments() {
            final Bundle result = new Bundle();
            if (this.argumentValues.containsKey("fieldKey")) {
                result.putString("fieldKey", (String) this.argumentValues.get("fieldKey"));
            }
            return result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addTerminalFragment_to_addDeviceScanFragment;
        }

        @SuppressWarnings("unchecked")
        public final @Nullable
        String getFieldKey() {
            return (String) this.argumentValues.get("fieldKey");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddTerminalFragmentToAddDeviceScanFragment that = (ActionAddTerminalFragmentToAddDeviceScanFragment) object;
            if (this.argumentValues.containsKey("fieldKey") != that.argumentValues.containsKey("fieldKey")) {
                return false;
            }
            if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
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
            // For example, fieldKey "ab" contributes its String hashCode of 3105, giving 31 + 3105
            // = 3136 before 31 × 3136 + actionId.
            result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionAddTerminalFragmentToAddDeviceScanFragment(actionId=" + getActionId() + "){"
                    + "fieldKey=" + getFieldKey()
                    + "}";
        }
    }

}
