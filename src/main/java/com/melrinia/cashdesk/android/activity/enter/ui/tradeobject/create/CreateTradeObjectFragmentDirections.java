/*
 * Describes the navigation action from the trade object creation screen to the main activity,
 * which carries one required UserContext. The constructor stores the context in a raw HashMap,
 * getArguments turns that map into a Bundle for the navigation library, and getActionId names the
 * action. equals and hashCode take both the argument and the action id into account.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public class CreateTradeObjectFragmentDirections {
  public static class ActionCreateTradeObjectFragmentToMainActivity implements NavDirections {

    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionCreateTradeObjectFragmentToMainActivity(@NonNull UserContext userContext) {
      // Rejects null up front, so getUserContext returns a non-null value unless the public map is
      // changed later.
      if (userContext == null) {
        throw new IllegalArgumentException("Argument \"userContext\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("userContext", userContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("userContext")) {
        UserContext userContext = (UserContext) argumentValues.get("userContext");
        // Chooses how to store the value by the declared type of UserContext, and Parcelable wins
        // over Serializable. A null value always goes through putParcelable, because casting null
        // succeeds whatever the type.
        if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
          __result.putParcelable("userContext", (Parcelable) Parcelable.class.cast(userContext));
        } else if (Serializable.class.isAssignableFrom(UserContext.class)) {
          __result.putSerializable("userContext", (Serializable) Serializable.class.cast(userContext));
        } else {
          // Reached only when UserContext is neither Parcelable nor Serializable, so the failure
          // shows when the bundle is built, not when the action is created.
          throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_createTradeObjectFragment_to_mainActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final UserContext getUserContext() {
      return (UserContext) argumentValues.get("userContext");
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
      ActionCreateTradeObjectFragmentToMainActivity that = (ActionCreateTradeObjectFragmentToMainActivity) object;
      if (argumentValues.containsKey("userContext") != that.argumentValues.containsKey("userContext")) {
        return false;
      }
      if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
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
      result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
      // Adds the action id to the hash: for a context hashing to h and action id a, the result is
      // 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionCreateTradeObjectFragmentToMainActivity(actionId=" + getActionId() + "){"
          + "userContext=" + getUserContext()
          + "}";
    }
  }

}
