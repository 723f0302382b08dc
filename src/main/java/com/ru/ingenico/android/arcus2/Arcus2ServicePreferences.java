/*
 * Persists the terminal connection settings in a private SharedPreferences file and converts
 * between those stored values and a Configuration object. One shared instance per process is
 * created lazily by getInstance from the first Context passed in; later Contexts are ignored.
 * getCurrentConfiguration reads every key, filling gaps with defaults, and builds a Configuration;
 * saveConfiguration writes back only the fields of a Configuration that carry a usable value, so
 * unset fields leave the stored ones untouched.
 */
package com.ru.ingenico.android.arcus2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

final class Arcus2ServicePreferences {
    private static final int ARCUS2_DEFAULT_PORT = 9301;
    private static final String PREF_ARCUS2_CONNECTION_TIMEOUT = "arcus2_connection_timeout";
    private static final String PREF_ARCUS2_DIALOG_TIMEOUT = "arcus2_dialog_timeout";
    private static final String PREF_ARCUS2_PORT = "arcus2_port";
    private static final String PREF_ARCUS2_PROTOCOL_TYPE = "arcus2_host_protocol";
    private static final String PREF_ARCUS2_SOFTWARE = "arcus2_software";
    private static final String PREF_REQUEST_USB_PERMISSION = "request_usb_permission";
    private static final String PREF_TERMINAL_HW_ADDRESS = "terminal_hw_address";
    private static final String SHARED_PREFERENCES_NAME = "arcus2_extended_preferences";
    /**
     * Lazily created shared instance; null until the first getInstance call.
     */
    private static Arcus2ServicePreferences pclPreferences;
    private final SharedPreferences preferences;

    private Arcus2ServicePreferences(Context context) {
        this.preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 when no timeout has been saved, the same value Configuration uses for an unset
     * timeout.
     */
    private long getArcus2ConnectionTimeout() {
        return this.preferences.getLong(PREF_ARCUS2_CONNECTION_TIMEOUT, -1);
    }

    private long getArcus2DialogTimeout() {
        return this.preferences.getLong(PREF_ARCUS2_DIALOG_TIMEOUT, -1);
    }

    /**
     * Falls back to 9301 when nothing is stored; that default lies inside the range
     * Configuration.setArcus2Port accepts, so building from a fresh store does not throw.
     */
    private int getArcus2Port() {
        return this.preferences.getInt(PREF_ARCUS2_PORT, ARCUS2_DEFAULT_PORT);
    }

    /**
     * The default "NewWay" is one of the editions Configuration.setArcus2SoftwareEdition accepts.
     */
    private String getArcus2ProtocolType() {
        return this.preferences.getString(PREF_ARCUS2_PROTOCOL_TYPE, "NewWay");
    }

    private int getArcus2Software() {
        return this.preferences.getInt(PREF_ARCUS2_SOFTWARE, 0);
    }

    /**
     * Double-checked creation: the unlocked null test avoids locking once the instance exists, and
     * the second test inside the lock stops two racing threads from both constructing one.
     */
    public static Arcus2ServicePreferences getInstance(Context context) {
        if (pclPreferences == null) {
            synchronized (Arcus2ServicePreferences.class) {
                if (pclPreferences == null) {
                    pclPreferences = new Arcus2ServicePreferences(context);
                }
            }
        }
        return pclPreferences;
    }

    private boolean getRequestUsbPermissionOnAttach() {
        return this.preferences.getBoolean(PREF_REQUEST_USB_PERMISSION, false);
    }

    private String getTerminalHwAddress() {
        return this.preferences.getString(PREF_TERMINAL_HW_ADDRESS, null);
    }

    /**
     * Each setter commits its own edit with apply, which updates the in-memory values at once and
     * writes to disk asynchronously.
     */
    private void setArcus2ConnectionTimeout(long connectionTimeout) {
        this.preferences.edit().putLong(PREF_ARCUS2_CONNECTION_TIMEOUT, connectionTimeout).apply();
    }

    private void setArcus2DialogTimeout(long dialogTimeout) {
        this.preferences.edit().putLong(PREF_ARCUS2_DIALOG_TIMEOUT, dialogTimeout).apply();
    }

    private void setArcus2Port(int arcus2Port) {
        this.preferences.edit().putInt(PREF_ARCUS2_PORT, arcus2Port).apply();
    }

    private void setArcus2ProtocolType(String arcus2ProtocolType) {
        this.preferences.edit().putString(PREF_ARCUS2_PROTOCOL_TYPE, arcus2ProtocolType).apply();
    }

    private void setArcus2Software(int arcus2Software) {
        this.preferences.edit().putInt(PREF_ARCUS2_SOFTWARE, arcus2Software).apply();
    }

    private void setRequestUsbPermissionOnAttach(boolean requestUsbPermission) {
        this.preferences.edit().putBoolean(PREF_REQUEST_USB_PERMISSION, requestUsbPermission).apply();
    }

    private void setTerminalHwAddress(String hwAddress) {
        this.preferences.edit().putString(PREF_TERMINAL_HW_ADDRESS, hwAddress).apply();
    }

    /**
     * Every field is populated, the USB flag included, so the result never carries a null
     * permission flag. The dialog timeout goes through the MILLISECONDS overload, so the stored
     * number is kept as is: a stored -1 stays -1.
     */
    public Configuration getCurrentConfiguration() {
        return new Configuration.Builder().deviceAddress(getTerminalHwAddress()).requestUsbPermissionOnAttach(Boolean.valueOf(getRequestUsbPermissionOnAttach())).arcus2DialogTimeout(getArcus2DialogTimeout(), TimeUnit.MILLISECONDS).arcus2Port(getArcus2Port()).arcus2Timeout(getArcus2ConnectionTimeout()).arcus2SoftwareFamily(getArcus2Software()).arcus2SoftwareEdition(getArcus2ProtocolType()).build();
    }

    /**
     * Only values that pass each check are written. For example, a Configuration built with just
     * arcus2Timeout(5000) has port -1, family -1, edition null and a null USB flag, so only the
     * connection timeout key changes.
     */
    public void saveConfiguration(Configuration newConfiguration) {
        // Null and empty addresses are both skipped, so an address once saved cannot be cleared
        // through this method.
        if (!TextUtils.isEmpty(newConfiguration.getDeviceHwAddress())) {
            setTerminalHwAddress(newConfiguration.getDeviceHwAddress());
        }
        if (newConfiguration.getArcus2Port() > 0) {
            setArcus2Port(newConfiguration.getArcus2Port());
        }
        if (newConfiguration.getArcus2Timeout() > 0) {
            setArcus2ConnectionTimeout(newConfiguration.getArcus2Timeout());
        }
        if (newConfiguration.getArcus2DialogTimeout() > 0) {
            setArcus2DialogTimeout(newConfiguration.getArcus2DialogTimeout());
        }
        // Family -1 means unset in Configuration and is not stored; only 0 and 1 are written.
        if (newConfiguration.getArcus2SoftwareFamily() == 0 || newConfiguration.getArcus2SoftwareFamily() == 1) {
            setArcus2Software(newConfiguration.getArcus2SoftwareFamily());
        }
        if (newConfiguration.getArcus2SoftwareEdition() != null) {
            setArcus2ProtocolType(newConfiguration.getArcus2SoftwareEdition());
        }
        if (newConfiguration.isRequestUsbPermissionOnAttach() != null) {
            setRequestUsbPermissionOnAttach(newConfiguration.isRequestUsbPermissionOnAttach().booleanValue());
        }
    }
}
