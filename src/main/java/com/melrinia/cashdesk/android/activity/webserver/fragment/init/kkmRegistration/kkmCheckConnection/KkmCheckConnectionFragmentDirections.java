/*
 * Describes one navigation action, from the connection-check screen to the registration screen,
 * and the single boolean argument kkmNoneReg it carries. The argument lives in the values map.
 * getArguments turns it into a Bundle, while equals, hashCode and toString read it through
 * getKkmNoneReg together with the action id.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.kkmRegistration.kkmCheckConnection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class KkmCheckConnectionFragmentDirections {

    public static class ActionKkmCheckConnectionFragmentToKkmRegistrationFragment implements NavDirections {

        /**
         * Argument store keyed by name. getArguments treats a missing kkmNoneReg key as unset and
         * never reads the absent value.
         */
        public final HashMap values = new HashMap();

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A missing key still produces an entry, so the Bundle always holds kkmNoneReg; for
            // example, an empty map gives kkmNoneReg=false.
            if (values.containsKey("kkmNoneReg")) {
                boolean kkmNoneReg = (boolean) values.get("kkmNoneReg");
                __result.putBoolean("kkmNoneReg", kkmNoneReg);
            } else {
                __result.putBoolean("kkmNoneReg", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_kkmCheckConnectionFragment_to_kkmRegistrationFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getKkmNoneReg() {
            // Unboxes the stored object, so kkmNoneReg must be present: with no entry, get returns
            // null and the unboxing throws NullPointerException.
            return (boolean) values.get("kkmNoneReg");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionKkmCheckConnectionFragmentToKkmRegistrationFragment that = (ActionKkmCheckConnectionFragmentToKkmRegistrationFragment) object;
            // Presence is compared first, so a set instance and an unset one are unequal without
            // the missing value being read.
            if (values.containsKey("kkmNoneReg") != that.values.containsKey("kkmNoneReg")) {
                return false;
            }
            if (getKkmNoneReg() != that.getKkmNoneReg()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: kkmNoneReg true gives 31*1+1=32, then 31*32 plus the action id, which is
            // 992 plus the action id.
            result = 31 * result + (getKkmNoneReg() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionKkmCheckConnectionFragmentToKkmRegistrationFragment(actionId=" + getActionId() + "){"
                + "kkmNoneReg=" + getKkmNoneReg()
                + "}";
        }
    }
}
