/*
 * Declares two navigation actions that lead away from the payment fragment, one to the payment
 * result dialog and one to the terminal list dialog. Each is a NavDirections type whose
 * getActionId returns the matching R.id action, which a navigation controller uses to pick where
 * to go.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

public class TerminalModePaymentFragmentDirections {

    public static class ActionTerminalModePaymentFragmentToTerminalModePaymentResultDialog implements NavDirections {
        @Override()
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Rejects null and any other class before the cast, so the cast below cannot fail.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTerminalModePaymentFragmentToTerminalModePaymentResultDialog that = (ActionTerminalModePaymentFragmentToTerminalModePaymentResultDialog) object;
            throw null;
        }

        @Override()
        @NonNull()
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override()
        public final String toString() {
            getActionId();
            throw null;
        }

        @Override()
        public final int getActionId() {
            // The id names the action declared in the navigation graph, not the destination
            // itself.
            return R.id.action_terminalModePaymentFragment_to_terminalModePaymentResultDialog;
        }

        @Override()
        public final int hashCode() {
            throw null;
        }
    }

    public static class ActionTerminalModePaymentFragmentToChooseTerminalListDialog implements NavDirections {
        @Override()
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses the same class test as the other action, so instances of the two actions never
            // compare equal to each other.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTerminalModePaymentFragmentToChooseTerminalListDialog that = (ActionTerminalModePaymentFragmentToChooseTerminalListDialog) object;
            throw null;
        }

        @Override()
        @NonNull()
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override()
        public final String toString() {
            getActionId();
            throw null;
        }

        @Override()
        public final int getActionId() {
            // Points at the terminal list dialog action, while the sibling class points at the
            // result dialog action.
            return R.id.action_terminalModePaymentFragment_to_chooseTerminalListDialog;
        }

        @Override()
        public final int hashCode() {
            throw null;
        }
    }
}
