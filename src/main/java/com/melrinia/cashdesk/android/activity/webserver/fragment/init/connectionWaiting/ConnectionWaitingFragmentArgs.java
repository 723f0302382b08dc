/*
 * Parses the connection-waiting screen's arguments from a navigation Bundle into a map keyed by
 * name: two required non-null strings, ip and currentMode, and one optional string, alfaBoxedKkm,
 * that defaults to null. Values are checked in that order, so a bundle missing both required keys
 * fails on ip first. The three getters read the map, and equals, hashCode and toString combine all
 * three values in the same order.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.connectionWaiting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConnectionWaitingFragmentArgs implements NavArgs {
    /**
     * After fromBundle it always holds all three keys, and the optional one may map to null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull()
    public static ConnectionWaitingFragmentArgs fromBundle(@NonNull() Bundle bundle) {
        ConnectionWaitingFragmentArgs __result = new ConnectionWaitingFragmentArgs();
        bundle.setClassLoader(ConnectionWaitingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ip")) {
            String ip;
            ip = bundle.getString("ip");
            // A present but null ip is rejected like a missing one, so getIp never returns null
            // for parsed arguments.
            if (ip == null) {
                throw new IllegalArgumentException("Argument \"ip\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ip", ip);
        } else {
            throw new IllegalArgumentException("Required argument \"ip\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentMode")) {
            String currentMode;
            currentMode = bundle.getString("currentMode");
            if (currentMode == null) {
                throw new IllegalArgumentException("Argument \"currentMode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentMode", currentMode);
        } else {
            throw new IllegalArgumentException("Required argument \"currentMode\" is missing and does not have an android:defaultValue");
        }
        // Unlike the two keys above, absence is not an error, and a present null is accepted as it
        // is.
        if (bundle.containsKey("alfaBoxedKkm")) {
            String alfaBoxedKkm;
            alfaBoxedKkm = bundle.getString("alfaBoxedKkm");
            __result.arguments.put("alfaBoxedKkm", alfaBoxedKkm);
        } else {
            // Puts the key with a null value, so containsKey stays true and equals sees the same
            // key set as for a bundle that carried null.
            __result.arguments.put("alfaBoxedKkm", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public final String getIp() {
        return (String) arguments.get("ip");
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public final String getCurrentMode() {
        return (String) arguments.get("currentMode");
    }

    @SuppressWarnings("unchecked")
    @Nullable()
    public final String getAlfaBoxedKkm() {
        return (String) arguments.get("alfaBoxedKkm");
    }

    @Override()
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConnectionWaitingFragmentArgs that = (ConnectionWaitingFragmentArgs) object;
        if (arguments.containsKey("ip") != that.arguments.containsKey("ip")) {
            return false;
        }
        if (getIp() != null ? !getIp().equals(that.getIp()) : that.getIp() != null) {
            return false;
        }
        if (arguments.containsKey("currentMode") != that.arguments.containsKey("currentMode")) {
            return false;
        }
        if (getCurrentMode() != null ? !getCurrentMode().equals(that.getCurrentMode()) : that.getCurrentMode() != null) {
            return false;
        }
        // Key presence is compared before the value, so an instance whose map lacks the key
        // differs from one that holds it with null.
        if (arguments.containsKey("alfaBoxedKkm") != that.arguments.containsKey("alfaBoxedKkm")) {
            return false;
        }
        if (getAlfaBoxedKkm() != null ? !getAlfaBoxedKkm().equals(that.getAlfaBoxedKkm()) : that.getAlfaBoxedKkm() != null) {
            return false;
        }
        return true;
    }

    @Override()
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getIp() != null ? getIp().hashCode() : 0);
        result = 31 * result + (getCurrentMode() != null ? getCurrentMode().hashCode() : 0);
        // Example: ip "a" (hash 97), currentMode "b" (hash 98) and a null alfaBoxedKkm give 31 +
        // 97 = 128, then 31 * 128 + 98 = 4066, then 31 * 4066 + 0 = 126046.
        result = 31 * result + (getAlfaBoxedKkm() != null ? getAlfaBoxedKkm().hashCode() : 0);
        return result;
    }

    @Override()
    public final String toString() {
        return "ConnectionWaitingFragmentArgs{"
                + "ip=" + getIp()
                + ", currentMode=" + getCurrentMode()
                + ", alfaBoxedKkm=" + getAlfaBoxedKkm()
                + "}";
    }

    public static final class Builder {
    }
}
