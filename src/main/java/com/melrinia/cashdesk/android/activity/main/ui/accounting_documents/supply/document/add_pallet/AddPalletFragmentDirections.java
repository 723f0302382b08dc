/*
 * Describes four navigation actions leaving the add-pallet screen, one nested class each. Every
 * class keeps its arguments in a public HashMap keyed by argument name, getArguments copies them
 * into a Bundle and fills defaults for absent optional keys, and getActionId supplies the R.id
 * action the navigator follows. Getters read the map directly, so the defaults appear only in the
 * Bundle. equals checks each key's presence and value and then the action id, and hashCode folds
 * the same values in the same order with multiplier 31.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class AddPalletFragmentDirections {
    /**
     * No constructor or setter is declared here, so a new instance starts with an empty map and
     * its Bundle carries only the default receipt type.
     */
    public static class ActionAddPalletFragmentToScanBarcodeFragment implements NavDirections {
        /**
         * Argument names map to values; the map is public and mutable, and getArguments reads
         * whatever it holds at call time.
         */
        public final HashMap values = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // A new Bundle is built on every call, so changing the result does not touch the map.
            Bundle __result = new Bundle();
            // receiptType is optional: when the key is absent, the SALE default is written below.
            if (values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) values.get("receiptType");
                // The branch is picked by ReceiptType's declared type, not by the value; a null
                // value always takes this first branch and is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    // Reached only when a non-null value's type is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Example: on a new instance the map is empty, so the Bundle gets receiptType =
                // ReceiptType.SALE through putSerializable.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            // The destination is whatever the navigation graph binds to this action id.
            return R.id.action_addPalletFragment_to_scanBarcodeFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads the map only; on an instance where receiptType was never stored this returns
            // null, while getArguments would send SALE.
            return (ReceiptType) values.get("receiptType");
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
            ActionAddPalletFragmentToScanBarcodeFragment that = (ActionAddPalletFragmentToScanBarcodeFragment) object;
            // Presence is compared first, so a map holding receiptType = null is not equal to one
            // without the key, although both getters return null.
            if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            // Both sides return the same constant, so this check never fails once the class check
            // above has passed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Example: with no receiptType stored, result becomes 31 * 1 + 0 = 31, and the method
            // returns 31 * 31 plus the action id, that is 961 plus the id.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Absent values print as null.
            return "ActionAddPalletFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                + "receiptType=" + getReceiptType()
                + "}";
        }
    }

    public static class ActionAddPalletFragmentToMultiScanBarcodeFragment implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * Both ids are stored even when null, so their keys are present and getArguments writes
         * them; the other four arguments start absent and fall back to defaults.
         */
        public ActionAddPalletFragmentToMultiScanBarcodeFragment(
                String previousFragmentId, String documentId) {
            values.put("previous_fragment_id", previousFragmentId);
            values.put("document_id", documentId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Written only when the key exists; after the constructor it does, unless the entry
            // was removed from the public map.
            if (values.containsKey("previous_fragment_id")) {
                __result.putString("previous_fragment_id", (String) values.get("previous_fragment_id"));
            }
            if (values.containsKey("document_id")) {
                __result.putString("document_id", (String) values.get("document_id"));
            }
            // receipt_id, document_item_id and selected_boxes are optional strings: an absent key
            // still produces a Bundle entry holding null, so the receiver finds every key.
            if (values.containsKey("receipt_id")) {
                __result.putString("receipt_id", (String) values.get("receipt_id"));
            } else {
                __result.putString("receipt_id", null);
            }
            if (values.containsKey("document_item_id")) {
                __result.putString("document_item_id", (String) values.get("document_item_id"));
            } else {
                __result.putString("document_item_id", null);
            }
            if (values.containsKey("selected_boxes")) {
                __result.putString("selected_boxes", (String) values.get("selected_boxes"));
            } else {
                __result.putString("selected_boxes", null);
            }
            // Same rule as the scan action: an absent key means SALE, and a stored null becomes a
            // null Parcelable.
            if (values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) values.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            // Example: new ActionAddPalletFragmentToMultiScanBarcodeFragment("A", null) yields
            // previous_fragment_id "A", document_id null, the three optional strings null and
            // receiptType SALE.
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addPalletFragment_to_multiScanBarcodeFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getPreviousFragmentId() {
            return (String) values.get("previous_fragment_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentId() {
            return (String) values.get("document_id");
        }

        /**
         * This getter and the later ones return null until a value is put into the map, because
         * the constructor stores only the two ids.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getReceiptId() {
            return (String) values.get("receipt_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentItemId() {
            return (String) values.get("document_item_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getSelectedBoxes() {
            return (String) values.get("selected_boxes");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) values.get("receiptType");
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
            ActionAddPalletFragmentToMultiScanBarcodeFragment that = (ActionAddPalletFragmentToMultiScanBarcodeFragment) object;
            // Each field is compared in two steps, key presence and then value, in
            // constructor-then-optional order; the first difference returns false.
            if (values.containsKey("previous_fragment_id") != that.values.containsKey("previous_fragment_id")) {
                return false;
            }
            if (getPreviousFragmentId() != null ? !getPreviousFragmentId().equals(that.getPreviousFragmentId()) : that.getPreviousFragmentId() != null) {
                return false;
            }
            if (values.containsKey("document_id") != that.values.containsKey("document_id")) {
                return false;
            }
            if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
                return false;
            }
            if (values.containsKey("receipt_id") != that.values.containsKey("receipt_id")) {
                return false;
            }
            if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
                return false;
            }
            if (values.containsKey("document_item_id") != that.values.containsKey("document_item_id")) {
                return false;
            }
            if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
                return false;
            }
            if (values.containsKey("selected_boxes") != that.values.containsKey("selected_boxes")) {
                return false;
            }
            if (getSelectedBoxes() != null ? !getSelectedBoxes().equals(that.getSelectedBoxes()) : that.getSelectedBoxes() != null) {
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
            // Fields enter in the same order as in equals, each null counting as 0. Example: only
            // previous_fragment_id "A", whose hash is 65, gives 31 + 65 = 96 after this line.
            result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
            result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
            result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
            result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
            result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            // The action id is added last, after six multiplications by 31 that may overflow int
            // and wrap around, which hashing tolerates.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Fields are listed in the same order as in equals and hashCode.
            return "ActionAddPalletFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
                + "previousFragmentId=" + getPreviousFragmentId()
                + ", documentId=" + getDocumentId()
                + ", receiptId=" + getReceiptId()
                + ", documentItemId=" + getDocumentItemId()
                + ", selectedBoxes=" + getSelectedBoxes()
                + ", receiptType=" + getReceiptType()
                + "}";
        }
    }

    public static class ActionAddPalletFragmentToChooseBoxDialog implements NavDirections {
        public final HashMap values = new HashMap();

        /**
         * The wrapper is stored even when null, so the key is present for a constructed instance.
         */
        public ActionAddPalletFragmentToChooseBoxDialog(
                ChooseBoxWrapper chooseBoxWrapper) {
            values.put("chooseBoxWrapper", chooseBoxWrapper);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // There is no default branch: if the key were removed from the public map, the Bundle
            // would simply lack chooseBoxWrapper.
            if (values.containsKey("chooseBoxWrapper")) {
                ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) values.get("chooseBoxWrapper");
                // A non-null wrapper takes the Parcelable branch if ChooseBoxWrapper implements
                // Parcelable and the Serializable branch otherwise; a null wrapper goes in as a
                // null Parcelable.
                if (Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) || chooseBoxWrapper == null) {
                    __result.putParcelable("chooseBoxWrapper", Parcelable.class.cast(chooseBoxWrapper));
                } else if (Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
                    __result.putSerializable("chooseBoxWrapper", Serializable.class.cast(chooseBoxWrapper));
                } else {
                    throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // For a constructed instance the Bundle holds exactly this one key.
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addPalletFragment_to_ChooseBoxDialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ChooseBoxWrapper getChooseBoxWrapper() {
            // Returns exactly what the constructor received, which may be null.
            return (ChooseBoxWrapper) values.get("chooseBoxWrapper");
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
            ActionAddPalletFragmentToChooseBoxDialog that = (ActionAddPalletFragmentToChooseBoxDialog) object;
            if (values.containsKey("chooseBoxWrapper") != that.values.containsKey("chooseBoxWrapper")) {
                return false;
            }
            // Relies on ChooseBoxWrapper.equals, which is identity comparison unless that class
            // overrides it.
            if (getChooseBoxWrapper() != null ? !getChooseBoxWrapper().equals(that.getChooseBoxWrapper()) : that.getChooseBoxWrapper() != null) {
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
            // Example: a null wrapper gives 31 * 1 + 0 = 31, and the method returns 31 * 31 plus
            // the action id.
            result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionAddPalletFragmentToChooseBoxDialog(actionId=" + getActionId() + "){"
                + "chooseBoxWrapper=" + getChooseBoxWrapper()
                + "}";
        }
    }

    /**
     * No constructor or setter is declared here and every argument is optional, so a new
     * instance's Bundle holds only defaults.
     */
    public static class ActionAddPalletFragmentToCalretecFragment implements NavDirections {
        public final HashMap values = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent calretecData is written as a null Serializable, while a stored null takes
            // the Parcelable branch below, so the key exists in both cases.
            if (values.containsKey("calretecData")) {
                CalretecDataWrapper calretecData = (CalretecDataWrapper) values.get("calretecData");
                if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                    __result.putParcelable("calretecData", Parcelable.class.cast(calretecData));
                } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                    __result.putSerializable("calretecData", Serializable.class.cast(calretecData));
                } else {
                    throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("calretecData", null);
            }
            // tradeObjectId and organizationId default to null strings when absent.
            if (values.containsKey("tradeObjectId")) {
                __result.putString("tradeObjectId", (String) values.get("tradeObjectId"));
            } else {
                __result.putString("tradeObjectId", null);
            }
            if (values.containsKey("organizationId")) {
                __result.putString("organizationId", (String) values.get("organizationId"));
            } else {
                __result.putString("organizationId", null);
            }
            if (values.containsKey("navCalretec")) {
                // The cast unboxes a Boolean: a null stored under this key would throw
                // NullPointerException here, while a missing key gives false.
                boolean navCalretec = (boolean) values.get("navCalretec");
                __result.putBoolean("navCalretec", navCalretec);
            } else {
                __result.putBoolean("navCalretec", false);
            }
            if (values.containsKey("navReceipts")) {
                boolean navReceipts = (boolean) values.get("navReceipts");
                __result.putBoolean("navReceipts", navReceipts);
            } else {
                // navReceipts and navBeerKegOpening follow the same rule: a missing key means
                // false.
                __result.putBoolean("navReceipts", false);
            }
            if (values.containsKey("navBeerKegOpening")) {
                boolean navBeerKegOpening = (boolean) values.get("navBeerKegOpening");
                __result.putBoolean("navBeerKegOpening", navBeerKegOpening);
            } else {
                __result.putBoolean("navBeerKegOpening", false);
            }
            if (values.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) values.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing receiptType becomes SALE, as in the other actions.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            // receipt and document_item_id default to null strings.
            if (values.containsKey("receipt")) {
                __result.putString("receipt", (String) values.get("receipt"));
            } else {
                __result.putString("receipt", null);
            }
            if (values.containsKey("document_item_id")) {
                __result.putString("document_item_id", (String) values.get("document_item_id"));
            } else {
                __result.putString("document_item_id", null);
            }
            // Example: for a new instance the Bundle holds calretecData, tradeObjectId and
            // organizationId as null, all three flags false, receiptType SALE, and receipt and
            // document_item_id as null.
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_addPalletFragment_to_calretecFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final CalretecDataWrapper getCalretecData() {
            // May return null; no default is applied outside getArguments.
            return (CalretecDataWrapper) values.get("calretecData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getTradeObjectId() {
            return (String) values.get("tradeObjectId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getOrganizationId() {
            return (String) values.get("organizationId");
        }

        @SuppressWarnings("unchecked")
        public final boolean isNavCalretec() {
            // Reads values directly, with the same false default that getArguments applies when
            // the key is absent.
            return values.containsKey("navCalretec") && (boolean) values.get("navCalretec");
        }

        @SuppressWarnings("unchecked")
        public final boolean isNavReceipts() {
            // A missing key reads as false, while a stored null would throw on unboxing.
            return values.containsKey("navReceipts") && (boolean) values.get("navReceipts");
        }

        @SuppressWarnings("unchecked")
        public final boolean isNavBeerKegOpening() {
            return values.containsKey("navBeerKegOpening") && (boolean) values.get("navBeerKegOpening");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Returns null when receiptType was never stored, unlike the SALE written to the
            // Bundle.
            return (ReceiptType) values.get("receiptType");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getReceipt() {
            return (String) values.get("receipt");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentItemId() {
            return (String) values.get("document_item_id");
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
            ActionAddPalletFragmentToCalretecFragment that = (ActionAddPalletFragmentToCalretecFragment) object;
            // Fields are checked in Bundle order, presence and then value; for the flags the
            // is-getters read an absent key as false, so only the presence check separates an
            // absent flag from a stored false.
            if (values.containsKey("calretecData") != that.values.containsKey("calretecData")) {
                return false;
            }
            if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
                return false;
            }
            if (values.containsKey("tradeObjectId") != that.values.containsKey("tradeObjectId")) {
                return false;
            }
            if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
                return false;
            }
            if (values.containsKey("organizationId") != that.values.containsKey("organizationId")) {
                return false;
            }
            if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
                return false;
            }
            if (values.containsKey("navCalretec") != that.values.containsKey("navCalretec")) {
                return false;
            }
            if (isNavCalretec() != that.isNavCalretec()) {
                return false;
            }
            if (values.containsKey("navReceipts") != that.values.containsKey("navReceipts")) {
                return false;
            }
            if (isNavReceipts() != that.isNavReceipts()) {
                return false;
            }
            if (values.containsKey("navBeerKegOpening") != that.values.containsKey("navBeerKegOpening")) {
                return false;
            }
            if (isNavBeerKegOpening() != that.isNavBeerKegOpening()) {
                return false;
            }
            if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (values.containsKey("receipt") != that.values.containsKey("receipt")) {
                return false;
            }
            if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
                return false;
            }
            if (values.containsKey("document_item_id") != that.values.containsKey("document_item_id")) {
                return false;
            }
            if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
                return false;
            }
            // The action id is constant on both sides, so this adds nothing beyond the checks
            // above.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Nulls add 0, so an absent key and a key holding null hash alike even though equals
            // separates them; this is a collision, not a mismatch between equals and hashCode.
            int result = 1;
            result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
            result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
            result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
            // Each flag contributes 1 or 0. Example: with everything else at 0 and only
            // navCalretec true, the running value after this line is 31*(31*(31*1)) + 1 =
            // 29792.
            result = 31 * result + (isNavCalretec() ? 1 : 0);
            result = 31 * result + (isNavReceipts() ? 1 : 0);
            result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
            result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
            // The action id is folded in last.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Flags print as true or false, and other fields print as their toString or as null.
            return "ActionAddPalletFragmentToCalretecFragment(actionId=" + getActionId() + "){"
                + "calretecData=" + getCalretecData()
                + ", tradeObjectId=" + getTradeObjectId()
                + ", organizationId=" + getOrganizationId()
                + ", navCalretec=" + isNavCalretec()
                + ", navReceipts=" + isNavReceipts()
                + ", navBeerKegOpening=" + isNavBeerKegOpening()
                + ", receiptType=" + getReceiptType()
                + ", receipt=" + getReceipt()
                + ", documentItemId=" + getDocumentItemId()
                + "}";
        }
    }
}
