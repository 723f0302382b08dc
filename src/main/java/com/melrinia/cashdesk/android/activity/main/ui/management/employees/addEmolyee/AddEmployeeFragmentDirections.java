/*
 * Builds the navigation action from AddEmployeeFragment to the remove-employee dialog, carrying an
 * employee id and a trade object string. The constructor fills a map. getArguments copies that map
 * into a Bundle under "employee_id" and "trade_object", the same keys
 * RemoveEmployeeDialogArgs.fromBundle reads. getActionId names the destination through
 * R.id.action_addEmployeeFragment_to_removeEmployeeDialog. equals and hashCode include the action
 * id along with both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class AddEmployeeFragmentDirections {
  public static class ActionAddEmployeeFragmentToRemoveEmployeeDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAddEmployeeFragmentToRemoveEmployeeDialog(long employeeId,
        String tradeObject) {
      // The long is autoboxed to Long here, and getArguments and getEmployeeId unbox it again.
      this.arguments.put("employee_id", employeeId);
      // A null tradeObject is rejected before it is stored, so an instance built here never
      // returns null from getTradeObject.
      if (tradeObject == null) {
        throw new IllegalArgumentException("Argument \"trade_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trade_object", tradeObject);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets both keys, so each containsKey check passes for instances made
      // here.
      if (arguments.containsKey("employee_id")) {
        long employeeId = (Long) arguments.get("employee_id");
        __result.putLong("employee_id", employeeId);
      }
      if (arguments.containsKey("trade_object")) {
        String tradeObject = (String) arguments.get("trade_object");
        __result.putString("trade_object", tradeObject);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_addEmployeeFragment_to_removeEmployeeDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getEmployeeId() {
      return (long) arguments.get("employee_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getTradeObject() {
      return (String) arguments.get("trade_object");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddEmployeeFragmentToRemoveEmployeeDialog that = (ActionAddEmployeeFragmentToRemoveEmployeeDialog) object;
      if (arguments.containsKey("employee_id") != that.arguments.containsKey("employee_id")) {
        return false;
      }
      if (getEmployeeId() != that.getEmployeeId()) {
        return false;
      }
      if (arguments.containsKey("trade_object") != that.arguments.containsKey("trade_object")) {
        return false;
      }
      if (getTradeObject() != null ? !getTradeObject().equals(that.getTradeObject()) : that.getTradeObject() != null) {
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
      // Folds the 64-bit id into an int by XOR of its high and low halves; for employeeId
      // 4294967297 both halves are 1, so the fold yields 0.
      result = 31 * result + (int) (getEmployeeId() ^ (getEmployeeId() >>> 32));
      result = 31 * result + (getTradeObject() != null ? getTradeObject().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionAddEmployeeFragmentToRemoveEmployeeDialog(actionId=" + getActionId() + "){"
          + "employeeId=" + getEmployeeId()
          + ", tradeObject=" + getTradeObject()
          + "}";
    }
  }
}
