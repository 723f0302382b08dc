/*
 * Holds the two navigation actions out of the oism check screen. Each keeps its arguments in a
 * name-keyed map, and getArguments copies only the keys present into a new Bundle. getActionId
 * gives the R.id of the action to navigate along. The scan-delete action needs a
 * MarkInfoDataWrapper and an order id up front. The reason-delete dialog action starts with action
 * set to "delete" and sends marksInfo as null unless a caller puts it into its public map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.io.Serializable;
import java.util.HashMap;

public class OismCheckFragmentDirections {
  public static class ActionOismCheckFragmentToMarkCodesScanDeleteFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both arguments are required here; orderId is autoboxed to Long, which getOrderId and
     * getArguments unbox.
     */
    public ActionOismCheckFragmentToMarkCodesScanDeleteFragment(
        MarkInfoDataWrapper marksInfo, long orderId) {
      this.arguments.put("marksInfo", marksInfo);
      this.arguments.put("orderId", orderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("marksInfo")) {
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
        // The branch depends on the interfaces MarkInfoDataWrapper declares, not on the value. A
        // null value always goes through putParcelable, so the key is written with null. A
        // non-null value of a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
          __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
        } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
          __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
        } else {
          throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderId")) {
        long orderId = (long) arguments.get("orderId");
        __result.putLong("orderId", orderId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_oismCheckFragment_to_markCodesScanDeleteFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final MarkInfoDataWrapper getMarksInfo() {
      return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    public final long getOrderId() {
      return (long) arguments.get("orderId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOismCheckFragmentToMarkCodesScanDeleteFragment that = (ActionOismCheckFragmentToMarkCodesScanDeleteFragment) object;
      // Arguments are compared by presence and value, then the action ids are compared, so equal
      // directions lead to the same destination with the same arguments.
      if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
        return false;
      }
      if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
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
      result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
      // Xors the high and low 32 bits of orderId; for orderId 7 the high half is 0, so 7 is added
      // after multiplying by 31.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      // Including the action id keeps hashCode consistent with equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOismCheckFragmentToMarkCodesScanDeleteFragment(actionId=" + getActionId() + "){"
          + "marksInfo=" + getMarksInfo()
          + ", orderId=" + getOrderId()
          + "}";
    }
  }

  public static class ActionOismCheckFragmentToReasonDeleteItemDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionOismCheckFragmentToReasonDeleteItemDialog() {
      // action is preset to "delete", so getArguments finds it unless a caller removes it from the
      // public map.
      this.arguments.put("action", "delete");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __result.putString("action", action);
      }
      if (arguments.containsKey("marksInfo")) {
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
        // Same type-based choice as in the scan-delete action; the constructor never stores
        // marksInfo, so this branch runs only when a caller has put it into the map.
        if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
          __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
        } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
          __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
        } else {
          throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent marksInfo is still written, as a null Serializable, so the receiving side
        // finds the key present with a null value.
        __result.putSerializable("marksInfo", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_oismCheckFragment_to_reasonDeleteItemDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAction() {
      return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final MarkInfoDataWrapper getMarksInfo() {
      return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOismCheckFragmentToReasonDeleteItemDialog that = (ActionOismCheckFragmentToReasonDeleteItemDialog) object;
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      // Null-safe string compare; two null actions count as equal.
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
      // The string and wrapper hash codes, or 0 for null, are folded in with the multiply-by-31
      // step, followed by the action id.
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOismCheckFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + ", marksInfo=" + getMarksInfo()
          + "}";
    }
  }
}
