/*
 * Describes the navigation moves out of the mark-code scan screen as NavDirections objects, each
 * pairing an action id from R with the arguments to pass. A caller builds one, and the navigation
 * library reads getActionId and getArguments to move and to fill the destination's Bundle. One
 * action opens the mark action dialog with an optional description. The other opens the
 * delete-reason dialog with a fixed action string and an optional marks-info wrapper. Arguments
 * live in raw maps, and equals, hashCode and toString compare and print them together with the
 * action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class MarkCodesScanFragmentDirections {
  @NonNull
  public static ActionMarkCodesScanFragmentToMarkActionDialog actionMarkCodesScanFragmentToMarkActionDialog(@Nullable String description) {
    return new ActionMarkCodesScanFragmentToMarkActionDialog(description);
  }

  public static class ActionMarkCodesScanFragmentToMarkActionDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionMarkCodesScanFragmentToMarkActionDialog(@Nullable String description) {
      // The key is set even when the value is null, so getArguments always writes a description
      // entry.
      this.arguments.put("description", description);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies only keys present in the map; a null description is written as a null string.
      if (arguments.containsKey("description")) {
        String description = (String) arguments.get("description");
        __result.putString("description", description);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_markCodesScanFragment_to_markActionDialog;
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
      ActionMarkCodesScanFragmentToMarkActionDialog that = (ActionMarkCodesScanFragmentToMarkActionDialog) object;
      if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      // The action id is also compared; for this class it is a constant from R.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionMarkCodesScanFragmentToMarkActionDialog(actionId=" + getActionId() + "){"
          + "description=" + getDescription()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDescription() {
      return (String) arguments.get("description");
    }
  }

  public static class ActionMarkCodesScanFragmentToReasonDeleteItemDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionMarkCodesScanFragmentToReasonDeleteItemDialog() {
      // Fixed value "delete" goes to the dialog as its action argument; the constructor takes no
      // parameters.
      this.arguments.put("action", "delete");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __result.putString("action", action);
      }
      if (arguments.containsKey("marksInfo")) {
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
        // A null value goes to putParcelable even when the type is not Parcelable, because casting
        // null never fails.
        if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
          __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
        } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
          __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
        } else {
          throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no marksInfo in the map, the key is still written as null, so the resulting Bundle
        // always contains it.
        __result.putSerializable("marksInfo", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_markCodesScanFragment_to_reasonDeleteItemDialog;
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
      ActionMarkCodesScanFragmentToReasonDeleteItemDialog that = (ActionMarkCodesScanFragmentToReasonDeleteItemDialog) object;
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
        return false;
      }
      if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
        return false;
      }
      if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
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
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
      // Combines action, marksInfo and the action id in that order with multiplier 31, matching
      // the fields that equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionMarkCodesScanFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + ", marksInfo=" + getMarksInfo()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAction() {
      // Marked non-null because the constructor always stores "delete".
      return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final MarkInfoDataWrapper getMarksInfo() {
      return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }
  }
}
