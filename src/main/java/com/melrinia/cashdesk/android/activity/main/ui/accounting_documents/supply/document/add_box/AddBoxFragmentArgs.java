/*
 * Reads the add-box screen's single navigation argument, document_id, from a Bundle into a map and
 * exposes it through a nullable getter. The argument is optional: fromBundle does not throw for a
 * missing key and stores null instead. equals, hashCode and toString all go through getDocumentId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class AddBoxFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static AddBoxFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddBoxFragmentArgs __result = new AddBoxFragmentArgs();
        // Set before reading so the bundle unparcels with this class's loader.
        bundle.setClassLoader(AddBoxFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("document_id")) {
            String documentId;
            documentId = bundle.getString("document_id");
            __result.arguments.put("document_id", documentId);
        } else {
            // A missing key maps to null, so after fromBundle the key is always present.
            // getDocumentId then returns null both for an absent value and for an explicit null.
            __result.arguments.put("document_id", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
        return (String) arguments.get("document_id");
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
        AddBoxFragmentArgs that = (AddBoxFragmentArgs) object;
        // Presence is checked first, so an instance whose map lacks the key never equals one that
        // maps it to null.
        if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
            return false;
        }
        if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // A null id gives 31*1+0 = 31; otherwise the result is 31 plus the string's hash, with int
        // overflow wrapping.
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddBoxFragmentArgs{"
                + "documentId=" + getDocumentId()
                + "}";
    }

    public static final class Builder {

        public Builder() {
            new HashMap<>();
        }
    }
}
