/*
 * Static factories for the two navigation actions out of the receipt-discount screen. Each action
 * is an object that holds id and cards in a map and turns them into a Bundle for the navigation
 * library. Both action classes use the same four bundle keys. They write manual_discount as null
 * and isOnlineOrder as true when those keys are absent, and they compare by these values plus the
 * action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public class ReceiptDiscountFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private ReceiptDiscountFragmentDirections() {
  }

  @NonNull
  public static ActionReceiptDiscountFragmentToUpdateLoyaltyDialog actionReceiptDiscountFragmentToUpdateLoyaltyDialog(long id, @NonNull String[] cards) {
    return new ActionReceiptDiscountFragmentToUpdateLoyaltyDialog(id, cards);
  }

  @NonNull
  public static ActionReceiptDiscountFragmentToScanLoyaltyFragment actionReceiptDiscountFragmentToScanLoyaltyFragment(long id, @NonNull String[] cards) {
    return new ActionReceiptDiscountFragmentToScanLoyaltyFragment(id, cards);
  }

  /**
   * Action to the update-loyalty dialog. It is the only action here with a setter for
   * isOnlineOrder.
   */
  public static class ActionReceiptDiscountFragmentToUpdateLoyaltyDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptDiscountFragmentToUpdateLoyaltyDialog(long id, String[] cards) {
      // id is stored boxed as a Long before the cards check, but a null cards array still aborts
      // construction.
      arguments.put("id", id);
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cards", cards);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReceiptDiscountFragmentToUpdateLoyaltyDialog setIsOnlineOrder(boolean isOnlineOrder) {
      this.arguments.put("isOnlineOrder", isOnlineOrder);
      return this;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
      // Writes each key that is set and fills defaults for the others. For an action built with id
      // 7 and cards {"A"} and no setter call, the Bundle holds id=7, cards={"A"},
      // manual_discount=null and isOnlineOrder=true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      if (arguments.containsKey("cards")) {
        String[] cards = (String[]) arguments.get("cards");
        __result.putStringArray("cards", cards);
      }
      if (arguments.containsKey("manual_discount")) {
        String manualDiscount = (String) arguments.get("manual_discount");
        __result.putString("manual_discount", manualDiscount);
      }
      else {
        // Puts an explicit null rather than leaving the key out, so the destination finds
        // manual_discount present but null.
        __result.putString("manual_discount", null);
      }
      if (arguments.containsKey("isOnlineOrder")) {
        boolean isOnlineOrder = (boolean) arguments.get("isOnlineOrder");
        __result.putBoolean("isOnlineOrder", isOnlineOrder);
      }
      else {
        // The default true here must match the fallback in isOnlineOrder, or the object and its
        // Bundle would disagree.
        __result.putBoolean("isOnlineOrder", true);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The navigation resource id that selects this action in the graph.
      return R.id.action_receiptDiscountFragment_to_updateLoyaltyDialog;
    }

    public final long getId() {
      return (long) arguments.get("id");
    }

    @NonNull
    public final String[] getCards() {
      return (String[]) arguments.get("cards");
    }

    @Nullable
    public final String getManualDiscount() {
      // Returns null when the key is absent.
      return (String) arguments.get("manual_discount");
    }

    public final boolean isOnlineOrder() {
      // This applies the same default of true used in getArguments when the entry is absent.
      return !arguments.containsKey("isOnlineOrder") || (boolean) arguments.get("isOnlineOrder");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptDiscountFragmentToUpdateLoyaltyDialog that = (ActionReceiptDiscountFragmentToUpdateLoyaltyDialog) object;
      // Compares presence and then value for each key, then the action id. An action with
      // isOnlineOrder absent and one with it set to true therefore differ, even though both read
      // true.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
        return false;
      }
      if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
        return false;
      }
      if (arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
        return false;
      }
      if (getManualDiscount() != null ? !getManualDiscount().equals(that.getManualDiscount()) : that.getManualDiscount() != null) {
        return false;
      }
      if (arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
        return false;
      }
      if (isOnlineOrder() != that.isOnlineOrder()) {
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
      // Folds the 64-bit id into an int by XOR of its high and low halves, as in the args class.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      // Arrays.hashCode hashes element contents. For example, {"A"} gives 31 * 1 + 65 = 96.
      result = 31 * result + Arrays.hashCode(getCards());
      result = 31 * result + (getManualDiscount() != null ? getManualDiscount().hashCode() : 0);
      // The boolean contributes 1 for true and 0 for false.
      result = 31 * result + (isOnlineOrder() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptDiscountFragmentToUpdateLoyaltyDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", cards=" + getCards()
          + ", manualDiscount=" + getManualDiscount()
          + ", isOnlineOrder=" + isOnlineOrder()
          + "}";
    }
  }

  /**
   * Action to the scan-loyalty screen. It has the same argument layout and defaults as the dialog
   * action, but a different action id and no isOnlineOrder setter.
   */
  public static class ActionReceiptDiscountFragmentToScanLoyaltyFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptDiscountFragmentToScanLoyaltyFragment(long id, String[] cards) {
      arguments.put("id", id);
      // Rejects a null cards array with IllegalArgumentException after id has been put.
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cards", cards);
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
      // Same Bundle layout as the dialog action: id and cards when set, manual_discount null and
      // isOnlineOrder true when absent.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      if (arguments.containsKey("cards")) {
        String[] cards = (String[]) arguments.get("cards");
        __result.putStringArray("cards", cards);
      }
      if (arguments.containsKey("manual_discount")) {
        String manualDiscount = (String) arguments.get("manual_discount");
        __result.putString("manual_discount", manualDiscount);
      }
      else {
        __result.putString("manual_discount", null);
      }
      if (arguments.containsKey("isOnlineOrder")) {
        boolean isOnlineOrder = (boolean) arguments.get("isOnlineOrder");
        __result.putBoolean("isOnlineOrder", isOnlineOrder);
      }
      else {
        __result.putBoolean("isOnlineOrder", true);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The navigation resource id for the scan-loyalty action.
      return R.id.action_receiptDiscountFragment_to_scanLoyaltyFragment;
    }

    public final long getId() {
      return (long) arguments.get("id");
    }

    @NonNull
    public final String[] getCards() {
      return (String[]) arguments.get("cards");
    }

    @Nullable
    public final String getManualDiscount() {
      return (String) arguments.get("manual_discount");
    }

    public final boolean isOnlineOrder() {
      // As in the dialog action, an absent isOnlineOrder returns true here.
      return !arguments.containsKey("isOnlineOrder") || (boolean) arguments.get("isOnlineOrder");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptDiscountFragmentToScanLoyaltyFragment that = (ActionReceiptDiscountFragmentToScanLoyaltyFragment) object;
      // Key-by-key presence and value checks followed by the action id, matching the dialog
      // action's rules.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
        return false;
      }
      if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
        return false;
      }
      if (arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
        return false;
      }
      if (getManualDiscount() != null ? !getManualDiscount().equals(that.getManualDiscount()) : that.getManualDiscount() != null) {
        return false;
      }
      if (arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
        return false;
      }
      if (isOnlineOrder() != that.isOnlineOrder()) {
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
      // Same hash scheme as the dialog action: folded id, array contents, manual discount, boolean
      // as 1 or 0, then the action id.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + Arrays.hashCode(getCards());
      result = 31 * result + (getManualDiscount() != null ? getManualDiscount().hashCode() : 0);
      result = 31 * result + (isOnlineOrder() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptDiscountFragmentToScanLoyaltyFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", cards=" + getCards()
          + ", manualDiscount=" + getManualDiscount()
          + ", isOnlineOrder=" + isOnlineOrder()
          + "}";
    }
  }
}
