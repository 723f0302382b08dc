/*
 * Reads the add-printer screen's printerId argument from a Bundle through fromBundle, which
 * requires the key, and keeps it in a map. getPrinterId exposes the value, and equals, hashCode
 * and toString compare and print it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddPrinterFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public
  static AddPrinterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddPrinterFragmentArgs __result = new AddPrinterFragmentArgs();
    bundle.setClassLoader(AddPrinterFragmentArgs.class.getClassLoader());
    // A bundle without printerId throws IllegalArgumentException, because this argument has no
    // default to fall back on.
    if (bundle.containsKey("printerId")) {
      long printerId = bundle.getLong("printerId");
      __result.arguments.put("printerId", printerId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"printerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getPrinterId() {
    // Unboxes the stored Long; on an instance whose map lacks the key, such as one made with the
    // no-argument constructor, casting the null result throws NullPointerException.
    return (long) arguments.get("printerId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddPrinterFragmentArgs that = (AddPrinterFragmentArgs) object;
    if (arguments.containsKey("printerId") != that.arguments.containsKey("printerId")) {
      return false;
    }
    if (getPrinterId() != that.getPrinterId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Same half-folding as for any long: printerId 7 gives 7 ^ 0 = 7, so the hash is 31*1+7 = 38.
    result = 31 * result + (int)(getPrinterId() ^ (getPrinterId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "AddPrinterFragmentArgs{"
        + "printerId=" + getPrinterId()
        + "}";
  }

  public static final class Builder {
  }
}
