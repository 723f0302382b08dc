/*
 * Reads the required userId navigation argument for the delete dialog from a Bundle and holds it
 * in argValues. Every read, including equals, hashCode and toString, goes through getUserId, so
 * they all need the map to hold that key.
 */
package com.melrinia.cashdesk.android.dialog.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeleteUserDialogArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; fromBundle stores userId here as a boxed Long.
     */
    public final HashMap argValues = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static DeleteUserDialogArgs fromBundle(@NonNull Bundle bundle) {
        DeleteUserDialogArgs __result = new DeleteUserDialogArgs();
        bundle.setClassLoader(DeleteUserDialogArgs.class.getClassLoader());
        if (bundle.containsKey("userId")) {
            long userId = bundle.getLong("userId");
            __result.argValues.put("userId", userId);
        } else {
            // The argument has no default, so a bundle without userId is rejected instead of being
            // read as 0.
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final long getUserId() {
        // Unboxes the stored Long; an instance made with the constructor rather than fromBundle
        // has an empty map, and this throws NullPointerException.
        return (long) argValues.get("userId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        DeleteUserDialogArgs that = (DeleteUserDialogArgs) object;
        if (argValues.containsKey("userId") != that.argValues.containsKey("userId")) {
            return false;
        }
        if (getUserId() != that.getUserId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // XORs the two 32-bit halves of the id. userId 5 gives 5 and a result of 36; userId -1
        // gives halves that cancel to 0 and a result of 31.
        result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "DeleteUserDialogArgs{"
            + "userId=" + getUserId()
            + "}";
    }

    public static final class Builder {
    }
}
