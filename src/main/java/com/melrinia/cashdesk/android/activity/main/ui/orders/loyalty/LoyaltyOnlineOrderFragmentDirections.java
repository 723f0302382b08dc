/*
 * Builds the two navigation actions that leave the loyalty online-order screen: one to the
 * scan-loyalty fragment and one to the update-loyalty dialog. Each action keeps the order id and
 * the cards array in a map and turns them into the Bundle the navigation component hands to the
 * destination. Because the constructors never set manual_discount or isOnlineOrder, that Bundle
 * gets null and true for them. The two action classes share identical logic and differ only in the
 * resource id from getActionId, which also feeds hashCode.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public class LoyaltyOnlineOrderFragmentDirections {
  @NonNull
  public static ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment actionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(long id, @NonNull String[] cards) {
    return new ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(id, cards);
  }

  @NonNull
  public static ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog actionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog(long id, @NonNull String[] cards) {
    return new ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog(id, cards);
  }


   /**
    * Action to the scan-loyalty fragment; its arguments map is its only state, and the constructor
    * fills it with id and cards.
    */
   public static class ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment implements NavDirections {
      public final HashMap arguments;

      public ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(long id, @NonNull String[] cards) {
         this.arguments = new HashMap();
         // id is boxed to a Long here, and getId and getArguments cast it back.
         this.arguments.put("id", id);
         // Java does not enforce @NonNull, so this run-time check rejects null before anything is
         // stored.
         if (cards == null) {
            throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("cards", cards);
         }
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         // A new Bundle is built on every call from the current map contents.
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("id")) {
            long id = (long)this.arguments.get("id");
            __result.putLong("id", id);
         }

         if (this.arguments.containsKey("cards")) {
            String[] cards = (String[])this.arguments.get("cards");
            __result.putStringArray("cards", cards);
         }

         // The constructor never puts manual_discount, so the else branch runs and the destination
         // receives a null string under that key.
         if (this.arguments.containsKey("manual_discount")) {
            String manualDiscount = (String)this.arguments.get("manual_discount");
            __result.putString("manual_discount", manualDiscount);
         } else {
            __result.putString("manual_discount", (String)null);
         }

         // isOnlineOrder is likewise absent after construction, so the bundle then carries true.
         if (this.arguments.containsKey("isOnlineOrder")) {
            boolean isOnlineOrder = (boolean)this.arguments.get("isOnlineOrder");
            __result.putBoolean("isOnlineOrder", isOnlineOrder);
         } else {
            __result.putBoolean("isOnlineOrder", true);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // Resource id of the navigation action this object stands for.
         return R.id.action_loyaltyOnlineOrderFragment_to_scanLoyaltyFragment;
      }

      public final long getId() {
         return (long)this.arguments.get("id");
      }

      @NonNull
      public final String[] getCards() {
         return (String[])this.arguments.get("cards");
      }

      @Nullable
      public final String getManualDiscount() {
         // Returns null unless an entry has been put, since the constructor sets none.
         return (String)this.arguments.get("manual_discount");
      }

      public final boolean isOnlineOrder() {
         // Defaults to true when no entry exists, matching the value getArguments writes.
         return this.arguments.containsKey("isOnlineOrder") ? (boolean)this.arguments.get("isOnlineOrder") : true;
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         }

         if (object != null && this.getClass() == object.getClass()) {
            LoyaltyOnlineOrderFragmentDirections.ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment that = (LoyaltyOnlineOrderFragmentDirections.ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment)object;
            // Each argument is compared first by presence and then by value, so an absent key
            // never matches a present one.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
               return false;
            }

            if (this.getId() != that.getId()) {
               return false;
            }

            if (this.arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
               return false;
            }

            // Arrays inherit Object.equals, which is identity, so two actions holding separate
            // arrays with the same cards compare unequal.
            if (this.getCards() != null) {
               if (!this.getCards().equals(that.getCards())) {
                  return false;
               }
            } else if (that.getCards() != null) {
               return false;
            }

            if (this.arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
               return false;
            }

            if (this.getManualDiscount() != null) {
               if (!this.getManualDiscount().equals(that.getManualDiscount())) {
                  return false;
               }
            } else if (that.getManualDiscount() != null) {
               return false;
            }

            if (this.arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
               return false;
            }

            if (this.isOnlineOrder() != that.isOnlineOrder()) {
               return false;
            }

            return this.getActionId() == that.getActionId();
         }

         return false;
      }

      @Override
      public final int hashCode() {
         int result = 1;
         // Example with id 7, an empty cards array (Arrays.hashCode gives 1), no manual discount
         // and the default flag: 1 → 38 → 38*31+1 = 1179 → 1179*31+0 = 36549 → 36549*31+1 =
         // 1133020, and the last step adds the action id to 1133020*31 = 35123620.
         result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
         result = 31 * result + Arrays.hashCode(this.getCards());
         result = 31 * result + (this.getManualDiscount() != null ? this.getManualDiscount().hashCode() : 0);
         result = 31 * result + (this.isOnlineOrder() ? 1 : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         // cards is concatenated as an array, so the text shows its type and identity hash, not
         // the card values.
         return "ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", cards=" + this.getCards() + ", manualDiscount=" + this.getManualDiscount() + ", isOnlineOrder=" + this.isOnlineOrder() + "}";
      }
   }

   /**
    * Action to the update-loyalty dialog, with the same construction, bundle defaults, equality
    * and hashing as the scan action and its own action id.
    */
   public static class ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog implements NavDirections {
      public final HashMap arguments;

      public ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog(long id, @NonNull String[] cards) {
         this.arguments = new HashMap();
         this.arguments.put("id", id);
         // Same run-time null guard as the scan action's constructor.
         if (cards == null) {
            throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("cards", cards);
         }
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("id")) {
            long id = (long)this.arguments.get("id");
            __result.putLong("id", id);
         }

         if (this.arguments.containsKey("cards")) {
            String[] cards = (String[])this.arguments.get("cards");
            __result.putStringArray("cards", cards);
         }

         // Defaults match the scan action: a null manual_discount and a true isOnlineOrder when
         // the map lacks those keys.
         if (this.arguments.containsKey("manual_discount")) {
            String manualDiscount = (String)this.arguments.get("manual_discount");
            __result.putString("manual_discount", manualDiscount);
         } else {
            __result.putString("manual_discount", (String)null);
         }

         if (this.arguments.containsKey("isOnlineOrder")) {
            boolean isOnlineOrder = (boolean)this.arguments.get("isOnlineOrder");
            __result.putBoolean("isOnlineOrder", isOnlineOrder);
         } else {
            __result.putBoolean("isOnlineOrder", true);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // The resource id is the only value that differs from the scan action's code paths.
         return R.id.action_loyaltyOnlineOrderFragment_to_updateLoyaltyDialog;
      }

      public final long getId() {
         return (long)this.arguments.get("id");
      }

      @NonNull
      public final String[] getCards() {
         return (String[])this.arguments.get("cards");
      }

      @Nullable
      public final String getManualDiscount() {
         return (String)this.arguments.get("manual_discount");
      }

      public final boolean isOnlineOrder() {
         return this.arguments.containsKey("isOnlineOrder") ? (boolean)this.arguments.get("isOnlineOrder") : true;
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         }

         if (object != null && this.getClass() == object.getClass()) {
            LoyaltyOnlineOrderFragmentDirections.ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog that = (LoyaltyOnlineOrderFragmentDirections.ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog)object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
               return false;
            }

            if (this.getId() != that.getId()) {
               return false;
            }

            if (this.arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
               return false;
            }

            // The arrays are compared by identity here too, as in the scan action.
            if (this.getCards() != null) {
               if (!this.getCards().equals(that.getCards())) {
                  return false;
               }
            } else if (that.getCards() != null) {
               return false;
            }

            if (this.arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
               return false;
            }

            if (this.getManualDiscount() != null) {
               if (!this.getManualDiscount().equals(that.getManualDiscount())) {
                  return false;
               }
            } else if (that.getManualDiscount() != null) {
               return false;
            }

            if (this.arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
               return false;
            }

            if (this.isOnlineOrder() != that.isOnlineOrder()) {
               return false;
            }

            return this.getActionId() == that.getActionId();
         }

         return false;
      }

      @Override
      public final int hashCode() {
         int result = 1;
         result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
         // Same hash recipe as the scan action, so for matching arguments the two action types
         // hash apart only through the action id.
         result = 31 * result + Arrays.hashCode(this.getCards());
         result = 31 * result + (this.getManualDiscount() != null ? this.getManualDiscount().hashCode() : 0);
         result = 31 * result + (this.isOnlineOrder() ? 1 : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         // Prints cards as an array reference, as the scan action's toString does.
         return "ActionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog(actionId=" + this.getActionId() + "){id=" + this.getId() + ", cards=" + this.getCards() + ", manualDiscount=" + this.getManualDiscount() + ", isOnlineOrder=" + this.isOnlineOrder() + "}";
      }
   }
}
