/*
 * Builds the navigation directions that leave the online orders screen: two late delivery dialogs,
 * the single order screen and two error dialogs. The three actions that carry data keep their
 * arguments in a HashMap keyed by argument name and check the non-null ones in the constructor.
 * getArguments copies them into a Bundle, which the navigation library passes to the destination.
 * equals, hashCode and toString all read the same map and action id, so two directions with equal
 * arguments and the same action compare equal. The two error dialog actions carry no arguments and
 * wrap only an action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class OnlineOrdersFragmentDirections {

    /**
     * Direction to the late delivery dialog, carrying the order's id, externalId and status.
     */
    public static class ActionOnlineOrdersFragmentToLateDeliveryDialog implements NavDirections {
        /**
         * Maps argument name to value; values are read back with casts, so id must hold a Long and
         * the other keys Strings.
         */
        public final HashMap arguments = new HashMap();

        /**
         * A null externalId or status throws IllegalArgumentException, so every instance that is
         * built holds all three keys.
         */
        public ActionOnlineOrdersFragmentToLateDeliveryDialog(long id, @NonNull String externalId, @NonNull String status) {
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
        public final int getActionId() {
            return R.id.action_onlineOrdersFragment_to_lateDeliveryDialog;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each key is copied only if present; after construction all three are present, so the
            // Bundle carries id as a long plus the two strings.
            if (this.arguments.containsKey("id")) {
                bundle.putLong("id", ((Long) this.arguments.get("id")).longValue());
            }
            if (this.arguments.containsKey("externalId")) {
                bundle.putString("externalId", (String) this.arguments.get("externalId"));
            }
            if (this.arguments.containsKey("status")) {
                bundle.putString("status", (String) this.arguments.get("status"));
            }
            return bundle;
        }

        public final long getId() {
            // Unboxing never meets null because the constructor always stores id.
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

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOnlineOrdersFragmentToLateDeliveryDialog that = (ActionOnlineOrdersFragmentToLateDeliveryDialog) object;
            // Checks key presence before values, so a present key and an absent one never compare
            // equal; id is compared as a primitive long.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id") || getId() != that.getId() || this.arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
                return false;
            }
            // Null-aware String comparison: two nulls match, and a null never matches a value.
            if (getExternalId() == null ? that.getExternalId() != null : !getExternalId().equals(that.getExternalId())) {
                return false;
            }
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() == null ? that.getStatus() != null : !getStatus().equals(that.getStatus())) {
                return false;
            }
            // Compared last; for two instances of this class it is always the same constant.
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            // Folds the 64-bit id into an int, then mixes in each field with multiplier 31.
            // Example: id -1 gives -1 ^ 0xFFFFFFFF = 0xFFFFFFFF00000000, which casts to 0, so the
            // start is (0 + 31) * 31 = 961. With externalId "a" (hash 97) that becomes 1058, and
            // times 31 it is 32798. Adding status "b" (98) gives 32896, times 31 gives 1019776,
            // and then the action id is added.
            return (((((int) (getId() ^ (getId() >>> 32))) + 31) * 31 + (getExternalId() != null ? getExternalId().hashCode() : 0)) * 31 + (getStatus() != null ? getStatus().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionOnlineOrdersFragmentToLateDeliveryDialog(actionId=" + getActionId() + "){id=" + getId() + ", externalId=" + getExternalId() + ", status=" + getStatus() + "}";
        }
    }

    /**
     * Direction to the single order screen; it carries the same three values as the dialog actions
     * plus an optional onlineOrderWithoutChanges string.
     */
    public static class ActionNavOnlineOrdersToOnlineOrderFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionNavOnlineOrdersToOnlineOrderFragment(long id, @NonNull String externalId, @NonNull String status) {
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
        public final int getActionId() {
            return R.id.action_nav_online_orders_to_onlineOrderFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                bundle.putLong("id", ((Long) this.arguments.get("id")).longValue());
            }
            if (this.arguments.containsKey("externalId")) {
                bundle.putString("externalId", (String) this.arguments.get("externalId"));
            }
            if (this.arguments.containsKey("status")) {
                bundle.putString("status", (String) this.arguments.get("status"));
            }
            // Unlike the other keys, this one is always written: when it is absent from the map,
            // the Bundle still gets the key with a null value.
            if (this.arguments.containsKey("onlineOrderWithoutChanges")) {
                bundle.putString("onlineOrderWithoutChanges", (String) this.arguments.get("onlineOrderWithoutChanges"));
            } else {
                bundle.putString("onlineOrderWithoutChanges", null);
            }
            return bundle;
        }

        public final long getId() {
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
            // Returns null when the key was never put, because HashMap.get yields null for a
            // missing key.
            return (String) this.arguments.get("onlineOrderWithoutChanges");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavOnlineOrdersToOnlineOrderFragment that = (ActionNavOnlineOrdersToOnlineOrderFragment) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id") || getId() != that.getId() || this.arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
                return false;
            }
            if (getExternalId() == null ? that.getExternalId() != null : !getExternalId().equals(that.getExternalId())) {
                return false;
            }
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() == null ? that.getStatus() != null : !getStatus().equals(that.getStatus())) {
                return false;
            }
            // Compared by presence and then by value, so a stored null differs from an absent key
            // even though both getters return null.
            if (this.arguments.containsKey("onlineOrderWithoutChanges") != that.arguments.containsKey("onlineOrderWithoutChanges")) {
                return false;
            }
            if (getOnlineOrderWithoutChanges() == null ? that.getOnlineOrderWithoutChanges() != null : !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            // Uses the same scheme as the dialog directions, with one more step for the optional
            // string, which adds 0 when null.
            return ((((((int) (getId() ^ (getId() >>> 32))) + 31) * 31 + (getExternalId() != null ? getExternalId().hashCode() : 0)) * 31 + (getStatus() != null ? getStatus().hashCode() : 0)) * 31 + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionNavOnlineOrdersToOnlineOrderFragment(actionId=" + getActionId() + "){id=" + getId() + ", externalId=" + getExternalId() + ", status=" + getStatus() + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges() + "}";
        }
    }

    /**
     * Same arguments and checks as the late delivery direction, but bound to the cancelable late
     * delivery dialog's action id.
     */
    public static class ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog(long id, @NonNull String externalId, @NonNull String status) {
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
        public final int getActionId() {
            return R.id.action_onlineOrdersFragment_to_cancelableLateDeliveryDialog;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                bundle.putLong("id", ((Long) this.arguments.get("id")).longValue());
            }
            if (this.arguments.containsKey("externalId")) {
                bundle.putString("externalId", (String) this.arguments.get("externalId"));
            }
            if (this.arguments.containsKey("status")) {
                bundle.putString("status", (String) this.arguments.get("status"));
            }
            return bundle;
        }

        public final long getId() {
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

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog that = (ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id") || getId() != that.getId() || this.arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
                return false;
            }
            if (getExternalId() == null ? that.getExternalId() != null : !getExternalId().equals(that.getExternalId())) {
                return false;
            }
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() == null ? that.getStatus() != null : !getStatus().equals(that.getStatus())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            return (((((int) (getId() ^ (getId() >>> 32))) + 31) * 31 + (getExternalId() != null ? getExternalId().hashCode() : 0)) * 31 + (getStatus() != null ? getStatus().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog(actionId=" + getActionId() + "){id=" + getId() + ", externalId=" + getExternalId() + ", status=" + getStatus() + "}";
        }
    }

    /**
     * Private, so the class is used only through its static factory methods.
     */
    private OnlineOrdersFragmentDirections() {
    }

    @NonNull
    public static ActionOnlineOrdersFragmentToLateDeliveryDialog actionOnlineOrdersFragmentToLateDeliveryDialog(long id, String externalId, String status) {
        return new ActionOnlineOrdersFragmentToLateDeliveryDialog(id, externalId, status);
    }

    @NonNull
    public static ActionNavOnlineOrdersToOnlineOrderFragment actionNavOnlineOrdersToOnlineOrderFragment(long id, String externalId, String status) {
        return new ActionNavOnlineOrdersToOnlineOrderFragment(id, externalId, status);
    }

    @NonNull
    public static ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog actionOnlineOrdersFragmentToCancelableLateDeliveryDialog(long id, String externalId, String status) {
        return new ActionOnlineOrdersFragmentToCancelableLateDeliveryDialog(id, externalId, status);
    }

    /**
     * No arguments are needed, so ActionOnlyNavDirections wraps just the action id and supplies an
     * empty argument Bundle.
     */
    @NonNull
    public static NavDirections actionOnlineOrdersFragmentToOfflineCancelledOrderErrorDialog() {
        return new ActionOnlyNavDirections(R.id.action_onlineOrdersFragment_to_offlineCancelledOrderErrorDialog);
    }

    /**
     * Same as the cancelled order dialog, but with the refused order error dialog's action id.
     */
    @NonNull
    public static NavDirections actionOnlineOrdersFragmentToOfflineRefusedOrderErrorDialog() {
        return new ActionOnlyNavDirections(R.id.action_onlineOrdersFragment_to_offlineRefusedOrderErrorDialog);
    }
}
