/*
 * Builds the navigation action from the scan screen to the order info screen. The action carries
 * an order id, a receipt id and a receipt type. The constructor rejects null for both object
 * arguments and stores all three in a map. getArguments copies that map into a Bundle for the
 * navigator, and getActionId names the destination through a resource id. equals and hashCode
 * cover the three arguments and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ValvotraScanFragmentDirections {

  @SuppressWarnings("unused")
  public static class ActionValvotraScanFragmentToValvotraOrderInfoFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionValvotraScanFragmentToValvotraOrderInfoFragment(@NonNull String orderId,
        long receiptId, @NonNull ReceiptType receiptType) {
      // A null receiptType throws after orderId is already stored, but the half-filled object is
      // never returned.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      this.arguments.put("receiptId", receiptId);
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
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("receiptId")) {
        // The value is stored boxed, so reading it back unboxes to the primitive for putLong.
        long receiptId = (long) arguments.get("receiptId");
        __result.putLong("receiptId", receiptId);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Parcelable is tried first, and a null value also takes this branch because casting null
        // always succeeds. A non-Parcelable type falls back to Serializable, and a type that is
        // neither throws.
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
      // The id comes from the navigation graph resources, and the navigator uses it to pick this
      // transition.
      return R.id.action_valvotraScanFragment_to_valvotraOrderInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public final long getReceiptId() {
      return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("CheckResult")
    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      // The action id is mixed in last, so actions that carry the same arguments but have
      // different ids hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionValvotraScanFragmentToValvotraOrderInfoFragment that = (ActionValvotraScanFragmentToValvotraOrderInfoFragment) object;
      // As in the Args class, key presence is checked before value equality for each argument.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != that.getReceiptId()) {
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

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
      // The action id is printed in the parentheses and the arguments in the braces.
      return "ActionValvotraScanFragmentToValvotraOrderInfoFragment("
          + "actionId=" + getActionId()
          + "){"
          + "orderId=" + getOrderId()
          + ", receiptId=" + getReceiptId()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }
}
