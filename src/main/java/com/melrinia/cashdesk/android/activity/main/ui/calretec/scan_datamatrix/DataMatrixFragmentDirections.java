/*
 * Builds the navigation action from the data-matrix screen to the barcode scanning screen. The
 * static factory returns an action whose values map supplies the receiptType argument.
 * getArguments turns that map into a Bundle, and getActionId gives the resource id of the
 * navigation action to follow. equals and hashCode combine receiptType with that action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class DataMatrixFragmentDirections {
  @NonNull
  public static ActionDataMatrixFragmentToScanBarcodeFragment actionDataMatrixFragmentToScanBarcodeFragment() {
    return new ActionDataMatrixFragmentToScanBarcodeFragment();
  }

    public static class ActionDataMatrixFragmentToScanBarcodeFragment implements NavDirections {
        /**
         * Starts empty. If no receiptType entry is added here, getArguments writes SALE instead.
         */
        public final HashMap values = new HashMap<>();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDataMatrixFragmentToScanBarcodeFragment that = (ActionDataMatrixFragmentToScanBarcodeFragment) object;
            if (this.values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            // The action id is part of equality, so two actions with the same receiptType but
            // different ids differ.
            return (getReceiptType() != null ? getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() == null) && getActionId() == that.getActionId();
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_dataMatrixFragment_to_scanBarcodeFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) this.values.get("receiptType");
                // Picks the Bundle storage by type, trying Parcelable first. A null value also
                // takes this path, since putParcelable accepts null. Otherwise Serializable is
                // used, and if ReceiptType is neither, UnsupportedOperationException is thrown.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no stored entry, SALE is written as a Serializable default.
                bundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            return bundle;
        }

        @NonNull
        public final ReceiptType getReceiptType() {
            // Returns null when the map has no receiptType entry. The SALE default is applied in
            // getArguments, not here.
            return (ReceiptType) this.values.get("receiptType");
        }

        @Override
        public final int hashCode() {
            // Example: with no receiptType, (0+31)*31 = 961, and the action id is added to that.
            return (((getReceiptType() != null ? getReceiptType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionDataMatrixFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
        }
    }
}
