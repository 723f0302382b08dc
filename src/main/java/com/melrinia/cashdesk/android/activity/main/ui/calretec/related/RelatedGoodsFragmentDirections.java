/*
 * Describes the single navigation action from the related-goods screen to the retail receipts
 * screen. The factory method returns an action whose argument map starts empty. getArguments turns
 * that map into a Bundle, and getActionId names the navigation resource to follow. equals and
 * hashCode combine the receipt type with the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RelatedGoodsFragmentDirections {
  @NonNull
  public static ActionRelatedGoodsFragmentToRetailReceiptsFragment actionRelatedGoodsFragmentToRetailReceiptsFragment() {
    return new ActionRelatedGoodsFragmentToRetailReceiptsFragment();
  }

    public static class ActionRelatedGoodsFragmentToRetailReceiptsFragment implements NavDirections {
        /**
         * Starts empty and nothing in this class adds to it, so getReceiptType returns null and
         * getArguments takes the default branch.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRelatedGoodsFragmentToRetailReceiptsFragment that = (ActionRelatedGoodsFragmentToRetailReceiptsFragment) object;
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
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is present only if something stored a receipt type; otherwise the default
            // below is written.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // A null value also goes through putParcelable, so a stored null is written as a
                // null Parcelable rather than skipped.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With the key absent, the bundle always gets ReceiptType.SALE, written with
                // putSerializable.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_relatedGoodsFragment_to_retailReceiptsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads the map, not the bundle, so with the key absent this returns null even though
            // getArguments writes SALE; equals and hashCode therefore see null, not SALE.
            return (ReceiptType) arguments.get("receiptType");
        }

        @Override
        public final String toString() {
            return "ActionRelatedGoodsFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
                + "receiptType=" + getReceiptType()
                + "}";
        }
    }
}
