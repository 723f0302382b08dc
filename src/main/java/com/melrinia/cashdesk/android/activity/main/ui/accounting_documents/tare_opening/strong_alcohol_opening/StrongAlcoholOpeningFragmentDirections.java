/*
 * Describes one navigation action to the barcode scan screen, carrying a receipt type. The value
 * sits in a raw map and is written into a Bundle only on request, and equality and hashing depend
 * on key presence, the value and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class StrongAlcoholOpeningFragmentDirections {
  public static class ActionStrongAcloholOpeningFragmentToScanBarcodeFragment implements NavDirections {
    /**
     * Starts empty with no constructor to fill it, so it holds a value only when one is put into
     * the public map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The class check is fixed for ReceiptType, and a null value always takes the Parcelable
        // branch; an enum or other Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing key still yields a bundle with SALE under "receiptType".
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_strongAcloholOpeningFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // Reads the map only, so it returns null when the key is absent, even though getArguments
      // supplies SALE.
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
      ActionStrongAcloholOpeningFragmentToScanBarcodeFragment that = (ActionStrongAcloholOpeningFragmentToScanBarcodeFragment) object;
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
      // Example: with no value the hash is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionStrongAcloholOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }
}
