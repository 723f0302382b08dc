/*
 * Reads the comment dialog's one required argument, a long stored under "inventory_id", out of a
 * navigation Bundle. fromBundle fills the map, the getter reads it, and equals, hashCode and
 * toString are based on that value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InventoryCommentDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    InventoryCommentDialogArgs that = (InventoryCommentDialogArgs) object;
    if (arguments.containsKey("inventory_id") != that.arguments.containsKey("inventory_id")) {
      return false;
    }
    // Compares primitive longs after unboxing, so equal ids match by value.
    if (getInventoryId() != that.getInventoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits: for id 5 the high half is 0, so 5 ^ 0 = 5 and the result
    // is 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getInventoryId() ^ (getInventoryId() >>> 32));
    return result;
  }

  @NonNull
  @SuppressWarnings("MissingPermission")
  public static InventoryCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
    InventoryCommentDialogArgs __result = new InventoryCommentDialogArgs();
    bundle.setClassLoader(InventoryCommentDialogArgs.class.getClassLoader());
    // The argument has no default, so a missing key throws IllegalArgumentException instead of
    // producing a partly filled object.
    if (bundle.containsKey("inventory_id")) {
      long inventoryId;
      inventoryId = bundle.getLong("inventory_id");
      __result.arguments.put("inventory_id", inventoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"inventory_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final long getInventoryId() {
    // Relies on the entry that fromBundle always stores; on an instance without it, unboxing null
    // throws NullPointerException.
    return (long) arguments.get("inventory_id");
  }

  @Override
  public final String toString() {
    return "InventoryCommentDialogArgs{"
        + "inventoryId=" + getInventoryId()
        + "}";
  }

  public static final class Builder {
  }
}
