/*
 * Describes the navigation actions that lead away from the displacement document screen. Each
 * nested class implements NavDirections and keeps its arguments in a raw public HashMap keyed by
 * the same strings used in the Bundle. getArguments copies that map into a Bundle and fills in a
 * default for each optional key that is absent. getActionId names the navigation resource id.
 * equals and hashCode combine argument presence, argument values and the action id, so two
 * instances built with the same arguments compare equal. Optional arguments can only be supplied
 * by writing to the public arguments map directly.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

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
 * Only groups the action classes; it holds no state, and each nested class is used on its own.
 */
public class DisplacementDocumentFragmentDirections {

  /**
   * Action to the comment dialog; its only argument is a numeric document id that the constructor
   * requires.
   */
  public static class ActionDisplacementDocumentFragmentToCommentDisplacementDialog implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionDisplacementDocumentFragmentToCommentDisplacementDialog(long documentId) {
      // Autoboxing stores the primitive as a Long, which is the type the cast in getArguments
      // expects.
      this.arguments.put("document_id", documentId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets this key, so it is skipped only if a caller removed it from
      // the map; in that case the Bundle carries no document_id at all, because no default is
      // written.
      if (arguments.containsKey("document_id")) {
        // Casts to Long and unboxes; a value of another boxed type, such as an Integer placed in
        // the map, throws ClassCastException here.
        long documentId = (Long) arguments.get("document_id");
        __result.putLong("document_id", documentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_displacementDocumentFragment_to_commentDisplacementDialog;
    }

    @SuppressWarnings("unchecked")
    public long getDocumentId() {
      // Casts the Object to Long and unboxes it, so a missing key or a null value throws
      // NullPointerException instead of returning a default.
      return (long) arguments.get("document_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDisplacementDocumentFragmentToCommentDisplacementDialog that = (ActionDisplacementDocumentFragmentToCommentDisplacementDialog) object;
      // A key must be present in both instances or absent in both before the values are compared.
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != that.getDocumentId()) {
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
      // Folds the 64-bit id into an int by XOR-ing its high and low halves; for documentId 5 this
      // gives 5 ^ 0 = 5, so result becomes 31 * 1 + 5 = 36 before the action id is mixed in.
      result = 31 * result + (int)(getDocumentId() ^ (getDocumentId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDisplacementDocumentFragmentToCommentDisplacementDialog(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + "}";
    }
  }

  /**
   * Action to the creation dialog; the create flag is required, and documentId is optional with a
   * null default.
   */
  public static class ActionDisplacementDocumentFragmentToDisplacementCreationDialog implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionDisplacementDocumentFragmentToDisplacementCreationDialog(boolean create) {
      this.arguments.put("create", create);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent documentId is still written as a null entry, so the receiving side always finds
      // the key.
      if (arguments.containsKey("documentId")) {
        String documentId = (String) arguments.get("documentId");
        __result.putString("documentId", documentId);
      } else {
        __result.putString("documentId", null);
      }
      if (arguments.containsKey("create")) {
        // Unboxing cast; a non-Boolean value under "create" throws ClassCastException.
        boolean create = (boolean) arguments.get("create");
        __result.putBoolean("create", create);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_displacementDocumentFragment_to_displacementCreationDialog;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDocumentId() {
      // Returns null both when the key is absent and when it maps to null, so callers cannot tell
      // those two cases apart from this getter.
      return (String) arguments.get("documentId");
    }

    @SuppressWarnings("unchecked")
    public boolean isCreate() {
      // Unboxes directly, so if "create" were removed from the map this throws
      // NullPointerException rather than returning false.
      return (boolean) arguments.get("create");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDisplacementDocumentFragmentToDisplacementCreationDialog that = (ActionDisplacementDocumentFragmentToDisplacementCreationDialog) object;
      if (arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
        return false;
      }
      // Null-safe comparison: the values are equal when both are null or when equals holds on the
      // non-null one.
      if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
        return false;
      }
      if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
        return false;
      }
      if (isCreate() != that.isCreate()) {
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
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      // The boolean is mixed in as 1 or 0, matching the convention used for Boolean hash codes in
      // this class.
      result = 31 * result + (isCreate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDisplacementDocumentFragmentToDisplacementCreationDialog(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + ", create=" + isCreate()
          + "}";
    }
  }

  /**
   * Action to the calretec screen with no constructor arguments; every argument is optional,
   * defaulting to null for data and strings, false for the three nav flags, and SALE for the
   * receipt type.
   */
  public static class ActionDisplacementDocumentFragmentToCalretecFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        // The branch is chosen from the declared class CalretecDataWrapper, not from the runtime
        // object, and a null value always goes through putParcelable. A non-null value uses
        // putSerializable only when the class is Serializable but not Parcelable, and a class that
        // is neither causes UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent calretecData is written as a null entry, so the key is always present in
        // the Bundle.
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
      // The three nav flags use the same pattern: the stored value is copied when present, and
      // otherwise false is written.
      if (arguments.containsKey("navCalretec")) {
        // Unboxing cast; a null stored under this key throws NullPointerException here, even
        // though isNavCalretec would return false for it.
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
        // Same declared-class test as for calretecData, applied to ReceiptType; a stored null is
        // written with putParcelable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Passing ReceiptType.SALE to putSerializable compiles only if ReceiptType is
        // Serializable, so absent receiptType always arrives as SALE.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      if (arguments.containsKey("receipt")) {
        String receipt = (String) arguments.get("receipt");
        __result.putString("receipt", receipt);
      } else {
        __result.putString("receipt", null);
      }
      // The Bundle key uses an underscore, while toString labels the same value documentItemId.
      if (arguments.containsKey("document_item_id")) {
        String documentItemId = (String) arguments.get("document_item_id");
        __result.putString("document_item_id", documentItemId);
      } else {
        __result.putString("document_item_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_displacementDocumentFragment_to_calretecFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public CalretecDataWrapper getCalretecData() {
      return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getTradeObjectId() {
      return (String) arguments.get("tradeObjectId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOrganizationId() {
      return (String) arguments.get("organizationId");
    }

    @SuppressWarnings("unchecked")
    public boolean isNavCalretec() {
      // Boolean.TRUE.equals yields false for an absent key, a null value or FALSE, so this getter
      // never throws, unlike isCreate in the creation action.
      return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    @SuppressWarnings("unchecked")
    public boolean isNavReceipts() {
      return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @SuppressWarnings("unchecked")
    public boolean isNavBeerKegOpening() {
      return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ReceiptType getReceiptType() {
      // Reads the map directly, so the SALE default applied in getArguments is not seen here; with
      // no receiptType in the map this returns null.
      return (ReceiptType) arguments.get("receiptType");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getReceipt() {
      return (String) arguments.get("receipt");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDocumentItemId() {
      return (String) arguments.get("document_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDisplacementDocumentFragmentToCalretecFragment that = (ActionDisplacementDocumentFragmentToCalretecFragment) object;
      // Compares every argument in declaration order, first by key presence and then by value, and
      // finishes with the action id; the first difference it finds returns false.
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
    public int hashCode() {
      int result = 1;
      // Presence is not hashed, only values, so an absent key and a key mapped to null contribute
      // the same 0; that still agrees with equals, which checks presence on top of the values.
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      result = 31 * result + (isNavCalretec() ? 1 : 0);
      result = 31 * result + (isNavReceipts() ? 1 : 0);
      result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the getter values, so absent arguments print as null or false rather than as the
      // defaults written to the Bundle.
      return "ActionDisplacementDocumentFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
   * Action to the single-scan screen; its only argument is the optional receiptType, which
   * defaults to SALE in the Bundle.
   */
  public static class ActionDisplacementDocumentFragmentToScanBarcodeFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same Parcelable-then-Serializable choice as the calretec action, also based on the
      // declared class.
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
    public int getActionId() {
      return R.id.action_displacementDocumentFragment_to_scanBarcodeFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ReceiptType getReceiptType() {
      // Returns null when receiptType was never put, even though the Bundle would carry SALE.
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDisplacementDocumentFragmentToScanBarcodeFragment that = (ActionDisplacementDocumentFragmentToScanBarcodeFragment) object;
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
    public int hashCode() {
      int result = 1;
      // With no receiptType the value term is 0, so result is 31 * 1 + 0 = 31, and the final hash
      // is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDisplacementDocumentFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Action to the multi-scan screen; previous_fragment_id and document_id come from the
   * constructor, receipt_id, document_item_id and selected_boxes default to null, and receiptType
   * defaults to SALE.
   */
  public static class ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment(
        String previousFragmentId, String documentId) {
      // Both values are stored even when null, so the keys are present and getArguments writes
      // them; passing null therefore still sends an explicit null entry.
      this.arguments.put("previous_fragment_id", previousFragmentId);
      this.arguments.put("document_id", documentId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These two keys get no else branch, so if a caller removed one from the map, the Bundle
      // would simply lack that key instead of carrying null.
      if (arguments.containsKey("previous_fragment_id")) {
        String previousFragmentId = (String) arguments.get("previous_fragment_id");
        __result.putString("previous_fragment_id", previousFragmentId);
      }
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      }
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
      // The selected boxes travel as a single String, copied unchanged; this class does not parse
      // or check its format.
      if (arguments.containsKey("selected_boxes")) {
        String selectedBoxes = (String) arguments.get("selected_boxes");
        __result.putString("selected_boxes", selectedBoxes);
      } else {
        __result.putString("selected_boxes", null);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Same declared-class choice between putParcelable and putSerializable as in the other
        // actions, with null going through putParcelable.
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
    public int getActionId() {
      return R.id.action_displacementDocumentFragmentto_multiScanBarcodeFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPreviousFragmentId() {
      return (String) arguments.get("previous_fragment_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDocumentId() {
      return (String) arguments.get("document_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getReceiptId() {
      return (String) arguments.get("receipt_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDocumentItemId() {
      return (String) arguments.get("document_item_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSelectedBoxes() {
      return (String) arguments.get("selected_boxes");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment that = (ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment) object;
      // Checks the six arguments in the same order they are written to the Bundle, each by
      // presence and then by null-safe value, and finally the action id.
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
    public int hashCode() {
      int result = 1;
      // Each absent or null value adds 0 and multiplies the running result by 31, so with all six
      // values null the result is 31^6 before the action step, and the int arithmetic wraps on
      // overflow.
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
    public String toString() {
      // Prints the current getter values; null fields appear as the text "null".
      return "ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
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
