/*
 * Describes the navigation action with id R.id.action_create_organization_to_createNewTradeObject.
 * The nested action carries a required org_id string and an isWizard flag and writes them into the
 * Bundle the destination reads. equals and hashCode cover both arguments and the action id, so two
 * actions match only when all three agree.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class CreateOrganizationFragmentDirections {
  public static class ActionCreateOrganizationToCreateNewTradeObject implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionCreateOrganizationToCreateNewTradeObject(@NonNull String orgId) {
      // org_id has no default, so null is refused here instead of being written into the bundle.
      if (orgId == null) {
        throw new IllegalArgumentException("Argument \"org_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("org_id", orgId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bundle always carries isWizard, and it is written as false when the map holds no flag.
      if (arguments.containsKey("isWizard")) {
        boolean isWizard = (boolean) arguments.get("isWizard");
        __result.putBoolean("isWizard", isWizard);
      } else {
        __result.putBoolean("isWizard", false);
      }
      if (arguments.containsKey("org_id")) {
        String orgId = (String) arguments.get("org_id");
        __result.putString("org_id", orgId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_create_organization_to_createNewTradeObject;
    }

    @SuppressWarnings("unchecked")
    public final boolean isWizard() {
      // With no stored flag, this returns false, matching the default written by
      // getArguments().
      return arguments.containsKey("isWizard") && (boolean) arguments.get("isWizard");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getOrgId() {
      // Non-null for any instance made by the constructor, which refuses a null orgId.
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
      ActionCreateOrganizationToCreateNewTradeObject that = (ActionCreateOrganizationToCreateNewTradeObject) object;
      if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
        return false;
      }
      if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
        return false;
      }
      if (arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
        return false;
      }
      if (isWizard() != that.isWizard()) {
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
      result = 31 * result + (isWizard() ? 1 : 0);
      // With a null orgId and isWizard false: 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then 961 *
      // 31 plus the action id, which is 29791 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionCreateOrganizationToCreateNewTradeObject(actionId=" + getActionId() + "){"
          + "orgId=" + getOrgId()
          + ", isWizard=" + isWizard()
          + "}";
    }
  }
}
