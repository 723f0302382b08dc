/*
 * Parses the edit-online-order screen's navigation arguments from a Bundle into a map keyed by
 * name and exposes them through typed getters. fromBundle is the only path shown that fills the
 * map. It requires externalId and status as non-null strings and id as a long, and throws
 * IllegalArgumentException on the first one that is missing or null. equals, hashCode and toString
 * read the same three values through the getters, so instances parsed from equal bundles compare
 * equal and hash alike.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditOnlineOrderFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, shared by every getter and by equals; the getters cast
     * entries back to String or long.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static EditOnlineOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditOnlineOrderFragmentArgs __result = new EditOnlineOrderFragmentArgs();
        // The class loader is set before any read so that values stored in the bundle unmarshal
        // with this app's classes.
        bundle.setClassLoader(EditOnlineOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("externalId")) {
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
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("status", status);
        } else {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getLong returns 0 for a missing key, so presence is tested first; otherwise an
        // absent id would pass silently as 0.
        if (bundle.containsKey("id")) {
            long id;
            id = bundle.getLong("id");
            __result.values.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
    public final long getId() {
        // Unboxes the stored Long; fromBundle either puts this key or throws, so an instance it
        // returns always has a value here.
        return (long) values.get("id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditOnlineOrderFragmentArgs that = (EditOnlineOrderFragmentArgs) object;
        // Key presence is compared before the values, so an instance lacking a key never matches
        // one that has it, even when both getters would return null.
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
        if (values.containsKey("id") != that.values.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts from 1 and multiplies by 31 for each field, so field order changes the result; a
        // null string adds 0.
        result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 5
        // gives 5 ^ 0 = 5, while id 4294967297 (high half 1, low half 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "EditOnlineOrderFragmentArgs{"
                + "externalId=" + getExternalId()
                + ", status=" + getStatus()
                + ", id=" + getId()
                + "}";
    }

    public static final class Builder {
    }
}
