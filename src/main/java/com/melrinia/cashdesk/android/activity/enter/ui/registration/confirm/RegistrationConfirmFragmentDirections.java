/*
 * Describes the two navigation actions that lead away from the registration confirm screen, each
 * as a NavDirections object pairing an action id from R with an argument bundle. Each class keeps
 * its arguments in a map keyed by name, and getArguments turns that map into the Bundle the
 * navigation library passes to the target destination.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class RegistrationConfirmFragmentDirections {
   /**
    * Action to the PIN screen, carrying an optional pin string.
    */
   public static class ActionRegistrationConfirmFragmentToPinFragment implements NavDirections {
      public final HashMap arguments = new HashMap();

      public ActionRegistrationConfirmFragmentToPinFragment() {
         // Stores the key with a null value, so containsKey is true from the start and the bundle
         // always gets a pin entry.
         this.arguments.put("pin", null);
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("pin")) {
            String pin = (String)this.arguments.get("pin");
            // A null pin is written into the bundle as a null string, not left out.
            __result.putString("pin", pin);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         return R.id.action_registrationConfirmFragment_to_pinFragment;
      }

      @Nullable
      public final String getPin() {
         return (String)this.arguments.get("pin");
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RegistrationConfirmFragmentDirections.ActionRegistrationConfirmFragmentToPinFragment that = (RegistrationConfirmFragmentDirections.ActionRegistrationConfirmFragmentToPinFragment)object;
            if (this.arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
               return false;
            } else if (this.getPin() != null) {
               if (!this.getPin().equals(that.getPin())) {
                  return false;
               }
            } else if (that.getPin() != null) {
               return false;
            }

            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         int result = 1;
         // Example: a null pin adds 0, so the hash is 31 * 31 + actionId = 961 + actionId.
         result = 31 * result + (this.getPin() != null ? this.getPin().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         return "ActionRegistrationConfirmFragmentToPinFragment(actionId=" + this.getActionId() + "){pin=" + this.getPin() + "}";
      }
   }

   /**
    * Action to organization creation, carrying an isWizard flag.
    */
   public static class ActionSelectAndSyncOrgToCreateNewOrganization implements NavDirections {
      public final HashMap arguments = new HashMap();

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("isWizard")) {
            boolean isWizard = (Boolean)this.arguments.get("isWizard");
            __result.putBoolean("isWizard", isWizard);
         } else {
            // When the map has no isWizard entry, the target still receives false.
            __result.putBoolean("isWizard", false);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         return R.id.action_select_and_sync_org_to_createNewOrganization;
      }

      public final boolean isWizard() {
         // Comparing with Boolean.TRUE maps a missing or null entry to false instead of failing on
         // unboxing.
         return Boolean.TRUE.equals(this.arguments.get("isWizard"));
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RegistrationConfirmFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization that = (RegistrationConfirmFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization)object;
            // Presence of the key counts, so an explicit false differs from a missing entry even
            // though isWizard reports false for both.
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
         int result = 1;
         // Example: isWizard false gives 31 * (31 * 1 + 0) + actionId = 961 + actionId.
         result = 31 * result + (this.isWizard() ? 1 : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         return "ActionSelectAndSyncOrgToCreateNewOrganization(actionId=" + this.getActionId() + "){isWizard=" + this.isWizard() + "}";
      }
   }
}
