/*
 * Builds the navigation actions that lead away from the inventory screen, one nested NavDirections
 * class per target. Each class keeps its values in a public raw HashMap, filled only by its
 * constructor where it has one. getArguments copies those values into a new Bundle and fills
 * absent optional keys with defaults. getActionId supplies a fixed resource id, and navigation
 * uses that id together with the Bundle to open the destination. equals, hashCode and toString are
 * all built from the getters plus the action id, so two actions of one class match when they carry
 * the same keys, values and id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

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
 * Holds no state of its own and only groups the five action classes; each is used by creating an
 * instance and handing it to navigation.
 */
public class InventoryFragmentDirections {

  /**
   * Action to the multi-scan barcode screen. The constructor always puts its two values, even when
   * they are null, so those keys are always present. receipt_id, document_item_id, selected_boxes
   * and receiptType only reach the map if code writes to the public arguments field.
   */
  public static class ActionInventoryFragmentToMultiScanBarcodeFragment implements NavDirections {
    /**
     * Raw, public and mutable, this map is the single store read by getArguments, the getters,
     * equals and hashCode, so a value put here after construction changes all of them at once.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Stores the values as given, nulls included; a null is kept as a mapping, so containsKey
     * reports true and getArguments writes a null string instead of skipping the key.
     */
    @SuppressWarnings("unchecked")
    public ActionInventoryFragmentToMultiScanBarcodeFragment(@Nullable String previousFragmentId,
        @Nullable String documentId) {
      this.arguments.put("previous_fragment_id", previousFragmentId);
      this.arguments.put("document_id", documentId);
    }

    /**
     * Builds a fresh Bundle on each call. Keys set by the constructor are copied without a
     * fallback because they are always present, and every other key gets a default when absent, so
     * the Bundle always holds all six keys. Example: new action("a", null) yields
     * previous_fragment_id "a", document_id null, three null strings and receiptType SALE.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("previous_fragment_id")) {
        String previousFragmentId = (String) arguments.get("previous_fragment_id");
        __outArguments.putString("previous_fragment_id", previousFragmentId);
      }
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __outArguments.putString("document_id", documentId);
      }
      if (arguments.containsKey("receipt_id")) {
        String receiptId = (String) arguments.get("receipt_id");
        __outArguments.putString("receipt_id", receiptId);
      } else {
        __outArguments.putString("receipt_id", null);
      }
      if (arguments.containsKey("document_item_id")) {
        String documentItemId = (String) arguments.get("document_item_id");
        __outArguments.putString("document_item_id", documentItemId);
      } else {
        __outArguments.putString("document_item_id", null);
      }
      if (arguments.containsKey("selected_boxes")) {
        String selectedBoxes = (String) arguments.get("selected_boxes");
        __outArguments.putString("selected_boxes", selectedBoxes);
      } else {
        __outArguments.putString("selected_boxes", null);
      }
      // Parcelable is tried first and also takes a null value, since putParcelable accepts null;
      // otherwise a Serializable type goes through putSerializable. The default branch passes
      // ReceiptType.SALE to putSerializable, which only compiles when ReceiptType is Serializable.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __outArguments.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __outArguments.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __outArguments;
    }

    /**
     * Two actions are equal only if, key by key, both maps agree on whether the key is present and
     * on its value, and the action ids match. Presence matters: a key mapped to null differs from
     * a key never put, even though both read back as null from the getter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInventoryFragmentToMultiScanBarcodeFragment that = (ActionInventoryFragmentToMultiScanBarcodeFragment) object;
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

    /**
     * Folds each getter value into a 31-based polynomial, using 0 for null, and then adds the
     * action id. Key presence is not hashed, which stays consistent with equals because equal
     * actions also share values. Example: with previous_fragment_id "a" and every other value
     * null, the result goes 1, then 31 + 97 = 128, then is multiplied by 31 five more times before
     * the action id is added.
     */
    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
      result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
      result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads values through the getters, so it shows what the map holds rather than the defaults
     * getArguments fills in; an action with no receiptType put prints receiptType=null.
     */
    @Override
    public final String toString() {
      return "ActionInventoryFragmentToMultiScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "previousFragmentId=" + getPreviousFragmentId()
          + ", documentId=" + getDocumentId()
          + ", receiptId=" + getReceiptId()
          + ", documentItemId=" + getDocumentItemId()
          + ", selectedBoxes=" + getSelectedBoxes()
          + ", receiptType=" + getReceiptType()
          + "}";
    }

