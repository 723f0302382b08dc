/*
 * Describes the navigation action from the kkms screen to the add-KKM screen as a NavDirections
 * object carrying a kkmId and a firstLaunch flag. Arguments live in argumentMap, and getArguments
 * copies them into a Bundle that the navigation library pairs with the id from getActionId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class KkmsFragmentDirections {
    public static class ActionKkmsFragmentToAddKkmFragment implements NavDirections {
        public final HashMap argumentMap;

        /**
         * firstLaunch is fixed to false here and only kkmId comes from the caller, so both keys
         * are always in the map.
         */
        public ActionKkmsFragmentToAddKkmFragment(long kkmId) {
            this.argumentMap = new HashMap();
            this.argumentMap.put("kkmId", kkmId);
            this.argumentMap.put("firstLaunch", false);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // This check holds for every instance the constructor builds, so the Bundle always
            // gets both entries.
            if (this.argumentMap.containsKey("kkmId")) {
                long kkmId = (Long)this.argumentMap.get("kkmId");
                __result.putLong("kkmId", kkmId);
            }

            if (this.argumentMap.containsKey("firstLaunch")) {
                boolean firstLaunch = (Boolean)this.argumentMap.get("firstLaunch");
                __result.putBoolean("firstLaunch", firstLaunch);
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_kkmsFragment_to_addKkmFragment;
        }

        public final long getKkmId() {
            // Unboxes the stored Long; a missing key would throw NullPointerException, which the
            // constructor rules out.
            return (Long)this.argumentMap.get("kkmId");
        }

        public final boolean getFirstLaunch() {
            return (Boolean)this.argumentMap.get("firstLaunch");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                KkmsFragmentDirections.ActionKkmsFragmentToAddKkmFragment that = (KkmsFragmentDirections.ActionKkmsFragmentToAddKkmFragment)object;
                // Key presence, both values and the action id must all match for two actions to be
                // equal.
                if (this.argumentMap.containsKey("kkmId") != that.argumentMap.containsKey("kkmId")) {
                    return false;
                } else if (this.getKkmId() != that.getKkmId()) {
                    return false;
                } else if (this.argumentMap.containsKey("firstLaunch") != that.argumentMap.containsKey("firstLaunch")) {
                    return false;
                } else if (this.getFirstLaunch() != that.getFirstLaunch()) {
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
            // The shift binds tighter than xor, so the high 32 bits are folded into the low ones
            // before the int cast. For kkmId 5 the term is 5, giving 31 + 5 = 36, then 36 * 31 + 0
            // = 1116 for firstLaunch false, then 1116 * 31 + the action id.
            result = 31 * result + (int)(this.getKkmId() ^ this.getKkmId() >>> 32);
            result = 31 * result + (this.getFirstLaunch() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionKkmsFragmentToAddKkmFragment(actionId=" + this.getActionId() + "){kkmId=" + this.getKkmId() + ", firstLaunch=" + this.getFirstLaunch() + "}";
        }
    }
}
