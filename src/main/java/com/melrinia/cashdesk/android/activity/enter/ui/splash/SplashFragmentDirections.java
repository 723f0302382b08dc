/*
 * Describes the navigation from the splash screen to the login screen as a NavDirections value
 * carrying one boolean "back" argument, which defaults to false. getArguments turns the argument
 * map into a Bundle for the navigation call. equals, hashCode and toString identify the route by
 * that argument and its action id.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class SplashFragmentDirections {
   public static class ActionSplashFragmentToLoginFragment implements NavDirections {
      /**
       * Raw map from argument name to value. The constructor always puts "back" and nothing
       * removes it, so getBack never unboxes null.
       */
      public final HashMap arguments;

      public ActionSplashFragmentToLoginFragment() {
         this.arguments = new HashMap();
         this.arguments.put("back", false);
      }

      @Override
      @NonNull
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         // The key is always present after construction, so the Bundle always carries "back".
         if (this.arguments.containsKey("back")) {
            boolean back = (Boolean)this.arguments.get("back");
            __result.putBoolean("back", back);
         }

         return __result;
      }

      @Override
      public final int getActionId() {
         // Action id the navigation library uses to select this route.
         return R.id.action_splashFragment_to_loginFragment;
      }

      public final boolean getBack() {
         return (Boolean)this.arguments.get("back");
      }

      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SplashFragmentDirections.ActionSplashFragmentToLoginFragment that = (SplashFragmentDirections.ActionSplashFragmentToLoginFragment)object;
            // A route whose map lacks the key is unequal to one that has it, before any values are
            // compared.
            if (this.arguments.containsKey("back") != that.arguments.containsKey("back")) {
               return false;
            } else if (this.getBack() != that.getBack()) {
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
         // Example: back=false gives 31*1+0 = 31, and the next step gives 31*31 + actionId = 961 +
         // actionId.
         __result = 31 * __result + (this.getBack() ? 1 : 0);
         __result = 31 * __result + this.getActionId();
         return __result;
      }

      @Override
      public final String toString() {
         return "ActionSplashFragmentToLoginFragment(actionId=" + this.getActionId() + "){back=" + this.getBack() + "}";
      }
   }
}
