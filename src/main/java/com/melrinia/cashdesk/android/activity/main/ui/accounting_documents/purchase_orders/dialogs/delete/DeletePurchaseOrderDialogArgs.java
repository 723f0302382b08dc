/*
 * Holds the one required argument of the delete-purchase-order dialog, a long order id stored
 * under the key "purchaseOrderId". fromBundle reads it from a Bundle into the boxed arguments map
 * and fails if the key is absent. The getter, equals, hashCode and toString all read that map, so
 * they depend on the key having been put.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeletePurchaseOrderDialogArgs implements NavArgs {
  @NonNull
  public static DeletePurchaseOrderDialogArgs fromBundle(@NonNull final Bundle bundle) {
    final DeletePurchaseOrderDialogArgs __result = new DeletePurchaseOrderDialogArgs();
    // The loader is set before any read, so the Bundle unparcels its contents with this class's
    // loader.
    bundle.setClassLoader(DeletePurchaseOrderDialogArgs.class.getClassLoader());
    if (bundle.containsKey("purchaseOrderId")) {
      final long purchaseOrderId;
      purchaseOrderId = bundle.getLong("purchaseOrderId");
      __result.arguments.put("purchaseOrderId", purchaseOrderId);
    } else {
      // The argument has no default, so a missing key fails fast here instead of quietly reading
      // 0.
      throw new IllegalArgumentException("Required argument \"purchaseOrderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public final long getPurchaseOrderId() {
    // An absent key gives null, and unboxing that null throws NullPointerException.
    return (long) arguments.get("purchaseOrderId");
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
    DeletePurchaseOrderDialogArgs that = (DeletePurchaseOrderDialogArgs) object;
    if (arguments.containsKey("purchaseOrderId") != that.arguments.containsKey("purchaseOrderId")) {
      return false;
    }
    if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // This folds the id the same way Long.hashCode does: id 4294967297 gives 4294967297 ^ 1 =
    // 4294967296, which casts to 0, so the result is 31 * 1 + 0 = 31.
    result = 31 * result + (int)(getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "DeletePurchaseOrderDialogArgs{"
        + "purchaseOrderId=" + getPurchaseOrderId()
        + "}";
  }

  public static final class Builder {
  }
}
