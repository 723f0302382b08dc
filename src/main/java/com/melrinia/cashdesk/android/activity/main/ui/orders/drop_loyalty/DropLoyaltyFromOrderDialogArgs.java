/*
 * Reads the drop-loyalty dialog's single navigation argument, a long "orderId", from a Bundle into
 * a raw HashMap and throws IllegalArgumentException when the key is absent. getOrderId unboxes the
 * stored Long, and equals, hashCode and toString derive from it, so instances read from bundles
 * with the same id are equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DropLoyaltyFromOrderDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DropLoyaltyFromOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
    DropLoyaltyFromOrderDialogArgs __result = new DropLoyaltyFromOrderDialogArgs();
    // Checks that the bundle holds "orderId".
    bundle.setClassLoader(DropLoyaltyFromOrderDialogArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      long orderId;
      // getLong returns 0 when the key holds a value of another type, so a mistyped id is read as
      // 0 rather than rejected.
      orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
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
    DropLoyaltyFromOrderDialogArgs that = (DropLoyaltyFromOrderDialogArgs) object;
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
    int result = 1;
    // XORs the id's upper and lower 32 bits; for example, orderId 0x100000002 gives 2 ^ 1 = 3, so
    // the result is 31*1+3 = 34.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "DropLoyaltyFromOrderDialogArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }

  public static final class Builder {
  }
}
