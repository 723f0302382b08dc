/*
 * Navigation directions from the terminals screen to the add-terminal screen. The action object
 * stores terminalId and a fixed firstLaunch of false in argumentValues. It turns them into a
 * Bundle keyed by the same names for the action id it reports. Equality and hashing cover both
 * arguments and the action id, so two actions for the same terminal compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class TerminalsFragmentDirections {

    public static class ActionTerminalsFragmentToAddTerminalFragment implements NavDirections {

        public final HashMap argumentValues = new HashMap();

        public ActionTerminalsFragmentToAddTerminalFragment(long terminalId) {

            this.argumentValues.put("terminalId", terminalId);
            // firstLaunch is always false for this action, and the constructor is the only place
            // that sets either key.
            this.argumentValues.put("firstLaunch", false);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final @NonNull
        Bundle getArguments() {
            final Bundle result = new Bundle();
            // Both keys are present after construction, so each branch runs. The unboxing casts
            // match the Long and Boolean that put boxed in the constructor.
            if (this.argumentValues.containsKey("terminalId")) {
                result.putLong("terminalId", (Long) this.argumentValues.get("terminalId"));
            }
            if (this.argumentValues.containsKey("firstLaunch")) {
                result.putBoolean("firstLaunch", (Boolean) this.argumentValues.get("firstLaunch"));
            }
            return result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_terminalsFragment_to_addTerminalFragment;
        }

        public final long getTerminalId() {
            return (Long) this.argumentValues.get("terminalId");
        }

        public final boolean getFirstLaunch() {
            return (Boolean) this.argumentValues.get("firstLaunch");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTerminalsFragmentToAddTerminalFragment that = (ActionTerminalsFragmentToAddTerminalFragment) object;
            // These containsKey checks always agree, because every instance holds both keys. The
            // real comparison is of the values below.
            if (this.argumentValues.containsKey("terminalId") != that.argumentValues.containsKey("terminalId")) {
                return false;
            }
            if (getTerminalId() != that.getTerminalId()) {
                return false;
            }
            if (this.argumentValues.containsKey("firstLaunch") != that.argumentValues.containsKey("firstLaunch")) {
                return false;
            }
            if (getFirstLaunch() != that.getFirstLaunch()) {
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
            // Folds the long into an int by XORing its high and low halves. terminalId 5 gives 5
            // and a result of 36. firstLaunch false then gives 31 × 36 + 0 = 1116, and the action
            // id is added as 31 × 1116 + id. A terminalId of 1L << 32 folds to 1.
            result = 31 * result + (int) (getTerminalId() ^ (getTerminalId() >>> 32));
            result = 31 * result + (getFirstLaunch() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionTerminalsFragmentToAddTerminalFragment(actionId=" + getActionId() + "){"
                    + "terminalId=" + getTerminalId()
                    + ", firstLaunch=" + getFirstLaunch()
                    + "}";
        }
    }

}
