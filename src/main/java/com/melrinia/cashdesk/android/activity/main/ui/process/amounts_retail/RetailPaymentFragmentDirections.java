/*
 * Builds NavDirections for the two navigation actions out of RetailPaymentFragment: one to the
 * fiscalize-receipt dialog and one to the print-receipt dialog. Each action class keeps its
 * arguments in a raw HashMap filled by its constructor, which rejects a null ReceiptType.
 * getArguments turns that map into the Bundle that travels with the id from getActionId. Equality
 * and hashing cover both the arguments and the action id, so two directions with the same receipt
 * type but different actions are unequal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RetailPaymentFragmentDirections {
  public static class ActionRetailPaymentFragmentToFiscalizeReceiptDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRetailPaymentFragmentToFiscalizeReceiptDialog(@NonNull ReceiptType receiptType) {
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
      // The constructor always stores this key, so the bundle always receives receiptType.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The branch is chosen by ReceiptType's declared interfaces, not by the value. A
        // Parcelable type goes through putParcelable; otherwise a Serializable type, such as an
        // enum, goes through putSerializable. A null value takes the Parcelable branch, because
        // cast(null) succeeds.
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
      // The navigation library looks this action id up in the navigation graph to find the
      // destination.
      return R.id.action_retailPaymentFragment_to_FiscalizeReceiptDialog;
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
      ActionRetailPaymentFragmentToFiscalizeReceiptDialog that = (ActionRetailPaymentFragmentToFiscalizeReceiptDialog) object;
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      // Compares receipt types null-safely, delegating to ReceiptType.equals.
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
      // With receipt type hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRetailPaymentFragmentToFiscalizeReceiptDialog(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Follows the same pattern as the fiscalize action and adds an optional orderId string read from
   * the same map.
   */
  public static class ActionRetailPaymentFragmentToPrintReceiptDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRetailPaymentFragmentToPrintReceiptDialog(@NonNull ReceiptType receiptType) {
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
      // No member of this class puts orderId into the map, so the else branch writes an explicit
      // null; the orderId key is present in the bundle either way.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      } else {
        __result.putString("orderId", null);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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
      return R.id.action_retailPaymentFragment_to_PrintReceiptDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderId() {
      // Returns null when orderId is absent from the map.
      return (String) arguments.get("orderId");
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
      ActionRetailPaymentFragmentToPrintReceiptDialog that = (ActionRetailPaymentFragmentToPrintReceiptDialog) object;
      // Compares orderId presence and value first, then the receipt type, then the action id; two
      // instances built with equal receipt types match.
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
      // With orderId null and receipt type hash h, result is 31 after this step, then 961 + h,
      // then 31 * (961 + h) plus the action id.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRetailPaymentFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }
}
