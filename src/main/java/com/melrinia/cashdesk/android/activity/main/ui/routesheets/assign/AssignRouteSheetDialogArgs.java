/*
 * Holds the one required long argument "id" for AssignRouteSheetDialog in a map. fromBundle fills
 * it from a navigation Bundle and getId reads it back. Equality, hash code and text form depend
 * only on that value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AssignRouteSheetDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AssignRouteSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
    AssignRouteSheetDialogArgs __result = new AssignRouteSheetDialogArgs();
    bundle.setClassLoader(AssignRouteSheetDialogArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      long id;
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      // A Bundle without "id" is rejected with IllegalArgumentException, since there is no default
      // to fall back on.
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final long getId() {
    // Unboxes the stored Long. On an instance with no "id" entry, the cast of null throws
    // NullPointerException, and the same happens in equals, hashCode and toString.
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
    AssignRouteSheetDialogArgs that = (AssignRouteSheetDialogArgs) object;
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
    // Folds the 64-bit id into an int by XORing its high and low halves. For id = 1L: 1 ^ 0 = 1,
    // so the result is 31 * 1 + 1 = 32.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "AssignRouteSheetDialogArgs{"
        + "id=" + getId()
        + "}";
  }

  public static final class Builder {
  }
}
