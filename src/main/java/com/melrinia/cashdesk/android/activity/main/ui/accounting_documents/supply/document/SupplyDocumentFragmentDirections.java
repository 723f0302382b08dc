/*
 * Builds the navigation actions that lead out of the supply document screen, with one nested
 * NavDirections class per action id. Most nested classes keep their arguments in a raw HashMap
 * under the same key strings they later write into the Bundle. The constructor values, the
 * getters, equality and the Bundle all read from that one map. getArguments copies the map into a
 * fresh Bundle and writes defaults (null, false or ReceiptType.SALE) for optional keys the map
 * lacks. The navigation library then delivers that Bundle to the destination named by getActionId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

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
 * Only a holder for the nested action classes; it has no fields or methods of its own.
 */
public class SupplyDocumentFragmentDirections {

  /**
   * Action to the comment dialog, carrying one required document id as a long. The constructor is
   * the only code in this class that fills the map, so the key is present on every instance built
   * through it.
   */
  public static class ActionSupplyDocumentFragmentToCommentSupplyDialog implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value. It is public and mutable, so code holding an
     * instance can also put entries. The same key strings must be used for getArguments and the
     * getters to see them.
     */
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToCommentSupplyDialog(long documentId) {
      // The long is autoboxed to Long, which is the type getArguments and getDocumentId cast back
      // to.
      this.arguments.put("document_id", documentId);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      // A new Bundle is built on each call, so later changes to the map do not show up in a Bundle
      // already returned.
      Bundle __result = new Bundle();
      // With no entry, the Bundle simply has no document_id; no default is written for this
      // required argument.
      if (arguments.containsKey("document_id")) {
        long documentId = (Long) arguments.get("document_id");
        __result.putLong("document_id", documentId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The resource id names an action in the navigation graph; the navigation library uses it to
      // find the destination this Bundle goes to.
      return R.id.action_supplyDocumentFragment_to_commentSupplyDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getDocumentId() {
      // The cast unboxes the stored Long and throws NullPointerException if the entry is gone, so
      // it relies on the constructor having put it.
      return (long) arguments.get("document_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only an instance of exactly this action class can
      // be equal; a different action with the same id value is not.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToCommentSupplyDialog that = (ActionSupplyDocumentFragmentToCommentSupplyDialog) object;
      // Key presence is compared before the value, so an instance lacking the key never equals one
      // that has it.
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != that.getDocumentId()) {
        return false;
      }
      // The action id is a constant per class, so after the class check above this comparison
      // always matches; it stays for the shape shared with the other actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does.
      // For example, id 5 gives 5 ^ 0 = 5, so result becomes 31 + 5 = 36. Ids 0 and 4294967297
      // both fold to 0.
      result = 31 * result + (int) (getDocumentId() ^ (getDocumentId() >>> 32));
      // The action id goes in last: with document id 5 the final hash is 31 * 36 + actionId = 1116
      // + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Builds its text through the getters, so it shows what the map holds rather than the
      // defaults that getArguments would write.
      return "ActionSupplyDocumentFragmentToCommentSupplyDialog(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + "}";
    }
  }

  /**
   * Action to the barcode scanner with a single optional receipt type. There is no constructor
   * argument, so a fresh instance has an empty map and its Bundle gets ReceiptType.SALE.
   */
  public static class ActionSupplyDocumentFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Chooses the Bundle method by what ReceiptType implements. A Parcelable type, or any null
        // value, goes through putParcelable, which stores null under the key for a null value.
        // Otherwise a Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          // Reached only for a non-null value whose type implements neither interface; navigation
          // then fails while the Bundle is being built.
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when the key was never put. SALE is written with putSerializable, but
        // getReceiptType on this object still reads the map, not this default.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // Returns the map entry only; the SALE default exists only inside getArguments.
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
      ActionSupplyDocumentFragmentToScanBarcodeFragment that = (ActionSupplyDocumentFragmentToScanBarcodeFragment) object;
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      // Null-aware comparison: two nulls match, a null and a non-null differ, and otherwise
      // ReceiptType.equals decides.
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
      // A null type adds 0, the same as an absent key, so those two cases hash alike; equals still
      // tells them apart by key presence.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Action to the multi-scan screen. The constructor fills the previous fragment id and the
   * document id. receipt_id, document_item_id, selected_boxes and receiptType are optional and get
   * defaults in the Bundle.
   */
  public static class ActionSupplyDocumentFragmentToMultiScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToMultiScanBarcodeFragment(
        String previousFragmentId, String documentId) {
      // Either id may be null. The map then holds the key with a null value, and getArguments
      // passes it on as a null string.
      this.arguments.put("previous_fragment_id", previousFragmentId);
      this.arguments.put("document_id", documentId);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both constructor keys are present on every instance built through it, so these checks only
      // matter if the map was changed afterwards.
      if (arguments.containsKey("previous_fragment_id")) {
        String previousFragmentId = (String) arguments.get("previous_fragment_id");
        __result.putString("previous_fragment_id", previousFragmentId);
      }
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      }
      // Optional string keys are always written, with null when absent, so the Bundle holds every
      // key this action defines.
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
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Same type-based choice as the scanner action: a Parcelable type or a null value goes
        // through putParcelable, a Serializable type through putSerializable, and anything else
        // throws.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // SALE is again the default when receiptType was never put, written with putSerializable.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_multiScanBarcodeFragment;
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

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToMultiScanBarcodeFragment that = (ActionSupplyDocumentFragmentToMultiScanBarcodeFragment) object;
      // Each argument is compared in two steps, key presence and then value, in the order the
      // Bundle is built; the first mismatch returns false.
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
      // Fields are folded in declaration order, with each null counting as 0. With all six null
      // the steps reach 31^6 = 887503681. The action step, 31 * 887503681, then wraps in int
      // arithmetic to 1742810335 before the action id is added.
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
      return "ActionSupplyDocumentFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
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
   * Action to the add-box screen with one optional string document id. No constructor puts it, so
   * a new instance sends document_id as null.
   */
  public static class ActionSupplyDocumentFragmentToAddBoxFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      } else {
        // The key is written with null rather than left out, so the destination's Bundle always
        // contains document_id.
        __result.putString("document_id", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_addBoxFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
      return (String) arguments.get("document_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToAddBoxFragment that = (ActionSupplyDocumentFragmentToAddBoxFragment) object;
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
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
      // A null id adds 0, so a fresh instance hashes to 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToAddBoxFragment(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + "}";
    }
  }

