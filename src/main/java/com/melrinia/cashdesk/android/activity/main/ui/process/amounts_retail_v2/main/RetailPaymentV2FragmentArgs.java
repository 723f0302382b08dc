/*
 * Reads the retail payment screen's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. Both a long id and a non-null ReceiptType are required. fromBundle is the
 * only shown code that fills the map, and the getters, equals, hashCode and toString all read from
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RetailPaymentV2FragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the getters cast the stored values back to their types.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static RetailPaymentV2FragmentArgs fromBundle(@NonNull Bundle __ignoredBundle) {
    RetailPaymentV2FragmentArgs __result = new RetailPaymentV2FragmentArgs();
    // The class loader is set so the Bundle can unmarshal a ReceiptType value.
    __ignoredBundle.setClassLoader(RetailPaymentV2FragmentArgs.class.getClassLoader());
    if (__ignoredBundle.containsKey("id")) {
      long id;
      id = __ignoredBundle.getLong("id");
      // A false result from LoginUtils.putAndContainsKey, which receives the id, the result map
      // and the bundle, is reported as a missing receiptType.
      if (!LoginUtils.putAndContainsKey(id, __result.arguments, "id", __ignoredBundle, "receiptType")) {
        throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
      } else {
        // This tests the class, not the value: if ReceiptType implements neither interface, every
        // call throws here, whatever the bundle holds.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
          ReceiptType receiptType = (ReceiptType) __ignoredBundle.get("receiptType");
          // A present key with a null value is rejected, because getReceiptType promises a
          // non-null result.
          if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
          }
          __result.arguments.put("receiptType", receiptType);
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final long getId() {
      // The stored Long is unboxed, so an absent "id" entry fails at this cast.
      return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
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
      RetailPaymentV2FragmentArgs that = (RetailPaymentV2FragmentArgs) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
          return false;
      }
      if (getId() != that.getId()) {
          return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
          return false;
      }
      // Null-safe comparison: two null receipt types count as equal.
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      int result = 1;
      // The long is folded into an int by XOR-ing its high and low halves, for example id 5 gives
      // 5, so result becomes 31 + 5 = 36 before the receipt type's hash is added.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      return result;
  }

  @Override
  public final String toString() {
      return "RetailPaymentV2FragmentArgs{"
          + "id=" + getId()
          + ", receiptType=" + getReceiptType()
          + "}";
  }

  public static final class Builder {
  }
}
