/*
 * Holds three NavDirections for leaving the supply-box screen: toward the Calretec screen, a
 * single-barcode scan and a multi-barcode scan. Each action keeps its arguments in a raw public
 * HashMap keyed by strings. The typed getters read that map, and getArguments() copies it into a
 * fresh Bundle when the Navigation library carries out the action. Only the multi-scan action has
 * a constructor, which fills the previous-fragment and document ids; no setters appear in these
 * classes, so every other key reaches a map only through the public field. equals, hashCode and
 * toString all go through the getters plus getActionId().
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Has no fields or methods of its own; it only groups the nested action classes, which callers
 * create directly with new.
 */
public class SupplyBoxFragmentDirections {

    /**
     * Action toward the Calretec screen. It has no explicit constructor, so a new instance starts
     * with an empty map: its string and data getters return null and its boolean getters return
     * false until keys are put.
     */
    public static class ActionSupplyBoxFragmentToCalretecFragment implements NavDirections {

        /**
         * Raw map read by the getters, equals, hashCode and getArguments. Values must match the
         * casts those methods apply (String, Boolean, CalretecDataWrapper, ReceiptType), or
         * reading them throws ClassCastException. Keys must use exactly the spellings shown,
         * including "document_item_id", which differs from its getter's name.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public final boolean equals(Object object) {
            // Identity shortcut: an object always equals itself without comparing its maps.
            if (this == object) {
                return true;
            }
            // Comparing getClass() instead of using instanceof means an instance of any subclass
            // never equals an instance of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupplyBoxFragmentToCalretecFragment that = (ActionSupplyBoxFragmentToCalretecFragment) object;
            // Key presence is compared before the value so that an absent key and a key mapped to
            // null stay distinct. For example, a map lacking "calretecData" and a map holding
            // calretecData=null both read null through the getter, yet they are unequal here.
            if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
                return false;
            }
            if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
                return false;
            }
            if (arguments.containsKey("tradeObjectId") != that.arguments.containsKey("tradeObjectId")) {
                return false;
            }
            if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
                return false;
            }
            if (arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
                return false;
            }
            if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
                return false;
            }
            if (arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
                return false;
            }
            // Compares unboxed primitives; an absent key reads as false.
            if (getNavCalretec() != that.getNavCalretec()) {
                return false;
            }
            if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
                return false;
            }
            // Same presence-then-value check as navCalretec; the boolean getter folds a missing or
            // null value into false.
            if (getNavReceipts() != that.getNavReceipts()) {
                return false;
            }
            if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
                return false;
            }
            if (getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            // Compares the raw map value, so the SALE default that getArguments writes for a
            // missing key plays no part in equality.
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
                return false;
            }
            if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
                return false;
            }
            if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
                return false;
            }
            if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
                return false;
            }
            // Both sides return the same constant id, because getActionId is final in this class,
            // so after the getClass check this comparison is always true.
            return getActionId() == that.getActionId();
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Every key is always written: absent strings and calretecData become null,
            // absent booleans false, and absent receiptType ReceiptType.SALE. The receiving side
            // therefore never sees a missing key.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Chooses putParcelable when ReceiptType implements Parcelable, or when the value
                // is null, since putParcelable accepts a null. Otherwise it falls back to
                // Serializable, which any Java enum implements. The throw is reached only when the
                // value is non-null and the type is neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) ||
                    receiptType == null) {
                    __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing key is sent as ReceiptType.SALE, while getReceiptType() on this object
                // reads the map directly and does not apply that default.
                __outBundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            if (arguments.containsKey("calretecData")) {
                CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
                // Same Parcelable-or-Serializable choice as receiptType; a null wrapper goes
                // through putParcelable without any type test.
                if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) ||
                    calretecData == null) {
                    __outBundle.putParcelable("calretecData", Parcelable.class.cast(calretecData));
                } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                    __outBundle.putSerializable("calretecData", Serializable.class.cast(calretecData));
                } else {
                    throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Storing null still creates the key, so containsKey("calretecData") is true on
                // the Bundle that the receiver reads.
                __outBundle.putSerializable("calretecData", null);
            }
            if (arguments.containsKey("tradeObjectId")) {
                String tradeObjectId = (String) arguments.get("tradeObjectId");
                __outBundle.putString("tradeObjectId", tradeObjectId);
            } else {
                __outBundle.putString("tradeObjectId", null);
            }
            if (arguments.containsKey("organizationId")) {
                String organizationId = (String) arguments.get("organizationId");
                __outBundle.putString("organizationId", organizationId);
            } else {
                __outBundle.putString("organizationId", null);
            }
            if (arguments.containsKey("navCalretec")) {
                // Unboxing cast: a key mapped to a null Boolean throws NullPointerException here,
                // while getNavCalretec() reports false for the same map.
                boolean navCalretec = (boolean) arguments.get("navCalretec");
                __outBundle.putBoolean("navCalretec", navCalretec);
            } else {
                __outBundle.putBoolean("navCalretec", false);
            }
            if (arguments.containsKey("navReceipts")) {
                boolean navReceipts = (boolean) arguments.get("navReceipts");
                __outBundle.putBoolean("navReceipts", navReceipts);
            } else {
                __outBundle.putBoolean("navReceipts", false);
            }
            if (arguments.containsKey("navBeerKegOpening")) {
                boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
                __outBundle.putBoolean("navBeerKegOpening", navBeerKegOpening);
            } else {
                __outBundle.putBoolean("navBeerKegOpening", false);
            }
            if (arguments.containsKey("receipt")) {
                String receipt = (String) arguments.get("receipt");
                __outBundle.putString("receipt", receipt);
            } else {
                __outBundle.putString("receipt", null);
            }
            if (arguments.containsKey("document_item_id")) {
                String documentItemId = (String) arguments.get("document_item_id");
                __outBundle.putString("document_item_id", documentItemId);
            } else {
                __outBundle.putString("document_item_id", null);
            }
            return __outBundle;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Standard 31-multiplier chain that starts at 1 and runs over the same fields as
            // equals, in the same order, with each boolean adding 1 or 0. For an empty map every
            // term adds 0, so result becomes 31^10 + actionId, with int overflow wrapping
            // silently. Key presence is ignored here, which keeps equal objects hashing equal.
            result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
            result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
            result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
            result = 31 * result + (getNavCalretec() ? 1 : 0);
            result = 31 * result + (getNavReceipts() ? 1 : 0);
            result = 31 * result + (getNavBeerKegOpening() ? 1 : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
            result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Calls every getter; an absent boolean key reads as false.
            return "ActionSupplyBoxFragmentToCalretecFragment(actionId=" + getActionId() + "){"
                   + "calretecData=" + getCalretecData()
                   + ", tradeObjectId=" + getTradeObjectId()
                   + ", organizationId=" + getOrganizationId()
                   + ", navCalretec=" + getNavCalretec()
                   + ", navReceipts=" + getNavReceipts()
                   + ", navBeerKegOpening=" + getNavBeerKegOpening()
                   + ", receiptType=" + getReceiptType()
                   + ", receipt=" + getReceipt()
                   + ", documentItemId=" + getDocumentItemId()
                   + "}";
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final CalretecDataWrapper getCalretecData() {
            // Returns null both when the key is absent and when it is mapped to null; callers
            // cannot tell the two apart through this getter.
            return (CalretecDataWrapper) arguments.get("calretecData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getTradeObjectId() {
            return (String) arguments.get("tradeObjectId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getOrganizationId() {
            return (String) arguments.get("organizationId");
        }

        @SuppressWarnings("unchecked")
        public final boolean getNavCalretec() {
            // Boolean.TRUE.equals treats absent, null and Boolean.FALSE alike as false, so unlike
            // getArguments this getter never throws on unboxing.
            return Boolean.TRUE.equals(arguments.get("navCalretec"));
        }

        @SuppressWarnings("unchecked")
        public final boolean getNavReceipts() {
            return Boolean.TRUE.equals(arguments.get("navReceipts"));
        }

        @SuppressWarnings("unchecked")
        public final boolean getNavBeerKegOpening() {
            return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads the map directly, so a missing key yields null here rather than the SALE
            // default that getArguments writes.
            return (ReceiptType) arguments.get("receiptType");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getReceipt() {
            return (String) arguments.get("receipt");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentItemId() {
            // Reads the snake_case key "document_item_id", the same spelling that equals and
            // getArguments use.
            return (String) arguments.get("document_item_id");
        }

        @Override
        public final int getActionId() {
            // Fixed resource id for this action class; NavController looks it up in the navigation
            // graph to find the target destination.
            return R.id.action_supplyBoxFragment_to_calretecFragment;
        }
    }

    /**
     * Action toward the single-barcode scan screen that carries only receiptType. Like the
     * Calretec action, it starts with an empty map.
     */
    public static class ActionSupplyBoxFragmentToScanBarcodeFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupplyBoxFragmentToScanBarcodeFragment that = (ActionSupplyBoxFragmentToScanBarcodeFragment) object;
            // Presence is compared first, so a missing receiptType and one mapped to null are
            // unequal even though the getter returns null for both.
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Same serialization choice as in the Calretec action: Parcelable when the type
                // allows it or the value is null, otherwise Serializable.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) ||
                    receiptType == null) {
                    __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no receiptType put, the receiver gets ReceiptType.SALE.
                __outBundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __outBundle;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Two-step chain: result = 31*(31 + h) + actionId = 961 + 31*h + actionId, where h is
            // the receiptType hash. For an empty map h is 0, so result is 961 + actionId.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSupplyBoxFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                   + "receiptType=" + getReceiptType()
                   + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Returns the raw map value; the SALE default exists only in the Bundle.
            return (ReceiptType) arguments.get("receiptType");
        }

