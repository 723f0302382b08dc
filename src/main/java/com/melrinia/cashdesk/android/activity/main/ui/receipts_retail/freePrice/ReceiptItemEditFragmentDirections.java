/*
 * NavDirections for three actions out of the item edit screen. Each class returns its action id
 * from R and turns its stored values into the Bundle the destination receives. The modifiers
 * action takes data and receiptType in its constructor and adds modifiersCount and editMode
 * through chained setters. The scan barcode action takes an optional receiptType, and the device
 * scan action carries no arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptItemEditFragmentDirections {

    public static class ActionEditReceiptItemEditFragmentToModifiersFragment implements NavDirections {
        /**
         * Holds data and receiptType from the constructor; modifiersCount and editMode appear only
         * after their setters are called.
         */
        public final HashMap values;

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_editReceiptItemEditFragment_to_modifiersFragment;
        }

        /**
         * Both values are put in the map before the receiptType check, but a null receiptType
         * throws IllegalArgumentException, so no object is returned in that case.
         */
        public ActionEditReceiptItemEditFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("data", data);
            if (receiptType != null) {
                hashMap.put("receiptType", receiptType);
                return;
            }
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionEditReceiptItemEditFragmentToModifiersFragment setModifiersCount(@Nullable String modifiersCount) {
            this.values.put("modifiersCount", modifiersCount);
            return this;
        }

        @NonNull
        public ActionEditReceiptItemEditFragmentToModifiersFragment setEditMode(boolean editMode) {
            // The boolean is autoboxed to a Boolean, which getArguments later unboxes.
            this.values.put("editMode", editMode);
            return this;
        }

        @NonNull
        public final String getData() {
            return (String) this.values.get("data");
        }

        @Nullable
        public final NomenclatureData getNomenclatureData() {
            // No method in this class stores nomenclatureData, so this returns null.
            return (NomenclatureData) this.values.get("nomenclatureData");
        }

        @Nullable
        public final String getModifiersCount() {
            return (String) this.values.get("modifiersCount");
        }

        public final boolean getEditMode() {
            // Boolean.TRUE.equals returns false for a missing entry instead of throwing on
            // unboxing.
            return Boolean.TRUE.equals(this.values.get("editMode"));
        }

        @NonNull
        public final ReceiptType getReceiptType() {
            // Never null here, since the constructor rejects null and no setter exists for this
            // key.
            return (ReceiptType) this.values.get("receiptType");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor always stores data, so this key is always written, possibly with a
            // null string.
            if (this.values.containsKey("data")) {
                bundle.putString("data", (String) this.values.get("data"));
            }
            if (this.values.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) this.values.get("nomenclatureData");
                // Parcelable is tried first. A null value also goes here, since
                // Parcelable.class.cast(null) returns null; Serializable is used only for a
                // non-null value of a type that is not Parcelable.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    bundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    bundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With nothing stored, the key is still written as null, so the destination always
                // finds a nomenclatureData entry.
                bundle.putSerializable("nomenclatureData", null);
            }
            if (this.values.containsKey("modifiersCount")) {
                bundle.putString("modifiersCount", (String) this.values.get("modifiersCount"));
            } else {
                // Defaults modifiersCount to null when setModifiersCount was never called.
                bundle.putString("modifiersCount", null);
            }
            if (this.values.containsKey("editMode")) {
                bundle.putBoolean("editMode", ((Boolean) this.values.get("editMode")).booleanValue());
            } else {
                // Defaults to false. For example, without setEditMode the bundle holds
                // editMode=false.
                bundle.putBoolean("editMode", false);
            }
            // Always true after construction, so receiptType is written on every call.
            if (this.values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) this.values.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditReceiptItemEditFragmentToModifiersFragment that = (ActionEditReceiptItemEditFragmentToModifiersFragment) object;
            // For each argument, key presence is compared first and then the values; the action
            // ids are compared last.
            if (this.values.containsKey("data") != that.values.containsKey("data")) {
                return false;
            }
            if (getData() == null ? that.getData() != null : !getData().equals(that.getData())) {
                return false;
            }
            if (this.values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() == null ? that.getNomenclatureData() != null : !getNomenclatureData().equals(that.getNomenclatureData())) {
                return false;
            }
            if (this.values.containsKey("modifiersCount") != that.values.containsKey("modifiersCount")) {
                return false;
            }
            if (getModifiersCount() == null ? that.getModifiersCount() != null : !getModifiersCount().equals(that.getModifiersCount())) {
                return false;
            }
            // getEditMode maps a missing entry to false, so the value test alone would not tell a
            // missing entry from false; the key presence test before it does.
            if (this.values.containsKey("editMode") != that.values.containsKey("editMode") || getEditMode() != that.getEditMode() || this.values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() == null ? that.getReceiptType() != null : !getReceiptType().equals(that.getReceiptType())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            // Chains data, nomenclatureData, modifiersCount, editMode as 1 or 0, receiptType and
            // the action id, each with multiplier 31. For example, if every reference field hashes
            // to 0 and editMode is true: 0+31=31, *31=961, *31=29791, *31=923521, +1=923522,
            // *31=28629182, *31=887504642, then the action id is added. Larger values wrap on int
            // overflow.
            return (((((((((((getData() != null ? getData().hashCode() : 0) + 31) * 31) + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0)) * 31) + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0)) * 31) + (getEditMode() ? 1 : 0)) * 31) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionEditReceiptItemEditFragmentToModifiersFragment(actionId=" + getActionId() + "){data=" + getData() + ", nomenclatureData=" + getNomenclatureData() + ", modifiersCount=" + getModifiersCount() + ", editMode=" + getEditMode() + ", receiptType=" + getReceiptType() + "}";
        }
    }

    /**
     * Direction to the device scan screen. It has no argument map; only getActionId and
     * getArguments return a value.
     */
    public static class ActionEditReceiptItemEditFragmentToAddDeviceScanFragment implements NavDirections {
        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // The only value that varies among these action classes is the resource id returned
            // here.
            return R.id.action_editReceiptItemEditFragment_to_addDeviceScanFragment;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditReceiptItemEditFragmentToAddDeviceScanFragment that = (ActionEditReceiptItemEditFragmentToAddDeviceScanFragment) object;
            throw null;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            // Returns a new empty Bundle on each call, so no arguments are passed for this action.
            return new Bundle();
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            getActionId();
            throw null;
        }
    }

    /**
     * Without setReceiptType, getReceiptType returns null and getArguments writes the default.
     */
    public static class ActionEditReceiptItemEditFragmentToScanBarcodeFragment implements NavDirections {
        /**
         * Holds receiptType only after setReceiptType is called.
         */
        public final HashMap values = new HashMap();

        @NonNull
        public ActionEditReceiptItemEditFragmentToScanBarcodeFragment setReceiptType(@NonNull ReceiptType receiptType) {
            // Rejects null with IllegalArgumentException, so a stored receiptType is never null.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("receiptType", receiptType);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_editReceiptItemEditFragment_to_ScanBarcodeFragment;
        }

        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) this.values.get("receiptType");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) this.values.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without a stored value, ReceiptType.SALE is written with putSerializable. For
                // example, new
                // ActionEditReceiptItemEditFragmentToScanBarcodeFragment().getArguments() holds
                // receiptType=SALE.
                bundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditReceiptItemEditFragmentToScanBarcodeFragment that = (ActionEditReceiptItemEditFragmentToScanBarcodeFragment) object;
            // Two objects that differ only in whether receiptType was set are unequal, even though
            // their getArguments bundles could match.
            if (this.values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() == null ? that.getReceiptType() == null : getReceiptType().equals(that.getReceiptType())) {
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Without a receiptType this is (0 + 31) * 31 = 961 plus the action id.
            return (((getReceiptType() != null ? getReceiptType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            // An unset receiptType prints as "null" here, not as the SALE default that
            // getArguments writes.
            return "ActionEditReceiptItemEditFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
        }
    }
}
