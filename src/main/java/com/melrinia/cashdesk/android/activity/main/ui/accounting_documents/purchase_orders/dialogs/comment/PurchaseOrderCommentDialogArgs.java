/*
 * Typed navigation arguments for the comment dialog, read from a Bundle by fromBundle() into a raw
 * map and exposed through getPurchaseOrderId(). fromBundle() is what fills the map; an instance
 * from the implicit constructor holds no id, and getPurchaseOrderId() then throws
 * NullPointerException when unboxing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseOrderCommentDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PurchaseOrderCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
    PurchaseOrderCommentDialogArgs __result = new PurchaseOrderCommentDialogArgs();
    bundle.setClassLoader(PurchaseOrderCommentDialogArgs.class.getClassLoader());
    // The id is required: a bundle without "purchase_order_id" throws IllegalArgumentException,
    // while a bundle holding 42 yields an args object whose getPurchaseOrderId() returns 42.
    if (bundle.containsKey("purchase_order_id")) {
      long purchaseOrderId;
      purchaseOrderId = bundle.getLong("purchase_order_id");
      __result.arguments.put("purchase_order_id", purchaseOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"purchase_order_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getPurchaseOrderId() {
    return (long) arguments.get("purchase_order_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseOrderCommentDialogArgs that = (PurchaseOrderCommentDialogArgs) object;
    if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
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
    // For id 42 the result is 31*1 + (42 ^ 0) = 73; ids wider than 32 bits mix their high half in
    // through the xor.
    result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "PurchaseOrderCommentDialogArgs{"
        + "purchaseOrderId=" + getPurchaseOrderId()
        + "}";
  }

  public static final class Builder {
  }
}
