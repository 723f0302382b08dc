/*
 * Builds the NavDirections for the two navigation actions out of the purchase invoices list: one
 * to the single invoice screen, carrying a required sent flag and optional invoice id and number
 * strings, and one to the filter dialog, carrying two long dates. Each action keeps its arguments
 * in a raw HashMap keyed by argument name; the constructor fills the required keys, setters add
 * optional ones and return the same object for chaining, and getArguments copies the map into a
 * Bundle for NavController. Only the invoice action has a static factory here; the filter action
 * is built with its constructor.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class PurchaseInvoicesFragmentDirections {

  /**
   * Entry point for the invoice action; chain setPurchaseInvoiceId and setPurchaseInvoiceNumber on
   * the result before navigating if those are needed.
   */
  @NonNull
  public static ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment actionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(boolean sent) {
    return new ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(sent);
  }

  public static class ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; equals, hashCode and getArguments all read it, so
     * keys must match the names used there exactly, including the mix of snake and camel case.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(boolean sent) {
      // The sent flag is always stored, so getSent never unboxes a missing value on objects built
      // through this constructor.
      this.arguments.put("sent", sent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment setPurchaseInvoiceId(@Nullable String purchaseInvoiceId) {
      // Storing null still adds the key, so an action given setPurchaseInvoiceId(null) is not
      // equal to one where it was never called, though both produce the same Bundle.
      this.arguments.put("purchase_invoice_id", purchaseInvoiceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment setPurchaseInvoiceNumber(@Nullable String purchaseInvoiceNumber) {
      this.arguments.put("purchaseInvoiceNumber", purchaseInvoiceNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Both string keys are always written, null when unset, so the destination always finds them
      // in the Bundle.
      if (arguments.containsKey("purchase_invoice_id")) {
        String purchaseInvoiceId = (String) arguments.get("purchase_invoice_id");
        __outArguments.putString("purchase_invoice_id", purchaseInvoiceId);
      } else {
        __outArguments.putString("purchase_invoice_id", null);
      }
      if (arguments.containsKey("purchaseInvoiceNumber")) {
        String purchaseInvoiceNumber = (String) arguments.get("purchaseInvoiceNumber");
        __outArguments.putString("purchaseInvoiceNumber", purchaseInvoiceNumber);
      } else {
        __outArguments.putString("purchaseInvoiceNumber", null);
      }
      if (arguments.containsKey("sent")) {
        boolean sent = (boolean) arguments.get("sent");
        __outArguments.putBoolean("sent", sent);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Generated resource id naming this action in the navigation graph; NavController uses it to
      // pick the destination.
      return R.id.action_purchaseInvoicesFragment_to_purchaseInvoiceFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPurchaseInvoiceId() {
      return (String) arguments.get("purchase_invoice_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPurchaseInvoiceNumber() {
      return (String) arguments.get("purchaseInvoiceNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getSent() {
      return (boolean) arguments.get("sent");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment that = (ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment) object;
      // Compares key presence, then the value with a null-aware equals for the strings, then the
      // action id; all must match.
      if (arguments.containsKey("purchase_invoice_id") != that.arguments.containsKey("purchase_invoice_id")) {
        return false;
      }
      if (getPurchaseInvoiceId() != null ? !getPurchaseInvoiceId().equals(that.getPurchaseInvoiceId()) : that.getPurchaseInvoiceId() != null) {
        return false;
      }
      if (arguments.containsKey("purchaseInvoiceNumber") != that.arguments.containsKey("purchaseInvoiceNumber")) {
        return false;
      }
      if (getPurchaseInvoiceNumber() != null ? !getPurchaseInvoiceNumber().equals(that.getPurchaseInvoiceNumber()) : that.getPurchaseInvoiceNumber() != null) {
        return false;
      }
      if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
        return false;
      }
      if (getSent() != that.getSent()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-based fold: with no id or number and sent true, result goes 1, 31, 961, 29792,
      // then 29792 * 31 + actionId.
      result = 31 * result + (getPurchaseInvoiceId() != null ? getPurchaseInvoiceId().hashCode() : 0);
      result = 31 * result + (getPurchaseInvoiceNumber() != null ? getPurchaseInvoiceNumber().hashCode() : 0);
      result = 31 * result + (getSent() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset id or number prints as null.
      return "ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(actionId=" + getActionId() + "){"
          + "purchaseInvoiceId=" + getPurchaseInvoiceId()
          + ", purchaseInvoiceNumber=" + getPurchaseInvoiceNumber()
          + ", sent=" + getSent()
          + "}";
    }
  }

  /**
   * Action to the filter dialog; both dates are required constructor arguments, so getDateFrom and
   * getDateTo always find their keys.
   */
  public static class ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog(long dateFrom,
        long dateTo) {
      // Autoboxed to Long; the getters cast back with (long), which unboxes them.
      this.arguments.put("dateFrom", dateFrom);
      this.arguments.put("dateTo", dateTo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("dateFrom")) {
        long dateFrom = (long) arguments.get("dateFrom");
        __outArguments.putLong("dateFrom", dateFrom);
      }
      if (arguments.containsKey("dateTo")) {
        long dateTo = (long) arguments.get("dateTo");
        __outArguments.putLong("dateTo", dateTo);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchaseInvoicesFragment_to_purchaseInvoicesFilterDialog;
    }

    @SuppressWarnings("unchecked")
    public long getDateFrom() {
      return (long) arguments.get("dateFrom");
    }

    @SuppressWarnings("unchecked")
    public long getDateTo() {
      return (long) arguments.get("dateTo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog that = (ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog) object;
      if (arguments.containsKey("dateFrom") != that.arguments.containsKey("dateFrom")) {
        return false;
      }
      if (getDateFrom() != that.getDateFrom()) {
        return false;
      }
      if (arguments.containsKey("dateTo") != that.arguments.containsKey("dateTo")) {
        return false;
      }
      if (getDateTo() != that.getDateTo()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit value into 32 bits like Long.hashCode: dateFrom = 4294967296 gives
      // 4294967296 ^ 1 = 4294967297, whose low 32 bits are 1.
      result = 31 * result + (int)(getDateFrom() ^ (getDateFrom() >>> 32));
      result = 31 * result + (int)(getDateTo() ^ (getDateTo() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog(actionId=" + getActionId() + "){"
          + "dateFrom=" + getDateFrom()
          + ", dateTo=" + getDateTo()
          + "}";
    }
  }
}
