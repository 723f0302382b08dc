/*
 * Turns a navigation Bundle into an object holding one optional document_id string, with equality,
 * hashing and toString over that value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddPalletFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddPalletFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddPalletFragmentArgs __result = new AddPalletFragmentArgs();
        // Set before any read so the bundle unparcels its values with this app's class loader.
        bundle.setClassLoader(AddPalletFragmentArgs.class.getClassLoader());
        // An absent key is stored as an explicit null, so after fromBundle the map always contains
        // document_id and getDocumentId returns null.
        if (bundle.containsKey("document_id")) {
            __result.values.put("document_id", bundle.getString("document_id"));
        } else {
            __result.values.put("document_id", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
        return (String) values.get("document_id");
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
        AddPalletFragmentArgs that = (AddPalletFragmentArgs) object;
        // Key presence is compared before the value, so a map lacking the key differs from one
        // holding null, although both getters return null.
        if (values.containsKey("document_id") != that.values.containsKey("document_id")) {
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
        // Example: a null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's
        // hash.
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddPalletFragmentArgs{"
            + "documentId="
            + getDocumentId()
            + "}";
    }

    public static final class Builder {
        private final HashMap values;

        public Builder() {
            this.values = new HashMap();
        }
    }
}
