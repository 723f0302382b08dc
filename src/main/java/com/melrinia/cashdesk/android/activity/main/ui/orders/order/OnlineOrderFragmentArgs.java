/*
 * Navigation arguments for the order detail fragment, parsed from a Bundle into a map. The long
 * id, externalId and status are required, and a missing one throws IllegalArgumentException; the
 * two strings must also be non-null. onlineOrderWithoutChanges is optional and may be null. The
 * checks run in a fixed order, so the first missing argument decides the error message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class OnlineOrderFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static OnlineOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OnlineOrderFragmentArgs __result = new OnlineOrderFragmentArgs();
        long id;
        // Sets the class loader before any reads, so the Bundle is unpacked with this class's
        // loader.
        bundle.setClassLoader(OnlineOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            // Read only after containsKey succeeds, so a missing id is reported instead of being
            // read as 0.
            id = bundle.getLong("id");
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        // Stores the id and tells whether "externalId" is present in the bundle
        if (LoginUtils.putAndContainsKey(id, __result.values, "id", bundle, "externalId")) {
            // This branch runs when the helper reports that externalId is present; a key that is
            // present but has a null value is rejected separately below.
            String externalId;
            externalId = bundle.getString("externalId");
            if (externalId == null) {
                throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("externalId", externalId);
        } else {
            throw new IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("status")) {
            String status;
            status = bundle.getString("status");
            // A present key with a null value fails here, which is different from the missing-key
            // error below.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("status", status);
        } else {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("onlineOrderWithoutChanges")) {
            String onlineOrderWithoutChanges;
            onlineOrderWithoutChanges = bundle.getString("onlineOrderWithoutChanges");
            __result.values.put("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
        } else {
            // A missing key is stored as null, so the getter returns null for both an absent key
            // and an explicit null.
            __result.values.put("onlineOrderWithoutChanges", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
        // Unboxes the Long; this relies on "id" having been stored by the helper call in
        // fromBundle.
        return (long) values.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getExternalId() {
        return (String) values.get("externalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getStatus() {
        return (String) values.get("status");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOnlineOrderWithoutChanges() {
        return (String) values.get("onlineOrderWithoutChanges");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnlineOrderFragmentArgs that = (OnlineOrderFragmentArgs) object;
        // Each argument is checked in two steps, first whether both sides have the key and then
        // whether the values match; strings are compared null-safely.
        if (values.containsKey("id") != that.values.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (values.containsKey("externalId") != that.values.containsKey("externalId")) {
            return false;
        }
        if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
            return false;
        }
        if (values.containsKey("status") != that.values.containsKey("status")) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (values.containsKey("onlineOrderWithoutChanges") != that.values.containsKey("onlineOrderWithoutChanges")) {
            return false;
        }
        if (getOnlineOrderWithoutChanges() != null ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : that.getOnlineOrderWithoutChanges() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the long id by XOR-ing its halves. For id 1: 31 * 1 + 1 = 32; each string then
        // adds 31 times the running total plus its hash, or plus 0 when it is null.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints null for an absent onlineOrderWithoutChanges.
        return "OnlineOrderFragmentArgs{"
                + "id=" + getId()
                + ", externalId=" + getExternalId()
                + ", status=" + getStatus()
                + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges()
                + "}";
    }

    public static final class Builder {
    }
}
