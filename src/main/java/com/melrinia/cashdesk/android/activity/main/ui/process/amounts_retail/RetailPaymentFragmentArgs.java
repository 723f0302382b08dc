/*
 * Turns the navigation Bundle for RetailPaymentFragment into typed arguments. fromBundle requires
 * a long "id" and a non-null ReceiptType "receiptType" and stores both in a raw HashMap; the
 * getters cast them back. equals, hashCode and toString all read through those getters, so two
 * instances built from bundles with the same values compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RetailPaymentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds a boxed Long under "id" and a ReceiptType under
   * "receiptType".
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static RetailPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RetailPaymentFragmentArgs __result = new RetailPaymentFragmentArgs();
    // Lets the bundle unmarshal a ReceiptType with the app's class loader before get reads it.
    bundle.setClassLoader(RetailPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      long id;
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptType")) {
      ReceiptType receiptType;
      // The check is on the type, not the value; an enum ReceiptType is Serializable and passes.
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

  public final long getId() {
    // Unboxes the stored Long. An instance from fromBundle always has it, but a bare new instance
    // has an empty map, and this line then throws NullPointerException.
    return (long) arguments.get("id");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RetailPaymentFragmentArgs that = (RetailPaymentFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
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
    // Folds the 64-bit id into 32 bits: id 5 gives 5 ^ 0 = 5, so result becomes 31 + 5 = 36 before
    // the receipt type is mixed in.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RetailPaymentFragmentArgs{"
        + "id=" + getId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
