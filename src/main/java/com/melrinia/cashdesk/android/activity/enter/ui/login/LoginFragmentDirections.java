/*
 * Builds the two navigation actions that leave the login fragment, one to the PIN screen and one
 * to password reset. Each action stores its argument in a map and exposes it through a typed
 * getter. getArguments writes the argument into a Bundle, and getActionId pairs it with a resource
 * action id. equals and hashCode combine the argument with that id, so two actions compare by
 * value.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  public static class ActionLoginFragmentToPinFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionLoginFragmentToPinFragment() {
      // The pin key is seeded with null, so getArguments always writes pin, as a null string
      // unless the map entry changes.
      this.arguments.put("pin", null);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pin")) {
        String pin = (String) arguments.get("pin");
        __result.putString("pin", pin);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_loginFragment_to_pinFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getPin() {
      return (String) arguments.get("pin");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToPinFragment that = (ActionLoginFragmentToPinFragment) object;
      if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
        return false;
      }
      // Pins are compared with null taken into account: two null pins are equal, while a null pin
      // and a non-null pin are not.
      if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // Example: a null pin gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionLoginFragmentToPinFragment(actionId=" + getActionId() + "){"
          + "pin=" + getPin()
          + "}";
    }
  }

  public static class ActionLoginFragmentToResetPasswordFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToResetPasswordFragment(String phone) {
      // phone is stored as given, including null, and getArguments writes it into the bundle
      // unchanged.
      this.arguments.put("phone", phone);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_loginFragment_to_resetPasswordFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getPhone() {
      return (String) arguments.get("phone");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToResetPasswordFragment that = (ActionLoginFragmentToResetPasswordFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      // The same null rule as for pin applies here: two null phones count as equal.
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // The hash mirrors equals: it takes phone's hash, or 0 when phone is null, and folds it with
      // the action id, multiplying by 31 at each step.
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionLoginFragmentToResetPasswordFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + "}";
    }
  }
}
