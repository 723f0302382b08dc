/*
 * Turns a navigation Bundle into the three required receipt arguments, id, serverId and
 * receiptNumber, stored in a raw map and read back through unboxing getters. fromBundle is the
 * only code here that fills the map, and equality, hashing and text all go through the getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class ReceiptFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptFragmentArgs __result = new ReceiptFragmentArgs();
    long id;
    // The class loader is set before any read, so values that need class lookup are rebuilt with
    // this class's loader.
    bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      id = bundle.getLong("id");
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // serverId is read only when this call returns true, and a false result throws the
    // missing-serverId error. No line in this method stores id in the map, so getId depends on
    // what this call leaves there.
    if (LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "serverId")) {
      long serverId = bundle.getLong("serverId");
      __result.arguments.put("serverId", serverId);
    } else {
      throw new IllegalArgumentException("Required argument \"serverId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptNumber")) {
      String receiptNumber;
      receiptNumber = bundle.getString("receiptNumber");
      // A key that is present but holds null is refused, which keeps the non-null getter honest.
      if (receiptNumber == null) {
        throw new IllegalArgumentException("Argument \"receiptNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptNumber", receiptNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    // Unboxes the stored Long; an instance whose map has no id, such as one made with the bare
    // constructor, throws NullPointerException here.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public final long getServerId() {
    return (long) arguments.get("serverId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getReceiptNumber() {
    return (String) arguments.get("receiptNumber");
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
    ReceiptFragmentArgs that = (ReceiptFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
      return false;
    }
    if (getServerId() != that.getServerId()) {
      return false;
    }
    if (arguments.containsKey("receiptNumber") != that.arguments.containsKey("receiptNumber")) {
      return false;
    }
    if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber()) : that.getReceiptNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the long into an int by xoring its two halves. For id 4294967296 (1 shifted left 32)
    // the xor gives 4294967297, the cast keeps 1, and result becomes 31 + 1 = 32.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
    result = 31 * result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptFragmentArgs{"
        + "id=" + getId()
        + ", serverId=" + getServerId()
        + ", receiptNumber=" + getReceiptNumber()
        + "}";
  }

  public static final class Builder {
  }
}
