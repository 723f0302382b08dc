/*
 * Reads the required long argument "id" from a navigation Bundle and exposes it with value-based
 * equality, hashing and text form.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoyaltyOnlineOrderFragmentArgs implements NavArgs {
   public final HashMap arguments;

   public LoyaltyOnlineOrderFragmentArgs() {
      this.arguments = new HashMap();
   }

   @NonNull
   public static LoyaltyOnlineOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
      LoyaltyOnlineOrderFragmentArgs __result = new LoyaltyOnlineOrderFragmentArgs();
      // Setting the class loader before reading lets the bundle unparcel its values with this
      // app's classes.
      bundle.setClassLoader(LoyaltyOnlineOrderFragmentArgs.class.getClassLoader());
      // A missing id is an error rather than a default, so fromBundle never returns an args object
      // without it.
      if (bundle.containsKey("id")) {
         long id = bundle.getLong("id");
         __result.arguments.put("id", id);
      } else {
         throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
      }

      return __result;
   }

   public final long getId() {
      return (long)this.arguments.get("id");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null && this.getClass() == object.getClass()) {
            LoyaltyOnlineOrderFragmentArgs that = (LoyaltyOnlineOrderFragmentArgs)object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
               return false;
            }

            // Both sides have the same presence, so the stored ids decide.
            return this.getId() == that.getId();
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int the way Long.hashCode does: id 5 gives 31*1+5 = 36, and id
      // 4294967297 (high and low words both 1) gives 31+0 = 31 because the XOR cancels the low
      // bit.
      result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
      return result;
   }

   @Override
   public final String toString() {
      return "LoyaltyOnlineOrderFragmentArgs{id=" + this.getId() + "}";
   }

   public static final class Builder {
   }
}
