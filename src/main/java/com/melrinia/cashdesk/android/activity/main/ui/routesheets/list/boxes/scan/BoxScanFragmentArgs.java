/*
 * Holds the box scan screen's navigation arguments in a map, filled by fromBundle. The only
 * argument is the required string stored under "boxes". fromBundle either returns an instance with
 * that key set or throws, so getBoxes on such an instance returns a non-null string. equals,
 * hashCode and toString are all derived from that single value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

    /**
     * Navigation arguments of the box scan screen.
     */
    public class BoxScanFragmentArgs implements NavArgs {
        /**
         * Keyed by argument name. fromBundle only ever stores the "boxes" entry.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public static BoxScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
            BoxScanFragmentArgs __result = new BoxScanFragmentArgs();
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(BoxScanFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null both end in IllegalArgumentException, so no
            // instance is ever returned without a non-null value.
            if (bundle.containsKey("boxes")) {
                String boxes;
                boxes = bundle.getString("boxes");
                if (boxes == null) {
                    throw new IllegalArgumentException("Argument \"boxes\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("boxes", boxes);
            } else {
                throw new IllegalArgumentException("Required argument \"boxes\" is missing and does not have an android:defaultValue");
            }
            return __result;
        }

        @NonNull
        public final String getBoxes() {
            // Returns null only for an instance created directly rather than through fromBundle.
            return (String) arguments.get("boxes");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            BoxScanFragmentArgs that = (BoxScanFragmentArgs) object;
            // Two instances differ if only one holds the key, even when the other side's lookup
            // would also yield null.
            if (arguments.containsKey("boxes") != that.arguments.containsKey("boxes")) {
                return false;
            }
            if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Example: with boxes null the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the
            // string's hash.
            result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "BoxScanFragmentArgs{"
                    + "boxes=" + getBoxes()
                    + "}";
        }

        public static final class Builder {
        }
    }
