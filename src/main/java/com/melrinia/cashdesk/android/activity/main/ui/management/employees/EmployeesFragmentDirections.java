/*
 * Describes the navigation action from the employees screen to the add-employee screen and the two
 * string arguments it carries. The constructor stores roles and employee in a map. getArguments
 * copies those entries into a Bundle under the same keys, and getActionId supplies the navigation
 * resource id. equals and hashCode cover both arguments and the action id, so two actions built
 * with equal values compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class EmployeesFragmentDirections {
  public static class ActionEmployeesFragmentToAddEmployeeFragment implements NavDirections {
    /**
     * Holds the keys "roles" and "employee"; the constructor always puts both, though either value
     * may be null.
     */
    public final HashMap arguments = new HashMap();

    public ActionEmployeesFragmentToAddEmployeeFragment(@NonNull String roles,
        @Nullable String employee) {
      // No null check is made here, so a null roles is stored and passed on as null.
      this.arguments.put("roles", roles);
      this.arguments.put("employee", employee);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because both keys are always present, both entries are copied; a null value is written to
      // the Bundle as a null string.
      if (arguments.containsKey("roles")) {
        String roles = (String) arguments.get("roles");
        __result.putString("roles", roles);
      }
      if (arguments.containsKey("employee")) {
        String employee = (String) arguments.get("employee");
        __result.putString("employee", employee);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_employeesFragment_to_addEmployeeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRoles() {
      return (String) arguments.get("roles");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmployee() {
      return (String) arguments.get("employee");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEmployeesFragmentToAddEmployeeFragment that = (ActionEmployeesFragmentToAddEmployeeFragment) object;
      if (arguments.containsKey("roles") != that.arguments.containsKey("roles")) {
        return false;
      }
      // Null-safe comparison: two null roles match, while null against a non-null value does not.
      if (getRoles() != null ? !getRoles().equals(that.getRoles()) : that.getRoles() != null) {
        return false;
      }
      if (arguments.containsKey("employee") != that.arguments.containsKey("employee")) {
        return false;
      }
      if (getEmployee() != null ? !getEmployee().equals(that.getEmployee()) : that.getEmployee() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with both arguments null the result is 31*(31*(31*1+0)+0)+actionId =
      // 29791+actionId, using wrapping int arithmetic.
      result = 31 * result + (getRoles() != null ? getRoles().hashCode() : 0);
      result = 31 * result + (getEmployee() != null ? getEmployee().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmployeesFragmentToAddEmployeeFragment(actionId=" + getActionId() + "){"
          + "roles=" + getRoles()
          + ", employee=" + getEmployee()
          + "}";
    }
  }
}
