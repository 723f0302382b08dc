/*
 * Reads the print link dialog's navigation arguments from a Bundle into a map and exposes the
 * required long id. Value equality, hashing and text form all rest on that id.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PrintLinkDialogArgs implements NavArgs {
    /**
     * Filled only by fromBundle, where the key "id" is always put.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PrintLinkDialogArgs fromBundle(@NonNull Bundle bundle) {
        PrintLinkDialogArgs __result = new PrintLinkDialogArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(PrintLinkDialogArgs.class.getClassLoader());
        // A missing id throws here; a present key is read with getLong.
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        long id = bundle.getLong("id");
        __result.arguments.put("id", id);
        return __result;
    }

    public final long getId() {
        // Unboxes the stored Long, so it relies on the "id" entry that fromBundle puts.
        return (Long)this.arguments.get("id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            PrintLinkDialogArgs that = (PrintLinkDialogArgs)object;
            // Instances differ if only one of them holds an id; otherwise their ids decide.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            } else {
                return this.getId() == that.getId();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int: for id 5 this gives 31·1 + 5 = 36, and for id
        // 4294967297 the two halves cancel to 0, which gives 31.
        result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
        return result;
    }

    @Override
    public final String toString() {
        return "PrintLinkDialogArgs{id=" + this.getId() + "}";
    }

    public static final class Builder {
    }
}
