/*
 * Wraps one navigation action and its single long argument: the static factory builds the action
 * object, which holds the id in a map and copies it into a Bundle under the key "id" when
 * getArguments is called. equals and hashCode use only the id and the action's resource id.
 */
package com.melrinia.cashdesk.android.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Global actions of the main navigation graph that screens of any part reach: the choice of the
 * online order's payment to return, with the order's id.
 */
public class MobileNavigationDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private MobileNavigationDirections() {
  }

  @NonNull
  public static ActionGlobalToChooseOnlineOrderPaymentDialog actionGlobalToChooseOnlineOrderPaymentDialog(long id) {
    return new ActionGlobalToChooseOnlineOrderPaymentDialog(id);
  }

  public static class ActionGlobalToChooseOnlineOrderPaymentDialog implements NavDirections {
    /**
     * Filled once by the constructor with key "id", so getId and equals never find it missing.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalToChooseOnlineOrderPaymentDialog(long id) {
      this.arguments.put("id", id);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_chooseOnlineOrderPaymentDialog;
    }

    public long getId() {
      return (long) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalToChooseOnlineOrderPaymentDialog that = (ActionGlobalToChooseOnlineOrderPaymentDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits the way Long.hashCode does: id 0x100000005 gives 5 ^ 1 =
      // 4, then 31 + 4 = 35 before the action id is mixed in.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToChooseOnlineOrderPaymentDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
