/*
 * Holds the two required arguments of the purchase-order screen: a long id under the key
 * "purchase_order_id" and a String number under "purchaseOrderNumber". fromBundle checks and
 * copies both into the boxed arguments map, throwing when either key is absent. The getters,
 * equals, hashCode and toString read that map, and the id's map key is snake_case while its getter
 * and its toString label use purchaseOrderId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseOrderFragmentArgs implements NavArgs {
  @NonNull
  public static PurchaseOrderFragmentArgs fromBundle(@NonNull final Bundle bundle) {
    final PurchaseOrderFragmentArgs __result = new PurchaseOrderFragmentArgs();
    // The class loader is set before reading so the Bundle unparcels with this class's loader.
    bundle.setClassLoader(PurchaseOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("purchase_order_id")) {
      final long purchaseOrderId;
      purchaseOrderId = bundle.getLong("purchase_order_id");
      __result.arguments.put("purchase_order_id", purchaseOrderId);
    } else {
      // A missing key throws IllegalArgumentException, and since the id is checked first, a bundle
      // lacking both keys reports the id.
      throw new IllegalArgumentException("Required argument \"purchase_order_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("purchaseOrderNumber")) {
      final String purchaseOrderNumber;
      // Only the key's presence is required, so a key mapped to null passes and stores null, which
      // is why the getter is @Nullable.
      purchaseOrderNumber = bundle.getString("purchaseOrderNumber");
      __result.arguments.put("purchaseOrderNumber", purchaseOrderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"purchaseOrderNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public final long getPurchaseOrderId() {
    // The getter reads the snake_case key, and unboxing throws NullPointerException if the key is
    // absent.
    return (long) arguments.get("purchase_order_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getPurchaseOrderNumber() {
    return (String) arguments.get("purchaseOrderNumber");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PurchaseOrderFragmentArgs that = (PurchaseOrderFragmentArgs) object;
    // Key presence is compared before the value for each argument, so an instance that holds a key
    // differs from one that lacks it.
    if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
      return false;
    }
    if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
      return false;
    }
    if (arguments.containsKey("purchaseOrderNumber") != that.arguments.containsKey("purchaseOrderNumber")) {
      return false;
    }
    // The comparison is null-safe: two null numbers are equal, and a null number never equals a
    // non-null one.
    if (getPurchaseOrderNumber() != null ? !getPurchaseOrderNumber().equals(that.getPurchaseOrderNumber()) : that.getPurchaseOrderNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (int)(getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
    // With id 5 and a null number, the first step gives 31 * 1 + 5 = 36 and this step gives 31 *
    // 36 + 0 = 1116.
    result = 31 * result + (getPurchaseOrderNumber() != null ? getPurchaseOrderNumber().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PurchaseOrderFragmentArgs{"
        + "purchaseOrderId=" + getPurchaseOrderId()
        + ", purchaseOrderNumber=" + getPurchaseOrderNumber()
        + "}";
  }

  public static final class Builder {
  }
}
