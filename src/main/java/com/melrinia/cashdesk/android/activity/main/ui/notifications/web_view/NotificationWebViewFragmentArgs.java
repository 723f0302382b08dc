/*
 * Reads the web-view screen's navigation argument back out of a Bundle, using the key
 * "notification" that NotificationsListFragmentDirections writes. fromBundle checks that the
 * argument is present and non-null, then stores it in the map that getNotification reads. Equality
 * and hashing depend only on that notification.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.rest.bean.notifications.Notification;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationWebViewFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public NotificationWebViewFragmentArgs() {
    }


    @NonNull
    public static NotificationWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NotificationWebViewFragmentArgs __result = new NotificationWebViewFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild the app's Notification class when
        // it unparcels the value.
        bundle.setClassLoader(NotificationWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("notification")) {
            // The check is made on the declared Notification type, so whenever that type is
            // neither Parcelable nor Serializable it throws before the value is read.
            if (!Parcelable.class.isAssignableFrom(Notification.class)
                    && !Serializable.class.isAssignableFrom(Notification.class)) {
                throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key that is present but holds null is rejected just like a missing key, so a
            // successfully built instance always has a non-null notification.
            Notification notification = (Notification) bundle.get("notification");
            if (notification == null) {
                throw new IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("notification", notification);
        } else {
            throw new IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final Notification getNotification() {
        return (Notification) this.arguments.get("notification");
    }


    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object objectIn) {
        if (this == objectIn) {
            return true;
        }

        if (objectIn == null
                || getClass() != objectIn.getClass()) {
            return false;
        }

        NotificationWebViewFragmentArgs that
                = (NotificationWebViewFragmentArgs) objectIn;

        if (this.arguments.containsKey("notification") != that.arguments.containsKey("notification")) {
            return false;
        }
        return getNotification() == null
                ? that.getNotification() == null : getNotification().equals(that.getNotification());
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Seeded with 1, so a notification with hash h gives 31+h and a null one gives 31.
        result = 31 * result + (getNotification() != null ? getNotification().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NotificationWebViewFragmentArgs{"
                + "notification="
                + getNotification()
                + "}";
    }

    public static final class Builder {
    }


}
