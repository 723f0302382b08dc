/*
 * Builds the navigation action from the alcohol-mark screen to the barcode-scanning screen. The
 * static factory returns an action object: getArguments turns the action's map into a Bundle, and
 * getActionId names the navigation resource. The map starts empty and the class declares no
 * setter. So getArguments writes ReceiptType.SALE unless a caller puts a "receiptType" entry into
 * the public map, and getReceiptType returns null until that happens.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class AlcoholMarkFragmentDirections {
  @NonNull
  public static ActionAlcoholMarkFragmentToScanBarcodeFragment actionAlcoholMarkFragmentToScanBarcodeFragment() {
    return new ActionAlcoholMarkFragmentToScanBarcodeFragment();
  }

  public static class ActionAlcoholMarkFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The Bundle encoding is chosen by ReceiptType's class. Parcelable comes first,
        // Serializable second, and any other type throws. A null value also goes through
        // putParcelable, which stores null under the key.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else
        if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no entry, SALE is written with putSerializable. This compiles only because
        // ReceiptType is Serializable.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_alcoholMarkFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionAlcoholMarkFragmentToScanBarcodeFragment that = (ActionAlcoholMarkFragmentToScanBarcodeFragment) object;
      // Two actions are equal only when they agree on receiptType key presence, on its value and
      // on the action id.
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
      // Without a receiptType the result is 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionAlcoholMarkFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }
}
