/*
 * Describes one navigation action carrying two string arguments, org_id and trade_object_id. The
 * constructor stores both in a map, getArguments copies them into a Bundle under the same keys,
 * and getActionId names the action resource; equality and hashing combine both values with the
 * action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class TradeObjectsManagementFragmentDirections {
  public static class ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment(String orgId,
        String tradeObjectId) {
      // After construction both keys are present, null values included, so getArguments writes
      // both into the Bundle.
      this.arguments.put("org_id", orgId);
      this.arguments.put("trade_object_id", tradeObjectId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("org_id")) {
        String orgId = (String) arguments.get("org_id");
        // A null orgId is written as a null string under org_id rather than omitted.
        __result.putString("org_id", orgId);
      }
      if (arguments.containsKey("trade_object_id")) {
        String tradeObjectId = (String) arguments.get("trade_object_id");
        __result.putString("trade_object_id", tradeObjectId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // Action id from the app's R class, which NavController uses to pick the navigation action.
      return R.id.action_tradeObjectsOrganizationFragment_to_editTradeObjectsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrgId() {
      return (String) arguments.get("org_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getTradeObjectId() {
      return (String) arguments.get("trade_object_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Checks key presence before values so an absent key and a key mapped to null are told
      // apart, then compares the action id.
      ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment that = (ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment) object;
      if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
        return false;
      }
      if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
        return false;
      }
      if (arguments.containsKey("trade_object_id") != that.arguments.containsKey("trade_object_id")) {
        return false;
      }
      if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Folds orgId, tradeObjectId and the action id with multiplier 31; with both ids null the
      // result is 31 * 961 + actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment(actionId=" + getActionId() + "){"
          + "orgId=" + getOrgId()
          + ", tradeObjectId=" + getTradeObjectId()
          + "}";
    }
  }
}
