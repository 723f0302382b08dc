/*
 * Defines the two navigation actions that leave the boxes screen, each a NavDirections that pairs
 * an R.id action id with an argument Bundle. The delete-not-scanned dialog action carries no
 * arguments, so its equality and hash depend only on the action id. The scan-box action carries a
 * required boxes string kept in a map and copied into a new Bundle on each getArguments call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class BoxesFragmentDirections {
  public static class ActionBoxesFragmentToDeleteNotScannedDialog implements NavDirections {
    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      return getActionId() == ((ActionBoxesFragmentToDeleteNotScannedDialog) object).getActionId();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      // Returns a fresh empty Bundle on each call because this destination takes no arguments.
      return new Bundle();
    }

    @Override
    public final String toString() {
      return "ActionBoxesFragmentToDeleteNotScannedDialog(actionId=" + getActionId() + "){}";
    }

    @Override
    public final int getActionId() {
      return R.id.action_boxesFragment_to_deleteNotScannedDialog;
    }

    @Override
    public final int hashCode() {
      // Gives the same value as a 31-based fold starting at 1 over the action id alone.
      return 31 + getActionId();
    }
  }

  public static class ActionBoxesFragmentToScanBoxFragment implements NavDirections {
    /**
     * Holds the single "boxes" argument keyed by its name; the constructor fills it.
     */
    public final HashMap arguments = new HashMap();

    public ActionBoxesFragmentToScanBoxFragment(String boxes) {
      // Null is rejected at construction, so the map starts out with a non-null boxes value.
      if (boxes == null) {
        throw new IllegalArgumentException("Argument \"boxes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("boxes", boxes);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      // Builds a new Bundle on each call and copies the boxes string under the key "boxes"; if the
      // map lacks that key, the Bundle is empty.
      Bundle __result = new Bundle();
      if (arguments.containsKey("boxes")) {
        String boxes = (String) arguments.get("boxes");
        __result.putString("boxes", boxes);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_boxesFragment_to_scanBoxFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getBoxes() {
      return (String) arguments.get("boxes");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBoxesFragmentToScanBoxFragment that = (ActionBoxesFragmentToScanBoxFragment) object;
      // Compares key presence, then the boxes value, then the action id, so two actions are equal
      // only if their boxes strings are equal.
      if (arguments.containsKey("boxes") != that.arguments.containsKey("boxes")) {
        return false;
      }
      if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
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
      result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
      // Combines both parts: result = 31*(31 + boxesHash) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionBoxesFragmentToScanBoxFragment(actionId=" + getActionId() + "){"
          + "boxes=" + getBoxes()
          + "}";
    }
  }
}
