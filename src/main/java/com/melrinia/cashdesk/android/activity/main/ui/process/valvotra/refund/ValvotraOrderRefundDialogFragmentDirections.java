/*
 * Navigation directions out of the refund dialog: one action goes to the fiscalization screen with
 * a receipt id and type, and one goes to the retail receipts screen with a receipt type. Each
 * action keeps its values in a raw HashMap, and getArguments turns that map into the Bundle that
 * Navigation hands to the destination, writing a default for a missing key where one is declared.
 * getActionId names the navigation action, and equals, hashCode and toString include it along with
 * every argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ValvotraOrderRefundDialogFragmentDirections {

    public static class ActionValvotraOrderRefundFragmentToFiscalizationFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * The only constructor sets id and receiptType. orderId, valvotraOrderId, isRetailProcess
         * and postponed stay out of the map unless other code puts them into the public arguments
         * field, and in that case getArguments writes their defaults.
         */
        public ActionValvotraOrderRefundFragmentToFiscalizationFragment(long id,
                @NonNull ReceiptType receiptType) {
            this.arguments.put("id", id);
            // A null receiptType throws IllegalArgumentException, so every constructed action
            // carries a non-null type unless the map is changed later.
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
            // id has no default: when the key is missing nothing is written, and the Bundle has no
            // id entry.
            if (arguments.containsKey("id")) {
                long id = (long) arguments.get("id");
                __result.putLong("id", id);
            }
            if (arguments.containsKey("orderId")) {
                String orderId = (String) arguments.get("orderId");
                __result.putString("orderId", orderId);
            } else {
                // Absent string keys are still written as explicit null values, so the Bundle
                // always contains orderId and valvotraOrderId.
                __result.putString("orderId", null);
            }
            if (arguments.containsKey("valvotraOrderId")) {
                String valvotraOrderId = (String) arguments.get("valvotraOrderId");
                __result.putString("valvotraOrderId", valvotraOrderId);
            } else {
                __result.putString("valvotraOrderId", null);
            }
            if (arguments.containsKey("isRetailProcess")) {
                boolean isRetailProcess = (boolean) arguments.get("isRetailProcess");
                __result.putBoolean("isRetailProcess", isRetailProcess);
            } else {
                // Absent boolean keys are written as false, so an action built only through the
                // constructor sends both isRetailProcess and postponed as false.
                __result.putBoolean("isRetailProcess", false);
            }
            if (arguments.containsKey("postponed")) {
                boolean postponed = (boolean) arguments.get("postponed");
                __result.putBoolean("postponed", postponed);
            } else {
                __result.putBoolean("postponed", false);
            }
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Picks the Bundle writer by the declared type. Parcelable wins, and a null value
                // also goes through putParcelable because casting null succeeds; otherwise a
                // Serializable type uses putSerializable. ReceiptType.SALE is passed to
                // putSerializable in the retail action, so ReceiptType is Serializable and one of
                // the first two branches always applies.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_valvotraOrderRefundFragment_to_fiscalizationFragment;
        }

        @SuppressWarnings("unchecked")
        public final long getId() {
            // Unboxes the stored Long; the constructor always stores id, so this throws
            // NullPointerException only if the key has been removed from the map.
            return (long) arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getValvotraOrderId() {
            return (String) arguments.get("valvotraOrderId");
        }

        @SuppressWarnings("unchecked")
        public final boolean isRetailProcess() {
            // Boolean.TRUE.equals treats a missing key as false instead of failing on unboxing,
            // which matches the false default that getArguments writes.
            return Boolean.TRUE.equals(arguments.get("isRetailProcess"));
        }

        @SuppressWarnings("unchecked")
        public final boolean isPostponed() {
            return Boolean.TRUE.equals(arguments.get("postponed"));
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
            ActionValvotraOrderRefundFragmentToFiscalizationFragment that = (ActionValvotraOrderRefundFragmentToFiscalizationFragment) object;
            // Presence of each key is compared before its value. An action with orderId mapped to
            // null is therefore not equal to one without the orderId key, even though both return
            // null from getOrderId.
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != that.getId()) {
                return false;
            }
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
                return false;
            }
            if (arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
                return false;
            }
            if (getValvotraOrderId() != null ? !getValvotraOrderId().equals(that.getValvotraOrderId()) : that.getValvotraOrderId() != null) {
                return false;
            }
            if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
                return false;
            }
            if (isRetailProcess() != that.isRetailProcess()) {
                return false;
            }
            if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
                return false;
            }
            if (isPostponed() != that.isPostponed()) {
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
            // XOR of the high and low halves of id: id 5 gives 5 ^ 0 = 5, while id 0x500000005
            // gives 5 ^ 5 = 0.
            result = 31 * result + (int) (getId() ^ (getId() >>> 32));
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
            result = 31 * result + (isRetailProcess() ? 1 : 0);
            result = 31 * result + (isPostponed() ? 1 : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionValvotraOrderRefundFragmentToFiscalizationFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", orderId=" + getOrderId()
                    + ", valvotraOrderId=" + getValvotraOrderId()
                    + ", isRetailProcess=" + isRetailProcess()
                    + ", postponed=" + isPostponed()
                    + ", receiptType=" + getReceiptType()
                    + "}";
        }
    }

    /**
     * Action to the retail receipts screen. The class declares no constructor and no setter, so
     * receiptType is in the map only if other code puts it into the public arguments field;
     * otherwise getArguments falls back to SALE.
     */
    public static class ActionValvotraOrderRefundFragmentToRetailReceiptsFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Same type-based choice of writer as in the fiscalization action. A key mapped to
                // null is written through putParcelable as a null entry and is not replaced by
                // SALE.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The SALE default applies only when the key is absent, not when it maps to null.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_valvotraOrderRefundFragment_to_retailReceiptsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads only the map, so with the key absent this returns null even though
            // getArguments would write SALE. equals, hashCode and toString see that null too.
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
            ActionValvotraOrderRefundFragmentToRetailReceiptsFragment that = (ActionValvotraOrderRefundFragmentToRetailReceiptsFragment) object;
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
            // With the key absent the type adds 0, so the hash comes out as 31 * 31 + actionId,
            // that is 961 plus the action id.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionValvotraOrderRefundFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
                    + "receiptType=" + getReceiptType()
                    + "}";
        }
    }
}
