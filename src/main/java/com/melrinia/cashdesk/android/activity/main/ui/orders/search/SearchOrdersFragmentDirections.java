/*
 * Builds the navigation actions leading out of the search-orders screen: one to the online order
 * screen and one to the barcode scanning screen. Each action class keeps its arguments in a raw
 * HashMap keyed by argument name and turns them into a Bundle in getArguments. Each one reports
 * its navigation resource id from getActionId. The static methods at the bottom create the
 * actions. equals and hashCode cover argument presence, argument values and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class SearchOrdersFragmentDirections {
    public static class ActionSearchOrdersFragmentToOnlineOrderFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. The constructor fills id, externalId and
         * status, and nothing in this class adds onlineOrderWithoutChanges.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionSearchOrdersFragmentToOnlineOrderFragment(long id, @NonNull String externalId, @NonNull String status) {
            // id is boxed into a Long. getId unboxes it, and getArguments writes it back with
            // putLong.
            this.arguments.put("id", Long.valueOf(id));
            // Null is rejected before storing, so after a successful construction externalId and
            // status are present and non-null in the map.
            if (externalId == null)
                throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
            this.arguments.put("externalId", externalId);
            if (status == null)
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            this.arguments.put("status", status);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each present entry is copied into the bundle under its own key with the matching
            // typed put.
            if (this.arguments.containsKey("id"))
                bundle.putLong("id", ((Long)this.arguments.get("id")).longValue());
            if (this.arguments.containsKey("externalId"))
                bundle.putString("externalId", (String)this.arguments.get("externalId"));
            if (this.arguments.containsKey("status"))
                bundle.putString("status", (String)this.arguments.get("status"));
            // onlineOrderWithoutChanges is always written, as null when the map lacks it, so the
            // receiving side finds the key either way.
            if (this.arguments.containsKey("onlineOrderWithoutChanges")) {
                bundle.putString("onlineOrderWithoutChanges", (String)this.arguments.get("onlineOrderWithoutChanges"));
            } else {
                bundle.putString("onlineOrderWithoutChanges", null);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.action_searchOrdersFragment_to_onlineOrderFragment;
        }

        public final long getId() {
            // Unboxes the stored Long. The constructor always stores id, so the unboxing does not
            // meet a null.
            return ((Long)this.arguments.get("id")).longValue();
        }

        @NonNull
        public final String getExternalId() {
            return (String)this.arguments.get("externalId");
        }

        @NonNull
        public final String getStatus() {
            return (String)this.arguments.get("status");
        }

        @Nullable
        public final String getOnlineOrderWithoutChanges() {
            // Returns null whenever the map has no such entry.
            return (String)this.arguments.get("onlineOrderWithoutChanges");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass())
                return false;
            ActionSearchOrdersFragmentToOnlineOrderFragment that = (ActionSearchOrdersFragmentToOnlineOrderFragment)object;
            // For each argument, presence in both maps must match before the values are compared.
            // Values are compared with a null-aware equals.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id"))
                return false;
            if (getId() != that.getId())
                return false;
            if (this.arguments.containsKey("externalId") != that.arguments.containsKey("externalId"))
                return false;
            if ((getExternalId() != null) ? !getExternalId().equals(that.getExternalId()) : (that.getExternalId() != null))
                return false;
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status"))
                return false;
            if ((getStatus() != null) ? !getStatus().equals(that.getStatus()) : (that.getStatus() != null))
                return false;
            if (this.arguments.containsKey("onlineOrderWithoutChanges") != that.arguments.containsKey("onlineOrderWithoutChanges"))
                return false;
            if ((getOnlineOrderWithoutChanges() != null) ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : (that.getOnlineOrderWithoutChanges() != null))
                return false;
            // The action id is compared last. Within one class it is always the same resource id.
            if (getActionId() != that.getActionId())
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Folds the 64-bit id into 32 bits as id XOR (id >>> 32), because the shift binds
            // tighter than the XOR. For example, id = 4294967301 (2^32 + 5) gives 4294967301 ^ 1 =
            // 4294967300, whose low 32 bits are 4.
            result = 31 * result + (int)(getId() ^ getId() >>> 32L);
            // Null fields contribute 0. Each step multiplies the running result by 31 before
            // adding, so swapping two field values changes the hash.
            result = 31 * result + ((getExternalId() != null) ? getExternalId().hashCode() : 0);
            result = 31 * result + ((getStatus() != null) ? getStatus().hashCode() : 0);
            result = 31 * result + ((getOnlineOrderWithoutChanges() != null) ? getOnlineOrderWithoutChanges().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSearchOrdersFragmentToOnlineOrderFragment(actionId=" + getActionId() + "){id=" + getId() + ", externalId=" + getExternalId() + ", status=" + getStatus() + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges() + "}";
        }
    }

    public static class ActionSearchOrdersFragmentToScanBarcodeFragment implements NavDirections {
        /**
         * No constructor or setter in this class puts receiptType here, so getArguments takes its
         * default branch unless other code writes to this public map.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
                // A stored value goes in as a Parcelable when ReceiptType implements Parcelable or
                // the value is null, otherwise as a Serializable. A type that is neither makes
                // this throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no stored entry, the bundle gets ReceiptType.SALE, written as a
                // Serializable.
                bundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.action_searchOrdersFragment_to_scanBarcodeFragment;
        }

        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads the map directly and does not apply the SALE default that getArguments uses.
            return (ReceiptType)this.arguments.get("receiptType");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass())
                return false;
            ActionSearchOrdersFragmentToScanBarcodeFragment that = (ActionSearchOrdersFragmentToScanBarcodeFragment)object;
            // Two freshly created instances compare equal: both maps lack receiptType, both
            // getters return null, and the action ids match.
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType"))
                return false;
            if ((getReceiptType() != null) ? !getReceiptType().equals(that.getReceiptType()) : (that.getReceiptType() != null))
                return false;
            if (getActionId() != that.getActionId())
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // A null receipt type contributes 0, so a fresh instance hashes to 31 * 31 + the
            // action id.
            result = 31 * result + ((getReceiptType() != null) ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSearchOrdersFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
        }
    }

    /**
     * Private, so the class is used only through its static methods and nested action types.
     */
    private SearchOrdersFragmentDirections() {
    }

    @NonNull
    public static ActionSearchOrdersFragmentToOnlineOrderFragment actionSearchOrdersFragmentToOnlineOrderFragment(long id, String externalId, String status) {
        return new ActionSearchOrdersFragmentToOnlineOrderFragment(id, externalId, status);
    }

    @NonNull
    public static ActionSearchOrdersFragmentToScanBarcodeFragment actionSearchOrdersFragmentToScanBarcodeFragment() {
        return new ActionSearchOrdersFragmentToScanBarcodeFragment();
    }
}
