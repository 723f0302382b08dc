/*
 * Builds the navigation requests that leave the add-box screen for four destinations: a
 * box-choosing dialog, a barcode scan screen, a multi-scan barcode screen and a Calretec screen.
 * Each nested class implements NavDirections and keeps its arguments in a public raw HashMap keyed
 * by argument name. getArguments copies that map into a Bundle, writing a default for each
 * optional key that was never put, and getActionId returns the navigation action resource. equals,
 * hashCode and toString read the same map through the typed getters, so the map's contents and the
 * action id are the whole state of a request.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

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

/**
 * No request class has setters, so optional arguments can be added after construction only by
 * putting them into the public arguments map under the exact key strings that getArguments checks.
 */
public class AddBoxFragmentDirections {
  /**
   * Request for the box-choosing dialog; its only argument is the ChooseBoxWrapper that the
   * constructor stores, so the key is present from construction on.
   */
  public static class ActionAddBoxFragmentToChooseBoxDialog implements NavDirections {
    /**
     * Raw map from argument name to value; getters and getArguments cast values back to their
     * declared types, so a value of another type put under a key fails with ClassCastException
     * when it is read, not when it is put.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAddBoxFragmentToChooseBoxDialog(ChooseBoxWrapper chooseBoxWrapper) {
      // A null wrapper is still stored as a present key, and getArguments then passes it on as a
      // null Parcelable entry.
      this.arguments.put("chooseBoxWrapper", chooseBoxWrapper);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chooseBoxWrapper")) {
        ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
        // The branch is chosen by the declared class, not the runtime value: Parcelable wins when
        // ChooseBoxWrapper implements it, and a null value also takes this branch because
        // Parcelable.class.cast(null) returns null without a type check. Serializable is the
        // fallback, and a class that is neither makes getArguments throw on every call, so the
        // failure appears when the bundle is built rather than at construction.
        if (Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) || chooseBoxWrapper == null) {
          __result.putParcelable("chooseBoxWrapper", Parcelable.class.cast(chooseBoxWrapper));
        } else if (Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
          __result.putSerializable("chooseBoxWrapper", Serializable.class.cast(chooseBoxWrapper));
        } else {
          throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // Resource id of the navigation action; equals and hashCode include it even though it is the
      // same for every instance of this class.
      return R.id.action_addBoxFragment_to_ChooseBoxDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ChooseBoxWrapper getChooseBoxWrapper() {
      return (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means an instance of a subclass is never
      // equal to an instance of this class, even with an identical map.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddBoxFragmentToChooseBoxDialog that = (ActionAddBoxFragmentToChooseBoxDialog) object;
      // Key presence is compared apart from the value; because the constructor always puts this
      // key, the check can only differ when a caller has removed it from the public map.
      if (arguments.containsKey("chooseBoxWrapper") != that.arguments.containsKey("chooseBoxWrapper")) {
        return false;
      }
      // Equality of the wrapper rests on ChooseBoxWrapper.equals; unless that class overrides it,
      // Object.equals applies and only the same instance matches.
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
      // Starts at 1 and folds each value in as 31 * result + part, using 0 for null, with int
      // overflow wrapping silently. A missing key and a null value hash alike, which keeps equal
      // requests hashing equal. With a null wrapper the result is 31 after this line and 961 plus
      // the action id after the next.
      result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Reads through the getter, so a missing or null wrapper prints as null, and a present one
      // prints with its own toString.
      return "ActionAddBoxFragmentToChooseBoxDialog(actionId=" + getActionId() + "){"
          + "chooseBoxWrapper=" + getChooseBoxWrapper()
          + "}";
    }
  }

  /**
   * Request for the barcode scan screen; it takes no constructor argument, and its single optional
   * argument, receiptType, is present only if put into the map.
   */
  public static class ActionAddBoxFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // ReceiptType is Serializable, since SALE is passed to putSerializable below, so a
        // non-null value goes to putParcelable only if ReceiptType also implements Parcelable; a
        // value put as null is stored as a null Parcelable entry.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no receiptType key the bundle still gets SALE, so the destination always finds a
        // receipt type under this key.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_addBoxFragment_to_scanBarcodeFragment;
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
      ActionAddBoxFragmentToScanBarcodeFragment that = (ActionAddBoxFragmentToScanBarcodeFragment) object;
      // Same order as the dialog request: key presence, then value, then action id, returning
      // false at the first difference.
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
      // A request with receiptType put to SALE and one with no key send the same bundle, yet they
      // are unequal and hash differently, because equals and hashCode follow the map and not the
      // bundle.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionAddBoxFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Request for the multi-scan barcode screen; the constructor always puts the previous fragment
   * id and the document id, either of which may be null, and the remaining four arguments are
   * optional.
   */
  public static class ActionAddBoxFragmentToMultiScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAddBoxFragmentToMultiScanBarcodeFragment(String previousFragmentId,
        String documentId) {
      this.arguments.put("previous_fragment_id", previousFragmentId);
      this.arguments.put("document_id", documentId);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // These two keys are present from construction on, so the containsKey checks only matter if
      // a caller removes them from the map.
      if (arguments.containsKey("previous_fragment_id")) {
        String previousFragmentId = (String) arguments.get("previous_fragment_id");
        __result.putString("previous_fragment_id", previousFragmentId);
      }
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      }
      // Optional strings left unset are written as explicit nulls, so each optional key appears in
      // the bundle whether or not it was put.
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
        // selected_boxes travels as a single String; nothing here parses or checks its contents.
        String selectedBoxes = (String) arguments.get("selected_boxes");
        __result.putString("selected_boxes", selectedBoxes);
      } else {
        __result.putString("selected_boxes", null);
      }
      // Same Parcelable-or-Serializable choice as in the scan request, with SALE written when the
      // key is absent.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_addBoxFragment_to_multiScanBarcodeFragment;
    }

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

    /**
     * Walks the six arguments in declaration order, comparing key presence before each value, and
     * checks the action id last; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddBoxFragmentToMultiScanBarcodeFragment that = (ActionAddBoxFragmentToMultiScanBarcodeFragment) object;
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
      // Folds the six values in the same order as equals, using 0 for nulls. With both constructor
      // ids null and no optional keys put, each value part is 0, so result is 31^6 = 887503681
      // before the action id line and 31^7 wrapped to int, 1742810335, plus the action id after
      // it.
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
      return "ActionAddBoxFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "previousFragmentId=" + getPreviousFragmentId()
          + ", documentId=" + getDocumentId()
          + ", receiptId=" + getReceiptId()
          + ", documentItemId=" + getDocumentItemId()
          + ", selectedBoxes=" + getSelectedBoxes()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Request for the Calretec screen; each of its nine arguments is optional, so a new instance
   * starts with an empty map and getArguments then sends only defaults.
   */
  public static class ActionAddBoxFragmentToCalretecFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionAddBoxFragmentToCalretecFragment() {
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // calretecData uses the same declared-class test; when the key is absent a null is written
      // with putSerializable, so the destination reads null either way.
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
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
        // The (boolean) cast unboxes a Boolean, so a flag put with a null value throws
        // NullPointerException here and a non-Boolean value throws ClassCastException.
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
      // Same receipt type handling as the other requests: a present value is stored by the
      // declared-class test, and SALE is written when the key is absent.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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
      // receipt and document_item_id are passed as plain Strings with null defaults, like the
      // other optional string arguments.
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
      return R.id.action_addBoxFragment_to_calretecFragment;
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
      // If navCalretec was never put, this returns false, the same default getArguments writes.
      // The two flag getters below behave the same way.
      return arguments.containsKey("navCalretec") && (boolean) arguments.get("navCalretec");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavReceipts() {
      return arguments.containsKey("navReceipts") && (boolean) arguments.get("navReceipts");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavBeerKegOpening() {
      return arguments.containsKey("navBeerKegOpening") && (boolean) arguments.get("navBeerKegOpening");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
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
      ActionAddBoxFragmentToCalretecFragment that = (ActionAddBoxFragmentToCalretecFragment) object;
      if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
        return false;
      }
      // Equality of the Calretec data rests on CalretecDataWrapper.equals; unless that class
      // overrides it, only the same instance matches.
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
      // Flags compare presence too: a request without navCalretec and one with navCalretec put to
      // false both return false from the getter, yet they are unequal here.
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

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      // Each flag adds 1 or 0, so an absent flag and a false flag hash the same; this stays
      // consistent with equals because unequal requests may share a hash.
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
      // Flags print through their getters, so an absent flag prints as false, while absent object
      // arguments print as null.
      return "ActionAddBoxFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
}
