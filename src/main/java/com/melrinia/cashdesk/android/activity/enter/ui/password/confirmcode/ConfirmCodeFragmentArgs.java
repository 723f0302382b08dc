/*
 * Holds the navigation arguments for the confirm-code screen in a map keyed by argument name.
 * fromBundle validates a Bundle and copies its two strings into the map, and the getters read them
 * back. equals, hashCode and toString are built from those getter values.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmCodeFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConfirmCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmCodeFragmentArgs __result = new ConfirmCodeFragmentArgs();
    // The class loader is set before any value is read, so that unparceling resolves classes
    // through this class's loader.
    bundle.setClassLoader(ConfirmCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      // phone is required and non-null: a missing key and a null value both throw
      // IllegalArgumentException.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sessionId")) {
      String sessionId;
      sessionId = bundle.getString("sessionId");
      // The sessionId key must be present, but a null value is accepted and stored, which matches
      // the @Nullable getter.
      __result.arguments.put("sessionId", sessionId);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final String getPhone() {
    return (String) arguments.get("phone");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getSessionId() {
    return (String) arguments.get("sessionId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ConfirmCodeFragmentArgs that = (ConfirmCodeFragmentArgs) object;
    // Key presence is compared before values. A map that lacks a key therefore differs from one
    // that maps that key to null.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
      return false;
    }
    if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: with phone and sessionId both null, the result is 31 * (31 * 1 + 0) + 0 = 961.
    // Unlike equals, key presence does not enter the hash.
    int result = 1;
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ConfirmCodeFragmentArgs{"
        + "phone=" + getPhone()
        + ", sessionId=" + getSessionId()
        +  "}";
  }

  public static final class Builder {
  }
}
