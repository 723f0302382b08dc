/*
 * Carries the navigation arguments of the terminal chooser dialog in a raw map keyed by argument
 * name. fromBundle fills it and requires a non-null string under "terminal". equals, hashCode and
 * toString read the value back through getTerminal.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChooseTerminalListDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChooseTerminalListDialogArgs fromBundle(@NonNull Bundle bundle) {
    ChooseTerminalListDialogArgs __result = new ChooseTerminalListDialogArgs();
    // The class loader is set before any read, so the bundle can unparcel values using this app's
    // classes.
    bundle.setClassLoader(ChooseTerminalListDialogArgs.class.getClassLoader());
    if (bundle.containsKey("terminal")) {
      String terminal;
      terminal = bundle.getString("terminal");
      // A key mapped to null still passes containsKey, so null is rejected separately; both
      // failures throw IllegalArgumentException.
      if (terminal == null) {
        throw new IllegalArgumentException("Argument \"terminal\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("terminal", terminal);
    } else {
      throw new IllegalArgumentException("Required argument \"terminal\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTerminal() {
    // Returns null only for an instance whose map lacks the key, such as one made with the default
    // constructor.
    return (String) arguments.get("terminal");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChooseTerminalListDialogArgs that = (ChooseTerminalListDialogArgs) object;
    // Key presence is compared first, so an absent key and a key holding null never count as
    // equal.
    if (arguments.containsKey("terminal") != that.arguments.containsKey("terminal")) {
      return false;
    }
    if (getTerminal() != null ? !getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int __result = 1;
    // Example: terminal "T1" gives 31 * 1 + "T1".hashCode(), and a null terminal gives 31.
    __result = 31 * __result + (getTerminal() != null ? getTerminal().hashCode() : 0);
    return __result;
  }

  @Override
  public final String toString() {
    return "ChooseTerminalListDialogArgs{"
        + "terminal=" + getTerminal()
        + "}";
  }

  public static final class Builder {
  }
}