        @Override
        public final int getActionId() {
            return R.id.action_supplyBoxFragment_to_scanBarcodeFragment;
        }
    }

    /**
     * Action toward the multi-barcode scan screen. It is the only one of the three that takes
     * constructor arguments.
     */
    public static class ActionSupplyBoxFragmentToMultiScanBarcodeFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        /**
         * Both values are stored even when null, so after construction the two keys are always
         * present in the map.
         */
        public ActionSupplyBoxFragmentToMultiScanBarcodeFragment(String previous_fragment_id, String document_id) {
            arguments.put("previous_fragment_id", previous_fragment_id);
            arguments.put("document_id", document_id);
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupplyBoxFragmentToMultiScanBarcodeFragment that = (ActionSupplyBoxFragmentToMultiScanBarcodeFragment) object;
            // The constructor puts both keys, so this presence check can differ only if one side's
            // public map was edited after construction.
            if (arguments.containsKey("previous_fragment_id") != that.arguments.containsKey("previous_fragment_id")) {
                return false;
            }
            if (getPreviousFragmentId() != null ? !getPreviousFragmentId().equals(that.getPreviousFragmentId()) : that.getPreviousFragmentId() != null) {
                return false;
            }
            if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
                return false;
            }
            if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
                return false;
            }
            if (arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
                return false;
            }
            if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
                return false;
            }
            if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
                return false;
            }
            if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
                return false;
            }
            if (arguments.containsKey("selected_boxes") != that.arguments.containsKey("selected_boxes")) {
                return false;
            }
            if (getSelectedBoxes() != null ? !getSelectedBoxes().equals(that.getSelectedBoxes()) : that.getSelectedBoxes() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Unlike every other key, these two have no else branch. If a key is removed from the
            // public map, the Bundle omits it entirely instead of carrying a null.
            if (arguments.containsKey("previous_fragment_id")) {
                String previous_fragment_id = (String) arguments.get("previous_fragment_id");
                __outBundle.putString("previous_fragment_id", previous_fragment_id);
            }
            if (arguments.containsKey("document_id")) {
                String document_id = (String) arguments.get("document_id");
                __outBundle.putString("document_id", document_id);
            }
            if (arguments.containsKey("receipt_id")) {
                String receipt_id = (String) arguments.get("receipt_id");
                __outBundle.putString("receipt_id", receipt_id);
            } else {
                // A missing receipt_id is written as an explicit null, so the key still exists on
                // the receiving side.
                __outBundle.putString("receipt_id", null);
            }
            if (arguments.containsKey("document_item_id")) {
                String document_item_id = (String) arguments.get("document_item_id");
                __outBundle.putString("document_item_id", document_item_id);
            } else {
                __outBundle.putString("document_item_id", null);
            }
            if (arguments.containsKey("selected_boxes")) {
                // The selected boxes travel as a single String value; this class does not split or
                // parse it.
                String selected_boxes = (String) arguments.get("selected_boxes");
                __outBundle.putString("selected_boxes", selected_boxes);
            } else {
                __outBundle.putString("selected_boxes", null);
            }
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) ||
                    receiptType == null) {
                    __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing receiptType is sent as SALE, matching the other two actions.
                __outBundle.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __outBundle;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Chain over the six map fields plus the action id. It starts at 1 and multiplies by
            // 31 before adding each field's hash, or 0 when the value is null.
            result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
            result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
            result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
            result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
            result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionSupplyBoxFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
                   + "previousFragmentId=" + getPreviousFragmentId()
                   + ", documentId=" + getDocumentId()
                   + ", receiptId=" + getReceiptId()
                   + ", documentItemId=" + getDocumentItemId()
                   + ", selectedBoxes=" + getSelectedBoxes()
                   + ", receiptType=" + getReceiptType()
                   + "}";
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getPreviousFragmentId() {
            // Both this getter and getDocumentId return whatever the constructor received,
            // including null.
            return (String) arguments.get("previous_fragment_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentId() {
            return (String) arguments.get("document_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getReceiptId() {
            return (String) arguments.get("receipt_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentItemId() {
            return (String) arguments.get("document_item_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getSelectedBoxes() {
            // The raw map value, with no conversion; null when the key is absent or mapped to
            // null.
            return (String) arguments.get("selected_boxes");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }

        @Override
        public final int getActionId() {
            // Constant id for this action class, so every instance reports the same value.
            return R.id.action_supplyBoxFragment_to_multiScanBarcodeFragment;
        }
    }
}
