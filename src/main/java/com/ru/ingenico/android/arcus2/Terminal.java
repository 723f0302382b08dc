/*
 * Base for terminals reached through a PclUtilities companion, identified by address alone. Two
 * terminals are equal when their addresses are equal or both null, and hashCode hashes the same
 * address, so the two stay consistent. Activation state comes from the companion.
 */
package com.ru.ingenico.android.arcus2;

import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

public abstract class Terminal {
    /**
     * Package-private so subclasses in this package can cast it to their own companion type.
     */
    PclUtilities.Companion companion;

    public abstract String getAddress();

    public abstract String getName();

    Terminal(PclUtilities.Companion companion) {
        this.companion = companion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Terminal)) {
            return false;
        }
        String address = getAddress();
        String otherAddress = ((Terminal) obj).getAddress();
        return address == null ? otherAddress == null : address.equals(otherAddress);
    }

    public int hashCode() {
        String address = getAddress();
        return address == null ? 0 : address.hashCode();
    }

    public boolean isActivated() {
        return this.companion.isActivated();
    }

    public boolean isBluetooth() {
        return TextUtils.isBluetoothHwAddress(getAddress());
    }

    /**
     * A terminal counts as USB when it has an address that isBluetoothHwAddress rejects; a null
     * address is neither Bluetooth nor USB here.
     */
    public boolean isUsb() {
        return getAddress() != null && !isBluetooth();
    }
}
