/*
 * Parses and holds the navigation arguments for the data-matrix screen. fromBundle copies them
 * from a Bundle into the shared values map, and the getters, equals, hashCode and toString all
 * read back from that same map. The two string arguments, data and receiptType, are required and
 * non-null, so fromBundle throws IllegalArgumentException when either is absent or null. The
 * boolean openedFromMultiScan is optional.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class DataMatrixFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The map is raw, so each getter casts its own entry, and a missing
     * key makes the string getters return null.
     */
    public final HashMap values = new HashMap<>();

    @NonNull
    public static DataMatrixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DataMatrixFragmentArgs dataMatrixFragmentArgs = new DataMatrixFragmentArgs();
        // The class loader is set on the bundle before any value is read, so the bundle can
        // resolve the classes of its stored entries.
        bundle.setClassLoader(DataMatrixFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        dataMatrixFragmentArgs.values.put("data", bundle.getString("data"));
        // containsKey does not rule out a stored null, so the copied value is checked again.
        if(dataMatrixFragmentArgs.values.get("data") == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("receiptType")) {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        dataMatrixFragmentArgs.values.put("receiptType", bundle.getString("receiptType"));
        if(dataMatrixFragmentArgs.values.get("receiptType") == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        if (bundle.containsKey("openedFromMultiScan")) {
            // Source and destination keys are the same name, so the map entry matches the bundle
            // key.
            LoginUtils.putBooleanFromBundle(bundle, "openedFromMultiScan", dataMatrixFragmentArgs.values, "openedFromMultiScan");
        } else {
            // An absent key defaults to false rather than leaving the entry out of the map.
            dataMatrixFragmentArgs.values.put("openedFromMultiScan", Boolean.FALSE);
        }
        return dataMatrixFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            DataMatrixFragmentArgs that = (DataMatrixFragmentArgs) object;
            // Two instances are equal only when, for each key, both have it or both lack it and
            // the values match. A null value equals only null.
            if (this.values.containsKey("data") != that.values.containsKey("data")) {
                return false;
            }
            if (getData() != null ? getData().equals(that.getData()) : that.getData() == null) {
                if (this.values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                    return false;
                }
                if (getReceiptType() != null ? getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() == null) {
                    // Both booleans are unboxed here and compared by value.
                    return this.values.containsKey("openedFromMultiScan") == that.values.containsKey("openedFromMultiScan") && getOpenedFromMultiScan() == that.getOpenedFromMultiScan();
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final String getData() {
        return (String) this.values.get("data");
    }

    public final boolean getOpenedFromMultiScan() {
        // Unboxes the stored Boolean, so a missing or null entry throws NullPointerException.
        // fromBundle's default path stores FALSE.
        return ((Boolean) this.values.get("openedFromMultiScan")).booleanValue();
    }

    @NonNull
    public final String getReceiptType() {
        return (String) this.values.get("receiptType");
    }

    @Override
    public final int hashCode() {
        // Example: data "a" has hash 97, so (97+31)*31 = 3968. receiptType "b" has hash 98, so
        // (3968+98)*31 = 126046. A true flag adds 1, giving 126047.
        return (((((getData() != null ? getData().hashCode() : 0) + 31) * 31) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31) + (getOpenedFromMultiScan() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DataMatrixFragmentArgs{data=" + getData() + ", receiptType=" + getReceiptType() + ", openedFromMultiScan=" + getOpenedFromMultiScan() + "}";
    }

    public static final class Builder {
    }
}
