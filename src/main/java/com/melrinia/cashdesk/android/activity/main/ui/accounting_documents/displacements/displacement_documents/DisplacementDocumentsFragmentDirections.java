/*
 * Describes one navigation action that takes the displacement documents screen to a single
 * displacement document screen, with the arguments it carries. A caller gets an action from the
 * static factory and passes the required "sent" flag. It can then chain the optional document id
 * and number setters before handing the action to the navigation controller. The controller reads
 * getActionId to choose the route and getArguments for the Bundle the destination receives.
 * DisplacementDocumentFragmentArgs.fromBundle reads that Bundle on the other side using the same
 * key names.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class DisplacementDocumentsFragmentDirections {
    @NonNull
    public static ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment actionDisplacementDocumentsFragmentToDisplacementDocumentFragment(
            boolean sent) {
        // Only "sent" is required, so it is the only factory parameter; the id and number stay
        // unset until their setters are called.
        return new ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(sent);
    }

    /**
     * All argument values live in one raw HashMap keyed by the Bundle key names, so the getters,
     * getArguments, equals and hashCode must all use the same string keys.
     */
    public static class ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(boolean sent) {
            // Storing "sent" here means every instance has that key, which keeps the unboxing in
            // isSent from ever seeing null.
            this.arguments.put("sent", sent);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment setDisplacementDocumentId(
                @Nullable String displacementDocumentId) {
            // Passing null still records the key, so an action given a null id compares unequal in
            // equals to one whose id was never set.
            this.arguments.put("displacementDocumentId", displacementDocumentId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment setDisplacementDocumentNumber(
                @Nullable String displacementDocumentNumber) {
            this.arguments.put("displacementDocumentNumber", displacementDocumentNumber);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // An id that was never set is still written, as a null string, so the Bundle always
            // carries the key and the receiving fromBundle stores null rather than skipping it.
            if (arguments.containsKey("displacementDocumentId")) {
                __result.putString("displacementDocumentId", (String) arguments.get("displacementDocumentId"));
            } else {
                __result.putString("displacementDocumentId", null);
            }
            if (arguments.containsKey("displacementDocumentNumber")) {
                __result.putString("displacementDocumentNumber", (String) arguments.get("displacementDocumentNumber"));
            } else {
                __result.putString("displacementDocumentNumber", null);
            }
            // Always true for instances built through the constructor, since it puts "sent" first.
            if (arguments.containsKey("sent")) {
                __result.putBoolean("sent", (boolean) arguments.get("sent"));
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            // This resource id is what the navigation graph matches to find the destination, so it
            // must stay in step with the action defined there.
            return R.id.action_displacementDocumentsFragment_to_displacementDocumentFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDisplacementDocumentId() {
            return (String) arguments.get("displacementDocumentId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDisplacementDocumentNumber() {
            return (String) arguments.get("displacementDocumentNumber");
        }

        @SuppressWarnings("unchecked")
        public final boolean isSent() {
            // Unboxes the stored Boolean; this works only because the constructor always puts a
            // value under "sent".
            return (boolean) arguments.get("sent");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment that = (ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment) object;
            // Each argument is compared twice, first by whether its key is present and then by
            // value, with null values treated as equal to each other.
            if (arguments.containsKey("displacementDocumentId") != that.arguments.containsKey("displacementDocumentId")) {
                return false;
            }
            if (getDisplacementDocumentId() != null ? !getDisplacementDocumentId().equals(that.getDisplacementDocumentId()) : that.getDisplacementDocumentId() != null) {
                return false;
            }
            if (arguments.containsKey("displacementDocumentNumber") != that.arguments.containsKey("displacementDocumentNumber")) {
                return false;
            }
            if (getDisplacementDocumentNumber() != null ? !getDisplacementDocumentNumber().equals(that.getDisplacementDocumentNumber()) : that.getDisplacementDocumentNumber() != null) {
                return false;
            }
            if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
                return false;
            }
            if (isSent() != that.isSent()) {
                return false;
            }
            // Two actions with the same arguments but different action ids are not equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // With no id, no number and sent true, the steps give 31, then 961, then 29792, and
            // the last step gives 923552 plus the action id; key presence is not hashed, so
            // unequal instances that differ only in key presence still share a hash.
            result = 31 * result + (getDisplacementDocumentId() != null ? getDisplacementDocumentId().hashCode() : 0);
            result = 31 * result + (getDisplacementDocumentNumber() != null ? getDisplacementDocumentNumber().hashCode() : 0);
            result = 31 * result + (isSent() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(actionId=" + getActionId() + "){"
                    + "displacementDocumentId=" + getDisplacementDocumentId()
                    + ", displacementDocumentNumber=" + getDisplacementDocumentNumber()
                    + ", sent=" + isSent()
                    + "}";
        }
    }
}
