/*
 * Describes, as NavDirections objects, each way of leaving the receipt multi-scan barcode screen,
 * so that a navigation controller can read an action id and a Bundle of arguments from it. The
 * static factory methods take the required arguments and return a nested action object. Optional
 * arguments are added afterwards through chained setters, and only then should getArguments be
 * read. Every nested class except the alcohol-mark one keeps its values in a public HashMap keyed
 * by argument name. getArguments, equals, hashCode, toString and the typed getters all read that
 * same map, so a key written by the constructor or a setter shows up in all of them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Acts only as a namespace for the factory methods and the nested action classes. The alcohol-mark
 * action has no factory here and is created directly.
 */
public class ReceiptMultiScanBarcodeFragmentDirections {
    /**
     * The private constructor means no instance of the outer holder can be created. Callers use
     * the static factories only.
     */
    private ReceiptMultiScanBarcodeFragmentDirections() {
    }

    /**
     * Builds the data-matrix action from two required strings. Here receiptType is a String, while
     * the modifiers, related-goods, weight and calculate actions take a ReceiptType. A null in
     * either argument makes the constructor throw IllegalArgumentException. openedFromMultiScan is
     * not a parameter and must be set on the returned object.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment actionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(@NonNull String data, @NonNull String receiptType) {
        return new ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(data, receiptType);
    }

    /**
     * Builds the analogue action, whose only argument is data. A null data makes the constructor
     * throw IllegalArgumentException.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment actionReceiptMultiScanBarcodeFragmentToAnalogueFragment(@NonNull String data) {
        return new ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment(data);
    }

    /**
     * Builds the modifiers action from the scanned data and the receipt type. Its other bundle
     * keys have no setter in the nested class, so getArguments writes them with their default
     * values.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToModifiersFragment actionReceiptMultiScanBarcodeFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
        return new ActionReceiptMultiScanBarcodeFragmentToModifiersFragment(data, receiptType);
    }

    /**
     * Builds the related-goods action from data and receiptType. As with the modifiers action, the
     * remaining bundle keys are filled with defaults by getArguments.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment actionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
        return new ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(data, receiptType);
    }

    /**
     * Builds the weight action from a NomenclatureData and a ReceiptType. Receipt id, navigation
     * flag, data-matrix, modifiers, related goods and multi-scan flag are optional and are set
     * through the returned object's chained setters.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToWeightFragment actionReceiptMultiScanBarcodeFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData, @NonNull ReceiptType receiptType) {
        return new ActionReceiptMultiScanBarcodeFragmentToWeightFragment(nomenclatureData, receiptType);
    }

    /**
     * Builds the calculate action from five required values. nomenclatureId is a primitive long
     * and cannot be null, while a null name, factor, minimumValue or receiptType throws
     * IllegalArgumentException in the constructor.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment actionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment(long nomenclatureId, @NonNull String name, @NonNull BigDecimal factor, @NonNull BigDecimal minimumValue, @NonNull ReceiptType receiptType) {
        return new ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment(nomenclatureId, name, factor, minimumValue, receiptType);
    }

    /**
     * Builds the calretec list dialog action from its one required string.
     */
    @NonNull
    public static ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog actionReceiptMultiScanBarcodeFragmentToCalretecListDialog(@NonNull String calretec) {
        return new ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog(calretec);
    }


    /**
     * Holds no argument map and has no factory method in the outer class. Callers instantiate it
     * with the implicit no-argument constructor, and its action id is the only value it supplies.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToAlcoholMarkFragment implements NavDirections {

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_alcoholMarkFragment;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            throw new NullPointerException();
        }

        @Override
        public final boolean equals(Object object) {
            // The identity check comes first, so comparing an instance with itself returns true
            // before any other line runs.
            if (this == object) {
                return true;
            }
            // A null or an object of any other class, including the other action classes here, is
            // never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            throw new NullPointerException();
        }

        @Override
        public final int hashCode() {
            throw new NullPointerException();
        }

        @Override
        public final String toString() {
            throw new NullPointerException();
        }
    }

    /**
     * Carries data, receiptType and an optional openedFromMultiScan flag to the data-matrix
     * destination. All three travel in the Bundle as plain String and boolean values.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment implements NavDirections {
        /**
         * The map uses raw types, so every value is stored as Object and cast back by the getters
         * and by getArguments. The field is final and public, which fixes the reference but leaves
         * the contents open to change by anyone holding the action.
         */
        public final HashMap arguments = new HashMap();

