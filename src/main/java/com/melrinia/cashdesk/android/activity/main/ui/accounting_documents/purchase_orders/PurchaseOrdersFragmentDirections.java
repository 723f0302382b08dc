/*
 * Navigation actions from the purchase orders screen, each a NavDirections value that keeps its
 * arguments in a raw HashMap until the navigation library asks for them. One action carries a
 * purchase order id and an optional number to the purchase order screen; the other carries only an
 * id to the delete dialog. Each constructor fills every key its action uses, and getArguments(),
 * the getters, equals(), hashCode() and toString() all read those entries back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class PurchaseOrdersFragmentDirections {
  public static class ActionNavAccountingDocumentsToPurchaseOrderFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionNavAccountingDocumentsToPurchaseOrderFragment(long purchaseOrderId, @Nullable String purchaseOrderNumber) {
      // The two keys use different spellings, "purchase_order_id" and "purchaseOrderNumber", and
      // getArguments() copies them into the Bundle unchanged, so the receiving screen has to read
      // these exact strings.
      this.arguments.put("purchase_order_id", purchaseOrderId);
      this.arguments.put("purchaseOrderNumber", purchaseOrderNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present; a freshly built action has both, and a null number is
      // still put into the Bundle as a null string.
      if (arguments.containsKey("purchase_order_id")) {
        long purchaseOrderId = (Long) arguments.get("purchase_order_id");
        __result.putLong("purchase_order_id", purchaseOrderId);
      }
      if (arguments.containsKey("purchaseOrderNumber")) {
        String purchaseOrderNumber = (String) arguments.get("purchaseOrderNumber");
        __result.putString("purchaseOrderNumber", purchaseOrderNumber);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_nav_accounting_documents_to_purchaseOrderFragment;
    }

    @SuppressWarnings("unchecked")
    public final long getPurchaseOrderId() {
      return (long) arguments.get("purchase_order_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getPurchaseOrderNumber() {
      return (String) arguments.get("purchaseOrderNumber");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAccountingDocumentsToPurchaseOrderFragment that = (ActionNavAccountingDocumentsToPurchaseOrderFragment) object;
      // Compares key presence before values, and the number comparison treats two nulls as equal.
      if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
        return false;
      }
      if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
        return false;
      }
      if (arguments.containsKey("purchaseOrderNumber") != that.arguments.containsKey("purchaseOrderNumber")) {
        return false;
      }
      if (getPurchaseOrderNumber() != null ? !getPurchaseOrderNumber().equals(that.getPurchaseOrderNumber()) : that.getPurchaseOrderNumber() != null) {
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
      // Folds the 64-bit id into an int by xoring its high and low halves; for id 5 and a null
      // number this gives 31*1+5 = 36, then 31*36+0 = 1116, then 31*1116 plus the action id.
      result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
      result = 31 * result + (getPurchaseOrderNumber() != null ? getPurchaseOrderNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionNavAccountingDocumentsToPurchaseOrderFragment(actionId=" + getActionId() + "){"
          + "purchaseOrderId=" + getPurchaseOrderId()
          + ", purchaseOrderNumber=" + getPurchaseOrderNumber()
          + "}";
    }
  }

  public static class ActionNavAccountingDocumentsToDeletePurchaseOrderDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionNavAccountingDocumentsToDeletePurchaseOrderDialog(long purchaseOrderId) {
      // The delete dialog's id goes under the camel-case key "purchaseOrderId", unlike the
      // "purchase_order_id" key of the other action.
      this.arguments.put("purchaseOrderId", purchaseOrderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("purchaseOrderId")) {
        long purchaseOrderId = (Long) arguments.get("purchaseOrderId");
        __result.putLong("purchaseOrderId", purchaseOrderId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_nav_accounting_documents_to_deletePurchaseOrderDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getPurchaseOrderId() {
      return (long) arguments.get("purchaseOrderId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAccountingDocumentsToDeletePurchaseOrderDialog that = (ActionNavAccountingDocumentsToDeletePurchaseOrderDialog) object;
      if (arguments.containsKey("purchaseOrderId") != that.arguments.containsKey("purchaseOrderId")) {
        return false;
      }
      if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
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
      // Same folding as the other action but with no number term; id 5 gives 31*1+5 = 36, then
      // 31*36 plus the action id.
      result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionNavAccountingDocumentsToDeletePurchaseOrderDialog(actionId=" + getActionId() + "){"
          + "purchaseOrderId=" + getPurchaseOrderId()
          + "}";
    }
  }
}
