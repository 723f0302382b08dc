/*
 * Holds the navigation arguments of the route sheet deletion dialog: a single required long id.
 * fromBundle reads the id into the arguments map, and getId, equals, hashCode and toString all
 * read it back from that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeleteRouteSheetDialogArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle stores the id boxed as a Long, which getId unboxes.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DeleteRouteSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
        DeleteRouteSheetDialogArgs __result = new DeleteRouteSheetDialogArgs();
        // Set before any value is read so the bundle resolves classes through this class's loader.
        bundle.setClassLoader(DeleteRouteSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            long id;
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            // The id has no default, so a bundle without it fails here instead of producing
            // arguments with no id.
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final long getId() {
        return (long) arguments.get("id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeleteRouteSheetDialogArgs that = (DeleteRouteSheetDialogArgs) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        return getId() == that.getId();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its two halves; for id 5 this gives 31 * 1 + 5
        // = 36.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "DeleteRouteSheetDialogArgs{"
                + "id=" + getId()
                + "}";
    }

    public static final class Builder {
    }
}
