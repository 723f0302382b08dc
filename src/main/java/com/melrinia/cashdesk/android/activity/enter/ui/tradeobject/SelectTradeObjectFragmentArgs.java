/*
 * Reads the select-trade-object screen's navigation arguments from a Bundle into a map and exposes
 * a single boolean, popBackStack. It defaults to true when the Bundle lacks the key. equals,
 * hashCode and toString all work on that one value.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectTradeObjectFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   @NonNull
   public static SelectTradeObjectFragmentArgs fromBundle(@NonNull Bundle bundle) {
      SelectTradeObjectFragmentArgs __result = new SelectTradeObjectFragmentArgs();
      // Sets the Bundle's class loader before any read, so entries needing this app's classes can
      // be unpacked.
      bundle.setClassLoader(SelectTradeObjectFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("popBackStack")) {
         boolean popBackStack = bundle.getBoolean("popBackStack");
         __result.arguments.put("popBackStack", popBackStack);
      } else {
         __result.arguments.put("popBackStack", true);
      }

      return __result;
   }

   public final boolean getPopBackStack() {
      return (Boolean)this.arguments.get("popBackStack");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         SelectTradeObjectFragmentArgs that = (SelectTradeObjectFragmentArgs)object;
         // Key presence is compared before the boolean values.
         if (this.arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
            return false;
         } else {
            return this.getPopBackStack() == that.getPopBackStack();
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int __result = 1;
      // Example: popBackStack=true gives 31*1+1 = 32; false gives 31.
      __result = 31 * __result + (this.getPopBackStack() ? 1 : 0);
      return __result;
   }

   @Override
   public final String toString() {
      return "SelectTradeObjectFragmentArgs{popBackStack=" + this.getPopBackStack() + "}";
   }

   public static final class Builder {
      public Builder() {
         // The argument map is created but not kept.
         new HashMap();
      }
   }
}
