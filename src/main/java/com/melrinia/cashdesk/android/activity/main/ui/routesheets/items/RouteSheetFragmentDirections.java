/*
 * Builds the navigation action that leads from the route sheet screen to the online order screen.
 * The nested class stores id, externalId and status in argumentValues when it is constructed.
 * getArguments copies those values into a Bundle under the same keys, and getActionId names the
 * graph action for the navigation controller. Callers obtain an instance through the static method
 * at the bottom of the file.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class RouteSheetFragmentDirections {
  public static class ActionRouteSheetFragmentToOnlineOrderFragment implements NavDirections {
    /**
     * Holds "id", "externalId", "status" and possibly "onlineOrderWithoutChanges"; nothing in this
     * class puts the last key.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRouteSheetFragmentToOnlineOrderFragment(long id, @NonNull String externalId,
        @NonNull String status) {
      // Nulls are rejected when the object is built, so getArguments never writes null for the two
      // required strings.
      if (externalId == null) {
        throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
      }
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      // The long autoboxes to a Long, which getArguments and getId unbox again.
      this.argumentValues.put("id", id);
      this.argumentValues.put("externalId", externalId);
      this.argumentValues.put("status", status);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("id")) {
        long id = (long) argumentValues.get("id");
        __result.putLong("id", id);
      }
      if (argumentValues.containsKey("externalId")) {
        String externalId = (String) argumentValues.get("externalId");
        __result.putString("externalId", externalId);
      }
      if (argumentValues.containsKey("status")) {
        String status = (String) argumentValues.get("status");
        __result.putString("status", status);
      }
      // This key is always written. With no stored value it is put as null, so the receiving side
      // sees the key present with a null value rather than absent.
      if (argumentValues.containsKey("onlineOrderWithoutChanges")) {
        String onlineOrderWithoutChanges = (String) argumentValues.get("onlineOrderWithoutChanges");
        __result.putString("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
      } else {
        __result.putString("onlineOrderWithoutChanges", null);
      }
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteSheetFragmentToOnlineOrderFragment that = (ActionRouteSheetFragmentToOnlineOrderFragment) object;
      // Each key is compared first for presence and then for value, and the action id is compared
      // last; two instances built with equal arguments are equal.
      if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (argumentValues.containsKey("externalId") != that.argumentValues.containsKey("externalId")) {
        return false;
      }
      if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
        return false;
      }
      if (argumentValues.containsKey("status") != that.argumentValues.containsKey("status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (argumentValues.containsKey("onlineOrderWithoutChanges") != that.argumentValues.containsKey("onlineOrderWithoutChanges")) {
        return false;
      }
      if (getOnlineOrderWithoutChanges() != null ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : that.getOnlineOrderWithoutChanges() != null) {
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
      // Folds the 64-bit id by XORing its high and low halves. For example, id 1 gives 1, so
      // result is 31*1+1 = 32 before the string fields are added.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      // An absent or null onlineOrderWithoutChanges contributes 0, which matches equals treating
      // both cases as equal values.
      result = 31 * result + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0);
      // Mixing in the action id keeps the hash consistent with equals, which also compares action
      // ids.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRouteSheetFragmentToOnlineOrderFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", externalId=" + getExternalId()
          + ", status=" + getStatus()
          + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges()
          + "}";
    }

    @Override
    public final int getActionId() {
      // The resource id of the navigation-graph action; the navigation controller uses it to
      // choose the destination.
      return R.id.action_routeSheetFragment_to_onlineOrderFragment;
    }

    public final long getId() {
      return (long) argumentValues.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getExternalId() {
      return (String) argumentValues.get("externalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getStatus() {
      return (String) argumentValues.get("status");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOnlineOrderWithoutChanges() {
      return (String) argumentValues.get("onlineOrderWithoutChanges");
    }
  }

  /**
   * Entry point for callers; the null checks in the constructor apply here too.
   */
  @NonNull
  public static ActionRouteSheetFragmentToOnlineOrderFragment actionRouteSheetFragmentToOnlineOrderFragment(
      long id, @NonNull String externalId, @NonNull String status) {
    return new ActionRouteSheetFragmentToOnlineOrderFragment(id, externalId, status);
  }
}
