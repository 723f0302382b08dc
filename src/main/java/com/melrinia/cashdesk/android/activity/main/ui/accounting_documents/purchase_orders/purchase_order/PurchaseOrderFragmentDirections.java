/*
 * Describes the two navigation actions that leave the purchase-order screen, each a NavDirections
 * that keeps its arguments boxed in a public HashMap. Navigation asks each for getActionId, the
 * resource id of the action, and for getArguments, which copies the map into a Bundle. The
 * calretec action has no required arguments and writes a default for every key missing from the
 * map, while the comment-dialog action takes the order id in its constructor. The getters, equals
 * and hashCode read the same map, and equals and hashCode also fold in the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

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

public class PurchaseOrderFragmentDirections {
  /**
   * All nine arguments are optional; the map starts empty, and getArguments writes every key,
   * using null strings, false flags or ReceiptType.SALE for any argument not put.
   */
  public static class ActionPurchaseOrderFragmentToCalretecFragment implements NavDirections {
    /**
     * Defaults depend on a key's absence, not on a null value, so putting null under a key stores
     * that null instead of the default.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        // A null value always takes the Parcelable branch, which stores null whatever the type
        // implements, while a non-null value is stored as Parcelable if CalretecDataWrapper
        // implements it, else as Serializable, else the call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Missing data is still written as an explicit null, so the Bundle always contains the
        // calretecData key.
        __result.putSerializable("calretecData", null);
      }
      if (arguments.containsKey("tradeObjectId")) {
        __result.putString("tradeObjectId", (String) arguments.get("tradeObjectId"));
      } else {
        __result.putString("tradeObjectId", null);
      }
      if (arguments.containsKey("organizationId")) {
        __result.putString("organizationId", (String) arguments.get("organizationId"));
      } else {
        __result.putString("organizationId", null);
      }
      if (arguments.containsKey("navCalretec")) {
        // The stored value is unboxed, so it must be a non-null Boolean.
        __result.putBoolean("navCalretec", (Boolean) arguments.get("navCalretec"));
      } else {
        __result.putBoolean("navCalretec", false);
      }
      if (arguments.containsKey("navReceipts")) {
        __result.putBoolean("navReceipts", (Boolean) arguments.get("navReceipts"));
      } else {
        __result.putBoolean("navReceipts", false);
      }
      if (arguments.containsKey("navBeerKegOpening")) {
        __result.putBoolean("navBeerKegOpening", (Boolean) arguments.get("navBeerKegOpening"));
      } else {
        __result.putBoolean("navBeerKegOpening", false);
      }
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
        // The default is SALE, the same value getReceiptType returns for an absent key, so the
        // Bundle and the getter agree.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      if (arguments.containsKey("receipt")) {
        __result.putString("receipt", (String) arguments.get("receipt"));
      } else {
        __result.putString("receipt", null);
      }
      if (arguments.containsKey("document_item_id")) {
        __result.putString("document_item_id", (String) arguments.get("document_item_id"));
      } else {
        __result.putString("document_item_id", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // This resource id tells the navigation graph which action to run.
      return R.id.action_purchaseOrderFragment_to_calretecFragment;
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
    public final boolean isNavCalretec() {
      // Boolean.TRUE.equals turns both an absent key and a null value into false, matching the
      // false that getArguments writes.
      return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    @SuppressWarnings("unchecked")
    public final boolean isNavReceipts() {
      return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @SuppressWarnings("unchecked")
    public final boolean isNavBeerKegOpening() {
      return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // An absent key yields SALE, mirroring the default written into the Bundle.
      return arguments.containsKey("receiptType") ? (ReceiptType) arguments.get("receiptType") : ReceiptType.SALE;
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
      ActionPurchaseOrderFragmentToCalretecFragment that = (ActionPurchaseOrderFragmentToCalretecFragment) object;
      // Each argument is compared first by key presence and then by value. For example, one
      // instance without a navCalretec key and one holding false both report isNavCalretec() as
      // false, yet the presence check makes them unequal.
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
      if (isNavCalretec() != that.isNavCalretec()) {
        return false;
      }
      if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
        return false;
      }
      if (isNavReceipts() != that.isNavReceipts()) {
        return false;
      }
      if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
        return false;
      }
      if (isNavBeerKegOpening() != that.isNavBeerKegOpening()) {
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

    @Override
    public final int hashCode() {
      int result = 1;
      // Each step multiplies the running value by 31 and adds the next argument's hash, with 0 for
      // null; the flags add 1 or 0. Absent and default-valued arguments hash alike, which is
      // allowed because equal objects still share a hash.
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      result = 31 * result + (isNavCalretec() ? 1 : 0);
      result = 31 * result + (isNavReceipts() ? 1 : 0);
      result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
      // The action id is added last, so the two action classes hash differently even when their
      // arguments match.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // The getters supply the printed values, so absent arguments show their defaults (null,
      // false, SALE) instead of appearing as missing.
      return "ActionPurchaseOrderFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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

  /**
   * Action to the comment dialog, whose only argument, the order id, is required and has no
   * default.
   */
  public static class ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog(long purchase_order_id) {
      // The id is boxed to a Long in the map, and getPurchaseOrderId unboxes it again.
      this.arguments.put("purchase_order_id", purchase_order_id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so it is written unless someone removes it from the
      // public map; unlike the calretec action, there is no default to fall back on.
      if (arguments.containsKey("purchase_order_id")) {
        long purchase_order_id = (long) arguments.get("purchase_order_id");
        __result.putLong("purchase_order_id", purchase_order_id);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_purchaseOrderFragment_to_commentPurchaseOrderDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getPurchaseOrderId() {
      // Unboxing throws NullPointerException if the key has been removed from the map.
      return (long) arguments.get("purchase_order_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog that = (ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog) object;
      // Key presence is checked before the id value, and the action ids are compared at the end.
      if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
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
      // Id 5 gives 31 * 1 + 5 = 36, and the next step returns 36 * 31 + the action id.
      result = 31 * result + (int)(getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // The action id appears in the printed text so the two kinds of directions can be told apart
      // in logs.
      return "ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog(actionId=" + getActionId() + "){"
          + "purchaseOrderId=" + getPurchaseOrderId()
          + "}";
    }
  }
}
