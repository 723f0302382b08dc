/*
 * Navigation arguments holder carrying one optional string, receipt_id, read from a Bundle into a
 * map. Equality and hashing use only that value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReceiptMultiScanBarcodeFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptMultiScanBarcodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptMultiScanBarcodeFragmentArgs __result = new ReceiptMultiScanBarcodeFragmentArgs();
    // The class loader is set before any read so values in the bundle unpack with this app's
    // classes.
    bundle.setClassLoader(ReceiptMultiScanBarcodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receipt_id")) {
      String receiptId;
      receiptId = bundle.getString("receipt_id");
      __result.arguments.put("receipt_id", receiptId);
    } else {
      // A missing key is stored as null, so the map always holds receipt_id and getReceiptId
      // returns null for it.
      __result.arguments.put("receipt_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getReceiptId() {
    return (String) arguments.get("receipt_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptMultiScanBarcodeFragmentArgs that = (ReceiptMultiScanBarcodeFragmentArgs) object;
    // Key presence is compared first, then the two values are compared in a null-safe way.
    if (arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
      return false;
    }
    return getReceiptId() != null ? getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() == null;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // A null id gives 31 * 1 + 0 = 31.
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptMultiScanBarcodeFragmentArgs{"
        + "receiptId=" + getReceiptId()
        + "}";
  }

  public static final class Builder {
    public Builder() {
      new HashMap();
    }
  }
}
