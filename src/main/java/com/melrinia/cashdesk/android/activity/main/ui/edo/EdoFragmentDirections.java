/*
 * Describes one navigation action from the Edo fragment to a remainder warning dialog, carrying
 * two required strings under the keys "positive" and "negative". The constructor checks both and
 * stores them in the arguments map, getArguments copies them into a Bundle for the Navigation
 * library, and getActionId names the action in R.id. equals, hashCode and toString all read
 * through the getters, so two instances compare equal exactly when both strings and the action id
 * match.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class EdoFragmentDirections {
  public static class ActionEdoFragmentToRemainderWarningDialog implements NavDirections {
    /**
     * The map is public and mutable, so other code may change entries after construction; the null
     * checks run only in the constructor.
     */
    public final HashMap arguments = new HashMap();

    public ActionEdoFragmentToRemainderWarningDialog(@NonNull String positive,
        @NonNull String negative) {
      // Each check throws IllegalArgumentException before its key is stored, so a null argument
      // means no instance is returned at all.
      if (positive == null) {
        throw new IllegalArgumentException("Argument \"positive\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("positive", positive);
      if (negative == null) {
        throw new IllegalArgumentException("Argument \"negative\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("negative", negative);
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
      // Only keys present in the map are copied, so a removed key leaves the Bundle without that
      // entry rather than holding a null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("positive")) {
        String positive = (String) arguments.get("positive");
        __result.putString("positive", positive);
      }
      if (arguments.containsKey("negative")) {
        String negative = (String) arguments.get("negative");
        __result.putString("negative", negative);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_edoFragment_to_remainderWarningDialog;
    }

    @NonNull
    public final String getPositive() {
      // Casts the raw map value; a non-String value put into the public map would fail here with
      // ClassCastException.
      return (String) arguments.get("positive");
    }

    @NonNull
    public final String getNegative() {
      return (String) arguments.get("negative");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEdoFragmentToRemainderWarningDialog that = (ActionEdoFragmentToRemainderWarningDialog) object;
      // Key presence is compared before values because a missing key and a key mapped to null both
      // give null from the getter and would otherwise look equal.
      if (arguments.containsKey("positive") != that.arguments.containsKey("positive")) {
        return false;
      }
      if (getPositive() != null ? !getPositive().equals(that.getPositive()) : that.getPositive() != null) {
        return false;
      }
      if (arguments.containsKey("negative") != that.arguments.containsKey("negative")) {
        return false;
      }
      if (getNegative() != null ? !getNegative().equals(that.getNegative()) : that.getNegative() != null) {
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
      // Folds with multiplier 31 over positive, negative and the action id; a null string adds 0,
      // matching how equals treats nulls.
      result = 31 * result + (getPositive() != null ? getPositive().hashCode() : 0);
      result = 31 * result + (getNegative() != null ? getNegative().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionEdoFragmentToRemainderWarningDialog(actionId=" + getActionId() + "){"
          + "positive=" + getPositive()
          + ", negative=" + getNegative()
          + "}";
    }
  }
}
