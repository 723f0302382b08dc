/*
 * Immutable-looking settings object for a terminal connection, built through Builder and passed
 * either in a Parcel or by Java serialization. Numeric fields use -1 to mean not set, and the USB
 * flag and edition use null. Builder copies a Configuration when it is created and again in build,
 * so a built instance does not change when the same Builder is used further. The protected setters
 * validate port, software family and edition and throw IllegalArgumentException on bad values.
 */
package com.ru.ingenico.android.arcus2;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Configuration implements Serializable, Parcelable {
    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
    /**
     * -1 in a numeric field and null in the edition or USB flag mean the value was never set;
     * readers such as saveConfiguration skip those.
     */
    private long arcus2DialogTimeout;
    private int arcus2Port;
    private String arcus2SoftwareEdition;
    private int arcus2Software;
    private long arcus2Timeout;
    private String deviceHwAddress;
    private Boolean requestUsbPermissionOnAttach;

    /**
     * Wraps a private working copy; each call edits that copy and build hands out another copy of
     * it.
     */
    public static final class Builder {
        private final Configuration configuration;

        public Builder() {
            this(null);
        }

        /**
         * Passing null yields a copy holding only the defaults, which is what the no-argument
         * constructor relies on.
         */
        public Builder(Configuration configuration) {
            this.configuration = new Configuration(configuration);
        }

        public Builder deviceAddress(String deviceHwAddress) {
            this.configuration.setDeviceHwAddress(deviceHwAddress);
            return this;
        }

        public Builder requestUsbPermissionOnAttach(Boolean requestUsbPermissionOnAttach) {
            this.configuration.setRequestUsbPermissionOnAttach(requestUsbPermissionOnAttach);
            return this;
        }

        /**
         * Converts to milliseconds before storing: arcus2Timeout(30, TimeUnit.SECONDS) stores
         * 30000.
         */
        public Builder arcus2Timeout(long timeout, TimeUnit unit) {
            this.configuration.setArcus2Timeout(unit.toMillis(timeout));
            return this;
        }

        public Builder arcus2DialogTimeout(long timeout, TimeUnit unit) {
            this.configuration.setArcus2DialogTimeout(timeout, unit);
            return this;
        }

        public Builder arcus2SoftwareFamily(int arcus2SoftwareFamily) {
            this.configuration.setArcus2SoftwareFamily(arcus2SoftwareFamily);
            return this;
        }

        public Builder arcus2Port(int arcus2Port) {
            this.configuration.setArcus2Port(arcus2Port);
            return this;
        }

        /**
         * Stores the number unconverted, so callers must pass milliseconds.
         */
        public Builder arcus2Timeout(long timeout) {
            this.configuration.setArcus2Timeout(timeout);
            return this;
        }

        public Builder arcus2SoftwareEdition(String arcusEdition) {
            this.configuration.setArcus2SoftwareEdition(arcusEdition);
            return this;
        }

        /**
         * Copying here means two build calls return separate objects with equal contents.
         */
        public Configuration build() {
            return new Configuration(this.configuration);
        }
    }

    /**
     * The USB flag and edition are left null, meaning unset.
     */
    protected Configuration() {
        this.deviceHwAddress = null;
        this.arcus2Software = -1;
        this.arcus2Port = -1;
        this.arcus2Timeout = -1;
        this.arcus2DialogTimeout = -1;
    }

    public long getArcus2DialogTimeout() {
        return this.arcus2DialogTimeout;
    }

    public int getArcus2Port() {
        return this.arcus2Port;
    }

    public String getArcus2SoftwareEdition() {
        return this.arcus2SoftwareEdition;
    }

    public int getArcus2SoftwareFamily() {
        return this.arcus2Software;
    }

    public long getArcus2Timeout() {
        return this.arcus2Timeout;
    }

    public String getDeviceHwAddress() {
        return this.deviceHwAddress;
    }

    public Boolean isRequestUsbPermissionOnAttach() {
        return this.requestUsbPermissionOnAttach;
    }

    /**
     * Stored in milliseconds: a timeout of 2 with TimeUnit.SECONDS becomes 2000.
     */
    protected void setArcus2DialogTimeout(long arcus2DialogTimeout, TimeUnit unit) {
        this.arcus2DialogTimeout = unit.toMillis(arcus2DialogTimeout);
    }

    /**
     * Ports below 1024 or above 65535 throw; 9301 passes, 80 does not.
     */
    protected void setArcus2Port(int arcus2Port) {
        if (arcus2Port < 1024 || arcus2Port > 65535) {
            throw new IllegalArgumentException("Port number must be in range [1024, 65535]");
        }
        this.arcus2Port = arcus2Port;
    }

    protected void setArcus2SoftwareEdition(String arcus2SoftwareEdition) {
        // Only the listed edition names are stored; any other string throws
        // IllegalArgumentException and leaves the previous edition in place.
        switch (arcus2SoftwareEdition) {
            case "CORTEX":
            case "I-CFT":
            case "I-CTL":
            case "MP":
            case "NewWay":
            case "SPDH":
            case "SV":
            case "TE":
            case "TITP":
            case "TPTP":
                this.arcus2SoftwareEdition = arcus2SoftwareEdition;
                return;
            default:
                throw new IllegalArgumentException(String.format("Edition value can't be '%s'", arcus2SoftwareEdition));
        }
    }

    /**
     * -1 is accepted so a caller can reset the family to unset; 2 or -5 throw.
     */
    protected void setArcus2SoftwareFamily(int arcus2Software) {
        if (arcus2Software == -1 || arcus2Software == 0 || arcus2Software == 1) {
            this.arcus2Software = arcus2Software;
            return;
        }
        throw new IllegalArgumentException(String.format(Locale.getDefault(), "Arcus2 software family can't be %d", arcus2Software));
    }

    protected void setArcus2Timeout(long arcus2Timeout) {
        this.arcus2Timeout = arcus2Timeout;
    }

    protected void setDeviceHwAddress(String deviceHwAddress) {
        this.deviceHwAddress = deviceHwAddress;
    }

    protected void setRequestUsbPermissionOnAttach(Boolean requestUsbPermissionOnAttach) {
        this.requestUsbPermissionOnAttach = requestUsbPermissionOnAttach;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * misaligns every later field.
     */
    protected Configuration(Parcel in) {
        this.deviceHwAddress = null;
        this.arcus2Software = -1;
        this.arcus2Port = -1;
        this.arcus2Timeout = -1;
        this.arcus2DialogTimeout = -1;
        this.deviceHwAddress = in.readString();
        // readSerializable keeps a null flag null, which a primitive read could not do.
        this.requestUsbPermissionOnAttach = (Boolean) in.readSerializable();
        this.arcus2Software = in.readInt();
        this.arcus2Port = in.readInt();
        this.arcus2Timeout = in.readLong();
        this.arcus2DialogTimeout = in.readLong();
        this.arcus2SoftwareEdition = in.readString();
    }

    /**
     * Starts from the defaults and copies every field when other is non-null; a null argument
     * gives a default instance.
     */
    protected Configuration(Configuration other) {
        this.deviceHwAddress = null;
        this.arcus2Software = -1;
        this.arcus2Port = -1;
        this.arcus2Timeout = -1;
        this.arcus2DialogTimeout = -1;
        if (other != null) {
            this.deviceHwAddress = other.deviceHwAddress;
            this.requestUsbPermissionOnAttach = other.requestUsbPermissionOnAttach;
            this.arcus2Software = other.arcus2Software;
            this.arcus2Port = other.arcus2Port;
            this.arcus2Timeout = other.arcus2Timeout;
            this.arcus2DialogTimeout = other.arcus2DialogTimeout;
            this.arcus2SoftwareEdition = other.arcus2SoftwareEdition;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format that the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceHwAddress);
        dest.writeSerializable(this.requestUsbPermissionOnAttach);
        dest.writeInt(this.arcus2Software);
        dest.writeInt(this.arcus2Port);
        dest.writeLong(this.arcus2Timeout);
        dest.writeLong(this.arcus2DialogTimeout);
        dest.writeString(this.arcus2SoftwareEdition);
    }
}
