/*
 * Reads the required new_upd string argument for NewUpdFragment out of a navigation Bundle into a
 * map and exposes it through getNewUpd, with value equality, hashing and a readable toString over
 * that single argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewUpdFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so getNewUpd returns null until fromBundle fills it.
   */
  public NewUpdFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewUpdFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewUpdFragmentArgs __result = new NewUpdFragmentArgs();
    // true when the bundle carries the "new_upd" argument
    bundle.setClassLoader(NewUpdFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("new_upd")) {
      String newUpd;
      newUpd = bundle.getString("new_upd");
      // A key present with a null value is rejected the same way as a missing key.
      if (newUpd == null) {
        throw new IllegalArgumentException("Argument \"new_upd\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("new_upd", newUpd);
    } else {
      // With no default value, fromBundle returns only after storing a non-null string.
      throw new IllegalArgumentException("Required argument \"new_upd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getNewUpd() {
    return (String) arguments.get("new_upd");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewUpdFragmentArgs that = (NewUpdFragmentArgs) object;
    if (arguments.containsKey("new_upd") != that.arguments.containsKey("new_upd")) {
      return false;
    }
    if (getNewUpd() != null ? !getNewUpd().equals(that.getNewUpd()) : that.getNewUpd() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For a string whose hash is h the result is 31 + h; an instance with no argument gives 31.
    result = 31 * result + (getNewUpd() != null ? getNewUpd().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "NewUpdFragmentArgs{"
        + "newUpd=" + getNewUpd()
        + "}";
  }

  public static final class Builder {
  }
}
