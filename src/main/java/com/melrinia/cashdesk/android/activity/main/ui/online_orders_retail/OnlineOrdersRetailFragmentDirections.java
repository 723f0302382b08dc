/*
 * Navigation actions out of the retail online orders screen, one NavDirections type per action.
 * Each keeps its arguments in a HashMap keyed by argument name, reads them back through typed
 * getters, and copies them into a fresh Bundle in getArguments, paired with a fixed action id from
 * R. The filter action carries an int array of statuses; the order action carries a long id, two
 * required strings and an optional string that no constructor sets. equals, hashCode and toString
 * are built from the stored arguments plus the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public class OnlineOrdersRetailFragmentDirections {
    public static class ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; filled only by the constructor and read by
         * getArguments and the getters.
         */
        public final HashMap arguments;

        /**
         * No null check: a null status array is stored and later written to the Bundle as null.
         * The array reference itself is kept, so later edits by the caller show up here.
         */
        public ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment(int[] status) {
            this.arguments = new HashMap();
            this.arguments.put("status", status);
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true, as the constructor puts the key.
            if (this.arguments.containsKey("status")) {
                __result.putIntArray("status", (int[]) this.arguments.get("status"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_nav_online_orders_retail_to_onlineOrdersRetailFilterFragment;
        }

        @Nullable
        public final int[] getStatus() {
            return (int[]) this.arguments.get("status");
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing getClass means an instance of a subclass never equals an instance of this
            // class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment that = (ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment) object;
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Arrays.hashCode hashes the elements and gives 0 for null; e.g. status {1} hashes to
            // 31 + 1 = 32, so result is 31 + 32 = 63 before the action id is mixed in.
            int result = (1 * 31) + Arrays.hashCode(getStatus());
            return (result * 31) + getActionId();
        }

        @Override // java.lang.Object
        public final String toString() {
            // Concatenating an int[] prints its type and identity hash, not its elements.
            return "ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment(actionId=" + getActionId() + "){status=" + getStatus() + "}";
        }
    }

    public static class ActionNavOnlineOrdersRetailToOnlineOrderFragment implements NavDirections {
        public final HashMap arguments;

        /**
         * id is boxed and stored first; a null externalId or status then throws
         * IllegalArgumentException, so no instance is returned with either one missing.
         */
        public ActionNavOnlineOrdersRetailToOnlineOrderFragment(long id, String externalId, String status) {
            this.arguments = new HashMap();
            this.arguments.put("id", Long.valueOf(id));
            if (externalId == null) {
                throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("externalId", externalId);
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("status", status);
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            // A new Bundle is built on each call; changing it does not alter this object's map.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                long id = ((Long) this.arguments.get("id")).longValue();
                __result.putLong("id", id);
            }
            if (this.arguments.containsKey("externalId")) {
                String externalId = (String) this.arguments.get("externalId");
                __result.putString("externalId", externalId);
            }
            if (this.arguments.containsKey("status")) {
                String status = (String) this.arguments.get("status");
                __result.putString("status", status);
            }
            // The constructor never puts this key, so the else branch runs and the Bundle still
            // gets the key, holding null.
            if (this.arguments.containsKey("onlineOrderWithoutChanges")) {
                String onlineOrderWithoutChanges = (String) this.arguments.get("onlineOrderWithoutChanges");
                __result.putString("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
            } else {
                __result.putString("onlineOrderWithoutChanges", null);
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_nav_online_orders_retail_to_onlineOrderFragment;
        }

        public final long getId() {
            // Unboxing cannot hit null here, since the constructor always stores id.
            return ((Long) this.arguments.get("id")).longValue();
        }

        @NonNull
        public final String getExternalId() {
            return (String) this.arguments.get("externalId");
        }

        @NonNull
        public final String getStatus() {
            return (String) this.arguments.get("status");
        }

        @Nullable
        public final String getOnlineOrderWithoutChanges() {
            // Returns null for every instance, as no constructor stores this key.
            return (String) this.arguments.get("onlineOrderWithoutChanges");
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavOnlineOrdersRetailToOnlineOrderFragment that = (ActionNavOnlineOrdersRetailToOnlineOrderFragment) object;
            // Rejects on a difference in id presence, id value or externalId presence before any
            // string comparison.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id") || getId() != that.getId() || this.arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
                return false;
            }
            if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
                return false;
            }
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
                return false;
            }
            if (this.arguments.containsKey("onlineOrderWithoutChanges") != that.arguments.containsKey("onlineOrderWithoutChanges")) {
                return false;
            }
            if (getOnlineOrderWithoutChanges() != null ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : that.getOnlineOrderWithoutChanges() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Folds the long into an int by XOR of its high and low halves; e.g. id 5 gives 5, and
            // id 4294967297 (2^32 + 1) gives 0, since the low bits 1 ^ 1 cancel and the high bit
            // is dropped by the cast.
            int result = (1 * 31) + ((int) (getId() ^ (getId() >>> 32)));
            // Each further field multiplies the running value by 31 before adding; a null string
            // adds 0, and the action id comes last.
            return (((((((result * 31) + (getExternalId() != null ? getExternalId().hashCode() : 0)) * 31) + (getStatus() != null ? getStatus().hashCode() : 0)) * 31) + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public final String toString() {
            return "ActionNavOnlineOrdersRetailToOnlineOrderFragment(actionId=" + getActionId() + "){id=" + getId() + ", externalId=" + getExternalId() + ", status=" + getStatus() + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges() + "}";
        }
    }
}
