/*
 * Builds the navigation action that moves from the notifications list to the notification web-view
 * screen, carrying one required Notification argument. The static factory wraps the argument in an
 * action object whose getArguments packs it into a Bundle under the key "notification", which the
 * destination's Args class reads back with the same key. Equality and hashing cover both the
 * argument and the action id, so two actions for equal notifications compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationsListFragmentDirections {
    private NotificationsListFragmentDirections() {
    }

    @NonNull
    public static ActionNotificationsListFragmentToNotificationWebViewFragment actionNotificationsListFragmentToNotificationWebViewFragment(@NonNull Notification notification) {
        return new ActionNotificationsListFragmentToNotificationWebViewFragment(notification);
    }

    public static class ActionNotificationsListFragmentToNotificationWebViewFragment implements NavDirections {
        /**
         * Keyed by argument name, and the constructor stores the non-null notification under
         * "notification".
         */
        public final HashMap arguments = new HashMap();

        public ActionNotificationsListFragmentToNotificationWebViewFragment(@NonNull Notification notification) {
            // Failing fast here keeps null out of the map, so getNotification, marked @NonNull,
            // returns a value for any action built through this constructor.
            if (notification == null) {
                throw new IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("notification", notification);
        }

        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("notification")) {
                Notification notification = (Notification) this.arguments.get("notification");

                // The branch is chosen from Notification's declared type, not from the instance:
                // if the type implements Parcelable, or the value is null, putParcelable is used;
                // otherwise a Serializable type goes through putSerializable, and any other type
                // throws.
                if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
                    bundle.putParcelable("notification", (Parcelable) Parcelable.class.cast(notification));
                } else if (Serializable.class.isAssignableFrom(Notification.class)) {
                    bundle.putSerializable("notification", (Serializable) Serializable.class.cast(notification));
                } else {
                    throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.action_notificationsListFragment_to_notificationWebViewFragment;
        }

        @NonNull
        public final Notification getNotification() {
            return (Notification) this.arguments.get("notification");
        }


        @Override
        public final boolean equals(Object objectIn) {
            if (this == objectIn) {
                return true;
            }

            if (objectIn == null
                    || getClass() != objectIn.getClass()) {
                return false;
            }

            ActionNotificationsListFragmentToNotificationWebViewFragment that
                    = (ActionNotificationsListFragmentToNotificationWebViewFragment) objectIn;

            if (this.arguments.containsKey("notification") != that.arguments.containsKey("notification")) {
                return false;
            }
            // Null-safe comparison in which two null notifications count as equal, but one null
            // and one non-null do not.
            if (getNotification() != null ? !getNotification().equals(that.getNotification()) : that.getNotification() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }


        @Override
        public final int hashCode() {
            int result = 1;
            // Uses the usual 31-multiplier hash seeded with 1, and a null notification contributes
            // 0; a notification with hash h gives 31*(31+h)+actionId.
            result = 31 * result + (getNotification() != null ? getNotification().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public final String toString() {
            return "ActionNotificationsListFragmentToNotificationWebViewFragment(actionId="
                    + getActionId()
                    + "){"
                    + "notification="
                    + getNotification()
                    + "}";
        }
    }


}
