/*
 * Reads the scan-delete screen's navigation arguments from a Bundle into a map and serves them
 * through typed getters. Instances come from fromBundle. Both marksInfo and orderId are required,
 * so a missing key or a null marksInfo throws IllegalArgumentException. An instance made with the
 * plain constructor has an empty map. equals, hashCode and toString all read through the same
 * getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class MarkCodesScanDeleteFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle argument names and filled only by fromBundle.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static MarkCodesScanDeleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MarkCodesScanDeleteFragmentArgs __result = new MarkCodesScanDeleteFragmentArgs();
        // Uses the loader of this class, which the bundle needs to rebuild app classes such as
        // MarkInfoDataWrapper.
        bundle.setClassLoader(MarkCodesScanDeleteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("marksInfo")) {
            // Throws UnsupportedOperationException unless MarkInfoDataWrapper implements
            // Parcelable or Serializable, the forms a Bundle can carry.
            if (!Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) && !Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
                throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) bundle.get("marksInfo");
            if (marksInfo == null) {
                throw new IllegalArgumentException("Argument \"marksInfo\" is marked as non-null but was passed a null value.");
            }
            __result.argumentValues.put("marksInfo", marksInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"marksInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderId")) {
            long orderId;
            // getLong yields 0 if the key holds a value that is not a long.
            orderId = bundle.getLong("orderId");
            __result.argumentValues.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final MarkInfoDataWrapper getMarksInfo() {
        return (MarkInfoDataWrapper) argumentValues.get("marksInfo");
    }

    @SuppressWarnings("unchecked")
    public final long getOrderId() {
        // Unboxes the stored Long; a map with no orderId entry would throw NullPointerException
        // here.
        return (long) argumentValues.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MarkCodesScanDeleteFragmentArgs that = (MarkCodesScanDeleteFragmentArgs) object;
        if (argumentValues.containsKey("marksInfo") != that.argumentValues.containsKey("marksInfo")) {
            return false;
        }
        // Equal when both values are null, or when MarkInfoDataWrapper.equals agrees.
        if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
            return false;
        }
        if (argumentValues.containsKey("orderId") != that.argumentValues.containsKey("orderId")) {
            return false;
        }
        return getOrderId() == that.getOrderId();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
        // Folds the long into an int by xoring its two halves. For example, orderId 4294967298
        // (2^32 + 2) gives 2 ^ 1 = 3.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "MarkCodesScanDeleteFragmentArgs{"
                + "marksInfo=" + getMarksInfo()
                + ", orderId=" + getOrderId()
                + "}";
    }

    public static final class Builder {
    }
}
