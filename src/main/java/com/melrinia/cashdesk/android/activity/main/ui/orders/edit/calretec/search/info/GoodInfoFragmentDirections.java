/*
 * Builds the navigation request from the good info screen to the price printing dialog, carrying
 * one long id. The constructor boxes the id into the arguments map, getArguments writes it back
 * with putLong, and equals and hashCode compare it by value together with the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class GoodInfoFragmentDirections {
  @NonNull
  public static ActionGoodInfoFragmentToPrintPriceDialog actionGoodInfoFragmentToPrintPriceDialog(long id) {
    return new ActionGoodInfoFragmentToPrintPriceDialog(id);
  }

  public static class ActionGoodInfoFragmentToPrintPriceDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGoodInfoFragmentToPrintPriceDialog(long id) {
      this.arguments.put("id", id);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        // Unboxes the stored Long. The constructor always puts a value, so the cast has a Long to
        // work on unless the public map has been changed.
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_goodInfoFragment_to_PrintPriceDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGoodInfoFragmentToPrintPriceDialog that = (ActionGoodInfoFragmentToPrintPriceDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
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
      // Folds the 64-bit id into an int by XOR of its two halves. Id 5 gives 5 and a result of 31
      // + 5 = 36. Id 4294967296 (2^32) gives 1, so it hashes the same as id 1.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      // Continuing the id-5 example, the result becomes 31 * 36 + actionId, that is 1116 +
      // actionId.
      return result;
    }

    @Override
    public final String toString() {
      return "ActionGoodInfoFragmentToPrintPriceDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
