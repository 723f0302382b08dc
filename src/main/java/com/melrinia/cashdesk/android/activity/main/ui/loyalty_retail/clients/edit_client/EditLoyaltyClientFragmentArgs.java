/*
 * Reads and holds the arguments the edit-client screen is opened with: one required Client.
 * fromBundle is the only shown way to fill the map. It sets the bundle's class loader, then
 * rejects a missing key, a Client type that is neither Parcelable nor Serializable, and a null
 * value. Any instance it returns therefore holds a non-null client, and getClient, equals,
 * hashCode and toString all read that single entry.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.beans.Client;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class EditLoyaltyClientFragmentArgs implements NavArgs {
    @SuppressWarnings("FieldCanBeLocal")
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditLoyaltyClientFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditLoyaltyClientFragmentArgs __result = new EditLoyaltyClientFragmentArgs();
        // true when the bundle holds the "client" argument
        bundle.setClassLoader(EditLoyaltyClientFragmentArgs.class.getClassLoader());
        // The class loader set above is in place before this first lookup, which is when the
        // bundle unpacks its values, so a stored Client can be rebuilt with this app's classes.
        if (bundle.containsKey("client")) {
            // The type check runs before the value is read, so an unsupported Client class fails
            // with UnsupportedOperationException even when the stored value is null.
            if (!Parcelable.class.isAssignableFrom(Client.class)
                    && !Serializable.class.isAssignableFrom(Client.class)) {
                throw new UnsupportedOperationException(Client.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Client client = (Client) bundle.get("client");
            // A present key mapped to null is rejected with IllegalArgumentException, as a missing
            // key is, but with its own message.
            if (client == null) {
                throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("client", client);
        } else {
            throw new IllegalArgumentException("Required argument \"client\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final Client getClient() {
        // Returns null only for an instance not built by fromBundle, whose map is still empty.
        return (Client) arguments.get("client");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditLoyaltyClientFragmentArgs that = (EditLoyaltyClientFragmentArgs) object;
        // Instances from fromBundle always hold the key, so for them equality reduces to
        // Client.equals on the two clients.
        if (this.arguments.containsKey("client") != that.arguments.containsKey("client")) {
            return false;
        }
        if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Gives 31 + the client's hash, or exactly 31 when no client is stored.
        result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Renders the class name followed by client= and Client's own toString inside braces.
        return "EditLoyaltyClientFragmentArgs{"
                + "client=" + getClient()
                + "}";
    }

    public static final class Builder {
    }
}
