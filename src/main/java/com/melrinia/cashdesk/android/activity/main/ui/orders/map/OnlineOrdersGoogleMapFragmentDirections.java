/*
 * Navigation directions that lead from the map fragment to the dialog for taking an online order.
 * The action object carries the order id as its only argument and returns the navigation action's
 * resource id. The private constructor leaves the static factory as the intended way to build an
 * action.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class OnlineOrdersGoogleMapFragmentDirections {
    public static class ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog implements NavDirections {
        /**
         * Holds the arguments boxed by key; the constructor always puts "id", so getId can unbox
         * it safely.
         */
        public final HashMap values = new HashMap();

        public ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(long id) {
            this.values.put("id", id);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The presence check means a key that was never stored is left out of the Bundle
            // rather than written as a default value.
            if (values.containsKey("id")) {
                long id = (long)values.get("id");
                __result.putLong("id", id);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final int getActionId() {
            // Fixed resource id of the navigation action; it is the same for every instance, so it
            // only affects equality across different action classes.
            return R.id.action_onlineOrdersGoogleMapFragment_to_takeOnlineOrderDialog;
        }

        @SuppressWarnings("unchecked")
        public final long getId() {
            return (long) values.get("id");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog that = (ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog) object;
            // Compares whether each side has an id, then the id values, then the action ids.
            if (values.containsKey("id") != that.values.containsKey("id")) {
                return false;
            }
            if (getId() != that.getId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Folds the 64-bit id into an int by XOR-ing its high and low halves. For id 5: 31 * 1
            // + 5 = 36, then 31 * 36 + actionId = 1116 + actionId.
            result = 31 * result + (int)(getId() ^ (getId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }
    }

    private OnlineOrdersGoogleMapFragmentDirections() {
    }

    @NonNull
    public static ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog actionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(long id) {
        // The id is boxed to a Long inside the map.
        return new ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(id);
    }
}
