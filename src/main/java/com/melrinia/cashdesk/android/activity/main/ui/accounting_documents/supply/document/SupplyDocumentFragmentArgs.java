/*
 * Reads the supply document screen's navigation arguments out of a Bundle into a map and exposes
 * them through typed getters. fromBundle is the only path that fills the map: the two string
 * arguments default to null when absent, while sent is required. equals, hashCode and toString all
 * read through the getters, so two instances compare equal when their three values and key
 * presence match.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.BundleUtils;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class SupplyDocumentFragmentArgs implements NavArgs {

    /**
     * Keyed by the bundle key names. After fromBundle the two string keys are always present,
     * possibly mapped to null.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static SupplyDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SupplyDocumentFragmentArgs __result = new SupplyDocumentFragmentArgs();
        // The class loader is set on the bundle before any read, so values are unparceled with
        // this app's classes.
        bundle.setClassLoader(SupplyDocumentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("document_id")) {
            String documentId;
            documentId = bundle.getString("document_id");
            __result.arguments.put("document_id", documentId);
        } else {
            // An absent document_id is stored as null, so getDocumentId cannot tell an absent
            // value from an explicit null.
            __result.arguments.put("document_id", null);
        }
        if (bundle.containsKey("supplyDocumentNumber")) {
            String supplyDocumentNumber;
            supplyDocumentNumber = bundle.getString("supplyDocumentNumber");
            __result.arguments.put("supplyDocumentNumber", supplyDocumentNumber);
        } else {
            __result.arguments.put("supplyDocumentNumber", null);
        }
        if (bundle.containsKey("sent")) {
            // sent has no default: the bundle and the map are handed to
            // BundleUtils.putBooleanArgument, and a bundle without the key throws
            // IllegalArgumentException instead.
            BundleUtils.putBooleanArgument(bundle, "sent", __result.arguments, "sent");
        } else {
            throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
        return (String) arguments.get("document_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getSupplyDocumentNumber() {
        return (String) arguments.get("supplyDocumentNumber");
    }

    @SuppressWarnings("unchecked")
    public final boolean getSent() {
        // Casts the stored object to boolean, so it relies on fromBundle having put a Boolean
        // under sent.
        return (boolean) arguments.get("sent");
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
        SupplyDocumentFragmentArgs that = (SupplyDocumentFragmentArgs) object;
        // Key presence is compared before values, so a map missing a key differs from one holding
        // null under it.
        if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
            return false;
        }
        if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
            return false;
        }
        if (arguments.containsKey("supplyDocumentNumber") != that.arguments.containsKey("supplyDocumentNumber")) {
            return false;
        }
        if (getSupplyDocumentNumber() != null ? !getSupplyDocumentNumber().equals(that.getSupplyDocumentNumber()) : that.getSupplyDocumentNumber() != null) {
            return false;
        }
        if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
            return false;
        }
        if (getSent() != that.getSent()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (getSupplyDocumentNumber() != null ? getSupplyDocumentNumber().hashCode() : 0);
        // Worked example: a null documentId, a null number and sent true give 31*(31*(31*1+0)+0)+1
        // = 29792.
        result = 31 * result + (getSent() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SupplyDocumentFragmentArgs{"
                + "documentId=" + getDocumentId()
                + ", supplyDocumentNumber=" + getSupplyDocumentNumber()
                + ", sent=" + getSent()
                + "}";
    }

    public static final class Builder {
    }
}
