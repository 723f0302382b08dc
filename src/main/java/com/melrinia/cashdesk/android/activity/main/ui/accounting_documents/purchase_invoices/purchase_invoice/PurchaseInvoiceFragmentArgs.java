/*
 * Holds the navigation arguments for the purchase invoice screen in a map keyed by the bundle
 * keys, filled by fromBundle and read back through typed getters. Two optional strings, the
 * invoice id and number, are read, along with a required boolean sent. equals, hashCode and
 * toString all go through the getters, so they compare and print the same values the screen reads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseInvoiceFragmentArgs implements NavArgs {
   /**
    * Raw map keyed by bundle key strings; the getters cast values back to String or Boolean.
    */
   public final HashMap arguments;

   public PurchaseInvoiceFragmentArgs() {
      this.arguments = new HashMap();
   }

   @NonNull
   @SuppressWarnings("unchecked")
   public static PurchaseInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
      PurchaseInvoiceFragmentArgs __result = new PurchaseInvoiceFragmentArgs();
      // Set before any read so values unparcelled from the bundle resolve with this class's
      // loader.
      bundle.setClassLoader(PurchaseInvoiceFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("purchase_invoice_id")) {
         String purchaseInvoiceId = bundle.getString("purchase_invoice_id");
         __result.arguments.put("purchase_invoice_id", purchaseInvoiceId);
      } else {
         // An absent optional key is still stored, as null, so the key is present after fromBundle
         // and equals treats it as set.
         __result.arguments.put("purchase_invoice_id", null);
      }

      if (bundle.containsKey("purchaseInvoiceNumber")) {
         String purchaseInvoiceNumber = bundle.getString("purchaseInvoiceNumber");
         __result.arguments.put("purchaseInvoiceNumber", purchaseInvoiceNumber);
      } else {
         __result.arguments.put("purchaseInvoiceNumber", null);
      }

      if (bundle.containsKey("sent")) {
         boolean sent = bundle.getBoolean("sent");
         __result.arguments.put("sent", sent);
      } else {
         // With no default, a bundle lacking sent fails here instead of producing args with no
         // flag.
         throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
      }

      return __result;
   }

   @Nullable
   public final String getPurchaseInvoiceId() {
      return (String)this.arguments.get("purchase_invoice_id");
   }

   @Nullable
   public final String getPurchaseInvoiceNumber() {
      return (String)this.arguments.get("purchaseInvoiceNumber");
   }

   public final boolean getSent() {
      // Unboxes the stored Boolean; fromBundle either stores one or throws.
      return (Boolean)this.arguments.get("sent");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         PurchaseInvoiceFragmentArgs that = (PurchaseInvoiceFragmentArgs)object;
         // Key presence is compared first, then values; two null ids count as equal, for example
         // when both bundles lacked the id.
         if (this.arguments.containsKey("purchase_invoice_id") != that.arguments.containsKey("purchase_invoice_id")) {
            return false;
         } else if (this.getPurchaseInvoiceId() != null) {
            if (!this.getPurchaseInvoiceId().equals(that.getPurchaseInvoiceId())) {
               return false;
            }
         } else if (that.getPurchaseInvoiceId() != null) {
            return false;
         }

         if (this.arguments.containsKey("purchaseInvoiceNumber") != that.arguments.containsKey("purchaseInvoiceNumber")) {
            return false;
         } else if (this.getPurchaseInvoiceNumber() != null) {
            if (!this.getPurchaseInvoiceNumber().equals(that.getPurchaseInvoiceNumber())) {
               return false;
            }
         } else if (that.getPurchaseInvoiceNumber() != null) {
            return false;
         }

         if (this.arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
            return false;
         } else if (this.getSent() != that.getSent()) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int __result = 1;
      // Folds fields with the multiplier 31, with null counted as 0 and sent as 1 or 0; with both
      // strings null and sent true, the value goes 1, then 31, then 961, then 31 times 961 plus 1,
      // which is 29792.
      __result = 31 * __result + (this.getPurchaseInvoiceId() != null ? this.getPurchaseInvoiceId().hashCode() : 0);
      __result = 31 * __result + (this.getPurchaseInvoiceNumber() != null ? this.getPurchaseInvoiceNumber().hashCode() : 0);
      __result = 31 * __result + (this.getSent() ? 1 : 0);
      return __result;
   }

   @Override
   public final String toString() {
      // Null strings print as the word null through string concatenation.
      return "PurchaseInvoiceFragmentArgs{purchaseInvoiceId=" + this.getPurchaseInvoiceId() + ", purchaseInvoiceNumber=" + this.getPurchaseInvoiceNumber() + ", sent=" + this.getSent() + "}";
   }

   public static final class Builder {
   }
}
