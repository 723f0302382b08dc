/*
 * Holds the mark action dialog's navigation arguments in a map under the single key "description".
 * Only fromBundle fills the map, and it rejects a bundle that lacks the key. equals, hashCode and
 * toString all read the value through getDescription.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarkActionDialogArgs implements NavArgs {
    /**
     * Keys are the bundle key names and values are stored as read, so a present key may map to
     * null.
     */
    public final HashMap arguments;

    public MarkActionDialogArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static MarkActionDialogArgs fromBundle(@NonNull Bundle bundle) {
        MarkActionDialogArgs result = new MarkActionDialogArgs();
        // Makes Bundle resolve classes through this class's loader before any value is read.
        bundle.setClassLoader(MarkActionDialogArgs.class.getClassLoader());
        if (bundle.containsKey("description")) {
            String description = bundle.getString("description");
            result.arguments.put("description", description);
            return result;
        } else {
            // Only a missing key throws; a key that is present with a null value is accepted and
            // stored as null.
            throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            MarkActionDialogArgs that = (MarkActionDialogArgs)object;
            // Key presence is compared first, so an empty map and one holding description=null are
            // unequal even though both getters return null.
            if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                return false;
            } else {
                return this.getDescription() != null ? this.getDescription().equals(that.getDescription()) : that.getDescription() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts at 1 and adds 0 for a null description, so a null description hashes to 31.
        result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MarkActionDialogArgs{description=" + this.getDescription() + "}";
    }

    @Nullable
    public final String getDescription() {
        return (String)this.arguments.get("description");
    }

    public static final class Builder {
    }
}
