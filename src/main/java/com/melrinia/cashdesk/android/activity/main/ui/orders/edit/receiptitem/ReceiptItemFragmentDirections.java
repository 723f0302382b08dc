/*
 * Builds the two navigation actions that leave the receipt-item screen: one to the mark-code scan
 * screen carrying the order item, and one to the delete-reason dialog. Each action keeps its
 * arguments in a map keyed by argument name, turns them into a Bundle in getArguments, and returns
 * its target from R. Arguments that are not in the map are still written to the Bundle with
 * defaults (null newQuantity, false isAdding, null marksInfo), so the receiver always finds each
 * key. No shown method puts newQuantity, isAdding or marksInfo into the map, so they always carry
 * these defaults.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptItemFragmentDirections {
  /**
   * The item is required; a null value makes the action's constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionReceiptItemFragmentToEditMarkCodesScanFragment actionReceiptItemFragmentToEditMarkCodesScanFragment(@NonNull OnlineOrderItem item) {
    return new ActionReceiptItemFragmentToEditMarkCodesScanFragment(item);
  }

  @NonNull
  public static ActionReceiptItemFragmentToReasonDeleteItemDialog actionReceiptItemFragmentToReasonDeleteItemDialog() {
    return new ActionReceiptItemFragmentToReasonDeleteItemDialog();
  }

  public static class ActionReceiptItemFragmentToEditMarkCodesScanFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionReceiptItemFragmentToEditMarkCodesScanFragment(@NonNull OnlineOrderItem item) {
      // A runtime guard added to the @NonNull annotation, which alone does not stop a null at
      // runtime.
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("item")) {
        OnlineOrderItem item = (OnlineOrderItem) arguments.get("item");
        // putParcelable is chosen when the class is Parcelable, and also for a null value, since
        // null fits either; otherwise a Serializable class uses putSerializable, and any other
        // class throws.
        if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || item == null) {
          __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
          __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("newQuantity")) {
        String newQuantity = (String) arguments.get("newQuantity");
        __result.putString("newQuantity", newQuantity);
      } else {
        // Written as null rather than left out, so a reader of the Bundle finds the key with a
        // null value.
        __result.putString("newQuantity", null);
      }
      if (arguments.containsKey("isAdding")) {
        boolean isAdding = (boolean) arguments.get("isAdding");
        __result.putBoolean("isAdding", isAdding);
      } else {
        // An isAdding value that was never set is sent as false.
        __result.putBoolean("isAdding", false);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_receiptItemFragment_to_editMarkCodesScanFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final OnlineOrderItem getItem() {
      return (OnlineOrderItem) arguments.get("item");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getNewQuantity() {
      return (String) arguments.get("newQuantity");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsAdding() {
      // Boolean.TRUE.equals gives false when the key is absent or holds null, where a plain
      // unboxing cast would throw.
      return Boolean.TRUE.equals(arguments.get("isAdding"));
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptItemFragmentToEditMarkCodesScanFragment that = (ActionReceiptItemFragmentToEditMarkCodesScanFragment) object;
      // Equality needs each key to be present on both sides, equal values, and the same action id.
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
      // Combines the fields in a fixed order with multiplier 31; with a null item and quantity and
      // isAdding false, the result is 1 -> 31 -> 961 -> 29791, then 29791 * 31 + actionId = 923521
      // + actionId.
      int __result = 1;
      __result = 31 * __result + (getItem() != null ? getItem().hashCode() : 0);
      __result = 31 * __result + (getNewQuantity() != null ? getNewQuantity().hashCode() : 0);
      __result = 31 * __result + (getIsAdding() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptItemFragmentToEditMarkCodesScanFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + ", newQuantity=" + getNewQuantity()
          + ", isAdding=" + getIsAdding()
          + "}";
    }
  }

  public static class ActionReceiptItemFragmentToReasonDeleteItemDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionReceiptItemFragmentToReasonDeleteItemDialog() {
      // "save" is preset so that the action argument is always in the map and therefore always in
      // the Bundle.
      this.arguments.put("action", "save");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __result.putString("action", action);
      }
      if (arguments.containsKey("marksInfo")) {
        MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
        if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
          __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
        } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
          __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
        } else {
          throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // marksInfo that was never set is still written as a null entry; putSerializable with null
        // only records the key.
        __result.putSerializable("marksInfo", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_receiptItemFragment_to_reasonDeleteItemDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAction() {
      // Not null in practice, because the constructor stores "save" and no shown code removes it.
      return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final MarkInfoDataWrapper getMarksInfo() {
      // Returns null while the key is absent from the map.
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
      ActionReceiptItemFragmentToReasonDeleteItemDialog that = (ActionReceiptItemFragmentToReasonDeleteItemDialog) object;
      if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
        return false;
      }
      // The same key-presence, value and action-id comparison as the scan action, over action and
      // marksInfo.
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
      int __result = 1;
      // Same 31-multiplier fold, over action, marksInfo and the action id, in that order.
      __result = 31 * __result + (getAction() != null ? getAction().hashCode() : 0);
      __result = 31 * __result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptItemFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
          + "action=" + getAction()
          + ", marksInfo=" + getMarksInfo()
          + "}";
    }
  }
}
