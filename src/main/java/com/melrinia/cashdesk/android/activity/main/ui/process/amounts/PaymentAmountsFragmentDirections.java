/*
 * Describes the navigation action from PaymentAmountsFragment to the print-receipt dialog as a
 * NavDirections object. The constructor stores the required receiptType in an argument map.
 * getArguments turns that map into the Bundle passed along with the navigation, and getActionId
 * names the action. equals and hashCode cover both arguments and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentAmountsFragmentDirections {

  public static class ActionPaymentAmountsFragmentToPrintReceiptDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionPaymentAmountsFragmentToPrintReceiptDialog(@NonNull ReceiptType receiptType) {
      // receiptType is required, so null is rejected here instead of surfacing later when the
      // Bundle is built.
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
      // orderId is optional: when no value has been put, the Bundle still receives the key with a
      // null string.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      } else {
        __result.putString("orderId", null);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Picks the Bundle storage by ReceiptType's class. It uses Parcelable when the class
        // implements Parcelable or the value is null, otherwise Serializable. If neither applies
        // it throws, because a Bundle cannot hold the value.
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
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPaymentAmountsFragmentToPrintReceiptDialog that = (ActionPaymentAmountsFragmentToPrintReceiptDialog) object;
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
      // Two actions are equal only when both arguments and the action id agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      // Example with no orderId and a receiptType hashing to h: 31*1+0=31, then 31*31+h=961+h,
      // then (961+h)*31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionPaymentAmountsFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", receiptType=" + getReceiptType()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public final int getActionId() {
      // Resource id of this action in the navigation graph; it is the same for every instance of
      // this class.
      return R.id.action_paymentAmountsFragment_to_PrintReceiptDialog;
    }
  }
}
