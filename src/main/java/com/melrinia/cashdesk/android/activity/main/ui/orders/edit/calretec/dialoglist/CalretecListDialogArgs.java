/*
 * Reads the list dialog's navigation argument out of a Bundle and keeps it in a map, failing fast
 * when the key is absent or its value is null. Equality, hashing and the text form are all built
 * from that one value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for CalretecListDialog; one required non-null String under the key
 * "calretec".
 */
public class CalretecListDialogArgs implements NavArgs {
  /**
   * Keyed by argument name; fromBundle is the only shown code that fills it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CalretecListDialogArgs fromBundle(@NonNull Bundle bundle) {
    CalretecListDialogArgs __result = new CalretecListDialogArgs();
    // Sets the class loader before any read, so the Bundle can unpack values whose classes come
    // from this app's loader.
    bundle.setClassLoader(CalretecListDialogArgs.class.getClassLoader());
    // Example: a Bundle holding calretec = "A1" yields args whose getCalretec() returns "A1"; a
    // missing key or a stored null throws IllegalArgumentException instead.
    if (bundle.containsKey("calretec")) {
      String calretec;
      calretec = bundle.getString("calretec");
      if (calretec == null) {
        throw new IllegalArgumentException("Argument \"calretec\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calretec", calretec);
    } else {
      throw new IllegalArgumentException("Required argument \"calretec\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getCalretec() {
    return (String) arguments.get("calretec");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CalretecListDialogArgs that = (CalretecListDialogArgs) object;
    // Compares whether each side holds the key first, then compares the values in a way that
    // tolerates null.
    if (arguments.containsKey("calretec") != that.arguments.containsKey("calretec")) {
      return false;
    }
    if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Same 31-based scheme as a one-element list: the result is 31 plus the value's hash, or 31
    // when the value is null.
    result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CalretecListDialogArgs{"
        + "calretec=" + getCalretec()
        + "}";
  }

  public static final class Builder {
  }
}
