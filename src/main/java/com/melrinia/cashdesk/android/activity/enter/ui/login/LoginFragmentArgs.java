/*
 * Carries the single required boolean argument back for the login fragment, read from a navigation
 * Bundle into a map. fromBundle rejects bundles without that key, and equals, hashCode and
 * toString all read the value through getBack.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("back")) {
      boolean back;
      back = bundle.getBoolean("back");
      __result.arguments.put("back", back);
    } else {
      // The argument has no default, so a missing back is an error rather than being read as
      // false.
      throw new IllegalArgumentException("Required argument \"back\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final boolean getBack() {
    // Precondition: the map holds back; otherwise unboxing the null lookup throws
    // NullPointerException.
    return (boolean) arguments.get("back");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
      return false;
    }
    if (getBack() != that.getBack()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: back true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getBack() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LoginFragmentArgs{"
        + "back=" + getBack()
        + "}";
  }

  public static final class Builder {
  }
}