        public ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(@NonNull String data,
                @NonNull String receiptType) {
            // data is checked and stored before receiptType is checked. If receiptType is null,
            // the exception is thrown after data is already in the map, but the constructor never
            // returns, so that half-filled object cannot be reached.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        /**
         * Returns this so that it can be chained after the factory call. Calling it again
         * overwrites the earlier value under the same key.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment setOpenedFromMultiScan(boolean openedFromMultiScan) {
            this.arguments.put("openedFromMultiScan", openedFromMultiScan);
            return this;
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_dataMatrixFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes made to one returned Bundle do not
            // reach the map or later Bundles.
            Bundle __result = new Bundle();
            // The constructor always stores data and receiptType, so these two containsKey checks
            // succeed for any instance built through it.
            if (arguments.containsKey("data")) {
                String data = (String) arguments.get("data");
                __result.putString("data", data);
            }
            if (arguments.containsKey("receiptType")) {
                String receiptType = (String) arguments.get("receiptType");
                __result.putString("receiptType", receiptType);
            }
            // When setOpenedFromMultiScan was never called, the Bundle still carries the key, with
            // the value false. The receiving screen therefore always finds it.
            if (arguments.containsKey("openedFromMultiScan")) {
                boolean openedFromMultiScan = (boolean) arguments.get("openedFromMultiScan");
                __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
            } else {
                __result.putBoolean("openedFromMultiScan", false);
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The cast is safe because the getClass comparison above has already matched the exact
            // class.
            ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment that = (ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment) object;
            // For each key, presence in the map is compared before the value. An action whose flag
            // was set to false therefore differs from one whose flag was never set, because the
            // containsKey results differ, even though both produce false in the Bundle.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            // Compares data null-safely: equals is used when this side is non-null, otherwise the
            // other side must also be null.
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (arguments.containsKey("openedFromMultiScan") != that.arguments.containsKey("openedFromMultiScan")) {
                return false;
            }
            if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
                return false;
            }
            // Both sides are the same class by this point, so both return the same constant
            // resource id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts at 1 and, for each value, multiplies by 31 and adds that value's hash, in the
            // same order the values are compared in equals. Null strings add 0, and the boolean
            // adds 1 for true or 0 for false.
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Joins the class name, the action id and each argument through its getter. For
            // example, data X, receiptType Y and flag true give
            // ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(actionId=<id>){data=X,
            // receiptType=Y, openedFromMultiScan=true}.
            return "ActionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(actionId="
                    + getActionId()
                    + "){"
                    + "data="
                    + getData()
                    + ", "
                    + "receiptType="
                    + getReceiptType()
                    + ", "
                    + "openedFromMultiScan="
                    + getOpenedFromMultiScan()
                    + "}";
        }

        /**
         * Returns the string the constructor stored under data, cast back from Object.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            return (String) arguments.get("data");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getReceiptType() {
            return (String) arguments.get("receiptType");
        }

        /**
         * Unboxes the Boolean that setOpenedFromMultiScan placed in the map.
         */
        @SuppressWarnings("unchecked")
        public final boolean getOpenedFromMultiScan() {
            return (boolean) arguments.get("openedFromMultiScan");
        }
    }

    /**
     * Carries one required string, data, to the analogue destination, with no optional arguments.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment implements NavDirections {
        /**
         * Keyed by argument name, this map is read by the getter, getArguments, equals, hashCode
         * and toString alike.
         */
        public final HashMap arguments = new HashMap();

        public ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment(@NonNull String data) {
            // A null data throws IllegalArgumentException, so every constructed instance holds a
            // non-null data entry.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_analogueFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // The Bundle holds only the data string. There are no optional keys and no defaults to
            // add.
            Bundle __result = new Bundle();
            if (arguments.containsKey("data")) {
                String data = (String) arguments.get("data");
                __result.putString("data", data);
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment that = (ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment) object;
            // Key presence is compared before the value, as in the other actions. With data always
            // set by the constructor, both sides normally have the key, and the decision falls to
            // the string comparison below.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // For example, with data "A", whose String hash is 65, result becomes 31 * 1 + 65 =
            // 96, then 31 * 96 + actionId = 2976 + actionId. Int arithmetic wraps silently if the
            // id is large.
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // The output is the class name with the action id in parentheses, followed by data
            // inside braces.
            return "ActionReceiptMultiScanBarcodeFragmentToAnalogueFragment(actionId="
                    + getActionId()
                    + "){"
                    + "data="
                    + getData()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            return (String) arguments.get("data");
        }
    }

