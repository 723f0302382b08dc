/*
 * Navigation action that carries one scannerId long. The constructor stores the id boxed in a map
 * and getArguments copies it into a Bundle. equals, hashCode and toString work from the id and the
 * action's resource id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class BluetoothScannerFragmentDirections {
    public static class ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment implements
            NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment(long scannerId) {
            // The constructor is the only place in this class that puts scannerId, so every
            // instance built through it has the key.
            this.arguments.put("scannerId", scannerId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("scannerId")) {
                // The Long from the map is unboxed and written with putLong, so the receiving side
                // reads it as a primitive long.
                long scannerId = (Long) arguments.get("scannerId");
                __result.putLong("scannerId", scannerId);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_scannerConnectionFragment_to_bluetoothScannerViewPagerFragment;
        }

        @SuppressWarnings("unchecked")
        public final long getScannerId() {
            return (long) arguments.get("scannerId");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment that =
                    (ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment) object;
            if (arguments.containsKey("scannerId") != that.arguments.containsKey("scannerId")) {
                return false;
            }
            // The unboxed long values are compared, so equal ids held in different Long objects
            // still match.
            if (getScannerId() != that.getScannerId()) {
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
            // Folds the 64-bit id into an int by XOR-ing its high and low halves. For scannerId 5
            // this gives 5, so result = 31 + 5 = 36. The action id is then mixed in as 36 * 31 +
            // actionId.
            result = 31 * result + (int) (getScannerId() ^ (getScannerId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment(actionId="
                    + getActionId() + "){"
                    + "scannerId=" + getScannerId()
                    + "}";
        }
    }
}
