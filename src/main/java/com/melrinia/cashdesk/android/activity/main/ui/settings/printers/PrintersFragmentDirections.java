/*
 * Describes the navigation from the printers screen to the add-printer screen. The nested action
 * keeps a printerId in a map, reports its action id from R, and copies the id into the Bundle
 * handed to the navigation library; equality, hashing and toString cover both the argument and the
 * action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class PrintersFragmentDirections {
  public static class ActionPrintersFragmentToAddPrinterFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionPrintersFragmentToAddPrinterFragment(long printerId) {
      // The long is autoboxed to a Long, which getArguments and getPrinterId later unbox.
      this.arguments.put("printerId", printerId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("printerId")) {
        long printerId = (long) arguments.get("printerId");
        __result.putLong("printerId", printerId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // This resource id is also compared in equals and mixed into hashCode, so two actions with
      // the same printerId are still told apart by action.
      return R.id.action_printersFragment_to_addPrinterFragment;
    }

    @SuppressWarnings("unchecked")
    public final long getPrinterId() {
      return (long) arguments.get("printerId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrintersFragmentToAddPrinterFragment that = (ActionPrintersFragmentToAddPrinterFragment) object;
      if (arguments.containsKey("printerId") != that.arguments.containsKey("printerId")) {
        return false;
      }
      if (getPrinterId() != that.getPrinterId()) {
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
      // Folds the 64-bit id into an int by XORing its high and low halves: printerId 5 gives 5, so
      // result is 31*1+5 = 36 before the action id is added; printerId -1 folds to 0.
      result = 31 * result + (int)(getPrinterId() ^ (getPrinterId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionPrintersFragmentToAddPrinterFragment(actionId=" + getActionId() + "){"
          + "printerId=" + getPrinterId()
          + "}";
    }
  }
}
