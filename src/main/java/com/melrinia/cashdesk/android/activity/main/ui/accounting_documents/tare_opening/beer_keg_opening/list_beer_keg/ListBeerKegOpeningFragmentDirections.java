/*
 * Builds NavDirections for three navigation actions out of the beer keg opening list: to the keg
 * opening screen, to the barcode scanner, and to the opened keg screen. Each action class keeps
 * its arguments in a raw HashMap keyed by argument name. It copies them into a Bundle in
 * getArguments and defines equals, hashCode and toString over those arguments plus the action id.
 * Only the opened-keg action has a static factory here and a constructor that fills its map; the
 * other two start with empty maps, so their getArguments falls back to defaults.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ListBeerKegOpeningFragmentDirections {
    @NonNull
    public static ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment actionListBeerKegOpeningFragmentToOpenedBeerKegFragment(@NonNull String kegOpening, @NonNull String nomenclatureName) {
        return new ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment(kegOpening, nomenclatureName);
    }


    public static class ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment implements NavDirections {
        /**
         * Raw map from argument name to value; being final fixes the reference, but being public
         * lets callers change its contents.
         */
        public final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // The id comes from the app's R class and names the navigation action that the
            // NavController looks up when these directions are used.
            return com.melrinia.cashdesk.android.activity.R.id.action_listBeerKegOpeningFragment_to_beerKegOpeningFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            // An absent key still writes a null string, so the receiving screen always finds both
            // the "mark" and "keg_opening" keys in the Bundle.
            if (this.arguments.containsKey("mark")) {
                result.putString("mark", (String) this.arguments.get("mark"));
            } else {
                result.putString("mark", null);
            }
            if (this.arguments.containsKey("keg_opening")) {
                result.putString("keg_opening", (String) this.arguments.get("keg_opening"));
            } else {
                result.putString("keg_opening", null);
            }
            return result;
        }

        @Nullable
        public final String getMark() {
            return (String) this.arguments.get("mark");
        }

        @Nullable
        public final String getKegOpening() {
            return (String) this.arguments.get("keg_opening");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment that = (ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment) object;
            // Key presence must match as well as the value: a map holding "mark" mapped to null
            // differs from one with no "mark" entry, even though both getters return null.
            if (this.arguments.containsKey("mark") != that.arguments.containsKey("mark")) {
                return false;
            }
            if (getMark() != null) {
                if (!getMark().equals(that.getMark())) {
                    return false;
                }
            } else if (that.getMark() != null) {
                return false;
            }
            if (this.arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
                return false;
            }
            if (getKegOpening() != null) {
                if (!getKegOpening().equals(that.getKegOpening())) {
                    return false;
                }
            } else if (that.getKegOpening() != null) {
                return false;
            }
            // Actions with equal arguments still count as equal only when their action ids also
            // match.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Starts from 31, folds in each argument's hash (0 for null) with multiplier 31, then
            // adds the action id; with both arguments null this gives ((0 + 31) * 31 + 0) * 31 =
            // 29791 plus the id.
            int result = (((getMark() != null ? getMark().hashCode() : 0) + 31) * 31 + (getKegOpening() != null ? getKegOpening().hashCode() : 0)) * 31;
            return getActionId() + result;
        }

        @Override
        public final String toString() {
            return "ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment(actionId=" + getActionId() + "){mark=" + getMark() + ", kegOpening=" + getKegOpening() + "}";
        }
    }

    public static class ActionListBeerKegOpeningFragmentToScanBarcodeFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return com.melrinia.cashdesk.android.activity.R.id.action_listBeerKegOpeningFragment_to_scanBarcodeFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
                // The class test picks the Bundle method: a Parcelable ReceiptType, or a null
                // value, goes through putParcelable; otherwise a Serializable type goes through
                // putSerializable; any other type throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no receiptType in the map, the scanner receives ReceiptType.SALE.
                result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return result;
        }

        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) this.arguments.get("receiptType");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionListBeerKegOpeningFragmentToScanBarcodeFragment that = (ActionListBeerKegOpeningFragmentToScanBarcodeFragment) object;
            // Compares in the same order as the other actions: key presence first, then the values
            // with a null-safe equals, then the action id.
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null) {
                if (!getReceiptType().equals(that.getReceiptType())) {
                    return false;
                }
            } else if (that.getReceiptType() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // With no receipt type the result is (0 + 31) * 31 = 961 before the action id is
            // added.
            int result = ((getReceiptType() != null ? getReceiptType().hashCode() : 0) + 31) * 31;
            return getActionId() + result;
        }

        @Override
        public final String toString() {
            return "ActionListBeerKegOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
        }
    }

    public static class ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return com.melrinia.cashdesk.android.activity.R.id.action_listBeerKegOpeningFragment_to_openedBeerKegFragment;
        }

        public ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment(@NonNull String kegOpening, @NonNull String nomenclatureName) {
            // Each argument is checked just before it is stored, so keg_opening is already in the
            // map when a null nomenclature_name throws; the object is never returned in that case.
            if (kegOpening == null) {
                throw new IllegalArgumentException("Argument \"keg_opening\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("keg_opening", kegOpening);
            if (nomenclatureName == null) {
                throw new IllegalArgumentException("Argument \"nomenclature_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("nomenclature_name", nomenclatureName);
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            // Unlike the keg opening action, a missing key here is left out of the Bundle rather
            // than written as null; the constructor puts both keys, so both are present unless the
            // public map is changed afterwards.
            if (this.arguments.containsKey("keg_opening")) {
                result.putString("keg_opening", (String) this.arguments.get("keg_opening"));
            }
            if (this.arguments.containsKey("nomenclature_name")) {
                result.putString("nomenclature_name", (String) this.arguments.get("nomenclature_name"));
            }
            return result;
        }

        @NonNull
        public final String getKegOpening() {
            return (String) this.arguments.get("keg_opening");
        }

        @NonNull
        public final String getNomenclatureName() {
            return (String) this.arguments.get("nomenclature_name");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment that = (ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment) object;
            // Two opened-keg actions are equal only when both keys are present or absent alike,
            // both values match by null-safe equals, and the action ids agree.
            if (this.arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
                return false;
            }
            if (getKegOpening() != null) {
                if (!getKegOpening().equals(that.getKegOpening())) {
                    return false;
                }
            } else if (that.getKegOpening() != null) {
                return false;
            }
            if (this.arguments.containsKey("nomenclature_name") != that.arguments.containsKey("nomenclature_name")) {
                return false;
            }
            if (getNomenclatureName() != null) {
                if (!getNomenclatureName().equals(that.getNomenclatureName())) {
                    return false;
                }
            } else if (that.getNomenclatureName() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // For a null keg opening and a nomenclature name "A" (hash 65) this is ((0 + 31) * 31
            // + 65) * 31 = 1026 * 31 = 31806, plus the action id.
            int result = (((getKegOpening() != null ? getKegOpening().hashCode() : 0) + 31) * 31 + (getNomenclatureName() != null ? getNomenclatureName().hashCode() : 0)) * 31;
            return getActionId() + result;
        }

        @Override
        public final String toString() {
            // Lists the action id and then both arguments, using the same getters as equals and
            // hashCode.
            return "ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment(actionId=" + getActionId() + "){kegOpening=" + getKegOpening() + ", nomenclatureName=" + getNomenclatureName() + "}";
        }
    }
}
