package com.ru.ingenico.android.arcus2;

/**
 * Result code of a transaction. Like Operation, it travels through a parcel by ordinal, and
 * out-of-range values map to UNKNOWN.
 */
public enum ResponseCode {
    UNKNOWN;

    public static ResponseCode getResponseCode(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            return UNKNOWN;
        }
        return values()[ordinal];
    }
}
