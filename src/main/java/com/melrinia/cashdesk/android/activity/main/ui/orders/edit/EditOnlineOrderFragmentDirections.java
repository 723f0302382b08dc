/*
 * Builds the navigation requests for the seven moves out of the online-order edit screen, one
 * static factory per move. Each factory returns a NavDirections object that keeps its arguments in
 * a public HashMap keyed by argument name. Required arguments enter through constructors; optional
 * ones enter through chained setters, which only the mark-codes scan move has, or by writing to
 * the map directly. When navigating, the controller reads getActionId and getArguments, and
 * getArguments copies the map into a Bundle, choosing putParcelable or putSerializable by the
 * argument's class and writing defaults for absent optional keys. equals, hashCode and toString
 * are built from the same getters plus the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories, and each call returns a new object, so a caller that adjusts one
 * directions object never affects another.
 */
public class EditOnlineOrderFragmentDirections {
  /**
   * Takes no arguments and returns an object whose map starts empty; getArguments then writes
   * every key with its default value.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToCalretecFragment actionEditOnlineOrderFragmentToCalretecFragment() {
    return new ActionEditOnlineOrderFragmentToCalretecFragment();
  }

  /**
   * The item is handed to the constructor, which stores it without a null check; a null item still
   * reaches the bundle, as a null entry through the putParcelable branch.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment actionEditOnlineOrderFragmentToEditMarkCodesScanFragment(@NonNull OnlineOrderItem item) {
    return new ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment(item);
  }

  /**
   * The constructor throws IllegalArgumentException if either string is null, so a missing id
   * fails when the directions are built rather than in the destination.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToCalretecScanFragment actionEditOnlineOrderFragmentToCalretecScanFragment(@NonNull CalretecDataWrapper calretecData, @NonNull String tradeObjectId, @NonNull String organizationId) {
    return new ActionEditOnlineOrderFragmentToCalretecScanFragment(calretecData, tradeObjectId, organizationId);
  }

  /**
   * The mark codes travel as one String, not as a collection; the constructor rejects a null
   * string with IllegalArgumentException, and isWeight is boxed to Boolean when stored.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment actionEditOnlineOrderFragmentToRemoveMarkCodesFragment(@NonNull String markCodesForRemoveList, boolean isWeight) {
    return new ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment(markCodesForRemoveList, isWeight);
  }

  /**
   * orderItem may be null, while orderId is a primitive that is boxed to Long in the map; for
   * example, 42 is stored as Long 42 and unboxed again by getOrderId and by putLong in
   * getArguments.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToReceiptItemFragment actionEditOnlineOrderFragmentToReceiptItemFragment(@Nullable OnlineOrderItem orderItem, long orderId) {
    return new ActionEditOnlineOrderFragmentToReceiptItemFragment(orderItem, orderId);
  }

  /**
   * Only action is taken here; marksInfo has neither a parameter nor a setter, so the destination
   * receives null for it unless a caller writes it into the public map.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToReasonDeleteItemDialog actionEditOnlineOrderFragmentToReasonDeleteItemDialog(@NonNull String action) {
    return new ActionEditOnlineOrderFragmentToReasonDeleteItemDialog(action);
  }

  /**
   * Starts with no receiptType entry, so getArguments sends ReceiptType.SALE unless a caller puts
   * another value into the public map.
   */
  @NonNull
  public static ActionEditOnlineOrderFragmentToScanBarcodeFragment actionEditOnlineOrderFragmentToScanBarcodeFragment() {
    return new ActionEditOnlineOrderFragmentToScanBarcodeFragment();
  }

