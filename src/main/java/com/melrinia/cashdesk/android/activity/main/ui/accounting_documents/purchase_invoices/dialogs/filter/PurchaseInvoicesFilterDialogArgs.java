/*
 * Navigation arguments for the purchase invoices filter dialog, holding two required longs,
 * dateFrom and dateTo. fromBundle fails on the first missing key and stores both values in the
 * map; the getters unbox them, and equals, hashCode and toString read through those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.BundleUtils;

import java.util.HashMap;

public class PurchaseInvoicesFilterDialogArgs implements NavArgs {
    /**
     * Map from argument name to boxed value; after fromBundle it holds exactly dateFrom and
     * dateTo.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PurchaseInvoicesFilterDialogArgs fromBundle(@NonNull Bundle bundle) {
        PurchaseInvoicesFilterDialogArgs __result = new PurchaseInvoicesFilterDialogArgs();
        bundle.setClassLoader(PurchaseInvoicesFilterDialogArgs.class.getClassLoader());
        // dateFrom is checked before dateTo, so a bundle missing both reports dateFrom.
        if (!bundle.containsKey("dateFrom")) {
            throw new IllegalArgumentException("Required argument \"dateFrom\" is missing and does not have an android:defaultValue");
        }
        // Stores dateFrom and reports whether dateTo is present
        if (BundleUtils.putLongAndHasBoolean(bundle.getLong("dateFrom"), __result.arguments, "dateFrom", bundle, "dateTo")) {
            // dateTo is boxed with Long.valueOf, so getDateTo can cast it back to Long.
            __result.arguments.put("dateTo", Long.valueOf(bundle.getLong("dateTo")));
        } else {
            throw new IllegalArgumentException("Required argument \"dateTo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final long getDateFrom() {
        // Unboxes the stored Long; an instance whose map lacks dateFrom fails here instead of
        // returning a default.
        return ((Long) this.arguments.get("dateFrom")).longValue();
    }

    public final long getDateTo() {
        return ((Long) this.arguments.get("dateTo")).longValue();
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
        PurchaseInvoicesFilterDialogArgs that = (PurchaseInvoicesFilterDialogArgs) object;
        // Each presence check comes before its value check, so a getter runs only when both maps
        // agree on holding that key.
        if (this.arguments.containsKey("dateFrom") != that.arguments.containsKey("dateFrom") || getDateFrom() != that.getDateFrom() || this.arguments.containsKey("dateTo") != that.arguments.containsKey("dateTo") || getDateTo() != that.getDateTo()) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits; example dateFrom = 1
        // and dateTo = 2 gives (1 + 31) * 31 + 2 = 994.
        return (((((int) (getDateFrom() ^ (getDateFrom() >>> 32))) + 31) * 31) + ((int) ((getDateTo() >>> 32) ^ getDateTo())));
    }

    @Override
    public final String toString() {
        return "PurchaseInvoicesFilterDialogArgs{dateFrom=" + getDateFrom() + ", dateTo=" + getDateTo() + "}";
    }

    public static final class Builder {
    }
}
