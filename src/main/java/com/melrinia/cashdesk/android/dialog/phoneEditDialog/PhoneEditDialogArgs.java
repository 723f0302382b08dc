/*
 * Navigation arguments for a screen with one required string, clientRequisites, which fromBundle
 * reads from a Bundle and stores in a raw map. Equality, hashing and toString all go through
 * getClientRequisites, so two instances match when they hold the same string.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhoneEditDialogArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhoneEditDialogArgs fromBundle(@NonNull Bundle bundle) {
    PhoneEditDialogArgs __result = new PhoneEditDialogArgs();
    // Set before reading so that values in the bundle unparcel with this app's class loader.
    bundle.setClassLoader(PhoneEditDialogArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so any instance returned
    // here holds a non-null string.
    if (bundle.containsKey("clientRequisites")) {
      String clientRequisites;
      clientRequisites = bundle.getString("clientRequisites");
      if (clientRequisites == null) {
        throw new IllegalArgumentException("Argument \"clientRequisites\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientRequisites", clientRequisites);
    } else {
      throw new IllegalArgumentException("Required argument \"clientRequisites\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getClientRequisites() {
    return (String) arguments.get("clientRequisites");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PhoneEditDialogArgs that = (PhoneEditDialogArgs) object;
    // Key presence is compared before values, so a map holding null under the key differs from one
    // without the key.
    if (arguments.containsKey("clientRequisites") != that.arguments.containsKey("clientRequisites")) {
      return false;
    }
    if (getClientRequisites() != null ? !getClientRequisites().equals(that.getClientRequisites()) : that.getClientRequisites() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For a string with hash h the result is 31 + h; a null value gives 31.
    result = 31 * result + (getClientRequisites() != null ? getClientRequisites().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PhoneEditDialogArgs{"
        + "clientRequisites=" + getClientRequisites()
        + "}";
  }

  public static final class Builder {
  }
}
