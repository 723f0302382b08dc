/*
 * Reads the comment dialog's navigation arguments from a Bundle into a map and exposes the single
 * required long, document_id. fromBundle fills the map, and equals, hashCode and toString all read
 * the value through getDocumentId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplyDocumentCommentDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplyDocumentCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
        SupplyDocumentCommentDialogArgs __result = new SupplyDocumentCommentDialogArgs();
        // The bundle is given this class's loader before any value is read from it.
        bundle.setClassLoader(SupplyDocumentCommentDialogArgs.class.getClassLoader());
        // There is no default, so a bundle without document_id throws IllegalArgumentException
        // instead of producing args.
        if (bundle.containsKey("document_id")) {
            long documentId;
            documentId = bundle.getLong("document_id");
            __result.arguments.put("document_id", documentId);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"document_id\" is missing and does not have an android:defaultValue");
        }
    }

    public final long getDocumentId() {
        // Unboxes the stored Long, which fromBundle puts under this key before returning.
        return (long) arguments.get("document_id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SupplyDocumentCommentDialogArgs that = (SupplyDocumentCommentDialogArgs) object;
        if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
            return false;
        }
        if (getDocumentId() != that.getDocumentId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int: for id 0x100000001, id ^ (id >>> 32) is 0x100000000,
        // its int cast is 0, so the hash is 31.
        result = 31 * result + (int)(getDocumentId() ^ (getDocumentId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "SupplyDocumentCommentDialogArgs{"
                + "documentId=" + getDocumentId()
                + "}";
    }

    public static final class Builder {

        public Builder() {
        }
    }
}
