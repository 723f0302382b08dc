/*
 * Reads and checks the navigation arguments for the boxes screen from a Bundle: a non-null boxes
 * string and a long route sheet id. fromBundle stores them in a map keyed by argument name. The
 * getters read that map back with casts, and equals, hashCode and toString are all built on those
 * getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BoxesFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names "boxes" and "routeSheetId"; the values are a String and a boxed
   * Long.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static BoxesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BoxesFragmentArgs __result = new BoxesFragmentArgs();
    // Sets the class loader before any read so values unparcelled from the bundle resolve against
    // this app's classes.
    bundle.setClassLoader(BoxesFragmentArgs.class.getClassLoader());
    // Both arguments are required: a missing key throws IllegalArgumentException, and for boxes a
    // key that is present but holds null throws too.
    if (bundle.containsKey("boxes")) {
      String boxes;
      boxes = bundle.getString("boxes");
      if (boxes == null) {
        throw new IllegalArgumentException("Argument \"boxes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("boxes", boxes);
    } else {
      throw new IllegalArgumentException("Required argument \"boxes\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routeSheetId")) {
      long routeSheetId;
      // There is no null check for the id; if the key holds a value of another type,
      // Bundle.getLong returns its default of 0.
      routeSheetId = bundle.getLong("routeSheetId");
      __result.arguments.put("routeSheetId", routeSheetId);
    } else {
      throw new IllegalArgumentException("Required argument \"routeSheetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getBoxes() {
    return (String) arguments.get("boxes");
  }

  @SuppressWarnings("unchecked")
  public final long getRouteSheetId() {
    // Unboxes the stored Long, so a map without this key, as in an instance not filled by
    // fromBundle, throws NullPointerException here.
    return (long) arguments.get("routeSheetId");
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
    BoxesFragmentArgs that = (BoxesFragmentArgs) object;
    // Key presence is compared before the values so that an absent key and a key mapped to null
    // are told apart.
    if (arguments.containsKey("boxes") != that.arguments.containsKey("boxes")) {
      return false;
    }
    if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
      return false;
    }
    if (arguments.containsKey("routeSheetId") != that.arguments.containsKey("routeSheetId")) {
      return false;
    }
    if (getRouteSheetId() != that.getRouteSheetId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
    // Folds the 64-bit id into 32 bits as Long.hashCode does; with id 1 the result is 31*(31 +
    // boxesHash) + 1.
    result = 31 * result + (int)(getRouteSheetId() ^ (getRouteSheetId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "BoxesFragmentArgs{"
        + "boxes=" + getBoxes()
        + ", routeSheetId=" + getRouteSheetId()
        + "}";
  }

  public static final class Builder {
  }
}
