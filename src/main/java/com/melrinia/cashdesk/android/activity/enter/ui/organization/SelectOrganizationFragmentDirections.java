/*
 * Holds four navigation directions for actions leaving the organization-select screen. Each keeps
 * its arguments in a HashMap keyed by argument name, reports a fixed action id from R.id, and
 * copies the map into a Bundle when the navigation controller asks for arguments. equals and
 * hashCode cover the argument values and the action id, so two directions with the same arguments
 * compare equal. Two take a required constructor argument (an error string, a UserContext) and
 * reject null with IllegalArgumentException; the other two take none and write default values into
 * the bundle.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public class SelectOrganizationFragmentDirections {
    /**
     * Carries one required string, error, to the blocked-organization dialog.
     */
    public static class ActionSelectAndSyncOrgToBlockedOrganizationDialog implements NavDirections {
        /**
         * Raw map from argument name to value; only the constructor writes to it, so "error" is
         * present for every instance.
         */
        public final HashMap arguments = new HashMap();

        public ActionSelectAndSyncOrgToBlockedOrganizationDialog(@NonNull String error) {
            // @NonNull is only an annotation, so this explicit check is what stops a null from
            // being stored and later written into the bundle.
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("error", error);
                return;
            }
        }

        @NonNull
        public final String getError() {
            return (String) this.arguments.get("error");
        }

        @Override
        public final int getActionId() {
            return R.id.action_select_and_sync_org_to_blockedOrganizationDialog;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // If the key were absent the bundle would be empty; since the constructor always puts
            // it, "error" is always written.
            if (this.arguments.containsKey("error")) {
                String error = (String) this.arguments.get("error");
                __outBundle.putString("error", error);
            }
            return __outBundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToBlockedOrganizationDialog that = (SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToBlockedOrganizationDialog) object;
                // Compares key presence first, then the values null-safely, then the action id; a
                // mismatch at any step returns false.
                if (this.arguments.containsKey("error") != that.arguments.containsKey("error")) {
                    return false;
                } else if (this.getError() != null ? !this.getError().equals(that.getError()) : that.getError() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Example with a null error: 31*1+0 gives 31, then 31*31 plus the action id gives 961
            // plus the id.
            result = 31 * result + (this.getError() != null ? this.getError().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSelectAndSyncOrgToBlockedOrganizationDialog(actionId=" + this.getActionId() + "){" + "error=" + this.getError() + "}";
        }
    }

    /**
     * Goes to the new-organization screen. Nothing in this class puts "isWizard", so its value
     * comes only from its default of false.
     */
    public static class ActionSelectAndSyncOrgToCreateNewOrganization implements NavDirections {
        public final HashMap arguments = new HashMap();

        public final boolean isWizard() {
            // Falls back to false when the key is absent; otherwise the stored Boolean is unboxed.
            return this.arguments.containsKey("isWizard") ? (Boolean) this.arguments.get("isWizard") : false;
        }

        @Override
        public final int getActionId() {
            return R.id.action_select_and_sync_org_to_createNewOrganization;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isWizard")) {
                boolean isWizard = (Boolean) this.arguments.get("isWizard");
                __outBundle.putBoolean("isWizard", isWizard);
            } else {
                // The default is written explicitly, so the destination always finds an isWizard
                // key even when none was set.
                __outBundle.putBoolean("isWizard", false);
            }
            return __outBundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization that = (SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization) object;
                // With nothing stored, both sides lack the key and both read false, so any two
                // instances compare equal.
                if (this.arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
                    return false;
                } else if (this.isWizard() != that.isWizard()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Example: isWizard false gives 31*1+0 = 31, then 31*31 plus the action id gives 961
            // plus the id.
            result = 31 * result + (this.isWizard() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSelectAndSyncOrgToCreateNewOrganization(actionId=" + this.getActionId() + "){" + "isWizard=" + this.isWizard() + "}";
        }
    }

    /**
     * Goes to the trade-object picker. Nothing in this class puts "popBackStack", so its value
     * comes only from its default of true.
     */
    public static class ActionSelectAndSyncOrgToSelectTradeObjectFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public final boolean getPopBackStack() {
            // Falls back to true when the key is absent.
            return this.arguments.containsKey("popBackStack") ? (Boolean) this.arguments.get("popBackStack") : true;
        }

        @Override
        public final int getActionId() {
            return R.id.action_select_and_sync_org_to_selectTradeObjectFragment;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("popBackStack")) {
                boolean popBackStack = (Boolean) this.arguments.get("popBackStack");
                __outBundle.putBoolean("popBackStack", popBackStack);
            } else {
                // Without a stored value, the bundle still carries popBackStack set to true.
                __outBundle.putBoolean("popBackStack", true);
            }
            return __outBundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToSelectTradeObjectFragment that = (SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToSelectTradeObjectFragment) object;
                if (this.arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
                    return false;
                } else if (this.getPopBackStack() != that.getPopBackStack()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Example: popBackStack true gives 31*1+1 = 32, then 32*31 plus the action id gives
            // 992 plus the id.
            result = 31 * result + (this.getPopBackStack() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSelectAndSyncOrgToSelectTradeObjectFragment(actionId=" + this.getActionId() + "){" + "popBackStack=" + this.getPopBackStack() + "}";
        }
    }

    /**
     * Carries the required UserContext to the main activity action.
     */
    public static class ActionSelectAndSyncOrgToMainActivity implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionSelectAndSyncOrgToMainActivity(@NonNull UserContext userContext) {
            if (userContext == null) {
                throw new IllegalArgumentException("Argument \"userContext\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("userContext", userContext);
            }
        }

        @NonNull
        public final UserContext getUserContext() {
            return (UserContext) this.arguments.get("userContext");
        }

        @Override
        public final int getActionId() {
            return R.id.action_select_and_sync_org_to_mainActivity;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("userContext")) {
                UserContext userContext = (UserContext) this.arguments.get("userContext");
                // The choice rests on the UserContext class, not on the value, so every call takes
                // the same branch: Parcelable if the class implements it (or the value is null),
                // else Serializable, else UnsupportedOperationException naming the class.
                if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
                    __outBundle.putParcelable("userContext", (Parcelable) Parcelable.class.cast(userContext));
                } else {
                    if (!Serializable.class.isAssignableFrom(UserContext.class)) {
                        throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("userContext", (Serializable) Serializable.class.cast(userContext));
                }
            }

            return __outBundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToMainActivity that = (SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToMainActivity) object;
                if (this.arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
                    return false;
                } else if (this.getUserContext() != null ? !this.getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Hashing defers to UserContext.hashCode; a null context adds 0 as in the other
            // classes.
            result = 31 * result + (this.getUserContext() != null ? this.getUserContext().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSelectAndSyncOrgToMainActivity(actionId=" + this.getActionId() + "){" + "userContext=" + this.getUserContext() + "}";
        }
    }
}
