/*
 * Turns a navigation Bundle into a typed holder for one required string, error, with value
 * equality. fromBundle checks that the key is present and refuses a null value before storing it
 * in the arguments map, which getError, equals, hashCode and toString all read.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BlockedOrganizationDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a successful fromBundle leaves exactly one entry in it, error.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static BlockedOrganizationDialogArgs fromBundle(@NonNull Bundle bundle) {
    BlockedOrganizationDialogArgs __result = new BlockedOrganizationDialogArgs();
    // Sets the bundle's class loader before any read, so values the bundle unparcels resolve
    // against the app's classes.
    bundle.setClassLoader(BlockedOrganizationDialogArgs.class.getClassLoader());
    if (bundle.containsKey("error")) {
      String error;
      error = bundle.getString("error");
      // A present key that holds null still fails, so getError never returns null for an instance
      // built here.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      // The argument has no default, so an absent key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final String getError() {
    return (String) arguments.get("error");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BlockedOrganizationDialogArgs that = (BlockedOrganizationDialogArgs) object;
    if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
      return false;
    }
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With error "x": 31 * 1 + "x".hashCode() = 31 + 120 = 151.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BlockedOrganizationDialogArgs{"
        + "error=" + getError()
        + "}";
  }

  public static final class Builder {
  }
}
