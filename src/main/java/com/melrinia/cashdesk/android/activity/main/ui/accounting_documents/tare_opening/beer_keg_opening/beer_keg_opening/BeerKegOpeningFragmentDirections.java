/*
 * Builds the navigation requests this screen can issue, one class per action. Each class stores
 * its arguments in a HashMap, reports a fixed action id from R, and turns the map into a Bundle in
 * getArguments. Keys missing from the map are written there with defaults (null, false or
 * ReceiptType.SALE), while the getters return null or false for them. equals compares key presence
 * and then values, hashCode folds the values with 31, and toString prints the action id and every
 * argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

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

public class BeerKegOpeningFragmentDirections
{
    /**
     * Action to the calretec screen; the constructor leaves the map empty, so getArguments
     * writes a default for every key.
     */
    public static class ActionInventoryFragmentToCalretecFragment implements NavDirections
    {
        /**
         * Keys are the bundle key names and values are untyped. getArguments, every getter, equals
         * and hashCode read this map by the same string keys, so renaming a key means changing it
         * in all of them.
         */
        public final HashMap arguments;
        
        public ActionInventoryFragmentToCalretecFragment() {
            this.arguments = new HashMap();
        }
        
        /**
         * Each of the nine arguments is compared twice, first by whether its key is present and
         * then by value. For example, an object holding receipt mapped to null and another with no
         * receipt key are unequal, although getReceipt returns null for both.
         */
        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && this.getClass() == object.getClass()) {
                final ActionInventoryFragmentToCalretecFragment that = (ActionInventoryFragmentToCalretecFragment)object;
                if (this.arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
                    return false;
                }
                if (this.getCalretecData() != null) {
                    if (!this.getCalretecData().equals(that.getCalretecData())) {
                        return false;
                    }
                }
                else if (that.getCalretecData() != null) {
                    return false;
                }
                if (this.arguments.containsKey("tradeObjectId") != that.arguments.containsKey("tradeObjectId")) {
                    return false;
                }
                if (this.getTradeObjectId() != null) {
                    if (!this.getTradeObjectId().equals(that.getTradeObjectId())) {
                        return false;
                    }
                }
                else if (that.getTradeObjectId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
                    return false;
                }
                if (this.getOrganizationId() != null) {
                    if (!this.getOrganizationId().equals(that.getOrganizationId())) {
                        return false;
                    }
                }
                else if (that.getOrganizationId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
                    return false;
                }
                // The flags are compared through getters that read a missing key and false alike,
                // so only the presence test above tells a missing flag from a stored false.
                if (this.getNavCalretec() != that.getNavCalretec()) {
                    return false;
                }
                if (this.arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
                    return false;
                }
                if (this.getNavReceipts() != that.getNavReceipts()) {
                    return false;
                }
                if (this.arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
                    return false;
                }
                if (this.getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
                    return false;
                }
                if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                    return false;
                }
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                }
                else if (that.getReceiptType() != null) {
                    return false;
                }
                if (this.arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
                    return false;
                }
                if (this.getReceipt() != null) {
                    if (!this.getReceipt().equals(that.getReceipt())) {
                        return false;
                    }
                }
                else if (that.getReceipt() != null) {
                    return false;
                }
                if (this.arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
                    return false;
                }
                if (this.getDocumentItemId() != null) {
                    if (!this.getDocumentItemId().equals(that.getDocumentItemId())) {
                        return false;
                    }
                }
                else if (that.getDocumentItemId() != null) {
                    return false;
                }
                // getActionId returns a constant and both objects have this class here, so this
                // last test always holds.
                return this.getActionId() == that.getActionId();
            }
            return false;
        }
        
        @NonNull
        @Override
        public final Bundle getArguments() {
            // Each of the nine keys is written whether or not the map holds it, so the receiving
            // side finds every key in the bundle.
            final Bundle bundle = new Bundle();
            if (this.arguments.containsKey("calretecData")) {
                final CalretecDataWrapper calretecData = (CalretecDataWrapper)this.arguments.get("calretecData");
                // isAssignableFrom tests the declared class, not the value. A null value also
                // takes this branch, because casting null always succeeds, and putParcelable then
                // stores a null entry.
                if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                    bundle.putParcelable("calretecData", (Parcelable)Parcelable.class.cast(calretecData));
                }
                else {
                    // Reached only with a non-null value whose class is not Parcelable; if that
                    // class is not Serializable either, building the bundle fails here with the
                    // exception.
                    if (!Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("calretecData", (Serializable)Serializable.class.cast(calretecData));
                }
            }
            else {
                // A missing entry still creates the key in the bundle, holding null.
                bundle.putSerializable("calretecData", null);
            }
            if (this.arguments.containsKey("tradeObjectId")) {
                bundle.putString("tradeObjectId", (String)this.arguments.get("tradeObjectId"));
            }
            else {
                bundle.putString("tradeObjectId", null);
            }
            if (this.arguments.containsKey("organizationId")) {
                bundle.putString("organizationId", (String)this.arguments.get("organizationId"));
            }
            else {
                bundle.putString("organizationId", null);
            }
            if (this.arguments.containsKey("navCalretec")) {
                // The stored value must be a non-null Boolean, because the cast unboxes it for
                // putBoolean.
                bundle.putBoolean("navCalretec", (Boolean)this.arguments.get("navCalretec"));
            }
            else {
                bundle.putBoolean("navCalretec", false);
            }
            if (this.arguments.containsKey("navReceipts")) {
                bundle.putBoolean("navReceipts", (Boolean)this.arguments.get("navReceipts"));
            }
            else {
                bundle.putBoolean("navReceipts", false);
            }
            if (this.arguments.containsKey("navBeerKegOpening")) {
                bundle.putBoolean("navBeerKegOpening", (Boolean)this.arguments.get("navBeerKegOpening"));
            }
            else {
                bundle.putBoolean("navBeerKegOpening", false);
            }
            if (this.arguments.containsKey("receiptType")) {
                final ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receiptType));
                }
                else {
                    if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("receiptType", (Serializable)Serializable.class.cast(receiptType));
                }
            }
            else {
                // A missing receiptType is sent as ReceiptType.SALE, and the cast to Serializable
                // selects the putSerializable overload.
                bundle.putSerializable("receiptType", (Serializable)ReceiptType.SALE);
            }
            if (this.arguments.containsKey("receipt")) {
                bundle.putString("receipt", (String)this.arguments.get("receipt"));
            }
            else {
                bundle.putString("receipt", null);
            }
            if (this.arguments.containsKey("document_item_id")) {
                bundle.putString("document_item_id", (String)this.arguments.get("document_item_id"));
            }
            else {
                bundle.putString("document_item_id", null);
            }
            return bundle;
        }
        
        /**
         * Folds the same nine arguments as equals, in the same order, and then the action id.
         * result starts at 1, and each step is 31 * result plus the field's hash, counting null as
         * 0 and each flag as 1 or 0. With every argument missing the sum is 31 to the tenth power
         * plus the action id, which wraps around in int arithmetic. Key presence is not folded in,
         * which stays consistent because equal objects hold equal values.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + ((this.getCalretecData() != null) ? this.getCalretecData().hashCode() : 0);
            result = 31 * result + ((this.getTradeObjectId() != null) ? this.getTradeObjectId().hashCode() : 0);
            result = 31 * result + ((this.getOrganizationId() != null) ? this.getOrganizationId().hashCode() : 0);
            result = 31 * result + (this.getNavCalretec() ? 1 : 0);
            result = 31 * result + (this.getNavReceipts() ? 1 : 0);
            result = 31 * result + (this.getNavBeerKegOpening() ? 1 : 0);
            result = 31 * result + ((this.getReceiptType() != null) ? this.getReceiptType().hashCode() : 0);
            result = 31 * result + ((this.getReceipt() != null) ? this.getReceipt().hashCode() : 0);
            result = 31 * result + ((this.getDocumentItemId() != null) ? this.getDocumentItemId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }
        
        @Override
        public final String toString() {
            // Prints the action id and the getter values, so missing keys show as null or false.
            return "ActionInventoryFragmentToCalretecFragment(actionId=" + this.getActionId() + "){calretecData=" + this.getCalretecData() + ", tradeObjectId=" + this.getTradeObjectId() + ", organizationId=" + this.getOrganizationId() + ", navCalretec=" + this.getNavCalretec() + ", navReceipts=" + this.getNavReceipts() + ", navBeerKegOpening=" + this.getNavBeerKegOpening() + ", receiptType=" + this.getReceiptType() + ", receipt=" + this.getReceipt() + ", documentItemId=" + this.getDocumentItemId() + "}";
        }
        
        @Nullable
        public final String getDocumentItemId() {
            return (String)this.arguments.get("document_item_id");
        }
        
        /**
         * Returns the stored Boolean, or false while the key is absent, matching the Bundle
         * default; the same holds for the two flags below.
         */
        public final boolean getNavBeerKegOpening() {
            return Boolean.TRUE.equals(this.arguments.get("navBeerKegOpening"));
        }
        
        public final boolean getNavCalretec() {
            return Boolean.TRUE.equals(this.arguments.get("navCalretec"));
        }
        
        public final boolean getNavReceipts() {
            return Boolean.TRUE.equals(this.arguments.get("navReceipts"));
        }
        
        @Nullable
        public final CalretecDataWrapper getCalretecData() {
            return (CalretecDataWrapper)this.arguments.get("calretecData");
        }
        
        @Nullable
        public final String getOrganizationId() {
            return (String)this.arguments.get("organizationId");
        }
        
        @Nullable
        public final String getReceipt() {
            return (String)this.arguments.get("receipt");
        }
        
        /**
         * Fixed resource id of this navigation action; equals compares it and hashCode adds it
         * last.
         */
        @Override
        public final int getActionId() {
            return R.id.action_inventoryFragment_to_calretecFragment;
        }
        
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType)this.arguments.get("receiptType");
        }
        
        @Nullable
        public final String getTradeObjectId() {
            return (String)this.arguments.get("tradeObjectId");
        }
    }
    
    /**
     * Action carrying a single required string argument, kegForOpening.
     */
    public static class ActionBeerKegOpeningFragmentToOpenedBeerKegDialog implements NavDirections
    {
        public final HashMap arguments;
        
        public ActionBeerKegOpeningFragmentToOpenedBeerKegDialog(final String kegForOpening) {
            this.arguments = new HashMap();
            // Null is rejected here, so an instance built by this constructor always holds a
            // non-null string under kegForOpening.
            if (kegForOpening == null) {
                throw new IllegalArgumentException("Argument \"kegForOpening\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("kegForOpening", kegForOpening);
        }
        
        @NonNull
        @Override
        public final Bundle getArguments() {
            // Starts empty, and unlike the calretec action nothing is written for a missing key.
            final Bundle bundle = new Bundle();
            // True after the constructor, so the bundle carries the string.
            if (this.arguments.containsKey("kegForOpening")) {
                bundle.putString("kegForOpening", (String)this.arguments.get("kegForOpening"));
            }
            return bundle;
        }
        
        @Override
        public final int getActionId() {
            return R.id.action_beerKegOpeningFragment_to_openedBeerKegDialog;
        }
        
        @NonNull
        public final String getKegForOpening() {
            return (String)this.arguments.get("kegForOpening");
        }
        
        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && this.getClass() == object.getClass()) {
                final ActionBeerKegOpeningFragmentToOpenedBeerKegDialog that = (ActionBeerKegOpeningFragmentToOpenedBeerKegDialog)object;
                // Both objects got their key and non-null value from the constructor, so for two
                // such objects this check comes down to string equality of kegForOpening.
                if (this.arguments.containsKey("kegForOpening") != that.arguments.containsKey("kegForOpening")) {
                    return false;
                }
                if (this.getKegForOpening() != null) {
                    if (!this.getKegForOpening().equals(that.getKegForOpening())) {
                        return false;
                    }
                }
                else if (that.getKegForOpening() != null) {
                    return false;
                }
                return this.getActionId() == that.getActionId();
            }
            return false;
        }
        
        @Override
        public final int hashCode() {
            // Computes 31 * (31 + hash of kegForOpening) + action id; a null string would count as
            // 0, giving 961 plus the action id.
            return (31 * (31 + ((this.getKegForOpening() != null) ? this.getKegForOpening().hashCode() : 0)) + this.getActionId());
        }
        
        @Override
        public final String toString() {
            return "ActionBeerKegOpeningFragmentToOpenedBeerKegDialog(actionId=" + this.getActionId() + "){kegForOpening=" + this.getKegForOpening() + "}";
        }
    }
    
    /**
     * Action carrying an optional receiptType; the constructor leaves the map empty.
     */
    public static class ActionBeerKegOpeningFragmentToScanBarcodeFragment implements NavDirections
    {
        public final HashMap arguments;
        
        public ActionBeerKegOpeningFragmentToScanBarcodeFragment() {
            this.arguments = new HashMap();
        }
        
        @NonNull
        @Override
        public final Bundle getArguments() {
            // Only receiptType goes into the bundle, and it is written in both branches, so that
            // one key is always present.
            final Bundle bundle = new Bundle();
            // Same Parcelable-or-Serializable choice as the calretec action, decided by the
            // ReceiptType class.
            if (this.arguments.containsKey("receiptType")) {
                final ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                    bundle.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receiptType));
                }
                else {
                    if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("receiptType", (Serializable)Serializable.class.cast(receiptType));
                }
            }
            else {
                // An absent type goes out as SALE, matching the calretec action's default.
                bundle.putSerializable("receiptType", (Serializable)ReceiptType.SALE);
            }
            return bundle;
        }
        
        @Override
        public final int getActionId() {
            // Constant id; equals compares it last and hashCode adds it last.
            return R.id.action_beerKegOpeningFragment_to_scanBarcodeFragment;
        }
        
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType)this.arguments.get("receiptType");
        }
        
        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && this.getClass() == object.getClass()) {
                final ActionBeerKegOpeningFragmentToScanBarcodeFragment that = (ActionBeerKegOpeningFragmentToScanBarcodeFragment)object;
                // Presence is checked first, so a receiptType stored as null differs from no entry
                // at all, although the getter returns null for both.
                if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                    return false;
                }
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                }
                else if (that.getReceiptType() != null) {
                    return false;
                }
                return this.getActionId() == that.getActionId();
            }
            return false;
        }
        
        @Override
        public final int hashCode() {
            // With no receiptType the hash is 31 * 31 + action id, which is 961 plus the id.
            return (31 * (31 + ((this.getReceiptType() != null) ? this.getReceiptType().hashCode() : 0)) + this.getActionId());
        }
        
        @Override
        public final String toString() {
            return "ActionBeerKegOpeningFragmentToScanBarcodeFragment(actionId=" + this.getActionId() + "){receiptType=" + this.getReceiptType() + "}";
        }
    }
}
