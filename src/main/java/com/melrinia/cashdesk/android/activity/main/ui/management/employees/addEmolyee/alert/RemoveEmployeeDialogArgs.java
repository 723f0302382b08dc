/*
 * Rebuilds the remove-employee dialog's arguments from a Bundle and holds employee_id and
 * trade_object in a map that typed getters read back. fromBundle requires both keys and a non-null
 * trade object, and throws IllegalArgumentException otherwise. equals, hashCode and toString
 * compare and print the two values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class RemoveEmployeeDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static RemoveEmployeeDialogArgs fromBundle(@NonNull Bundle bundle) {
    RemoveEmployeeDialogArgs __result = new RemoveEmployeeDialogArgs();
    bundle.setClassLoader(RemoveEmployeeDialogArgs.class.getClassLoader());
    // employee_id is checked before getLong because getLong returns 0 for a missing key, and that
    // could not be told apart from a real id of 0.
    if (!bundle.containsKey("employee_id")) {
      throw new IllegalArgumentException("Required argument \"employee_id\" is missing and does not have an android:defaultValue");
    }
    long employeeId;
    employeeId = bundle.getLong("employee_id");
    // The id, the map and the bundle are passed to LoginUtils.putAndContainsKey; a true result
    // leads to reading trade_object, and a false one leads to the missing-argument error.
    if (LoginUtils.putAndContainsKey(employeeId, __result.arguments, "employee_id", bundle, "trade_object")) {
      String tradeObject;
      tradeObject = bundle.getString("trade_object");
      if (tradeObject == null) {
        throw new IllegalArgumentException("Argument \"trade_object\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trade_object", tradeObject);
    } else {
      throw new IllegalArgumentException("Required argument \"trade_object\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getEmployeeId() {
    // Requires employee_id to be in the map, because unboxing a missing value throws
    // NullPointerException.
    return (long) arguments.get("employee_id");
  }

  @NonNull
  @SuppressWarnings("unchecked")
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
    RemoveEmployeeDialogArgs that = (RemoveEmployeeDialogArgs) object;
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
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the long into an int by XOR of its two halves; an id of 7 has a zero high half, so the
    // fold yields 7 and this step gives 31 * 1 + 7 = 38.
    result = 31 * result + (int) (getEmployeeId() ^ (getEmployeeId() >>> 32));
    result = 31 * result + (getTradeObject() != null ? getTradeObject().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RemoveEmployeeDialogArgs{"
        + "employeeId=" + getEmployeeId()
        + ", tradeObject=" + getTradeObject()
        + "}";
  }

  public static final class Builder {
  }
}
