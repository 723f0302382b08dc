/*
 * Describes the navigation action from the write-settings tutorial screen to the
 * connection-waiting screen. getActionId supplies the navigation resource id for that edge, and
 * the class declares no argument fields.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.manageWriteSettingsTutorial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

public class ManageWriteSettingsTutorialFragmentDirections {

    public static class ActionManageWriteSettingsTutorialFragmentToConnectionWaitingFragment implements NavDirections {

        @NonNull
        @Override
        public Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public int getActionId() {
            // The action id is a compile-time resource constant, so every instance returns the
            // same value.
            return R.id.action_manageWriteSettingsTutorialFragment_to_connectionWaitingFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Equality first requires exactly the same class, so an instance of a subclass is
            // never equal to one of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionManageWriteSettingsTutorialFragmentToConnectionWaitingFragment that = (ActionManageWriteSettingsTutorialFragmentToConnectionWaitingFragment) object;
            throw null;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            getActionId();
            throw null;
        }
    }
}
