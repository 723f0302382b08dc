/*
 * Reads the arguments of the displacement document screen back out of the Bundle built by the
 * navigation action. fromBundle copies the optional document id and number, storing null when a
 * key is absent, and requires the "sent" flag. All values live in a raw HashMap keyed by the
 * Bundle key names. The getters, equals, hashCode and toString read that map with the same keys.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class DisplacementDocumentFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; after it returns, all three keys are present.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static DisplacementDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisplacementDocumentFragmentArgs __result = new DisplacementDocumentFragmentArgs();
        // Sets the class loader on the Bundle before any value is read from it.
        bundle.setClassLoader(DisplacementDocumentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("displacementDocumentId")) {
            String displacementDocumentId;
            displacementDocumentId = bundle.getString("displacementDocumentId");
            __result.arguments.put("displacementDocumentId",
                    displacementDocumentId);
        } else {
            // A missing id is stored as null, so getDisplacementDocumentId returns null and the
            // key still counts as present in equals.
            __result.arguments.put("displacementDocumentId", null);
        }
        if (bundle.containsKey("displacementDocumentNumber")) {
            String displacementDocumentNumber;
            displacementDocumentNumber = bundle.getString("displacementDocumentNumber");
            __result.arguments.put("displacementDocumentNumber",
                    displacementDocumentNumber);
        } else {
            __result.arguments.put("displacementDocumentNumber", null);
        }
        if (bundle.containsKey("sent")) {
            // The boolean is copied through LoginUtils.putBooleanFromBundle under the same key;
            // isSent later unboxes whatever value that call stores.
            LoginUtils.putBooleanFromBundle(bundle, "sent", __result.arguments, "sent");
        } else {
            // "sent" has no default, so a Bundle without it is rejected here instead of failing
            // later in isSent.
            throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDisplacementDocumentId() {
        return (String) arguments.get("displacementDocumentId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDisplacementDocumentNumber() {
        return (String) arguments.get("displacementDocumentNumber");
    }

    @SuppressWarnings("unchecked")
    public final boolean isSent() {
        // Unboxes the stored value, so it needs a non-null Boolean under "sent".
        return (boolean) arguments.get("sent");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DisplacementDocumentFragmentArgs that = (DisplacementDocumentFragmentArgs) object;
        // Key presence is compared before values, matching the action class's equals; no action id
        // takes part here.
        if (arguments.containsKey("displacementDocumentId") != that.arguments.containsKey("displacementDocumentId")) {
            return false;
        }
        if (getDisplacementDocumentId() != null ? !getDisplacementDocumentId().equals(that.getDisplacementDocumentId()) : that.getDisplacementDocumentId() != null) {
            return false;
        }
        if (arguments.containsKey("displacementDocumentNumber") != that.arguments.containsKey("displacementDocumentNumber")) {
            return false;
        }
        if (getDisplacementDocumentNumber() != null ? !getDisplacementDocumentNumber().equals(that.getDisplacementDocumentNumber()) : that.getDisplacementDocumentNumber() != null) {
            return false;
        }
        if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
            return false;
        }
        if (isSent() != that.isSent()) {
            return false;
        }
        // Reached only when all three arguments match in both presence and value.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With no id, no number and sent true, the steps give 31, then 961, then 29792; unlike the
        // action's hash, no action id is added.
        result = 31 * result + (getDisplacementDocumentId() != null ? getDisplacementDocumentId().hashCode() : 0);
        result = 31 * result + (getDisplacementDocumentNumber() != null ? getDisplacementDocumentNumber().hashCode() : 0);
        result = 31 * result + (isSent() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "DisplacementDocumentFragmentArgs{"
                + "displacementDocumentId=" + getDisplacementDocumentId()
                + ", displacementDocumentNumber=" + getDisplacementDocumentNumber()
                + ", sent=" + isSent()
                + "}";
    }

    public static final class Builder {
    }
}