    /**
     * Each getter casts the raw map value to its declared type, so a value of another type put
     * into the public map fails here with a ClassCastException.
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

    /**
     * Constant for this class. Navigation looks this id up in the navigation graph, and the Bundle
     * from getArguments becomes the destination's arguments.
     */
    @Override
    public final int getActionId() {
      return R.id.action_inventoryFragment_to_multiScanBarcodeFragment;
    }
  }

  /**
   * Action to the inventory creation dialog. Only create is set by the constructor; documentNumber
   * and documentDate are sent as null unless they are put into the public map.
   */
  public static class ActionInventoryFragmentToInventoryCreationDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The boolean is autoboxed to Boolean when stored, and getCreate and getArguments unbox it
     * back.
     */
    @SuppressWarnings("unchecked")
    public ActionInventoryFragmentToInventoryCreationDialog(boolean create) {
      this.arguments.put("create", create);
    }

    /**
     * create needs no fallback because the constructor always puts it, while the two string keys
     * fall back to null, so the Bundle always holds three keys. Example: new action(true) gives
     * documentNumber null, documentDate null and create true.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("documentNumber")) {
        String documentNumber = (String) arguments.get("documentNumber");
        __outArguments.putString("documentNumber", documentNumber);
      } else {
        __outArguments.putString("documentNumber", null);
      }
      if (arguments.containsKey("documentDate")) {
        String documentDate = (String) arguments.get("documentDate");
        __outArguments.putString("documentDate", documentDate);
      } else {
        __outArguments.putString("documentDate", null);
      }
      if (arguments.containsKey("create")) {
        boolean create = (boolean) arguments.get("create");
        __outArguments.putBoolean("create", create);
      }
      return __outArguments;
    }

    /**
     * Uses the same key-by-key scheme as the multi-scan action; create is compared with !=, which
     * compares values because getCreate returns a primitive.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInventoryFragmentToInventoryCreationDialog that = (ActionInventoryFragmentToInventoryCreationDialog) object;
      if (arguments.containsKey("documentNumber") != that.arguments.containsKey("documentNumber")) {
        return false;
      }
      if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
        return false;
      }
      if (arguments.containsKey("documentDate") != that.arguments.containsKey("documentDate")) {
        return false;
      }
      if (getDocumentDate() != null ? !getDocumentDate().equals(that.getDocumentDate()) : that.getDocumentDate() != null) {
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
     * Booleans count as 1 or 0. Example for new action(true) with nothing else put: 1, then 31 for
     * the null number, 961 for the null date, 961 * 31 + 1 = 29792, and finally 29792 * 31 =
     * 923552 plus the action id.
     */
    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
      result = 31 * result + (getDocumentDate() != null ? getDocumentDate().hashCode() : 0);
      result = 31 * result + (getCreate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionInventoryFragmentToInventoryCreationDialog(actionId=" + getActionId() + "){"
          + "documentNumber=" + getDocumentNumber()
          + ", documentDate=" + getDocumentDate()
          + ", create=" + getCreate()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentNumber() {
      return (String) arguments.get("documentNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentDate() {
      return (String) arguments.get("documentDate");
    }

    /**
     * Unboxes the stored Boolean. The constructor guarantees the key, but a null put under create
     * through the public map would make this unboxing throw a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public final boolean getCreate() {
      return (boolean) arguments.get("create");
    }

    @Override
    public final int getActionId() {
      return R.id.action_inventoryFragment_to_inventoryCreationDialog;
    }
  }

  /**
   * Action to the inventory comment dialog, carrying one required long id and nothing else.
   */
  public static class ActionInventoryFragmentToCommentInventoryDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The long is autoboxed to Long, and getInventoryId and getArguments unbox it, which only
     * works while the stored object stays a Long.
     */
    @SuppressWarnings("unchecked")
    public ActionInventoryFragmentToCommentInventoryDialog(long inventoryId) {
      this.arguments.put("inventory_id", inventoryId);
    }

    /**
     * inventory_id is always present after construction, so the Bundle holds exactly that one key,
     * written with putLong.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("inventory_id")) {
        long inventoryId = (long) arguments.get("inventory_id");
        __outArguments.putLong("inventory_id", inventoryId);
      }
      return __outArguments;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInventoryFragmentToCommentInventoryDialog that = (ActionInventoryFragmentToCommentInventoryDialog) object;
      if (arguments.containsKey("inventory_id") != that.arguments.containsKey("inventory_id")) {
        return false;
      }
      if (getInventoryId() != that.getInventoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its high half into its low half, giving the same
     * value as Long.hashCode. Example: id 5 has a zero high half, so the fold is 5, the result
     * becomes 31 + 5 = 36, and then 36 * 31 = 1116 plus the action id.
     */
    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getInventoryId() ^ (getInventoryId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionInventoryFragmentToCommentInventoryDialog(actionId=" + getActionId() + "){"
          + "inventoryId=" + getInventoryId()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public final long getInventoryId() {
      return (long) arguments.get("inventory_id");
    }

    @Override
    public final int getActionId() {
      return R.id.action_inventoryFragment_to_commentInventoryDialog;
    }
  }

  /**
   * Action to the calretec screen. There is no constructor, so the map starts empty. Every
   * key then takes its default in getArguments: null strings and wrapper, false flags,
   * ReceiptType.SALE.
   */
  public static class ActionInventoryFragmentToCalretecFragment implements NavDirections {
    /**
     * Public so that callers can put calretecData, receipt and the other optional keys after
     * creating the action; values put here are the only way to send anything but the defaults.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Writes all nine keys on every call, using a default for each absent one. calretecData falls
     * back to putSerializable with null, so the key is present with a null value; the three flags
     * fall back to false.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        // Makes the same Parcelable-then-Serializable choice as for receiptType, and a null
        // wrapper goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __outArguments.putParcelable("calretecData", Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __outArguments.putSerializable("calretecData", Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("calretecData", null);
      }
      if (arguments.containsKey("tradeObjectId")) {
        String tradeObjectId = (String) arguments.get("tradeObjectId");
        __outArguments.putString("tradeObjectId", tradeObjectId);
      } else {
        __outArguments.putString("tradeObjectId", null);
      }
      if (arguments.containsKey("organizationId")) {
        String organizationId = (String) arguments.get("organizationId");
        __outArguments.putString("organizationId", organizationId);
      } else {
        __outArguments.putString("organizationId", null);
      }
      if (arguments.containsKey("navCalretec")) {
        boolean navCalretec = (boolean) arguments.get("navCalretec");
        __outArguments.putBoolean("navCalretec", navCalretec);
      } else {
        __outArguments.putBoolean("navCalretec", false);
      }
      if (arguments.containsKey("navReceipts")) {
        boolean navReceipts = (boolean) arguments.get("navReceipts");
        __outArguments.putBoolean("navReceipts", navReceipts);
      } else {
        __outArguments.putBoolean("navReceipts", false);
      }
      if (arguments.containsKey("navBeerKegOpening")) {
        boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
        __outArguments.putBoolean("navBeerKegOpening", navBeerKegOpening);
      } else {
        __outArguments.putBoolean("navBeerKegOpening", false);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __outArguments.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __outArguments.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("receiptType", ReceiptType.SALE);
      }
      if (arguments.containsKey("receipt")) {
        String receipt = (String) arguments.get("receipt");
        __outArguments.putString("receipt", receipt);
      } else {
        __outArguments.putString("receipt", null);
      }
      if (arguments.containsKey("document_item_id")) {
        String documentItemId = (String) arguments.get("document_item_id");
        __outArguments.putString("document_item_id", documentItemId);
      } else {
        __outArguments.putString("document_item_id", null);
      }
      return __outArguments;
    }

    /**
     * Compares nine keys for presence and value, then the action id. The flags are read through
     * getters that map an absent key to false, but the presence check before each one still tells
     * an absent flag from an explicit false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInventoryFragmentToCalretecFragment that = (ActionInventoryFragmentToCalretecFragment) object;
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
     * Flags count as 1 or 0 and null objects as 0, so with an empty map every term is 0 and the
     * result varies only with the action id.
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
      return "ActionInventoryFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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

    /**
     * Boolean.TRUE.equals returns false for an absent key or a stored null, so this getter cannot
     * throw the way an unboxing cast would, and it matches the false default written by
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    public final boolean getNavCalretec() {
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
    public final int getActionId() {
      return R.id.action_inventoryFragment_to_calretecFragment;
    }
  }

  /**
   * Action to the single scan barcode screen. With no constructor, its only argument is
   * receiptType, which getArguments sends as ReceiptType.SALE unless it is put into the public
   * map.
   */
  public static class ActionInventoryFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __outArguments.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __outArguments.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __outArguments;
    }

    /**
     * An action with an empty map equals any other empty-map instance, since both lack receiptType
     * and share the action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInventoryFragmentToScanBarcodeFragment that = (ActionInventoryFragmentToScanBarcodeFragment) object;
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

    /**
     * Example: with an empty map, receiptType reads as null, so the result is 31 * 1 + 0 = 31,
     * then 31 * 31 = 961 plus the action id.
     */
    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionInventoryFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public final int getActionId() {
      return R.id.action_inventoryFragment_to_scanBarcodeFragment;
    }
  }
}
