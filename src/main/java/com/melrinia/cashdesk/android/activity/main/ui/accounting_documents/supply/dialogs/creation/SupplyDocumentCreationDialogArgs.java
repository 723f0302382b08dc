/*
 * Reads the creation dialog's navigation arguments from a Bundle into a map: an optional String
 * documentId and a required boolean create. fromBundle fills the map, the getters cast entries
 * back out, and equals, hashCode and toString are built from both values in the order documentId
 * then create.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplyDocumentCreationDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplyDocumentCreationDialogArgs fromBundle(@NonNull Bundle bundle) {
        SupplyDocumentCreationDialogArgs __result = new SupplyDocumentCreationDialogArgs();
        bundle.setClassLoader(SupplyDocumentCreationDialogArgs.class.getClassLoader());
        // When the key is absent the map still gets a null entry, so containsKey("documentId") is
        // true either way and getDocumentId returns null.
        if (bundle.containsKey("documentId")) {
            String documentId;
            documentId = bundle.getString("documentId");
            __result.arguments.put("documentId", documentId);
        } else {
            __result.arguments.put("documentId", null);
        }
        if (bundle.containsKey("create")) {
            boolean create;
            create = bundle.getBoolean("create");
            __result.arguments.put("create", create);
        } else {
            // create has no default, so a missing key throws IllegalArgumentException after
            // documentId has already been read.
            throw new IllegalArgumentException("Required argument \"create\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final boolean getCreate() {
        // Unboxes the stored Boolean, which fromBundle puts before returning.
        return (boolean) arguments.get("create");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
        return (String) arguments.get("documentId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SupplyDocumentCreationDialogArgs that = (SupplyDocumentCreationDialogArgs) object;
        if (arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
            return false;
        }
        // Null-safe comparison: two null ids match, while a null and a non-null id do not.
        if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
            return false;
        }
        if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
            return false;
        }
        if (getCreate() != that.getCreate()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        // Example: documentId "A" (hash 65) and create true give 31 + 65 = 96, then 96 * 31 + 1 =
        // 2977.
        result = 31 * result + (getCreate() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // With no documentId and create true this prints
        // SupplyDocumentCreationDialogArgs{documentId=null, create=true}.
        return "SupplyDocumentCreationDialogArgs{"
                + "documentId=" + getDocumentId()
                + ", create=" + getCreate()
                + "}";
    }

    public static final class Builder {

        public Builder() {
        }
    }
}
