/*
 * Holds the two navigation actions that leave the add-KKM screen, each a NavDirections that stores
 * its arguments in argumentMap and copies them into a Bundle in getArguments. One leads to the
 * add-terminal screen, with terminalId and firstLaunch fixed by its constructor. The other leads
 * to the device-scan screen with a caller-given fieldKey that may be null. Navigation reads
 * getActionId and getArguments together, and equals, hashCode and toString work from the same map
 * values plus the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class AddKkmFragmentDirections {
    public static class ActionAddKkmFragmentToAddTerminalFragment implements NavDirections {
        public final HashMap argumentMap;

        /**
         * Takes no arguments: terminalId is preset to 0 and firstLaunch to true, so every instance
         * carries the same values.
         */
        public ActionAddKkmFragmentToAddTerminalFragment() {
            this.argumentMap = new HashMap();
            // 0L keeps the value a Long, which matches the Long casts in getArguments and
            // getTerminalId; a plain 0 would box to Integer and those casts would throw
            // ClassCastException.
            this.argumentMap.put("terminalId", 0L);
            this.argumentMap.put("firstLaunch", true);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor sets both keys, so the Bundle always holds terminalId 0 and
            // firstLaunch true.
            if (this.argumentMap.containsKey("terminalId")) {
                long terminalId = (Long)this.argumentMap.get("terminalId");
                __result.putLong("terminalId", terminalId);
            }

            if (this.argumentMap.containsKey("firstLaunch")) {
                boolean firstLaunch = (Boolean)this.argumentMap.get("firstLaunch");
                __result.putBoolean("firstLaunch", firstLaunch);
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addKkmFragment_to_addTerminalFragment;
        }

        public final long getTerminalId() {
            return (Long)this.argumentMap.get("terminalId");
        }

        public final boolean getFirstLaunch() {
            return (Boolean)this.argumentMap.get("firstLaunch");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AddKkmFragmentDirections.ActionAddKkmFragmentToAddTerminalFragment that = (AddKkmFragmentDirections.ActionAddKkmFragmentToAddTerminalFragment)object;
                if (this.argumentMap.containsKey("terminalId") != that.argumentMap.containsKey("terminalId")) {
                    return false;
                } else if (this.getTerminalId() != that.getTerminalId()) {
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
            // Every instance hashes alike: terminalId 0 folds to 0, giving 31 * 1 + 0 = 31, then
            // 31 * 31 + 1 = 962, then 962 * 31 + the action id.
            result = 31 * result + (int)(this.getTerminalId() ^ this.getTerminalId() >>> 32);
            result = 31 * result + (this.getFirstLaunch() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionAddKkmFragmentToAddTerminalFragment(actionId=" + this.getActionId() + "){terminalId=" + this.getTerminalId() + ", firstLaunch=" + this.getFirstLaunch() + "}";
        }
    }

    public static class ActionAddKkmFragmentToAddDeviceScanFragment implements NavDirections {
        public final HashMap argumentMap;

        /**
         * A null fieldKey is still stored, so the key is always present in the map.
         */
        public ActionAddKkmFragmentToAddDeviceScanFragment(@Nullable String fieldKey) {
            this.argumentMap = new HashMap();
            this.argumentMap.put("fieldKey", fieldKey);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // This holds for every constructed instance, and a null fieldKey still goes into the
            // Bundle as a null String under that key.
            if (this.argumentMap.containsKey("fieldKey")) {
                String fieldKey = (String)this.argumentMap.get("fieldKey");
                __result.putString("fieldKey", fieldKey);
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addKkmFragment_to_addDeviceScanFragment;
        }

        @Nullable
        public final String getFieldKey() {
            return (String)this.argumentMap.get("fieldKey");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AddKkmFragmentDirections.ActionAddKkmFragmentToAddDeviceScanFragment that = (AddKkmFragmentDirections.ActionAddKkmFragmentToAddDeviceScanFragment)object;
                if (this.argumentMap.containsKey("fieldKey") != that.argumentMap.containsKey("fieldKey")) {
                    return false;
                } else if (this.getFieldKey() != null) {
                    if (!this.getFieldKey().equals(that.getFieldKey())) {
                        return false;
                    }
                } else if (that.getFieldKey() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // A null fieldKey contributes 0, so its hash is 31 * 31 + the action id, that is 961
            // plus the id.
            result = 31 * result + (this.getFieldKey() != null ? this.getFieldKey().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionAddKkmFragmentToAddDeviceScanFragment(actionId=" + this.getActionId() + "){fieldKey=" + this.getFieldKey() + "}";
        }
    }
}