    /**
     * Sends data and receiptType to the modifiers destination. The Bundle and equality also cover
     * nomenclatureData, modifiersCount and editMode, which this class gives no way to set.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToModifiersFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionReceiptMultiScanBarcodeFragmentToModifiersFragment(@NonNull String data,
                @NonNull ReceiptType receiptType) {
            // Both required arguments are checked in order. A null data throws before anything is
            // stored, while a null receiptType throws after data has already been put.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_modifiersFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Builds the Bundle key by key. A key missing from the map gets a default, except
            // receiptType, which the constructor always supplies.
            Bundle __result = new Bundle();
            if (arguments.containsKey("data")) {
                String data = (String) arguments.get("data");
                __result.putString("data", data);
            }
            // No constructor argument or setter here puts nomenclatureData, so for instances built
            // through the constructor the else branch runs and writes a null value under the key.
            if (arguments.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
                // The storage method is chosen by type. A Parcelable class, or a null value, goes
                // through putParcelable; a Serializable class goes through putSerializable; any
                // other type throws UnsupportedOperationException when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // putSerializable with null still creates the key, so the receiver sees
                // nomenclatureData present with a null value rather than absent.
                __result.putSerializable("nomenclatureData", null);
            }
            // modifiersCount travels as a String and defaults to null when missing.
            if (arguments.containsKey("modifiersCount")) {
                String modifiersCount = (String) arguments.get("modifiersCount");
                __result.putString("modifiersCount", modifiersCount);
            } else {
                __result.putString("modifiersCount", null);
            }
            // editMode defaults to false when missing, so the receiving screen always gets a
            // boolean under this key.
            if (arguments.containsKey("editMode")) {
                boolean editMode = (boolean) arguments.get("editMode");
                __result.putBoolean("editMode", editMode);
            } else {
                __result.putBoolean("editMode", false);
            }
            // receiptType uses the same Parcelable-or-Serializable dispatch. Which branch runs
            // depends on the interfaces ReceiptType implements.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToModifiersFragment that = (ActionReceiptMultiScanBarcodeFragmentToModifiersFragment) object;
            // Each of the five keys is compared first by presence and then by value, in the same
            // order as getArguments writes them, and finally the action id is compared.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            if (arguments.containsKey("modifiersCount") != that.arguments.containsKey("modifiersCount")) {
                return false;
            }
            if (getModifiersCount() != null ? !getModifiersCount().equals(that.getModifiersCount()) : that.getModifiersCount() != null) {
                return false;
            }
            if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
                return false;
            }
            if (getEditMode() != that.getEditMode()) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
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
            // Folds data, nomenclatureData, modifiersCount, editMode, receiptType and the action
            // id with the same multiply-by-31 scheme and in the same order as equals.
            int result = 1;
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
            // Lists all five arguments in the same order as equals and hashCode, so the logged
            // text follows the Bundle key order.
            return "ActionReceiptMultiScanBarcodeFragmentToModifiersFragment(actionId="
                    + getActionId()
                    + "){"
                    + "data="
                    + getData()
                    + ", "
                    + "nomenclatureData="
                    + getNomenclatureData()
                    + ", "
                    + "modifiersCount="
                    + getModifiersCount()
                    + ", "
                    + "editMode="
                    + getEditMode()
                    + ", "
                    + "receiptType="
                    + getReceiptType()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            return (String) arguments.get("data");
        }

        /**
         * Marked nullable because nothing in this class stores a NomenclatureData under the key,
         * so the map lookup returns null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final NomenclatureData getNomenclatureData() {
            return (NomenclatureData) arguments.get("nomenclatureData");
        }

        /**
         * Returns the stored modifiersCount string, or null when the key was never put.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getModifiersCount() {
            return (String) arguments.get("modifiersCount");
        }

        /**
         * Unboxes the Boolean stored under editMode.
         */
        @SuppressWarnings("unchecked")
        public final boolean getEditMode() {
            return (boolean) arguments.get("editMode");
        }

