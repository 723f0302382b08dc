/*
 * Holds a device description (push token, OS name and version, brand, model, tablet flag and
 * identifier) as nullable values; every field is fixed at construction except the identifier,
 * which setDeviceIdentifier can replace later.
 */
package com.melrinia.cashdesk.android.rest.bean;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceInfo {

    @Nullable private final String brand;
    /**
     * Only non-final field, so its value can differ from what the constructor received.
     */
    @Nullable private String deviceIdentifier;
    @Nullable private final String deviceToken;
    @Nullable private final String model;
    @Nullable private final String osName;
    @Nullable private final String osVersion;
    @Nullable private final Boolean tablet;

    /**
     * Parameter order differs from field declaration order; each argument is stored as given, with
     * no null checks.
     */
    public DeviceInfo(@Nullable String deviceToken, @Nullable String osName, @Nullable String osVersion,
                      @Nullable String brand, @Nullable String model, @Nullable Boolean tablet, @Nullable String deviceIdentifier) {
        this.deviceToken = deviceToken;
        this.osName = osName;
        this.osVersion = osVersion;
        this.brand = brand;
        this.model = model;
        this.tablet = tablet;
        this.deviceIdentifier = deviceIdentifier;
    }

    // Default-arguments constructor: each set bit in the mask replaces the matching argument with null.
    public DeviceInfo(String deviceToken, String osName, String osVersion, String brand, String model,
                      Boolean tablet, String deviceIdentifier, int mask, DefaultConstructorMarker marker) {
        // Bit n maps to the n-th parameter in order; for example mask 0x41 (1 + 0x40) nulls
        // deviceToken and deviceIdentifier and passes the other five through.
        this((mask & 1) != 0 ? null : deviceToken, (mask & 2) != 0 ? null : osName,
                (mask & 4) != 0 ? null : osVersion, (mask & 8) != 0 ? null : brand,
                (mask & 0x10) != 0 ? null : model, (mask & 0x20) != 0 ? null : tablet,
                (mask & 0x40) != 0 ? null : deviceIdentifier);
    }

    /**
     * All seven fields end up null.
     */
    public DeviceInfo() {
        this(null, null, null, null, null, null, null);
    }

    @Nullable
    public final String getBrand() {
        return this.brand;
    }

    @Nullable
    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    /**
     * Accepts null, which clears the identifier.
     */
    public final void setDeviceIdentifier(@Nullable String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    @Nullable
    public final String getDeviceToken() {
        return this.deviceToken;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getOsName() {
        return this.osName;
    }

    @Nullable
    public final String getOsVersion() {
        return this.osVersion;
    }

    /**
     * Returns a boxed Boolean that may be null, so unboxing it straight to boolean can throw
     * NullPointerException.
     */
    @Nullable
    public final Boolean getTablet() {
        return this.tablet;
    }
}