  /**
   * Same shape as the add-box action and differs only in the action id it returns. equals checks
   * the class first, so an instance of each class never compares equal even with the same document
   * id.
   */
  public static class ActionSupplyDocumentFragmentToAddPalletFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      } else {
        __result.putString("document_id", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_addPalletFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
      return (String) arguments.get("document_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToAddPalletFragment that = (ActionSupplyDocumentFragmentToAddPalletFragment) object;
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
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
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToAddPalletFragment(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + "}";
    }
  }

  /**
   * Action to the supply creation dialog. It carries a required create flag from the constructor
   * plus an optional string id. The id is stored under documentId, spelled in camel case unlike
   * the document_id key of the other actions, so a reader must use that exact spelling.
   */
  public static class ActionSupplyDocumentFragmentToSupplyCreationDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToSupplyCreationDialog(boolean create) {
      // Autoboxed to Boolean; getArguments and getCreate unbox it again.
      this.arguments.put("create", create);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The camel-case key is also the one written to the Bundle, with null when absent.
      if (arguments.containsKey("documentId")) {
        String documentId = (String) arguments.get("documentId");
        __result.putString("documentId", documentId);
      } else {
        __result.putString("documentId", null);
      }
      if (arguments.containsKey("create")) {
        // The cast unboxes the Boolean the constructor stored.
        boolean create = (boolean) arguments.get("create");
        __result.putBoolean("create", create);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_supplyCreationDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
      return (String) arguments.get("documentId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getCreate() {
      // Unboxes the stored Boolean, so it needs the entry the constructor put; a missing entry
      // makes it throw NullPointerException.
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
      ActionSupplyDocumentFragmentToSupplyCreationDialog that = (ActionSupplyDocumentFragmentToSupplyCreationDialog) object;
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

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      // A boolean adds 1 for true and 0 for false. With a null id and create true the steps give
      // 31 and then 31 * 31 + 1 = 962, and the final hash is 31 * 962 + actionId = 29822 +
      // actionId.
      result = 31 * result + (getCreate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToSupplyCreationDialog(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + ", create=" + getCreate()
          + "}";
    }
  }

  /**
   * Action to the supply box screen. It carries a required sent flag from the constructor and
   * three optional strings (box name, document id and document item id) that default to null in
   * the Bundle.
   */
  public static class ActionSupplyDocumentFragmentToSupplyBoxFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToSupplyBoxFragment(boolean sent) {
      // Autoboxed to Boolean, which getSent and getArguments unbox.
      this.arguments.put("sent", sent);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("box_name")) {
        String boxName = (String) arguments.get("box_name");
        __result.putString("box_name", boxName);
      } else {
        __result.putString("box_name", null);
      }
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      } else {
        __result.putString("document_id", null);
      }
      if (arguments.containsKey("document_item_id")) {
        String documentItemId = (String) arguments.get("document_item_id");
        __result.putString("document_item_id", documentItemId);
      } else {
        __result.putString("document_item_id", null);
      }
      // sent is the only key written without a fallback, since the constructor always provides it.
      if (arguments.containsKey("sent")) {
        boolean sent = (boolean) arguments.get("sent");
        __result.putBoolean("sent", sent);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_supplyBoxFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getBoxName() {
      return (String) arguments.get("box_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
      return (String) arguments.get("document_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentItemId() {
      return (String) arguments.get("document_item_id");
    }

    @SuppressWarnings("unchecked")
    public final boolean getSent() {
      // Unboxes the stored Boolean; it depends on the constructor's entry still being in the map.
      return (boolean) arguments.get("sent");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToSupplyBoxFragment that = (ActionSupplyDocumentFragmentToSupplyBoxFragment) object;
      if (arguments.containsKey("box_name") != that.arguments.containsKey("box_name")) {
        return false;
      }
      if (getBoxName() != null ? !getBoxName().equals(that.getBoxName()) : that.getBoxName() != null) {
        return false;
      }
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
        return false;
      }
      if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
        return false;
      }
      if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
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
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getBoxName() != null ? getBoxName().hashCode() : 0);
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
      // With all three strings null and sent false the steps give 31, 961, 29791 and 923521, then
      // 31 * 923521 + actionId = 28629151 + actionId.
      result = 31 * result + (getSent() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToSupplyBoxFragment(actionId=" + getActionId() + "){"
          + "boxName=" + getBoxName()
          + ", documentId=" + getDocumentId()
          + ", documentItemId=" + getDocumentItemId()
          + ", sent=" + getSent()
          + "}";
    }
  }

  /**
   * Action to the dialog for adding supply items, carrying one required document item id as a long
   * set by the constructor.
   */
  public static class ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog(long documentItemId) {
      // Stored as a boxed Long, the type that getArguments and the getter cast back to.
      this.arguments.put("document_item_id", documentItemId);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("document_item_id")) {
        // document_item_id travels as a long here but as a String in the box, multi-scan and
        // calretec actions. A destination reading it with the other type would not find the
        // value under that type.
        long documentItemId = (Long) arguments.get("document_item_id");
        __result.putLong("document_item_id", documentItemId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentFragment_to_addSupplyItemsMethodDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getDocumentItemId() {
      // Unboxes the stored Long; equals, hashCode and toString all call this getter.
      return (long) arguments.get("document_item_id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog that = (ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog) object;
      if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
        return false;
      }
      if (getDocumentItemId() != that.getDocumentItemId()) {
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
      // Same 64-bit fold as the comment dialog's document id: item id 7 folds to 7, so result is
      // 31 + 7 = 38 and the final hash is 31 * 38 + actionId = 1178 + actionId.
      result = 31 * result + (int) (getDocumentItemId() ^ (getDocumentItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog(actionId=" + getActionId() + "){"
          + "documentItemId=" + getDocumentItemId()
          + "}";
    }
  }

  // Every member except getActionId() throws a NullPointerException.
  public static class ActionAddPalletFragmentToChooseBoxDialog implements NavDirections {
    public ActionAddPalletFragmentToChooseBoxDialog() {
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      return R.id.action_addPalletFragment_to_ChooseBoxDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }

  /**
   * Action to the calretec screen, with nine optional arguments and no constructor. getArguments
   * writes every key, filling absent ones with null, false or ReceiptType.SALE.
   */
  public static class ActionSupplyDocumentFragmentToCalretecFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        // Same selection as for receiptType: a Parcelable class or a null value goes through
        // putParcelable, a Serializable class through putSerializable, and anything else throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without calretecData, the key is still written with a null value, so the
        // destination sees it as present and empty.
        __result.putSerializable("calretecData", null);
      }
      // The two id strings default to null, so the destination always finds both keys.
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
      // Flags absent from the map are written as false, which matches what the flag getters below
      // return for them.
      if (arguments.containsKey("navCalretec")) {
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
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Receipt type falls back to SALE here as in the scanner actions.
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
      return R.id.action_supplyDocumentFragment_to_calretecFragment;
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
      // Boolean.TRUE.equals treats a missing or null entry as false instead of unboxing, so this
      // getter does not throw on an empty map.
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
      ActionSupplyDocumentFragmentToCalretecFragment that = (ActionSupplyDocumentFragmentToCalretecFragment) object;
      // Presence then value for each of the nine arguments in Bundle order, then the action id; a
      // key present on one side only makes them unequal even if both values read as null or false.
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

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      // Each flag adds 1 or 0. Absent and false both give 0 here, and equals still separates them
      // by key presence.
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
      // Flags print as false when absent because their getters never return null, while the other
      // arguments print as null.
      return "ActionSupplyDocumentFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
