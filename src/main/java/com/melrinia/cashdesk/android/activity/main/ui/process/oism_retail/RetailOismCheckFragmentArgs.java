/*
 * Turns the retail check screen's navigation Bundle into a map of eight arguments read through
 * typed getters. id, revert, oism_disabled, cz_disabled and receiptType are required.
 * isCheckInOnlineMode, isRetailProcess and orderAction fall back to true, false and null. After
 * fromBundle returns, every key is present in the map, so the non-null getters cannot hit a
 * missing value. equals and hashCode cover all eight arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RetailOismCheckFragmentArgs implements NavArgs {
    /**
     * Keys match the bundle keys, including the snake_case oism_disabled and cz_disabled, not the
     * getter names.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RetailOismCheckFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RetailOismCheckFragmentArgs __result = new RetailOismCheckFragmentArgs();
        // Needed before bundle.get can rebuild ReceiptType from a parcel using this class's
        // loader.
        bundle.setClassLoader(RetailOismCheckFragmentArgs.class.getClassLoader());
        // Checks run in source order, and the first missing required key throws. A bundle lacking
        // both revert and receiptType reports revert.
        if (bundle.containsKey("id")) {
            long id;
            // Bundle.getLong returns 0 when the stored value is not a long.
            id = bundle.getLong("id");
            __result.argumentValues.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("revert")) {
            boolean revert;
            // getBoolean falls back to false when the stored value is not a boolean.
            revert = bundle.getBoolean("revert");
            __result.argumentValues.put("revert", revert);
        } else {
            throw new IllegalArgumentException("Required argument \"revert\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("oism_disabled")) {
            boolean oismDisabled;
            oismDisabled = bundle.getBoolean("oism_disabled");
            __result.argumentValues.put("oism_disabled", oismDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"oism_disabled\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cz_disabled")) {
            boolean czDisabled;
            czDisabled = bundle.getBoolean("cz_disabled");
            __result.argumentValues.put("cz_disabled", czDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"cz_disabled\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isCheckInOnlineMode")) {
            boolean isCheckInOnlineMode;
            isCheckInOnlineMode = bundle.getBoolean("isCheckInOnlineMode");
            __result.argumentValues.put("isCheckInOnlineMode", isCheckInOnlineMode);
        } else {
            // Absent key defaults to true, unlike isRetailProcess, which defaults to false.
            __result.argumentValues.put("isCheckInOnlineMode", true);
        }
        if (bundle.containsKey("isRetailProcess")) {
            boolean isRetailProcess;
            isRetailProcess = bundle.getBoolean("isRetailProcess");
            __result.argumentValues.put("isRetailProcess", isRetailProcess);
        } else {
            __result.argumentValues.put("isRetailProcess", false);
        }
        if (bundle.containsKey("orderAction")) {
            String orderAction;
            // Stores whatever getString returns, which can be null even when the key is present.
            orderAction = bundle.getString("orderAction");
            __result.argumentValues.put("orderAction", orderAction);
        } else {
            // Still puts the key, with a null value, so every instance built by fromBundle holds
            // an orderAction entry.
            __result.argumentValues.put("orderAction", null);
        }
        if (bundle.containsKey("receiptType")) {
            // Throws UnsupportedOperationException unless ReceiptType implements Parcelable or
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key mapped to null is rejected below. A value of another type fails this
            // cast with ClassCastException.
            ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.argumentValues.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
        // Unboxing throws NullPointerException if the map has no id entry, which happens only for
        // an instance not built by fromBundle.
        return (long) argumentValues.get("id");
    }

    @SuppressWarnings("unchecked")
    public final boolean isRevert() {
        return (boolean) argumentValues.get("revert");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOismDisabled() {
        return (boolean) argumentValues.get("oism_disabled");
    }

    @SuppressWarnings("unchecked")
    public final boolean isCzDisabled() {
        return (boolean) argumentValues.get("cz_disabled");
    }

    @SuppressWarnings("unchecked")
    public final boolean isCheckInOnlineMode() {
        return (boolean) argumentValues.get("isCheckInOnlineMode");
    }

    @SuppressWarnings("unchecked")
    public final boolean isRetailProcess() {
        return (boolean) argumentValues.get("isRetailProcess");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderAction() {
        // The only nullable argument; null means either the key was absent or it held null.
        return (String) argumentValues.get("orderAction");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final ReceiptType getReceiptType() {
        return (ReceiptType) argumentValues.get("receiptType");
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
        RetailOismCheckFragmentArgs that = (RetailOismCheckFragmentArgs) object;
        // For each argument in turn, compares key presence and then the value; the first
        // difference returns false.
        if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (argumentValues.containsKey("revert") != that.argumentValues.containsKey("revert")) {
            return false;
        }
        if (isRevert() != that.isRevert()) {
            return false;
        }
        if (argumentValues.containsKey("oism_disabled") != that.argumentValues.containsKey("oism_disabled")) {
            return false;
        }
        if (isOismDisabled() != that.isOismDisabled()) {
            return false;
        }
        if (argumentValues.containsKey("cz_disabled") != that.argumentValues.containsKey("cz_disabled")) {
            return false;
        }
        if (isCzDisabled() != that.isCzDisabled()) {
            return false;
        }
        if (argumentValues.containsKey("isCheckInOnlineMode") != that.argumentValues.containsKey("isCheckInOnlineMode")) {
            return false;
        }
        if (isCheckInOnlineMode() != that.isCheckInOnlineMode()) {
            return false;
        }
        if (argumentValues.containsKey("isRetailProcess") != that.argumentValues.containsKey("isRetailProcess")) {
            return false;
        }
        if (isRetailProcess() != that.isRetailProcess()) {
            return false;
        }
        if (argumentValues.containsKey("orderAction") != that.argumentValues.containsKey("orderAction")) {
            return false;
        }
        // Null-tolerant String comparison: two null orderActions are equal.
        if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
            return false;
        }
        if (argumentValues.containsKey("receiptType") != that.argumentValues.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Each step multiplies by 31 and adds the next argument's hash. For example, id 5 gives
        // 31*1 + 5 = 36, then revert true gives 36*31 + 1 = 1117. Later steps wrap on int
        // overflow.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (isRevert() ? 1 : 0);
        result = 31 * result + (isOismDisabled() ? 1 : 0);
        result = 31 * result + (isCzDisabled() ? 1 : 0);
        result = 31 * result + (isCheckInOnlineMode() ? 1 : 0);
        result = 31 * result + (isRetailProcess() ? 1 : 0);
        result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        // Labels use camelCase names such as oismDisabled rather than the bundle keys.
        return "RetailOismCheckFragmentArgs{"
                + "id=" + getId()
                + ", revert=" + isRevert()
                + ", oismDisabled=" + isOismDisabled()
                + ", czDisabled=" + isCzDisabled()
                + ", isCheckInOnlineMode=" + isCheckInOnlineMode()
                + ", isRetailProcess=" + isRetailProcess()
                + ", orderAction=" + getOrderAction()
                + ", receiptType=" + getReceiptType()
                + "}";
    }

    public static final class Builder {
    }
}
