/*
 * Holds the receipt comment dialog's navigation arguments in a raw map and reads them back through
 * typed getters, with value-based equals, hashCode and toString. fromBundle requires both
 * receipt_id, a long, and receiptType, a non-null ReceiptType, and throws IllegalArgumentException
 * when either is missing or the type is null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptCommentDialogArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptCommentDialogArgs __result = new ReceiptCommentDialogArgs();
    long receiptId;
    // Set before any value is read, so Parcelable values in the bundle are unmarshalled with this
    // app's class loader.
    bundle.setClassLoader(ReceiptCommentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("receipt_id")) {
      receiptId = bundle.getLong("receipt_id");
    } else {
      throw new IllegalArgumentException("Required argument \"receipt_id\" is missing and does not have an android:defaultValue");
    }
    // stores the id in the map and checks the bundle for the receipt type
    if (LoginUtils.putAndContainsKey(receiptId, __result.arguments, "receipt_id", bundle, "receiptType")) {
      ReceiptType receiptType;
      // The test depends only on how ReceiptType is declared, never on the bundle contents; the
      // cast below still throws ClassCastException if another type is stored under receiptType.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
        receiptType = (ReceiptType) bundle.get("receiptType");
      } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final long getReceiptId() {
    // Unboxes the Long stored under receipt_id; with no entry, the unboxing throws
    // NullPointerException.
    return (long) arguments.get("receipt_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptCommentDialogArgs that = (ReceiptCommentDialogArgs) object;
    // Presence of each key is compared first, so one args object with an entry and one without are
    // unequal before any value is read.
    if (arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    // Null-aware comparison: two null types count as equal, and otherwise ReceiptType.equals
    // decides.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its two halves; for id 5 this gives 5, so result
    // becomes 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
    // Continuing that example, the total is 31 * 36 = 1116 plus the type's hash, or plus 0 when
    // the type is null.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptCommentDialogArgs{"
        + "receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
