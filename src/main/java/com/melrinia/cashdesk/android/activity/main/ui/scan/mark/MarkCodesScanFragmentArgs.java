/*
 * Reads the arguments of the mark-code scan screen out of a Bundle into a map and exposes them
 * through typed getters. fromBundle requires orderId and a non-null orderAction and throws
 * IllegalArgumentException when either is absent. orderPaymentId is optional and stored as null
 * when missing, so every instance built by fromBundle holds all three keys. equals, hashCode and
 * toString read the values back through the getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.beans.OrderAction;

import java.io.Serializable;
import java.util.HashMap;

public class MarkCodesScanFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; its values are a boxed Long, an OrderAction, and a String or
   * null.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarkCodesScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarkCodesScanFragmentArgs result = new MarkCodesScanFragmentArgs();
    // The class loader is set so Parcelable values in the bundle can be resolved to this app's
    // classes.
    bundle.setClassLoader(MarkCodesScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      long orderId;
      orderId = bundle.getLong("orderId");
      result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderAction")) {
      // OrderAction's type is checked at run time; if it is neither Parcelable nor Serializable,
      // reading fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderAction.class) || Serializable.class.isAssignableFrom(OrderAction.class)) {
        OrderAction orderAction = (OrderAction) bundle.get("orderAction");
        if (orderAction == null) {
          throw new IllegalArgumentException("Argument \"orderAction\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("orderAction", orderAction);
      } else {
        throw new UnsupportedOperationException(OrderAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderAction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderPaymentId")) {
      String orderPaymentId;
      orderPaymentId = bundle.getString("orderPaymentId");
      result.arguments.put("orderPaymentId", orderPaymentId);
    } else {
      // Stores an explicit null so the key exists, and equals sees the same key set as when a null
      // was passed.
      result.arguments.put("orderPaymentId", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    // The unboxing cast throws NullPointerException if the map lacks orderId, as in an instance
    // made with the default constructor.
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final OrderAction getOrderAction() {
    return (OrderAction) arguments.get("orderAction");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderPaymentId() {
    return (String) arguments.get("orderPaymentId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarkCodesScanFragmentArgs that = (MarkCodesScanFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
      return false;
    }
    if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
      return false;
    }
    if (arguments.containsKey("orderPaymentId") != that.arguments.containsKey("orderPaymentId")) {
      return false;
    }
    if (getOrderPaymentId() != null ? !getOrderPaymentId().equals(that.getOrderPaymentId()) : that.getOrderPaymentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR of its high and low halves. For example, orderId 5
    // gives 5 ^ 0 = 5, so result becomes 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
    result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MarkCodesScanFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", orderAction=" + getOrderAction()
        + ", orderPaymentId=" + getOrderPaymentId()
        + "}";
  }

  public static final class Builder {
  }
}
