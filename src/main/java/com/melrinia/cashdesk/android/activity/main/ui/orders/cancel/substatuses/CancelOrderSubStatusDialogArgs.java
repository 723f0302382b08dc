/*
 * Reads the cancel sub-status dialog's navigation arguments out of a Bundle and keeps them in a
 * raw HashMap keyed by argument name. fromBundle is the only code that fills the map: it requires
 * a long "orderId" and a non-null String "statuses" and throws IllegalArgumentException otherwise.
 * The typed getters cast map entries back, and equals, hashCode and toString are built from those
 * getters, so two instances read from bundles with the same values compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CancelOrderSubStatusDialogArgs implements NavArgs {
  /**
   * orderId is stored boxed as a Long and getOrderId unboxes it, so reading it needs the key to be
   * present in the map.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CancelOrderSubStatusDialogArgs fromBundle(@NonNull Bundle bundle) {
    CancelOrderSubStatusDialogArgs __result = new CancelOrderSubStatusDialogArgs();
    // Checks that the bundle holds "orderId".
    bundle.setClassLoader(CancelOrderSubStatusDialogArgs.class.getClassLoader());
    if (!bundle.containsKey("orderId")) {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    long orderId;
    // Bundle.getLong returns 0 for a key holding a value of another type, so a mistyped orderId is
    // read as 0 rather than rejected.
    orderId = bundle.getLong("orderId");
    // Stores "orderId" and checks that the bundle holds "statuses".
    if (!LoginUtils.putAndContainsKey(orderId, __result.arguments, "orderId", bundle, "statuses")) {
      throw new IllegalArgumentException("Required argument \"statuses\" is missing and does not have an android:defaultValue");
    }
    String statuses;
    statuses = bundle.getString("statuses");
    // getString yields null for an explicit null and also for a value of another type, and both
    // cases are rejected here.
    if (statuses == null) {
      throw new IllegalArgumentException("Argument \"statuses\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("statuses", statuses);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getStatuses() {
    return (String) arguments.get("statuses");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CancelOrderSubStatusDialogArgs that = (CancelOrderSubStatusDialogArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("statuses") != that.arguments.containsKey("statuses")) {
      return false;
    }
    if (getStatuses() != null ? !getStatuses().equals(that.getStatuses()) : that.getStatuses() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its halves; for example, orderId 5 with null
    // statuses gives 31*1+5 = 36, then 31*36+0 = 1116.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (getStatuses() != null ? getStatuses().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CancelOrderSubStatusDialogArgs{"
        + "orderId=" + getOrderId()
        + ", statuses=" + getStatuses()
        + "}";
  }

  public static final class Builder {
  }
}
