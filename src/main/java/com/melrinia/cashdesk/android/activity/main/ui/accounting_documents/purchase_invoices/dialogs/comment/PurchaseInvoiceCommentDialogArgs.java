/*
 * Navigation arguments for the comment dialog: fromBundle reads the required long
 * purchase_invoice_number from the incoming Bundle into a raw map, and getPurchaseInvoiceNumber
 * unboxes it from there. equals, hashCode and toString all work from that one argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseInvoiceCommentDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PurchaseInvoiceCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
    PurchaseInvoiceCommentDialogArgs __result = new PurchaseInvoiceCommentDialogArgs();
    bundle.setClassLoader(PurchaseInvoiceCommentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("purchase_invoice_number")) {
      long purchaseInvoiceNumber;
      purchaseInvoiceNumber = bundle.getLong("purchase_invoice_number");
      __result.arguments.put("purchase_invoice_number", purchaseInvoiceNumber);
    } else {
      // A missing key fails at once with IllegalArgumentException instead of leaving the map empty
      // for the getter to unbox.
      throw new IllegalArgumentException("Required argument \"purchase_invoice_number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPurchaseInvoiceNumber() {
    return (long) arguments.get("purchase_invoice_number");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseInvoiceCommentDialogArgs that = (PurchaseInvoiceCommentDialogArgs) object;
    // Presence of the key is compared first, then the unboxed value.
    if (arguments.containsKey("purchase_invoice_number") != that.arguments.containsKey("purchase_invoice_number")) {
      return false;
    }
    if (getPurchaseInvoiceNumber() != that.getPurchaseInvoiceNumber()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: number 5 gives 31 * 1 + (5 ^ 0) = 36; the unsigned shift folds the high 32 bits
    // into the low ones.
    result = 31 * result + (int)(getPurchaseInvoiceNumber() ^ (getPurchaseInvoiceNumber() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseInvoiceCommentDialogArgs{"
        + "purchaseInvoiceNumber=" + getPurchaseInvoiceNumber()
        + "}";
  }

  public static final class Builder {
  }
}