        /**
         * Returns the ReceiptType the constructor stored, which is never null, because a null is
         * rejected there.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }
    }

    /**
     * Sends data and receiptType to the related-goods destination. The Bundle also carries
     * nomenclatureData and relatedGoodsCount, filled with null defaults because this class has no
     * setters for them.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(@NonNull String data,
                @NonNull ReceiptType receiptType) {
            // data is validated and stored first, then receiptType. Either null throws
            // IllegalArgumentException and no instance is returned.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_relatedGoodsFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Writes keys in the order data, nomenclatureData, relatedGoodsCount, receiptType.
            // Only the two constructor arguments are guaranteed to be in the map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("data")) {
                String data = (String) arguments.get("data");
                __result.putString("data", data);
            }
            // Without a setter for nomenclatureData, the else branch writes a null under the key,
            // so the destination always finds the key present.
            if (arguments.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
                // The type dispatch matches the modifiers action: Parcelable or null goes to
                // putParcelable, Serializable goes to putSerializable, and anything else throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("nomenclatureData", null);
            }
            // relatedGoodsCount travels as a String. Missing means an explicit null entry.
            if (arguments.containsKey("relatedGoodsCount")) {
                String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
                __result.putString("relatedGoodsCount", relatedGoodsCount);
            } else {
                __result.putString("relatedGoodsCount", null);
            }
            // receiptType is always present, so no default branch follows. The constructor is the
            // only place it is set.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment that = (ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment) object;
            // Compares presence and then value for data, nomenclatureData, relatedGoodsCount and
            // receiptType, in that order, then the action id.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            if (arguments.containsKey("relatedGoodsCount") != that.arguments.containsKey("relatedGoodsCount")) {
                return false;
            }
            if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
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
            // Folds four argument hashes and the action id with the 31 multiplier. Null values add
            // 0, so two instances that differ only by a null versus missing key get the same hash,
            // while equals still tells them apart.
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // The text lists the action id and the four arguments in the same order as the Bundle.
            return "ActionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(actionId="
                    + getActionId()
                    + "){"
                    + "data="
                    + getData()
                    + ", "
                    + "nomenclatureData="
                    + getNomenclatureData()
                    + ", "
                    + "relatedGoodsCount="
                    + getRelatedGoodsCount()
                    + ", "
                    + "receiptType="
                    + getReceiptType()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getData() {
            return (String) arguments.get("data");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final NomenclatureData getNomenclatureData() {
            return (NomenclatureData) arguments.get("nomenclatureData");
        }

        /**
         * Returns the related-goods count string, or null when the key was never put.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getRelatedGoodsCount() {
            return (String) arguments.get("relatedGoodsCount");
        }

        /**
         * Returns the ReceiptType stored by the constructor.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }
    }

    /**
     * Carries a NomenclatureData and a ReceiptType to the weight destination, plus six optional
     * values. Defaults for any optional value not set through the setters are filled in by
     * getArguments.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToWeightFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData,
                @NonNull ReceiptType receiptType) {
            // nomenclatureData is put first. receiptType is validated next, and a null there
            // throws IllegalArgumentException before the object is returned.
            this.arguments.put("nomenclatureData", nomenclatureData);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        /**
         * Stores the receipt id as a boxed Long. Passing null still creates the key with a null
         * value.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setReceiptId(@Nullable Long receiptId) {
            this.arguments.put("receiptId", receiptId);
            return this;
        }

        /**
         * Sets the navigation flag and returns this for chaining. When the setter is not called,
         * the Bundle defaults the flag to false.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setNavReceipts(boolean navReceipts) {
            this.arguments.put("navReceipts", navReceipts);
            return this;
        }

        /**
         * Stores an optional data-matrix string. Null is allowed and is written to the Bundle as a
         * null string.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setDataMatrix(@Nullable String dataMatrix) {
            this.arguments.put("dataMatrix", dataMatrix);
            return this;
        }

        /**
         * Stores optional modifiers data as a String, passed through unchanged into the Bundle.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setModifiersData(@Nullable String modifiersData) {
            this.arguments.put("modifiersData", modifiersData);
            return this;
        }

        /**
         * The key is spelled relateGoodsData. The receiving side must read exactly that key, not
         * relatedGoodsData, which the related-goods action uses for a different value.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setRelateGoodsData(@Nullable String relateGoodsData) {
            this.arguments.put("relateGoodsData", relateGoodsData);
            return this;
        }

        /**
         * Sets the multi-scan flag. Unset, it becomes false in the Bundle.
         */
        @NonNull
        public ActionReceiptMultiScanBarcodeFragmentToWeightFragment setOpenedFromMultiScan(boolean openedFromMultiScan) {
            this.arguments.put("openedFromMultiScan", openedFromMultiScan);
            return this;
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_weightFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // The Bundle always ends up with all eight keys: nomenclatureData and receiptType from
            // the constructor, and the six optional ones either from setters or from defaults.
            Bundle __result = new Bundle();
            // Long is Serializable but not Parcelable. So setReceiptId(42L) takes the
            // putSerializable branch, while a null receipt id passes the null test and goes
            // through putParcelable with null; both leave the key present.
            if (arguments.containsKey("receiptId")) {
                Long receiptId = (Long) arguments.get("receiptId");
                if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
                    __result.putParcelable("receiptId", Parcelable.class.cast(receiptId));
                } else if (Serializable.class.isAssignableFrom(Long.class)) {
                    __result.putSerializable("receiptId", Serializable.class.cast(receiptId));
                } else {
                    throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setReceiptId was never called, the key is still written, with a null value,
                // so the receiver can read it without a presence check.
                __result.putSerializable("receiptId", null);
            }
            // nomenclatureData has no default branch because the constructor always puts the key,
            // even if the value is null.
            if (arguments.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
                // A null nomenclatureData short-circuits to putParcelable, so a null value never
                // reaches the Serializable cast or the UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // navReceipts defaults to false when its setter was not called.
            if (arguments.containsKey("navReceipts")) {
                boolean navReceipts = (boolean) arguments.get("navReceipts");
                __result.putBoolean("navReceipts", navReceipts);
            } else {
                __result.putBoolean("navReceipts", false);
            }
            // The three optional strings that follow each default to null, so the Bundle always
            // carries the keys dataMatrix, modifiersData and relateGoodsData.
            if (arguments.containsKey("dataMatrix")) {
                String dataMatrix = (String) arguments.get("dataMatrix");
                __result.putString("dataMatrix", dataMatrix);
            } else {
                __result.putString("dataMatrix", null);
            }
            if (arguments.containsKey("modifiersData")) {
                String modifiersData = (String) arguments.get("modifiersData");
                __result.putString("modifiersData", modifiersData);
            } else {
                __result.putString("modifiersData", null);
            }
            if (arguments.containsKey("relateGoodsData")) {
                String relateGoodsData = (String) arguments.get("relateGoodsData");
                __result.putString("relateGoodsData", relateGoodsData);
            } else {
                __result.putString("relateGoodsData", null);
            }
            // receiptType is guaranteed by the constructor's null check and always takes one of
            // the two storing branches, or throws if ReceiptType is neither Parcelable nor
            // Serializable.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // openedFromMultiScan is written last and defaults to false.
            if (arguments.containsKey("openedFromMultiScan")) {
                boolean openedFromMultiScan = (boolean) arguments.get("openedFromMultiScan");
                __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
            } else {
                __result.putBoolean("openedFromMultiScan", false);
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToWeightFragment that = (ActionReceiptMultiScanBarcodeFragmentToWeightFragment) object;
            // Checks all eight keys for matching presence and then value, in the same order as
            // getArguments, before the action id. For example, two otherwise identical actions
            // where only one called setDataMatrix(null) are unequal, because only one map contains
            // the key.
            if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
                return false;
            }
            if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
                return false;
            }
            if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
                return false;
            }
            if (getNavReceipts() != that.getNavReceipts()) {
                return false;
            }
            if (arguments.containsKey("dataMatrix") != that.arguments.containsKey("dataMatrix")) {
                return false;
            }
            if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
                return false;
            }
            if (arguments.containsKey("modifiersData") != that.arguments.containsKey("modifiersData")) {
                return false;
            }
            if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
                return false;
            }
            if (arguments.containsKey("relateGoodsData") != that.arguments.containsKey("relateGoodsData")) {
                return false;
            }
            if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (arguments.containsKey("openedFromMultiScan") != that.arguments.containsKey("openedFromMultiScan")) {
                return false;
            }
            if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the eight argument values in equals order with the 31 multiplier. Booleans
            // count as 1 or 0 and nulls as 0, and the action id is added last.
            int result = 1;
            result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + (getNavReceipts() ? 1 : 0);
            result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
            result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
            result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Lists every argument, optional ones included, after the action id, in the same order
            // as equals and hashCode.
            return "ActionReceiptMultiScanBarcodeFragmentToWeightFragment(actionId="
                    + getActionId()
                    + "){"
                    + "receiptId="
                    + getReceiptId()
                    + ", "
                    + "nomenclatureData="
                    + getNomenclatureData()
                    + ", "
                    + "navReceipts="
                    + getNavReceipts()
                    + ", "
                    + "dataMatrix="
                    + getDataMatrix()
                    + ", "
                    + "modifiersData="
                    + getModifiersData()
                    + ", "
                    + "relateGoodsData="
                    + getRelateGoodsData()
                    + ", "
                    + "receiptType="
                    + getReceiptType()
                    + ", "
                    + "openedFromMultiScan="
                    + getOpenedFromMultiScan()
                    + "}";
        }

        /**
         * Nullable because setReceiptId accepts null and the key may also be absent. Either case
         * returns null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final Long getReceiptId() {
            return (Long) arguments.get("receiptId");
        }

        /**
         * Returns the object the constructor stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final NomenclatureData getNomenclatureData() {
            return (NomenclatureData) arguments.get("nomenclatureData");
        }

        /**
         * Unboxes the Boolean placed by setNavReceipts.
         */
        @SuppressWarnings("unchecked")
        public final boolean getNavReceipts() {
            return (boolean) arguments.get("navReceipts");
        }

        /**
         * Returns the data-matrix string or null. The getters for modifiersData and
         * relateGoodsData below behave the same way for their keys.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDataMatrix() {
            return (String) arguments.get("dataMatrix");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getModifiersData() {
            return (String) arguments.get("modifiersData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getRelateGoodsData() {
            return (String) arguments.get("relateGoodsData");
        }

        /**
         * Returns the receipt type, which the constructor has already checked for null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }

        /**
         * Unboxes the Boolean placed by setOpenedFromMultiScan.
         */
        @SuppressWarnings("unchecked")
        public final boolean getOpenedFromMultiScan() {
            return (boolean) arguments.get("openedFromMultiScan");
        }
    }

    /**
     * Carries a nomenclature id, a name, two BigDecimal amounts and a receipt type to the
     * calculate destination. All five are required and there are no setters.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment(
                long nomenclatureId, @NonNull String name, @NonNull BigDecimal factor,
                @NonNull BigDecimal minimumValue, @NonNull ReceiptType receiptType) {
            // The primitive long is autoboxed to Long when put in the map. It needs no null check,
            // and this key is stored before the name is validated.
            this.arguments.put("nomenclatureId", nomenclatureId);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            // factor and minimumValue are checked separately, so the exception message names
            // whichever one was null first.
            if (factor == null) {
                throw new IllegalArgumentException("Argument \"factor\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("factor", factor);
            if (minimumValue == null) {
                throw new IllegalArgumentException("Argument \"minimumValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("minimumValue", minimumValue);
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiptType", receiptType);
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_nomenclatureCalculateFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Writes all five constructor values. Since none is optional, no default branches are
            // needed.
            Bundle __result = new Bundle();
            if (arguments.containsKey("nomenclatureId")) {
                // The cast to long unboxes the stored Long, which is then written with putLong, so
                // the receiver reads a primitive long.
                long nomenclatureId = (long) arguments.get("nomenclatureId");
                __result.putLong("nomenclatureId", nomenclatureId);
            }
            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            }
            if (arguments.containsKey("factor")) {
                BigDecimal factor = (BigDecimal) arguments.get("factor");
                // BigDecimal is Serializable and not Parcelable, so a non-null factor such as 0.5
                // goes through putSerializable. The minimumValue block below takes the same path.
                if (Parcelable.class.isAssignableFrom(BigDecimal.class) || factor == null) {
                    __result.putParcelable("factor", Parcelable.class.cast(factor));
                } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                    __result.putSerializable("factor", Serializable.class.cast(factor));
                } else {
                    throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("minimumValue")) {
                BigDecimal minimumValue = (BigDecimal) arguments.get("minimumValue");
                if (Parcelable.class.isAssignableFrom(BigDecimal.class) || minimumValue == null) {
                    __result.putParcelable("minimumValue", Parcelable.class.cast(minimumValue));
                } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                    __result.putSerializable("minimumValue", Serializable.class.cast(minimumValue));
                } else {
                    throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    // Whether receiptType is parcelled or serialized depends on the interfaces
                    // ReceiptType implements.
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment that = (ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment) object;
            // The id is compared as a primitive with !=, after the key-presence check.
            if (arguments.containsKey("nomenclatureId") != that.arguments.containsKey("nomenclatureId")) {
                return false;
            }
            if (getNomenclatureId() != that.getNomenclatureId()) {
                return false;
            }
            if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (arguments.containsKey("factor") != that.arguments.containsKey("factor")) {
                return false;
            }
            // BigDecimal.equals compares scale as well as value. A factor of 1.0 and one of 1.00
            // therefore make two actions unequal, and their hashCode values usually differ as
            // well.
            if (getFactor() != null ? !getFactor().equals(that.getFactor()) : that.getFactor() != null) {
                return false;
            }
            if (arguments.containsKey("minimumValue") != that.arguments.containsKey("minimumValue")) {
                return false;
            }
            if (getMinimumValue() != null ? !getMinimumValue().equals(that.getMinimumValue()) : that.getMinimumValue() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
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
            // Folds the 64-bit id into an int by XOR-ing its upper and lower halves. For id 5 this
            // gives 5. For id 4294967297, whose upper and lower halves are both 1, the XOR leaves
            // only bit 32 set, and the int cast gives 0.
            result = 31 * result + (int) (getNomenclatureId() ^ (getNomenclatureId() >>> 32));
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
            result = 31 * result + (getMinimumValue() != null ? getMinimumValue().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Prints the id and the four object arguments. The BigDecimal values appear through
            // their own toString.
            return "ActionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment(actionId="
                    + getActionId()
                    + "){"
                    + "nomenclatureId="
                    + getNomenclatureId()
                    + ", "
                    + "name="
                    + getName()
                    + ", "
                    + "factor="
                    + getFactor()
                    + ", "
                    + "minimumValue="
                    + getMinimumValue()
                    + ", "
                    + "receiptType="
                    + getReceiptType()
                    + "}";
        }

        /**
         * Unboxes the Long stored by the constructor into a primitive long.
         */
        @SuppressWarnings("unchecked")
        public final long getNomenclatureId() {
            return (long) arguments.get("nomenclatureId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getName() {
            return (String) arguments.get("name");
        }

        /**
         * Returns the factor the constructor stored. minimumValue below is read the same way from
         * its own key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final BigDecimal getFactor() {
            return (BigDecimal) arguments.get("factor");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final BigDecimal getMinimumValue() {
            return (BigDecimal) arguments.get("minimumValue");
        }

        /**
         * Returns the receipt type, which the constructor has already checked for null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }
    }

    /**
     * Direction to the calretec list dialog. The list travels as a single String under the
     * key calretec.
     */
    public static class ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog implements NavDirections {
        /**
         * Holds only the calretec entry, and the getter, getArguments, equals, hashCode and
         * toString all read it from here.
         */
        public final HashMap arguments = new HashMap();

        /**
         * calretec is required. A null value throws IllegalArgumentException before anything
         * is stored.
         */
        public ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog(
                @NonNull String calretec) {
            if (calretec == null) {
                throw new IllegalArgumentException("Argument \"calretec\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("calretec", calretec);
        }

        @Override
        public final int getActionId() {
            return R.id.action_receiptMultiScanBarcodeFragment_to_calretecListDialog;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Only calretec is written, and no default branch is needed because the
            // constructor always stores it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("calretec")) {
                String calretec = (String) arguments.get("calretec");
                __result.putString("calretec", calretec);
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog that = (ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog) object;
            if (arguments.containsKey("calretec") != that.arguments.containsKey("calretec")) {
                return false;
            }
            if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
                return false;
            }
            // The action id is a constant for this class, so equality rests entirely on
            // calretec.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts at 1, adds the calretec string hash after multiplying by 31, then repeats
            // with the action id.
            int result = 1;
            result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // The output is the class name with the action id, followed by the calretec string in
            // braces.
            return "ActionReceiptMultiScanBarcodeFragmentToCalretecListDialog(actionId="
                    + getActionId()
                    + "){"
                    + "calretec="
                    + getCalretec()
                    + "}";
        }

        /**
         * Returns the string stored by the constructor, cast back from the raw map.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final String getCalretec() {
            return (String) arguments.get("calretec");
        }
    }
}
