/*
 * Builds the two navigation actions that leave the saved-users list: one to login carrying a
 * boolean "back" flag, and one to the PIN screen carrying a nullable "pin" string. Each action
 * stores its argument in a map when it is built and copies it into a Bundle under the same key in
 * getArguments. It compares and hashes by that argument plus its action resource id.
 */
package com.melrinia.cashdesk.android.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Global actions of the nested select_user_graph in the enter graph: from the saved-users list to
 * the login screen (with "back", so login can return to the list) and to the PIN screen.
 */
public class SelectUserGraphDirections {
  private SelectUserGraphDirections() {
  }

  @NonNull
  public static ActionGlobalLoginFragment actionGlobalLoginFragment(boolean back) {
    return new ActionGlobalLoginFragment(back);
  }

  @NonNull
  public static ActionGlobalPinFragment actionGlobalPinFragment(@Nullable String pin) {
    return new ActionGlobalPinFragment(pin);
  }

  public static class ActionGlobalLoginFragment implements NavDirections {
    /**
     * Always holds "back", put there by the only constructor, so the unboxing in getBack cannot
     * meet a missing key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalLoginFragment(boolean back) {
      this.arguments.put("back", back);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_loginFragment;
    }

    public boolean getBack() {
      return (boolean) arguments.get("back");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalLoginFragment that = (ActionGlobalLoginFragment) object;
      // Both sides come from the constructor and so both hold the key, which means this check
      // alone never decides the result.
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      if (getBack() != that.getBack()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A boolean adds 1 or 0: back = true gives 31 + 1 = 32, and the result is then 32 * 31 plus
      // the action id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalLoginFragment(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + "}";
    }
  }

  public static class ActionGlobalPinFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalPinFragment(@Nullable String pin) {
      // The key is stored even when pin is null, so containsKey stays true and getArguments puts a
      // null string into the Bundle.
      this.arguments.put("pin", pin);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pin")) {
        String pin = (String) arguments.get("pin");
        __result.putString("pin", pin);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_pinFragment;
    }

    @Nullable
    public String getPin() {
      return (String) arguments.get("pin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalPinFragment that = (ActionGlobalPinFragment) object;
      if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
        return false;
      }
      // Null-aware comparison: two actions both built with a null pin are equal, while null
      // against any string is not.
      if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null pin counts as 0, in step with equals, which treats two null pins as the same.
      result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPinFragment(actionId=" + getActionId() + "){"
          + "pin=" + getPin()
          + "}";
    }
  }
}
