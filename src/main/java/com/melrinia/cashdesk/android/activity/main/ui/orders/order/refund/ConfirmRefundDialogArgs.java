/*
 * Typed wrapper for the confirm refund dialog's navigation arguments, holding a single required
 * string, receipt, in a map. fromBundle validates it and reads it out of a Bundle; equals,
 * hashCode and toString all read it back through getReceipt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmRefundDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ConfirmRefundDialogArgs fromBundle(@NonNull Bundle bundle) {
        ConfirmRefundDialogArgs __result = new ConfirmRefundDialogArgs();
        // Setting the class loader before reading lets the bundle unparcel values with this app's
        // classes.
        bundle.setClassLoader(ConfirmRefundDialogArgs.class.getClassLoader());
        if (bundle.containsKey("receipt")) {
            String receipt;
            receipt = bundle.getString("receipt");
            // A key present with a null value and a missing key fail with different
            // IllegalArgumentException messages; neither case returns a partial result.
            if (receipt == null) {
                throw new IllegalArgumentException(
                        "Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receipt", receipt);
        } else {
            throw new IllegalArgumentException("Required argument \"receipt\" is missing and does not have an " +
                    "android:defaultValue");
        }
        return __result;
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
        ConfirmRefundDialogArgs that = (ConfirmRefundDialogArgs) object;
        // Presence of the key is compared first, then the values, with two null receipts counting
        // as equal.
        if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
            return false;
        }
        if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        int result = 1;
        // Starting from 1, 31 * 1 gives 31, so a null receipt hashes to 31 and receipt "a" to 31 +
        // 97 = 128.
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "ConfirmRefundDialogArgs{" +
                "receipt=" + getReceipt() +
                "}";
    }

    @NonNull
    public final String getReceipt() {
        return (String) arguments.get("receipt");
    }

    public static final class Builder {
    }
}
