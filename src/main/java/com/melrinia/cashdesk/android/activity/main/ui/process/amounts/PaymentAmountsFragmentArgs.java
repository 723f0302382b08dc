/*
 * Reads the navigation arguments of PaymentAmountsFragment from a Bundle into a key-value map and
 * exposes them through typed getters. fromBundle requires id and orderId and treats orderPaymentId
 * as optional. equals, hashCode and toString all read the values through those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class PaymentAmountsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentAmountsFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    PaymentAmountsFragmentArgs __result = new PaymentAmountsFragmentArgs();
    // Setting the class loader before any get lets the Bundle unparcel values whose classes belong
    // to this app.
    bundle.setClassLoader(PaymentAmountsFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    long id;
    id = bundle.getLong("id");
    // stores "id" and checks that "orderId" is present
    if (!LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "orderId")) {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    long orderId;
    orderId = bundle.getLong("orderId");
    __result.arguments.put("orderId", orderId);
    // orderPaymentId is optional: a missing key is stored as null, so after fromBundle the map
    // holds the key and getOrderPaymentId returns null.
    if (bundle.containsKey("orderPaymentId")) {
      @Nullable String orderPaymentId;
      orderPaymentId = bundle.getString("orderPaymentId");
      __result.arguments.put("orderPaymentId", orderPaymentId);
    } else {
      __result.arguments.put("orderPaymentId", null);
    }
    return __result;
  }

  public final long getId() {
    // Unboxes the stored Long, so a map without id makes this throw a NullPointerException.
    return ((long) arguments.get("id"));
  }

  public final long getOrderId() {
    return ((long) arguments.get("orderId"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderPaymentId() {
    return ((String) arguments.get("orderPaymentId"));
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentAmountsFragmentArgs that = (PaymentAmountsFragmentArgs) object;
    // Each key is compared for presence before its value, so an args object missing a key differs
    // from one that holds it.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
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
    // Folds each 64-bit long into an int by XOR of its halves. Example with id 5, orderId 7 and no
    // orderPaymentId: 31*1+5=36, then 36*31+7=1123, then 1123*31+0=34813.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PaymentAmountsFragmentArgs{"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", orderPaymentId=" + getOrderPaymentId()
        + "}";
  }

  public static final class Builder {
  }
}
