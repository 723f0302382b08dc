/*
 * Builds the navigation actions that leave the weight screen for the modifiers screen and the
 * related goods screen. Each static factory wraps its two arguments in an action object whose raw
 * string-keyed map holds the values; navigation callers read getActionId for the action and
 * getArguments for the Bundle. The constructors place only data and receiptType in the map and no
 * setter exists, so the other keys are always written into the Bundle with defaults: null for
 * nomenclatureData and the count strings, false for editMode. Equality and hashing cover every
 * argument plus the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import android.annotation.SuppressLint;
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

public class WeightFragmentDirections {
  /**
   * Both arguments go straight to the constructor; a null receiptType fails there with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionWeightFragmentToModifiersFragment actionWeightFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    return new ActionWeightFragmentToModifiersFragment(data, receiptType);
  }

  /**
   * Takes the same arguments as the modifiers action; only the action id and the extra count key
   * differ.
   */
  @NonNull
  public static ActionWeightFragmentToRelatedGoodsFragment actionWeightFragmentToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    return new ActionWeightFragmentToRelatedGoodsFragment(data, receiptType);
  }


    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public static class ActionWeightFragmentToModifiersFragment implements NavDirections {
        /**
         * Keys match the Bundle keys; values are stored boxed, and a key may be present with a
         * null value.
         */
        public final HashMap values = new HashMap();

        public ActionWeightFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
            // data is stored without a null check, so a null string is kept and later written as a
            // null Bundle string; only receiptType is rejected when null.
            this.values.put("data", data);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("receiptType", receiptType);
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores data, so this branch always runs, and there is no
            // default-writing branch for it.
            if (values.containsKey("data")) {
                String data = (String) values.get("data");
                __result.putString("data", data);
            }
            if (values.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) values.get("nomenclatureData");
                // A null value takes the Parcelable branch whatever the class implements, since
                // Class.cast(null) returns null and putParcelable accepts it.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Nothing places nomenclatureData in the map, so the Bundle always carries this
                // key mapped to null.
                __result.putSerializable("nomenclatureData", null);
            }
            if (values.containsKey("modifiersCount")) {
                String modifiersCount = (String) values.get("modifiersCount");
                __result.putString("modifiersCount", modifiersCount);
            } else {
                // Same default pattern: the key is present in the Bundle with a null string.
                __result.putString("modifiersCount", null);
            }
            if (values.containsKey("editMode")) {
                boolean editMode = (boolean) values.get("editMode");
                __result.putBoolean("editMode", editMode);
            } else {
                // editMode defaults to false when absent, which is always the case with this
                // constructor.
                __result.putBoolean("editMode", false);
            }
            // Unlike the other keys there is no else branch, so an absent receiptType would leave
            // the key out; the constructor makes it always present.
            if (values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) values.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    // The Serializable path is taken only when the class is not Parcelable and the
                    // value is non-null.
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            // Returns null only if data was passed as null, despite the annotation.
            return (String) values.get("data");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final NomenclatureData getNomenclatureData() {
            // Always null for instances built through the constructor, since nothing stores the
            // key.
            return (NomenclatureData) values.get("nomenclatureData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getModifiersCount() {
            return (String) values.get("modifiersCount");
        }

        @SuppressWarnings("unchecked")
        public final boolean getEditMode() {
            // Boolean.TRUE.equals gives false for a missing or null entry, so this never throws
            // the unboxing NullPointerException that the plain casts in WeightFragmentArgs can.
            return Boolean.TRUE.equals(values.get("editMode"));
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) values.get("receiptType");
        }

        @Override
        public final int getActionId() {
            // Constant for every instance; equals, hashCode and toString all include it.
            return R.id.action_weightFragment_to_modifiersFragment;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWeightFragmentToModifiersFragment that = (ActionWeightFragmentToModifiersFragment) object;
            // A key present with null and an absent key compare unequal here even though both
            // getters return null.
            if (values.containsKey("data") != that.values.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            if (values.containsKey("modifiersCount") != that.values.containsKey("modifiersCount")) {
                return false;
            }
            if (getModifiersCount() != null ? !getModifiersCount().equals(that.getModifiersCount()) : that.getModifiersCount() != null) {
                return false;
            }
            if (values.containsKey("editMode") != that.values.containsKey("editMode")) {
                return false;
            }
            // Missing and false read the same through getEditMode, but the containsKey check above
            // already separates them.
            if (getEditMode() != that.getEditMode()) {
                return false;
            }
            if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            // Always equal for two instances of this class, since the id is a constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Starts at 1, multiplies by 31 per field and adds its hash, with nulls as 0 and
            // editMode as 1 or 0; with only data and receiptType set this gives 31^5*(31+h(data))
            // + 31*h(receiptType) + actionId, wrapping on int overflow.
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
            result = 31 * result + (getEditMode() ? 1 : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // The action id is printed before the arguments, so two actions with equal arguments
            // can still be told apart by target.
            return "ActionWeightFragmentToModifiersFragment(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + ", nomenclatureData=" + getNomenclatureData()
                    + ", modifiersCount=" + getModifiersCount()
                    + ", editMode=" + getEditMode()
                    + ", receiptType=" + getReceiptType()
                    + "}";
        }
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public static class ActionWeightFragmentToRelatedGoodsFragment implements NavDirections {
        /**
         * Same layout as the modifiers action, with relatedGoodsCount in place of modifiersCount
         * and no editMode key.
         */
        public final HashMap values = new HashMap();

        public ActionWeightFragmentToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
            // As in the modifiers action, only receiptType is null-checked.
            this.values.put("data", data);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("receiptType", receiptType);
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("data")) {
                String data = (String) values.get("data");
                __result.putString("data", data);
            }
            if (values.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) values.get("nomenclatureData");
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // nomenclatureData is never stored by this constructor, so the Bundle gets the key
                // with a null value.
                __result.putSerializable("nomenclatureData", null);
            }
            if (values.containsKey("relatedGoodsCount")) {
                String relatedGoodsCount = (String) values.get("relatedGoodsCount");
                __result.putString("relatedGoodsCount", relatedGoodsCount);
            } else {
                // relatedGoodsCount is likewise always written as a null string.
                __result.putString("relatedGoodsCount", null);
            }
            if (values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) values.get("receiptType");
                // Same null-to-putParcelable rule as for nomenclatureData.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            return (String) values.get("data");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final NomenclatureData getNomenclatureData() {
            return (NomenclatureData) values.get("nomenclatureData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getRelatedGoodsCount() {
            // Always null for instances built through the constructor.
            return (String) values.get("relatedGoodsCount");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) values.get("receiptType");
        }

        @Override
        public final int getActionId() {
            // Constant for every instance, so equals between two of these reduces to the argument
            // checks.
            return R.id.action_weightFragment_to_relatedGoodsFragment;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWeightFragmentToRelatedGoodsFragment that = (ActionWeightFragmentToRelatedGoodsFragment) object;
            if (values.containsKey("data") != that.values.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            // Presence is compared before value, so an explicitly null count and a missing count
            // are unequal.
            if (values.containsKey("relatedGoodsCount") != that.values.containsKey("relatedGoodsCount")) {
                return false;
            }
            if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
                return false;
            }
            if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // With nomenclatureData and relatedGoodsCount null the result is 31^4*(31+h(data)) +
            // 31*h(receiptType) + actionId, wrapping on int overflow.
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Prints the action id before the arguments, the same shape as the modifiers action's
            // output.
            return "ActionWeightFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + ", nomenclatureData=" + getNomenclatureData()
                    + ", relatedGoodsCount=" + getRelatedGoodsCount()
                    + ", receiptType=" + getReceiptType()
                    + "}";
        }
    }
}
