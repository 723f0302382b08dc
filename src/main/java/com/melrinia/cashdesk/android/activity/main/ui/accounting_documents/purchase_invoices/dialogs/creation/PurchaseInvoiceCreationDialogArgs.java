/*
 * Navigation arguments for the purchase invoice creation dialog: fromBundle reads them from a
 * Bundle into a map, and typed getters read them back. documentId is optional and create is
 * required. equals, hashCode and toString all go through the getters, so they see the same values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.BundleUtils;

import java.util.HashMap;

public class PurchaseInvoiceCreationDialogArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle always puts a documentId entry, possibly null, so
     * containsKey cannot tell an absent id from a null one.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PurchaseInvoiceCreationDialogArgs fromBundle(@NonNull Bundle bundle) {
        PurchaseInvoiceCreationDialogArgs __result = new PurchaseInvoiceCreationDialogArgs();
        // Sets the class loader before any value is read, so the bundle unpacks its contents with
        // this app's classes.
        bundle.setClassLoader(PurchaseInvoiceCreationDialogArgs.class.getClassLoader());
        if (bundle.containsKey("documentId")) {
            __result.arguments.put("documentId", bundle.getString("documentId"));
        } else {
            __result.arguments.put("documentId", null);
        }
        if (bundle.containsKey("create")) {
            BundleUtils.putBooleanArgument(bundle, "create", __result.arguments, "create");
        } else {
            // Checked after documentId, so a bundle without create fails even when documentId is
            // present.
            throw new IllegalArgumentException("Required argument \"create\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final boolean getCreate() {
        // Expects a Boolean under create, as stored during fromBundle; an instance whose map lacks
        // the key fails on unboxing.
        return ((Boolean) this.arguments.get("create")).booleanValue();
    }

    @Nullable
    public final String getDocumentId() {
        return (String) this.arguments.get("documentId");
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PurchaseInvoiceCreationDialogArgs that = (PurchaseInvoiceCreationDialogArgs) object;
        if (this.arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, and a null id never equals a non-null
        // one.
        if (getDocumentId() != null) {
            if (!getDocumentId().equals(that.getDocumentId())) {
                return false;
            }
        } else if (that.getDocumentId() != null) {
            return false;
        }
        // Presence of create is compared first, so getCreate runs only when both maps agree on
        // having the key.
        if (this.arguments.containsKey("create") != that.arguments.containsKey("create") || getCreate() != that.getCreate()) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int result=0;
        if (getDocumentId() != null) {
            result = getDocumentId().hashCode();
        }
        // Example: documentId null and create true gives (0 + 31) * 31 + 1 = 962; equal arguments
        // always give equal hashes, because both methods read the same getters.
        return (((result + 31) * 31) + (getCreate() ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "PurchaseInvoiceCreationDialogArgs{documentId=" + getDocumentId() + ", create=" + getCreate() + "}";
    }

    public static final class Builder {
    }
}
