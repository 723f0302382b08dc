/*
 * Builds the navigation action from NewUpdsFragment to NewUpdFragment. The static factory wraps
 * one required string under the key new_upd, and the navigation component reads getActionId and
 * getArguments to perform the move, delivering the string in a Bundle that
 * NewUpdFragmentArgs.fromBundle reads back on the other side.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class NewUpdsFragmentDirections {
  @NonNull
  public static ActionNewUpdsFragmentToNewUpdFragment actionNewUpdsFragmentToNewUpdFragment(@NonNull String newUpd) {
    return new ActionNewUpdsFragmentToNewUpdFragment(newUpd);
  }

  public static class ActionNewUpdsFragmentToNewUpdFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionNewUpdsFragmentToNewUpdFragment(@NonNull String newUpd) {
      // Null is refused at construction, so an instance built here holds a non-null new_upd entry.
      if (newUpd == null) {
        throw new IllegalArgumentException("Argument \"new_upd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("new_upd", newUpd);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor stores this key, so for such instances the string is copied into the
      // Bundle.
      if (arguments.containsKey("new_upd")) {
        String newUpd = (String) arguments.get("new_upd");
        __outArguments.putString("new_upd", newUpd);
      }
      return __outArguments;
    }

    @Override
    public final int getActionId() {
      return R.id.action_newUpdsFragment_to_newUpdFragment;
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
      ActionNewUpdsFragmentToNewUpdFragment that = (ActionNewUpdsFragmentToNewUpdFragment) object;
      if (arguments.containsKey("new_upd") != that.arguments.containsKey("new_upd")) {
        return false;
      }
      // Equal only when the strings match by value and the action ids match too.
      if (getNewUpd() != null ? !getNewUpd().equals(that.getNewUpd()) : that.getNewUpd() != null) {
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
      // With string hash h and action id a the result is (31 + h) * 31 + a, that is 961 + 31h + a,
      // in int arithmetic that may wrap.
      result = 31 * result + (getNewUpd() != null ? getNewUpd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionNewUpdsFragmentToNewUpdFragment(actionId=" + getActionId() + "){"
          + "newUpd=" + getNewUpd()
          + "}";
    }
  }
}
