/*
 * Reads the receipt-discount screen's navigation arguments from a Bundle into a map, and exposes
 * them as typed getters with value equality. fromBundle requires both receiptId (a long) and a
 * non-null receiptType. A missing or null value throws IllegalArgumentException instead of
 * returning a partly filled object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptDiscountFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptDiscountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptDiscountFragmentArgs __result = new ReceiptDiscountFragmentArgs();
    // Sets the class loader before any read, so a Parcelable or Serializable ReceiptType can be
    // unmarshalled from the bundle.
    bundle.setClassLoader(ReceiptDiscountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiptId")) {
      long receiptId = bundle.getLong("receiptId");
      // Stores receiptId and reports whether the bundle holds receiptType.
      if (LoginUtils.putAndContainsKey(receiptId, __result.arguments,
          "receiptId", bundle, "receiptType")) {
        // Runtime check that ReceiptType can be stored in a Bundle; an enum passes because enums
        // are Serializable.
        if (!Parcelable.class.isAssignableFrom(ReceiptType.class) &&
            !Serializable.class.isAssignableFrom(ReceiptType.class)) {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
        // Fails on an explicit null as well as on an absent key.
        if (receiptType == null) {
          throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("receiptType", receiptType);
        return __result;
      } else {
        throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
    }
  }

  public final long getReceiptId() {
    // Unboxes the Long that fromBundle stored under receiptId.
    return (long) arguments.get("receiptId");
  }

  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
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
    ReceiptDiscountFragmentArgs that = (ReceiptDiscountFragmentArgs) object;
    // Compares the presence and then the value of each key in turn; the first difference returns
    // false.
    if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR of its high and low halves. For example, 0x1_00000002
    // gives 1 ^ 2 = 3.
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptDiscountFragmentArgs{"
        + "receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
