/*
 * Turns the weight screen's navigation Bundle into a string-keyed map and exposes each argument
 * through a typed getter. fromBundle is the only path that fills the map: it rejects a missing or
 * null nomenclatureData or receiptType with IllegalArgumentException and writes defaults for the
 * rest, null for receiptId and the three strings, false for the two flags. Because every key is
 * then present, the boolean getters can unbox without hitting a missing entry; equals, hashCode
 * and toString all read through the same getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class WeightFragmentArgs implements NavArgs {
    /**
     * Raw map read by every getter; once fromBundle returns it holds exactly eight keys.
     */
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static WeightFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WeightFragmentArgs __result = new WeightFragmentArgs();
        // Set before any get so Parcelable or Serializable values of app classes such as
        // NomenclatureData can be unmarshalled with this class's loader.
        bundle.setClassLoader(WeightFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            Long receiptId;
            // Long is Serializable, so this test always passes and the cast branch runs.
            if (Parcelable.class.isAssignableFrom(Long.class) || Serializable.class.isAssignableFrom(Long.class)) {
                // The key may map to null, which is stored as is.
                receiptId = (Long) bundle.get("receiptId");
            } else {
                throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("receiptId", receiptId);
        } else {
            // An absent key and an explicit null both end up as a stored null, so getReceiptId
            // cannot tell them apart.
            __result.values.put("receiptId", null);
        }
        // Checked before the value is read so a missing key fails with the required-argument
        // message rather than the null-value one.
        if (!bundle.containsKey("nomenclatureData")) {
            throw new IllegalArgumentException("Required argument \"nomenclatureData\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || Serializable.class.isAssignableFrom(NomenclatureData.class)) {
            // Bundle.get returns the raw object, so a value of another type fails here with
            // ClassCastException.
            NomenclatureData nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
            // A present but null value is rejected too, so nomenclatureData is non-null after
            // every successful fromBundle.
            if (nomenclatureData == null) {
                throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("nomenclatureData", nomenclatureData);
        } else {
            throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (bundle.containsKey("navReceipts")) {
            // getBoolean reads the primitive; a key holding a non-boolean value yields false.
            boolean navReceipts = bundle.getBoolean("navReceipts");
            __result.values.put("navReceipts", navReceipts);
        } else {
            __result.values.put("navReceipts", false);
        }
        if (bundle.containsKey("dataMatrix")) {
            String dataMatrix;
            // A present key can still hold null, which passes through unchanged.
            dataMatrix = bundle.getString("dataMatrix");
            __result.values.put("dataMatrix", dataMatrix);
        } else {
            // dataMatrix, modifiersData and relateGoodsData all default to null when absent.
            __result.values.put("dataMatrix", null);
        }
        if (bundle.containsKey("modifiersData")) {
            String modifiersData;
            modifiersData = bundle.getString("modifiersData");
            __result.values.put("modifiersData", modifiersData);
        } else {
            __result.values.put("modifiersData", null);
        }
        if (bundle.containsKey("relateGoodsData")) {
            String relateGoodsData;
            relateGoodsData = bundle.getString("relateGoodsData");
            __result.values.put("relateGoodsData", relateGoodsData);
        } else {
            __result.values.put("relateGoodsData", null);
        }
        // Same required-then-non-null rule as nomenclatureData.
        if (!bundle.containsKey("receiptType")) {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
            ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("receiptType", receiptType);
        } else {
            throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (bundle.containsKey("openedFromMultiScan")) {
            boolean openedFromMultiScan = bundle.getBoolean("openedFromMultiScan");
            __result.values.put("openedFromMultiScan", openedFromMultiScan);
        } else {
            // Defaults to false, matching navReceipts.
            __result.values.put("openedFromMultiScan", false);
        }
        return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Long getReceiptId() {
        // Returns null both when the Bundle lacked receiptId and when it held null.
        return (Long) values.get("receiptId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final NomenclatureData getNomenclatureData() {
        return (NomenclatureData) values.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavReceipts() {
        // The cast unboxes the stored Boolean, so it needs the key present, as fromBundle
        // guarantees; on an empty map it throws NullPointerException.
        return (boolean) values.get("navReceipts");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getDataMatrix() {
        return (String) values.get("dataMatrix");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getModifiersData() {
        return (String) values.get("modifiersData");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getRelateGoodsData() {
        return (String) values.get("relateGoodsData");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final ReceiptType getReceiptType() {
        return (ReceiptType) values.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public final boolean getOpenedFromMultiScan() {
        // Same unboxing rule as getNavReceipts.
        return (boolean) values.get("openedFromMultiScan");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WeightFragmentArgs that = (WeightFragmentArgs) object;
        // Key presence is compared before value; after fromBundle both sides always hold every
        // key, so only the value checks can differ.
        if (values.containsKey("receiptId") != that.values.containsKey("receiptId")) {
            return false;
        }
        // Null-aware comparison: two nulls are equal, null against a value is not.
        if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
            return false;
        }
        if (values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
            return false;
        }
        if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
            return false;
        }
        if (values.containsKey("navReceipts") != that.values.containsKey("navReceipts")) {
            return false;
        }
        // Primitive comparison; both getters unbox, so each map needs the key.
        if (getNavReceipts() != that.getNavReceipts()) {
            return false;
        }
        if (values.containsKey("dataMatrix") != that.values.containsKey("dataMatrix")) {
            return false;
        }
        if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
            return false;
        }
        if (values.containsKey("modifiersData") != that.values.containsKey("modifiersData")) {
            return false;
        }
        if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
            return false;
        }
        if (values.containsKey("relateGoodsData") != that.values.containsKey("relateGoodsData")) {
            return false;
        }
        if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
            return false;
        }
        if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        if (values.containsKey("openedFromMultiScan") != that.values.containsKey("openedFromMultiScan")) {
            return false;
        }
        if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts at 1 and multiplies the running total by 31 before adding each field's hash, with
        // nulls as 0 and flags as 1 or 0; two args differing only in navReceipts differ in hash by
        // 31^5 = 28629151, since five more fields follow it, and int overflow wraps.
        result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
        result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
        result = 31 * result + (getNavReceipts() ? 1 : 0);
        result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
        result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
        result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Every getter is called, so on a map missing either flag this throws rather than
        // printing.
        return "WeightFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + ", nomenclatureData=" + getNomenclatureData()
                + ", navReceipts=" + getNavReceipts()
                + ", dataMatrix=" + getDataMatrix()
                + ", modifiersData=" + getModifiersData()
                + ", relateGoodsData=" + getRelateGoodsData()
                + ", receiptType=" + getReceiptType()
                + ", openedFromMultiScan=" + getOpenedFromMultiScan()
                + "}";
    }

    /**
     * Builder declares no members, so it offers no way to build an instance.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
    }
}
