/*
 * Reads and holds the arguments of the route sheet screen. fromBundle requires a long "id" and a
 * non-null String "documentNumber" in the bundle and stores both in argumentValues. The getters,
 * equals, hashCode and toString all read that map. The keys match those written by
 * ActionRouteSheetsFragmentToRouteSheetFragment.getArguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class RouteSheetFragmentArgs implements NavArgs {
  /**
   * Keys are "id" (a boxed Long) and "documentNumber" (a String). After a successful fromBundle
   * call, both keys are present.
   */
  public final HashMap argumentValues = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static RouteSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteSheetFragmentArgs __result = new RouteSheetFragmentArgs();
    // Sets the class loader so that values in the bundle can be unparcelled with this app's
    // classes.
    bundle.setClassLoader(RouteSheetFragmentArgs.class.getClassLoader());
    // A missing "id" throws here, and a missing "documentNumber" throws inside this branch, so a
    // returned object never lacks either key.
    if (bundle.containsKey("id")) {
      long id;
      id = bundle.getLong("id");
      // stores "id" in the map and checks that the bundle holds "documentNumber"
      if (!LoginUtils.putAndContainsKey(id, __result.argumentValues, "id", bundle, "documentNumber")) {
        throw new IllegalArgumentException("Required argument \"documentNumber\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    String documentNumber;
    documentNumber = bundle.getString("documentNumber");
    // A key that is present but holds a null string is rejected as well, so getDocumentNumber
    // never returns null for an object built by fromBundle.
    if (documentNumber == null) {
      throw new IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.");
    }
    __result.argumentValues.put("documentNumber", documentNumber);
    return __result;
  }

  public final long getId() {
    // The cast unboxes a Long. On an instance built with the no-argument constructor the map has
    // no "id", and unboxing null throws NullPointerException.
    return (long) argumentValues.get("id");
  }

  @NonNull
  public final String getDocumentNumber() {
    return (String) argumentValues.get("documentNumber");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RouteSheetFragmentArgs that = (RouteSheetFragmentArgs) object;
    // Equality first compares whether each key is present and then compares the values, so two
    // objects built from equal bundles are equal.
    if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (argumentValues.containsKey("documentNumber") != that.argumentValues.containsKey("documentNumber")) {
      return false;
    }
    if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode does.
    // For example, id 5 gives 5, so result becomes 31*1+5 = 36 before documentNumber is mixed in.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RouteSheetFragmentArgs{"
        + "id=" + getId()
        + ", documentNumber=" + getDocumentNumber()
        + "}";
  }

  public static final class Builder {
  }
}
