/*
 * Reads the receipt-item screen's navigation arguments from a Bundle into a map and exposes them
 * with types. fromBundle requires both orderItem and orderId and throws IllegalArgumentException
 * if either is missing. equals, hashCode and toString work on the map's contents, and the getters
 * read the map directly.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptItemFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptItemFragmentArgs __result = new ReceiptItemFragmentArgs();
    // The class loader is set before any value is read so that the stored OnlineOrderItem can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(ReceiptItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderItem")) {
      // Checks the declared class, not the value, and throws UnsupportedOperationException if it
      // is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(OnlineOrderItem.class) && !Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
        throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null stored under the key is accepted, which is why getOrderItem is nullable.
      OnlineOrderItem orderItem = (OnlineOrderItem) bundle.get("orderItem");
      __result.arguments.put("orderItem", orderItem);
    } else {
      throw new IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      long orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final OnlineOrderItem getOrderItem() {
    return (OnlineOrderItem) arguments.get("orderItem");
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    // Unboxing needs the key to be present; fromBundle always stores it or throws.
    return (long) arguments.get("orderId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptItemFragmentArgs that = (ReceiptItemFragmentArgs) object;
    if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
      return false;
    }
    if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int __result = 1;
    __result = 31 * __result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XORing its high and low halves, e.g. orderId (1L << 32)
    // | 5 gives 1 ^ 5 = 4.
    __result = 31 * __result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    return __result;
  }

  @Override
  public final String toString() {
    return "ReceiptItemFragmentArgs{"
        + "orderItem=" + getOrderItem()
        + ", orderId=" + getOrderId()
        + "}";
  }

  public static final class Builder {
  }
}
