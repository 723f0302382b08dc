/*
 * Reads the arguments of the scan screen from a Bundle into a map: a total, a receipt id and a
 * receipt type. All three are required. fromBundle throws IllegalArgumentException when a key is
 * absent, or when total or receiptType is present but null. The getters then cast back out of the
 * map, and equals, hashCode and toString work from those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class ValvotraScanFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ValvotraScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ValvotraScanFragmentArgs __result = new ValvotraScanFragmentArgs();
    // Setting the class loader first lets the Bundle rebuild Parcelable or Serializable values of
    // this app's classes.
    bundle.setClassLoader(ValvotraScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("total")) {
      if (!Parcelable.class.isAssignableFrom(BigDecimal.class) && !Serializable.class.isAssignableFrom(BigDecimal.class)) {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BigDecimal total;
      // The value is read untyped and cast, so a value of another type stored under "total" fails
      // with ClassCastException.
      total = (BigDecimal) bundle.get("total");
      if (total == null) {
        throw new IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("total", total);
    } else {
      throw new IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptId")) {
      long receiptId;
      // A primitive long has no null case, so only the key's presence is checked; Bundle.getLong
      // returns 0 when the stored value is not a long.
      receiptId = bundle.getLong("receiptId");
      __result.arguments.put("receiptId", receiptId);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptType")) {
      if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ReceiptType receiptType;
      receiptType = (ReceiptType) bundle.get("receiptType");
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final BigDecimal getTotal() {
    return (BigDecimal) arguments.get("total");
  }

  @SuppressWarnings("unchecked")
  public final long getReceiptId() {
    // This unboxes the stored Long, which after fromBundle is always present.
    return (long) arguments.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("CheckResult")
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XOR of its halves; for example 0x100000001 gives 1 XOR 1
    // in the low word, so it adds 0.
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("CheckResult")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ValvotraScanFragmentArgs that = (ValvotraScanFragmentArgs) object;
    // Key presence is compared before values, so a missing key and a key holding null do not count
    // as equal.
    if (arguments.containsKey("total") != that.arguments.containsKey("total")) {
      return false;
    }
    if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
      return false;
    }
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

  @SuppressWarnings("unchecked")
  @Override
  public final String toString() {
    return "ValvotraScanFragmentArgs{"
        + "total=" + getTotal()
        + ", receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
