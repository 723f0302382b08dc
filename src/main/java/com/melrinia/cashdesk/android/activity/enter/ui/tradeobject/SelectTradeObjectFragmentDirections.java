/*
 * Defines the three navigation routes out of the select-trade-object screen. One goes to trade
 * object creation with an organization id and an isWizard flag, one to the main activity with a
 * UserContext, and one to the organization promotions screen with a string. Each route keeps its
 * arguments in a map keyed by argument name, rejects a null required argument in its constructor,
 * and copies the map into a Bundle in getArguments. equals, hashCode and toString of each route
 * are built from its arguments and action id.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public class SelectTradeObjectFragmentDirections {
   public static class ActionSelectTradeObjectFragmentToCreateTradeObject implements NavDirections {
      /**
       * Holds "org_id" from the constructor. No method of this class puts "isWizard", so that key
       * can be absent, and both isWizard and getArguments then fall back to false.
       */
      public final HashMap arguments;

      public ActionSelectTradeObjectFragmentToCreateTradeObject(@NonNull String orgId) {
         this.arguments = new HashMap();
         // Rejects null up front with IllegalArgumentException, so getOrgId always returns a
         // non-null id.
         if (orgId == null) {
            throw new IllegalArgumentException("Argument \"org_id\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("org_id", orgId);
         }
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("org_id")) {
            String orgId = (String)this.arguments.get("org_id");
            __result.putString("org_id", orgId);
         }

         // When "isWizard" is absent, false is still written, so the target screen always finds
         // the key in the Bundle.
         if (this.arguments.containsKey("isWizard")) {
            boolean isWizard = (Boolean)this.arguments.get("isWizard");
            __result.putBoolean("isWizard", isWizard);
         } else {
            __result.putBoolean("isWizard", false);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // Action id the navigation library uses to select this route.
         return R.id.action_selectTradeObjectFragment_to_create_trade_object;
      }

      @NonNull
      public final String getOrgId() {
         return (String)this.arguments.get("org_id");
      }

      public final boolean isWizard() {
         // An absent key reads as false. The containsKey guard also keeps a missing value from
         // being unboxed.
         return this.arguments.containsKey("isWizard") && (Boolean)this.arguments.get("isWizard");
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToCreateTradeObject that = (SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToCreateTradeObject)object;
            // Compares key presence first. orgId values are then compared with equals, and two
            // nulls count as equal.
            if (this.arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
               return false;
            } else if (this.getOrgId() != null) {
               if (!this.getOrgId().equals(that.getOrgId())) {
                  return false;
               }
            } else if (that.getOrgId() != null) {
               return false;
            }

            // Presence of "isWizard" must match as well. isWizard reads an absent key as false, so
            // this check keeps an absent key distinct from an explicit false.
            if (this.arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
               return false;
            } else if (this.isWizard() != that.isWizard()) {
               return false;
            } else {
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         int __result = 1;
         // Example: with orgId hash h and isWizard false, the steps give 31+h, then (31+h)*31+0,
         // then that times 31 plus the action id. A null orgId would contribute 0.
         __result = 31 * __result + (this.getOrgId() != null ? this.getOrgId().hashCode() : 0);
         __result = 31 * __result + (this.isWizard() ? 1 : 0);
         __result = 31 * __result + this.getActionId();
         return __result;
      }

      @Override
      public final String toString() {
         return "ActionSelectTradeObjectFragmentToCreateTradeObject(actionId=" + this.getActionId() + "){orgId=" + this.getOrgId() + ", isWizard=" + this.isWizard() + "}";
      }
   }

   public static class ActionSelectTradeObjectFragmentToMainActivity implements NavDirections {
      /**
       * Holds only "userContext", which the constructor puts after its null check.
       */
      public final HashMap arguments;

      public ActionSelectTradeObjectFragmentToMainActivity(@NonNull UserContext userContext) {
         this.arguments = new HashMap();
         // Null is rejected here, so getUserContext returns a non-null value for every instance.
         if (userContext == null) {
            throw new IllegalArgumentException("Argument \"userContext\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("userContext", userContext);
         }
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("userContext")) {
            UserContext userContext = (UserContext)this.arguments.get("userContext");
            // Stores the context as a Parcelable when the UserContext class implements Parcelable,
            // or when the value is null. Otherwise it is stored as a Serializable. The branch
            // depends only on the class, apart from the null case.
            if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
               __result.putParcelable("userContext", (Parcelable)Parcelable.class.cast(userContext));
            } else {
               // If the class implements neither interface, this fails with
               // UnsupportedOperationException naming the class.
               if (!Serializable.class.isAssignableFrom(UserContext.class)) {
                  throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __result.putSerializable("userContext", (Serializable)Serializable.class.cast(userContext));
            }
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // Action id of the route to the main activity.
         return R.id.action_selectTradeObjectFragment_to_mainActivity;
      }

      @NonNull
      public final UserContext getUserContext() {
         return (UserContext)this.arguments.get("userContext");
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToMainActivity that = (SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToMainActivity)object;
            if (this.arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
               return false;
            } else {
               // UserContext values are compared with their own equals, so route equality follows
               // however UserContext defines it.
               if (this.getUserContext() != null) {
                  if (!this.getUserContext().equals(that.getUserContext())) {
                     return false;
                  }
               } else if (that.getUserContext() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         int __result = 1;
         // A null context contributes 0. Otherwise its own hashCode is mixed in before the action
         // id.
         __result = 31 * __result + (this.getUserContext() != null ? this.getUserContext().hashCode() : 0);
         __result = 31 * __result + this.getActionId();
         return __result;
      }

      @Override
      public final String toString() {
         return "ActionSelectTradeObjectFragmentToMainActivity(actionId=" + this.getActionId() + "){userContext=" + this.getUserContext() + "}";
      }
   }

   public static class ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment implements NavDirections {
      /**
       * Holds only "organizationPromotions", the string passed on to the promotions screen.
       */
      public final HashMap arguments;

      public ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment(@NonNull String organizationPromotions) {
         this.arguments = new HashMap();
         // Null is rejected with IllegalArgumentException, so the getter's non-null contract
         // holds.
         if (organizationPromotions == null) {
            throw new IllegalArgumentException("Argument \"organizationPromotions\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("organizationPromotions", organizationPromotions);
         }
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         // The key is always present after construction, so the string is always copied into the
         // Bundle.
         if (this.arguments.containsKey("organizationPromotions")) {
            String organizationPromotions = (String)this.arguments.get("organizationPromotions");
            __result.putString("organizationPromotions", organizationPromotions);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // Action id of the route to the organization promotions screen.
         return R.id.action_selectTradeObjectFragment_to_organizationPromotionsFragment;
      }

      @NonNull
      public final String getOrganizationPromotions() {
         return (String)this.arguments.get("organizationPromotions");
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment that = (SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment)object;
            if (this.arguments.containsKey("organizationPromotions") != that.arguments.containsKey("organizationPromotions")) {
               return false;
            } else {
               // Strings are compared by value, and null on both sides counts as equal.
               if (this.getOrganizationPromotions() != null) {
                  if (!this.getOrganizationPromotions().equals(that.getOrganizationPromotions())) {
                     return false;
                  }
               } else if (that.getOrganizationPromotions() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         int __result = 1;
         // Example: a string with hash h gives (31*1+h)*31 + actionId.
         __result = 31 * __result + (this.getOrganizationPromotions() != null ? this.getOrganizationPromotions().hashCode() : 0);
         __result = 31 * __result + this.getActionId();
         return __result;
      }

      @Override
      public final String toString() {
         return "ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment(actionId=" + this.getActionId() + "){organizationPromotions=" + this.getOrganizationPromotions() + "}";
      }
   }
}
