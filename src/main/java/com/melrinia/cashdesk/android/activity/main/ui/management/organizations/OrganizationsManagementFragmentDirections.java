/*
 * Navigation actions that leave the organizations management screen. Each nested class holds an
 * organization id and turns it into the Bundle and action id the Navigation component needs. The
 * two classes behave the same way and differ only in the destination action they return.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class OrganizationsManagementFragmentDirections {
  public static class ActionOrganizationsManagementFragmentToEditOrganizationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; it is public and mutable, so removing "org_id" empties
     * getArguments and changes equality.
     */
    public final HashMap arguments = new HashMap();

    public ActionOrganizationsManagementFragmentToEditOrganizationFragment(String orgId) {
      // The id is stored even when null, so after construction the key is always present.
      this.arguments.put("org_id", orgId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the id only when the key exists; a null id is still written, as a null string under
      // "org_id".
      if (arguments.containsKey("org_id")) {
        String orgId = (String) arguments.get("org_id");
        __result.putString("org_id", orgId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_organizationsManagementFragment_to_editOrganizationFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrgId() {
      return (String) arguments.get("org_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrganizationsManagementFragmentToEditOrganizationFragment that = (ActionOrganizationsManagementFragmentToEditOrganizationFragment) object;
      // Key presence is compared first, so a map without "org_id" differs from one holding a null
      // id, which getOrgId alone cannot tell apart.
      if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
        return false;
      }
      if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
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
      // Starts at 1 and multiplies by 31 per field: a null id gives 31*1+0 = 31, then 31*31+A =
      // 961+A for action id A.
      result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOrganizationsManagementFragmentToEditOrganizationFragment(actionId=" + getActionId() + "){"
          + "orgId=" + getOrgId()
          + "}";
    }
  }

  /**
   * Same shape as the edit action, but getActionId points to the trade objects destination for the
   * organization.
   */
  public static class ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment(String orgId) {
      this.arguments.put("org_id", orgId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("org_id")) {
        String orgId = (String) arguments.get("org_id");
        __result.putString("org_id", orgId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_organizationsManagementFragment_to_tradeObjectsOrganizationFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrgId() {
      return (String) arguments.get("org_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment that = (ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment) object;
      if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
        return false;
      }
      // Null-aware comparison: two null ids match, and a null against a non-null id does not.
      if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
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
      result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment(actionId=" + getActionId() + "){"
          + "orgId=" + getOrgId()
          + "}";
    }
  }
}