  /**
   * Carries nine arguments, all optional; nothing in this class writes to the map, so any value
   * other than a default must be put into the public arguments map by the caller before
   * navigating.
   */
  public static class ActionEditOnlineOrderFragmentToCalretecFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Keys must match the strings used in getArguments and
     * the getters, and each value's runtime type must match the cast its getter applies, or a
     * ClassCastException follows.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // Every key is always written, even when it is absent from the map, so the destination
      // always finds all nine. Absent strings and calretecData become null, absent flags
      // become false, and an absent receiptType becomes ReceiptType.SALE.
      Bundle __result = new Bundle();
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        // Parcelable is tried first; a null value also takes this branch, so the key is still
        // written and holds null.
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
        } else {
          // Reached only if CalretecDataWrapper is neither Parcelable nor Serializable. The
          // failure then appears at navigation time, not when the directions object is built.
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When the key is absent, a null is written through putSerializable;
        // Serializable.class.cast(null) returns null, so the bundle has the key but no object
        // under it.
        @SuppressWarnings("unused")
        CalretecDataWrapper calretecData = (CalretecDataWrapper) null;
        __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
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
        // Unboxes the stored Boolean; a value of another type under this key fails here with
        // ClassCastException.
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
        // Same branch order as calretecData: Parcelable first or on null, then Serializable,
        // otherwise UnsupportedOperationException when navigating.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default is written through putSerializable, which works only because ReceiptType
        // reaches the Serializable branch of this check.
        @SuppressWarnings("unused")
        ReceiptType receiptType = ReceiptType.SALE;
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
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
      // Names the navigation action this object triggers; it is a constant, and equals, hashCode
      // and toString include it.
      return R.id.action_editOnlineOrderFragment_to_calretecFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final CalretecDataWrapper getCalretecData() {
      // Returns null both when the key is absent and when it maps to null; the bundle from
      // getArguments also holds null in both cases.
      return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getTradeObjectId() {
      return (String) arguments.get("tradeObjectId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getOrganizationId() {
      return (String) arguments.get("organizationId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavCalretec() {
      return (boolean) arguments.get("navCalretec");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavReceipts() {
      return (boolean) arguments.get("navReceipts");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavBeerKegOpening() {
      return (boolean) arguments.get("navBeerKegOpening");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final ReceiptType getReceiptType() {
      // Reads only the map, so the SALE default that getArguments applies is not seen here; an
      // absent key yields null.
      return (ReceiptType) arguments.get("receiptType");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getReceipt() {
      return (String) arguments.get("receipt");
    }

    @Nullable
    @SuppressWarnings("unchecked")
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
      ActionEditOnlineOrderFragmentToCalretecFragment that = (ActionEditOnlineOrderFragmentToCalretecFragment) object;
      // Checks key presence before values. An object holding a key mapped to null is therefore
      // unequal to one lacking the key, even though the getter returns null for both and
      // getArguments writes the same bundle.
      if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
        return false;
      }
      // Null-safe comparison: two nulls match, one null does not, and otherwise
      // CalretecDataWrapper.equals decides.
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
      // Objects of the same class share this constant, so this check matters only for completeness
      // of the comparison.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Folds each getter into a 31-based running hash in the same order equals uses. Key presence
      // is not hashed, which still gives equal objects equal hashes, since equality also requires
      // equal values.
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
      // Produces the form Name(actionId=N){key=value, ...}, using the getters, so absent keys
      // print as null.
      return "ActionEditOnlineOrderFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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

  /**
   * Has one required argument, item, set by the constructor, and two optional ones, newQuantity
   * and isAdding, set through setters that return this.
   */
  public static class ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment(@NonNull OnlineOrderItem item) {
      // Only item is set here; newQuantity and isAdding come through their setters.
      this.arguments.put("item", item);
    }

    /**
     * Stores the value even when it is null, which makes the key present; getArguments writes the
     * same null either way, but equals then treats this object as different from one whose setter
     * was never called.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment setNewQuantity(@Nullable String newQuantity) {
      this.arguments.put("newQuantity", newQuantity);
      return this;
    }

    /**
     * Boxes the flag and returns this, so calls chain, for example
     * actionEditOnlineOrderFragmentToEditMarkCodesScanFragment(item).setNewQuantity("2").setIsAdding(true).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment setIsAdding(boolean isAdding) {
      this.arguments.put("isAdding", isAdding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts item, so this test fails only if a caller removes the key from
      // the public map; unlike the optional keys, item has no default branch and would then be
      // missing from the bundle.
      if (arguments.containsKey("item")) {
        OnlineOrderItem item = (OnlineOrderItem) arguments.get("item");
        if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || item == null) {
          __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
          __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset newQuantity is written as a null string, so the destination always finds the key.
      if (arguments.containsKey("newQuantity")) {
        __result.putString("newQuantity", (String) arguments.get("newQuantity"));
      } else {
        __result.putString("newQuantity", null);
      }
      // An unset isAdding is written as false.
      if (arguments.containsKey("isAdding")) {
        __result.putBoolean("isAdding", (Boolean) arguments.get("isAdding"));
      } else {
        __result.putBoolean("isAdding", false);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_editOnlineOrderFragment_to_editMarkCodesScanFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final OnlineOrderItem getItem() {
      // Returns the item exactly as the constructor or a later direct map write stored it.
      return (OnlineOrderItem) arguments.get("item");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final String getNewQuantity() {
      return (String) arguments.get("newQuantity");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsAdding() {
      return (boolean) arguments.get("isAdding");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment that = (ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment) object;
      // Compares item, newQuantity and isAdding, each by presence first and then by value, and
      // finally compares the action id.
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
        return false;
      }
      if (arguments.containsKey("newQuantity") != that.arguments.containsKey("newQuantity")) {
        return false;
      }
      if (getNewQuantity() != null ? !getNewQuantity().equals(that.getNewQuantity()) : that.getNewQuantity() != null) {
        return false;
      }
      if (arguments.containsKey("isAdding") != that.arguments.containsKey("isAdding")) {
        return false;
      }
      if (getIsAdding() != that.getIsAdding()) {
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
      // Same 31-based fold as in the other classes: item, then newQuantity, then the flag as 1 or
      // 0, then the action id.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + (getNewQuantity() != null ? getNewQuantity().hashCode() : 0);
      result = 31 * result + (getIsAdding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Lists the three arguments after the action id, in the same order equals checks them.
      return "ActionEditOnlineOrderFragmentToEditMarkCodesScanFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + ", newQuantity=" + getNewQuantity()
          + ", isAdding=" + getIsAdding()
          + "}";
    }
  }

  /**
   * All three arguments are required and come through the constructor, so getArguments has no
   * default branches and writes a key only when it is present in the map.
   */
  public static class ActionEditOnlineOrderFragmentToCalretecScanFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToCalretecScanFragment(
        @NonNull CalretecDataWrapper calretecData, @NonNull String tradeObjectId,
        @NonNull String organizationId) {
      // calretecData is stored before the string checks run; if either string is null, the
      // exception is thrown and the partly filled object is never returned.
      this.arguments.put("calretecData", calretecData);
      // A null tradeObjectId is rejected here with a message naming the argument.
      if (tradeObjectId == null) {
        throw new IllegalArgumentException("Argument \"tradeObjectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tradeObjectId", tradeObjectId);
      if (organizationId == null) {
        throw new IllegalArgumentException("Argument \"organizationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizationId", organizationId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // No else branch: a key removed from the public map is left out of the bundle rather than
      // given a default.
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The string is copied as stored; the constructor guarantees it is non-null unless the map
      // was changed directly.
      if (arguments.containsKey("tradeObjectId")) {
        __result.putString("tradeObjectId", (String) arguments.get("tradeObjectId"));
      }
      if (arguments.containsKey("organizationId")) {
        __result.putString("organizationId", (String) arguments.get("organizationId"));
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // A separate action constant from the calretec move, so the two objects never compare equal
      // even with matching data.
      return R.id.action_editOnlineOrderFragment_to_calretecScanFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final CalretecDataWrapper getCalretecData() {
      // Returns whatever the constructor stored, including null, since this argument is not
      // checked there.
      return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final String getTradeObjectId() {
      return (String) arguments.get("tradeObjectId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final String getOrganizationId() {
      return (String) arguments.get("organizationId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditOnlineOrderFragmentToCalretecScanFragment that = (ActionEditOnlineOrderFragmentToCalretecScanFragment) object;
      // Presence is compared first and values second, for each of the three keys in turn.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // Hashes calretecData, tradeObjectId and organizationId in the order equals compares them,
      // then the action id.
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Prints the three arguments after the action id.
      return "ActionEditOnlineOrderFragmentToCalretecScanFragment(actionId=" + getActionId() + "){"
          + "calretecData=" + getCalretecData()
          + ", tradeObjectId=" + getTradeObjectId()
          + ", organizationId=" + getOrganizationId()
          + "}";
    }
  }

  /**
   * Both arguments are required and set by the constructor; getArguments writes only keys present
   * in the map.
   */
  public static class ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment(
        @NonNull String markCodesForRemoveList, boolean isWeight) {
      // A null string is rejected with IllegalArgumentException before anything is stored.
      if (markCodesForRemoveList == null) {
        throw new IllegalArgumentException("Argument \"markCodesForRemoveList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("markCodesForRemoveList", markCodesForRemoveList);
      // The primitive flag is boxed, so the key is always present after construction.
      this.arguments.put("isWeight", isWeight);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copied as stored; the constructor ensures it is non-null unless the public map is changed.
      if (arguments.containsKey("markCodesForRemoveList")) {
        __result.putString("markCodesForRemoveList", (String) arguments.get("markCodesForRemoveList"));
      }
      // Cast to Boolean and unboxed by putBoolean; another type under this key fails with
      // ClassCastException.
      if (arguments.containsKey("isWeight")) {
        __result.putBoolean("isWeight", (Boolean) arguments.get("isWeight"));
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The constant identifying the move to the mark-code removal screen.
      return R.id.action_editOnlineOrderFragment_to_removeMarkCodesFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final String getMarkCodesForRemoveList() {
      // Returns the stored string without copying or parsing it.
      return (String) arguments.get("markCodesForRemoveList");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsWeight() {
      return (boolean) arguments.get("isWeight");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment that = (ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment) object;
      // Compares the string by presence then value, then the flag by presence then value, then the
      // action id.
      if (arguments.containsKey("markCodesForRemoveList") != that.arguments.containsKey("markCodesForRemoveList")) {
        return false;
      }
      if (getMarkCodesForRemoveList() != null ? !getMarkCodesForRemoveList().equals(that.getMarkCodesForRemoveList()) : that.getMarkCodesForRemoveList() != null) {
        return false;
      }
      if (arguments.containsKey("isWeight") != that.arguments.containsKey("isWeight")) {
        return false;
      }
      if (getIsWeight() != that.getIsWeight()) {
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
      // Adds the string's hash, or 0 for null, then the flag as 1 or 0, then the action id.
      result = 31 * result + (getMarkCodesForRemoveList() != null ? getMarkCodesForRemoveList().hashCode() : 0);
      result = 31 * result + (getIsWeight() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Prints both arguments after the action id.
      return "ActionEditOnlineOrderFragmentToRemoveMarkCodesFragment(actionId=" + getActionId() + "){"
          + "markCodesForRemoveList=" + getMarkCodesForRemoveList()
          + ", isWeight=" + getIsWeight()
          + "}";
    }
  }

  /**
   * Has two constructor arguments: orderItem, which may be null, and orderId, a long.
   */
  public static class ActionEditOnlineOrderFragmentToReceiptItemFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToReceiptItemFragment(@Nullable OnlineOrderItem orderItem,
        long orderId) {
      // A null orderItem is still put under its key, so containsKey is true and getArguments
      // writes it through the null check on the putParcelable branch.
      this.arguments.put("orderItem", orderItem);
      this.arguments.put("orderId", orderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uses the same Parcelable-then-Serializable choice as the other object arguments, with
      // UnsupportedOperationException if neither applies.
      if (arguments.containsKey("orderItem")) {
        OnlineOrderItem orderItem = (OnlineOrderItem) arguments.get("orderItem");
        if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || orderItem == null) {
          __result.putParcelable("orderItem", (Parcelable) Parcelable.class.cast(orderItem));
        } else if (Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
          __result.putSerializable("orderItem", (Serializable) Serializable.class.cast(orderItem));
        } else {
          throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderId")) {
        // The stored value is a Long because the constructor boxed a primitive long; putLong
        // unboxes it again.
        __result.putLong("orderId", (Long) arguments.get("orderId"));
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The constant identifying the move to the receipt item screen.
      return R.id.action_editOnlineOrderFragment_to_receiptItemFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final OnlineOrderItem getOrderItem() {
      // May return null, matching the nullable constructor parameter.
      return (OnlineOrderItem) arguments.get("orderItem");
    }

    @SuppressWarnings("unchecked")
    public final long getOrderId() {
      // Unboxes the stored Long back into a primitive.
      return (long) arguments.get("orderId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditOnlineOrderFragmentToReceiptItemFragment that = (ActionEditOnlineOrderFragmentToReceiptItemFragment) object;
      // Compares orderItem by presence then value, then orderId by presence then numeric value,
      // then the action id.
      if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
        return false;
      }
      if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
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
      result = 31 * result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same way
      // Long.hashCode does. For example, 42 gives 42, and 4294967297 gives (0x100000001 ^ 0x1)
      // cast to int, which is 0.
      result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Prints orderItem and orderId after the action id.
      return "ActionEditOnlineOrderFragmentToReceiptItemFragment(actionId=" + getActionId() + "){"
          + "orderItem=" + getOrderItem()
          + ", orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Has one constructor argument, action, and one optional argument, marksInfo, which only a
   * direct write to the public map can supply.
   */
  public static class ActionEditOnlineOrderFragmentToReasonDeleteItemDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEditOnlineOrderFragmentToReasonDeleteItemDialog(@NonNull String action) {
      // Stored without a null check, so a null action reaches the bundle as a null string.
      this.arguments.put("action", action);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts action, so this key is missing from the bundle only if a
      // caller removed it from the map.
      if (arguments.containsKey("action")) {
        __result.putString("action", (String) arguments.get("action"));
      }
      if (arguments.containsKey("marksInfo")) {
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
        // A present marksInfo goes through putParcelable when MarkInfoDataWrapper is Parcelable or
        // the value is null, otherwise through putSerializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
          __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
        } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
          __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
        } else {
          throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent marksInfo is written as a null Serializable, so the destination always finds
        // the key.
        @SuppressWarnings("unused")
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) null;
        __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The constant identifying the move to the reason-for-deletion dialog.
      return R.id.action_editOnlineOrderFragment_to_reasonDeleteItemDialog;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final String getAction() {
      // Returns the action string as stored.
      return (String) arguments.get("action");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final MarkInfoDataWrapper getMarksInfo() {
      // Returns null when the key is absent, although the bundle also carries null in that case.
      return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditOnlineOrderFragmentToReasonDeleteItemDialog that = (ActionEditOnlineOrderFragmentToReasonDeleteItemDialog) object;
      // Compares action and then marksInfo, each by presence first and then by value, and finally
      // the action id.
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
        return false;
      }
      if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
        return false;
      }
      if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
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
      // Hashes action, then marksInfo, each as 0 when null, then the action id.
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Prints action and marksInfo after the action id.
      return "ActionEditOnlineOrderFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + ", marksInfo=" + getMarksInfo()
          + "}";
    }
  }

  /**
   * Has a single optional argument, receiptType, with no constructor parameter or setter; it
   * defaults to ReceiptType.SALE in the bundle.
   */
  public static class ActionEditOnlineOrderFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // A receiptType put into the public map is written with the same
      // Parcelable-then-Serializable choice used for calretecData.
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
        // The SALE default is applied only to the bundle; the map is left unchanged, so
        // getReceiptType still returns null.
        @SuppressWarnings("unused")
        ReceiptType receiptType = ReceiptType.SALE;
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The constant identifying the move to the barcode scanner.
      return R.id.action_editOnlineOrderFragment_to_scanBarcodeFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final ReceiptType getReceiptType() {
      // Reads the raw map, so it returns null when no value was put, not SALE.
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
      ActionEditOnlineOrderFragmentToScanBarcodeFragment that = (ActionEditOnlineOrderFragmentToScanBarcodeFragment) object;
      // Two objects built by the factory without further map writes both lack the key, so they
      // pass this check and compare equal.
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
      // Worked case with no receiptType in the map: the getter yields null, so the result is 31 *
      // 1 + 0 = 31, and then 31 * 31 + actionId = 961 + actionId.
      int result = 1;
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Prints the raw map value, so an unset receiptType shows as null rather than SALE.
      return "ActionEditOnlineOrderFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }
}
