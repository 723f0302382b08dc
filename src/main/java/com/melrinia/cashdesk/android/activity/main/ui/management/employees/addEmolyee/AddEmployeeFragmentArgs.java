/*
 * Reads AddEmployeeFragment's navigation arguments out of a Bundle into a map and exposes them
 * through typed getters, with value-based equals, hashCode and toString over the two keys.
 * fromBundle is the only shown way to fill the map: roles must be present and non-null, while
 * employee must be present but may hold null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddEmployeeFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "roles" and "employee"; the getters cast its values back to String, so only
   * String or null may be stored under those keys.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddEmployeeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddEmployeeFragmentArgs __result = new AddEmployeeFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its contents, before any key is read.
    bundle.setClassLoader(AddEmployeeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("roles")) {
      String roles;
      roles = bundle.getString("roles");
      if (roles == null) {
        throw new IllegalArgumentException("Argument \"roles\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roles", roles);
    } else {
      throw new IllegalArgumentException("Required argument \"roles\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("employee")) {
      String employee;
      employee = bundle.getString("employee");
      // Unlike roles, there is no null check here: a present key holding null is kept as null,
      // which getEmployee reports through @Nullable.
      __result.arguments.put("employee", employee);
    } else {
      throw new IllegalArgumentException("Required argument \"employee\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getEmployee() {
    return (String) arguments.get("employee");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final String getRoles() {
    return (String) arguments.get("roles");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddEmployeeFragmentArgs that = (AddEmployeeFragmentArgs) object;
    // Key presence is compared before values because a missing key and a key mapped to null both
    // read back as null through the getters.
    if (arguments.containsKey("roles") != that.arguments.containsKey("roles")) {
      return false;
    }
    if (getRoles() != null ? !getRoles().equals(that.getRoles()) : that.getRoles() != null) {
      return false;
    }
    if (arguments.containsKey("employee") != that.arguments.containsKey("employee")) {
      return false;
    }
    if (getEmployee() != null ? !getEmployee().equals(that.getEmployee()) : that.getEmployee() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the two values using the multiplier 31; with both values null the result is 31 * (31 *
    // 1 + 0) + 0 = 961.
    result = 31 * result + (getRoles() != null ? getRoles().hashCode() : 0);
    result = 31 * result + (getEmployee() != null ? getEmployee().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AddEmployeeFragmentArgs{"
        + "roles=" + getRoles()
        + ", employee=" + getEmployee()
        + "}";
  }

  public static final class Builder {
  }
}
