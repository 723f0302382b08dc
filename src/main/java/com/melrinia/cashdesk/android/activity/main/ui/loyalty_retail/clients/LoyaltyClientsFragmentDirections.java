/*
 * Typed navigation directions for the loyalty clients screen, with one action that carries a
 * required Client. The action stores its argument in a map, turns it into a Bundle when navigation
 * reads the arguments, and reports the action id from the navigation resources. equals, hashCode
 * and toString are built from that argument and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.Client;

import java.io.Serializable;
import java.util.HashMap;

public class LoyaltyClientsFragmentDirections {
  /**
   * NavDirections for this action; its only argument is the client, stored under the key "client".
   */
  public static class ActionNavLoyaltyClientsToEditLoyaltyClientFragment implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActionNavLoyaltyClientsToEditLoyaltyClientFragment(Client client) {
      // A null client is rejected at construction, which is what backs the @NonNull on getClient
      // for instances built here.
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("client", client);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("client")) {
        Client client = (Client) argumentMap.get("client");
        // The test is on the Client class, not the value: if Client implements Parcelable the
        // value is stored with putParcelable, and a null value also takes this branch because
        // casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Client.class) || client == null) {
          __result.putParcelable("client", Parcelable.class.cast(client));
        } else if (Serializable.class.isAssignableFrom(Client.class)) {
          // Reached only when Client is Serializable but not Parcelable; a class with neither
          // fails with UnsupportedOperationException when arguments are read.
          __result.putSerializable("client", Serializable.class.cast(client));
        } else {
          throw new UnsupportedOperationException(Client.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // Resource id of the navigation-graph action that this direction fires; equals and hashCode
      // both include it.
      return R.id.action_nav_loyalty_clients_to_editLoyaltyClientFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final Client getClient() {
      return (Client) argumentMap.get("client");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavLoyaltyClientsToEditLoyaltyClientFragment that = (ActionNavLoyaltyClientsToEditLoyaltyClientFragment) object;
      // Equal directions must agree on whether the key is present, hold equal clients or both
      // nulls, and share the action id.
      if (argumentMap.containsKey("client") != that.argumentMap.containsKey("client")) {
        return false;
      }
      if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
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
      // Example: a client hash of 5 and an action id of 100 give 31 * (31 * 1 + 5) + 100 = 1216.
      result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionNavLoyaltyClientsToEditLoyaltyClientFragment(actionId=" + getActionId() + "){"
          + "client=" + getClient()
          + "}";
    }
  }

  @NonNull
  public static ActionNavLoyaltyClientsToEditLoyaltyClientFragment actionNavLoyaltyClientsToEditLoyaltyClientFragment(
      @NonNull Client client) {
    // Goes straight to the constructor, so a null client fails here with the same
    // IllegalArgumentException.
    return new ActionNavLoyaltyClientsToEditLoyaltyClientFragment(client);
  }
}
