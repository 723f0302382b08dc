/*
 * Holds the navigation arguments of the print-price dialog in a raw HashMap keyed by argument
 * name. fromBundle fills it by copying the required long "id" out of a Bundle. getId, equals,
 * hashCode and toString all read that single entry back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class PrintPriceDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrintPriceDialogArgs fromBundle(@NonNull Bundle bundle) {
    PrintPriceDialogArgs __result = new PrintPriceDialogArgs();
    bundle.setClassLoader(PrintPriceDialogArgs.class.getClassLoader());
    // A missing "id" fails at once with IllegalArgumentException instead of quietly defaulting to
    // 0.
    if (bundle.containsKey("id")) {
      long id;
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    // Unboxes the stored Long, so a map without "id" throws NullPointerException here.
    return (long) arguments.get("id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrintPriceDialogArgs that = (PrintPriceDialogArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves; for id 5 the result is
    // 31 + 5 = 36.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "PrintPriceDialogArgs{"
        + "id=" + getId()
        + "}";
  }

  public static final class Builder {
  }
}
