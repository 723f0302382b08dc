/*
 * Reads the late-delivery dialog's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. fromBundle requires a long id and non-null externalId and status strings,
 * and throws IllegalArgumentException when any of them is missing or null. equals, hashCode and
 * toString are all built from the three getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class LateDeliveryDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static LateDeliveryDialogArgs fromBundle(@NonNull Bundle bundle) {
        LateDeliveryDialogArgs __result = new LateDeliveryDialogArgs();
        long id;
        // The class loader is set before the first value is read, because the bundle uses it when
        // it unparcels its contents.
        bundle.setClassLoader(LateDeliveryDialogArgs.class.getClassLoader());
        // The id is checked first, so a bundle without it fails before externalId or status is
        // looked at.
        if (bundle.containsKey("id")) {
            id = bundle.getLong("id");
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        // The boolean from LoginUtils.putAndContainsKey, given the id, the map, the bundle and
        // both key names, decides whether externalId is read here or the missing-argument error is
        // thrown.
        if (LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "externalId")) {
            String externalId;
            externalId = bundle.getString("externalId");
            // getString returns null when the key is present but mapped to null; that case is
            // rejected here, and the same way for status below.
            if (externalId == null) {
                throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("externalId", externalId);
        } else {
            throw new IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("status")) {
            String status;
            status = bundle.getString("status");
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("status", status);
        } else {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
        // The stored value is unboxed, so with no "id" entry in the map, as on a newly constructed
        // instance, this throws NullPointerException, and so do hashCode and toString.
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getExternalId() {
        return (String) arguments.get("externalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getStatus() {
        return (String) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LateDeliveryDialogArgs that = (LateDeliveryDialogArgs) object;
        // Each key's presence is compared before its value, so an instance that lacks a key never
        // equals one that has it.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
            return false;
        }
        if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
            return false;
        }
        if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        return getStatus() != null ? getStatus().equals(that.getStatus()) : that.getStatus() == null;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The long id is folded into an int by XOR-ing its high and low halves. For id 5 that
        // gives 5, so result becomes 31 * 1 + 5 = 36 before the string hashes are mixed in.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "LateDeliveryDialogArgs{"
                + "id=" + getId()
                + ", externalId=" + getExternalId()
                + ", status=" + getStatus()
                + "}";
    }

    public static final class Builder {
    }
}
