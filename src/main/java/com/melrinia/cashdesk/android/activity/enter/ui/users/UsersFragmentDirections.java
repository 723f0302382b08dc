/*
 * Supplies the navigation action that opens the user deletion dialog for a user id.
 * toDeleteUserDialog is the entry point, and the private constructor keeps the outer class from
 * being instantiated. The action keeps the id boxed in a raw HashMap and writes it into the Bundle
 * with putLong under the "userId" key.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class UsersFragmentDirections {
  private UsersFragmentDirections() {
  }

  @NonNull
  public static ToDeleteUserDialog toDeleteUserDialog(long userId) {
    return new ToDeleteUserDialog(userId);
  }

  public static class ToDeleteUserDialog implements NavDirections {

    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ToDeleteUserDialog(long userId) {
      this.argumentValues.put("userId", userId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("userId")) {
        long userId = (long) argumentValues.get("userId");
        // Any long, including zero and negative ids, is written unchanged as a primitive value.
        __result.putLong("userId", userId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_deleteUserDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getUserId() {
      return (long) argumentValues.get("userId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDeleteUserDialog that = (ToDeleteUserDialog) object;
      if (argumentValues.containsKey("userId") != that.argumentValues.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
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
      // Folds the 64-bit id into an int by XOR with its upper half. An id of 5 stays 5, so the
      // hash is 31 * 36 + actionId = 1116 + actionId, while an id of 4294967296 folds to 1.
      result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ToDeleteUserDialog(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
