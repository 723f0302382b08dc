/*
 * Reads the filter screen's two required navigation arguments, receiptStatuses and syncStatuses,
 * from a Bundle as int arrays into a map keyed by argument name, and exposes them through getters.
 * equals, hashCode and toString walk the same two keys in the same order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class ReceiptsFilterFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to int array; only fromBundle writes to it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptsFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptsFilterFragmentArgs __result = new ReceiptsFilterFragmentArgs();
    // Set first, so the bundle unparcels its contents with this app's class loader.
    bundle.setClassLoader(ReceiptsFilterFragmentArgs.class.getClassLoader());
    // Both keys are required and receiptStatuses is checked first: a missing key throws
    // IllegalArgumentException before the next key is read. A present key whose value is null or
    // not an int array is stored as null.
    if (bundle.containsKey("receiptStatuses")) {
      int[] receiptStatuses;
      receiptStatuses = bundle.getIntArray("receiptStatuses");
      __result.arguments.put("receiptStatuses", receiptStatuses);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptStatuses\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("syncStatuses")) {
      int[] syncStatuses;
      syncStatuses = bundle.getIntArray("syncStatuses");
      __result.arguments.put("syncStatuses", syncStatuses);
    } else {
      throw new IllegalArgumentException("Required argument \"syncStatuses\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final int[] getReceiptStatuses() {
    // Returns the array object stored in the map, not a copy made here, so changes to it show
    // through these args.
    return (int[]) arguments.get("receiptStatuses");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final int[] getSyncStatuses() {
    return (int[]) arguments.get("syncStatuses");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptsFilterFragmentArgs that = (ReceiptsFilterFragmentArgs) object;
    // The presence of each key is compared before its value, so args missing a key never equal
    // args that have it.
    if (arguments.containsKey("receiptStatuses") != that.arguments.containsKey("receiptStatuses")) {
      return false;
    }
    if (getReceiptStatuses() != null ? !getReceiptStatuses().equals(that.getReceiptStatuses()) : that.getReceiptStatuses() != null) {
      return false;
    }
    if (arguments.containsKey("syncStatuses") != that.arguments.containsKey("syncStatuses")) {
      return false;
    }
    if (getSyncStatuses() != null ? !getSyncStatuses().equals(that.getSyncStatuses()) : that.getSyncStatuses() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: with both arrays null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getReceiptStatuses() != null ? Arrays.hashCode(getReceiptStatuses()) : 0);
    result = 31 * result + (getSyncStatuses() != null ? Arrays.hashCode(getSyncStatuses()) : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptsFilterFragmentArgs{"
        + "receiptStatuses=" + getReceiptStatuses()
        + ", syncStatuses=" + getSyncStatuses()
        + "}";
  }

  /**
   * Declares no members, so it offers no way to set the arrays; fromBundle is the only shown way
   * to fill the map.
   */
  public static final class Builder {
  }
}
