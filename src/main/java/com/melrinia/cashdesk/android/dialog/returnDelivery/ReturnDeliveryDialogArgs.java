/*
 * Holds the return dialog's navigation arguments, an id and an optional orderPaymentId, in a raw
 * map keyed by name. fromBundle requires id, passes it with the map to
 * LoginUtils.putAndContainsKey, and uses the answer to decide whether orderPaymentId is read or
 * stored as null. The getters, equals, hashCode and toString read the map back.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class ReturnDeliveryDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ReturnDeliveryDialogArgs fromBundle(@NonNull Bundle bundle) {
        ReturnDeliveryDialogArgs __result = new ReturnDeliveryDialogArgs();
        long id;
        bundle.setClassLoader(ReturnDeliveryDialogArgs.class.getClassLoader());
        if (bundle.containsKey("id"))
        {
            // getLong would return 0 for a missing key, so presence is checked first and a missing
            // id throws instead.
            id = bundle.getLong("id");
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        // Only the boolean result is used here: true copies orderPaymentId from the bundle and
        // false stores null, so the map always holds an orderPaymentId entry after this.
        if (LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "orderPaymentId")) {
            __result.arguments.put("orderPaymentId", bundle.getString("orderPaymentId"));
        } else {
            __result.arguments.put("orderPaymentId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderPaymentId() {
        return (String) arguments.get("orderPaymentId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReturnDeliveryDialogArgs that = (ReturnDeliveryDialogArgs) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("orderPaymentId") != that.arguments.containsKey("orderPaymentId")) {
            return false;
        }
        if (getOrderPaymentId() != null ? !getOrderPaymentId().equals(that.getOrderPaymentId()) : that.getOrderPaymentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int: id 4294967296 xor its upper half 1 gives 4294967297,
        // which casts to 1, and with a null orderPaymentId the result is 31*(31+1) = 992.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReturnDeliveryDialogArgs{"
                + "id=" + getId()
                + ", orderPaymentId=" + getOrderPaymentId()
                + "}";
    }

    public static final class Builder {
    }
}
