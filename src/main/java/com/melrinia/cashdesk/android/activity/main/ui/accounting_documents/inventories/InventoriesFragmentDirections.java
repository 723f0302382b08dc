/*
 * Builds the navigation action from the inventories screen to the inventory screen. The static
 * method fixes the required boolean sent, and chained setters add the optional inventory id and
 * number. getArguments turns the stored map into the Bundle that navigation passes to the
 * destination. equals, hashCode and toString work on the stored arguments plus the action id, so
 * two actions with the same values compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class InventoriesFragmentDirections {
  @NonNull
  public static ActionInventoriesFragmentToInventoryFragment actionInventoriesFragmentToInventoryFragment(boolean sent) {
    return new ActionInventoriesFragmentToInventoryFragment(sent);
  }

  public static class ActionInventoriesFragmentToInventoryFragment implements NavDirections {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionInventoriesFragmentToInventoryFragment(boolean sent) {
      // Stored boxed; getSent unboxes it later, which cannot hit null because this put always
      // runs.
      this.arguments.put("sent", sent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInventoriesFragmentToInventoryFragment setInventoryId(@Nullable String inventoryId) {
      // Storing null still records the key, and equals treats that differently from never calling
      // this setter.
      this.arguments.put("inventory_id", inventoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInventoriesFragmentToInventoryFragment setInventoryNumber(@Nullable String inventoryNumber) {
      this.arguments.put("inventoryNumber", inventoryNumber);
      return this;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset string is written as an explicit null, so the destination always finds both
      // string keys in the bundle.
      if (arguments.containsKey("inventory_id")) {
        String inventoryId = (String) arguments.get("inventory_id");
        __result.putString("inventory_id", inventoryId);
      } else {
        __result.putString("inventory_id", null);
      }
      if (arguments.containsKey("inventoryNumber")) {
        String inventoryNumber = (String) arguments.get("inventoryNumber");
        __result.putString("inventoryNumber", inventoryNumber);
      } else {
        __result.putString("inventoryNumber", null);
      }
      // Always true here, because the constructor stored sent.
      if (arguments.containsKey("sent")) {
        boolean sent = (boolean) arguments.get("sent");
        __result.putBoolean("sent", sent);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_inventoriesFragment_to_inventoryFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getInventoryId() {
      // Returns null both when the id was never set and when it was set to null.
      return (String) arguments.get("inventory_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getInventoryNumber() {
      return (String) arguments.get("inventoryNumber");
    }

    @SuppressWarnings("unchecked")
    public final boolean getSent() {
      return (boolean) arguments.get("sent");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInventoriesFragmentToInventoryFragment that = (ActionInventoriesFragmentToInventoryFragment) object;
      // Example: a calls setInventoryId(null) and b never sets it. Both getters return null, but
      // key presence differs, so they are unequal; their hash codes still match.
      if (arguments.containsKey("inventory_id") != that.arguments.containsKey("inventory_id")) {
        return false;
      }
      if (getInventoryId() != null ? !getInventoryId().equals(that.getInventoryId()) : that.getInventoryId() != null) {
        return false;
      }
      if (arguments.containsKey("inventoryNumber") != that.arguments.containsKey("inventoryNumber")) {
        return false;
      }
      if (getInventoryNumber() != null ? !getInventoryNumber().equals(that.getInventoryNumber()) : that.getInventoryNumber() != null) {
        return false;
      }
      if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
        return false;
      }
      if (getSent() != that.getSent()) {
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
      // Worked example with both strings null and sent true: 1 gives 31, then 961, then 29792, and
      // finally 923552 plus the action id, with int overflow wrapping silently.
      result = 31 * result + (getInventoryId() != null ? getInventoryId().hashCode() : 0);
      result = 31 * result + (getInventoryNumber() != null ? getInventoryNumber().hashCode() : 0);
      result = 31 * result + (getSent() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionInventoriesFragmentToInventoryFragment(actionId=" + getActionId() + "){"
          + "inventoryId=" + getInventoryId()
          + ", inventoryNumber=" + getInventoryNumber()
          + ", sent=" + getSent()
          + "}";
    }
  }
}
