/*
 * Holds the two NavDirections leaving oismCheckFragment: one to markCodesScanDeleteFragment and
 * one to reasonDeleteItemDialog. Each returns a fixed action id from getActionId, which a
 * NavController uses to pick the action. getArguments, hashCode and toString end in a thrown
 * NullPointerException instead of returning.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

public class RetailOismCheckFragmentDirections {
    public static class ActionOismCheckFragmentToMarkCodesScanDeleteFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public final int getActionId() {
            // A fixed int constant, the same for every instance of this class.
            return R.id.action_oismCheckFragment_to_markCodesScanDeleteFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final boolean equals(Object object) {
            // The same instance counts as equal, and null or another class does not; any other
            // comparison ends in a thrown NullPointerException.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOismCheckFragmentToMarkCodesScanDeleteFragment that = (ActionOismCheckFragmentToMarkCodesScanDeleteFragment) object;
            throw null;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final String toString() {
            getActionId();
            throw null;
        }
    }

    public static class ActionOismCheckFragmentToReasonDeleteItemDialog implements NavDirections {
        @SuppressWarnings("unchecked")
        @Override
        public final int getActionId() {
            // A fixed int constant, distinct in name from the scan-delete action's constant.
            return R.id.action_oismCheckFragment_to_reasonDeleteItemDialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final boolean equals(Object object) {
            // Only the identity, null and class checks return a result; reaching the cast below
            // leads to a thrown NullPointerException.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOismCheckFragmentToReasonDeleteItemDialog that = (ActionOismCheckFragmentToReasonDeleteItemDialog) object;
            throw null;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final String toString() {
            getActionId();
            throw null;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }
    }
}
