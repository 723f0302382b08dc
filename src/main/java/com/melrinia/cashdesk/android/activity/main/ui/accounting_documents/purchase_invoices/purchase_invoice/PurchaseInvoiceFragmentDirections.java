/*
 * Builds the navigation requests that leave the purchase-invoice screen for five destinations: a
 * comment dialog, a creation dialog, the calretec screen, a single barcode scan and a
 * multi-barcode scan. Each nested class keeps its arguments in a public untyped HashMap keyed by
 * argument name. Constructors seed the required entries, and callers write optional ones straight
 * into that map. A NavDirections consumer reads getActionId for the action resource and
 * getArguments for a Bundle copied from the map, where absent optional keys get defaults. Getters,
 * equals, hashCode and toString all read the same map, and the last three also use the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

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
 * Holds no state of its own; each nested class is an independent NavDirections value that a caller
 * builds, fills in and hands to navigation.
 */
public class PurchaseInvoiceFragmentDirections {

    /**
     * Direction to the comment dialog, carrying a single required invoice number as a long.
     */
    public static class ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog 
            implements NavDirections {
        /**
         * Raw map from argument name to boxed value; being public, callers can add, replace or
         * remove entries after construction, and every getter, equals and hashCode read it
         * directly.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Seeds the only argument, so a freshly built direction always has the
         * purchase_invoice_number key; the long is autoboxed to Long in the map.
         */
        @SuppressWarnings("unchecked")
        public ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog(
                long purchaseInvoiceNumber) {
            this.arguments.put("purchase_invoice_number", purchaseInvoiceNumber);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The guard matters only if a caller removed the key; then the bundle carries no
            // invoice number at all, since there is no default branch.
            if (arguments.containsKey("purchase_invoice_number")) {
                long purchaseInvoiceNumber = (long) arguments.get("purchase_invoice_number");
                __result.putLong("purchase_invoice_number", purchaseInvoiceNumber);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_purchaseInvoiceFragment_to_commentPurchaseInvoiceDialog;
        }

        @SuppressWarnings("unchecked")
        public final long getPurchaseInvoiceNumber() {
            // Unboxes the stored Long; if the key was removed, get returns null and the unboxing
            // throws NullPointerException, which equals, hashCode and toString would hit as well.
            return (long) arguments.get("purchase_invoice_number");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog that = (ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog) object;
            // Key presence is compared before values, so a direction missing the key never equals
            // one that has it; with both present, the primitive values are compared next.
            if (arguments.containsKey("purchase_invoice_number") != that.arguments.containsKey("purchase_invoice_number")) {
                return false;
            }
            if (getPurchaseInvoiceNumber() != that.getPurchaseInvoiceNumber()) {
                return false;
            }
            // Every class here compares the action id last; it is a constant per class, so once
            // the getClass check has passed it always matches.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Folds the 64-bit number into 32 bits by XOR of its high and low halves, the same mix
            // Long.hashCode uses; for 4294967296 the halves are 1 and 0, giving 1, so result
            // becomes 31 * 1 + 1 = 32 before the action id is mixed in.
            result = 31 * result + (int) (getPurchaseInvoiceNumber() ^ (getPurchaseInvoiceNumber() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog(actionId=" + getActionId() + "){"
                    + "purchaseInvoiceNumber=" + getPurchaseInvoiceNumber()
                    + "}";
        }
    }

    /**
     * Direction to the creation dialog: a required create flag passed to the constructor and an
     * optional documentId that callers must put into the map themselves.
     */
    public static class ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog 
            implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(boolean create) {
            // Only create is seeded; documentId stays absent until a caller writes it, and
            // getArguments then turns that absence into an explicit null entry.
            this.arguments.put("create", create);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent documentId is still written, as a null string, so the destination always
            // finds the key in the bundle; a caller-stored null ends up the same way.
            if (arguments.containsKey("documentId")) {
                String documentId = (String) arguments.get("documentId");
                __result.putString("documentId", documentId);
            } else {
                __result.putString("documentId", null);
            }
            if (arguments.containsKey("create")) {
                // Unboxing cast: a null stored under create throws NullPointerException here, as
                // it does in getCreate.
                boolean create = (boolean) arguments.get("create");
                __result.putBoolean("create", create);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_purchaseInvoiceFragment_to_purchaseInvoiceCreationDialog;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getDocumentId() {
            return (String) arguments.get("documentId");
        }

        @SuppressWarnings("unchecked")
        public final boolean getCreate() {
            // Unboxes the stored Boolean; the constructor guarantees an entry, so this throws only
            // if a caller removed create or replaced it with null.
            return (boolean) arguments.get("create");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog that = (ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog) object;
            // Presence counts on its own: a direction with documentId explicitly put as null is
            // not equal to one without the key, although both getters return null and both bundles
            // hold null.
            if (arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
                return false;
            }
            if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
                return false;
            }
            if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
                return false;
            }
            if (getCreate() != that.getCreate()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes only getter values, not key presence, so two directions that equals separates by
         * presence alone still share a hash; equal directions always hash equally.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            // Nulls hash as 0 and the flag as 1 or 0; with no documentId and create true the
            // result runs 31 * 1 + 0 = 31, then 31 * 31 + 1 = 962, then 31 * 962 = 29822 plus the
            // action id.
            result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
            result = 31 * result + (getCreate() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(actionId=" + getActionId() + "){"
                    + "documentId=" + getDocumentId()
                    + ", create=" + getCreate()
                    + "}";
        }
    }

    /**
     * Direction to the calretec screen. It takes no constructor argument, so every entry
     * comes from writes to the public map, and absent ones get defaults in getArguments.
     */
    public static class ActionPurchaseInvoiceFragmentToCalretecFragment 
            implements NavDirections {
        /**
         * Starts empty; every getter returns null, or false for the three nav flags, until a
         * caller puts the matching key.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Walks the nine keys in a fixed order, copying present values and writing a default for
         * each absent one, so the returned bundle holds all nine keys; defaults are null for
         * objects, false for flags and ReceiptType.SALE for receiptType.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("calretecData")) {
                CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
                // The type test is on the declared class, not the value; a null value also takes
                // this branch and is stored as a null Parcelable. A non-null value goes to the
                // Serializable branch only if the class is not Parcelable, and if it is neither,
                // every call with a wrapper present throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                    __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
                } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                    __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
                } else {
                    throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absence is written as an explicit null under the key, so a reader of the bundle
                // gets null either way.
                __result.putSerializable("calretecData", null);
            }
            if (arguments.containsKey("tradeObjectId")) {
                String tradeObjectId = (String) arguments.get("tradeObjectId");
                __result.putString("tradeObjectId", tradeObjectId);
            } else {
                __result.putString("tradeObjectId", null);
            }
            if (arguments.containsKey("organizationId")) {
                String organizationId = (String) arguments.get("organizationId");
                __result.putString("organizationId", organizationId);
            } else {
                __result.putString("organizationId", null);
            }
            if (arguments.containsKey("navCalretec")) {
                // Unboxing cast: a null put under navCalretec throws NullPointerException here,
                // while getNavCalretec reads the same entry as false.
                boolean navCalretec = (boolean) arguments.get("navCalretec");
                __result.putBoolean("navCalretec", navCalretec);
            } else {
                __result.putBoolean("navCalretec", false);
            }
            if (arguments.containsKey("navReceipts")) {
                boolean navReceipts = (boolean) arguments.get("navReceipts");
                __result.putBoolean("navReceipts", navReceipts);
            } else {
                __result.putBoolean("navReceipts", false);
            }
            if (arguments.containsKey("navBeerKegOpening")) {
                boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
                __result.putBoolean("navBeerKegOpening", navBeerKegOpening);
            } else {
                __result.putBoolean("navBeerKegOpening", false);
            }
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                // Same declared-type dispatch as for calretecData; a stored null lands in the
                // bundle as null, not as the SALE default below.
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Only a missing key gets SALE; it is written through putSerializable, while
                // present values take whichever branch the type test picked.
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            if (arguments.containsKey("receipt")) {
                String receipt = (String) arguments.get("receipt");
                __result.putString("receipt", receipt);
            } else {
                __result.putString("receipt", null);
            }
            if (arguments.containsKey("document_item_id")) {
                String documentItemId = (String) arguments.get("document_item_id");
                __result.putString("document_item_id", documentItemId);
            } else {
                __result.putString("document_item_id", null);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_purchaseInvoiceFragment_to_calretecFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final CalretecDataWrapper getCalretecData() {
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
            // With no entry this yields false, the same default that getArguments writes.
            return Boolean.TRUE.equals(arguments.get("navCalretec"));
        }

        @SuppressWarnings("unchecked")
        public final boolean getNavReceipts() {
            // Only a stored Boolean.TRUE reads as true; an absent key and a stored null both give
            // false.
            return Boolean.TRUE.equals(arguments.get("navReceipts"));
        }

        @SuppressWarnings("unchecked")
        public final boolean getNavBeerKegOpening() {
            return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            // Reads the map only, so with no entry it returns null while getArguments sends SALE
            // for the same state; equals, hashCode and toString therefore see null there.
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
            return (String) arguments.get("document_item_id");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPurchaseInvoiceFragmentToCalretecFragment that = (ActionPurchaseInvoiceFragmentToCalretecFragment) object;
            // Each argument is checked twice, key presence first and value second, in the same
            // order as getArguments; a map holding navCalretec as false is thus not equal to one
            // without that key, though both produce identical bundles.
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
            if (getNavCalretec() != that.getNavCalretec()) {
                return false;
            }
            if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
                return false;
            }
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Each step is result = 31 * result + term, with flags adding 1 or 0 and nulls adding 0;
         * for an empty map all nine terms are 0, so the result is 31^10 plus the action id,
         * wrapped to int.
         */
        @Override
        public final int hashCode() {
            int result = 1;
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
            return "ActionPurchaseInvoiceFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
    }

    /**
     * Direction to the single-scan screen; its only argument, receiptType, has no constructor
     * parameter and defaults to SALE in the bundle when absent.
     */
    public static class ActionPurchaseInvoiceFragmentToScanBarcodeFragment 
            implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Same dispatch as in the calretec direction: present values, null included, go
            // through the declared-type test, and only a missing key falls back to SALE.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_purchaseInvoiceFragment_to_scanBarcodeFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPurchaseInvoiceFragmentToScanBarcodeFragment that = (ActionPurchaseInvoiceFragmentToScanBarcodeFragment) object;
            // Presence first, then a null-safe value compare, as in the other directions.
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
            // With receiptType unset the sequence is 31 * 1 + 0 = 31, then 31 * 31 + action id =
            // 961 + action id.
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionPurchaseInvoiceFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                    + "receiptType=" + getReceiptType()
                    + "}";
        }
    }

    /**
     * Direction to the multi-scan screen: previous fragment and document ids come through the
     * constructor, both nullable, while receipt_id, document_item_id, selected_boxes and
     * receiptType are optional map entries.
     */
    public static class ActionPurchaseInvoiceFragmentToMultiScanBarcodeFragment 
            implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionPurchaseInvoiceFragmentToMultiScanBarcodeFragment(
                @Nullable String previousFragmentId, @Nullable String documentId) {
            // Both keys are put even when the value is null, so containsKey is true for them after
            // construction.
            this.arguments.put("previous_fragment_id", previousFragmentId);
            this.arguments.put("document_id", documentId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unlike the optional keys below, these two have no else branch; the constructor keeps
            // them present, and only a caller removing one leaves it out of the bundle.
            if (arguments.containsKey("previous_fragment_id")) {
                String previousFragmentId = (String) arguments.get("previous_fragment_id");
                __result.putString("previous_fragment_id", previousFragmentId);
            }
            if (arguments.containsKey("document_id")) {
                String documentId = (String) arguments.get("document_id");
                __result.putString("document_id", documentId);
            }
            // Optional strings absent from the map are written as explicit nulls, so the
            // destination always receives these three keys.
            if (arguments.containsKey("receipt_id")) {
                String receiptId = (String) arguments.get("receipt_id");
                __result.putString("receipt_id", receiptId);
            } else {
                __result.putString("receipt_id", null);
            }
            if (arguments.containsKey("document_item_id")) {
                String documentItemId = (String) arguments.get("document_item_id");
                __result.putString("document_item_id", documentItemId);
            } else {
                __result.putString("document_item_id", null);
            }
            if (arguments.containsKey("selected_boxes")) {
                String selectedBoxes = (String) arguments.get("selected_boxes");
                __result.putString("selected_boxes", selectedBoxes);
            } else {
                __result.putString("selected_boxes", null);
            }
            // receiptType follows the same rules as in the other directions: a missing key means
            // SALE, and a stored null stays null.
            if (arguments.containsKey("receiptType")) {
                ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
                } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("receiptType", ReceiptType.SALE);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_purchaseInvoiceFragment_to_multiScanBarcodeFragment;
        }

        /**
         * These getters return null both for a stored null and for a missing key, so they cannot
         * tell the two apart; equals does, through its containsKey checks.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getPreviousFragmentId() {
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
            return (String) arguments.get("selected_boxes");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPurchaseInvoiceFragmentToMultiScanBarcodeFragment that = (ActionPurchaseInvoiceFragmentToMultiScanBarcodeFragment) object;
            // Six presence-then-value pairs in the same order as the getters and hashCode,
            // followed by the action id.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Each nullable term adds 0 when null; with only document_id set to "A" (hash 65) the
            // steps run 31, then 31 * 31 + 65 = 1026, then four zero terms each multiply by 31
            // before the action id, wrapping in int.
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
            // Missing keys just print as null; no argument here is unboxed, so unlike the first
            // two directions an absent key does not throw.
            return "ActionPurchaseInvoiceFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
                    + "previousFragmentId=" + getPreviousFragmentId()
                    + ", documentId=" + getDocumentId()
                    + ", receiptId=" + getReceiptId()
                    + ", documentItemId=" + getDocumentItemId()
                    + ", selectedBoxes=" + getSelectedBoxes()
                    + ", receiptType=" + getReceiptType()
                    + "}";
        }
    }
}
